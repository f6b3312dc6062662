/*
 * Touch listener placed on the RecyclerView during a reply swipe. Every event rewrites the
 * callback's swipeCancelled flag, which is true only on up or cancel. On release with the row at
 * least 100dp out, it looks up the message at the holder's adapter position and opens a reply to
 * it. It always returns false, so RecyclerView and ItemTouchHelper still receive every event.
 */
package app.chat.recording;

import androidx.recyclerview.widget.RecyclerView;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import app.chat.ui.ChatActionLambda;

import com.jalriren.chat.dating.messenger.model.entity.Message;
import com.jalriren.chat.dating.messenger.view.ChatActivity;

public final class SwipeReplyTouchListener implements View.OnTouchListener {

    public final SwipeReplyCallback swipeCallback;
    public final RecyclerView.ViewHolder viewHolder;

    public SwipeReplyTouchListener(@NonNull SwipeReplyCallback callback, RecyclerView.ViewHolder viewHolder) {
        this.swipeCallback = callback;
        this.viewHolder = viewHolder;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {

        swipeCallback.swipeCancelled = (motionEvent.getAction() == MotionEvent.ACTION_UP
                || motionEvent.getAction() == MotionEvent.ACTION_CANCEL);

        if (swipeCallback.swipeCancelled && Math.abs(swipeCallback.contentView.getTranslationX()) >= swipeCallback.dpToPx(100)) {
            int position = viewHolder.getAdapterPosition();
            // reply to the swiped message
            ChatActivity chatActivity = swipeCallback.chatHost.activity;
            androidx.recyclerview.widget.ListAdapter messageAdapter = chatActivity.getMessageAdapter();
            // NO_POSITION means the holder no longer maps to an adapter item, so no reply is made.
            Message message = position == RecyclerView.NO_POSITION ? null : (Message) messageAdapter.getCurrentList().get(position);
            if (message != null) {
                // Clears any message being edited, shows the reply preview with action 11, then
                // stores the message as the reply target.
                chatActivity.getViewModel().editingMessage = null;
                chatActivity.showReplyPreview(message, new ChatActionLambda(chatActivity, 11));
                chatActivity.getViewModel().replyMessage = message;
            }
        }
        return false;
    }
}
