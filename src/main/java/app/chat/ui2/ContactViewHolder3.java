/*
 * Specialises the contact row holder with a crown loaded at size 50 and a status badge driven by
 * the contact's online time. bindCrown passes the rank and crown ratio to CrownUtils.loadCrown.
 * updateStatus shows an online dot by gender, hides the badge, or shows a label with the elapsed
 * time since the contact was last seen.
 */
package app.chat.ui2;

import android.view.View;
import android.widget.TextView;

import com.jalriren.chat.dating.messenger.model.entity.Contact;

import app.media.CrownUtils;

import app.util2.TimeFormatter;

public final class ContactViewHolder3 extends ContactViewHolder2 {
    @Override
    public final void bindCrown(Contact contact) {
        kotlin.Pair crownLazy = CrownUtils.densityQualifier;
        int rank = contact.getRank();
        Float crownRatio = contact.getCrownRatio();
        CrownUtils.loadCrown(this.crownView, rank, 50, crownRatio);
    }

    /* 0 means online (dot by gender), -1 hides the status, otherwise the time since last seen. */
    @Override
    public final void updateStatus(Contact contact) {
        long onlineTime = contact.getOnlineTime();
        TextView textView = this.statusText;
        if (onlineTime == 0) {
            textView.setText("");
            byte gender = contact.getGender();
            // Genders other than 1 and 2 keep whatever background the view already had, because no
            // branch resets it.
            if (gender == 1) {
                textView.setBackgroundResource(2131231443);
            } else if (gender == 2) {
                textView.setBackgroundResource(2131231438);
            }
        } else {
            if (onlineTime == -1) {
                // 4 is View.INVISIBLE, so the badge keeps its space; the early return skips the
                // visibility reset at the end.
                textView.setVisibility(4);
                return;
            }
            // Example: a contact last seen 90000 ms ago gets TimeFormatter.formatElapsed(90000).
            textView.setText(TimeFormatter.formatElapsed(System.currentTimeMillis() - contact.getOnlineTime()));
            textView.setBackgroundResource(2131231441);
        }
        // 0 is View.VISIBLE, which undoes a hide left over from an earlier contact on a recycled
        // holder.
        textView.setVisibility(0);
    }

    public ContactViewHolder3(ContactAdapter contactAdapter, View view) {
        super(contactAdapter, view);
    }
}
