/*
 * Observer for `MainActivity` whose `variant` decides what kind of emitted value it handles.
 * Variant 0 receives an `AppVersion`. It ignores null and shows the update dialog when
 * `isRequiredResult()` is true. Otherwise it inflates a banner, fills in the title and button
 * text, attaches click and close listeners, and inserts the banner at the top of the app bar.
 * Variant 1 follows a `Resource`: loading shows progress, error goes to `navigateAfterError` with
 * `MainStatusAction` 0, and success dismisses the dialog, opens `ChangeNameActivity` and finishes.
 * Variants 2, 3 and every other value react only to errors, using `MainStatusAction` variants 4, 6
 * and 5.
 */
package app.chat.ui;

import androidx.appcompat.app.AlertDialog;
import androidx.viewbinding.ViewBindings;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import app.chat.binding.MainBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.messenger.R;
import com.jalriren.chat.dating.messenger.model.entity.AppVersion;
import com.jalriren.chat.dating.messenger.model.entity.Resource;
import com.jalriren.chat.dating.messenger.view.ChangeNameActivity;
import com.jalriren.chat.dating.messenger.view.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Ref;

public final class MainActivityObserver implements Observer {
    public final int variant;
    public final MainActivity activity;

    public MainActivityObserver(MainActivity mainActivity, int i) {
        this.variant = i;
        this.activity = mainActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        MainActivity mainActivity = this.activity;
        switch (this.variant) {
            case 0:
                AppVersion appVersion = (AppVersion) obj;
                int i = MainActivity.$stable;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                if (appVersion != null) {
                    boolean isRequiredResult = appVersion.isRequiredResult();
                    // A version that is not required gets the dismissible banner; a required one
                    // falls through to the update dialog further down.
                    if (!isRequiredResult) {
                        // The layout is inflated with no parent attached, so the code below can
                        // add it to the app bar at a chosen index.
                        View root = mainActivity.getLayoutInflater().inflate(2131558581, null, false);
                        // `i2` always holds the id of the child currently being looked up. If that
                        // child is missing, the exception below can name it.
                        int i2 = R.id.btnUpdate;
                        // The required children are found one after another. The first missing one
                        // stops the remaining lookups and leads to the exception.
                        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.btnUpdate);
                        if (materialTextView != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) root;
                            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.btnclose);
                            if (appCompatImageView != null) {
                                MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.text);
                                if (materialTextView2 != null) {
                                    // The banner root is placed in a `Ref.ObjectRef`, so the close
                                    // listener receives it through a shared holder instead of a
                                    // direct reference.
                                    Ref.ObjectRef viewRef = new Ref.ObjectRef();
                                    viewRef.element = constraintLayout;
                                    materialTextView2.setText(appVersion.getTitle());
                                    materialTextView.setText(appVersion.getButtonText());
                                    // Tapping the banner body uses variant 0 of
                                    // `AppVersionClickListener`, which either shows the dialog or
                                    // opens the store link.
                                    constraintLayout.setOnClickListener(new AppVersionClickListener(appVersion, mainActivity));
                                    appCompatImageView.setOnClickListener(new ClickActionListener(mainActivity, 1, viewRef));
                                    MainBinding mainBinding = mainActivity.binding;
                                    if (mainBinding != null) {
                                        ((AppBarLayout) mainBinding.appBarLayout).addView(constraintLayout, 0);
                                        break;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // The text view is missing, so `i2` is pointed at it for the error
                                // message.
                                i2 = R.id.text;
                            } else {
                                // The close button is missing, so `i2` is pointed at it for the
                                // error message.
                                i2 = R.id.btnclose;
                            }
                        }
                        // This line runs only after a lookup failed. `getResourceName` turns the
                        // id in `i2` into a readable resource name.
                        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i2)));
                    }
                    // Required updates skip the banner entirely.
                    mainActivity.showUpdateDialog(appVersion);
                    break;
                }
                break;
            case 1:
                Resource resource = (Resource) obj;
                int i3 = MainActivity.$stable;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(resource, "res");
                switch (resource.getStatus()) {
                    case LOADING:
                        BaseContactActivity.showLoading(mainActivity);
                        break;
                    case ERROR:
                        mainActivity.navigateAfterError(resource.getMsgRes(), new MainStatusAction(mainActivity, resource, 0));
                        break;
                    case SUCCESS:
                        AlertDialog progressDialog = mainActivity.dialog;
                        // The progress dialog is dismissed only if one exists, because it may
                        // never have been shown.
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        // Calling `finish()` right after the start removes `MainActivity` from the
                        // back stack, so pressing back does not return here.
                        mainActivity.startActivity(new Intent(mainActivity, ChangeNameActivity.class));
                        mainActivity.finish();
                        break;
                    default:
                        break;
                }
                break;
            case 2:
                Resource resource2 = (Resource) obj;
                int i4 = MainActivity.$stable;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(resource2, "res");
                // Loading and success states are ignored here; only an error has an effect.
                if (resource2.getStatus() == Resource.Status.ERROR) {
                    mainActivity.navigateAfterError(resource2.getMsgRes(), new MainStatusAction(mainActivity, resource2, 4));
                    break;
                }
                break;
            case 3:
                Resource resource3 = (Resource) obj;
                int i5 = MainActivity.$stable;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(resource3, "res");
                if (resource3.getStatus() == Resource.Status.ERROR) {
                    mainActivity.navigateAfterError(resource3.getMsgRes(), new MainStatusAction(mainActivity, resource3, 6));
                    break;
                }
                break;
            // This branch covers variant 4 and any variant outside 0–3.
            default:
                Resource resource4 = (Resource) obj;
                int i6 = MainActivity.$stable;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(resource4, "res");
                if (resource4.getStatus() == Resource.Status.ERROR) {
                    mainActivity.navigateAfterError(resource4.getMsgRes(), new MainStatusAction(mainActivity, resource4, 5));
                    break;
                }
                break;
        }
    }
}
