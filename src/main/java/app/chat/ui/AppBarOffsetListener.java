/*
 * Keeps a profile screen's toolbar in step with its collapsing app bar, for either a user profile
 * (type 0) or a group profile (any other type). On every offset change it shows the divider
 * whenever the bar is away from fully expanded. Once the bar has collapsed past the threshold, it
 * writes the name and bio into the toolbar title and subtitle, and blanks them again when the bar
 * scrolls back. The caller's BooleanRef records whether the title is showing, so the toolbar is
 * rewritten only when the offset crosses the threshold, not on every callback.
 */
package app.chat.ui;

import android.view.View;

import com.google.android.material.appbar.MaterialToolbar;
import com.jalriren.chat.dating.messenger.view.ProfileActivity;
import com.jalriren.chat.dating.messenger.view.ProfileGroupActivity;

import holders.ProfileBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import com.google.android.material.appbar.AppBarLayout;
import bindings.ProfileGroupBinding;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    /**
     * 0 casts activity to ProfileActivity and every other value casts it to ProfileGroupActivity,
     * so a mismatched pair fails with ClassCastException on the first callback.
     */
    public final int type;
    public final BaseContactActivity activity;
    /**
     * Compared with the negated offset: the bar counts as collapsed only when it has moved up by
     * more than this many pixels.
     */
    public final int threshold;
    /**
     * Shared with whoever created the listener; true means the toolbar currently shows the title
     * and subtitle, and both branches flip it only when they change the toolbar.
     */
    public final Ref.BooleanRef isTitleVisible;

    public AppBarOffsetListener(BaseContactActivity baseContactActivity, int threshold, Ref.BooleanRef titleVisible, int type) {
        this.type = type;
        this.activity = baseContactActivity;
        this.threshold = threshold;
        this.isTitleVisible = titleVisible;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int threshold = this.threshold;
        // 4 is View.INVISIBLE, used as the divider's hidden state; the 0 chosen below is
        // View.VISIBLE.
        int hidden = 4;
        Ref.BooleanRef isTitleVisible = this.isTitleVisible;
        BaseContactActivity activity = this.activity;
        switch (type) {
            case 0: {
                ProfileActivity profileActivity = (ProfileActivity) activity;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                Intrinsics.checkNotNullParameter(isTitleVisible, "$isTitleVisible");
                ProfileBinding profileBinding = profileActivity.binding;
                // binding is a late-initialised property, so it must be set before the app bar
                // reports an offset; otherwise the helper throws
                // UninitializedPropertyAccessException and the throw null after it is never
                // reached.
                if (profileBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The offset is 0 only when the bar is fully expanded, so the divider is hidden
                // there and visible at any collapse, however small.
                int visibility = verticalOffset != 0 ? 0 : hidden;
                ((View) profileBinding.divider).setVisibility(visibility);
                // Show the title once the app bar has collapsed past the threshold
                if (verticalOffset < -threshold) {
                    // Example with threshold 200: offset -250 is below -200, so the title and
                    // subtitle are set once and the flag turns true; later offsets such as -260 or
                    // -300 skip this block because the flag is already set.
                    if (!isTitleVisible.element) {
                        ProfileBinding titleBinding = profileActivity.binding;
                        if (titleBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        String name = profileActivity.getViewModel().user.getName();
                        ((MaterialToolbar) titleBinding.toolbar).setTitle(name);
                        ProfileBinding subtitleBinding = profileActivity.binding;
                        if (subtitleBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        String bio = profileActivity.getViewModel().user.getBio();
                        ((MaterialToolbar) subtitleBinding.toolbar).setSubtitle(bio);
                        isTitleVisible.element = true;
                    }
                } else if (isTitleVisible.element) {
                    ProfileBinding titleBinding = profileActivity.binding;
                    if (titleBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialToolbar) titleBinding.toolbar).setTitle("");
                    ProfileBinding subtitleBinding = profileActivity.binding;
                    if (subtitleBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialToolbar) subtitleBinding.toolbar).setSubtitle("");
                    isTitleVisible.element = false;
                }
                return;
            }
            default: {
                // Group variant with identical steps, except that the text comes from the view
                // model's group instead of its user.
                ProfileGroupActivity groupActivity = (ProfileGroupActivity) activity;
                Intrinsics.checkNotNullParameter(groupActivity, "this$0");
                Intrinsics.checkNotNullParameter(isTitleVisible, "$isTitleVisible");
                ProfileGroupBinding groupBinding = groupActivity.binding;
                if (groupBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int visibility = verticalOffset != 0 ? 0 : hidden;
                ((View) groupBinding.divider).setVisibility(visibility);
                if (verticalOffset < -threshold) {
                    if (!isTitleVisible.element) {
                        ProfileGroupBinding titleBinding = groupActivity.binding;
                        if (titleBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        String name = groupActivity.getViewModel().group.getName();
                        ((MaterialToolbar) titleBinding.toolbar).setTitle(name);
                        ProfileGroupBinding subtitleBinding = groupActivity.binding;
                        if (subtitleBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        String bio = groupActivity.getViewModel().group.getBio();
                        ((MaterialToolbar) subtitleBinding.toolbar).setSubtitle(bio);
                        isTitleVisible.element = true;
                    }
                } else if (isTitleVisible.element) {
                    ProfileGroupBinding titleBinding = groupActivity.binding;
                    if (titleBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialToolbar) titleBinding.toolbar).setTitle("");
                    ProfileGroupBinding subtitleBinding = groupActivity.binding;
                    if (subtitleBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialToolbar) subtitleBinding.toolbar).setSubtitle("");
                    isTitleVisible.element = false;
                }
                return;
            }
        }
    }
}
