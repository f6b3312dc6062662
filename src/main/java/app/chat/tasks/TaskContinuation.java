/*
 * Packs six small callbacks into one Function1 class, and the kind field picks which body invoke
 * runs. The constructor captures a receiver and an argument, and each body casts them to its own
 * types. Kind 0 passes a Deferred's outcome into a ProfileFragment's future. Kinds 1 and 3 launch
 * coroutines with a Firebase installation id. Kind 2 removes a Runnable from a handler, kind 4
 * turns image labels into a continuation result and may write a lock time, and any other kind
 * marks a LottieHolder as failed under the CacheStore lock.
 */
package app.chat.tasks;

import animation.LottieHolder;

import kotlin.ResultKt;

import app.util2.PrefsHolder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.SharedPreferences;
import android.provider.Settings;

import androidx.lifecycle.ViewModelKt;

import app.work.ContactUpdate2;

import app.chat.messages.MessagingRequestLauncher;

import app.chat.handler.HandlerDispatcher;

import app.chat.tasks2.ChatMainViewModel;
import app.chat.tasks2.DeviceInfoReporter;
import app.chat.tasks2.ScopedViewModel;

import kotlin.coroutines.Continuation;

import advertising.IdLookup;

import com.jalriren.chat.dating.messenger.model.FirebaseService;

import futures.ContactUpdate;
import futures.ProfileFragment;

import app.label.ImageLabel;

import app.errors.ApiError;

import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Deferred;

import kotlin.Unit;

import storage.CacheStore;

public final class TaskContinuation extends Lambda implements Function1 {
    // selects which of the shared lambda bodies runs
    public final int kind;
    /**
     * Main captured object, cast per kind: a ProfileFragment, a FirebaseService, a
     * HandlerDispatcher, a ChatMainViewModel, an Integer that may be null, or a CacheStore.
     */
    public final Object receiver;
    /**
     * Second captured object, also cast per kind: the Deferred, the String passed to the launcher,
     * the Runnable to remove, the task for the reporter, the Continuation to resume, or the
     * LottieHolder.
     */
    public final Object argument;

