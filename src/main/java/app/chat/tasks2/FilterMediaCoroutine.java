/*
 * Narrows the media picker grid to one album. Index 0 republishes the full allMedia list. Any
 * other index looks up the folder name at that position in folderView and posts a new list: the
 * camera placeholder followed by the allMedia items in that folder, in their existing order.
 * allMedia must already have been set by LoadMediaCoroutine, or
 * UninitializedPropertyAccessException is thrown.
 */
package app.chat.tasks2;

import kotlin.ResultKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.lifecycle.MutableLiveData;

public final class FilterMediaCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int $albumIndex;
    public final MediaPickerViewModel viewModel;

    public FilterMediaCoroutine(int albumIndex, MediaPickerViewModel mediaPickerViewModel, Continuation continuation) {
        super(2, continuation);
        this.$albumIndex = albumIndex;
        this.viewModel = mediaPickerViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FilterMediaCoroutine(this.$albumIndex, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((FilterMediaCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Unit unit = Unit.INSTANCE;
        int albumIndex = this.$albumIndex;
        MediaPickerViewModel mediaPickerViewModel = this.viewModel;
        // Index 0 matches the first folder entry, which LoadMediaCoroutine seeds with bucketName
        // or "Gallery", and it shows everything without filtering.
        if (albumIndex == 0) {
            MutableLiveData liveDataRef = mediaPickerViewModel.mediaLiveData;
            List list = mediaPickerViewModel.allMedia;
            if (list != null) {
                liveDataRef.postValue(list);
                return unit;
            }
            Intrinsics.throwUninitializedPropertyAccessException("allMedia");
            throw null;
        }
        List folders = (List) mediaPickerViewModel.folderView.getValue();
        // If no folder list has been posted yet, folder is null; since every MediaItem has a
        // non-null folder, only the camera placeholder is posted. An index past the end of the
        // list throws IndexOutOfBoundsException.
        String folder = folders != null ? (String) folders.get(albumIndex) : null;
        // Defaults 116 set the bits for duration and the video flag but not for date, so the
        // placeholder keeps Long.MAX_VALUE as its date.
        List filtered = CollectionsKt.mutableListOf(new MediaItem[]{new MediaItem("camera", "camera", Long.MAX_VALUE, 0L, false, 116)});
        List allMedia = mediaPickerViewModel.allMedia;
        if (allMedia == null) {
            Intrinsics.throwUninitializedPropertyAccessException("allMedia");
            throw null;
        }
        for (MediaItem mediaItem : (List<MediaItem>) allMedia) {
            if (Intrinsics.areEqual(mediaItem.folder, folder)) {
                filtered.add(mediaItem);
            }
        }
        mediaPickerViewModel.mediaLiveData.postValue(filtered);
        return unit;
    }
}
