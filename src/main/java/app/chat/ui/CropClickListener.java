/*
 * Runs one of four edits on the crop screen's CropImageView when a button is clicked, chosen by
 * the action code given at construction. Code 0 starts an asynchronous crop, 1 and 2 flip the
 * image horizontally and vertically, and any other code rotates it. Each branch reads the
 * activity's binding, so clicks must arrive only after the binding is set; otherwise an
 * UninitializedPropertyAccessException is thrown.
 */
package app.chat.ui;

import android.graphics.Bitmap;
import android.view.View;

import app.binding.DialogPasscodeBinding;

import com.canhub.cropper.CropImageView;
import com.jalriren.chat.dating.messenger.view.CropPhotoActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CropClickListener implements View.OnClickListener {
   public final int action;
   public final CropPhotoActivity activity;

   public CropClickListener(CropPhotoActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View it) {
      CropPhotoActivity activity = this.activity;
      switch (action) {
      case 0: {
         int defaultFlags = CropPhotoActivity.DEFAULT_FLAGS;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         DialogPasscodeBinding binding = activity.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         CropImageView cropImageView = (CropImageView) binding.cropImageView;
         Intrinsics.checkNotNullExpressionValue(cropImageView, "cropImageView");
         // The crop result is not returned here; croppedImageAsync delivers it later, encoded as
         // JPEG at quality 100, the top of Bitmap's 0 to 100 compression scale, with RESIZE_INSIDE
         // as the size option.
         cropImageView.croppedImageAsync(Bitmap.CompressFormat.JPEG, 100, 0, 0, CropImageView.RequestSizeOptions.RESIZE_INSIDE, null);
         return;
      }
      case 1: {
         int defaultFlags = CropPhotoActivity.DEFAULT_FLAGS;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         DialogPasscodeBinding binding = activity.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         CropImageView cropImageView = (CropImageView) binding.cropImageView;
         cropImageView.flipImageHorizontally();
         return;
      }
      case 2: {
         int defaultFlags = CropPhotoActivity.DEFAULT_FLAGS;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         DialogPasscodeBinding binding = activity.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         CropImageView cropImageView = (CropImageView) binding.cropImageView;
         cropImageView.flipImageVertically();
         return;
      }
      default: {
         int defaultFlags = CropPhotoActivity.DEFAULT_FLAGS;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         DialogPasscodeBinding binding = activity.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         ((CropImageView) binding.cropImageView).rotateImage(90);
         return;
      }
      }
   }
}
