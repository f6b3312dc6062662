package avatar;

import android.content.Context;
import android.content.Intent;
import com.jalriren.chat.dating.messenger.model.entity.User;
import com.jalriren.chat.dating.messenger.view.AvatarActivity;
import java.util.ArrayList;

/**
 * Opens the full-screen avatar viewer (AvatarActivity): the avatar URLs to page through, a title
 * and details line, and whether the owner's own avatars are shown (which enables editing there).
 */
public final class AvatarViewer {
    public final int kind;

    public AvatarViewer(int kind) {
        this.kind = kind;
    }

    /**
     * Intent for the viewer. {@code defaults} is the caller's default-argument mask and changes
     * nothing: every value passed is used as given.
     */
    public static Intent createIntent(AvatarViewer viewer, Context context, ArrayList<String> avatars, String title,
            String details, boolean owner, int defaults) {
        return new Intent(context, AvatarActivity.class)
                .putStringArrayListExtra("avatarList", avatars)
                .putExtra("title", title)
                .putExtra("details", details)
                .putExtra("owner", owner);
    }

    /** Shows a user's avatars. */
    public void m(Context context, User user) {
        context.startActivity(createIntent(this, context, new ArrayList<>(user.getAvatars()), user.getName(),
                user.getBio(), false, 0));
    }
}
