// Stand-in for com.aghajari.emojiview.view.AXEmojiEditText (AXEmojiView, JitPack only; not served by the registry).
package com.aghajari.emojiview.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatEditText;

/** Message input; emoji are shown as the system font draws them. */
public class AXEmojiEditText extends AppCompatEditText {
    public AXEmojiEditText(Context context) {
        super(context);
    }

    public AXEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int emojiSize;

    /** Emoji are drawn by the system font at the text size, so the requested size is only kept. */
    public void setEmojiSize(int pixelSize) {
        emojiSize = pixelSize;
    }

    public int getEmojiSize() {
        return emojiSize;
    }
}
