/*
 * Handles a button click on a chat dialog and chooses its action by kind, which also fixes the
 * payload's type. Kind 0 reads a LoadingResourceState and, only when it is active, runs a checked
 * action on the contact held by the activity's view model. Kind 1 runs a send-photo callback and
 * then writes false under "showSafePhotoMessage" in the shared preferences. Any other kind,
 * including the 2 set by the Message constructor, launches a SendMessageCoroutine for that message
 * and returns without waiting for it.
 */
package app.chat.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.jalriren.chat.dating.messenger.App;
import com.jalriren.chat.dating.messenger.model.entity.Message;
import com.jalriren.chat.dating.messenger.view.ChatActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import app.util2.PrefsHolder;
import app.chat.tasks2.ChatViewModel;
import app.chat.tasks2.LoadingResourceState;
import app.chat.tasks2.SendMessageCoroutine;

public final class ChatDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the onClick branch. The payload must be a LoadingResourceState for 0, a Function0
     * for 1 and a Message for anything else, or the cast in onClick fails with ClassCastException.
     */
    public final int kind;
    public final ChatActivity activity;
    public final Object payload;

    /**
     * Fixes kind to 2, which onClick handles in its default branch, so a Message payload always
     * takes the send path.
     */
    public ChatDialogClickListener(ChatActivity chatActivity, Message message) {
        this.kind = 2;
        this.activity = chatActivity;
        this.payload = message;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ChatActivity chatActivity = this.activity;
        Object obj = this.payload;
        switch (this.kind) {
            case 0:
                int versionCode = ChatActivity.VERSION_CODE;
                LoadingResourceState loadingResourceState = (LoadingResourceState) obj;
                Intrinsics.checkNotNullParameter(loadingResourceState, "$action");
                ChatActivity chatActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(chatActivity2, "this$0");
                // An inactive state makes this click do nothing.
                if (loadingResourceState.active) {
                    // The contact list holds exactly one entry, the view model's current contact;
                    // the other arguments are passed as they stand.
                    BaseContactActivity.handleCheckedAction(chatActivity2, chatActivity2.getViewModel(), CollectionsKt.listOf(chatActivity2.getViewModel().contact), 2131362082, false, UnitProvider.SECOND_NO_OP, 48);
                    break;
                }
                break;
            case 1:
                int versionCode2 = ChatActivity.VERSION_CODE;
                Function0 sendPhoto = (Function0) obj;
                Intrinsics.checkNotNullParameter(sendPhoto, "$sendPhoto");
                Intrinsics.checkNotNullParameter(chatActivity, "this$0");
                // The callback runs before the preference write, so if it throws, the flag keeps
                // its old value.
                sendPhoto.invoke();
                chatActivity.getViewModel().getClass();
                SharedPreferences preferences = PrefsHolder.prefs;
                // PrefsHolder.prefs must be set before any click; while it is still null, this
                // throws UninitializedPropertyAccessException instead of writing.
                if (preferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("showSafePhotoMessage", false);
                // apply commits asynchronously, so the click is not held up by disk I/O.
                editor.apply();
                break;
            default:
                int versionCode3 = ChatActivity.VERSION_CODE;
                Intrinsics.checkNotNullParameter(chatActivity, "this$0");
                Message message = (Message) obj;
                Intrinsics.checkNotNullParameter(message, "$message");
                ChatViewModel viewModel = chatActivity.getViewModel();
                CoroutineScope scope = App.appScope;
                SendMessageCoroutine block = new SendMessageCoroutine(viewModel, message, true);
                // The coroutine runs in the application-wide scope combined with the view model's
                // coroutine context, and onClick returns as soon as it is launched.
                BuildersKt.launch(scope, viewModel.coroutineContext, CoroutineStart.DEFAULT, (s, continuation) -> block.invoke(continuation));
                break;
        }
    }

    /**
     * General form used for kinds 0 and 1; it takes the payload first and the activity second.
     */
    public ChatDialogClickListener(Object obj, ChatActivity chatActivity, int kind) {
        this.kind = kind;
        this.payload = obj;
        this.activity = chatActivity;
    }
}
