// Stand-in for com.aghajari.emojiview.listener.PopupListener (AXEmojiView, JitPack only; not served by the registry).
package com.aghajari.emojiview.listener;

public interface PopupListener {
    void onDismiss();

    void onShow();

    void onKeyboardOpened(int height);

    void onKeyboardClosed();

    void onViewHeightChanged(int height);
}
