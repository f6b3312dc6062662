// Stand-in for com.aghajari.emojiview.view.AXEmojiTextView (AXEmojiView, JitPack only; not served by the registry).
package com.aghajari.emojiview.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

/** Text view for message text; emoji are shown as the system font draws them. */
public class AXEmojiTextView extends AppCompatTextView {
    public AXEmojiTextView(Context context) {
        super(context);
    }

    public AXEmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Emoji are drawn by the system font at the text size, so the requested size is only kept. */
    public void setEmojiSize(int pixelSize) {
        emojiSize = pixelSize;
    }

    public int getEmojiSize() {
        return emojiSize;
    }

    private int emojiSize;
}
