/*
 * Message holder built on the audio holder, with binding and clicks delegated to a t0_2 presenter.
 * The constructor wires the presenter to this holder and its content view. Clicks go to the
 * presenter first and reach the superclass only when it does not consume them. bind runs the base
 * binding and then the presenter.
 */
package app.chat.ui2;

import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.t0_2;
import com.jalriren.chat.dating.messenger.model.entity.Message;

public final class LinkMessageHolder extends AudioMessageViewHolder implements MessageCallback {
    public final MessageCallback presenter;

    public final MessageAdapter host;

    // Kotlin callers leave out the trailing arguments: s defaults to false (bit 2 of i).
    public LinkMessageHolder(MessageAdapter listener, View itemView, boolean s) {
        this(listener, itemView, s, 0);
    }

    public LinkMessageHolder(MessageAdapter listener, View itemView) {
        this(listener, itemView, false, 2);
    }

    public LinkMessageHolder(MessageAdapter listener, View itemView, boolean s, int i) {
        // With i = 2, as the two-argument constructor passes, s is forced to false; i = 0 keeps
        // the caller's s.
        super(listener, itemView, (i & 2) != 0 ? false : s);
        MessageCallback presenter = new t0_2(listener,itemView);
        this.host = listener;
        this.presenter = presenter;

        ((t0_2) presenter).g(this);

        ((t0_2) presenter).f(contentView, this);

        ((ImageView) ((t0_2) (presenter)).b).setVisibility(View.GONE);
        ((ImageView) ((t0_2) (presenter)).c).setVisibility(View.GONE);
    }

    @Override
    public final void bindMessage(Message message) {
        presenter.bindMessage(message);
    }

    @Override
    public final boolean handleClick(View view, Message message) {
        return presenter.handleClick(view, message);
    }

    @Override
    public final boolean onLongClick(View v) { return false; }

    @Override
    public final void onClick(View v) {
        try {
            // A null item ends the click silently. When the presenter returns false, the audio
            // holder's own click handling runs. Exceptions are printed and swallowed.
            Message o = (Message) host.getItem(getAdapterPosition());
            if (o != null)
                if (presenter.handleClick(v, o)){ }
                else super.onClick(v);
        } catch (Exception e) { e.printStackTrace(); }
    }

    @Override
    public final void bind(Message m, boolean bounceAnim){
        // The presenter binds after the audio holder, so its changes win where both touch a view.
        super.bind(m,bounceAnim);
        presenter.bindMessage(m);
    }
}
