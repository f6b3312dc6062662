// stand-in for AXEmojiView internals (JitPack, not served): one pager page (view a, tab icon b).
package P2;

import android.view.View;

public final class n_2 {
    public View a;
    public int b;
}
