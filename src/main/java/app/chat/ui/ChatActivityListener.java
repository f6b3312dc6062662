/*
 * Routes a chat screen's gestures to its view model and to background work. A swipe-to-refresh
 * asks the view model to refresh, and picking the retry menu item launches a reconnect task tied
 * to the activity's lifecycle.
 */
package app.chat.ui;

import android.view.MenuItem;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import databinding.ActivityChatBinding;
import app.chat.tasks2.ChatViewModel;

import com.jalriren.chat.dating.messenger.R;
import com.jalriren.chat.dating.messenger.model.entity.Message;
import com.jalriren.chat.dating.messenger.view.ChatActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * onRefresh is the only override here; onMenuItemClick is a plain public method, so it runs only
 * when something calls it directly.
 */
public final class ChatActivityListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ChatActivity activity;

    public ChatActivityListener(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    /**
     * When z is true, this requires the activity's binding to be set and throws if it is not; when
     * z is false it does nothing.
     */
    public void a(boolean z) {
        int i10 = ChatActivity.VERSION_CODE;
        ChatActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (z) {
            ActivityChatBinding chatBinding = activity.binding;
            if (chatBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            chatBinding.headerView.getClass();
        }
    }

    @Override
    public void onRefresh() {
        ChatActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        int i10 = ChatActivity.VERSION_CODE;
        ChatViewModel.refresh(activity.getViewModel(), null, 3);
    }

    public void onMenuItemClick(MenuItem menuItem) {
        int i10 = ChatActivity.VERSION_CODE;
        ChatActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Any other item id is ignored.
        if (menuItem.getItemId() == R.id.action_retry) {
            new Message();
            // Runs ChatReconnectTask in the activity's lifecycleScope, so the coroutine is
            // cancelled when the activity is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ChatReconnectTask(activity).run(continuation));
        }
    }
}
