/*
 * Bottom sheet that lists products in a RecyclerView fed by a lazily created ContactsViewModel.
 * onCreate reads the "rechargeTime" argument and switches the activity window to adjust-pan,
 * saving the old soft-input mode so onDestroy can restore it. onCreateView builds the binding.
 * onViewCreated then builds the adapter, wires its callbacks to ActionCallback kinds and to
 * purchase, and subscribes ResourceStateObserver to the view model's result so each emitted
 * Resource replaces the adapter rows.
 */
package app.chat.appearance;

import android.app.Dialog;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalriren.chat.dating.messenger.App;
import com.jalriren.chat.dating.messenger.model.entity.Product;

import actions.ChatRetryAction;
import app.chat.tasks2.ContactsViewModel;
import app.chat.ui.ForwardingObserver;
import app.chat.ui2.ProductListAdapter;
import app.lambda.MultiLambda;
import bindings.PurchaseDialogBinding;
import holders.ProductListBinding;
import producers.OwnerProducer;
import refs.MethodRef;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ProductListFragment extends BottomSheetDialogFragment {
    public ProductListAdapter adapter;
    public ProductListBinding binding;
    /**
     * Passed to the adapter in onViewCreated; stays 0 when the fragment has no arguments.
     */
    public long rechargeTime;
    /**
     * Mode to put back in onDestroy. It starts at 16 (SOFT_INPUT_ADJUST_RESIZE) and onCreate
     * overwrites it with the window's real mode.
     */
    public int savedSoftInputMode;
    public final Lazy viewModel;
    /**
     * Null unless the attached context implements ResultListener.
     */
    public ResultListener listener;

    public ProductListFragment() {
        ActivityOwnerSupplier heartbeat = new ActivityOwnerSupplier(18, this);
        // Wrapping the owner producer in one Lazy means the store, extras and factory providers
        // below all resolve the same owner instance.
        Lazy lazyOwner = LazyKt.lazy(new OwnerProducer(5, heartbeat));
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ContactsViewModel.class),
                new ViewModelStoreProvider(lazyOwner, 6), new ViewModelStoreProvider(lazyOwner, 7),
                new DefaultFactoryProvider(this, lazyOwner, 3));
        this.savedSoftInputMode = 16;
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        try {
            // A context that does not implement ResultListener makes this cast throw; the
            // exception is printed and listener keeps its old value.
            this.listener = (ResultListener)context;
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = this.requireActivity().getWindow();
        BaseBundle arguments = this.getArguments();
        // Without arguments rechargeTime is left unchanged, which is 0 on a fresh instance.
        if(arguments != null) {
            this.rechargeTime = arguments.getLong("rechargeTime");
        }

        // The old mode must be read before setSoftInputMode replaces it, or onDestroy would
        // restore adjust-pan instead of the original mode.
        this.savedSoftInputMode = window.getAttributes().softInputMode;
        // 32 is SOFT_INPUT_ADJUST_PAN
        window.setSoftInputMode(32);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(2131558454, group, false);
        if(view == null) {
            throw new NullPointerException("rootView");
        }

        // The inflated layout's root must itself be the RecyclerView, because the binding keeps it
        // as root.
        RecyclerView recyclerView = (RecyclerView)view;
        ProductListBinding listBinding = new ProductListBinding();
        listBinding.root = recyclerView;
        this.binding = listBinding;
        return recyclerView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // requireActivity throws if the fragment is no longer attached at this point.
        this.requireActivity().getWindow().setSoftInputMode(this.savedSoftInputMode);
        App.flag = false;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        Context context = this.requireContext();
        // The adapter gets a method reference that routes each tapped product to purchase, the
        // recharge time, and a kind 0 callback that reloads the view model's data.
        ProductListAdapter listAdapter = new ProductListAdapter(context,
                new MethodRef(1, this, ProductListFragment.class, "purchase",
                        "purchase(Lcom/jalriren/chat/dating/messenger/model/entity/Product;)V", 0, 1),
                this.rechargeTime, new ActionCallback(this, 0));

        this.adapter = listAdapter;
        // Kinds 1 and 2 both dismiss the sheet, because ActionCallback treats every kind other
        // than 0 the same way.
        listAdapter.onPrimaryAction = new ActionCallback(this, 1);
        listAdapter.onSecondaryAction = new ActionCallback(this, 2);
        listAdapter.onItemChecked = new MultiLambda(17, this);
        // binding is null only if onCreateView has not run, so every read is checked again.
        ProductListBinding listBinding = this.binding;
        if(listBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((RecyclerView)listBinding.root).setHasFixedSize(false);
        listBinding = this.binding;
        if(listBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Orientation 1 is VERTICAL, and items are not laid out in reverse.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, 1, false);
        ((RecyclerView)listBinding.root).setLayoutManager(layoutManager);
        listBinding = this.binding;
        if(listBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ProductListAdapter currentAdapter = this.adapter;
        if(currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }

        ((RecyclerView)listBinding.root).setAdapter(currentAdapter);
        currentAdapter = this.adapter;
        if(currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }

        currentAdapter.onTertiaryAction = new ChatRetryAction(context, 11, this);
        // Observation follows the fragment's own lifecycle, and each emission rewrites the adapter
        // rows through ResourceStateObserver.
        LiveData result = ((ContactsViewModel)this.viewModel.getValue()).result;
        ResourceStateObserver observer = new ResourceStateObserver(this);
        result.observe(this, new ForwardingObserver(17, observer));
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        dialog.setOnShowListener(new ExpandOnShowListener(2));
        return dialog;
    }

    /**
     * Product row tap (bound through refs.MethodRef): starts the store purchase of the product on
     * the view model's billing connection; the outcome arrives through the view model.
     */
    public final void purchase(Product product) {
        ((ContactsViewModel) this.viewModel.getValue()).purchase(requireActivity(), product);
    }
}
