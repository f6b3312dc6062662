package app.chat.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.jalriren.chat.dating.messenger.App;
import com.jalriren.chat.dating.messenger.model.entity.Message;
import com.jalriren.chat.dating.messenger.view.ChatActivity;

import checks.Checks;
import collections.Lists;
import coroutine.Builders;
import functions.Action;
import scopes.AppScope;
import storage.AppPreferences;
import app.chat.tasks2.ChatViewModel;
import app.chat.tasks2.LoadingResourceState;
import app.chat.tasks2.SendMessageCoroutine;

/**
 * Dialog button handler. kind selects what payload holds: 0 a LoadingResourceState, 1 an Action, 2
 * a Message.
 */
public final class ChatDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ChatActivity activity;
    public final Object payload;

    /**
     * Always kind 2: payload is the message passed to the send coroutine on click.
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
                Checks.checkParameter(loadingResourceState, "$action");
                ChatActivity chatActivity2 = this.activity;
                Checks.checkParameter(chatActivity2, "this$0");
                // An inactive action makes the click do nothing.
                if (loadingResourceState.active) {
                    BaseContactActivity.handleCheckedAction(chatActivity2, chatActivity2.getViewModel(), Lists.of(chatActivity2.getViewModel().contact), 2131362082, false, UnitProvider.second, 48);
                    break;
                }
                break;
            case 1:
                int versionCode2 = ChatActivity.VERSION_CODE;
                Action sendPhoto = (Action) obj;
                Checks.checkParameter(sendPhoto, "$sendPhoto");
                Checks.checkParameter(chatActivity, "this$0");
                // The photo is sent before the preference is cleared. The preference is written
                // with apply, so the write completes asynchronously.
                sendPhoto.invoke();
                chatActivity.getViewModel().getClass();
                SharedPreferences preferences = AppPreferences.prefs;
                if (preferences == null) {
                    Checks.throwUninitialized("prefs");
                    throw null;
                }
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("showSafePhotoMessage", false);
                editor.apply();
                break;
            default:
                int versionCode3 = ChatActivity.VERSION_CODE;
                Checks.checkParameter(chatActivity, "this$0");
                Message message = (Message) obj;
                Checks.checkParameter(message, "$message");
                ChatViewModel viewModel = chatActivity.getViewModel();
                // The send is launched on App.appScope, not on a scope of this activity.
                AppScope scope = App.appScope;
                SendMessageCoroutine block = new SendMessageCoroutine(viewModel, message, true, null);
                Builders.launch(scope, viewModel.coroutineContext, block, 2);
                break;
        }
    }

    /**
     * Argument order is payload, activity, kind. This differs from the field order.
     */
    public ChatDialogClickListener(Object obj, ChatActivity chatActivity, int kind) {
        this.kind = kind;
        this.payload = obj;
        this.activity = chatActivity;
    }
}
