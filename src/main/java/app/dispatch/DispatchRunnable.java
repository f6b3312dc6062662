/*
 * Bundles fifteen kinds of deferred work into one Runnable. The kind field picks a branch in
 * run(), and target, argument and extra are cast to whatever that branch needs, so the three slots
 * hold different types for each kind. Kinds 0 to 13 have their own cases, and any other value
 * falls into the default branch. Most branches pass their slots on to a single call. Kind 3
 * instead builds five tone variants of an emoji under a parent node, and kind 11 hands off to
 * finishExecution.
 */
package app.dispatch;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;

import P4.x4_2;
import P4.y4_2;

import R4.m4_2;

import android.content.Intent;
import android.util.Pair;
import android.view.View;

import app.emoji.data.SimpleEmojiNode;
import app.emoji.model.EmojiNode;

import androidx.fragment.app.b0_2;
import androidx.fragment.app.c0_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

public final class DispatchRunnable implements Runnable {
    /**
     * Each branch casts the slots itself, so they must hold the types that kind's branch expects,
     * or the cast throws ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final Object argument;
    public final Object extra;

    /**
     * Sets up kind 3: target is the parent node that receives the five variants, and extra is the
     * emoji text they are built from.
     */
    public DispatchRunnable(SimpleEmojiNode state, String beforeTime) {
        this.kind = 3;
        J2.a_2 variance = J2.a_2.h;
        this.target = state;
        this.argument = variance;
        this.extra = beforeTime;
    }

