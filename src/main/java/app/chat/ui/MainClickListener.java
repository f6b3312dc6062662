/*
 * Handles clicks for MainActivity; the action number fixed at construction picks one of ten
 * behaviors. These are: clearing list selections, opening the owner's profile, confirming exit,
 * opening the drawer, showing the pv lock dialog, finishing, dismissing the current dialog, and
 * scrolling the drawer chat list to its end or start. Every case reads the activity's state at
 * click time, so binding, the adapters and PrefsHolder.prefs must be set before a click arrives,
 * or a Kotlin uninitialized-property exception is thrown. Cases that show a dialog first dismiss
 * activity.dialog and then store the new dialog there.
 */
package app.chat.ui;

import kotlin.jvm.internal.Intrinsics;
import app.chat.binding.MainBinding;
import app.chat.ui2.BaseMediaAdapter;
import dialogs.DialogClickAction;
import app.scroll.ScrollCallback;
import app.util2.PrefsHolder;
import androidx.appcompat.app.AlertDialog;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.l0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.messenger.R;
import com.jalriren.chat.dating.messenger.model.entity.Contact;
import com.jalriren.chat.dating.messenger.model.entity.OwnerUser;
import com.jalriren.chat.dating.messenger.model.entity.User;
import com.jalriren.chat.dating.messenger.view.MainActivity;
import com.jalriren.chat.dating.messenger.view.ProfileOwnerActivity;
import com.jalriren.chat.dating.messenger.view.component.bublelayout.BubbleLayout;

public final class MainClickListener implements View.OnClickListener {
    /**
     * Values 0 to 8 each have their own case; any other value falls through to the default, which
     * scrolls to the top.
     */
    public final int action;
    public final MainActivity activity;

