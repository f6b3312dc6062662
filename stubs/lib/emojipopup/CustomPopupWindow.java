// Stand-in for AXEmojiView's variant popup window, as R8 left it merged into app.chat.util.ChatDelegate; only the members the merged code names.
package emojipopup;

import android.view.View;
import android.widget.PopupWindow;

public class CustomPopupWindow extends PopupWindow {
    public CustomPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }
}
