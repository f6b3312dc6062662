/*
 * Holder for status rows whose whole view is a TextView, showing either a history-cleared notice,
 * an edited marker or the message's own text. Its strings and colour come from
 * LazyResourceSupplier kinds 0 to 3, each loaded once per holder on first use.
 */
package app.chat.ui2;

import kotlin.LazyKt;

import android.view.View;
import android.widget.TextView;

import com.jalriren.chat.dating.messenger.model.entity.Message;

import java.util.Arrays;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

public final class MessageStatusViewHolder extends BasicMessageHolder {

    public final Lazy clearedByYouText;

    public final Lazy clearedBySenderText;

    public final Lazy editedText;

    public final Lazy editedColor;

    public final TextView textView;

    public MessageStatusViewHolder(MessageAdapter messageAdapter, View view) {
        super(view);
        TextView textView = (TextView) view;
        this.textView = textView;
        this.editedColor = LazyKt.lazy(new LazyResourceSupplier(messageAdapter, 0));
        this.editedText = LazyKt.lazy(new LazyResourceSupplier(messageAdapter, 2));
        this.clearedByYouText = LazyKt.lazy(new LazyResourceSupplier(messageAdapter, 3));
        this.clearedBySenderText = LazyKt.lazy(new LazyResourceSupplier(messageAdapter, 1));
    }

    @Override
    public final void bind(Message message, boolean isOwn) {
        String string;

        // Type 60 marks a "history cleared" notice.
        if (message.getType() == 60) {

            // Transfer 1 picks the fixed clearedByYou string; otherwise the sender string is
            // formatted with the sender's name. The result is written back into the message with
            // setText, so later getText calls return it.
            if (message.getTransfer() == 1) {
                string = (String) this.clearedByYouText.getValue();

                Intrinsics.checkNotNullExpressionValue(string, "<get-strYouClearedHistory>(...)");
            } else {
                String str = (String) this.clearedBySenderText.getValue();

                Intrinsics.checkNotNullExpressionValue(str, "<get-strSClearedHistory>(...)");
                Object[] objArr = new Object[1];

                objArr[0] = message.getSenderName();

                string = String.format(str, Arrays.copyOf(objArr, 1));
            }
            message.setText(string);
        } else {
            this.textView.setText(message.getText());
        }

        // Edited messages get the edited colour and editedText in place of their text; the others
        // get background 0 and the message text, which for type 60 is the notice stored above. The
        // final setText decides what shows, replacing the one in the else branch.
        if (message.getEdited()) {
            this.textView.setBackgroundColor(((Number) this.editedColor.getValue()).intValue());

            string = (String) this.editedText.getValue();

        } else {
            this.textView.setBackgroundColor(0);

            string = message.getText();
        }
        this.textView.setText(string);
    }
}
