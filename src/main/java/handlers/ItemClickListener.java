package handlers;

import android.view.View;

import app.chat.ui2.MessageListAdapter;

/**
 * Click on one row of a list; kind selects the action.
 * Kind 3: the copy button of a MessageListAdapter row hands that row's text to the adapter's listener.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int position;
    public final int kind;
    public final Object target;

    public ItemClickListener(int position, int kind, Object target) {
        this.position = position;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3: {
                MessageListAdapter adapter = (MessageListAdapter) target;
                if (adapter.listener != null) {
                    adapter.listener.invoke(adapter.getItem(position));
                }
                return;
            }
            default:
                throw new IllegalStateException("No item click action of kind " + kind);
        }
    }
}
