package holders;

import android.view.View;

/**
 * Views of the two profile forms, filled in by the activity after it looked them up: the contact
 * profile (layout activity_profile, ProfileActivity) and the sign-up name/bio form (layout profile,
 * RegisterNameActivity). The int says which form (0 for both callers today).
 */
public final class ProfileBinding {
    public final int kind;
    // Contact profile
    public View root;
    public View appBar;
    public View avatarView;
    public View nameText;
    public View coverImage;
    public View detailText;
    public View statusText;
    public View recyclerView;
    public View actionButton;
    public View swipeRefresh;
    public View toolbar;
    public View divider;
    // Other names the profile classes use for the same views
    public View avatar;
    public View crown;
    public View onlineStatus;
    // Sign-up form
    public View backButton;
    public View name;
    public View nameHint;
    public View nameLimit;
    public View nameRemove;
    public View bio;
    public View bioHint;
    public View bioLimit;
    public View bioRemove;
    public View save;
    public View link;
    public View footer;
    // Other names the sign-up classes use for the same views
    public View nameInput;
    public View familyInput;
    public View nameError;
    public View nameCounter;
    public View bioCounter;
    public View nameClear;
    public View bioClear;

    public ProfileBinding(int kind) {
        this.kind = kind;
    }
}
