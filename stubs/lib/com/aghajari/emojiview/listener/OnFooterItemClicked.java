// Stand-in for com.aghajari.emojiview.listener.OnFooterItemClicked (AXEmojiView, JitPack only; not served by the registry).
package com.aghajari.emojiview.listener;

import android.view.View;

public interface OnFooterItemClicked {
    void onClick(View view, boolean leftIcon);
}
