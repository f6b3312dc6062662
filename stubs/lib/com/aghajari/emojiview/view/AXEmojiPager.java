// Stand-in for com.aghajari.emojiview.view.AXEmojiPager (AXEmojiView, JitPack only; not served by the registry).
package com.aghajari.emojiview.view;

import android.content.Context;
import android.widget.EditText;
import android.widget.FrameLayout;

/** Emoji/sticker panel shown in the popup layout; typed emoji go into the attached EditText. */
public class AXEmojiPager extends FrameLayout {
    private EditText editText;
    private boolean swipeWithFingerEnabled = true;

    public AXEmojiPager(Context context) {
        super(context);
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    public EditText getEditText() {
        return editText;
    }

    public void setSwipeWithFingerEnabled(boolean enabled) {
        swipeWithFingerEnabled = enabled;
    }
}
