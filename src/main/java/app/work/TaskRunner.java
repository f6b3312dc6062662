/*
 * Runs one of many small deferred jobs, picked by the integer kind set at construction, using two
 * slots: a final target and a mutable payload. run() switches on kind and casts both slots to the
 * types that branch expects, so the constructor's kind and objects must match or a
 * ClassCastException follows. The branches finish or forward task continuations and notify their
 * listeners, schedule background work and its foreground notification, feed an image throttle
 * queue, handle Play services connection, sign-in and error resolution, connect messenger IPC and
 * time out its requests, deliver camera frames and capture results, and show a dialog. Kinds 9 and
 * 18 can re-post this same instance, and kind 18 rewrites payload between runs, so one instance
 * must not run on two threads at once.
 */
package app.work;

import B0.w_2;

import app.actions.DialogClickAction;

import app.api.ApiClient;
import app.api.ClientEntry;
import app.api.ClientRegistry;
import app.api.FailedConnection;
import app.api.PackageReceiver;
import app.api.ResultHost;
import app.api.SignInSession;

import app.cameralog.EmojiHistory;
import app.cameralog.FileResult;
import app.cameralog.FrameCaptureHelper;
import app.cameralog.FrameData;
import app.cameralog.FrameLogger;

import app.camerathreads.BackgroundThreads;

import app.channel.ChannelBridge;

import app.channelevents.ChannelEvent;

import app.client.SignInBroker;

import app.completion.CompletionSource;

import app.concurrent.TaskState;

import app.connection.ConnectionSession;

import app.constraints.ChatAnimationAction;

import app.context.ErrorHandler;

import app.coroutines.CoroutineErrors;
import app.coroutines.CoroutineLauncher;
import app.coroutines.MessageCreate;
import app.coroutines.SessionTask;

import app.customview.DragHelper;

import app.databinding.ButtonsBinding;

import app.delay.DelayedScheduleTracker;

import app.delivery.Deliverer;

import app.dialog.DialogBuilder;
import app.dialog.DialogParams;

import app.events.ChatHandlerEvent;

import app.executor.ProfileUpdate;

import app.executors.Scheduler;

import app.foreground.ContinuationCallbackHost;

import app.futures.CancelledMarker;
import app.futures.ResultFuture;

import app.gmscommon.AccountAccessorProxy;
import app.gmscommon.AccountAccessorStub;
import app.gmscommon.Checks;
import app.gmscommon.ErrorStrings;

import app.holders.ActivityHolder;

import app.ipc.ServiceProxy;

import app.chat.ui.CameraActivityHolder;
import app.chat.ui.DialogDismissListener;

import app.loadtask.ReleaseTask;

import app.materialdialog.AlertBuilder;

import app.messenger.MessengerClient;
import app.messenger.MessengerDispatch;
import app.messenger.MessengerRequest;

import app.popup.ShowPopupAction;

import app.scheduling.ScheduleQueue;

import app.signin.ResolveResult;

import app.tasks.NotificationTask;

import app.util2.EntryKeys;

import app.viewsupport.ViewTags;

import app.worker.ForegroundInfoHolder;
import app.worker.WorkLogger;

import app.workutil.NotificationPoster;
import app.workutil.ValueHolder;
import app.workutil.WorkerRunner;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageSwitcher;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.c0_2;

import com.facebook.imagepipeline.producers.Z_2;
import com.facebook.imagepipeline.producers.f0_2;
import com.facebook.imagepipeline.producers.g0_2;
import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.jalriren.chat.dating.messenger.view.CameraActivity;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.frame.Frame;
import com.otaliastudios.cameraview.frame.FrameProcessor;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;

import k9.P_2;

import v4.PlayServicesAvailability;
import v4.PlayServicesPackages;

import y4.v_2;

public final class TaskRunner implements Runnable {
    /**
     * Chooses the branch in run(); fixed for the life of the instance.
     */
    public final int kind;
    /**
     * Primary object the branch works on; its runtime type depends on kind.
     */
    public final Object target;
    /**
     * Second argument for the branch; not final because kind 18 replaces it with the next queued
     * runnable before re-dispatching this instance.
     */
    public Object payload;

    // kind==20: (Context context, String bodyText)
    public TaskRunner(Context context, String bodyText) {
        // Kind 20 keeps the context only through a WeakReference, so a pending run does not keep
        // it reachable; run() skips the dialog once the reference is cleared.
        this.kind = 20;
        this.target = bodyText;
        this.payload = new WeakReference<>(context);
    }

    // kind==9: (SwipeDismissBehavior behavior, View view, boolean ignored)
    public TaskRunner(SwipeDismissBehavior behavior, View view, boolean ignored) {
        // Kind 9 re-posts itself on the view while the behavior's drag helper keeps settling.
        this.kind = 9;
        this.target = behavior;
        this.payload = view;
    }