    /**
     * Handles kind 11. It waits on the future in argument for a reschedule flag, then, holding
     * ref.k, drops the tracker's entry and reports the outcome.
     */
    private void finishExecution() {
        b2.f_2 ref = (b2.f_2) this.target;
        Future<Boolean> future = (ListenableFuture) this.argument;
        b2.s_2 tracker = (b2.s_2) this.extra;
        ref.getClass();

        // Stays true when get() is interrupted or the future failed, so listeners are told to
        // reschedule in those cases.
        boolean outcome = true;
        try {
            outcome = future.get().booleanValue();
        } catch (InterruptedException | ExecutionException unused) {
        }

        // Lookup, removal and notification all happen under one lock, so the listeners run while
        // it is still held.
        synchronized (ref.k) {
            j2.j_2 info = m4_2.a(tracker.c);
            String key = info.a;
            // This is an identity check: the entry is removed only if the key still maps to this
            // exact tracker, so another tracker stored under the same key is left in place.
            if (ref.d(key) == tracker) {
                ref.b(key);
            }
            a2.r_2.d().a(b2.f_2.l, b2.f_2.class.getSimpleName() + " " + key + " executed; reschedule = " + outcome);
            for (b2.c_2 next : (ArrayList<b2.c_2>) ref.j) {
                next.b(info, outcome);
            }
        }
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                // Reaches a collector through dispatcher.c.a.K, takes a value from Q() and passes
                // it to R with code 1009 and a payload built from argument and extra. Case 4
                // follows the same path with code 1017.
                t_2 dispatcher = (t_2) this.target;
                int ignoredValue = s0.y_2.a;
                z0.u_2 eventListener = dispatcher.c;
                z0.x_2 player = eventListener.a;
                A0.l_2 collector = player.K;
                A0.a_2 eventTime = collector.Q();
                collector.R(eventTime, 1009, new A0.b_2(eventTime, (p0.r_2) this.argument, (z0.f_2) this.extra, 28));
                return;
            // Passes both fields of the target, plus the exception in extra, to J on the argument.
            case 1:
                ((E0.m_2) this.argument).J(((E0.l_2)this.target).a, ((E0.l_2)this.target).b, (Exception) this.extra);
                return;
            case 2:
                A0.t_2 source = (A0.t_2) this.target;
                ((I0.F_2) this.argument).p(source.c, (I0.z_2) source.w, (I0.v_2) this.extra);
                return;
            case 3:
                // On each pass the loop strips any tone the input already has, cuts off a trailing
                // joiner sequence, adds the tone for that index and then puts the cut part back,
                // giving one variant per tone.
                String[] variants = new String[5];
                int index = 0;
                for (int toneIndex = 0; toneIndex < 5; toneIndex++) {
                    String tone;
                    if (toneIndex == 0) {
                        tone = "\uD83C\uDFFB";
                    } else if (toneIndex == 1) {
                        tone = "\uD83C\uDFFC";
                    } else if (toneIndex == 2) {
                        tone = "\uD83C\uDFFD";
                    } else if (toneIndex == 3) {
                        tone = "\uD83C\uDFFE";
                    } else {
                        tone = toneIndex == 4 ? "\uD83C\uDFFF" : "";
                    }
                    String emoji = (String) this.extra;
                    // Because all five tones are removed first, an input that already carries a
                    // tone gives the same variants as its untoned form.
                    String stripped = emoji.replace("\uD83C\uDFFB", "").replace("\uD83C\uDFFC", "").replace("\uD83C\uDFFD", "").replace("\uD83C\uDFFE", "").replace("\uD83C\uDFFF", "");
                    // Trace for a stripped length of 5. If char 3 is 8205, the last two chars
                    // become the suffix and three remain. Otherwise, if char 2 is 8205, the last
                    // three become the suffix and two remain. Otherwise suffix stays null. A
                    // string of length 3 or less is never cut.
                    String suffix = null;
                    // A trailing zero-width-joiner sequence is kept after the inserted skin tone
                    if (stripped.length() <= 2 || stripped.charAt(stripped.length() - 2) != 8205) {
                        int strippedLength = stripped.length();
                        if (strippedLength > 3 && stripped.charAt(strippedLength - 3) == 8205) {
                            suffix = stripped.substring(strippedLength - 3);
                            stripped = stripped.substring(0, strippedLength - 3);
                        }
                    } else {
                        suffix = stripped.substring(stripped.length() - 2);
                        stripped = stripped.substring(0, stripped.length() - 2);
                    }
                    emoji = s0.c_2.i(stripped, tone);
                    if (suffix != null) {
                        emoji = s0.c_2.i(emoji, suffix);
                    }
                    variants[toneIndex] = emoji;
                }
                SimpleEmojiNode[] nodeArr = new SimpleEmojiNode[5];
                while (index < 5) {
                    nodeArr[index] = new SimpleEmojiNode(variants[index], new EmojiNode[0]);
                    index++;
                }
                EmojiNode parent = (SimpleEmojiNode) this.target;
                // Replaces the parent's child list with the five new nodes, and then points each
                // child's w back at the parent.
                parent.c = Arrays.asList(nodeArr);
                int childCount = nodeArr.length;
                for (int child = 0; child < childCount; child++) {
                    nodeArr[child].w = parent;
                }
                return;
            case 4:
                t_2 event = (t_2) this.target;
                int ignored = s0.y_2.a;
                z0.u_2 listener = event.c;
                listener.getClass();
                z0.x_2 key = listener.a;
                key.getClass();
                A0.l_2 binding = key.K;
                A0.a_2 payload = binding.Q();
                binding.R(payload, 1017, new A0.b_2(payload, (p0.r_2) this.argument, (z0.f_2) this.extra, 26));
                return;
            case 5:
                // If call.b.D() is true, the argument gets an IOException "Canceled" through g,
                // and extra is never passed to o.
                O9.k_2 call = (O9.k_2) ((j2.e_2) this.target).b;
                if (call.b.D()) {
                    ((O9.f_2) this.argument).g(call, new IOException("Canceled"));
                    return;
                }
                ((O9.f_2) this.argument).o(call, (O9.N_2) this.extra);
                return;
            case 6:
                // Reports the Throwable in extra through g, for the call held in the target's b
                // field.
                O9.k_2 call2 = (O9.k_2) ((j2.e_2) this.target).b;
                ((O9.f_2) this.argument).g(call2, (Throwable) this.extra);
                return;
            case 7:
                // Runs the producer on the current thread and attaches a Z5.z_2 wrapping task to
                // the result on executor. Any exception from call() goes straight to task.a.
                Callable producer = (Callable) this.target;
                Executor executor = (Executor) this.argument;
                b5.i_2 task = (b5.i_2) this.extra;
                try {
                    b5.p_2 result = (b5.p_2) producer.call();
                    result.e(executor, new Z5.z_2(task, 2));
                    return;
                } catch (Exception e) {
                    task.a(e);
                    return;
                }
            case 8:
                androidx.emoji2.text.k_2 call3 = (androidx.emoji2.text.k_2) this.target;
                y4_2 callback = (y4_2) this.argument;
                ThreadPoolExecutor executor2 = (ThreadPoolExecutor) this.extra;
                call3.getClass();
                try {
                    // A null result throws inside the try, so it reaches the catch like any other
                    // failure: the callback gets the error and executor2 is shut down.
                    H1.Q_2 result2 = x4_2.a(call3.a);
                    if (result2 == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    androidx.emoji2.text.n_2 item = (androidx.emoji2.text.n_2) ((androidx.emoji2.text.h_2)result2.b);
                    // executor2 is stored into item.f under item.d's lock before a is called on
                    // result2.b.
                    synchronized (item.d) {
                        item.f = executor2;
                    }
                    ((androidx.emoji2.text.h_2)result2.b).a(new androidx.emoji2.text.j_2(callback, executor2));
                    return;
                } catch (Throwable error) {
                    callback.a(error);
                    executor2.shutdown();
                    return;
                }
            case 9:
                List list = (List) this.target;
                b0_2 operation = (b0_2) this.argument;
                androidx.fragment.app.j_2 outerController = (androidx.fragment.app.j_2) this.extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "$awaitingContainerChanges");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(operation, "$operation");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(outerController, "this$0");
                // The operation is handled only while it still waits in the list. Removing it
                // first means a second run for the same operation does nothing.
                if (list.contains(operation)) {
                    list.remove(operation);
                    View view = operation.c.X;
                    int i = operation.a;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "view");
                    c0_2.b(view, i);
                    return;
                }
                return;
            case 10:
                androidx.fragment.app.j_2 effectsController = (androidx.fragment.app.j_2) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(effectsController, "this$0");
                androidx.fragment.app.f_2 animationInfo = (androidx.fragment.app.e_2) this.extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animationInfo, "$animationInfo");
                effectsController.a.endViewTransition((View) this.argument);
                animationInfo.d();
                return;
            case 11:
                finishExecution();
                return;
            case 12:
                z0.J controller = (z0.J) this.target;
                controller.getClass();
                ImmutableList metadataList = ((ImmutableList.Builder) this.argument).build();
                A0.l_2 track = controller.c;
                p0.T_2 handle = track.z;
                handle.getClass();
                A0.k_2 observer = track.w;
                observer.getClass();
                observer.c = ImmutableList.copyOf(metadataList);
                // With an empty list, f and g_2 keep their earlier values and only c is replaced.
                if (!metadataList.isEmpty()) {
                    observer.f = (I0.z_2) metadataList.get(0);
                    I0.z_2 listener2 = (I0.z_2) this.extra;
                    listener2.getClass();
                    observer.g_2 = listener2;
                }
                // e is computed only while it is null, so a later run with a new list does not
                // rebuild it.
                if (observer.e == null) {
                    observer.e = A0.k_2.k(handle, (ImmutableList) observer.c, (I0.z_2) observer.f, (p0.Z_2) observer.b);
                }
                observer.z(((z0.x_2) handle).U());
                return;
            case 13:
                // Unpacks the pair into an int and an I0.z_2, then passes them with the exception
                // to J on callback2.c's i field.
                Q2.b_2 callback2 = (Q2.b_2) this.target;
                Pair pair = (Pair) this.argument;
                ((A0.l_2) ((B5.m_2) callback2.c).i).J(((Integer) pair.first).intValue(), (I0.z_2) pair.second, (Exception) this.extra);
                return;
            default:
                Intent intent = (Intent) this.argument;
                b5.i_2 task2 = (b5.i_2) this.extra;
                z6.h_2 handler = (z6.h_2) this.target;
                handler.getClass();
                // The finally completes task2 with null even when handler.b throws, and that
                // exception still propagates out of run().
                try {
                    handler.b(intent);
                    return;
                } finally {
                    task2.b(null);
                }
        }
    }

    public DispatchRunnable(Object target, Object argument, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }
}
