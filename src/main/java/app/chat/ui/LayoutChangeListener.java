/*
 * Reacts to view layout changes in one of three ways picked by kind. Kind 0 keeps a ChatActivity's
 * message list in place when the view's bottom edge moves up. Kind 1 resizes and repositions a
 * ControllerView's open popup after the view changes size. Any other kind decides whether a
 * ControlsLayout must switch into or out of minimal mode; that branch flips only the layout's
 * minimalMode flag itself and posts LayoutUpdate tasks for the rest of the work, so nothing is
 * rearranged inside the layout pass.
 */
package app.chat.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.jalriren.chat.dating.messenger.view.ChatActivity;

import kotlin.jvm.internal.Intrinsics;
import controls.ControllerView;
import controls.ControlsLayout;
import controls.LayoutUpdate;
import databinding.ActivityChatBinding;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    /**
     * 0 expects a ChatActivity target, 1 a ControllerView and anything else a ControlsLayout.
     */
    public final int kind;
    public final Object target;

    public LayoutChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int changedFlag = 1;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                {
                    int versionCode = ChatActivity.VERSION_CODE;
                    ChatActivity chatActivity = (ChatActivity) obj;
                    Intrinsics.checkNotNullParameter(chatActivity, "this$0");
                    // Only a shrink scrolls. For example, oldBottom 1800 and bottom 1200 scroll
                    // the list by 600 px, keeping the same messages on screen; a growing or
                    // unchanged bottom does nothing.
                    if (bottom < oldBottom) {
                        ActivityChatBinding binding = chatActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.messageList.smoothScrollBy(0, oldBottom - bottom);
                    }
                    return;
                }
            case 1:
                {
                    ControllerView controller = (ControllerView) obj;
                    controller.getClass();
                    // Only a change in width or height counts: a pure move at the same size is
                    // ignored, as is any change while the popup is hidden.
                    if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                        PopupWindow popupWindow = controller.popupWindow;
                        if (popupWindow.isShowing()) {
                            controller.updatePopupSize();
                            int width = controller.getWidth() - popupWindow.getWidth();
                            int margin = controller.popupMargin;
                            // Places the popup against the anchor's right edge and above it, both
                            // inset by the margin; the two -1 values keep the popup's current
                            // size. For example, a width of 1080, a popup 400 wide and 300 tall
                            // and a margin of 24 give offsets 656 and -324.
                            popupWindow.update(view, width - margin, -popupWindow.getHeight() - margin, -1, -1);
                        }
                    }
                    return;
                }
            default:
                {
                    ControlsLayout layout = (ControlsLayout) obj;
                    View root = layout.root;
                    // The space inside the root's padding that the controls may use.
                    int availableWidth = root.getWidth() - root.getPaddingLeft() - root.getPaddingRight();
                    int availableHeight = root.getHeight() - root.getPaddingBottom() - root.getPaddingTop();
                    View bottomBar = layout.bottomBar;
                    int barWidth = ControlsLayout.widthWithMargins(bottomBar);
                    int barHorizontalPadding;
                    if (bottomBar != null) {
                        int paddingLeft = bottomBar.getPaddingLeft();
                        barHorizontalPadding = bottomBar.getPaddingRight() + paddingLeft;
                    } else {
                        barHorizontalPadding = 0;
                    }
                    // Bar widths and heights include the bar's margins but exclude its padding,
                    // and a missing bar counts as 0.
                    int barContentWidth = barWidth - barHorizontalPadding;
                    int barHeight;
                    if (bottomBar == null) {
                        barHeight = 0;
                    } else {
                        barHeight = bottomBar.getHeight();
                        ViewGroup.LayoutParams layoutParams = bottomBar.getLayoutParams();
                        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                            barHeight += marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
                        }
                    }
                    int barVerticalPadding;
                    if (bottomBar != null) {
                        int paddingTop = bottomBar.getPaddingTop();
                        barVerticalPadding = bottomBar.getPaddingBottom() + paddingTop;
                    } else {
                        barVerticalPadding = 0;
                    }
                    int barContentHeight = barHeight - barVerticalPadding;
                    int leftWidth = ControlsLayout.widthWithMargins(layout.leftControls);
                    // Width needed: the wider of the bottom bar's content and the left plus right
                    // control groups together.
                    int max = Math.max(barContentWidth, ControlsLayout.widthWithMargins(layout.rightControls) + leftWidth);
                    View timeBar = layout.timeBar;
                    int timeBarHeight;
                    if (timeBar == null) {
                        timeBarHeight = 0;
                    } else {
                        timeBarHeight = timeBar.getHeight();
                        ViewGroup.LayoutParams layoutParams = timeBar.getLayoutParams();
                        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                            timeBarHeight += marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
                        }
                    }
                    boolean minimal;
                    // Full mode needs strictly more width than needed and more height than two
                    // time bars plus the bar content. For example, 1000x600 available, a needed
                    // width of 800, a time bar of 40 and bar content of 100 give 1000 > 800 and
                    // 600 > 180, so minimal is false; a width of exactly 800 would make it true.
                    if (availableWidth > max && availableHeight > timeBarHeight * 2 + barContentHeight) {
                        minimal = false;
                    } else {
                        minimal = true;
                    }
                    // Posting only when the mode flips keeps repeated layout passes from queuing
                    // duplicate updates, and the post runs after the current pass.
                    if (layout.minimalMode != minimal) {
                        layout.minimalMode = minimal;
                        view.post(new LayoutUpdate(layout, 1));
                    }
                    // 1 when the width changed, 0 otherwise; a height change alone is ignored
                    // here.
                    int widthChanged = right - left == oldRight - oldLeft ? 0 : changedFlag;
                    // Checked after the flag update, so a switch into minimal mode in this same
                    // pass suppresses this second update.
                    if (!layout.minimalMode && widthChanged != 0) {
                        view.post(new LayoutUpdate(layout, 2));
                    }
                    return;
                }
        }
    }
}
