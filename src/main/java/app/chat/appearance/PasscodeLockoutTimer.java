/*
 * Counts down a passcode lockout for the host passcode pad in one-second ticks. On each tick it
 * stores the remaining time in the host's lockoutMillis and shows it as whole seconds in the
 * countdown label. When the countdown ends it shows the keypad again, hides the lock message and
 * the countdown, clears the host's isLocked flag, and writes that flag and the wrong-code count to
 * shared preferences.
 */
package app.chat.appearance;

import app.util2.PrefsHolder;
import app.passcode.PasscodePadBinding;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;

import java.util.Arrays;

public final class PasscodeLockoutTimer extends CountDownTimer {
    public final PasscodeDialogFragment2 host;
    public final Context context;

    public PasscodeLockoutTimer(PasscodeDialogFragment2 passcodeDialogFragment2, Context context, long millis) {
        // The caller gives the total length in milliseconds. The tick interval is fixed at 1000
        // ms.
        super(millis, 1000L);
        this.host = passcodeDialogFragment2;
        this.context = context;
    }

    @Override
    public final void onFinish() {
        PasscodeDialogFragment2 passcodeDialogFragment2 = this.host;
        PasscodePadBinding binding = passcodeDialogFragment2.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Visibility 0 shows the keypad again. The value 4 used below hides a view but keeps its
        // layout space.
        binding.keypad.setVisibility(0);
        PasscodePadBinding binding2 = passcodeDialogFragment2.binding;
        if (binding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.lockMessage.setVisibility(4);
        PasscodePadBinding binding3 = passcodeDialogFragment2.binding;
        if (binding3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding3.countdownText.setVisibility(4);
        // The flag is cleared before it is read back, so passcodeIsWaiting is saved as the cleared
        // value. wrongCodeCount is saved unchanged, so the lockout ending does not reset the
        // count.
        passcodeDialogFragment2.isLocked.set(false);
        boolean waiting = passcodeDialogFragment2.isLocked.get();
        int wrongCount = passcodeDialogFragment2.wrongCodeCount;
        // PrefsHolder.prefs must be initialised before the timer finishes, or onFinish throws.
        SharedPreferences sharedPreferences = PrefsHolder.prefs;
        if (sharedPreferences == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        SharedPreferences.Editor editorEdit = sharedPreferences.edit();
        editorEdit.putBoolean("passcodeIsWaiting", waiting);
        editorEdit.putInt("passcodeWrongCodeCount", wrongCount);
        // apply queues the write asynchronously, so the main thread does not wait for the disk.
        editorEdit.apply();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        PasscodeDialogFragment2 passcodeDialogFragment2 = this.host;
        // The remaining time is stored on the host first, so other code reading lockoutMillis sees
        // the value from the latest tick.
        passcodeDialogFragment2.lockoutMillis.set(millisUntilFinished);
        PasscodePadBinding binding = passcodeDialogFragment2.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Context context = this.context;
        String string = context.getString(2131952226);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // Integer division truncates the seconds: 4999 ms remaining is shown as 4. The string
        // resource must take one argument that fits a Long.
        String str = String.format(string, Arrays.copyOf(new Object[]{Long.valueOf(passcodeDialogFragment2.lockoutMillis.get() / 1000)}, 1));
        binding.countdownText.setText(str);
    }
}
