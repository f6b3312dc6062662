/*
 * Hosts a settings fragment inside a container view, below a header with a cancel button and a
 * title. onCreate applies a theme, inflates the layout and checks three views. It stores the
 * cancel button and the title in the binding and wires the cancel click. Only on first creation
 * does it add the fragment into the container.
 */
package com.jalriren.chat.dating.messenger.view;

import app.ui.listeners.ViewClickRouter;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import bindings.SettingsBinding;

import app.chat.ui.BaseContactActivity;

import app.chat.appearance.SettingsFragment;

public final class SettingsActivity extends BaseContactActivity {
  /**
   * Holds only the cancel button and the title view; the fragment container is reached by its id.
   */
  public SettingsBinding binding;
  
  
  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // The theme is set before inflation so the views created below use it.
    setTheme(2132017544);

    View view= getLayoutInflater().inflate(2131558448,null,false);

    int i = 2131361972;
    AppCompatImageView cancelImageButton = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131361972);
    if (cancelImageButton != null) {
      i = 2131362533;
      // The container is only checked for presence here; the transaction below finds it again by
      // the same id.
      if ((FrameLayout) ViewBindings.findChildViewById(view, 2131362533)!= null) {
        MaterialTextView title_text_view = (MaterialTextView) ViewBindings.findChildViewById(view, 2131362765);
        if (title_text_view != null) {
          ConstraintLayout constraintLayout = (ConstraintLayout) view;

          SettingsBinding binding= new SettingsBinding();
          binding.cancelButton=cancelImageButton;
          binding.titleView=title_text_view;
          this.binding=binding;
          setContentView(constraintLayout);

          ((AppCompatImageView) binding.cancelButton).setOnClickListener(
                  new ViewClickRouter(11,this)
          );
          // Add the settings fragment only once, not again after recreation.
          if (getSupportFragmentManager().findFragmentByTag("main") == null) {
            FragmentManager fragment = getSupportFragmentManager();
            fragment.getClass();
            FragmentTransaction fragment2 = fragment.beginTransaction();
            // replace uses the container's id, so the fragment goes into the view checked above,
            // and the "main" tag is what the check above looks for.
            fragment2.replace(2131362533,new SettingsFragment(),"main");
            // commit schedules the transaction instead of running it at once.
            fragment2.commit();
          }
          return;
        }
        // Reached only when the container exists but the title view is missing; a missing cancel
        // button or container leaves i on their own ids.
        i = 2131362765;
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
  }
  
}
