/*
 * Produces, on each invoke, one of four things that a lazy view model lookup needs: the host
 * activity's ViewModelStore, its default CreationExtras, its default ViewModelProvider.Factory, or
 * the wrapped fragment itself. The mode decides which one. Modes 0, 3, 7, 11 and 14 give the
 * store; 1, 4, 8, 12 and 15 give the extras; 2, 5, 9, 13 and 16 give the factory; 6, 10, 17 and
 * every other value give the fragment. EditProfileDialog passes modes 0, 1 and 2 as the three
 * producers for createViewModelLazy, so its view model lives in the activity's store. Nothing is
 * cached, and each call reads the activity again.
 */
package app.chat.appearance;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Supplies the activity's view model store, creation extras or factory, or the fragment itself. */
public final class ActivityOwnerSupplier extends Lambda implements Function0 {

    /**
     * Chooses the object that invoke returns. Values outside 0 to 17 behave like 17 and yield the
     * fragment.
     */
    public final int mode;

    public final Fragment fragment;

    /**
     * Passing 0 to Lambda declares a function with zero parameters, which matches Function0.
     */
    public ActivityOwnerSupplier(int mode, Fragment fragment) {
        super(0);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                // requireActivity throws IllegalStateException when the fragment has no host
                // activity, so the store, extras and factory branches only work while the fragment
                // is attached.
                ViewModelStore store = fragment.requireActivity().getViewModelStore();
                // Fails at once with the given expression text if the activity hands back a null
                // store, instead of passing null on to the view model machinery.
                Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
                return store;
            }
            case 1:
                // Returned without the null check that the store and factory branches apply.
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2: {
                ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
            }
            case 3: {
                ViewModelStore store = fragment.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
                return store;
            }
            case 4:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 5: {
                ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
            }
            case 6:
                // Returns the wrapped fragment with no activity lookup, so this branch works even
                // before the fragment is attached.
                return fragment;
            case 7: {
                ViewModelStore store = fragment.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
                return store;
            }
            case 8:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 9: {
                ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
            }
            case 10:
                return fragment;
            case 11: {
                ViewModelStore store = fragment.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
                return store;
            }
            case 12:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 13: {
                ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
            }
            case 14: {
                ViewModelStore store = fragment.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
                return store;
            }
            case 15:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 16: {
                ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
            }
            case 17:
                return fragment;
            default:
                return fragment;
        }
    }
}
