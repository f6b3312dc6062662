package app.chat.appearance;

import P4.M2_2;
import P4.a3;
import P4.b4_2;

import app.chat.ui2.MediaPickerAdapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.l0_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.AdapterCallback;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.jalriren.chat.dating.messenger.view.CropPhotoActivity;

import java.util.ArrayList;
import java.util.List;

import app.chat.ui.ActivityObserver;
import app.chat.ui.ChatSuspendLambda;
import app.chat.ui.ForwardingObserver;

import m.n1_2;

import utils.FlowUtils;
import utils.VideoEditorIntents;

import app.chat.tasks2.MediaItem;
import app.chat.tasks2.MediaPickerViewModel;

/**
 * Bottom-sheet style media picker that shows media in a three-column grid. It reads its options
 * from the arguments and hands results to an editor screen, a fragment result or the host's
 * MediaPickerCallback.
 */
public final class MediaPickerFragment extends j5.f_2 {
    private static final String KEY_ALLOW_GALLERY_CROP = "hasGalleryCrop";
    private static final String KEY_FORCE_CIRCLE_RATIO = "forceCircleCrop";
    private static final String KEY_MULTIPLE = "isMultiple";
    private static final String KEY_RESULT_FRAGMENT = "resultOnFragment";
    public MediaPickerAdapter adapter;
    public boolean forceCircleCrop;
    public boolean hasGalleryCrop;
    public boolean multipleSelection;
    public boolean resultOnFragment;
    public l0_2 binding;
    public MediaPickerCallback callback;
    public n1_2 dropdownPopup;
    public final M3.a_2 viewModel;
    public final androidx.fragment.app.p_2 cropLauncher;
    public final androidx.fragment.app.p_2 pickLauncher;
    public String contactUid;
    public String pendingPath;

    public MediaPickerFragment() {
        Heartbeat heartbeat = new Heartbeat(6, this);
        M8.d lazyValue = a3.a(new b0.e_2(2, heartbeat));
        this.viewModel = androidx.fragment.app.B_2.d(this, a9.s_2.a(MediaPickerViewModel.class), new ViewModelStoreProvider(lazyValue, 0), new ViewModelStoreProvider(lazyValue, 1), new DefaultFactoryProvider(this, lazyValue, 0));
        // Starts as an empty string rather than null.
        this.pendingPath = "";
        androidx.fragment.app.J cropContract = new androidx.fragment.app.J(3);
        // Both launchers are created once, up front. Handler index 0 serves the editor launcher
        // and index 1 the pick launcher.
        this.cropLauncher = (androidx.fragment.app.p_2) R(new ActivityResultHandler(this, 0), cropContract);
        androidx.fragment.app.J pickContract = new androidx.fragment.app.J(3);
        this.pickLauncher = (androidx.fragment.app.p_2) R(new ActivityResultHandler(this, 1), pickContract);
    }

    /**
     * With useActivity set, only the first item is used and the list must not be empty, or get(0)
     * throws. That path returns before d0(), so only the fragment-result and callback paths reach
     * it.
     */
    public final void deliverResult(List<MediaItem> items, boolean useActivity) {
        if (useActivity) {
            // A single picked item is opened for editing first
            boolean isVideo = items.get(0).isVideo;
            androidx.fragment.app.p_2 launcher = this.cropLauncher;
            if (isVideo) {
                launcher.a(VideoEditorIntents.create(T(), items.get(0).uri));
            } else {
                Context context = T();
                String uri = items.get(0).uri;
                boolean forceCircle = this.forceCircleCrop;
                // The extra keys "uri" and "forceCircle" are the names CropPhotoActivity receives,
                // so a rename here changes what it gets.
                a9.i_2.f(uri, "uri");
                Intent intent = new Intent(context, CropPhotoActivity.class);
                intent.putExtra("uri", uri);
                intent.putExtra("forceCircle", forceCircle);
                launcher.a(intent);
            }
            return;
        }

        if (this.resultOnFragment) {
            // The copy keeps later changes to the caller's list out of the delivered result.
            ArrayList<MediaItem> results = new ArrayList<>(items);
            // Results are published under the key "screenshotPath", and the receiving side must
            // read that same key.
            androidx.fragment.app.B_2.g(this, M2_2.a(new M8.f_2("screenshotPath", results)));
        } else {
            MediaPickerCallback mediaPickerCallback = this.callback;
            // The callback stays null when the host does not implement MediaPickerCallback, and
            // the result is then dropped.
            if (mediaPickerCallback != null) {
                mediaPickerCallback.onResult(items);
            }
        }
        d0();
    }

    public final MediaPickerViewModel getViewModel() {
        return (MediaPickerViewModel) this.viewModel.getValue();
    }

