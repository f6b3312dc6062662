// Stand-in for com.aghajari.emojiview.view.AXEmojiPopupLayout (AXEmojiView, JitPack only; not served by the registry).
package com.aghajari.emojiview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import com.aghajari.emojiview.listener.PopupListener;

/** Container under the message input that shows the emoji/sticker panel when opened. */
public class AXEmojiPopupLayout extends FrameLayout {
    /** The panel's content view holding the emoji pager (set by the chat screen). */
    public P2.t_2 a;
    /** The view the panel belongs to (e.g. the message input). */
    public View b;
    /** Keyboard height tracker of the panel's window. */
    public P2.r_2 w;
    private PopupListener popupListener;
    private boolean popupAnimationEnabled = true;
    private long popupAnimationDuration;

    public AXEmojiPopupLayout(Context context) {
        this(context, null);
    }

    public AXEmojiPopupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
    }

    public void show() {
        setVisibility(View.VISIBLE);
        if (popupListener != null) {
            popupListener.onShow();
        }
    }

    public void dismiss() {
        boolean wasShowing = isShowing();
        setVisibility(View.GONE);
        if (wasShowing && popupListener != null) {
            popupListener.onDismiss();
        }
    }

    public void setPopupListener(PopupListener listener) {
        popupListener = listener;
    }

    /** The panel appears without animation here; the settings are kept. */
    public void setPopupAnimationEnabled(boolean enabled) {
        popupAnimationEnabled = enabled;
    }

    public void setPopupAnimationDuration(long duration) {
        popupAnimationDuration = duration;
    }

    /** Back closes an open panel; returns whether it was open. */
    public boolean onBackPressed() {
        if (!isShowing()) {
            return false;
        }
        dismiss();
        return true;
    }

    public boolean isShowing() {
        return getVisibility() == View.VISIBLE;
    }

    /** Shows the panel if hidden, else hides it. */
    public void toggle() {
        if (isShowing()) {
            dismiss();
        } else {
            show();
        }
    }

    /** The panel and the soft keyboard take turns: the keyboard counts as open while the panel is hidden. */
    public boolean isKeyboardOpen() {
        return !isShowing();
    }

    /** Hides the panel and shows the soft keyboard for the focused EditText of this window. */
    public void openKeyboard() {
        dismiss();
        View focus = getRootView().findFocus();
        if (focus instanceof EditText) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(focus, 0);
        }
    }
}