    public MainClickListener(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        MainActivity activity = this.activity;
        switch (this.action) {
            case 0:
                int onlineIndex = MainActivity.DEFAULT_INDEX;
                // Throws at once if the listener was built with a null activity; each case repeats
                // this check.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                BaseMediaAdapter onlineListAdapter = activity.onlineListAdapter;
                if (onlineListAdapter != null) {
                    onlineListAdapter.clearSelection();
                    return;
                } else {
                    // This call always throws, naming the property, so the throw null after it is
                    // never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("onlineListAdapter");
                    throw null;
                }
            case 1:
                int profileIndex = MainActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                OwnerUser ownerUser = activity.getViewModel().getCurrentUser();
                User user;
                // With no current user, or an owner without a user, a blank User is used so the
                // profile screen still opens.
                if (ownerUser == null || (user = ownerUser.getUser()) == null) {
                    user = new User();
                }
                Intent intent = new Intent(activity, ProfileOwnerActivity.class);
                // The profile screen receives the user wrapped in a Contact under the extra key
                // "contact".
                intent.putExtra("contact", new Contact(user));
                activity.startActivity(intent);
                return;
            case 2:
                int exitIndex = MainActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getViewModel();
                // The shared preferences must have been assigned before any click that reads them.
                SharedPreferences exitPrefs = PrefsHolder.prefs;
                if (exitPrefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                // askForExit defaults to true, so the confirmation shows unless a false value has
                // been stored.
                if (exitPrefs.getBoolean("askForExit", true)) {
                    // Any dialog already open is dismissed before the exit dialog replaces it in
                    // activity.dialog.
                    AlertDialog progressDialog = activity.dialog;
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_AppCompat_Vazirmatn);
                    dialogBuilder.setTitle(R.string.mainActivity_ExitDialogTitle);
                    String string = activity.getString(R.string.mainActivity_ExitDialogMessage);
                    dialogBuilder.setMessage(string);
                    // Keeps the shown dialog in activity.dialog so later cases can dismiss it;
                    // cancel has no listener and only closes the dialog.
                    activity.dialog = dialogBuilder.setPositiveButton(R.string.dialog_exit, new DialogClickAction(2, activity)).setNegativeButton(R.string.dialog_cancel, null).show();
                    return;
                }
                // When confirmation is turned off, the dialog is skipped and saveAskForExit is
                // called with null instead.
                activity.saveAskForExit(null);
                return;
            case 3:
                int drawerIndex = MainActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                MainBinding mainBinding = activity.binding;
                if (mainBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                DrawerLayout drawerLayout = (DrawerLayout) mainBinding.drawerLayout;
                // 8388611 is Gravity.START (0x00800003), so the drawer slides in from the start
                // edge; it opens whether or not the guide bubble exists.
                drawerLayout.openDrawer(8388611);
                // The guide bubble is removed only once: its animation is cleared, it is detached
                // from the coordinator layout, the field is set to null so later clicks skip this
                // block, and false is stored under showFabMainGuid.
                BubbleLayout bubbleLayout = activity.fabGuideLayout;
                if (bubbleLayout != null) {
                    bubbleLayout.clearAnimation();
                    MainBinding mainBinding2 = activity.binding;
                    if (mainBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((CoordinatorLayout) mainBinding2.coordinatorLayout).removeView(bubbleLayout);
                    activity.fabGuideLayout = null;
                    activity.getViewModel();
                    SharedPreferences sharedPreferences = PrefsHolder.prefs;
                    if (sharedPreferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("showFabMainGuid", false);
                    // apply writes the preference asynchronously without blocking the click.
                    editor.apply();
                    return;
                }
                return;
            case 4:
                int contactIndex = MainActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null search adapter throws, naming the property "contactAdapter".
                BaseMediaAdapter baseMediaAdapter = activity.getSearchAdapter();
                if (baseMediaAdapter != null) {
                    baseMediaAdapter.clearSelection();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("contactAdapter");
                    throw null;
                }
            case 5:
                int pvLockIndex = MainActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // If the pv lock guide is on screen, it is removed in the same way as the drawer
                // guide, and its flag is turned off both in the view model and under
                // showPvLockGuid.
                View view = activity.guideLayout;
                if (view != null) {
                    view.clearAnimation();
                    MainBinding mainBinding3 = activity.binding;
                    if (mainBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ConstraintLayout) mainBinding3.constraintLayout).removeView(view);
                    activity.guideLayout = null;
                    activity.getViewModel().setShowPvLockGuide(false);
                    SharedPreferences sharedPreferences2 = PrefsHolder.prefs;
                    if (sharedPreferences2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                    SharedPreferences.Editor editor2 = sharedPreferences2.edit();
                    editor2.putBoolean("showPvLockGuid", false);
                    editor2.apply();
                }
                // Inflates the pv lock layout without a parent, then looks up its children by hand
                // in a fixed order.
                View inflate = activity.getLayoutInflater().inflate(R.layout.pv_lock, null, false);
                // missingId always holds the ID currently being searched for, so if the chain
                // falls through, the exception at the end names the first absent view; e.g. if
                // photoLock is found but requestLock is not, the message names requestLock.
                int missingId = R.id.imageView9;
                View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.imageView9);
                if (findChildViewById != null) {
                    missingId = R.id.photoLock;
                    MaterialSwitch materialSwitch = (MaterialSwitch) ViewBindings.findChildViewById(inflate, R.id.photoLock);
                    if (materialSwitch != null) {
                        missingId = R.id.requestLock;
                        MaterialSwitch materialSwitch2 = (MaterialSwitch) ViewBindings.findChildViewById(inflate, R.id.requestLock);
                        if (materialSwitch2 != null) {
                            missingId = R.id.pvLock;
                            MaterialSwitch materialSwitch3 = (MaterialSwitch) ViewBindings.findChildViewById(inflate, R.id.pvLock);
                            if (materialSwitch3 != null) {
                                // The layout root must be a FrameLayout; it becomes the dialog's
                                // content view.
                                FrameLayout frameLayout = (FrameLayout) inflate;
                                MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.photoLockTxt);
                                if (materialTextView != null) {
                                    MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.requestLockTxt);
                                    if (materialTextView2 != null) {
                                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(inflate, R.id.scrollView3);
                                        if (scrollView != null) {
                                            View findChildViewById2 = ViewBindings.findChildViewById(inflate, R.id.viewDivider);
                                            if (findChildViewById2 != null) {
                                                // Groups all looked-up views; this object is handed
                                                // to the scroll callbacks attached below.
                                                l0_2 pvLockBinding = new l0_2(frameLayout, findChildViewById, materialSwitch, materialSwitch2, materialSwitch3, materialTextView, materialTextView2, scrollView, findChildViewById2);
                                                OwnerUser ownerUser2 = activity.getViewModel().getCurrentUser();
                                                // Without a current owner, a blank OwnerUser is used
                                                // so the dialog still opens.
                                                if (ownerUser2 == null) {
                                                    ownerUser2 = new OwnerUser();
                                                }
                                                // A lock value of exactly 1 shows the switch as
                                                // checked; any other value leaves it unchecked.
                                                materialSwitch3.setChecked(ownerUser2.getPvLock() == 1);
                                                materialSwitch.setChecked(ownerUser2.getPvPhotoLock() == 1);
                                                materialSwitch2.setChecked(ownerUser2.getPvRequestLock() == 1);
                                                // The photo-lock switch and its text are shown only
                                                // when photo lock is enabled; getFilterPvNsfw then
                                                // chooses which pair of strings they display.
                                                if (ownerUser2.getPvPhotoLockEnabled()) {
                                                    if (ownerUser2.getFilterPvNsfw()) {
                                                        materialSwitch.setText(R.string.mainActivity_PhotoLock);
                                                        materialTextView.setText(R.string.mainActivity_PhotoLock_Txt);
                                                    } else {
                                                        materialSwitch.setText(R.string.neshanLayout_PvLockPhoto);
                                                        materialTextView.setText(R.string.neshanLayout_PvLockPhotoTxt);
                                                    }
                                                    // Visibility 0 is View.VISIBLE and 8 is View.GONE,
                                                    // so a hidden option also gives up its space in the
                                                    // layout.
                                                    materialSwitch.setVisibility(0);
                                                    materialTextView.setVisibility(0);
                                                } else {
                                                    materialSwitch.setVisibility(8);
                                                    materialTextView.setVisibility(8);
                                                }
                                                if (ownerUser2.getPvRequestLockEnabled()) {
                                                    materialSwitch2.setVisibility(0);
                                                    materialTextView2.setVisibility(0);
                                                } else {
                                                    materialSwitch2.setVisibility(8);
                                                    materialTextView2.setVisibility(8);
                                                }
                                                AlertDialog progressDialog2 = activity.dialog;
                                                if (progressDialog2 != null) {
                                                    progressDialog2.dismiss();
                                                }
                                                // Theme 0 makes the builder use the activity's
                                                // default dialog theme.
                                                MaterialAlertDialogBuilder dialogBuilder2 = new MaterialAlertDialogBuilder(activity, 0);
                                                dialogBuilder2.setIcon(R.drawable.icon_lock_line);
                                                dialogBuilder2.setTitle(R.string.neshanLayout_PvLockTitle);
                                                // Neither button has a listener, so both only close
                                                // the dialog; the switches act on their own when
                                                // toggled.
                                                activity.dialog = dialogBuilder2.setView(frameLayout).setPositiveButton(R.string.dialog_ok, null).setNegativeButton(R.string.dialog_close, null).show();
                                                // Listeners are attached only after setChecked has
                                                // set the initial states, so those calls trigger
                                                // none of them; indexes 0, 1 and 2 correspond to
                                                // pvLock, photoLock and requestLock.
                                                materialSwitch3.setOnCheckedChangeListener(new MainActivityCheckListener(activity, 0));
                                                materialSwitch.setOnCheckedChangeListener(new MainActivityCheckListener(activity, 1));
                                                materialSwitch2.setOnCheckedChangeListener(new MainActivityCheckListener(activity, 2));
                                                ScrollCallback scrollCallback = new ScrollCallback(8, pvLockBinding);
                                                // View.setOnScrollChangeListener needs API 23; on
                                                // older devices only the global layout listener
                                                // below is attached.
                                                if (Build.VERSION.SDK_INT >= 23) {
                                                    scrollView.setOnScrollChangeListener(new ShowHideDividersScrollListener(scrollCallback));
                                                }
                                                scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ScrollLayoutListener(pvLockBinding, scrollCallback));
                                                return;
                                            }
                                            missingId = R.id.viewDivider;
                                        } else {
                                            missingId = R.id.scrollView3;
                                        }
                                    } else {
                                        missingId = R.id.requestLockTxt;
                                    }
                                } else {
                                    missingId = R.id.photoLockTxt;
                                }
                            }
                        }
                    }
                }
                // Reached only when a required child is missing; the resource name of missingId is
                // added to the message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            case 6:
                int finishIndex = MainActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Finishes this activity and every activity below it in the task that shares its
                // affinity.
                activity.finishAffinity();
                return;
            case 7:
                int dismissIndex = MainActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Dismisses the current dialog if there is one; the field keeps its reference
                // afterwards.
                AlertDialog progressDialog3 = activity.dialog;
                if (progressDialog3 != null) {
                    progressDialog3.dismiss();
                    return;
                }
                return;
            case 8:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                MainBinding mainBinding4 = activity.binding;
                if (mainBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView recyclerView = mainBinding4.drawerChatView.recyclerView;
                RecyclerView.Adapter listAdapter = activity.onlineListAdapter;
                if (listAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onlineListAdapter");
                    throw null;
                }
                // Scrolls to the last item, e.g. to position 19 for 20 items.
                recyclerView.smoothScrollToPosition(listAdapter.getItemCount() - 1);
                MainBinding mainBinding5 = activity.binding;
                if (mainBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Visibility 4 is View.INVISIBLE, so the scroll button disappears but keeps its
                // space.
                mainBinding5.drawerChatView.scrollButton.setVisibility(4);
                // Resets pendingRequestCode to 0 after the jump, as the default case does after
                // scrolling to the top.
                activity.pendingRequestCode = 0;
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                MainBinding mainBinding6 = activity.binding;
                if (mainBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Scrolls smoothly back to the first item, then hides the scroll button in the
                // same way as case 8.
                mainBinding6.drawerChatView.recyclerView.smoothScrollToPosition(0);
                MainBinding mainBinding7 = activity.binding;
                if (mainBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                mainBinding7.drawerChatView.scrollButton.setVisibility(4);
                activity.pendingRequestCode = 0;
                return;
        }
    }
}
