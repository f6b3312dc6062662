package callbacks;

import android.content.Intent;

import app.chat.appearance.MediaPickerFragment;

import com.jalriren.chat.dating.messenger.view.CameraActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Tap on the camera tile of the media picker grid: opens CameraActivity through the picker's
 * pickLauncher, whose result handler sends the captured "path" on to the editors. Video capture is
 * offered when the picker lists videos.
 */
public final class AdapterCallback extends Lambda implements Function0 {
    public final int kind;
    public final Object target;

    public AdapterCallback(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        MediaPickerFragment fragment = (MediaPickerFragment) this.target;
        Intent intent = new Intent(fragment.requireContext(), CameraActivity.class);
        intent.putExtra("hasVideo", fragment.getViewModel().pickVideo);
        intent.putExtra("contactUid", fragment.contactUid);
        fragment.pickLauncher.launch(intent);
        return Unit.INSTANCE;
    }
}
