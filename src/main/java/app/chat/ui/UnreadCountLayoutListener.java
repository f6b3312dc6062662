package app.chat.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalriren.chat.dating.messenger.view.ChatActivity;

import app.chat.tasks2.FocusedMessageListState;

/**
 * Added by the focused-list step (DispatchTask kind 24) when the chat opens with unread messages
 * below the focus (state.focusIndex of them). Runs once, after the list has laid out at the first
 * unread row: it centres that row at halfHeight and shows the unread count, which
 * ChatActivity.markMessagesSeen then counts down as the rows are seen.
 */
public final class UnreadCountLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ChatActivity activity;
    public final int position;
    public final FocusedMessageListState state;
    public final int halfHeight;

    public UnreadCountLayoutListener(ChatActivity activity, int position, FocusedMessageListState state, int halfHeight) {
        this.activity = activity;
        this.position = position;
        this.state = state;
        this.halfHeight = halfHeight;
    }

    @Override
    public void onGlobalLayout() {
        RecyclerView list = activity.binding.messageList;
        list.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        LinearLayoutManager layoutManager = activity.layoutManager;
        if (layoutManager != null) {
            View row = layoutManager.findViewByPosition(position);
            if (row != null) {
                layoutManager.scrollToPositionWithOffset(position, halfHeight - row.getHeight() / 2);
            }
        }
        activity.setUnreadCount(state.focusIndex);
        activity.binding.unreadTextView.setText(String.valueOf(state.focusIndex));
    }
}
