/*
 * Applies a Resource holding a GroupProfile to the group profile screen, branching on the status
 * ordinal. Ordinal 2 only marks the group's members in the online list adapter. Ordinal 1 stops
 * the pull-to-refresh spinner and hands the error message, with a ChatRetryAction, to
 * navigateAfterError. Ordinal 0 stops the spinner, fills the avatar, name, bio and a styled member
 * count from the group, and then marks the members as well. Other ordinals do nothing, and invoke
 * always returns Unit.
 */
package app.chat.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import actions.ChatRetryAction;
import app.chat.ui2.BaseMediaAdapter;
import bindings.ProfileGroupBinding;
import app.media.MediaUtils;
import app.util2.AvatarLoader;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.messenger.model.entity.Group;
import com.jalriren.chat.dating.messenger.model.entity.GroupProfile;
import com.jalriren.chat.dating.messenger.model.entity.Resource;
import com.jalriren.chat.dating.messenger.view.ProfileGroupActivity;

import io.getstream.avatarview.AvatarView;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

public final class GroupProfileResourceHandler extends Lambda implements Function1 {

    public final ProfileGroupActivity activity;

    @Override
    public final Object invoke(Object object) {
        // `resource.data`: GroupProfile
        Resource resource = (Resource) object;
        Resource.Status status = resource.getStatus();
        // The branches use ordinal numbers, not constant names, so reordering the constants of
        // Resource.Status changes which branch runs.
        switch (status.ordinal()) {
            case 2: {
                ProfileGroupActivity activity = this.activity;
                BaseMediaAdapter adapter = activity.onlineListAdapter;
                GroupProfile data = (GroupProfile) resource.getData();
                // When there is no data yet, null is passed to checkItems in place of a member
                // list.
                adapter.checkItems(data == null ? null : data.getMembers());
                break;
            }
            case 1: {
                ProfileGroupActivity activity = this.activity;
                ProfileGroupBinding binding = activity.binding;
                ((SwipeRefreshLayout) binding.refreshLayout).setRefreshing(false);
                // The retry action is given the failed resource and the code 8.
                activity.navigateAfterError(resource.getMsgRes(), new ChatRetryAction(activity, 8, resource));
                break;
            }
            case 0: {
                ProfileGroupActivity activity = this.activity;
                ProfileGroupBinding binding = activity.binding;
                ((SwipeRefreshLayout) binding.refreshLayout).setRefreshing(false);
                Object data = resource.getData();
                // Unlike ordinal 2, this branch casts and dereferences the data with no null
                // check, so it requires a non-null GroupProfile.
                Group group = ((GroupProfile) data).getGroup();
                binding = activity.binding;
                AvatarView avatar = (AvatarView) binding.avatar;
                Iterable<String> avatars = group.getAvatars();
                // avatar names are turned into full image URLs
                ArrayList urls = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(avatars, 10));
                Iterator I = avatars.iterator();
                while (I.hasNext()) {
                    // Each name is appended to one fixed prefix, keeping the avatars' order.
                    urls.add("https://avatars.example/user/" + (String) I.next());
                }
                AvatarLoader.load(avatar, urls);
                binding = activity.binding;
                ((MaterialTextView) binding.name).setText(group.getName());
                binding = activity.binding;
                ((MaterialTextView) binding.bio).setText(group.getBio());
                binding = activity.binding;
                String text = MediaUtils.formatCompactNumber(group.getSize(), null);
                ((MaterialTextView) binding.size).setText(text);
                // A positive count gets white text (-1 is opaque white as an ARGB int) and one
                // background. A count of 0 or below gets a color resolved from the theme and the
                // other background; for example, size 0 takes the else branch, although its text
                // was already set above.
                if (group.getSize() > 0) {
                    binding = activity.binding;
                    ((MaterialTextView) binding.size).setTextColor(-1);
                    binding = activity.binding;
                    MaterialTextView size = (MaterialTextView) binding.size;
                    int glassBackground = 2131231445;
                    size.setBackgroundResource(glassBackground);
                } else {
                    binding = activity.binding;
                    int offlineColor = MediaUtils.resolveThemeColor(activity, 2130969031);
                    ((MaterialTextView) binding.size).setTextColor(offlineColor);
                    binding = activity.binding;
                    MaterialTextView size = (MaterialTextView) binding.size;
                    int offlineBackground = 2131231446;
                    size.setBackgroundResource(offlineBackground);
                }
                BaseMediaAdapter adapter = activity.onlineListAdapter;
                // Members are marked only after the header is filled, and the data is read again
                // from the resource.
                adapter.checkItems(((GroupProfile) resource.getData()).getMembers());
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }

    public GroupProfileResourceHandler(ProfileGroupActivity activity) {
        super(1);
        this.activity = activity;
    }
}
