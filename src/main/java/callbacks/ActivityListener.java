package callbacks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.canhub.cropper.CropImageView;
import com.jalriren.chat.dating.messenger.view.BlockUsersActivity;
import com.jalriren.chat.dating.messenger.view.PhotoActivity;
import com.jalriren.chat.dating.messenger.view.ProfileGroupActivity;
import com.jalriren.chat.dating.messenger.view.ProfileActivity;
import me.relex.photodraweeview.OnPhotoTapListener;

/**
 * Screen callbacks chosen by kind: 23 pull-to-refresh of the blocked users, 25 crop finished,
 * 26 tap on the full-screen photo, 27 pull-to-refresh of a contact's profile, 28 pull-to-refresh of a
 * group profile (refetched while the current one stays shown).
 */
public final class ActivityListener implements SwipeRefreshLayout.OnRefreshListener,
        CropImageView.OnCropImageCompleteListener, OnPhotoTapListener {
    public final int kind;
    public final Object target;

    public ActivityListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onRefresh() {
        if (kind == 23) {
            ((BlockUsersActivity) target).getViewModel().refresh();
        } else if (kind == 28) {
            ((ProfileGroupActivity) target).getViewModel().postState(null);
        } else {
            ((ProfileActivity) target).getViewModel().refreshProfile();
        }
    }

    /**
     * A successful crop goes back to the caller as the "uri" extra, a file path as the picker's items
     * carry; a failed crop is ignored.
     */
    @Override
    public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
        if (!result.isSuccessful() || result.getUriContent() == null) {
            return;
        }
        Activity activity = (Activity) target;
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("uri", result.getUriFilePath(activity, false)));
        activity.finish();
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        ((PhotoActivity) target).fullscreenHelper.toggleSystemBars();
    }
}
