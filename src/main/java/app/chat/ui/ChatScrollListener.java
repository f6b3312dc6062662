/*
 * Drives the chat list's scroll-dependent controls and delivery marking, in two modes chosen by
 * type. Type 0 runs on every scroll: it shows the divider while the list can still scroll up and
 * the scroll-down button while it can still scroll down. It also manages the jump-to-bottom button
 * and badge against the last visible row, and passes that row's position to markDeliveredUpTo. Any
 * other type acts once: its first callback removes it from the list, attaches the activity's
 * scrollListener in its place, and marks up to the last adapter item. The activity's binding,
 * layoutManager and messageAdapter must be initialised before scrolling starts.
 */
package app.chat.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalriren.chat.dating.messenger.view.ChatActivity;

import databinding.ActivityChatBinding;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;


public final class ChatScrollListener extends RecyclerView.OnScrollListener {
    public final int type;
    /**
     * The chat screen whose binding, layout manager and adapter are read on every callback.
     */
    public final ChatActivity activity;

    public ChatScrollListener(ChatActivity chatActivity, int type) {
        this.type = type;
        this.activity = chatActivity;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (type) {
            case 0: {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                // Direction -1 asks about content above, so this is false only when the list sits
                // at its very top.
                boolean canScrollUp = recyclerView.canScrollVertically(-1);
                ChatActivity chatActivity = activity;
                if (canScrollUp) {
                    ActivityChatBinding binding = chatActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.dividerView.setVisibility(View.VISIBLE);
                } else {
                    ActivityChatBinding binding = chatActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.dividerView.setVisibility(View.INVISIBLE);
                }
                // Direction 1 asks about content below; the scroll-down button is hidden once
                // nothing lies below the viewport.
                if (recyclerView.canScrollVertically(1)) {
                    ActivityChatBinding binding = chatActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.scrollDownButton.setVisibility(View.VISIBLE);
                } else {
                    ActivityChatBinding binding = chatActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.scrollDownButton.setVisibility(View.INVISIBLE);
                }
                LinearLayoutManager layoutManager = chatActivity.layoutManager;
                if (layoutManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
                    throw null;
                }
                // Adapter position of the last row at least partly on screen, or
                // RecyclerView.NO_POSITION (-1) when no row is laid out.
                int lastVisible = layoutManager.findLastVisibleItemPosition();
                ActivityChatBinding binding = chatActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Hide the jump-to-bottom button once the last message is reached
                if (binding.jumpToBottomButton.getVisibility() == View.VISIBLE) {
                    RecyclerView.Adapter adapter = chatActivity.messageAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("messageAdapter");
                        throw null;
                    }
                    // Example: with 20 messages and last visible position 19, 19 >= 19 holds, so
                    // the button and badge are hidden, delivery is marked up to 19, and the method
                    // returns early, skipping the show check below.
                    if (lastVisible >= adapter.getItemCount() - 1) {
                        ActivityChatBinding buttonBinding = chatActivity.binding;
                        if (buttonBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        buttonBinding.jumpToBottomButton.setVisibility(View.INVISIBLE);
                        ActivityChatBinding badgeBinding = chatActivity.binding;
                        if (badgeBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        badgeBinding.jumpToBottomBadge.setVisibility(View.INVISIBLE);
                        chatActivity.markDeliveredUpTo(lastVisible);
                        return;
                    }
                }
                ActivityChatBinding currentBinding = chatActivity.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Only a hidden button can be re-shown: with 20 messages and last visible 15, 15 <
                // 19 makes it visible; at 19 it stays hidden.
                if (currentBinding.jumpToBottomButton.getVisibility() != View.VISIBLE) {
                    RecyclerView.Adapter adapter = chatActivity.messageAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("messageAdapter");
                        throw null;
                    }
                    if (lastVisible < adapter.getItemCount() - 1) {
                        ActivityChatBinding buttonBinding = chatActivity.binding;
                        if (buttonBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        buttonBinding.jumpToBottomButton.setVisibility(View.VISIBLE);
                    }
                }
                // Both exits report the last visible position, so in this mode delivery is marked
                // on every scroll, with -1 if nothing is visible.
                chatActivity.markDeliveredUpTo(lastVisible);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                ChatActivity chatActivity = activity;
                ActivityChatBinding binding = chatActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Swap this one-shot listener for the regular scroll listener
                binding.messageList.removeOnScrollListener(this);
                ActivityChatBinding listBinding = chatActivity.binding;
                if (listBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // From here on the activity's scrollListener handles scrolling; this instance
                // receives no more callbacks once removed.
                listBinding.messageList.addOnScrollListener(chatActivity.scrollListener);
                RecyclerView.Adapter adapter = chatActivity.messageAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("messageAdapter");
                    throw null;
                }
                // Marks every loaded message, not just the visible ones; with an empty adapter the
                // position passed is -1.
                chatActivity.markDeliveredUpTo(adapter.getItemCount() - 1);
                return;
            }
        }
    }
}
