/*
 * The key views are built once in the constructor. Each click goes through press(), which edits
 * the linked EditText's Editable in place, or does nothing while none is linked.
 */
package com.jalriren.chat.dating.messenger.view.component;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * On-screen number pad (1-9, 0 and delete) that types into the EditText given to
 * {@link #setEditText}, at its cursor, so the system keyboard is not needed for phone numbers and codes.
 */
public class Keyboard extends LinearLayout {
    /**
     * Four rows of three labels. The empty label is a spacer that gets no click listener, and the
     * last label is the one press() treats as delete.
     */
    private static final String[][] KEYS = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {"", "0", "\u232B"}};
    private EditText editText;

    public Keyboard(Context context) {
        this(context, null);
    }

    public Keyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 12 dp in pixels; at density 2 this is 24.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (String[] row : KEYS) {
            LinearLayout rowLayout = new LinearLayout(context);
            rowLayout.setOrientation(HORIZONTAL);
            for (String key : row) {
                AppCompatTextView keyView = new AppCompatTextView(context);
                keyView.setText(key);
                keyView.setGravity(Gravity.CENTER);
                keyView.setTextSize(22f);
                keyView.setTextColor(0xFF202020);
                keyView.setPadding(padding, padding, padding, padding);
                if (!key.isEmpty()) {
                    keyView.setOnClickListener(v -> press(key));
                }
                // Width 0 with weight 1 splits each row into three equal columns.
                rowLayout.addView(keyView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
            addView(rowLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    private void press(String key) {
        if (editText == null) {
            return;
        }
        Editable text = editText.getText();
        // The selection ends can come in either order and are -1 when the field has none, so they
        // are sorted and clamped to 0. With the cursor at 3 and no selection, delete removes index
        // 2 to 3.
        int start = Math.max(0, Math.min(editText.getSelectionStart(), editText.getSelectionEnd()));
        int end = Math.max(0, Math.max(editText.getSelectionStart(), editText.getSelectionEnd()));
        if ("\u232B".equals(key)) {
            if (start != end) {
                text.delete(start, end);
            } else if (start > 0) {
                text.delete(start - 1, start);
            }
        } else {
            // With start equal to end this inserts at the cursor; otherwise the digit replaces the
            // selection.
            text.replace(start, end, key);
        }
    }
}
