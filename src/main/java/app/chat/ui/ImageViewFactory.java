/*
 * Supplies the views for a ViewSwitcher. Each makeView call creates a fresh AppCompatImageView
 * tinted with a color taken from a theme attribute of the host activity. Kind 0 expects a
 * ChatActivity and applies the color as a color filter; any other kind expects a MainActivity and
 * applies it as an image tint list.
 */
package app.chat.ui;

import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.View;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.AppCompatImageView;

import com.jalriren.chat.dating.messenger.view.ChatActivity;
import com.jalriren.chat.dating.messenger.view.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ImageViewFactory implements ViewSwitcher.ViewFactory {
    /**
     * 0 means the target is a ChatActivity and anything else a MainActivity; a mismatch fails with
     * ClassCastException when makeView runs.
     */
    public final int kind;
    public final BaseContactActivity target;

    public ImageViewFactory(BaseContactActivity baseContactActivity, int kind) {
        this.kind = kind;
        this.target = baseContactActivity;
    }

    @Override
    public final View makeView() {
        switch (this.kind) {
            case 0:
                int versionCode = ChatActivity.VERSION_CODE;
                ChatActivity chatActivity = (ChatActivity) this.target;
                Intrinsics.checkNotNullParameter(chatActivity, "this$0");
                AppCompatImageView appCompatImageView = new AppCompatImageView(chatActivity, null);
                TypedValue typedValue = new TypedValue();
                // resolveAttribute follows references (true), so data holds the final color. Its
                // boolean result is ignored, so an attribute that does not resolve leaves data at
                // its initial value.
                chatActivity.getTheme().resolveAttribute(2130969047, typedValue, true);
                appCompatImageView.setColorFilter(typedValue.data);
                return appCompatImageView;
            default:
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                MainActivity mainActivity = (MainActivity) this.target;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                AppCompatImageView appCompatImageView2 = new AppCompatImageView(mainActivity, null);
                TypedValue typedValue2 = new TypedValue();
                mainActivity.getTheme().resolveAttribute(2130969047, typedValue2, true);
                // Uses the same color as kind 0, but sets it as a tint list rather than a color
                // filter.
                appCompatImageView2.setImageTintList(ColorStateList.valueOf(typedValue2.data));
                return appCompatImageView2;
        }
    }
}
