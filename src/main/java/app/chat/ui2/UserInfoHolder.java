/*
 * Binds the crown and online-status views of an online user row. The crown is loaded from the
 * user's rank and crown ratio at a fixed size argument of 50. The status text and background
 * depend on onlineTime, as the branches of updateOnlineStatus show.
 */
package app.chat.ui2;

import kotlin.Pair;

import app.media.CrownUtils;
import app.util2.TimeFormatter;

import android.view.View;

import com.jalriren.chat.dating.messenger.model.entity.User;

public class UserInfoHolder extends OnlineUserViewHolder {
    @Override
    public final void updateCrown(final User user) {
        Pair ratioHolder = CrownUtils.densityQualifier;
        CrownUtils.loadCrown(crownView, user.getRank(), 50, user.getCrownRatio());
    }

    @Override
    public final void updateOnlineStatus(final User user) {
        // An onlineTime of 0 clears the text and picks a background by gender 1 or 2. Any other
        // gender keeps the background a recycled view already had.
        if (user.getOnlineTime() == 0) {
            statusView.setText("");
            switch (user.getGender()) {
                case 1:
                    statusView.setBackgroundResource(2131231443);
                    break;
                case 2:
                    statusView.setBackgroundResource(2131231438);
                    break;
            }
        } else if (user.getOnlineTime() == -1L) {
            // -1 hides the status and returns before the VISIBLE call below.
            statusView.setVisibility(View.INVISIBLE);
            return;
        }
        else {
            // Any other value is a timestamp: if now minus onlineTime is 90000 ms, formatElapsed
            // receives 90000.
            statusView.setText(TimeFormatter.formatElapsed(System.currentTimeMillis() - user.getOnlineTime()));
            statusView.setBackgroundResource(2131231441);
        }
        statusView.setVisibility(View.VISIBLE);
    }

    public UserInfoHolder(OnlineListAdapter listener, View itemView) {
        super(listener, itemView);
    }
}
