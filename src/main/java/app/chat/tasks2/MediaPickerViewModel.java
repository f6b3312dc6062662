/*
 * View model for the media picker. The constructor reads pickVideo from saved state and creates
 * the media and folder LiveData, each exposed under two fields that share one instance. It then
 * launches LoadMediaCoroutine at once. queryMedia is the helper that coroutine uses to read one
 * MediaStore table into MediaItem objects while collecting bucket names.
 */
package app.chat.tasks2;

import kotlin.io.CloseableKt;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.jalriren.chat.dating.messenger.App;

import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelKt;
import app.util2.AppContextHolder;

public final class MediaPickerViewModel extends BaseViewModel {
    /**
     * Set by LoadMediaCoroutine and read by FilterMediaCoroutine, which throws if it is still
     * unset.
     */
    public List allMedia;
    public String bucketName;
    public final MutableLiveData folderLiveData;
    public final MutableLiveData folderView;
    public final MutableLiveData mediaLiveData;
    public final MutableLiveData mediaView;
    public final boolean pickVideo;

    public MediaPickerViewModel(SavedStateHandle savedStateHandle) {
        super();
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        Boolean bool = (Boolean) savedStateHandle.get("pickVideo");
        // A missing "pickVideo" entry means images only.
        this.pickVideo = bool != null ? bool.booleanValue() : false;
        MutableLiveData mutableLiveData = new MutableLiveData();
        this.mediaLiveData = mutableLiveData;
        this.mediaView = mutableLiveData;
        MutableLiveData folderData = new MutableLiveData();
        this.folderLiveData = folderData;
        this.folderView = folderData;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), this.coroutineContext, CoroutineStart.DEFAULT, new LoadMediaCoroutine(this, null));
    }

    public static final LinkedList queryMedia(MediaPickerViewModel mediaPickerViewModel, Uri uri, boolean isVideo, LinkedHashSet folders) {
        LinkedList linkedList = new LinkedList();
        // Video queries add the duration column, and image rows get a duration of 0.
        String[] projection = isVideo ? new String[]{"_data", "bucket_display_name", "date_added", "duration"}
                : new String[]{"_data", "bucket_display_name", "date_added"};
        Context appContext = App.appContext;
        Cursor cursor = AppContextHolder.get().getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            try {
                int dataColumn = cursor.getColumnIndexOrThrow("_data");
                int bucketColumn = cursor.getColumnIndexOrThrow("bucket_display_name");
                int dateColumn = cursor.getColumnIndexOrThrow("date_added");
                // For images the duration index stays 0 and is never read.
                int durationColumn = isVideo ? cursor.getColumnIndexOrThrow("duration") : 0;
                while (cursor.moveToNext()) {
                    // A failure within one row, such as a null bucket or path tripping
                    // checkNotNull, is printed and only that row is skipped. Its bucket is not
                    // added either, because folders.add comes after the checks.
                    try {
                        String bucket = cursor.getString(bucketColumn);
                        Intrinsics.checkNotNull(bucket);
                        String path = cursor.getString(dataColumn);
                        Intrinsics.checkNotNull(path);
                        long date = cursor.getLong(dateColumn);
                        long duration = isVideo ? cursor.getLong(durationColumn) : 0L;
                        folders.add(bucket);
                        // addFirst reverses the cursor order. Defaults 68 keep the date, duration
                        // and video flag exactly as read.
                        linkedList.addFirst(new MediaItem(path, bucket, date, duration, isVideo, 68));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(cursor, th);
                }
            }
        }
        // On the normal path this closes the cursor; a null cursor leaves the returned list empty.
        CloseableKt.closeFinally(cursor, null);
        return linkedList;
    }
}