    @Override
    public final void B(Context context) {
        a9.i_2.f(context, "context");
        super.B(context);
        // A host that does not implement the interface makes this cast fail. The failure is only
        // printed, and callback stays null.
        try {
            this.callback = (MediaPickerCallback) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void C(Bundle bundle) {
        super.C(bundle);
        // Without arguments every flag keeps its false default and contactUid stays null.
        Bundle arguments = this.y;
        if (arguments != null) {
            this.multipleSelection = arguments.getBoolean(KEY_MULTIPLE);
            this.hasGalleryCrop = arguments.getBoolean(KEY_ALLOW_GALLERY_CROP);
            this.forceCircleCrop = arguments.getBoolean(KEY_FORCE_CIRCLE_RATIO);
            this.resultOnFragment = arguments.getBoolean(KEY_RESULT_FRAGMENT);
            this.contactUid = arguments.getString("contactUid");
        }
    }

    @Override
    public final View D(LayoutInflater inflater, ViewGroup container) {
        a9.i_2.f(inflater, "inflater");
        View view = inflater.inflate(2131558452, container, false);
        // missingId always holds the view being looked up, so the exception names the first one
        // that is absent. Two of the views are only checked for presence and are not kept.
        int missingId = 2131362041;
        AppCompatImageView appCompatImageView = (AppCompatImageView) b4_2.a(view, 2131362041);
        if (appCompatImageView != null) {
            missingId = 2131362108;
            if (b4_2.a(view, 2131362108) != null) {
                missingId = 2131362247;
                MaterialAutoCompleteTextView materialAutoCompleteTextView = (MaterialAutoCompleteTextView) b4_2.a(view, 2131362247);
                if (materialAutoCompleteTextView != null) {
                    missingId = 2131362248;
                    TextInputLayout textInputLayout = (TextInputLayout) b4_2.a(view, 2131362248);
                    if (textInputLayout != null) {
                        missingId = 2131362273;
                        if (b4_2.a(view, 2131362273) != null) {
                            missingId = 2131362571;
                            RecyclerView recyclerView = (RecyclerView) b4_2.a(view, 2131362571);
                            if (recyclerView != null) {
                                // This assumes the layout's root is a ConstraintLayout.
                                ConstraintLayout root = (ConstraintLayout) view;
                                this.binding = new l0_2(root, appCompatImageView, materialAutoCompleteTextView, recyclerView, 6);
                                return root;
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void L() {
        super.L();
        MediaPickerCallback mediaPickerCallback = this.callback;
        if (mediaPickerCallback != null) {
            mediaPickerCallback.onEmpty();
        }
    }

    @Override
    public final void M() {
        super.M();
        MediaPickerCallback mediaPickerCallback = this.callback;
        if (mediaPickerCallback != null) {
            mediaPickerCallback.onClear();
        }
    }

    @Override
    public final void N(View view, Bundle bundle) {
        a9.i_2.f(view, "view");
        // binding is set in D, and reaching this point without it throws.
        l0_2 binding = this.binding;
        if (binding == null) {
            a9.i_2.l("binding");
            throw null;
        }
        ClickHandler clickHandler = new ClickHandler(this, 0);
        ((AppCompatImageView) binding.b).setOnClickListener(clickHandler);
        Context context = T();
        // The adapter must be built after C has read multipleSelection, because the flag is fixed
        // at construction.
        this.adapter = new MediaPickerAdapter(context, this.multipleSelection);
        l0_2 binding2 = this.binding;
        if (binding2 == null) {
            a9.i_2.l("binding");
            throw null;
        }
        ((RecyclerView) binding2.w).setHasFixedSize(false);
        l0_2 binding3 = this.binding;
        if (binding3 == null) {
            a9.i_2.l("binding");
            throw null;
        }
        GridLayoutManager layoutManager = new GridLayoutManager(3);
        ((RecyclerView) binding3.w).setLayoutManager(layoutManager);
        l0_2 binding4 = this.binding;
        if (binding4 == null) {
            a9.i_2.l("binding");
            throw null;
        }
        MediaPickerAdapter mediaPickerAdapter = this.adapter;
        if (mediaPickerAdapter == null) {
            a9.i_2.l("adapter");
            throw null;
        }
        ((RecyclerView) binding4.w).setAdapter(mediaPickerAdapter);
        MediaPickerAdapter mediaPickerAdapter2 = this.adapter;
        if (mediaPickerAdapter2 == null) {
            a9.i_2.l("adapter");
            throw null;
        }
        // Adapter listeners and bucketName are set before the observers below are attached, so the
        // first emissions find them in place.
        mediaPickerAdapter2.selectionListener = new ChatSuspendLambda(2, this);
        mediaPickerAdapter2.clearListener = new AdapterCallback(14, this);
        getViewModel().bucketName = r(2131951892);
        l0_2 binding5 = this.binding;
        if (binding5 == null) {
            a9.i_2.l("binding");
            throw null;
        }
        ItemClickHandler itemClickHandler = new ItemClickHandler(this);
        ((MaterialAutoCompleteTextView) binding5.c).setOnItemClickListener(itemClickHandler);
        androidx.lifecycle.F_2 liveData = getViewModel().mediaView;
        AdapterUpdateAction adapterUpdateAction = new AdapterUpdateAction(this, 1);
        liveData.e(this, new ForwardingObserver(16, adapterUpdateAction));
        androidx.lifecycle.F_2 liveData2 = getViewModel().folderView;
        AdapterUpdateAction adapterUpdateAction2 = new AdapterUpdateAction(this, 0);
        liveData2.e(this, new ForwardingObserver(16, adapterUpdateAction2));
        FlowUtils.collect(getViewModel().getEvents(), this, new ActivityObserver(10, this));
    }

    @Override
    public final Dialog a0(Bundle savedInstanceState) {
        Dialog dialog = super.a0(savedInstanceState);
        // The listener is attached to every dialog built here, before it is shown.
        dialog.setOnShowListener(new FullHeightOnShowListener(this));
        return dialog;
    }
}
