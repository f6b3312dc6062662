/*
 * Shows a pager of steps with a cancel button, and the pager cannot be swiped, so it moves only
 * when code changes the page. onCreate inflates the layout and checks three child views. It keeps
 * the root, the button and the pager in the binding, then attaches a click router, the adapter and
 * a back callback. A missing view ends in an exception that names its resource.
 */
package com.jalriren.chat.dating.messenger.view;

import app.ui.listeners.ViewClickRouter;

import androidx.activity.OnBackPressedDispatcherKt;

import app.lambda.MultiLambda;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.internal.measurement.Q1_2;
import com.google.android.material.textview.MaterialTextView;

import app.chat.ui.TabPagerAdapter;
import app.chat.ui.BaseContactActivity;

public final class SetPasscodeActivity extends BaseContactActivity {
  /**
   * Set once in onCreate; each later read throws Kotlin's uninitialized-property exception if it
   * is still null.
   */
  public Q1_2 binding;
  
  
  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    View view = getLayoutInflater().inflate(2131558447, null, false);
    // i tracks the id being looked up, so the exception at the end names the first missing view.
    int i = 2131361972;
    AppCompatImageView cancelButton = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131361972);
    if (cancelButton != null) {
      i = 2131362765;
      // The title view is only checked for presence; it is not kept in the binding.
      if ((MaterialTextView) ViewBindings.findChildViewById(view, 2131362765) != null) {
        i = 2131362811;
        ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, 2131362811);
        if (pager != null) {
          ConstraintLayout layout = (ConstraintLayout) view;
          // Built only after all three lookups succeed.
          Q1_2 binding = new Q1_2(layout, cancelButton, pager);
          this.binding = binding;
          setContentView(layout);

    
          ((AppCompatImageView) binding.b).setOnClickListener(
                  new ViewClickRouter(10,this)
          );

     
          Q1_2 binding2 = this.binding;
          if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
     
          ((ViewPager2) binding2.c).setUserInputEnabled(false);

     
          Q1_2 binding3 = this.binding;
          if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }

     
          // The adapter gets this activity as its host.
          TabPagerAdapter adapater= new TabPagerAdapter(this);
          ViewPager2 viewPager2 = (ViewPager2) binding3.c;
          viewPager2.setAdapter(adapater);

     
          OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
          Intrinsics.checkNotNullExpressionValue(dispatcher, "<get-onBackPressedDispatcher>(...)");
          // The back callback is registered enabled and without a lifecycle owner, and it holds
          // this activity.
          OnBackPressedDispatcherKt.addCallback(dispatcher, null, true, (kotlin.jvm.functions.Function1) new MultiLambda(12, this));
          return;
        }
      }
    }
    // Reached when any of the three lookups fails; i still holds that lookup's id.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
  }
  
}
