package controller;

import androidx.media3.ui.PlayerView;

import com.jalriren.chat.dating.messenger.view.VideoActivity;

import fullscreen.FullscreenHelper;
import kotlin.jvm.internal.Intrinsics;

/**
 * Controller visibility of the video viewer's player (kind 29): while the controls are shown the
 * system bars are shown too; when the controls hide, the bars hide with them.
 */
public final class ControllerListener implements PlayerView.ControllerVisibilityListener {
    public final int kind;
    public final Object target;

    public ControllerListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onVisibilityChanged(int visibility) {
        VideoActivity activity = (VideoActivity) target;
        FullscreenHelper helper = activity.fullscreenHelper;
        if (helper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fullscreenHelper");
            throw null;
        }
        if (visibility == 0) {
            helper.showSystemBars();
        } else {
            helper.hideSystemBars();
        }
    }
}
