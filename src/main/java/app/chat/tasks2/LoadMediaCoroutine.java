/*
 * Builds the media picker's full item list. It queries the device image store, and the video store
 * too when pickVideo is set, through MediaPickerViewModel.queryMedia. It adds a camera
 * placeholder, sorts everything with SortComparator(11), stores the result in allMedia and posts
 * it along with the folder names. Nothing suspends, so the whole load runs within a single
 * invokeSuspend call.
 */
package app.chat.tasks2;

import kotlin.ResultKt;

import android.net.Uri;
import android.provider.MediaStore;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import app.sorting.SortComparator;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LoadMediaCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaPickerViewModel viewModel;

    public LoadMediaCoroutine(MediaPickerViewModel mediaPickerViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mediaPickerViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadMediaCoroutine(this.viewModel, continuation);
    }

    /**
     * invoke discards invokeSuspend's return value and always returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object continuation) {
        LoadMediaCoroutine coroutine = (LoadMediaCoroutine) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MediaPickerViewModel mediaPickerViewModel = this.viewModel;
        // A null bucketName falls back to "Gallery" as the first folder entry.
        String str = mediaPickerViewModel.bucketName;
        if (str == null) {
            str = "Gallery";
        }
        // A LinkedHashSet keeps insertion order and drops repeats, so the seed stays at index 0
        // and each bucket appears once, however many files it holds.
        LinkedHashSet folders = new LinkedHashSet(MapsKt.mapCapacity(1));
        ArraysKt.toCollection(new String[]{str}, folders);
        List cameraItems = CollectionsKt.listOf(new MediaItem("camera", "camera", Long.MAX_VALUE, 0L, false, 116));
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Intrinsics.checkNotNullExpressionValue(uri, "EXTERNAL_CONTENT_URI");
        LinkedList images = MediaPickerViewModel.queryMedia(mediaPickerViewModel, uri, false, folders);
        // Without pickVideo, the video part stays an empty list.
        List videos = EmptyList.INSTANCE;
        if (mediaPickerViewModel.pickVideo) {
            Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            Intrinsics.checkNotNullExpressionValue(videoUri, "EXTERNAL_CONTENT_URI");
            videos = MediaPickerViewModel.queryMedia(mediaPickerViewModel, videoUri, true, folders);
        }
        List sortedMedia = CollectionsKt.sortedWith(CollectionsKt.plus(CollectionsKt.plus((Collection) cameraItems, images), (Iterable) videos), new SortComparator(11));
        // allMedia is assigned before the post, so filtering, which reads allMedia, has data by
        // the time the list is delivered.
        mediaPickerViewModel.allMedia = sortedMedia;
        mediaPickerViewModel.mediaLiveData.postValue(sortedMedia);
        // The folder set is copied to a list in insertion order; FilterMediaCoroutine indexes into
        // this list.
        mediaPickerViewModel.folderLiveData.postValue(CollectionsKt.toList(folders));
        return Unit.INSTANCE;
    }
}
