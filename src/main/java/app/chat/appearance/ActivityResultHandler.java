/*
 * Handles activity results for MediaPickerFragment, choosing the branch by kind. Kind 0 takes an
 * edited or cropped result and hands a one-item list back to the fragment's listener. Any other
 * kind takes a picked file path and forwards it to either the video editor or the photo cropper
 * through the fragment's cropLauncher. Both branches act only on an OK result that carries data;
 * anything else is ignored and the fragment stays open.
 */
package app.chat.appearance;

import androidx.core.os.BundleKt;

import utils.VideoEditorIntents;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;

import app.chat.tasks2.MediaItem;

import com.jalriren.chat.dating.messenger.view.CropPhotoActivity;
import com.jalriren.chat.dating.messenger.view.VideoEditorActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * One class serves two result contracts; kind is fixed at construction and picks the branch, so
 * kind 0 and every other value behave differently.
 */
public final class ActivityResultHandler implements androidx.activity.result.ActivityResultCallback {
    public final MediaPickerFragment fragment;
    public final int kind;

    public ActivityResultHandler(MediaPickerFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        String path = "";
        switch (this.kind) {
            case 0:
                androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
                MediaPickerFragment this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // -1 is Activity.RESULT_OK; a cancelled or failed result falls through without
                // dismissing the fragment.
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        String stringExtra = intent.getStringExtra("uri");
                        // A missing uri extra becomes an empty string, so MediaItem always
                        // receives a non-null path.
                        if (stringExtra == null) {
                            stringExtra = "";
                        }
                        // Wraps the result as a one-element list carrying the uri and the
                        // pickVideo flag; the remaining constructor arguments are fixed.
                        List value = CollectionsKt.listOf(new MediaItem(stringExtra, "", 0L, 0L, intent.getBooleanExtra("pickVideo", false), 88));
                        // resultOnFragment chooses between the Fragment Result API, under key
                        // screenshotPath with the list copied into an ArrayList so it fits in a
                        // Bundle, and the direct callback, which may be null and then receives
                        // nothing.
                        if (this$0.resultOnFragment) {
                            androidx.fragment.app.FragmentKt.setFragmentResult(this$0, "screenshotPath", BundleKt.bundleOf(new Pair("screenshotPath", new ArrayList((Collection) value))));
                        } else {
                            MediaPickerCallback mediaPickerCallback = this$0.callback;
                            if (mediaPickerCallback != null) {
                                mediaPickerCallback.onResult(value);
                            }
                        }
                        // Dismissed only after delivery, and only when the result carried data.
                        this$0.dismiss();
                    }
                    return;
                }
                return;
            default:
                androidx.activity.result.ActivityResult result2 = (androidx.activity.result.ActivityResult) obj;
                MediaPickerFragment this$02 = this.fragment;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                if (result2.getResultCode() == -1) {
                    Intent intent2 = result2.getData();
                    if (intent2 != null) {
                        String stringExtra2 = intent2.getStringExtra("path");
                        // A missing path extra leaves path as the empty string set at the top of
                        // the method.
                        if (stringExtra2 != null) {
                            path = stringExtra2;
                        }
                        // hasVideo routes to the video editor intent; otherwise the cropper gets
                        // the path as its uri extra together with the fragment's forceCircleCrop
                        // setting.
                        if (intent2.getBooleanExtra("hasVideo", false)) {
                            int videoEditorFlags = VideoEditorActivity.NO_FLAGS;
                            this$02.cropLauncher.launch(VideoEditorIntents.create(this$02.requireContext(), path));
                        } else {
                            int cropFlags = CropPhotoActivity.DEFAULT_FLAGS;
                            Context context = this$02.requireContext();
                            boolean forceCircle = this$02.forceCircleCrop;
                            Intent putExtra = new Intent(context, CropPhotoActivity.class).putExtra("uri", path).putExtra("forceCircle", forceCircle);
                            this$02.cropLauncher.launch(putExtra);
                        }
                    }
                    return;
                }
                return;
        }
    }
}
