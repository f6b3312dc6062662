/*
 * Updates CameraActivity's circular progress indicator on each chronometer tick while video is
 * written to outputFile. Progress is the file's current length as a percentage of the CameraView's
 * maximum video size, and nothing changes once the indicator reads 100 or more. On API 24 and
 * newer the value goes through a helper; older releases call setProgress directly. The activity's
 * binding must be set before the first tick, or a Kotlin uninitialized-property exception is
 * thrown.
 */
package app.chat.ui;

import kotlin.jvm.internal.Intrinsics;

import android.os.Build;
import android.widget.Chronometer;

import P4.ButtonsBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.jalriren.chat.dating.messenger.view.CameraActivity;
import com.otaliastudios.cameraview.CameraView;

import java.io.File;

public final class RecordingTickListener implements Chronometer.OnChronometerTickListener {
   public final CameraActivity activity;
   public final File outputFile;

   public RecordingTickListener(CameraActivity activity, File outputFile) {
      this.activity = activity;
      this.outputFile = outputFile;
   }

   @Override
   public final void onChronometerTick(Chronometer chronometer) {
      int stateIdle = CameraActivity.STATE_IDLE;
      CameraActivity activity = this.activity;
      Intrinsics.checkNotNullParameter(activity, "this$0");
      ButtonsBinding binding = activity.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      // Checks the value already shown, so a tick that starts below 100 still applies whatever the
      // new computation gives.
      if (((CircularProgressIndicator)binding.progressIndicator).getProgress() < 100) {
         // The SDK level only decides how the value is applied; both branches compute it the same
         // way.
         int sdkInt = Build.VERSION.SDK_INT;
         File outputFile = this.outputFile;
         // Progress is the recorded file size as a share of the maximum video size.
         if (sdkInt >= 24) {
            ButtonsBinding indicatorBinding = activity.binding;
            if (indicatorBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            // The length is read from disk on every tick, so progress grows as the recorder
            // writes. It is 0 while the file does not yet exist.
            float fileSize = outputFile.length();
            ButtonsBinding cameraBinding = activity.binding;
            if (cameraBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            // Float division before the cast keeps the fraction: a 5,000,000-byte file with a
            // 20,000,000-byte limit gives 0.25 * 100 = 25. A zero limit yields Infinity or NaN,
            // which the int cast turns into Integer.MAX_VALUE or 0.
            int progress = (int)(fileSize / ((CameraView)cameraBinding.cameraView).getVideoMaxSize() * 100.0F);
            com.facebook.imagepipeline.producers.N_2.y((CircularProgressIndicator)indicatorBinding.progressIndicator, progress);
         } else {
            ButtonsBinding indicatorBinding = activity.binding;
            if (indicatorBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            float fileSize = outputFile.length();
            ButtonsBinding cameraBinding = activity.binding;
            if (cameraBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            int progress = (int)(fileSize / ((CameraView)cameraBinding.cameraView).getVideoMaxSize() * 100.0F);
            ((CircularProgressIndicator)indicatorBinding.progressIndicator).setProgress(progress);
         }
      }

   }
}
