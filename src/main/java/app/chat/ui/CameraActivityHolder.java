package app.chat.ui;

import com.jalriren.chat.dating.messenger.view.CameraActivity;

/**
 * Holds only the CameraActivity reference and has no behaviour of its own.
 */
public final class CameraActivityHolder extends com.otaliastudios.cameraview.CameraListener {
    public final CameraActivity activity;

    public CameraActivityHolder(CameraActivity cameraActivity) {
        this.activity = cameraActivity;
    }
}
