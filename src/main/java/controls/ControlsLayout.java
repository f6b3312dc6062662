// Stand-in for media3-ui PlayerControlViewLayoutManager's state, merged by R8 into LayoutChangeListener (other kinds); no app code creates one.
package controls;

import android.view.View;
import android.view.ViewGroup;

/**
 * The controller's parts whose sizes decide between the full and the minimal layout.
 */
public final class ControlsLayout {
    public View root;
    public View bottomBar;
    public View leftControls;
    public View rightControls;
    public View timeBar;
    public boolean minimalMode;

    /**
     * Width of the view plus its horizontal margins; 0 for no view.
     */
    public static int widthWithMargins(View view) {
        if (view == null) {
            return 0;
        }
        int width = view.getWidth();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            width += margins.leftMargin + margins.rightMargin;
        }
        return width;
    }
}
