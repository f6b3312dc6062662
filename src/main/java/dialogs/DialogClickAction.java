package dialogs;

import android.content.Context;
import android.content.DialogInterface;

import androidx.preference.PreferenceManager;

import app.chat.tasks2.SessionAction;
import app.chat.ui.ProfileResourceObserver;
import app.util2.LiveDataBinder;

import com.jalriren.chat.dating.messenger.view.MainActivity;
import com.jalriren.chat.dating.messenger.view.ProfileOwnerActivity;

/**
 * Positive-button action of a confirmation dialog; index picks what is confirmed and fixes the
 * type the context must have: 2 leaves the chat session (MainActivity), 3 logs out
 * (ProfileOwnerActivity), 4 turns the passcode lock off.
 */
public final class DialogClickAction implements DialogInterface.OnClickListener {
    public final int index;
    public final Context context;

    public DialogClickAction(int index, Context context) {
        this.index = index;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.index) {
            case 2:
                ((MainActivity) this.context).saveAskForExit(null);
                return;
            case 3: {
                ProfileOwnerActivity activity = (ProfileOwnerActivity) this.context;
                // The session is reset; on success the observer closes the task and opens login.
                LiveDataBinder.observe(activity.getViewModel().loadWith(SessionAction.RESET_SESSION), activity,
                        new ProfileResourceObserver(activity, 0));
                return;
            }
            case 4:
                PreferenceManager.getDefaultSharedPreferences(this.context).edit()
                        .putBoolean("pref_passcode_enable", false).apply();
                return;
            default:
                throw new IllegalArgumentException("DialogClickAction index " + this.index);
        }
    }
}
