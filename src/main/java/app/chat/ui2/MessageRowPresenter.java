package app.chat.ui2;

import android.view.View;
import android.widget.ImageView;

import com.jalriren.chat.dating.messenger.R;
import com.jalriren.chat.dating.messenger.model.entity.Message;

/**
 * Shared part of the chat rows of view types 102-112 (user, generic, thumb, link, image and sticker
 * rows): it registers the row holder, routes clicks and long presses of the row's content view to
 * it, and owns the row's three optional action icons (b, c, w), which the holders hide.
 * No action icon is shown by any holder, so no click is consumed here: handleClick leaves every
 * click to the holder.
 */
public final class MessageRowPresenter implements MessageCallback {
    public final MessageAdapter adapter;
    public final View itemView;
    public final ImageView b;
    public final ImageView c;
    public final ImageView w;
    public MessageCallback owner;

    public MessageRowPresenter(MessageAdapter adapter, View itemView) {
        this.adapter = adapter;
        this.itemView = itemView;
        this.b = icon(itemView, R.id.row_action_first);
        this.c = icon(itemView, R.id.row_action_second);
        this.w = icon(itemView, R.id.row_action_third);
    }

    // A row layout without the icon gets a detached one, so hiding it is always safe.
    private static ImageView icon(View itemView, int id) {
        ImageView view = itemView.findViewById(id);
        return view != null ? view : new ImageView(itemView.getContext());
    }

    /** Registers the holder that binds and handles this row. */
    public void g(MessageCallback owner) {
        this.owner = owner;
    }

    /** Clicks and long presses on the content view go to the holder, as on the row itself. */
    public void f(View contentView, MessageCallback owner) {
        this.owner = owner;
        if (owner instanceof View.OnClickListener) {
            contentView.setOnClickListener((View.OnClickListener) owner);
        }
        if (owner instanceof View.OnLongClickListener) {
            contentView.setOnLongClickListener((View.OnLongClickListener) owner);
        }
    }

    /** The action icons stay as the holder set them; a rebound row shows them hidden again. */
    @Override
    public void bindMessage(Message message) {
        b.setVisibility(View.GONE);
        c.setVisibility(View.GONE);
        w.setVisibility(View.GONE);
    }

    @Override
    public boolean handleClick(View view, Message message) {
        return false;
    }
}
