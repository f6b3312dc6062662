package app.chat.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Chronometer;

import androidx.appcompat.widget.AppCompatImageView;

import com.jalriren.chat.dating.messenger.R;
import com.jalriren.chat.dating.messenger.view.CameraActivity;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;

import java.io.File;

import P4.ButtonsBinding;

/**
 * The camera's listener: a picture taken is written to a file, and that file (or a recorded video)
 * goes back to the caller as the "path" extra with "hasVideo", and the screen finishes.
 */
public final class CameraActivityHolder extends com.otaliastudios.cameraview.CameraListener {
    public final CameraActivity activity;

    public CameraActivityHolder(CameraActivity cameraActivity) {
        this.activity = cameraActivity;
    }

    @Override
    public void onPictureTaken(PictureResult result) {
        File file = new File(activity.getCacheDir(), "photo" + System.currentTimeMillis() + ".jpg");
        result.toFile(file, written -> {
            if (written != null) finishWith(written, false);
        });
    }

    @Override
    public void onVideoTaken(VideoResult result) {
        // The controls hidden while recording come back before the screen finishes.
        ButtonsBinding binding = activity.binding;
        ((AppCompatImageView) binding.takeVideo).setImageResource(R.drawable.ic_camera_retake);
        ((AppCompatImageView) binding.takeVideo).setImageTintList(ColorStateList.valueOf(-1));
        ((Chronometer) binding.timer).stop();
        for (View view : new View[]{binding.switchGrid, binding.switchGallery, binding.switchMode, binding.switchTimer, binding.switchFlash}) {
            view.setVisibility(View.VISIBLE);
        }
        finishWith(result.getFile(), true);
    }

    private void finishWith(File file, boolean hasVideo) {
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("path", file.getAbsolutePath()).putExtra("hasVideo", hasVideo));
        activity.finish();
    }
}
