package app.chat.appearance;

import android.app.Dialog;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.B_2;
import androidx.lifecycle.F_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalriren.chat.dating.messenger.App;

import actions.ChatRetryAction;
import app.chat.tasks2.ContactsViewModel;
import app.chat.ui.ForwardingObserver;
import app.chat.ui2.ProductListAdapter;
import app.lambda.MultiLambda;
import bindings.PurchaseDialogBinding;
import holders.ProductListBinding;
import producers.OwnerProducer;
import refs.MethodRef;
import sheets.BottomSheetBase;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Bottom sheet listing products. It redraws from the view model's Resource results and reports to
 * the host through ResultListener.
 */
public final class ProductListFragment extends BottomSheetBase {
    public ProductListAdapter adapter;
    public ProductListBinding binding;
    public long rechargeTime;
    public int savedSoftInputMode;
    public final PurchaseDialogBinding viewModel;
    public ResultListener listener;

    public ProductListFragment() {
        Heartbeat heartbeat = new Heartbeat(18, this);
        Lazy lazyOwner = LazyKt.lazy(new OwnerProducer(5, heartbeat));
        this.viewModel = B_2.d(this, Reflection.getOrCreateKotlinClass(ContactsViewModel.class),
                new ViewModelStoreProvider(lazyOwner, 6), new ViewModelStoreProvider(lazyOwner, 7),
                new DefaultFactoryProvider(this, lazyOwner, 3));
        // The default 16 (SOFT_INPUT_ADJUST_RESIZE) is what E restores if C never records the
        // window's real mode.
        this.savedSoftInputMode = 16;
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        try {
            // A context not implementing ResultListener leaves listener null; the
            // ClassCastException is only printed.
            this.listener = (ResultListener)context;
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void C(Bundle bundle) {
        super.C(bundle);
        Window window = this.S().getWindow();
        BaseBundle arguments = this.y;
        if(arguments != null) {
            // getLong yields 0 when the key is absent, and rechargeTime also stays 0 without
            // arguments.
            this.rechargeTime = arguments.getLong("rechargeTime");
        }

        // The current mode is saved before switching to pan, so E can restore it; swapping these
        // lines would save the pan mode instead.
        this.savedSoftInputMode = window.getAttributes().softInputMode;
        // 32 is SOFT_INPUT_ADJUST_PAN
        window.setSoftInputMode(32);
    }

    @Override
    public final View D(LayoutInflater inflater, ViewGroup group) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout root itself must be the RecyclerView; the cast below fails otherwise.
        View view = inflater.inflate(2131558454, group, false);
        if(view == null) {
            throw new NullPointerException("rootView");
        }

        RecyclerView recyclerView = (RecyclerView)view;
        ProductListBinding listBinding = new ProductListBinding();
        listBinding.root = recyclerView;
        this.binding = listBinding;
        return recyclerView;
    }

    @Override
    public final void E() {
        this.V = true;
        this.S().getWindow().setSoftInputMode(this.savedSoftInputMode);
        // Clears the app-wide open marker when this sheet's view is torn down.
        App.productListOpen = false;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        Context context = this.T();
        // rechargeTime is read in C, so C must run before this. Kind 0 wires the reload of the
        // view model.
        ProductListAdapter listAdapter = new ProductListAdapter(context,
                new MethodRef(1, this, ProductListFragment.class, "purchase",
                        "purchase(Lcom/jalriren/chat/dating/messenger/model/entity/Product;)V", 0, 1),
                this.rechargeTime, new ActionCallback(this, 0));

        this.adapter = listAdapter;
        listAdapter.onPrimaryAction = new ActionCallback(this, 1);
        listAdapter.onSecondaryAction = new ActionCallback(this, 2);
        listAdapter.onItemChecked = new MultiLambda(17, this);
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

        LinearLayoutManager layoutManager = new LinearLayoutManager(1);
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

        // Set after the adapter is attached to the list, on the same adapter instance.
        currentAdapter.onTertiaryAction = new ChatRetryAction(context, 11, this);
        F_2 result = ((ContactsViewModel)this.viewModel.getValue()).result;
        ResourceStateObserver observer = new ResourceStateObserver(this);
        result.e(this, new ForwardingObserver(17, observer));
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        dialog.setOnShowListener(new DialogShowListener(2));
        return dialog;
    }
}
