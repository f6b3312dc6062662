package androidx.lifecycle;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.messenger.R;

/**
 * App class that R8 merged into this package: a small view holder used as the binding of several
 * screens: root view plus up to three child views read back with casts (kind says which screen
 * built it), or the named views of the pv-lock dialog.
 */
public final class l0_2 implements ViewBinding {
    public int kind;
    public final View a;
    public Object b;
    public Object c;
    public Object w;

    // pv-lock dialog (layout pv_lock)
    public View imageView9;
    public MaterialSwitch photoLock;
    public MaterialSwitch requestLock;
    public MaterialSwitch pvLock;
    public MaterialTextView photoLockTxt;
    public MaterialTextView requestLockTxt;
    public ScrollView scrollView3;
    public View viewDivider;

    public l0_2(View root, Object b, Object c, Object w, int kind) {
        this.kind = kind;
        this.a = root;
        this.b = b;
        this.c = c;
        this.w = w;
    }

    /** Row bindings of the media picker camera tile and the product plan card: root, c and w. */
    public l0_2(View root, Object c, Object w, int kind, boolean flag) {
        this.kind = kind;
        this.a = root;
        this.b = root;
        this.c = c;
        this.w = w;
    }

    /** Binds a row of item_message_copy: root (also b), copy button (c) and message text (w). */
    public static l0_2 k(View rootView) {
        int missingId = R.id.copy_button;
        View copyButton = ViewBindings.findChildViewById(rootView, missingId);
        if (copyButton != null) {
            missingId = R.id.message_text;
            View messageText = ViewBindings.findChildViewById(rootView, missingId);
            if (messageText != null) {
                return new l0_2(rootView, rootView, copyButton, messageText, 0);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    public l0_2(FrameLayout root, View imageView9, MaterialSwitch photoLock, MaterialSwitch requestLock,
            MaterialSwitch pvLock, MaterialTextView photoLockTxt, MaterialTextView requestLockTxt, ScrollView scrollView3,
            View viewDivider) {
        this.a = root;
        this.imageView9 = imageView9;
        this.photoLock = photoLock;
        this.requestLock = requestLock;
        this.pvLock = pvLock;
        this.photoLockTxt = photoLockTxt;
        this.requestLockTxt = requestLockTxt;
        this.scrollView3 = scrollView3;
        this.viewDivider = viewDivider;
    }

    @Override
    public View getRoot() {
        return this.a;
    }
}
