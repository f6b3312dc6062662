// Stand-in for media3-ui PlayerControlViewLayoutManager's posted layout updates, merged by R8 into LayoutChangeListener; no app code creates one.
package controls;

import android.view.View;

/**
 * Kind 1 applies a change between the full and the minimal layout; kind 2 lays the controls out
 * again after a width change.
 */
public final class LayoutUpdate implements Runnable {
    public final ControlsLayout layout;
    public final int kind;

    public LayoutUpdate(ControlsLayout layout, int kind) {
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public void run() {
        ControlsLayout layout = this.layout;
        if (this.kind == 1) {
            int visibility = layout.minimalMode ? View.GONE : View.VISIBLE;
            if (layout.timeBar != null) {
                layout.timeBar.setVisibility(visibility);
            }
            if (layout.leftControls != null) {
                layout.leftControls.setVisibility(visibility);
            }
            if (layout.rightControls != null) {
                layout.rightControls.setVisibility(visibility);
            }
        } else {
            layout.root.requestLayout();
        }
    }
}
