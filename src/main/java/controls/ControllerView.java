// Stand-in for media3-ui PlayerControlView's settings-popup state, merged by R8 into LayoutChangeListener (kind 1); no app code creates one.
package controls;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * A player controller with a settings popup kept inside its bounds.
 */
public class ControllerView extends FrameLayout {
    public PopupWindow popupWindow;
    public int popupMargin;

    public ControllerView(Context context) {
        super(context);
    }

    /**
     * Fits the popup to its content, but never larger than the controller minus the margins.
     */
    public void updatePopupSize() {
        View content = this.popupWindow.getContentView();
        content.measure(0, 0);
        int width = Math.min(content.getMeasuredWidth(), getWidth() - this.popupMargin * 2);
        int height = Math.min(content.getMeasuredHeight(), getHeight() - this.popupMargin * 2);
        this.popupWindow.setWidth(width);
        this.popupWindow.setHeight(height);
    }
}
