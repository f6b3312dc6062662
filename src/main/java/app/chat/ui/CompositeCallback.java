/*
 * Bundles many small callbacks into one class. Each instance holds a kind and a target, and
 * whichever interface method the caller invokes casts the target to the type that method expects.
 * onComplete and invoke branch on kind, while the other methods ignore it and use the target
 * directly. Kind 6 chains into kind 8: it asks the installations component for an id and registers
 * a new kind-8 instance, whose completion hands the id, or the string "null", to a
 * TaskContinuation built around the view model. A target that does not match the called method's
 * cast fails with ClassCastException on first use.
 */
package app.chat.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.jalriren.chat.dating.messenger.view.AvatarActivity;
import com.jalriren.chat.dating.messenger.view.VideoEditorActivity;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ScheduledFuture;

import appcore.CoreApp;
import kotlin.jvm.internal.Intrinsics;
import app.chat.tasks.TaskContinuation;
import me.relex.photodraweeview.OnPhotoTapListener;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import cues.CueGroup;
import dialogs.DialogPasscodeBinding;
import editor.IntentCallbacks;
import editor.TaskHolder;
import androidx.media3.ui.PlayerView;
import eventstore.EventStore;
import eventstore.StoreFunction;
import app.chat.appearance.PhotoViewerFragment;
import fullscreen.FullscreenHelper;
import kotlin.jvm.functions.Function1;
import guards.StateChecks;
import installations.Installations;
import installations.InstallationsApi;
import logging.DropReason;
import markers.Marker;
import metrics.Sample;
import playback.PlayerEvents;
import player.DeviceInfo;
import player.MediaMetadata;
import player.PlayerListener;
import player.TrackSelectionParameters;
import playerutil.ListenerEvent;
import playerutil.ValueConsumer;
import billing.PurchaseResult;
import sinks.SampleSink;
import tasks.CompleteListener;
import tasks.Continuation;
import tasks.RuntimeTaskException;
import tasks.Task;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import app.chat.tasks2.ChatMainViewModel;
import app.chat.tasks2.ContactsViewModel;
import app.chat.tasks2.PurchaseVerifier;

public final class CompositeCallback implements me.relex.photodraweeview.OnPhotoTapListener, StoreFunction, ValueConsumer, androidx.media3.ui.PlayerView.ControllerVisibilityListener, androidx.core.view.OnApplyWindowInsetsListener, Continuation, ListenerEvent, CompleteListener {
    /**
     * Chooses the branch in onComplete and invoke; every other method ignores it.
     */
    public final int kind;
    /**
     * Its runtime type must match what the called method casts it to.
     */
    public final Object target;

    public CompositeCallback() {
        kind = 9;
        Marker none = Marker.NONE;
        target = none;
    }

    @Override
    public void onComplete(Task task) {
        Object payload = target;
        switch (kind) {
            case 6:
                {
                    ChatMainViewModel chatMainViewModel = (ChatMainViewModel) payload;
                    Intrinsics.checkNotNullParameter(chatMainViewModel, "this$0");
                    Intrinsics.checkNotNullParameter(task, "task");
                    // Builds the continuation for the view model and the finished task, then
                    // requests the installation id. That request's completion runs this class
                    // again with kind 8 and the continuation as target, so the id arrives
                    // asynchronously.
                    TaskContinuation call = new TaskContinuation(chatMainViewModel, 3, task);
                    Object lock = Installations.lock;
                    ((Installations) CoreApp.getInstance().get(InstallationsApi.class)).getId().addOnCompleteListener(new CompositeCallback(8, call));
                    return;
                }
            case 8:
                {
                    Function1 onGetId = (Function1) payload;
                    Intrinsics.checkNotNullParameter(onGetId, "$onGetId");
                    Intrinsics.checkNotNullParameter(task, "task");
                    boolean successful = task.isSuccessful();
                    // Failure and a null result both fall back to the four-character string
                    // "null", so onGetId never receives a Java null. For example, a failed task
                    // leads to invoke("null").
                    String id = "null";
                    if (successful) {
                        String result = (String) task.getResult();
                        if (result != null) {
                            id = result;
                        }
                    }
                    onGetId.invoke(id);
                    return;
                }
            // Forwards the target intent; the task's outcome is not examined.
            case 17:
                IntentCallbacks.onIntentHandled((Intent) payload);
                return;
            // Completes the holder's source with null, whatever the outcome of the finished task.
            case 18:
                ((TaskHolder) payload).source.complete(null);
                return;
            // Any other kind treats the target as a pending scheduled job and cancels it without
            // interrupting. Once the task completes the job never starts, but a run already under
            // way is allowed to finish.
            default:
                {
                    ((ScheduledFuture) payload).cancel(false);
                    return;
                }
        }
    }

    /**
     * Forwards each sample unchanged to the target sink; kind is not consulted.
     */
    @Override
    public void accept(Object obj) {
        Sample sample = (Sample) obj;
        ((SampleSink) target).accept(sample);
    }

