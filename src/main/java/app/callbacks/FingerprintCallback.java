package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import app.chat.appearance.PasscodeDialogFragment2;
import app.media.MediaUtils;
import app.util2.PrefsHolder;

import auth.FingerprintAuthBase;

/**
 * Fingerprint outcome for the PIN lock dialog: a match unlocks like the right PIN (the stored
 * lockout is cleared and the dialog closes), a wrong finger vibrates, and a failed sensor hides the
 * fingerprint icon so only the PIN is left. kind only tells the call sites apart.
 */
public final class FingerprintCallback implements FingerprintAuthBase.Callback {
    public final PasscodeDialogFragment2 dialog;
    public final Context context;
    public final int kind;
    public final boolean flag;

    public FingerprintCallback(PasscodeDialogFragment2 dialog, Context context, int kind, boolean flag) {
        this.dialog = dialog;
        this.context = context;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void onSucceeded() {
        SharedPreferences.Editor editor = PrefsHolder.prefs.edit();
        editor.putBoolean("passcodeIsWaiting", false);
        editor.putInt("passcodeWrongCodeCount", 0);
        editor.apply();
        this.dialog.dismiss();
    }

    @Override
    public void onNotMatch(int attemptsLeft) {
        MediaUtils.vibrate(200L, this.context);
    }

    @Override
    public void onFailed(boolean deviceLocked) {
        this.dialog.binding.fingerprintIcon.setVisibility(View.GONE);
    }
}
