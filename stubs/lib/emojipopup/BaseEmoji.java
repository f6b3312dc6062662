// Stand-in for AXEmojiView's emoji variant popup, as R8 left it merged into app.chat.util.ChatDelegate; only the members the merged code names.
package emojipopup;

import android.view.View;
import android.view.ViewGroup;

/** The popup listing an emoji's variants over the touched emoji. */
public class BaseEmoji {
    public final View rootView;
    public View anchorView;
    public CustomPopupWindow popupWindow;
    public AdvEmojiGridView variantsView;
    public int popupHeight;
    public int popupWidth;
    public int variantCount;
    public int itemSize;
    public boolean showing;
    public boolean fromRecent;
    public boolean gridLayout;
    public float startX;
    public float startY;
    public float currentX;
    public float currentY;

    public BaseEmoji(View rootView) {
        this.rootView = rootView;
    }

    public boolean isGridLayout() {
        return gridLayout;
    }

    public void createPopup() {
        variantsView = new AdvEmojiGridView(rootView.getContext());
        popupWindow = new CustomPopupWindow(variantsView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void dismiss() {
        showing = false;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
