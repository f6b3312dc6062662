package app.chat.tasks2;

import app.support.ResultKt;

import java.util.List;

import app.checks.Intrinsics;
import app.coroutines.Continuation;
import app.lambda.ListsKt;
import app.jobs.CoroutineScope;
import app.core.Unit;
import app.suspend.CoroutineSingletons;
import app.continuations.SuspendLambda;
import app.functions.Function2;
import androidx.lifecycle.LiveDataRef;

public final class FilterMediaCoroutine extends SuspendLambda implements Function2 {
    public final int $albumIndex;
    public final MediaPickerViewModel viewModel;

    public FilterMediaCoroutine(int albumIndex, MediaPickerViewModel mediaPickerViewModel, Continuation continuation) {
        super(2, continuation);
        this.$albumIndex = albumIndex;
        this.viewModel = mediaPickerViewModel;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new FilterMediaCoroutine(this.$albumIndex, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((FilterMediaCoroutine) create((Continuation) continuation, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Unit unit = Unit.INSTANCE;
        int albumIndex = this.$albumIndex;
        MediaPickerViewModel mediaPickerViewModel = this.viewModel;
        // Index 0 means every item, matching the bucket name LoadMediaCoroutine puts first.
        if (albumIndex == 0) {
            LiveDataRef liveDataRef = mediaPickerViewModel.mediaLiveData;
            List list = mediaPickerViewModel.allMedia;
            if (list != null) {
                liveDataRef.setValue(list);
                return unit;
            }
            // allMedia must already be loaded; otherwise this throws.
            Intrinsics.throwUninitializedPropertyAccessException("allMedia");
            throw null;
        }
        List folders = (List) mediaPickerViewModel.folderView.getValue();
        // An index outside the folder list throws. With no folder list, folder is null and no
        // item's folder matches, so only the camera entry remains.
        String folder = folders != null ? (String) folders.get(albumIndex) : null;
        // The camera placeholder always heads a filtered list.
        List filtered = ListsKt.mutableListOf(new MediaItem[]{new MediaItem("camera", "camera", Long.MAX_VALUE, 0L, false, 116)});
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
        mediaPickerViewModel.mediaLiveData.setValue(filtered);
        return unit;
    }
}
