/*
 * Wraps one of many small deferred actions in a single Runnable. The constructor stores an integer
 * selector and two untyped arguments, and run() switches on the selector, casts the arguments to
 * the types that branch expects, and performs the action. EventDispatcher.postStatus, for example,
 * posts kind 8 with a status on its Handler. Several branches forward events with a numeric code
 * to a collector through Q() and R(). Others complete or cancel futures, swap surfaces, adjust a
 * chat list's scroll position and unread badge, or deliver a player message.
 */
package app.dispatch;

import R4.m0_2;

import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.widget.PopupWindow;

import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import n2.ConstraintTrackingWorker;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.jalriren.chat.dating.messenger.model.entity.Message;
import com.jalriren.chat.dating.messenger.view.ChatActivity;
import com.jalriren.chat.dating.messenger.view.component.SpeedyLinearLayoutManager;

import databinding.ActivityChatBinding;
import app.chat.tasks2.FocusedMessageListState;
import app.chat.tasks2.MessageListFlagState;
import app.chat.ui.UnreadCountLayoutListener;
import app.chat.ui2.MessageAdapter;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;

import p0.c0_2;
import p0.n0_2;

/**
 * Runnable whose work is selected by {@code kind}; {@code first} and {@code second}
 * hold the captured arguments of that work.
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 28 have their own case, and any other value,
     * including a negative one, runs the default message-delivery branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The argument order is first, kind, second. Each branch casts first and second to its own
     * types, so a wrong pairing fails only when run() executes, with a ClassCastException.
     */
    public DispatchTask(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Every case returns or throws after its action, and none falls through to the next case.
     */
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            // Kind 0 takes an event time from the collector's Q() and records a code-1012 event
            // built from that time and the String in second.
            case 0: {
                EventDispatcher eventDispatcher = (EventDispatcher) this.first;
                eventDispatcher.getClass();
                int i = s0.y_2.a;
                A0.l_2 collector = eventDispatcher.receiver.a.K;
                A0.a_2 eventTime = collector.Q();
                collector.R(eventTime, 1012, new A0.g(eventTime, (String) this.second, 21));
                return;
            }
            case 1: {
                // Kind 1 reaches the dispatcher through first.a, cast to B0.U_2, and its a1 field.
                // With no Handler, the B0.S_2 in second is dropped rather than run inline.
                EventDispatcher dispatcher = ((B0.U_2) ((T2.i_2) this.first).a).a1;
                Handler handler = dispatcher.handler;
                if (handler != null) {
                    handler.post(new B0.l_2(dispatcher, (B0.S_2) this.second, 1));
                    return;
                }
                return;
            }
            case 2: {
                // Kind 2 acts only while manager.H is nonzero and the reference's c flag is clear;
                // otherwise it does nothing.
                E0.e_2 reference = (E0.e_2) this.first;
                E0.f_2 manager = reference.w;
                if (manager.H != 0) {
                    if (!reference.c) {
                        Looper looper = manager.L;
                        // getClass() makes a null looper fail here with a NullPointerException
                        // before manager.a is called.
                        looper.getClass();
                        reference.b = manager.a(looper, reference.a, (p0.r_2) this.second, false);
                        // The reference goes into manager.F only after b has been assigned from
                        // manager.a.
                        manager.F.add(reference);
                        return;
                    }
                    return;
                }
                return;
            }
            // Kind 3 hands the Typeface in second straight to the font callback, on whatever
            // thread runs this task.
            case 3:
                ((androidx.core.content.res.ResourcesCompat.FontCallback) this.first).onFontRetrieved((Typeface) this.second);
                return;
            case 4: {
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) this.first;
                profileInstallerInitializer.getClass();
                // From API 28 the main-looper handler comes from HandlerCompat.createAsync. Below that it is a plain
                // Handler.
                Handler handler = Build.VERSION.SDK_INT >= 28 ? androidx.core.os.HandlerCompat.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                Context context = (Context) this.second;
                // Math.max(1000, 1) is 1000, so nextInt returns 0 to 999. The F1.d task for the
                // Context in second then runs 5000 to 5999 ms later on the main looper; for
                // example, a draw of 250 gives 5250 ms.
                int nextInt = new Random().nextInt(Math.max(1000, 1));
                handler.postDelayed(new F1.d(context, 0), nextInt + 5000);
                return;
            }
            case 5: {
                // Kind 5 installs the seek map from second on the period and derives the duration
                // and the live flags from it.
                I0.O_2 period = (I0.O_2) this.first;
                c1.b_2 headers = period.L;
                Q0.A_2 seekMap = (Q0.A_2) this.second;
                // When headers are present, S becomes a Q0.r_2 built from the sentinel
                // -9223372036854775807L (Long.MIN_VALUE + 1) instead of the seek map. The seek map
                // is still consulted for i() and g() below.
                period.S = headers == null ? seekMap : new Q0.r_2(-9223372036854775807L);
                boolean live = true;
                // When the new map's i() is the sentinel but T already holds a real value, S is
                // wrapped in I0.K_2 with the period before T is reread from S.
                if (seekMap.i() == -9223372036854775807L && period.T != -9223372036854775807L) {
                    period.S = new I0.K_2(period, period.S);
                }
                period.T = period.S.i();
                // live stays true only when Z is false and seekMap.i() is the sentinel. In that
                // case V becomes 7; in every other case V becomes 1.
                if (period.Z || seekMap.i() != -9223372036854775807L) {
                    live = false;
                }
                period.U = live;
                period.V = live ? 7 : 1;
                long durationUs = period.T;
                boolean seekable = seekMap.g();
                boolean isLive = period.U;
                // t receives T as read from S, which may be the wrapper, while seekable comes from
                // the unwrapped seek map.
                period.z.t(durationUs, seekable, isLive);
                // p() runs only while P is false.
                if (!period.P) {
                    period.p();
                    return;
                }
                return;
            }
            case 6: {
                // In kind 6, first is the command and second the executor. Kind 19 does the same
                // work with the two arguments swapped.
                Runnable command = (Runnable) this.first;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(command, "$command");
                I1.t_2 executor = (I1.t_2) this.second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(executor, "this$0");
                try {
                    command.run();
                    return;
                } finally {
                    executor.d();
                }
            }
            case 7: {
                // Kind 7 compares the content view's on-screen origin with the Point in second and
                // moves the popup only if they differ.
                PopupWindow popupWindow = (PopupWindow) this.first;
                View contentView = popupWindow.getContentView();
                int[] location = new int[2];
                contentView.getLocationOnScreen(location);
                Point point = new Point(location[0], location[1]);
                Point expected = (Point) this.second;
                if (point.x != expected.x || point.y != expected.y) {
                    int x = point.x;
                    int dx = x - expected.x;
                    int y = point.y;
                    int dy = y - expected.y;
                    // For x: newX is 2*expected.x - x on either side. For example, with expected
                    // 100, an actual 130 gives 70 and an actual 80 gives 120. The same rule applies
                    // to y.
                    int newX = expected.x - dx;
                    int newY = expected.y - dy;
                    // Width and height of -1 tell PopupWindow.update to keep the current size, so
                    // only the position changes.
                    popupWindow.update(newX, newY, -1, -1);
                    return;
                }
                return;
            }
            case 8: {
                // Kind 8, posted by EventDispatcher.postStatus, stores the status on the player as
                // x0 before building the event, then sends it with code 25 through E.i.
                EventDispatcher eventDispatcher = (EventDispatcher) this.first;
                eventDispatcher.getClass();
                int i = s0.y_2.a;
                z0.x_2 player = eventDispatcher.receiver.a;
                n0_2 status = (n0_2) this.second;
                player.x0 = status;
                A0.h_2 event = new A0.h_2(status);
                player.E.i(25, event);
                return;
            }
            case 9: {
                // Kind 9 follows the same path as kind 0, but with code 1030 and the Exception
                // from second.
                EventDispatcher eventDispatcher = (EventDispatcher) this.first;
                eventDispatcher.getClass();
                int i = s0.y_2.a;
                A0.l_2 collector = eventDispatcher.receiver.a.K;
                A0.a_2 eventTime = collector.Q();
                collector.R(eventTime, 1030, new A0.b_2(eventTime, (Exception) this.second, 5));
                return;
            }
            case 10: {
                // Kind 10 follows the same path, with code 1019 and a String from second.
                EventDispatcher eventDispatcher = (EventDispatcher) this.first;
                eventDispatcher.getClass();
                int i = s0.y_2.a;
                A0.l_2 collector = eventDispatcher.receiver.a.K;
                A0.a_2 eventTime = collector.Q();
                collector.R(eventTime, 1019, new A0.b_2(eventTime, (String) this.second, 13));
                return;
            }
            case 11: {
                // Kind 11 replaces the holder's texture and surface with a new Surface over the
                // SurfaceTexture in second.
                P0.k_2 surfaceHolder = (P0.k_2) this.first;
                SurfaceTexture oldTexture = surfaceHolder.z;
                Surface oldSurface = surfaceHolder.A;
                SurfaceTexture texture = (SurfaceTexture) this.second;
                Surface surface = new Surface(texture);
                // The fields are updated before listeners are told, so the holder already holds
                // the new pair during the callbacks.
                surfaceHolder.z = texture;
                surfaceHolder.A = surface;
                // A CopyOnWriteArrayList iterator walks a snapshot, so listeners added or removed
                // during the n0 calls do not change this loop.
                Iterator<z0.u_2> it = ((CopyOnWriteArrayList<z0.u_2>) surfaceHolder.a).iterator();
                while (it.hasNext()) {
                    it.next().a.n0(surface);
                }
                // The old objects are released only after every listener has been given the new
                // surface. Either may be null when no pair was set before.
                if (oldTexture != null) {
                    oldTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                    return;
                }
                return;
            }
            case 12: {
                // Kind 12 provides the value at most once. The sentinel d in b marks the
                // not-yet-provided state, and any other b throws.
                T5.q_2 provider = (T5.q_2) this.first;
                s6.b_2 value = (s6.b_2) this.second;
                if (provider.b == T5.q_2.d) {
                    s6.a_2 deferred;
                    // The deferred is taken and b is updated under the provider's lock, but f is
                    // called after leaving it, so the callback runs without that lock held.
                    synchronized (provider) {
                        deferred = provider.a;
                        provider.a = null;
                        provider.b = value;
                    }
                    deferred.f(value);
                    return;
                }
                throw new IllegalStateException("provide() can be called only once.");
            }
            case 13: {
                // Kind 13, under the set provider's lock, adds the provider itself to a while b is
                // null. Once b exists, it adds provider.get() to b instead.
                T5.p_2 setProvider = (T5.p_2) this.first;
                synchronized (setProvider) {
                    s6.b_2 provider = (s6.b_2) this.second;
                    Set set = setProvider.a;
                    Object obj = provider;
                    if (setProvider.b != null) {
                        set = setProvider.b;
                        obj = provider.get();
                    }
                    set.add(obj);
                }
                return;
            }
            case 14: {
                // Kind 14 applies the priority in config.c and, when present, the StrictMode
                // policy in config.d to the current thread. Only then does it run the Runnable in
                // second on that thread.
                U5.a_2 config = (U5.a_2) this.first;
                android.os.Process.setThreadPriority(config.c);
                StrictMode.ThreadPolicy threadPolicy = config.d;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                ((Runnable) this.second).run();
                return;
            }
            case 15: {
                // In kind 15, the callable's result goes to i on completion.a and any Exception
                // goes to j. Throwables that are not Exceptions propagate and reach neither.
                Callable callable = (Callable) this.first;
                T6.d completion = (T6.d) this.second;
                try {
                    Object result = callable.call();
                    ((U5.i_2) completion.a).i(result);
                } catch (Exception e) {
                    ((U5.i_2) completion.a).j(e);
                }
                return;
            }
            case 16: {
                // In kind 16, a rejected offer to queue d throws IllegalStateException, and an
                // accepted one calls a().
                androidx.lifecycle.h_2 dispatchQueue = (androidx.lifecycle.h_2) this.first;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dispatchQueue, "this$0");
                Runnable runnable = (Runnable) this.second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(runnable, "$runnable");
                if (dispatchQueue.d.offer(runnable)) {
                    dispatchQueue.a();
                    return;
                }
                throw new IllegalStateException("cannot enqueue any more runnables".toString());
            }
            case 17: {
                // In kind 17, when the wrapper's I.a is an l2.a_2, the future in second is
                // cancelled with interruption allowed; otherwise nothing happens.
                b2.s_2 workerWrapper = (b2.s_2) this.first;
                Future future = (com.google.common.util.concurrent.ListenableFuture) this.second;
                if (workerWrapper.I.a instanceof l2.a_2) {
                    future.cancel(true);
                    return;
                }
                return;
            }
            case 18: {
                // Kind 18 passes the token and the constant 3 to w on launcher.c.
                X4.Q_2 launcher = (X4.Q_2) this.first;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(launcher, "this$0");
                b2.k_2 token = (b2.k_2) this.second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(token, "$token");
                ((j2.c_2) launcher.c).w(token, 3);
                return;
            }
            case 19: {
                // Kind 19 matches kind 6, but first holds the executor and second the command, and
                // no null checks run first.
                Runnable command = (Runnable) this.second;
                I1.t_2 executor = (I1.t_2) this.first;
                executor.getClass();
                try {
                    command.run();
                } finally {
                    executor.d();
                }
                return;
            }
            case 20: {
                // Kind 20 asks for the transport context at HIGHEST priority and passes it, with
                // 1, to e4.r_2.a().d.a.
                f6.b_2 sender = (f6.b_2) this.first;
                sender.getClass();
                // Any Exception in this block is dropped, so the countDown after it still runs.
                // This releases whoever waits on the latch whether or not the send succeeded.
                try {
                    e4.q_2 transport = sender.h;
                    b4.d priority = b4.d.HIGHEST;
                    if (transport instanceof e4.q_2) {
                        e4.j_2 transportContext = transport.a.b(priority);
                        e4.r_2.a().d.a(transportContext, 1);
                    } else {
                        String tag = m0_2.c("ForcedSender");
                        // Log level 5 is Log.WARN, so the warning is written only if that level is
                        // enabled for the tag.
                        if (Log.isLoggable(tag, 5)) {
                            Log.w(tag, "Expected instance of `TransportImpl`, got `" + transport + "`.");
                        }
                    }
                } catch (Exception e) {
                }
                ((CountDownLatch) this.second).countDown();
                return;
            }
            case 21: {
                // Kind 21 calls a on each listener in list order with the tracker's e, read again
                // for every listener.
                List<g2.b_2> listeners = (List) this.first;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listeners, "$listenersList");
                h2.f_2 tracker = (h2.f_2) this.second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tracker, "this$0");
                for (g2.b_2 listener : listeners) {
                    listener.a(tracker.e);
                }
                return;
            }
            case 22: {
                // Kind 22 completes the future with task.w.a() unless task.a.a is an l2.a_2, in
                // which case the future is cancelled instead.
                k2.q_2 task = (k2.q_2) this.first;
                l2.j_2 future = (l2.j_2) this.second;
                if (!(task.a.a instanceof l2.a_2)) {
                    future.l(task.w.a());
                    return;
                } else {
                    future.cancel(true);
                    return;
                }
            }
            case 23: {
                // Kind 23 reports the job parameters in second as finished, and false asks
                // JobScheduler not to reschedule.
                int i = JobInfoSchedulerService.a;
                ((JobInfoSchedulerService) this.first).jobFinished((JobParameters) this.second, false);
                return;
            }
            case 24: {
                // Kind 24 positions the chat list for a FocusedMessageListState, then sets
                // autoLoad on the view model's paging state.
                FocusedMessageListState state = (FocusedMessageListState) this.first;
                ChatActivity activity = (ChatActivity) this.second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "$action");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                if (state.focusMsgUid.length() > 0) {
                    ActivityChatBinding binding = activity.binding;
                    if (binding == null) {
                        // Each null check on a lateinit property throws through
                        // throwUninitializedPropertyAccessException, so the throw null that
                        // follows is never reached.
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView messageList = binding.messageList;
                    MessageAdapter countAdapter = activity.messageAdapter;
                    if (countAdapter == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("messageAdapter");
                        throw null;
                    }
                    // With a focus uid, the list first smooth-scrolls to the last item, then
                    // scrollToMessage is asked to find the uid.
                    messageList.smoothScrollToPosition(countAdapter.getItemCount() - 1);
                    MessageAdapter messageAdapter = activity.messageAdapter;
                    if (messageAdapter == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("messageAdapter");
                        throw null;
                    }
                    MessageAdapter.scrollToMessage(messageAdapter, state.focusMsgUid, false);
                } else if (state.highlight) {
                    MessageAdapter countAdapter = activity.messageAdapter;
                    if (countAdapter == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("messageAdapter");
                        throw null;
                    }
                    // For example, 50 items and focusIndex 10 give target 40 and position min(40,
                    // 49) = 40. A focusIndex of 60 gives max(-11, 0) + 1 = 1, so position 1.
                    int target = Math.max(countAdapter.getItemCount() - 1 - state.focusIndex, 0) + 1;
                    MessageAdapter boundAdapter = activity.messageAdapter;
                    if (boundAdapter == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("messageAdapter");
                        throw null;
                    }
                    int position = Math.min(target, boundAdapter.getItemCount() - 1);
                    ActivityChatBinding binding = activity.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    int halfHeight = binding.messageList.getHeight() / 2;
                    SpeedyLinearLayoutManager layoutManager = activity.layoutManager;
                    if (layoutManager == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
                        throw null;
                    }
                    // offset is a quarter of the list height; for example, 1000 px gives
                    // halfHeight 500 and offset 250.
                    int offset = halfHeight / 2;
                    // Scroll to the position with an offset and drop any pending saved anchor.
                    layoutManager.scrollToPositionWithOffset(position, offset);
                    // The layout listener, given position, state and halfHeight, is added only
                    // when focusIndex is positive.
                    if (state.focusIndex > 0) {
                        ActivityChatBinding listBinding = activity.binding;
                        if (listBinding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        listBinding.messageList.getViewTreeObserver().addOnGlobalLayoutListener(new UnreadCountLayoutListener(activity, position, state, halfHeight));
                    }
                }
                // Runs after either branch, and also when the uid is empty and highlight is false.
                activity.getViewModel().pagingState.autoLoad = true;
                return;
            }
            case 25: {
                // Kind 25 decides, for a new last item, whether to count it as unread or to scroll
                // to the end.
                ChatActivity activity = (ChatActivity) this.first;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                MessageListFlagState state = (MessageListFlagState) this.second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "$action");
                LinearLayoutManager layoutManager = activity.layoutManager;
                if (layoutManager == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
                    throw null;
                }
                int lastVisible = layoutManager.findLastVisibleItemPosition();
                ActivityChatBinding binding;
                MessageAdapter adapter;
                if (state.flagged) {
                    MessageAdapter countAdapter = activity.messageAdapter;
                    if (countAdapter == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("messageAdapter");
                        throw null;
                    }
                    // The item counts as unread when the last visible position is short of the end
                    // by more than 2 rows for a user chat, or 3 otherwise. For example, with 20
                    // items in a user chat, lastVisible 17 counts it and 18 scrolls.
                    if (lastVisible < countAdapter.getItemCount() - (activity.getViewModel().getChat().isUser() ? 2 : 3)) {
                        MessageAdapter lastAdapter = activity.messageAdapter;
                        if (lastAdapter == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("messageAdapter");
                            throw null;
                        }
                        Message message = (Message) lastAdapter.getItem(lastAdapter.getItemCount() - 1);
                        // Only a non-null last item for which isChatMessage is true raises the
                        // count, and this branch returns without scrolling in every case.
                        if (message != null && message.isChatMessage()) {
                            int unread = activity.getUnreadCount() + 1;
                            activity.setUnreadCount(unread);
                            ActivityChatBinding badgeBinding = activity.binding;
                            if (badgeBinding == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            badgeBinding.unreadTextView.setText(String.valueOf(unread));
                            ActivityChatBinding buttonBinding = activity.binding;
                            if (buttonBinding == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // 0 is View.VISIBLE, so the badge is shown only while the scroll-down
                            // button is visible, though its text is updated either way.
                            if (buttonBinding.scrollDownButton.getVisibility() == 0) {
                                ActivityChatBinding visibleBinding = activity.binding;
                                if (visibleBinding == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                visibleBinding.unreadTextView.setVisibility(0);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    MessageAdapter scrollAdapter = activity.messageAdapter;
                    if (scrollAdapter == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("messageAdapter");
                        throw null;
                    }
                    // Near the end of the list, messages up to the last index are marked seen
                    // before the scroll below.
                    activity.markMessagesSeen(scrollAdapter.getItemCount() - 1);
                    binding = activity.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    adapter = activity.messageAdapter;
                    if (adapter == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("messageAdapter");
                        throw null;
                    }
                } else {
                    MessageAdapter countAdapter = activity.messageAdapter;
                    if (countAdapter == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("messageAdapter");
                        throw null;
                    }
                    // When unflagged and lastVisible is more than 4 rows from the end, the
                    // scroll-down button's click handler runs instead. For example, with 20 items,
                    // 15 triggers the click and 16 or later scrolls directly.
                    if (lastVisible < countAdapter.getItemCount() - 4) {
                        ActivityChatBinding buttonBinding = activity.binding;
                        if (buttonBinding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        buttonBinding.scrollDownButton.callOnClick();
                        return;
                    }
                    binding = activity.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    adapter = activity.messageAdapter;
                    if (adapter == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("messageAdapter");
                        throw null;
                    }
                }
                // Both branches that reach here jump without animation to the last index.
                int last = adapter.getItemCount() - 1;
                binding.messageList.scrollToPosition(last);
                return;
            }
            case 26: {
                // Kind 26, under the worker's lock y, either fails future A with a2.n_2 when z is
                // set or makes A follow innerFuture.
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.first;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(constraintTrackingWorker, "this$0");
                com.google.common.util.concurrent.ListenableFuture innerFuture = (com.google.common.util.concurrent.ListenableFuture) this.second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(innerFuture, "$innerFuture");
                // Holding y makes the check of z and the change to A a single step relative to
                // other code that also synchronizes on y.
                synchronized (constraintTrackingWorker.y) {
                    if (constraintTrackingWorker.z) {
                        l2.j_2 future = constraintTrackingWorker.A;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(future, "future");
                        String tag = n2.a_2.a;
                        future.j(new a2.n_2());
                    } else {
                        constraintTrackingWorker.A.l(innerFuture);
                    }
                }
                return;
            }
            case 27: {
                // Kind 27 reads d() from first and passes it to a on the M0.e_2 in second.
                int value = ((s0.q_2) this.first).d();
                ((M0.e_2) this.second).a(value);
                return;
            }
            case 28: {
                // Kind 28 folds an update into the player and applies it only when Z drops to
                // zero.
                z0.A_2 update = (z0.A_2) this.second;
                z0.x_2 player = (z0.x_2) this.first;
                // Z is reduced by update.c. For example, Z 3 and c 2 leave 1 and nothing is
                // applied; a later update with c 1 brings Z to 0 and applies.
                int pending = player.Z - update.c;
                player.Z = pending;
                boolean positionDiscontinuity = true;
                if (update.d) {
                    // a0, b0 and c0 persist across updates, so a value set by an earlier update
                    // that did not reach zero still applies when a later one does.
                    player.a0 = update.e;
                    player.b0 = true;
                }
                if (update.f) {
                    player.c0 = update.g;
                }
                if (pending == 0) {
                    c0_2 timeline = update.b.a;
                    // When the current state's timeline has q() false and the new one has q()
                    // true, A0 and B0 are reset to -1 and 0.
                    if (!player.z0_3.a.q() && timeline.q()) {
                        player.A0 = -1;
                        player.B0 = 0L;
                    }
                    if (!timeline.q()) {
                        List list = Arrays.asList(((z0.V_2) timeline).A);
                        // s0.b_2.k checks that the timeline's A array and H have the same size
                        // before each entry in H gets its matching element as b.
                        s0.b_2.k(list.size() == player.H.size());
                        for (int i = 0; i < list.size(); i++) {
                            ((z0.w_2) player.H.get(i)).b = (c0_2) list.get(i);
                        }
                    }
                    long startPositionUs = -9223372036854775807L;
                    if (player.b0) {
                        // A discontinuity is reported only if b0 is set and either the period id
                        // or the position d differs from the current state's b and r.
                        if (update.b.b.equals(player.z0_3.b) && update.b.d == player.z0_3.r) {
                            positionDiscontinuity = false;
                        }
                        if (positionDiscontinuity) {
                            // When the timeline has q() false and the period id has b() false, the
                            // start position adds the period's x after h fills G. Otherwise the
                            // raw d is used, and with no discontinuity the sentinel stays.
                            if (!timeline.q() && !update.b.b.b()) {
                                z0.S_2 info = update.b;
                                I0.z_2 periodId = info.b;
                                long positionUs = info.d;
                                timeline.h(periodId.a, player.G);
                                startPositionUs = positionUs + player.G.x;
                            } else {
                                startPositionUs = update.b.d;
                            }
                        }
                    } else {
                        positionDiscontinuity = false;
                    }
                    // b0 is cleared before q0, so the next batch starts with no pending
                    // discontinuity.
                    player.b0 = false;
                    player.q0(update.b, 1, player.c0, positionDiscontinuity, player.a0, startPositionUs, -1, false);
                    return;
                }
                return;
            }
            default: {
                // Any kind not listed above calls message.a.b with the message's d and e, then
                // calls message.b(true) even if delivery throws.
                z0.U_2 message = (z0.U_2) this.second;
                ((z0.D_2) this.first).getClass();
                try {
                    // The empty synchronized block takes and releases the message's monitor, so
                    // writes made under that lock on other threads are visible here before
                    // delivery.
                    synchronized (message) {
                    }
                    try {
                        message.a.b(message.d, message.e);
                    } finally {
                        message.b(true);
                    }
                    return;
                } catch (z0.k_2 e) {
                    s0.b_2.q("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
