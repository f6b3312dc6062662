/*
 * Inflates a layout, checks that three of its children are present, makes it the content view and
 * hands clicks on its button to a ViewClickRouter built with code 7 and this activity. A missing
 * child stops creation with an exception naming that child's resource.
 */
package com.jalriren.chat.dating.messenger.view;

import app.ui.listeners.ViewClickRouter;

import androidx.viewbinding.ViewBindings;

import app.chat.ui.BaseContactActivity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FiredActivity extends BaseContactActivity {
    public FiredActivity() {
        // Switch the delegate to mode 2, re-applying it right away when already started
        getDelegate().setLocalNightMode(2);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(2131558436, null, false);
        // missingId is set to each id before that id is checked, so the exception names the first
        // child found missing; the image lookup is not among the checks.
        int missingId = 2131362001;
        MaterialButton closeBtn = (MaterialButton) ViewBindings.findChildViewById(view, 2131362001);
        if (closeBtn != null) {
            missingId = 2131362090;
            if ((MaterialTextView) ViewBindings.findChildViewById(view, 2131362090) != null) {
                AppCompatImageView ivFired = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362294);
                missingId = 2131362765;
                if ((MaterialTextView) ViewBindings.findChildViewById(view, 2131362765) != null) {
                    setContentView((ConstraintLayout) view);
                    closeBtn.setOnClickListener(new ViewClickRouter(7, FiredActivity.this));
                    return;
                }
            }
        }
        // getResourceName turns the stored id into package:type/entry form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
