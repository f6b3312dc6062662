/*
 * Serves as several main-screen callbacks, with kind choosing the job. Kind 0 paints the credit
 * level icon from a credit value, and kind 1 applies the signed-in user's profile to the header
 * and starts dependent work. Kind 2 decides what the back button does, and any other kind opens
 * the credit products sheet from a view click. Each branch reads views through the activity's
 * binding, which must be set before the callback runs or UninitializedPropertyAccessException is
 * thrown. The argument's type depends on kind, so passing the wrong object throws
 * ClassCastException.
 */
package app.chat.ui;

import androidx.appcompat.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBindings;
import androidx.lifecycle.ViewModelKt;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.chat.appearance.ProductListFragment;
import app.chat.binding.MainBinding;
import app.chat.tasks2.AppVersionCheckCoroutine;
import app.chat.tasks2.ChatMainViewModel;
import app.chat.ui2.BaseMediaAdapter;
import app.media.CrownUtils;
import app.util2.CreditColors;
import app.util2.LiveDataBinder;
import app.util2.PrefsHolder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.messenger.R;
import com.jalriren.chat.dating.messenger.model.entity.OwnerUser;
import com.jalriren.chat.dating.messenger.view.MainActivity;
import com.jalriren.chat.dating.messenger.view.component.CreditLevelImageView;
import com.jalriren.chat.dating.messenger.view.component.TouchRecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainActivityAction extends Lambda<Unit> implements Function1<Object, Unit> {
    /**
     * Selects the branch of invoke: 0, 1 and 2 have their own branches, and every other value
     * falls to the product sheet.
     */
    public final int kind;
    public final MainActivity activity;

    public MainActivityAction(MainActivity mainActivity, int i10) {
        super(1);
        this.kind = i10;
        this.activity = mainActivity;
    }

    @Override
    public final Unit invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        MainActivity activity = this.activity;
        // Becomes 1 only when the back-press branch shows the comment request dialog, which then
        // skips the search and move-to-back fallbacks.
        int handled = 0;
        switch (this.kind) {
            case 0: {
                // Kind 0 expects a non-null Integer credit value; null fails checkNotNull.
                Integer num = (Integer) obj;
                Intrinsics.checkNotNull(num);
                int iIntValue = num.intValue();
                MainBinding mainBinding = activity.binding;
                if (mainBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CreditLevelImageView creditLevel = (CreditLevelImageView) mainBinding.creditLevel;
                Context context = creditLevel.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // The tint comes from CreditColors for this exact value, so colour and fill both
                // follow the same number.
                ColorStateList colorStateListValueOf = ColorStateList.valueOf(CreditColors.getLevelColor(context, iIntValue));
                Intrinsics.checkNotNullExpressionValue(colorStateListValueOf, "valueOf(...)");
                creditLevel.setImageTintList(colorStateListValueOf);
                // Maps the credit value onto the drawable level scale of 0 to 10000, with 500 as
                // full. For example, 125 gives 0.25 * 10000 = 2500 and 500 gives 10000; the int
                // cast drops any fraction.
                creditLevel.setImageLevel((int) ((iIntValue / 500.0f) * 10000));
                return unit;
            }
            case 1: {
                // Kind 1 expects a non-null list of OwnerUser. An empty list changes nothing, and
                // only the first element is used.
                List list = (List) obj;
                Intrinsics.checkNotNull(list);
                if (!list.isEmpty()) {
                    OwnerUser ownerUser = (OwnerUser) list.get(0);
                    MainBinding mainBinding2 = activity.binding;
                    if (mainBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((SimpleDraweeView) mainBinding2.avatar).setImageURI(ownerUser.getAvatar());
                    kotlin.Pair crownRatioHolder = CrownUtils.densityQualifier;
                    MainBinding mainBinding3 = activity.binding;
                    if (mainBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    SimpleDraweeView crown = (SimpleDraweeView) mainBinding3.crown;
                    Intrinsics.checkNotNullExpressionValue(crown, "crown");
                    // Shows the rank crown on the crown view, passing the user's rank, 36 and the
                    // user's crown ratio.
                    CrownUtils.showCrown(crown, ownerUser.getRank(), 36, ownerUser.getCrownRatio());
                    // When showPvLock is false, both the lock icon and its badge are hidden.
                    // Otherwise, the icon image is picked from two flags and the icon is then made
                    // visible.
                    if (ownerUser.getShowPvLock()) {
                        // pvLock == 1 picks the locked images and anything else the unlocked ones.
                        // Within each, an enabled request lock equal to 1 picks the request
                        // variant and shows the badge (VISIBLE, 0); otherwise the badge is GONE
                        // (8). Example: pvLock 1 with request enabled but requestLock 0 gives
                        // ic_lock and no badge.
                        if (ownerUser.getPvLock() == 1) {
                            if (ownerUser.getPvRequestLockEnabled() && ownerUser.getPvRequestLock() == 1) {
                                MainBinding mainBinding4 = activity.binding;
                                if (mainBinding4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((AppCompatImageView) mainBinding4.pvLockIcon).setImageResource(R.drawable.ic_lock_request);
                                MainBinding mainBinding5 = activity.binding;
                                if (mainBinding5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((AppCompatImageView) mainBinding5.pvLockBadge).setVisibility(0);
                            } else {
                                // Locked with no active request lock: plain lock image, badge
                                // removed.
                                MainBinding mainBinding6 = activity.binding;
                                if (mainBinding6 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((AppCompatImageView) mainBinding6.pvLockIcon).setImageResource(R.drawable.ic_lock);
                                MainBinding mainBinding7 = activity.binding;
                                if (mainBinding7 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((AppCompatImageView) mainBinding7.pvLockBadge).setVisibility(8);
                            }
                        } else if (ownerUser.getPvRequestLockEnabled() && ownerUser.getPvRequestLock() == 1) {
                            // Unlocked with an active request lock: request variant of the
                            // unlocked image, badge shown.
                            MainBinding mainBinding8 = activity.binding;
                            if (mainBinding8 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((AppCompatImageView) mainBinding8.pvLockIcon).setImageResource(R.drawable.ic_unlock_request);
                            MainBinding mainBinding9 = activity.binding;
                            if (mainBinding9 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((AppCompatImageView) mainBinding9.pvLockBadge).setVisibility(0);
                        } else {
                            // Unlocked with no active request lock: plain unlock image, badge
                            // removed.
                            MainBinding mainBinding10 = activity.binding;
                            if (mainBinding10 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((AppCompatImageView) mainBinding10.pvLockIcon).setImageResource(R.drawable.ic_unlock);
                            MainBinding mainBinding11 = activity.binding;
                            if (mainBinding11 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((AppCompatImageView) mainBinding11.pvLockBadge).setVisibility(8);
                        }
                        // Reached from every showPvLock branch, so the icon is visible whichever
                        // image was picked.
                        MainBinding mainBinding12 = activity.binding;
                        if (mainBinding12 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((AppCompatImageView) mainBinding12.pvLockIcon).setVisibility(0);
                    } else {
                        MainBinding mainBinding13 = activity.binding;
                        if (mainBinding13 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((AppCompatImageView) mainBinding13.pvLockIcon).setVisibility(8);
                        MainBinding mainBinding14 = activity.binding;
                        if (mainBinding14 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((AppCompatImageView) mainBinding14.pvLockBadge).setVisibility(8);
                    }
                    // The credit level icon is shown only when showStore is true and is GONE
                    // otherwise.
                    MainBinding mainBinding15 = activity.binding;
                    if (mainBinding15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((CreditLevelImageView) mainBinding15.creditLevel).setVisibility(ownerUser.getShowStore() ? 0 : 8);
                    // When removeGroups is true, the group list view is taken out of the app bar.
                    // Otherwise groups are loaded, but only while the group resource has no value
                    // yet, so later user updates do not reload them.
                    if (ownerUser.getRemoveGroups()) {
                        MainBinding mainBinding16 = activity.binding;
                        if (mainBinding16 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TouchRecyclerView touchRecyclerView = (TouchRecyclerView) mainBinding16.list;
                        AppBarLayout appBarLayout = (AppBarLayout) mainBinding16.appBar;
                        appBarLayout.removeView(touchRecyclerView);
                    } else {
                        ChatMainViewModel viewModel = activity.getViewModel();
                        if (viewModel.getGroupResourcesView().getValue() == null) {
                            activity.getViewModel().loadGroup(-3);
                        }
                    }
                    // Clears WindowManager FLAG_SECURE (8192) when pvScreenshot is true, so the
                    // window may be captured.
                    if (ownerUser.getPvScreenshot()) {
                        activity.getWindow().clearFlags(8192);
                    }
                    ChatMainViewModel viewModel2 = activity.getViewModel();
                    // A fresh LiveData is created for each user update and carries the version
                    // check result to MainActivityObserver kind 0.
                    androidx.lifecycle.MutableLiveData liveData = new androidx.lifecycle.MutableLiveData();
                    // The loading flag is set before launching, so a user update arriving while a
                    // check runs does not start a second one. The new LiveData is observed either
                    // way.
                    if (!viewModel2.isLoading()) {
                        viewModel2.setLoading(true);
                        // Runs AppVersionCheckCoroutine in the view model's scope, so it survives
                        // activity recreation on configuration change and is cancelled when the
                        // view model is cleared.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), viewModel2.coroutineContext, CoroutineStart.DEFAULT, (scope, continuation) -> new AppVersionCheckCoroutine(liveData, viewModel2).invoke(continuation));
                    }
                    LiveDataBinder.observe(liveData, activity, new MainActivityObserver(activity, 0));
                }
                return unit;
            }
            case 2: {
                // Kind 2 receives the OnBackPressedCallback and handles the press in this order:
                // clear the online list selection, close the start drawer, clear the contact
                // selection, offer the comment request dialog, collapse a non-empty search, and
                // finally send the task to the background.
                OnBackPressedCallback callback = (OnBackPressedCallback) obj;
                Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
                int i12 = MainActivity.DEFAULT_INDEX;
                activity.getViewModel();
                BaseMediaAdapter baseMediaAdapter = activity.onlineListAdapter;
                if (baseMediaAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onlineListAdapter");
                    throw null;
                }
                // A true result from clearSelection ends handling here.
                if (!baseMediaAdapter.clearSelection()) {
                    MainBinding mainBinding17 = activity.binding;
                    if (mainBinding17 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // 8388611 is Gravity.START, so only the start-side drawer is checked and
                    // closed.
                    boolean drawerOpen = ((DrawerLayout) mainBinding17.drawer).isDrawerOpen(8388611);
                    if (drawerOpen) {
                        MainBinding mainBinding18 = activity.binding;
                        if (mainBinding18 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((DrawerLayout) mainBinding18.drawer).closeDrawer(8388611);
                    } else {
                        BaseMediaAdapter baseMediaAdapter2 = activity.contactAdapter;
                        if (baseMediaAdapter2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("contactAdapter");
                            throw null;
                        }
                        // Reached only when no drawer is open and neither list had a selection to
                        // clear.
                        if (!baseMediaAdapter2.clearSelection()) {
                            ChatMainViewModel viewModel3 = activity.getViewModel();
                            // Offers the comment request dialog at most once per interval.
                            requestComment:
                            {
                                // 1800000 ms is 30 minutes. The dialog needs both more than 30
                                // minutes since the view model's last request time and a current
                                // time past the stored nextRequestComment, which defaults to 0
                                // when absent.
                                if (System.currentTimeMillis() - viewModel3.getLastRequestTime() > 1800000) {
                                    long jCurrentTimeMillis = System.currentTimeMillis();
                                    SharedPreferences sharedPreferences = PrefsHolder.prefs;
                                    if (sharedPreferences == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                                        throw null;
                                    }
                                    if (jCurrentTimeMillis > sharedPreferences.getLong("nextRequestComment", 0L)) {
                                        // Inflates the dialog layout and looks up its four child
                                        // views by id. i13 tracks the id being looked up, so a
                                        // missing view is named in the exception below.
                                        View viewInflate = activity.getLayoutInflater().inflate(R.layout.dialog_comment_request, null, false);
                                        int i13 = R.id.cancelButton;
                                        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(viewInflate, R.id.cancelButton);
                                        if (materialButton != null) {
                                            i13 = R.id.okButton;
                                            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(viewInflate, R.id.okButton);
                                            if (materialButton2 != null) {
                                                i13 = R.id.text_view;
                                                MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(viewInflate, R.id.text_view);
                                                if (materialTextView != null) {
                                                    MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(viewInflate, R.id.title_text);
                                                    // The title view must exist but is not otherwise
                                                    // used here.
                                                    if (materialTextView2 != null) {
                                                        ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                                                        OwnerUser ownerUserCurrentUser = activity.getViewModel().currentUser();
                                                        String str;
                                                        // Falls back to an empty name when there is no
                                                        // current user or the user has no name, so the
                                                        // formatted message never receives null.
                                                        if (ownerUserCurrentUser == null || (str = ownerUserCurrentUser.getName()) == null) {
                                                            str = "";
                                                        }
                                                        materialTextView.setText(activity.getString(R.string.comment_via_apk_confirm, str));
                                                        // Both button listeners receive the shown dialog and
                                                        // the activity, with kind 2 for cancel and kind 3
                                                        // for OK.
                                                        AlertDialog j_2VarG = new MaterialAlertDialogBuilder(activity, 0).setView(constraintLayout).show();
                                                        materialButton.setOnClickListener(new DialogButtonClickListener(j_2VarG, activity, 2));
                                                        materialButton2.setOnClickListener(new DialogButtonClickListener(j_2VarG, activity, 3));
                                                        activity.getViewModel();
                                                        // Called as soon as the dialog is shown, before
                                                        // either button is pressed.
                                                        ChatMainViewModel.saveNextRequestTime(1);
                                                        handled = 1;
                                                        // Leaves the labelled block with handled set,
                                                        // skipping the missing-view throw below.
                                                        break requestComment;
                                                    } else {
                                                        i13 = R.id.title_text;
                                                    }
                                                }
                                            }
                                        }
                                        // Reached only when a child lookup failed after both time
                                        // checks passed.
                                        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i13)));
                                    }
                                }
                            }
                            // Runs only when no dialog was shown because one of the time checks
                            // failed.
                            if (handled == 0) {
                                MainBinding mainBinding19 = activity.binding;
                                if (mainBinding19 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                CharSequence query = ((SearchView) mainBinding19.searchView).getQuery();
                                Intrinsics.checkNotNullExpressionValue(query, "getQuery(...)");
                                // A non-empty query collapses the SearchView by iconifying it and
                                // then calls setSearchVisible(true). An empty query moves the
                                // whole task to the background, leaving the activity alive.
                                if (query.length() > 0) {
                                    MainBinding mainBinding20 = activity.binding;
                                    if (mainBinding20 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((SearchView) mainBinding20.searchView).setIconified(true);
                                    activity.setSearchVisible(true);
                                } else {
                                    activity.moveTaskToBack(true);
                                }
                            }
                        }
                        return unit;
                    }
                }
                return unit;
            }
            default: {
                // The default kind acts as a view click listener: the view must be non-null but is
                // otherwise unused.
                Intrinsics.checkNotNullParameter((View) obj, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(activity, "fragmentActivity");
                ProductListFragment productListFragment = new ProductListFragment();
                Bundle bundle = new Bundle();
                // The sheet opens with rechargeTime 0 and empty false.
                bundle.putLong("rechargeTime", 0L);
                bundle.putBoolean("empty", false);
                productListFragment.setArguments(bundle);
                // The sheet is shown under the tag CreditProductsBottomSheet, by which the
                // fragment manager can find it later.
                productListFragment.show(activity.getSupportFragmentManager(), "CreditProductsBottomSheet");
                return unit;
            }
        }
    }
}
