/*
 * MediaPickerFragment shows a bottom sheet with a grid of media items and a folder dropdown, and
 * deliverResult hands the chosen items to an editing activity, a fragment-result listener or the
 * host callback. onCreate reads the argument flags that pick the selection mode and the result
 * route. onCreateView builds the binding, and onViewCreated wires the grid, the dropdown and the
 * MediaPickerViewModel streams to it. The LiveData streams feed the adapter, and the adapter's
 * listeners and the two result launchers carry selections back out. The callback field is set in
 * onAttach and may be null, so every use checks it first.
 */
package app.chat.appearance;

import androidx.core.os.BundleKt;
import kotlin.LazyKt;
import androidx.viewbinding.ViewBindings;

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

import app.chat.viewbinding.SelectionBarBinding;

import utils.FlowUtils;
import utils.VideoEditorIntents;

import app.chat.tasks2.MediaItem;
import app.chat.tasks2.MediaPickerViewModel;

/**
 * Part of its state comes from argument flags fixed in onCreate, and part from the binding and
 * adapter, which exist only after onCreateView and onViewCreated. If binding or adapter is read
 * before then, the checks in this class throw UninitializedPropertyAccessException.
 */
public final class MediaPickerFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    /**
     * These argument keys must match the keys used by whatever code builds this fragment's
     * argument bundle.
     */
    private static final String KEY_ALLOW_GALLERY_CROP = "hasGalleryCrop";
    private static final String KEY_FORCE_CIRCLE_RATIO = "forceCircleCrop";
    private static final String KEY_MULTIPLE = "isMultiple";
    private static final String KEY_RESULT_FRAGMENT = "resultOnFragment";
    public MediaPickerAdapter adapter;
    public boolean forceCircleCrop;
    public boolean hasGalleryCrop;
    /**
     * Passed to MediaPickerAdapter in onViewCreated, so it has to be read in onCreate before the
     * view is built.
     */
    public boolean multipleSelection;
    /**
     * Chooses the route deliverResult takes when no editing activity is used: true posts a
     * fragment result and false calls callback.
     */
    public boolean resultOnFragment;
    public l0_2 binding;
    /**
     * Stays null when the host context does not implement MediaPickerCallback.
     */
    public MediaPickerCallback callback;
    public SelectionBarBinding dropdownPopup;
    /**
     * Nothing is created in the constructor; the instance is built on the first getViewModel()
     * call.
     */
    public final kotlin.Lazy viewModel;
    public final androidx.activity.result.ActivityResultLauncher cropLauncher;
    public final androidx.activity.result.ActivityResultLauncher pickLauncher;
    public String contactUid;
    public String pendingPath;

    public MediaPickerFragment() {
        ActivityOwnerSupplier heartbeat = new ActivityOwnerSupplier(6, this);
        kotlin.Lazy lazyValue = LazyKt.lazy(new producers.OwnerProducer(2, heartbeat));
        // The two ViewModelStoreProvider instances and DefaultFactoryProvider share lazyValue, so
        // all three resolve against the same owner object, which is produced on first access.
        this.viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MediaPickerViewModel.class), new ViewModelStoreProvider(lazyValue, 0), new ViewModelStoreProvider(lazyValue, 1), new DefaultFactoryProvider(this, lazyValue, 0));
        this.pendingPath = "";
        androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult cropContract = new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult();
        // Both launchers are registered in the constructor because the activity-result API
        // requires registration before the fragment is created. ActivityResultHandler index 0
        // receives cropLauncher results and index 1 receives pickLauncher results.
        this.cropLauncher = registerForActivityResult(cropContract, new ActivityResultHandler(this, 0));
        androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult pickContract = new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult();
        this.pickLauncher = registerForActivityResult(pickContract, new ActivityResultHandler(this, 1));
    }

    /**
     * With useActivity true, only the first item is sent on for editing and the sheet stays open.
     * Otherwise the whole list goes to a fragment result or to the callback, and the sheet is
     * dismissed. When useActivity is true, items must be non-empty, because get(0) throws on an
     * empty list.
     */
    public final void deliverResult(List<MediaItem> items, boolean useActivity) {
        if (useActivity) {
            // A single picked item is opened for editing first
            boolean isVideo = items.get(0).isVideo;
            // Videos and images both go through cropLauncher, so the same handler receives the
            // result of either editor.
            androidx.activity.result.ActivityResultLauncher launcher = this.cropLauncher;
            if (isVideo) {
                launcher.launch(VideoEditorIntents.create(requireContext(), items.get(0).uri));
            } else {
                Context context = requireContext();
                String uri = items.get(0).uri;
                boolean forceCircle = this.forceCircleCrop;
                // Throws before any intent is built if the first item's uri is null.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uri, "uri");
                Intent intent = new Intent(context, CropPhotoActivity.class);
                intent.putExtra("uri", uri);
                // forceCircle comes from the KEY_FORCE_CIRCLE_RATIO argument read in onCreate.
                intent.putExtra("forceCircle", forceCircle);
                launcher.launch(intent);
            }
            // Returns without calling dismiss, unlike the other two routes below.
            return;
        }

        if (this.resultOnFragment) {
            // Copying gives the bundle its own ArrayList, independent of the caller's list. A
            // listener must use "screenshotPath" both as the request key and as the bundle key.
            ArrayList<MediaItem> results = new ArrayList<>(items);
            androidx.fragment.app.FragmentKt.setFragmentResult(this, "screenshotPath", BundleKt.bundleOf(new kotlin.Pair("screenshotPath", results)));
        } else {
            MediaPickerCallback mediaPickerCallback = this.callback;
            if (mediaPickerCallback != null) {
                // With no callback the selection is dropped, but the sheet is still dismissed
                // below.
                mediaPickerCallback.onResult(items);
            }
        }
        dismiss();
    }

    public final MediaPickerViewModel getViewModel() {
        // The first call creates the view model through the lazy set up in the constructor; later
        // calls return that same instance.
        return (MediaPickerViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onAttach(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        try {
            // The cast throws ClassCastException when the host does not implement
            // MediaPickerCallback. The exception is caught and logged and callback is left
            // unchanged, which on first attach means null.
            this.callback = (MediaPickerCallback) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without arguments all four flags keep their false defaults and contactUid stays null. A
        // missing key also reads as false from getBoolean.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.multipleSelection = arguments.getBoolean(KEY_MULTIPLE);
            this.hasGalleryCrop = arguments.getBoolean(KEY_ALLOW_GALLERY_CROP);
            this.forceCircleCrop = arguments.getBoolean(KEY_FORCE_CIRCLE_RATIO);
            this.resultOnFragment = arguments.getBoolean(KEY_RESULT_FRAGMENT);
            this.contactUid = arguments.getString("contactUid");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates without attaching to container, because fragments leave attachment of the root
        // view to the framework.
        View view = inflater.inflate(2131558452, container, false);
        // missingId is moved forward before each lookup, so if a lookup fails the exception below
        // names the view that was absent.
        int missingId = 2131362041;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362041);
        if (appCompatImageView != null) {
            missingId = 2131362108;
            // This child and the one checked at the next presence test are only checked for
            // existence; neither is stored in the binding.
            if (ViewBindings.findChildViewById(view, 2131362108) != null) {
                missingId = 2131362247;
                MaterialAutoCompleteTextView materialAutoCompleteTextView = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(view, 2131362247);
                if (materialAutoCompleteTextView != null) {
                    missingId = 2131362248;
                    TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, 2131362248);
                    if (textInputLayout != null) {
                        missingId = 2131362273;
                        if (ViewBindings.findChildViewById(view, 2131362273) != null) {
                            missingId = 2131362571;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362571);
                            if (recyclerView != null) {
                                // Reached only when all six lookups succeed; the inflated root
                                // must be a ConstraintLayout or this cast fails.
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
        // Inflation fails with the resource name of the first view that was not found.
        throw new NullPointerException(message);
    }

    @Override
    public final void onStart() {
        // The host is told each time the sheet starts, and onStop below pairs this with onClear.
        super.onStart();
        MediaPickerCallback mediaPickerCallback = this.callback;
        if (mediaPickerCallback != null) {
            mediaPickerCallback.onEmpty();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        MediaPickerCallback mediaPickerCallback = this.callback;
        if (mediaPickerCallback != null) {
            mediaPickerCallback.onClear();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        l0_2 binding = this.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // binding.b holds the image view found in onCreateView; ClickHandler index 0 handles its
        // taps.
        ClickHandler clickHandler = new ClickHandler(this, 0);
        ((AppCompatImageView) binding.b).setOnClickListener(clickHandler);
        Context context = requireContext();
        // The adapter must exist before it is attached to the list and before its listeners are
        // set below.
        this.adapter = new MediaPickerAdapter(context, this.multipleSelection);
        l0_2 binding2 = this.binding;
        if (binding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) binding2.w).setHasFixedSize(false);
        l0_2 binding3 = this.binding;
        if (binding3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The grid shows three items per row.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        ((RecyclerView) binding3.w).setLayoutManager(layoutManager);
        l0_2 binding4 = this.binding;
        if (binding4 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MediaPickerAdapter mediaPickerAdapter = this.adapter;
        if (mediaPickerAdapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        ((RecyclerView) binding4.w).setAdapter(mediaPickerAdapter);
        MediaPickerAdapter mediaPickerAdapter2 = this.adapter;
        if (mediaPickerAdapter2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Selections from the adapter go to ChatSuspendLambda and clears go to AdapterCallback;
        // both hold this fragment so they can reach deliverResult and its state.
        mediaPickerAdapter2.selectionListener = new ChatSuspendLambda(2, this);
        mediaPickerAdapter2.clearListener = new AdapterCallback(14, this);
        // bucketName is set from a string resource before any observation starts, so the view
        // model has it when it first emits.
        getViewModel().bucketName = getString(2131951892);
        l0_2 binding5 = this.binding;
        if (binding5 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ItemClickHandler itemClickHandler = new ItemClickHandler(this);
        ((MaterialAutoCompleteTextView) binding5.c).setOnItemClickListener(itemClickHandler);
        androidx.lifecycle.LiveData liveData = getViewModel().mediaView;
        AdapterUpdateAction adapterUpdateAction = new AdapterUpdateAction(this, 1);
        // Observed with the fragment as lifecycle owner. Media emissions go to AdapterUpdateAction
        // index 1, and the folder list below goes to index 0.
        liveData.observe(this, new ForwardingObserver(16, adapterUpdateAction));
        androidx.lifecycle.LiveData liveData2 = getViewModel().folderView;
        AdapterUpdateAction adapterUpdateAction2 = new AdapterUpdateAction(this, 0);
        liveData2.observe(this, new ForwardingObserver(16, adapterUpdateAction2));
        // View-model events are collected for as long as this fragment's lifecycle allows and are
        // handed to ActivityObserver.
        FlowUtils.collect(getViewModel().getEvents(), this, new ActivityObserver(10, this));
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // FullHeightOnShowListener runs each time the dialog is shown, which is after the bottom
        // sheet's views exist.
        dialog.setOnShowListener(new FullHeightOnShowListener(this));
        return dialog;
    }
}
