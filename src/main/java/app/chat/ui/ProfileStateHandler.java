/*
 * Applies each profile Resource to the profile screen's views, branching on the raw ordinal of its
 * status. Ordinal 0 stops the refresh spinner and fills in the avatar, the name with a styled rank
 * label, the bio, the crown, the online status and the list of recent viewers. Ordinal 1 stops the
 * spinner and hands the message resource to navigateAfterError with a retry action. Ordinal 2 only
 * refreshes the viewer list from whatever data is present. The activity's binding and
 * onlineListAdapter must be initialised before the first value arrives, and every call returns
 * Unit, so the function is used only for its effects.
 */
package app.chat.ui;

import app.util2.TimeFormatter;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.messenger.model.entity.Profile;
import com.jalriren.chat.dating.messenger.model.entity.Resource;
import com.jalriren.chat.dating.messenger.model.entity.User;
import com.jalriren.chat.dating.messenger.view.ProfileActivity;

import actions.ChatRetryAction;
import app.chat.ui2.BaseMediaAdapter;
import holders.ProfileBinding;
import app.media.CrownUtils;
import androidx.core.content.res.ResourcesCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.chat.recording.CustomTypefaceSpan;

/**
 * Lambda(1) records an arity of one, matching Function1's single argument, the Resource.
 */
public final class ProfileStateHandler extends Lambda implements Function1 {
    public final ProfileActivity activity;

    public ProfileStateHandler(ProfileActivity profileActivity) {
        super(1);
        this.activity = profileActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Resource resource = (Resource) obj;
        // The cases use the enum ordinal directly rather than a switch map, so reordering the
        // constants of Resource.Status changes which branch runs.
        int i = resource.getStatus().ordinal();
        ProfileActivity profileActivity = this.activity;
        switch (i) {
            case 2: {
                BaseMediaAdapter baseMediaAdapter = profileActivity.onlineListAdapter;
                if (baseMediaAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onlineListAdapter");
                    throw null;
                }
                Profile profile = (Profile) resource.getData();
                // Data may be absent in this state, in which case checkItems receives null.
                baseMediaAdapter.checkItems(profile != null ? profile.getLastViewers() : null);
                break;
            }
            case 1: {
                ProfileBinding profileBinding = profileActivity.binding;
                if (profileBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((SwipeRefreshLayout) profileBinding.swipeRefresh).setRefreshing(false);
                // The spinner is stopped first so a failed refresh does not leave it running
                // during the error handling; the retry action carries code 7 and the failed
                // resource.
                profileActivity.navigateAfterError(resource.getMsgRes(), new ChatRetryAction(profileActivity, 7, resource));
                break;
            }
            case 0: {
                ProfileBinding profileBinding2 = profileActivity.binding;
                if (profileBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((SwipeRefreshLayout) profileBinding2.swipeRefresh).setRefreshing(false);
                Object data = resource.getData();
                // This branch needs profile data; checkNotNull throws NullPointerException if it
                // is missing, and by then only the spinner has changed.
                Intrinsics.checkNotNull(data);
                // The inner User reached through the profile's user supplies every value shown
                // below.
                User user = ((Profile) data).getUser().getUser();
                ProfileBinding profileBinding3 = profileActivity.binding;
                if (profileBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((SimpleDraweeView) profileBinding3.avatar).setImageURI(user.getAvatar());
                String name = user.getName();
                String rankName = user.getRankName();
                // The rank text follows the name after one space, with a fixed label used when
                // rankName is null; name must not be null, since its length bounds the spans
                // below.
                SpannableString spannableString = new SpannableString(name + " " + (rankName == null ? "عضو" : rankName));

                // Rank label after the name: rank colour, smaller size, custom font
                Integer rankColor = user.getRankColor();
                // All three spans run from name.length() to the end, covering the space and the
                // rank: for name "Sam" and rank "Gold", the text "Sam Gold" has length 8, so the
                // spans cover indices 3 to 8. A null rank colour falls back to a fixed colour, and
                // flag 34 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE.
                spannableString.setSpan(new ForegroundColorSpan(rankColor != null ? rankColor.intValue() : -7829368), name.length(), spannableString.length(), 34);
                spannableString.setSpan(new RelativeSizeSpan(0.55F), name.length(), spannableString.length(), 0);
                spannableString.setSpan(new CustomTypefaceSpan(ResourcesCompat.getFont(profileActivity, 2131296262)), name.length(), spannableString.length(), 34);
                ProfileBinding profileBinding4 = profileActivity.binding;
                if (profileBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialTextView) profileBinding4.name).setText(spannableString);
                ProfileBinding bioBinding = profileActivity.binding;
                if (bioBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialTextView) bioBinding.bio).setText(user.getBio());
                ProfileBinding profileBinding5 = profileActivity.binding;
                if (profileBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                SimpleDraweeView crownView = (SimpleDraweeView) profileBinding5.crown;
                Intrinsics.checkNotNullExpressionValue(crownView, "crown");
                // The crown view is checked non-null just before this call, and that check throws
                // if the binding's crown field is null.
                CrownUtils.loadCrown(crownView, user.getRank(), 100, user.getCrownRatio());
                // An online time of 0 clears the status text and picks a background by gender 1 or
                // 2; any other gender value keeps whatever background the view already had.
                if (user.getOnlineTime() == 0) {
                    ProfileBinding profileBinding6 = profileActivity.binding;
                    if (profileBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialTextView) profileBinding6.onlineStatus).setText("");
                    byte gender = user.getGender();
                    if (gender == 1) {
                        ProfileBinding profileBinding7 = profileActivity.binding;
                        if (profileBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((MaterialTextView) profileBinding7.onlineStatus).setBackgroundResource(2131231447);
                    } else if (gender == 2) {
                        ProfileBinding profileBinding8 = profileActivity.binding;
                        if (profileBinding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((MaterialTextView) profileBinding8.onlineStatus).setBackgroundResource(2131231444);
                    }
                } else {
                    ProfileBinding profileBinding9 = profileActivity.binding;
                    if (profileBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Elapsed milliseconds since the user's online time: a time set 90000 ms ago
                    // passes 90000 to formatElapsed, whose text becomes the status.
                    String onlineText = TimeFormatter.formatElapsed(System.currentTimeMillis() - user.getOnlineTime());
                    ((MaterialTextView) profileBinding9.onlineStatus).setText(onlineText);
                    ProfileBinding profileBinding10 = profileActivity.binding;
                    if (profileBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialTextView) profileBinding10.onlineStatus).setBackgroundResource(2131231446);
                }
                BaseMediaAdapter baseMediaAdapter2 = profileActivity.onlineListAdapter;
                if (baseMediaAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onlineListAdapter");
                    throw null;
                }
                // getData was checked non-null above, so the last viewers list is read without a
                // further check.
                baseMediaAdapter2.checkItems(((Profile) resource.getData()).getLastViewers());
                break;
            }
            default:
                break;
        }

        // Unit is returned for every status, including ordinals that have no case.
        return Unit.INSTANCE;
    }
}
