// stand-in for AXEmojiView internals (JitPack, not served): the emoji view (grid w, category bar c, header animator C, caches x/y, listener A, the edit text its pager bound).
package P2;

import android.content.Context;
import android.widget.EditText;
import android.widget.FrameLayout;

public final class B_2 extends FrameLayout {
    public K3.n_2 A;
    public Object B;
    public M2.b_2 x;
    public app.chat.emoji.EmojiHistory y;
    public u_2 w;
    public d c;
    public v_2 C;
    /** The edit text tapped emoji go into (AXEmojiBase's, handed on by the pager's setEditText). */
    public EditText editText;

    public B_2(Context context) {
        super(context);
    }
}