    // Generic 2-field constructor: (Object payload, Object target, int kind)
    public TaskRunner(Object payload, Object target, int kind, boolean ignored) {
        // The boolean only tells this signature apart from the one below; it differs by argument
        // order and is ignored.
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    // Generic 2-field constructor: (Object target, int kind, Object payload)
    public TaskRunner(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Each case reads target and payload under the types fixed by kind; cases 3, 4, 10, 11,
        // 12, 21, 22 and 25 delegate to the private methods below.
        switch (kind) {
            case 0: {
                // Plain continuation: a canceled source task cancels the result task without
                // calling the continuation; otherwise the continuation's return value becomes the
                // result.
                ContactUpdate2 task = (ContactUpdate2) payload;
                if (task.canceled) {
                    ((ContinuationListener) target).resultTask.setCanceled();
                    return;
                }
                Object result;
                try {
                    result = ((ContinuationListener) target).continuation.then((ContactUpdate2) payload);
                } catch (GoogleApiException e) {
                    // A GoogleApiException that wraps an Exception is unwrapped, so the result
                    // task fails with the underlying cause; a null or non-Exception cause keeps
                    // the wrapper.
                    if (e.getCause() instanceof Exception) {
                        ContactUpdate2 inner = ((ContinuationListener) target).resultTask;
                        Exception cause = (Exception) e.getCause();
                        inner.setException(cause);
                        return;
                    }
                    ContactUpdate2 inner = ((ContinuationListener) target).resultTask;
                    inner.setException(e);
                    return;
                } catch (Exception e) {
                    ContactUpdate2 inner = ((ContinuationListener) target).resultTask;
                    inner.setException(e);
                    return;
                }
                ((ContinuationListener) target).resultTask.setResult(result);
                return;
            }
            case 1: {
                // Task-returning continuation: the result task is not completed here but follows
                // the task the continuation hands back.
                ContinuationListener taskA0 = (ContinuationListener) target;
                ContactUpdate2 nextTask;
                try {
                    nextTask = (ContactUpdate2) taskA0.continuation.then((ContactUpdate2) payload);
                } catch (GoogleApiException e) {
                    if (!(e.getCause() instanceof Exception)) {
                        taskA0.resultTask.setException(e);
                        return;
                    }
                    ContactUpdate2 inner = taskA0.resultTask;
                    Exception cause = (Exception) e.getCause();
                    inner.setException(cause);
                    return;
                } catch (Exception e) {
                    taskA0.resultTask.setException(e);
                    return;
                }
                // Returning null instead of a task counts as failure, reported as a
                // NullPointerException through the listener's own onFailure.
                if (nextTask == null) {
                    taskA0.onFailure(new NullPointerException("Continuation returned null"));
                } else {
                    // taskA0 is registered on the returned task for success, failure and a third
                    // event wrapped in MessageAddedEvent, all on the shared scheduler, and
                    // notifyListeners runs the queue right away in case that task has already
                    // finished.
                    Scheduler executor = ContactUpdate.scheduler;
                    nextTask.addOnSuccessListener(executor, taskA0);
                    nextTask.addOnFailureListener(executor, taskA0);
                    MessageAddedEvent forward = new MessageAddedEvent(executor, (ContinuationCallback) taskA0);
                    ContactUpdate2 fwdTask = nextTask;
                    fwdTask.listenerQueue.enqueue(forward);
                    fwdTask.notifyListeners();
                }
                return;
            }
            case 2:
                // The listener is read and called while holding the event's lock, so code that
                // also locks on it cannot change the listener mid-call; a null listener means
                // nothing is delivered.
                synchronized (((MessageAddedEvent) target).lock) {
                    ListUtils l = (ListUtils) ((MessageAddedEvent) target).listener;
                    if (l != null) {
                        l.onComplete((ContactUpdate2) payload);
                    }
                }
                return;
            case 3:
                deliverError();
                return;
            case 4:
                deliverResult();
                return;
            case 5: {
                // Success continuation: the payload task's result goes to thenOnSuccess on the
                // object kept in taskB0.lock, cast to ProfileFragment, and the task it returns is
                // followed as in case 1.
                MessageAddedEvent taskB0 = (MessageAddedEvent) target;
                ContactUpdate2 nextTask;
                try {
                    nextTask = ((ProfileFragment) taskB0.lock).thenOnSuccess(((ContactUpdate2) payload).getResult());
                } catch (GoogleApiException e) {
                    Exception err = e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
                    taskB0.onFailure(err);
                    return;
                } catch (CancellationException e) {
                    taskB0.onCanceled();
                    return;
                } catch (Exception err) {
                    taskB0.onFailure(err);
                    return;
                }
                if (nextTask == null) {
                    taskB0.onFailure(new NullPointerException("Continuation returned null"));
                    return;
                }
                Scheduler executor = ContactUpdate.scheduler;
                nextTask.addOnSuccessListener(executor, taskB0);
                nextTask.addOnFailureListener(executor, taskB0);
                MessageAddedEvent forward = new MessageAddedEvent(executor, (ContinuationCallback) taskB0);
                ContactUpdate2 fwdTask = nextTask;
                fwdTask.listenerQueue.enqueue(forward);
                fwdTask.notifyListeners();
                return;
            }
            case 6: {
                // Callable result fills the task; checked and runtime exceptions are stored as
                // they are, while Errors and other throwables are wrapped in RuntimeException so
                // the task always holds an Exception.
                ContactUpdate2 taskD0 = (ContactUpdate2) payload;
                try {
                    Object value = ((Callable<?>) target).call();
                    taskD0.setResult(value);
                } catch (Exception cause) {
                    taskD0.setException(cause);
                } catch (Throwable cause) {
                    taskD0.setException(new RuntimeException(cause));
                }
                return;
            }
            case 7: {
                // Logs the work spec's id under the tracker's tag, then passes that spec to the
                // tracker's scheduler.
                WorkLogger logger = WorkLogger.get();
                String method = DelayedScheduleTracker.TAG;
                j2.q_2 wr = (j2.q_2) payload;
                logger.debug(method, "Scheduling work " + wr.id);
                ((DelayedScheduleTracker) target).scheduler.schedule(wr);
                return;
            }
            case 8: {
                // Unpacks the consumer and producer context paired in payload, records a
                // "ThrottlingProducer" event on the context's listener with null extras, then
                // hands a new f0_2 built from the queue and consumer, with the context, to
                // throttleQueue.a.
                g0_2 throttleQueue = ((f0_2) target).c;
                Pair<com.facebook.imagepipeline.producers.c_2, Z_2> pair =
                    (Pair<com.facebook.imagepipeline.producers.c_2, Z_2>) payload;
                com.facebook.imagepipeline.producers.c_2 consumer = pair.first;
                Z_2 pc = pair.second;
                // getClass() is called only so that a null queue throws NullPointerException here.
                throttleQueue.getClass();
                ((com.facebook.imagepipeline.producers.d) pc).d.d(pc, "ThrottlingProducer", null);
                f0_2 throttleTask = new f0_2(throttleQueue, consumer);
                throttleQueue.a.a(throttleTask, pc);
                return;
            }
            case 9: {
                // While the drag helper reports that settling goes on, this runner is posted for
                // the view's next animation frame; it stops once settling ends or there is no
                // helper.
                SwipeDismissBehavior sdb = (SwipeDismissBehavior) target;
                DragHelper dh = sdb.a;
                if (dh != null && dh.continueSettling()) {
                    // reading the field initializes the class
                    WeakHashMap viewMap = ViewTags.viewMap;
                    View v = (View) payload;
                    P.B_2.postOnAnimation(v, this);
                }
                return;
            }
            case 10:
                loadEntry();
                return;
            case 11:
                applyValue();
                return;
            case 12:
                runAndRelease();
                return;
            case 13: {
                // Foreground promotion for a worker marked important; if its future already holds
                // the cancelled marker, nothing is read or posted.
                WorkerRunner wr = (WorkerRunner) target;
                boolean cancelled = wr.future.value instanceof CancelledMarker;
                if (cancelled) {
                    return;
                }
                try {
                    ForegroundInfoHolder info =
                        (ForegroundInfoHolder) ((ResultFuture) payload).get();
                    // A null ForegroundInfo is an error: the IllegalStateException thrown here is
                    // caught below and completes the worker's future exceptionally, as does any
                    // failure from get().
                    if (info == null) {
                        String msg = "Worker was marked important (" + wr.workSpec.workerClassName +
                            ") but did not provide ForegroundInfo";
                        throw new IllegalStateException(msg);
                    }
                    WorkLogger.get().debug(
                        WorkerRunner.TAG,
                        "Updating notification for " + wr.workSpec.workerClassName
                    );
                    WorkerRunner wr2 = (WorkerRunner) target;
                    ResultFuture future = wr2.future;
                    a2.i_2 updater = wr2.foregroundUpdater;
                    Context ctx = wr2.context;
                    UUID workerId = wr2.worker.parameters.id;
                    NotificationPoster poster = (NotificationPoster) updater;
                    poster.getClass();
                    // The notification is posted on the poster's task executor through a fresh
                    // ResultFuture, and setFuture makes the worker's future follow that posting
                    // instead of completing now.
                    ResultFuture notifFuture = new ResultFuture();
                    NotificationTask notifTask =
                        new NotificationTask(poster, notifFuture, workerId, info, ctx, 2);
                    poster.taskExecutor.execute(notifTask);
                    future.setFuture(notifFuture);
                } catch (Throwable t) {
                    ((WorkerRunner) target).future.setException(t);
                }
                return;
            }
            case 14:
                ((CoroutineLauncher) target).onMessageCreate((MessageCreate) payload);
                return;
            case 15:
                ((CoroutineLauncher) payload).onHandlerEvent((ChatHandlerEvent) target);
                return;
            case 16: {
                // Completion of a queued task: a cancelled task only matters if it is the queue's
                // cancellingTask, in which case that slot is cleared and the pending task starts.
                ReleaseTask rt = (ReleaseTask) target;
                Object signal = payload;
                if (rt.cancelled.get()) {
                    ScheduleQueue sq = rt.queue;
                    if (sq.cancellingTask == rt) {
                        SystemClock.uptimeMillis();
                        sq.cancellingTask = null;
                        sq.executePendingTask();
                    }
                } else {
                    ScheduleQueue sq = rt.queue;
                    // The running task clears runningTask and delivers its signal unless the queue
                    // is abandoned; on the main thread it is delivered at once, on any other
                    // thread it is posted.
                    if (sq.runningTask == rt) {
                        if (!sq.abandoned) {
                            SystemClock.uptimeMillis();
                            sq.runningTask = null;
                            Deliverer delivery = sq.deliverer;
                            if (delivery != null) {
                                if (Looper.myLooper() == Looper.getMainLooper()) {
                                    delivery.deliverResult(signal);
                                } else {
                                    delivery.postResult(signal);
                                }
                            }
                        }
                    } else if (sq.cancellingTask == rt) {
                        SystemClock.uptimeMillis();
                        sq.cancellingTask = null;
                        sq.executePendingTask();
                    }
                }
                // Status 3 is written on every path, including when the task matched neither slot.
                rt.status = 3;
                return;
            }
            case 17: {
                // Like case 6, but completes a CompletionSource; a CancellationException from the
                // callable cancels the task instead of failing it.
                CompletionSource completionSource = (CompletionSource) payload;
                try {
                    Object callResult = ((Callable<?>) target).call();
                    if (!((TaskState) completionSource.state).set(callResult)) {
                        throw new IllegalStateException("Cannot set the result of a completed task.");
                    }
                } catch (CancellationException e) {
                    // If the task was already complete, cancel() returns false and the
                    // IllegalStateException thrown here escapes run().
                    if (!((TaskState) completionSource.state).cancel()) {
                        throw new IllegalStateException("Cannot cancel a completed task.");
                    }
                } catch (Exception err) {
                    completionSource.setException(err);
                }
                return;
            }
            case 18: {
                p9.i_2 worker;
                int runCount = 0;
                // Drains a worker's queue in this one run: each task is run, and a throwable it
                // raises goes to the coroutine error handler without stopping the loop.
                do {
                    try {
                        ((Runnable) payload).run();
                    } catch (Throwable t) {
                        CoroutineErrors.handleException(ErrorHandler.INSTANCE, t);
                    }
                    worker = (p9.i_2) target;
                    Runnable nextTask = worker.nextTask();
                    // An empty queue ends the run; nothing is re-dispatched.
                    if (nextTask == null) {
                        return;
                    }
                    // The next task is kept in payload so that a re-dispatched run starts from it.
                    payload = nextTask;
                } while (++runCount < 16 || !worker.dispatcher.isDispatchNeeded(worker));
                worker.dispatcher.dispatch(worker, this);
                return;
            }
            case 19:
                ((ChannelBridge) payload).deliver((ChannelEvent) target);
                return;
            case 20: {
                // A cleared weak reference means the context is gone, and no dialog is built.
                Context ctx = (Context) ((WeakReference<?>) payload).get();
                if (ctx != null) {
                    AlertBuilder ab = new AlertBuilder(ctx, 0);
                    DialogParams params = ab.params;
                    params.cancelable = true;
                    ab.setTitle(2131952111);
                    params.message = (String) target;
                    // The last write wins: the dialog is shown as not cancelable, while the
                    // message comes from target.
                    params.cancelable = false;
                    DialogBuilder builder4 = ab.setPositiveButton(2131951616, new DialogClickAction(5, ctx))
                        .setNegativeButton(android.R.string.cancel, null);

                    // The dismiss listener is handed this runner, built with kind 1.
                    DialogDismissListener dismissListener = new DialogDismissListener(1, this);
                    builder4.params.onDismissListener = dismissListener;
                    builder4.show();
                }
                return;
            }
            case 21:
                onServiceConnected();
                return;
            case 22:
                onTimeout();
                return;
            case 23: {
                // Outcome of a connection attempt for an API client; if the registry no longer
                // holds a client under the entry's key, the result is dropped.
                ConnectionSession entry = (ConnectionSession) target;
                ClientEntry clientEntry = (ClientEntry) ((ClientRegistry) entry.registry).clients.get(
                    (x4.a_2) entry.apiKey
                );
                if (clientEntry == null) {
                    return;
                }
                v4.b_2 result = (v4.b_2) payload;
                if (result.statusCode == 0) {
                    // On status 0 the entry is marked connected before the remote service is
                    // requested, which lets case 24 request it later once the account arrives.
                    entry.connected = true;
                    SignInBroker broker = (SignInBroker) entry.client;
                    // A client that requires sign-in asks for the service only when case 24 has
                    // already stored an account accessor; otherwise it returns and case 24 makes
                    // the call when sign-in completes, whichever of the two runs second.
                    if (broker.requiresSignIn()) {
                        if (!entry.connected) {
                            return;
                        }
                        y4.i_2 account = (y4.i_2) entry.accountAccessor;
                        if (account == null) {
                            return;
                        }
                        broker.getRemoteService(account, (Set) entry.scopes);
                    } else {
                        try {
                            broker.getRemoteService(null, broker.getDefaultScopes());
                        } catch (SecurityException se) {
                            String msg = "Failed to get service from broker. ";
                            Log.e("GoogleApiManager", msg, se);
                            ((SignInBroker) entry.client).disconnectWithMessage("Failed to get service from broker.");
                            clientEntry.failConnection(new v4.b_2(10), null);
                        }
                    }
                } else {
                    // A non-zero status fails the connection with the result as received.
                    clientEntry.failConnection(result, null);
                }
                return;
            }
            case 24: {
                // Sign-in completion checks two statuses: the connection result, then the resolve
                // response's own result; either non-zero value fails the entry with that result.
                ResolveResult resolveResult = (ResolveResult) payload;
                v4.b_2 connResult = resolveResult.connectionResult;
                boolean connectSuccess = (connResult.statusCode == 0);
                SignInSession session = (SignInSession) target;
                if (connectSuccess) {
                    v_2 resolveResponse = resolveResult.resolveResponse;
                    Checks.checkNotNull(resolveResponse);
                    v4.b_2 resolveConnectionResult = resolveResponse.connectionResult;
                    if (resolveConnectionResult.statusCode == 0) {
                        ConnectionSession entry = session.callback;
                        IBinder binder = resolveResponse.accountAccessorBinder;
                        y4.i_2 accountAccessor = null;
                        // queryLocalInterface returns the local implementation when the binder
                        // lives in this process; otherwise the binder is wrapped in a proxy that
                        // speaks the IAccountAccessor interface.
                        if (binder != null) {
                            // reading the field initializes the class
                            int i = AccountAccessorStub.stubCode;
                            IInterface iface = binder.queryLocalInterface(
                                "com.google.android.gms.common.internal.IAccountAccessor"
                            );
                            accountAccessor =
                                iface instanceof y4.i_2 ?
                                    (y4.i_2) iface :
                                    new AccountAccessorProxy(
                                        binder,
                                        "com.google.android.gms.common.internal.IAccountAccessor",
                                        2
                                    );
                        }
                        entry.getClass();
                        Set scopes;
                        // Both an accessor and scopes are needed: they are stored on the entry for
                        // case 23, and the service is requested now only if the connection already
                        // succeeded.
                        if (accountAccessor != null && (scopes = session.scopes) != null) {
                            entry.accountAccessor = accountAccessor;
                            entry.scopes = scopes;
                            boolean allowed = entry.connected;
                            if (allowed) {
                                ((SignInBroker) entry.client).getRemoteService(accountAccessor, scopes);
                            }
                        } else {
                            Log.wtf(
                                "GoogleApiManager",
                                "Received null response from onSignInSuccess",
                                new Exception()
                            );
                            // A missing accessor or missing scopes fail the entry with a result of
                            // code 4, logged as a should-never-happen event.
                            entry.fail(new v4.b_2(4));
                        }
                    } else {
                        String resolveResultStr = String.valueOf(resolveConnectionResult);
                        Exception traceEx = new Exception();
                        Log.wtf(
                            "SignInCoordinator",
                            "Sign-in succeeded with resolve account failure: " + resolveResultStr,
                            traceEx
                        );
                        session.callback.fail(resolveConnectionResult);
                    }
                } else {
                    session.callback.fail(connResult);
                }
                // Once any of the status branches above has run, the sign-in client is
                // disconnected.
                session.signInClient.disconnect();
                return;
            }
            case 25:
                resolveError();
                return;
            case 26: {
                // Photo capture finished: the progress indicator scales back to full size over 200
                // ms and the capture button is hidden (8 is View.GONE).
                ShowPopupAction myTarget = (ShowPopupAction) target;
                ActivityHolder holderIface = (ActivityHolder) myTarget.holder;
                CameraActivity cameraActivity = (CameraActivity) holderIface.owner;
                a9.i_2.requireNonNullParameter(cameraActivity, "this$0");
                ButtonsBinding binding = cameraActivity.binding;
                if (binding == null) {
                    a9.i_2.throwUninitialized("binding");
                    throw null;
                }
                ((CircularProgressIndicator) binding.progress)
                    .animate()
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .setDuration(200L);
                ButtonsBinding binding2 = cameraActivity.binding;
                if (binding2 == null) {
                    a9.i_2.throwUninitialized("binding");
                    throw null;
                }
                ((AppCompatImageView) binding2.captureButton).setVisibility(8);

                Intent taskResultIntent = new Intent();
                File capturedFile = (File) payload;
                // A null file still finishes the activity, with a null "path" extra.
                String pathStr = (capturedFile == null) ? null : capturedFile.getAbsolutePath();
                taskResultIntent.putExtra("path", pathStr);
                taskResultIntent.putExtra("hasVideo", false);
                // -1 is Activity.RESULT_OK; the caller reads the file from "path", with "hasVideo"
                // false for a photo.
                cameraActivity.setResult(-1, taskResultIntent);
                cameraActivity.finish();
                return;
            }
            case 27: {
                // Passes one camera frame to every registered frame processor in order; a
                // processor that throws is logged at level 2 and the rest still run.
                EmojiHistory history = (EmojiHistory) target;
                FrameLogger frameLogger = (FrameLogger) history.logger;
                Frame frame = (Frame) payload;
                String logMsg = "dispatchFrame: executing. Passing";
                Object[] logArgs = { logMsg, frame.getTime(), "to processors." };
                frameLogger.log(0, logArgs);
                Iterator<?> frameProcessors =
                    ((CameraView) history.cameraView).L.iterator();
                while (frameProcessors.hasNext()) {
                    Object fp = frameProcessors.next();
                    c0_2.s(fp);
                    try {
                        ((FrameProcessor) fp).process(frame);
                    } catch (Exception ex) {
                        Object[] errArgs = { "Frame processor crashed:", ex };
                        ((FrameLogger) history.logger).log(2, errArgs);
                    }
                }
                // The frame is released only after every processor has returned, since each
                // processes it synchronously.
                frame.release();
                return;
            }
            case 28: {
                // Picture bytes go to every registered listener: each gets its own temp
                // "photo*.jpg" file, and the save is posted to the "FallbackCameraThread"
                // background thread.
                FrameData frameData = (FrameData) payload;
                byte[] frameBytes = frameData.data;
                boolean isVideo = frameData.isVideo;
                CopyOnWriteArrayList<CameraActivityHolder> listeners =
                    (CopyOnWriteArrayList<CameraActivityHolder>) ((CameraView) ((EmojiHistory) target).cameraView).K;
                Iterator<CameraActivityHolder> listenerIter = listeners.iterator();
                while (listenerIter.hasNext()) {
                    CameraActivityHolder holder = listenerIter.next();
                    holder.getClass();
                    File tempFile;
                    try {
                        tempFile = File.createTempFile("photo", ".jpg");
                    } catch (IOException e) {
                        // createTempFile's checked IOException is rethrown unchecked; the throw
                        // keyword only tells the compiler that this path ends here.
                        throw sneakyThrow(e);
                    }
                    if (!tempFile.exists()) {
                        tempFile.mkdirs();
                    }
                    CameraActivity activity = holder.activity;
                    ActivityHolder activityHolder = new ActivityHolder(24, activity);
                    // reading the field initializes the class
                    FrameLogger captureIface = FrameCaptureHelper.LOG;
                    // new Handler() binds to the looper of the thread running this case, so that
                    // thread must have one.
                    Handler bgHandler = new Handler();
                    ShowPopupAction popupAction = new ShowPopupAction(
                        frameBytes, tempFile, bgHandler, activityHolder, 16, false
                    );
                    String threadName = "FallbackCameraThread";
                    BackgroundThreads bgThread = BackgroundThreads.get(threadName);
                    bgThread.handler.post(popupAction);
                }
                return;
            }
            default: {
                // Video capture finished: for each registered listener the capture button icon and
                // a white tint (-1 is 0xFFFFFFFF) are restored, the chronometer stops, and all
                // switchers are shown again (0 is View.VISIBLE).
                FileResult captureResult = (FileResult) payload;
                captureResult.getClass();
                File videoFile = captureResult.file;
                CopyOnWriteArrayList<CameraActivityHolder> videoListeners =
                    (CopyOnWriteArrayList<CameraActivityHolder>) ((CameraView) ((EmojiHistory) target).cameraView).K;
                Iterator<CameraActivityHolder> videoListenerIter = videoListeners.iterator();
                while (true) {
                    if (!videoListenerIter.hasNext()) {
                        return;
                    }
                    CameraActivityHolder videoHolder = videoListenerIter.next();
                    videoHolder.getClass();
                    CameraActivity videoActivity = videoHolder.activity;

                    ButtonsBinding binding3 = videoActivity.binding;
                    if (binding3 == null) {
                        a9.i_2.throwUninitialized("binding");
                        throw null;
                    }
                    ((AppCompatImageView) binding3.captureButton).setImageResource(2131231430);

                    ButtonsBinding binding4 = videoActivity.binding;
                    if (binding4 == null) {
                        a9.i_2.throwUninitialized("binding");
                        throw null;
                    }
                    ColorStateList tint = ColorStateList.valueOf(-1);
                    ((AppCompatImageView) binding4.captureButton).setImageTintList(tint);

                    ButtonsBinding binding5 = videoActivity.binding;
                    if (binding5 == null) {
                        a9.i_2.throwUninitialized("binding");
                        throw null;
                    }
                    ((Chronometer) binding5.chronometer).stop();

                    ButtonsBinding binding6 = videoActivity.binding;
                    if (binding6 == null) {
                        a9.i_2.throwUninitialized("binding");
                        throw null;
                    }
                    ((ImageSwitcher) binding6.flashSwitcher).setVisibility(0);

                    ButtonsBinding binding7 = videoActivity.binding;
                    if (binding7 == null) {
                        a9.i_2.throwUninitialized("binding");
                        throw null;
                    }
                    ((ImageSwitcher) binding7.facingSwitcher).setVisibility(0);

                    ButtonsBinding binding8 = videoActivity.binding;
                    if (binding8 == null) {
                        a9.i_2.throwUninitialized("binding");
                        throw null;
                    }
                    ((ImageSwitcher) binding8.gallerySwitcher).setVisibility(0);

                    ButtonsBinding binding9 = videoActivity.binding;
                    if (binding9 == null) {
                        a9.i_2.throwUninitialized("binding");
                        throw null;
                    }
                    ((ImageSwitcher) binding9.timerSwitcher).setVisibility(0);

                    ButtonsBinding binding10 = videoActivity.binding;
                    if (binding10 == null) {
                        a9.i_2.throwUninitialized("binding");
                        throw null;
                    }
                    ((ImageSwitcher) binding10.closeSwitcher).setVisibility(0);

                    Intent videoIntent = new Intent();
                    // A null file throws only after the controls above are restored, so the
                    // activity is left open with its UI reset.
                    if (videoFile == null) {
                        throw new RuntimeException(
                            "File is only available when takeVideo(File) is used."
                        );
                    }
                    // The activity returns RESULT_OK with "path" and "hasVideo" true, then
                    // finishes; the loop returns once the listeners run out.
                    videoIntent.putExtra("path", videoFile.getAbsolutePath());
                    videoIntent.putExtra("hasVideo", true);
                    videoActivity.setResult(-1, videoIntent);
                    videoActivity.finish();
                }
            }
        }
    }

    /**
     * Failure delivery for a task listener: the payload task is expected to hold an exception,
     * checked for null before the listener gets it, all under the event's lock.
     */
    private void deliverError() {
        synchronized (((MessageAddedEvent) target).lock) {
            DiffCallback listener = (DiffCallback) ((MessageAddedEvent) target).listener;
            if (listener != null) {
                Exception exception = ((ContactUpdate2) payload).getException();
                Checks.checkNotNull(exception);
                listener.onFailure(exception);
            }
        }
    }

    /**
     * Success delivery for a task listener under the event's lock; a null listener skips the call,
     * and getResult() is read only when there is one.
     */
    private void deliverResult() {
        synchronized (((MessageAddedEvent) target).lock) {
            ResultListener r = (ResultListener) ((MessageAddedEvent) target).listener;
            if (r != null) {
                r.onSuccess(((ContactUpdate2) payload).getResult());
            }
        }
    }

    /**
     * Starts constraint tracking for a running work spec; an unknown id or a spec without
     * constraints is ignored.
     */
    private void loadEntry() {
        String entryId = (String) payload;
        j2.q_2 entry = ((ContinuationCallbackHost) target).workManager.processor.getRunningWorkSpec(entryId);
        if (entry == null || !entry.hasConstraints()) {
            return;
        }
        // Both maps are updated under the host's lock with the same key, so the stored spec and
        // its tracking job stay paired.
        synchronized (((ContinuationCallbackHost) target).lock) {
            ((ContinuationCallbackHost) target).workSpecById.put(EntryKeys.keyOf(entry), entry);
            ContinuationCallbackHost host = (ContinuationCallbackHost) target;
            SessionTask job = ChatAnimationAction.listen(
                host.constraintsTracker, entry, (P_2) host.taskExecutor.dispatcher, host
            );
            ((ContinuationCallbackHost) target).trackedJobs.put(EntryKeys.keyOf(entry), job);
        }
    }

    /**
     * Maps payload and publishes only on change: null to non-null, or a non-null value to one not
     * equal to it, including null; null to null is skipped. E.g. value "a" with mapped "a" does
     * nothing, mapped "b" stores "b" and calls ref.i("b").
     */
    private void applyValue() {
        synchronized (((ValueHolder) target).lock) {
            // The mapper runs inside the lock, so a slow mapper blocks other users of the same
            // lock.
            Object apiResult = ((ValueHolder) target).mapper.apply(payload);
            ValueHolder holder = (ValueHolder) target;
            Object current = holder.value;
            if (current == null && apiResult != null) {
                holder.value = apiResult;
                holder.ref.i(apiResult);
            } else if (current != null && !current.equals(apiResult)) {
                ((ValueHolder) target).value = apiResult;
                ((ValueHolder) target).ref.i(apiResult);
            }
        }
    }

    /**
     * The finally block makes scheduleNext run even when the task throws, so the queue keeps
     * moving; the exception still propagates.
     */
    private void runAndRelease() {
        try {
            ((Runnable) target).run();
        } finally {
            synchronized (((ProfileUpdate) payload).lock) {
                ((ProfileUpdate) payload).scheduleNext();
            }
        }
    }

    /**
     * Handles the service binding under the client's monitor: a null binder or a RemoteException
     * while wrapping it fails the client with code 0.
     */
    private void onServiceConnected() {
        MessengerClient client = (MessengerClient) payload;
        IBinder binder = (IBinder) target;
        synchronized (client) {
            if (binder != null) {
                try {
                    client.messenger = new ServiceProxy(binder);
                } catch (RemoteException ex) {
                    client.fail(0, ex.getMessage());
                    return;
                }
                // State 2 is set only after the proxy exists, and the MessengerDispatch started
                // next runs on the owner's executor.
                client.state = 2;
                client.owner.executor.execute(new MessengerDispatch(client, 0));
                return;
            }
            client.fail(0, "Null service connection");
        }
    }

    /**
     * Timeout for one request: a request no longer in pendingRequests was already answered or
     * removed, and nothing happens.
     */
    private void onTimeout() {
        MessengerClient client = (MessengerClient) payload;
        int requestKey = ((MessengerRequest) target).requestId;
        synchronized (client) {
            MessengerRequest request = (MessengerRequest) client.pendingRequests.get(requestKey);
            if (request != null) {
                Log.w("MessengerIpcClient", "Timing out request: " + requestKey);
                client.pendingRequests.remove(requestKey);
                // The timed-out request fails with code 2, then the client may unbind if no
                // requests remain.
                request.fail(new w_2(2, "Timed out waiting for response", null));
                client.scheduleUnbindIfIdle();
            }
        }
    }

    /**
     * Shows the fix for a failed connection, but only while the client is started; the cases are
     * tried in order: a resolution PendingIntent, an availability resolution intent, status 18,
     * then plain failure.
     */
    private void resolveError() {
        int flags = 0;
        if (!((ApiClient) target).started) {
            return;
        }
        v4.b_2 errorResult = ((FailedConnection) payload).result;
        // A non-zero status with a PendingIntent is resolved by launching GoogleApiActivity with
        // it, request code 1, carrying the failing client's id.
        boolean pendingIntent = errorResult.statusCode != 0 && errorResult.resolution != null;
        if (pendingIntent) {
            ApiClient apiClient = (ApiClient) target;
            ResultHost host = apiClient.a;
            Activity activity = apiClient.a();
            PendingIntent resolution = errorResult.resolution;
            Checks.checkNotNull(resolution);
            int failingClientId = ((FailedConnection) payload).clientId;
            // reading the field initializes the class
            int id = GoogleApiActivity.b;
            Intent intent = new Intent(activity, GoogleApiActivity.class);
            intent.putExtra("pending_intent", resolution);
            intent.putExtra("failing_client_id", failingClientId);
            intent.putExtra("notify_manager", false);
            host.startActivityForResult(intent, 1);
            return;
        }

        ApiClient apiClient = (ApiClient) target;
        Activity activity = apiClient.a();
        int code = errorResult.statusCode;
        // With no PendingIntent, the error dialog is used when availability can build a resolution
        // intent for the status code.
        if (apiClient.apiAvailability.getResolutionIntent(code, activity, null) != null) {
            ApiClient dialogClient = (ApiClient) target;
            Activity activity2 = dialogClient.a();
            ResultHost host = dialogClient.a;
            int errorCode = errorResult.statusCode;
            ApiClient callback = (ApiClient) target;
            dialogClient.apiAvailability.showErrorDialog(activity2, host, errorCode, callback);
            return;
        }
        // Status 18 gets the updating dialog: an indeterminate large spinner, the status 18
        // message, and a blank positive button.
        if (errorResult.statusCode == 18) {
            ApiClient updatingClient = (ApiClient) target;
            PlayServicesAvailability availability = updatingClient.apiAvailability;
            Activity activity2 = updatingClient.a();
            availability.getClass();
            ProgressBar bar = new ProgressBar(activity2, null, android.R.attr.progressBarStyleLarge);
            bar.setIndeterminate(true);
            bar.setVisibility(0);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity2);
            builder.setView(bar);
            builder.setMessage(ErrorStrings.getErrorMessage(activity2, 18));
            builder.setPositiveButton("", null);
            AlertDialog dialog = builder.create();
            PlayServicesAvailability.showDialog(activity2, dialog, "GooglePlayServicesUpdatingDialog", updatingClient);
            ApiClient receiverClient = (ApiClient) target;
            Context applicationContext = receiverClient.a().getApplicationContext();
            ServiceProxy dismissCallback = new ServiceProxy(this, dialog, false);
            receiverClient.apiAvailability.getClass();
            // A PACKAGE_ADDED receiver on the application context, with the "package" data scheme,
            // is handed the dialog through dismissCallback.
            IntentFilter filter = new IntentFilter("android.intent.action.PACKAGE_ADDED");
            filter.addDataScheme("package");
            PackageReceiver receiver = new PackageReceiver(dismissCallback);
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 33) {
                // From API 33 registerReceiver accepts an export flag; 2 is
                // Context.RECEIVER_EXPORTED.
                applicationContext.registerReceiver(receiver, filter, sdk >= 33 ? 2 : flags);
            } else {
                applicationContext.registerReceiver(receiver, filter);
            }
            // The receiver records the context it is registered with, so it can later be
            // unregistered through that context.
            receiver.context = applicationContext;
            // If the services package is not installed, the wait is dropped at once: the failure
            // is cleared, message 3 goes to the manager's handler, the dialog is dismissed and the
            // receiver is unregistered.
            if (!PlayServicesPackages.isServicesPackageInstalled(applicationContext)) {
                ApiClient failedClient = (ApiClient) target;
                failedClient.failingConnection.set(null);
                Handler handler = failedClient.apiManager.handler;
                handler.sendMessage(handler.obtainMessage(3));
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Unregistering and clearing the context happen under the receiver's monitor, so
                // they stay together for any other code that locks on the receiver.
                synchronized (receiver) {
                    Context registered = receiver.context;
                    if (registered != null) {
                        registered.unregisterReceiver(receiver);
                    }
                    receiver.context = null;
                }
            }
            return;
        }
        // Any other status clears the failing connection and hands the result and client id to the
        // API manager.
        ApiClient failedClient = (ApiClient) target;
        int failingClientId = ((FailedConnection) payload).clientId;
        failedClient.failingConnection.set(null);
        failedClient.apiManager.handleConnectionFailure(errorResult, failingClientId);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so a checked exception passes
        // without a throws clause; the RuntimeException return type lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
