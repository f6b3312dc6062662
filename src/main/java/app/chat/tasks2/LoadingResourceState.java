package app.chat.tasks2;

import com.jalriren.chat.dating.messenger.model.entity.MessageList;

/**
 * A chat event that is shown to the user, either as a toast or as a dialog (see ChatEventHandler).
 * Literal texts win over their string resources; formatArgs fill the message resource. When
 * replaceList is set the chat shows the event's list first. themed dialogs use the confirm dialog
 * style; a themed toast also runs the contact action; active decides whether the dialog's button
 * acts.
 */
public class LoadingResourceState extends MessageListEvent {
    public final boolean replaceList;
    public final boolean toast;
    public final boolean themed;
    public final boolean active;
    public final String title;
    public final int titleRes;
    public final String message;
    public final int messageRes;
    public final Object[] formatArgs;
    public final String positiveText;
    public final int positiveRes;
    public final String footerText;
    public final int footerRes;

    public LoadingResourceState(MessageList list, boolean replaceList, boolean toast, boolean themed, boolean active,
            String title, int titleRes, String message, int messageRes, Object[] formatArgs,
            String positiveText, int positiveRes, String footerText, int footerRes) {
        super(list);
        this.replaceList = replaceList;
        this.toast = toast;
        this.themed = themed;
        this.active = active;
        this.title = title;
        this.titleRes = titleRes;
        this.message = message;
        this.messageRes = messageRes;
        this.formatArgs = formatArgs;
        this.positiveText = positiveText;
        this.positiveRes = positiveRes;
        this.footerText = footerText;
        this.footerRes = footerRes;
    }
}
