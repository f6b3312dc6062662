package P2;

import android.view.View;

/**
 * Click listener whose kind selects the action.
 * Kind 4: the voice recorder panel takes taps on its background, so they do not reach the chat
 * input underneath while recording.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;

    public IndexedClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind != 4) {
            throw new IllegalStateException("No click action of kind " + kind);
        }
        // Kind 4 consumes the tap and does nothing else.
    }
}
