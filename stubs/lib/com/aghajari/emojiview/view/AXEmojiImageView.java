// Stand-in for com.aghajari.emojiview.view.AXEmojiImageView (AXEmojiView, JitPack only; not served by the registry); only the members the project and the R8-merged click branch of ViewClickRouter (kind 4) name.
package com.aghajari.emojiview.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

public class AXEmojiImageView extends AppCompatImageView {
    /** Click listener of the emoji (an emojipicker.EmojiPopupHandler). */
    public Object F;
    /** The emoji this view shows. */
    public Object w;
    /** Whether the emoji came from the recent list. */
    public boolean G;

    public AXEmojiImageView(Context context) {
        super(context);
    }

    public AXEmojiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
