/*
 * Non-cancelable dialog that shows a product from ProductViewModel: its title, its success message
 * formatted with the stored owner user's name, and the purchase button text. While the dialog
 * exists it clears FLAG_SECURE on the activity window, and onDestroy sets it again when the host
 * is ChatActivity. Permission results are matched by request code to callbacks waiting in
 * PermissionRequests.pending. A fragment-result listener on "screenshotPath" is registered once
 * the view is set up.
 */
package app.chat.appearance;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentHostCallback;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.messenger.model.entity.OwnerUser;
import com.jalriren.chat.dating.messenger.view.ChatActivity;

import io.objectbox.BoxStore;

import java.util.Arrays;
import java.util.HashMap;

import app.chat.tasks2.ProductViewModel;
import app.chat.ui.ClickActionListener;
import app.ui.listeners.ViewClickRouter;
import bindings.PurchaseDialogBinding;
import permissions.PermissionCallback;
import permissions.PermissionRequests;
import producers.OwnerProducer;
import app.util2.ObjectBoxHolder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class PurchaseDialogFragment extends DialogFragment {
    /**
     * Set only when onCreateView finds all five required child views.
     */
    public PurchaseDialogBinding binding;
    /**
     * onViewCreated reads the product from this view model three times, so the product must be set
     * before the view is created.
     */
    public final Lazy viewModel;

    public PurchaseDialogFragment() {
        ActivityOwnerSupplier heartbeat = new ActivityOwnerSupplier(17, this);
        // One Lazy owner is shared by the store, extras and factory providers.
        Lazy lazyOwner = LazyKt.lazy(new OwnerProducer(4, heartbeat));
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ProductViewModel.class),
                new ViewModelStoreProvider(lazyOwner, 4), new ViewModelStoreProvider(lazyOwner, 5),
                new DefaultFactoryProvider(this, lazyOwner, 2));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 8192 is FLAG_SECURE
        this.requireActivity().getWindow().clearFlags(8192);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(2131558478, group, false);
        // id always holds the child being looked up, so the exception names the first missing
        // view. For example, if the purchase button is absent, id is 2131362046 when the code
        // throws.
        int id = 2131362041;
        AppCompatImageView closeImage = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362041);
        if(closeImage != null) {
            id = 2131362046;
            MaterialButton purchaseButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131362046);
            if(purchaseButton != null) {
                id = 2131362614;
                MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131362614);
                if(secondaryButton != null) {
                    id = 2131362728;
                    MaterialTextView messageText = (MaterialTextView) ViewBindings.findChildViewById(view, 2131362728);
                    if(messageText != null) {
                        id = 2131362765;
                        MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(view, 2131362765);
                        if(titleText != null) {
                            ConstraintLayout root;
                            this.binding = new PurchaseDialogBinding(root = (ConstraintLayout) view, closeImage,
                                    purchaseButton, secondaryButton, messageText, titleText);
                            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                            return root;
                        }
                    }
                }
            }
        }

        // getResourceName turns the numeric id into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroy() {
        FragmentActivity activity = this.requireActivity();
        // Only a ChatActivity host gets FLAG_SECURE back; any other host keeps the flag cleared.
        if(activity instanceof ChatActivity) {
            // 8192 is FLAG_SECURE
            ((ChatActivity)activity).getWindow().setFlags(8192, 8192);
        }

        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        // The pending map is shared, so the remove happens under its lock and each request code's
        // callback is taken out at most once.
        HashMap pending = PermissionRequests.pending;
        PermissionCallback callback;
        synchronized(pending) {
            callback = (PermissionCallback) pending.remove(Integer.valueOf(requestCode));
        }

        if(callback != null) {
            // Entries for granted permissions (grant result 0) stay false. For example,
            // permissions [A, B] with results [0, -1] yield [false, rationale for B].
            boolean[] showRationale = new boolean[permissions.length];
            for(int i = 0; i < permissions.length; ++i) {
                if(grantResults[i] != 0) {
                    String permission = permissions[i];
                    Object host = getHost();
                    // The rationale is asked for only while the fragment has a host; otherwise the
                    // entry is false.
                    showRationale[i] = host != null
                            ? shouldShowRequestPermissionRationale(permission) : false;
                }
            }

            callback.onResult(permissions, grantResults, showRationale);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        Dialog dialog = this.getDialog();
        if(dialog != null) {
            // Back presses and outside touches cannot dismiss the dialog, so only the buttons can
            // close it.
            dialog.setCancelable(false);
        }

        dialog = this.getDialog();
        if(dialog != null) {
            Window window = dialog.getWindow();
            if(window != null) {
                Resources resources = getResources();
                // The drawable is tinted with the color the theme attribute resolves to. If the
                // drawable is missing, a null background is set.
                Drawable background = ResourcesCompat.getDrawable(resources, 2131231547, null);
                if(background != null) {
                    Context themeContext = this.requireContext();
                    TypedValue typedValue = new TypedValue();
                    themeContext.getTheme().resolveAttribute(2130969071, typedValue, true);
                    background.setTint(typedValue.data);
                }

                window.setBackgroundDrawable(background);
                // Width is 80% of the screen width, e.g. 1080 px becomes 864 px; -2 is
                // WRAP_CONTENT for the height.
                window.setLayout(((int)(this.getResources().getDisplayMetrics().widthPixels * 0.8f)), -2);
            }
        }

        Context context = this.requireContext();
        PurchaseDialogBinding currentBinding = this.binding;
        if(currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        Lazy model = this.viewModel;
        String title = ((ProductViewModel)model.getValue()).product.getTitle();
        ((MaterialTextView)currentBinding.titleText).setText(title);
        currentBinding = this.binding;
        if(currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        String successMessage = ((ProductViewModel)model.getValue()).product.getSuccessMessage();
        ProductViewModel purchaseViewModel = (ProductViewModel)model.getValue();
        // The ObjectBox store must be initialized before this dialog builds its view, or the check
        // below throws.
        BoxStore store = ObjectBoxHolder.store;
        if(store == null) {
            Intrinsics.throwUninitializedPropertyAccessException("store");
            throw null;
        }

        // The owner user is read at id 1. A missing user or a null name shows "..." instead.
        OwnerUser user = (OwnerUser) store.boxFor(OwnerUser.class).get(1L);
        String name;
        if(user == null || (name = user.getName()) == null) {
            name = "...";
        }

        // The success message is a format string with the name as its single argument, e.g.
        // "Thanks %s" with "Ann" gives "Thanks Ann".
        String message = String.format(successMessage, Arrays.copyOf(new Object[]{name}, 1));
        ((MaterialTextView)currentBinding.messageText).setText(message);
        currentBinding = this.binding;
        if(currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        String purchaseButtonText = ((ProductViewModel)model.getValue()).product.getPurchaseButtonText();
        ((MaterialButton)currentBinding.purchaseButton).setText(purchaseButtonText);
        currentBinding = this.binding;
        if(currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((MaterialButton)currentBinding.purchaseButton).setOnClickListener(new ViewClickRouter(20, context));
        currentBinding = this.binding;
        if(currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((MaterialButton)currentBinding.secondaryButton).setOnClickListener(new ClickActionListener(this, 6, context));
        currentBinding = this.binding;
        if(currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((AppCompatImageView)currentBinding.closeImage).setOnClickListener(new ViewClickRouter(21, this));
        // Results that other fragments post under "screenshotPath" go to ScreenshotPathsLoader.
        FragmentKt.setFragmentResultListener(this, "screenshotPath", new ScreenshotPathsLoader(this));
    }
}
