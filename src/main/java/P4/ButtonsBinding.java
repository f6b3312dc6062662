package P4;

import android.view.View;

/** Views of the camera screen (layout activity_camera), filled in by CameraActivity after it looked them up. */
public final class ButtonsBinding {
    public View camera;
    public View timer;
    public View switchFlash;
    public View switchGallery;
    public View switchSettings;
    public View switchTimer;
    public View switchGrid;
    public View switchMode;
    public View switchFront;
    public View takeVideo;
    public View timerProgress;
    // The same two views under the names the camera callbacks use.
    public com.otaliastudios.cameraview.CameraView cameraView;
    public com.google.android.material.progressindicator.CircularProgressIndicator progressIndicator;

    public androidx.appcompat.widget.AppCompatImageView getCaptureImage() {
        return (androidx.appcompat.widget.AppCompatImageView) takeVideo;
    }

    public android.widget.ImageSwitcher getModeSwitcher() {
        return (android.widget.ImageSwitcher) switchMode;
    }

    public android.widget.ImageSwitcher getResultSwitcher() {
        return (android.widget.ImageSwitcher) switchGallery;
    }
}
