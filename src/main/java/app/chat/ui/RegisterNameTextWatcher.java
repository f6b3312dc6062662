/*
 * Keeps RegisterNameActivity's character counter, clear icon and error label in step with typing,
 * in the bio field for type 0 and the name field for any other type. All updates happen in
 * onTextChanged. It writes a formatted count against a fixed limit of 128 for the bio or 25 for
 * the name. Empty text blanks the counter and hides the clear icon; otherwise the counter gets one
 * theme color below the limit and another at or above it. For the name, empty text also shows a
 * fixed error message, while any non-empty text hides it again.
 */
package app.chat.ui;

import kotlin.jvm.internal.Intrinsics;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

import holders.ProfileBinding;

import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.messenger.view.RegisterNameActivity;

public final class RegisterNameTextWatcher implements TextWatcher {
   /**
    * 0 drives the bio views; every other value drives the name views.
    */
   public final int type;
   public final RegisterNameActivity activity;

   public RegisterNameTextWatcher(RegisterNameActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   private final void updateNameCounter(Editable editable) {
   }

   private final void updateBioCounter(Editable editable) {
   }

   private final void onNameTextChanged(int start, int before, int count, CharSequence sequence) {
   }

   private final void onBioTextChanged(int start, int before, int count, CharSequence sequence) {
   }

   @Override
   public final void afterTextChanged(Editable editable) {
      int type = this.type;
   }

   @Override
   public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
      int type = this.type;
   }

   @Override
   public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
      RegisterNameActivity activity = this.activity;
      switch(this.type) {
      case 0: {
         ProfileBinding binding = activity.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         // The current length is the first format argument and the limit the second; for example,
         // 40 typed characters give the arguments 40 and 128. A null sequence passes null as the
         // count.
         String counterText = activity.getString(2131951774,
               sequence != null ? Integer.valueOf(sequence.length()) : null, Integer.valueOf(128));
         ((MaterialTextView)binding.bioCounter).setText(counterText);
         // Empty text overwrites the counter just set with an empty string, so a count only
         // appears once something is typed. The clear icon becomes INVISIBLE (4), which keeps its
         // layout space.
         if (sequence != null && sequence.length() == 0) {
            binding = activity.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            ((MaterialTextView)binding.bioCounter).setText("");
            binding = activity.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            ((AppCompatImageView)binding.bioClear).setVisibility(4);
         } else {
            // A null sequence also lands in this branch, because the emptiness check above
            // requires non-null, and this call then throws.
            Intrinsics.checkNotNull(sequence);
            // The comparison is strict: at 127 characters the counter keeps the first color, and
            // at 128 or more it switches to the second.
            if (sequence.length() < 128) {
               binding = activity.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               Intrinsics.checkNotNullParameter(activity, "context");
               // The attribute is resolved against the activity's current theme with references
               // followed, and value.data then holds the color used for the counter text.
               TypedValue value = new TypedValue();
               activity.getTheme().resolveAttribute(2130969033, value, true);
               int color = value.data;
               ((MaterialTextView)binding.bioCounter).setTextColor(color);
               binding = activity.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
            } else {
               binding = activity.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               Intrinsics.checkNotNullParameter(activity, "context");
               TypedValue value = new TypedValue();
               activity.getTheme().resolveAttribute(2130969013, value, true);
               int color = value.data;
               ((MaterialTextView)binding.bioCounter).setTextColor(color);
               binding = activity.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
            }

            ((AppCompatImageView)binding.bioClear).setVisibility(0);
         }

         return;
      }
      default: {
         ProfileBinding binding = activity.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         // Same formatting as the bio branch, but against a limit of 25.
         String counterText = activity.getString(2131951774,
               sequence != null ? Integer.valueOf(sequence.length()) : null, Integer.valueOf(25));
         ((MaterialTextView)binding.nameCounter).setText(counterText);
         // Empty name text blanks the counter, puts a fixed message in nameError, makes it VISIBLE
         // (0) and hides the clear icon.
         if (sequence != null && sequence.length() == 0) {
            binding = activity.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            ((MaterialTextView)binding.nameCounter).setText("");
            binding = activity.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            ((MaterialTextView)binding.nameError).setText(2131952122);
            binding = activity.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            ((MaterialTextView)binding.nameError).setVisibility(0);
            binding = activity.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            ((AppCompatImageView)binding.nameClear).setVisibility(4);
         } else {
            Intrinsics.checkNotNull(sequence);
            // At 24 characters the counter keeps the normal color, and at 25 or more it switches.
            // Both paths set nameError to INVISIBLE, clearing the empty-name message once text is
            // entered.
            if (sequence.length() < 25) {
               binding = activity.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               Intrinsics.checkNotNullParameter(activity, "context");
               TypedValue value = new TypedValue();
               activity.getTheme().resolveAttribute(2130969033, value, true);
               int color = value.data;
               ((MaterialTextView)binding.nameCounter).setTextColor(color);
               binding = activity.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               ((MaterialTextView)binding.nameError).setVisibility(4);
               binding = activity.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
            } else {
               binding = activity.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               Intrinsics.checkNotNullParameter(activity, "context");
               TypedValue value = new TypedValue();
               activity.getTheme().resolveAttribute(2130969013, value, true);
               int color = value.data;
               ((MaterialTextView)binding.nameCounter).setTextColor(color);
               binding = activity.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               ((MaterialTextView)binding.nameError).setVisibility(4);
               binding = activity.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
            }

            ((AppCompatImageView)binding.nameClear).setVisibility(0);
         }

         return;
      }
      }
   }
}
