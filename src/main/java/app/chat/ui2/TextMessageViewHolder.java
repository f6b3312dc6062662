/*
 * Message holder for text rows, with three behaviours picked by kind. The two-argument constructor
 * makes kind 1, which always shows one fixed string; kind 0 shows the adapter's linkStyle string;
 * kind 2 applies each message's colour, font, text size and emoji size before showing its text.
 * data holds the adapter for kinds 0 and 2 and the fixed string for kind 1, so each branch casts
 * it to what its constructor stored.
 */
package app.chat.ui2;

import android.graphics.Typeface;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.aghajari.emojiview.view.AXEmojiTextView;
import com.jalriren.chat.dating.messenger.model.entity.Message;

import java.util.List;

import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;

public class TextMessageViewHolder extends MessageViewHolder {
    
    /**
     * The view returned by findAnchorView: the text view, except for kind 2 when the layout has a
     * view with id 2131361999.
     */
    public final View contentView;
    
    public final AXEmojiTextView textView;
    
    public final int kind;
    
    // The adapter, or for kind 1 the fixed text to show.
    public final Object data;
    
    public TextMessageViewHolder(MessageAdapter adapter, View itemView) {
        super(adapter, itemView, false);
        this.kind = 1;
        final View viewById = itemView.findViewById(2131362728);
        Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
        this.textView = (AXEmojiTextView) viewById;
        this.contentView = this.textView;
        final String string = adapter.context.getString(2131952078);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        this.data = string;
        ((TextView) this.contentView).setTextColor(((Number) adapter.titleStyle.getValue()).intValue());
    }
    
    @Override
    public void bind(Message message, boolean showName) {
        switch (kind) {
            case 0: {
                super.bind(message, showName);
                // For kind 0, data is the adapter, and its linkStyle lazy yields the text to show.
                final String linkText = (String) ((MessageAdapter) this.data).linkStyle.getValue();
                this.textView.setText(linkText);
                return;
            }
            case 1: {
                super.bind(message, showName);
                this.textView.setText((String) this.data);
                return;
            }
            default: {
                int textColor = message.getTextColor();
                final MessageAdapter messageAdapter = (MessageAdapter) this.data;
                final AXEmojiTextView textView = this.textView;
                // -100 means the message has no colour of its own: transfer 1 uses
                // textColorPrimary and anything else uses textColorSecondary.
                if (textColor == -100) {
                    if (message.getTransfer() == 1) {
                        textColor = messageAdapter.textColorPrimary;
                    }
                    else {
                        textColor = messageAdapter.textColorSecondary;
                    }
                }
                textView.setTextColor(textColor);
                // The pair's first value is the typeface and its second is a size factor that
                // scales the triple's first value: a factor of 1.2 times 15 gives 18. The emoji
                // size is the triple's second value times sentBubbleStyle, truncated: 1.5 times 20
                // gives 30.
                final Pair messageFontPair = messageAdapter.getFontPair(message.getFont());
                textView.setTypeface((Typeface) messageFontPair.first);
                final Triple textStyle = messageAdapter.getTextSizes(message);
                final float floatValue = ((Number) textStyle.getFirst()).floatValue();
                final Object second = messageFontPair.second;
                Intrinsics.checkNotNullExpressionValue(second, "second");
                textView.setTextSize(((Number) second).floatValue() * floatValue);
                textView.setEmojiSize((int) (((Number) textStyle.getSecond()).floatValue() * ((Number) messageAdapter.sentBubbleStyle.getValue()).intValue()));
                textView.setText(message.getText());
                // The base bind runs after the text is set, with the triple's third value in place
                // of showName.
                super.bind(message, (Boolean) textStyle.getThird());
                return;
            }
        }
    }
    
    @Override
    public final View findAnchorView() {
        switch (kind) {
            case 0: {
                // For kinds 0 and 1, contentView is always the text view, so the cast holds.
                return (AXEmojiTextView) this.contentView;
            }
            case 1: {
                return (AXEmojiTextView) this.contentView;
            }
            default: {
                return this.contentView;
            }
        }
    }
    
    @Override
    public void bindWithPayloads(Message message, List list, boolean selected) {
        switch (kind) {
            // Kind 2 replaces the selected argument with the triple's third value for this
            // message; other kinds pass it through unchanged.
            case 2: {
                Intrinsics.checkNotNullParameter(list, "payloads");
                super.bindWithPayloads(message, list, (Boolean) ((MessageAdapter) this.data).getTextSizes(message).getThird());
                return;
            }
            default: {
                super.bindWithPayloads(message, list, selected);
                return;
            }
        }
    }
    
    public TextMessageViewHolder(MessageAdapter adapter, View itemView, boolean isOutgoing, int kind) {
        super(adapter, itemView, isOutgoing);
        this.kind = kind;
        switch (kind) {
            case 2: {
                this.data = adapter;
                final View viewById2 = itemView.findViewById(2131362728);
                Intrinsics.checkNotNullExpressionValue(viewById2, "findViewById(...)");
                final AXEmojiTextView textView = (AXEmojiTextView) viewById2;
                this.textView = textView;
                final View viewById3 = itemView.findViewById(2131361999);
                View contentView;
                // Layouts without that view fall back to the text view as the anchor.
                if (viewById3 != null) {
                    contentView = viewById3;
                }
                else {
                    contentView = textView;
                }
                this.contentView = contentView;
                return;
            }
            default: {
                this.data = adapter;
                final View viewById = itemView.findViewById(2131362728);
                Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
                final AXEmojiTextView textView = (AXEmojiTextView) viewById;
                this.textView = textView;
                this.contentView = textView;
                textView.setTextColor(((Number) adapter.titleStyle.getValue()).intValue());
                return;
            }
        }
    }
}
