package com.google.android.gms.internal.measurement;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * App view binding of the set-passcode screen (layout activity_set_passcode), kept under the name
 * the shrinker gave it: b is the cancel button, c the page pager.
 */
public final class Q1_2 implements ViewBinding {
    public final ConstraintLayout root;
    public final View b;
    public final View c;

    public Q1_2(ConstraintLayout root, AppCompatImageView cancelButton, ViewPager2 pager) {
        this.root = root;
        this.b = cancelButton;
        this.c = pager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