    /**
     * Parameters come in the order receiver, kind, argument, unlike the field order; swapping the
     * two objects makes the casts in invoke throw ClassCastException.
     */
    public TaskContinuation(Object obj, int i, Object obj2) {
        super(1);
        this.kind = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        // The type of obj depends on kind: a Throwable or null for 0 and 2, a String for 1 and 3,
        // a List for 4, and an IOException for any other value.
        switch (this.kind) {
            // Completion handler for the Deferred held in argument: obj is null on success and
            // holds the cause otherwise, and the outcome goes into the fragment's future.
            case 0:
                Throwable th = (Throwable) obj;
                ProfileFragment profileFragment = (ProfileFragment) this.receiver;
                if (th != null) {
                    // Cancellation cancels the future, with interrupt, instead of recording it as
                    // an exception.
                    if (th instanceof CancellationException) {
                        profileFragment.attempted = true;
                        ContactUpdate contactUpdate = profileFragment.future;
                        // The fragment's three references are cleared only when the future
                        // accepted the new state; if it was already complete, they stay set.
                        if (contactUpdate != null && contactUpdate.delegate.cancel(true)) {
                            profileFragment.owner = null;
                            profileFragment.future = null;
                            profileFragment.cancelListener = null;
                        }
                    } else {
                        profileFragment.attempted = true;
                        ContactUpdate contactUpdate2 = profileFragment.future;
                        if (contactUpdate2 != null && contactUpdate2.delegate.setException(th)) {
                            profileFragment.owner = null;
                            profileFragment.future = null;
                            profileFragment.cancelListener = null;
                        }
                    }
                } else {
                    // getCompleted is valid only on a completed Deferred, which a null cause here
                    // implies.
                    Object value = ((Deferred) this.argument).getCompleted();
                    profileFragment.attempted = true;
                    ContactUpdate contactUpdate3 = profileFragment.future;
                    if (contactUpdate3 != null && contactUpdate3.delegate.set(value)) {
                        profileFragment.owner = null;
                        profileFragment.future = null;
                        profileFragment.cancelListener = null;
                    }
                }
                return Unit.INSTANCE;
            case 1:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "firebaseInstallationId");
                FirebaseService firebaseService = (FirebaseService) this.receiver;
                Intrinsics.checkNotNullParameter(firebaseService, "context");
                // A missing android_id becomes the literal string "null", so this value is never
                // null.
                String string = Settings.Secure.getString(firebaseService.getContentResolver(), "android_id");
                if (string == null) {
                    string = "null";
                }
                String str2 = "null";
                // Advertising-id lookup failures are printed and swallowed; str2 then stays "null"
                // and the request is still launched.
                try {
                    String str3 = IdLookup.fetch(firebaseService).id;
                    if (str3 == null) {
                        str3 = "null";
                    }
                    str2 = str3;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The launcher gets android_id, the captured string, the advertising id and the
                // installation id, in that order.
                MessagingRequestLauncher launcher = new MessagingRequestLauncher(string, (String) this.argument, str2, str);
                // Launched on the service's own scope; invoke returns without waiting for the
                // request.
                BuildersKt.launch(firebaseService.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> launcher.launch(continuation));
                return Unit.INSTANCE;
            case 2:
                Throwable th2 = (Throwable) obj;
                ((HandlerDispatcher) this.receiver).handler.removeCallbacks((Runnable) this.argument);
                return Unit.INSTANCE;
            case 3:
                String str4 = (String) obj;
                Intrinsics.checkNotNullParameter(str4, "firebaseInstallationId");
                ScopedViewModel scopedViewModel = (ChatMainViewModel) this.receiver;
                // Runs a DeviceInfoReporter for the captured task and the installation id in the
                // view model scope, with the model's coroutineContext added.
                BuildersKt.launch(ViewModelKt.getViewModelScope(scopedViewModel), scopedViewModel.coroutineContext, CoroutineStart.DEFAULT, (scope, continuation) -> new DeviceInfoReporter((tasks.Task) this.argument, str4).run(continuation));
                return Unit.INSTANCE;
            case 4:
                // Only the first label in the list decides the result; an empty list resumes the
                // continuation with null.
                Iterator it = ((List) obj).iterator();
                boolean hasNext = it.hasNext();
                Continuation continuation = (Continuation) this.argument;
                if (!hasNext) {
                    continuation.resumeWith(null);
                    return Unit.INSTANCE;
                }
                ImageLabel label = (ImageLabel) it.next();
                Integer num = (Integer) this.receiver;
                // With a non-null receiver, categories 1, 3 and 4 all fail with an ApiError that
                // carries that Integer and an empty argument array; any other category resumes
                // with null.
                if (num != null) {
                    int category = label.index;
                    if (category != 1) {
                        if (category != 3) {
                            if (category != 4) {
                                continuation.resumeWith(null);
                            } else {
                                int intValue = num.intValue();
                                Object[] copyOf = Arrays.copyOf(new Object[0], 0);
                                continuation.resumeWith(ResultKt.createFailure(new ApiError(intValue, null, copyOf)));
                            }
                        } else {
                            int intValue2 = num.intValue();
                            Object[] copyOf2 = Arrays.copyOf(new Object[0], 0);
                            continuation.resumeWith(ResultKt.createFailure(new ApiError(intValue2, null, copyOf2)));
                        }
                    } else {
                        int intValue3 = num.intValue();
                        Object[] copyOf3 = Arrays.copyOf(new Object[0], 0);
                        continuation.resumeWith(ResultKt.createFailure(new ApiError(intValue3, null, copyOf3)));
                    }
                } else {
                    // With no receiver, categories 1 and 3 store a lock time two minutes ahead
                    // (now + 120000 ms) and category 4 one minute ahead (now + 60000 ms) under
                    // "nsfwLockTime", then fail with a fixed ApiError. For example, at now =
                    // 1000000 category 1 stores 1120000.
                    int category = label.index;
                    if (category == 1) {
                        long currentTimeMillis = System.currentTimeMillis() + 120000;
                        SharedPreferences sharedPreferences = PrefsHolder.prefs;
                        // PrefsHolder.prefs must be set before this runs; otherwise an
                        // uninitialized-property exception is thrown and the continuation is never
                        // resumed.
                        if (sharedPreferences == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("prefs");
                            throw null;
                        }
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putLong("nsfwLockTime", currentTimeMillis);
                        // apply writes to disk asynchronously, so the stored time may be persisted
                        // only after the continuation resumes.
                        edit.apply();
                        continuation.resumeWith(ResultKt.createFailure(new ApiError(2131951889, null, Arrays.copyOf(new Object[]{2}, 1))));
                    } else if (category == 3) {
                        long currentTimeMillis2 = System.currentTimeMillis() + 120000;
                        SharedPreferences sharedPreferences2 = PrefsHolder.prefs;
                        if (sharedPreferences2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("prefs");
                            throw null;
                        }
                        SharedPreferences.Editor edit2 = sharedPreferences2.edit();
                        edit2.putLong("nsfwLockTime", currentTimeMillis2);
                        edit2.apply();
                        continuation.resumeWith(ResultKt.createFailure(new ApiError(2131951890, null, Arrays.copyOf(new Object[]{2}, 1))));
                    } else if (category != 4) {
                        continuation.resumeWith(null);
                    } else {
                        long currentTimeMillis3 = System.currentTimeMillis() + 60000;
                        SharedPreferences sharedPreferences3 = PrefsHolder.prefs;
                        if (sharedPreferences3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("prefs");
                            throw null;
                        }
                        SharedPreferences.Editor edit3 = sharedPreferences3.edit();
                        edit3.putLong("nsfwLockTime", currentTimeMillis3);
                        edit3.apply();
                        // Category 4 passes 1 in its argument array, where categories 1 and 3 pass
                        // 2.
                        continuation.resumeWith(ResultKt.createFailure(new ApiError(2131951891, null, Arrays.copyOf(new Object[]{1}, 1))));
                    }
                }
                return Unit.INSTANCE;
            default:
                // Any kind above 4 lands here, and obj must be a non-null IOException.
                Intrinsics.checkNotNullParameter((IOException) obj, "it");
                CacheStore cacheStore = (CacheStore) this.receiver;
                LottieHolder lottieHolder = (LottieHolder) this.argument;
                // markError runs while holding the CacheStore's monitor, which serializes it with
                // other code that locks the same store.
                synchronized (cacheStore) {
                    lottieHolder.markError();
                }
                return Unit.INSTANCE;
        }
    }
}
