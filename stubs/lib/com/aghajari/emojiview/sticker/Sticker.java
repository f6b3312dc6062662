// Stand-in for com.aghajari.emojiview.sticker.Sticker (AXEmojiView, JitPack only; not served by the registry).
package com.aghajari.emojiview.sticker;

/**
 * One sticker; data identifies it (for the app: the sticker's Lottie file name or URL).
 */
public class Sticker<T> {
    private final T data;

    public Sticker(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