    /**
     * Walks the cursor from its current position to the end. For each row it reads an int id from
     * column 0 and a string from column 1 and records a MESSAGE_TOO_OLD drop; an empty cursor
     * records nothing. The cursor is not closed here, so the caller keeps ownership of it, and the
     * result is always null.
     */
    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        EventStore eventStore = (EventStore) this.target;
        eventStore.getClass();
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            String string = cursor.getString(1);
            eventStore.recordDrop(id, DropReason.MESSAGE_TOO_OLD, string);
        }
        return null;
    }

    @Override
    public void invoke(Object obj) {
        // Kinds 10 to 14 each forward one value to the listener's matching callback; any other
        // kind treats the target as a cue list.
        int kind = this.kind;
        PlayerListener listener = (PlayerListener) obj;
        switch (kind) {
            case 10:
                listener.onMediaMetadataChanged((MediaMetadata) this.target);
                return;
            case 11:
                listener.onTrackSelectionParametersChanged((TrackSelectionParameters) this.target);
                return;
            case 12:
                listener.onCuesChanged((CueGroup) this.target);
                return;
            case 13:
                // Unlike kind 10, this reads the player's metadata at call time rather than a
                // value captured when the callback was created.
                listener.onMediaMetadataChanged(((PlayerEvents) this.target).player.mediaMetadata);
                return;
            case 14:
                listener.onDeviceInfoChanged((DeviceInfo) this.target);
                return;
            default:
                listener.onCues((List) this.target);
                return;
        }
    }

    /**
     * Launches a PurchaseVerifier for the outcome in the view model's scope and returns at once;
     * the verification result is not awaited here.
     */
    public void onOutcome(PurchaseResult outcome) {
        ContactsViewModel contactsViewModel = (ContactsViewModel) target;
        Intrinsics.checkNotNullParameter(contactsViewModel, "this$0");
        CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(contactsViewModel);
        PurchaseVerifier block = new PurchaseVerifier(contactsViewModel, outcome);
        BuildersKt.launch(scope, contactsViewModel.coroutineContext, kotlinx.coroutines.CoroutineStart.DEFAULT, (launchScope, continuation) -> { block.invoke(); return kotlin.Unit.INSTANCE; });
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        androidx.fragment.app.Fragment fragment = (PhotoViewerFragment) target;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // requireActivity throws when the fragment is not attached. A host that is not an
        // AvatarActivity makes the tap do nothing.
        androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
        if (activity instanceof AvatarActivity) {
            FullscreenHelper helper = ((AvatarActivity) activity).fullScreenHelper;
            if (helper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fullScreenHelper");
                throw null;
            }
            helper.toggleSystemBars();
        }
    }

    @Override
    public void onVisibilityChanged(int visibility) {
        int noFlags = VideoEditorActivity.NO_FLAGS;
        VideoEditorActivity videoEditorActivity = (VideoEditorActivity) target;
        Intrinsics.checkNotNullParameter(videoEditorActivity, "this$0");
        // Visibility 0 means the controller is shown, so the system bars are shown with it. Any
        // other value writes a fixed flag set onto the decor view of the helper's activity.
        if (visibility == 0) {
            FullscreenHelper helper = videoEditorActivity.fullscreenHelper;
            if (helper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fullscreenHelper");
                throw null;
            }
            helper.showSystemBars();
        } else {
            FullscreenHelper helper = videoEditorActivity.fullscreenHelper;
            if (helper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fullscreenHelper");
                throw null;
            }
            ((Activity) helper.activity).getWindow().getDecorView().setSystemUiVisibility(3846);
        }
    }

    @Override
    public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View view, androidx.core.view.WindowInsetsCompat insets) {
        ((FullscreenHelper) this.target).getClass();
        // Sizes the view to the status bar's top inset and makes it visible; for example, a 72 px
        // inset gives a 72 px tall view. The insets are returned as received, so later handlers
        // still see them.
        int height = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.statusBars()).top;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
        view.setVisibility(0);
        return insets;
    }

    /**
     * Unwraps the finished task and reads the response bundle in a fixed order: "registration_id"
     * wins over "unregistered", which wins over "error". An error of "RST" becomes
     * IOException("INSTANCE_ID_RESET"), any other error text becomes an IOException carrying that
     * text, and a null bundle or one without any of the keys ends in "SERVICE_NOT_AVAILABLE". For
     * example, a bundle holding both "registration_id" and "error" returns the id.
     */
    @Override
    public Object then(Task task) throws Throwable {
        Object typedPayload;
        ((DialogPasscodeBinding) this.target).getClass();
        // All task fields are read under the task's lock, so completion, cancellation and result
        // are seen together. An incomplete task fails the state check.
        synchronized (task.lock) {
            StateChecks.checkState("Task is not yet complete", task.complete);
            if (task.canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            // An IOException from the task is rethrown as is; any other exception is wrapped in
            // RuntimeTaskException.
            if (IOException.class.isInstance(task.exception)) {
                throw ((Throwable) IOException.class.cast(task.exception));
            }
            Exception exc = task.exception;
            if (exc != null) {
                throw new RuntimeTaskException(exc);
            }
            typedPayload = task.result;
        }
        Bundle bundle = (Bundle) typedPayload;
        if (bundle == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        String string = bundle.getString("registration_id");
        if (string != null) {
            return string;
        }
        String string2 = bundle.getString("unregistered");
        if (string2 != null) {
            return string2;
        }
        String string3 = bundle.getString("error");
        if ("RST".equals(string3)) {
            throw new IOException("INSTANCE_ID_RESET");
        }
        if (string3 != null) {
            throw new IOException(string3);
        }
        // Reached when none of the three keys is present; a warning with a stack trace is logged
        // before the call fails.
        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }

    /**
     * General form for every kind; the no-argument constructor fixes kind 9 with Marker.NONE.
     */
    public CompositeCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
