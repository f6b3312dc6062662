/*
 * Lazy producers for view-model plumbing, all reading their owner from lazyViewModel. Kinds 0, 2,
 * 4 and 6 return the owner's ViewModelStore. Every other kind returns the owner's default
 * CreationExtras, or CreationExtras.Empty when the owner does not supply defaults. Kinds that
 * share a result behave identically, so a store producer and an extras producer can be built from
 * the same Lazy by choosing matching kinds.
 */
package app.chat.appearance;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final int kind;
    /**
     * Read on every invoke; its value must implement ViewModelStoreOwner or the cast fails.
     */
    public final Lazy lazyViewModel;

    public ViewModelStoreProvider(Lazy lazyValue, int i) {
        super(0);
        this.kind = i;
        this.lazyViewModel = lazyValue;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((ViewModelStoreOwner) this.lazyViewModel.getValue()).getViewModelStore();
            case 1:
                {
                    ViewModelStoreOwner value = (ViewModelStoreOwner) this.lazyViewModel.getValue();
                    HasDefaultViewModelProviderFactory factoryOwner;
                    if (value instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) value;
                    } else {
                        factoryOwner = null;
                    }
                    // Owners lacking HasDefaultViewModelProviderFactory get CreationExtras.Empty,
                    // so a value is returned even for a plain owner.
                    return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                }
            case 2:
                return ((ViewModelStoreOwner) this.lazyViewModel.getValue()).getViewModelStore();
            case 3:
                {
                    ViewModelStoreOwner value = (ViewModelStoreOwner) this.lazyViewModel.getValue();
                    HasDefaultViewModelProviderFactory factoryOwner;
                    if (value instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) value;
                    } else {
                        factoryOwner = null;
                    }
                    return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                }
            case 4:
                return ((ViewModelStoreOwner) this.lazyViewModel.getValue()).getViewModelStore();
            case 5:
                {
                    ViewModelStoreOwner value = (ViewModelStoreOwner) this.lazyViewModel.getValue();
                    HasDefaultViewModelProviderFactory factoryOwner;
                    if (value instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) value;
                    } else {
                        factoryOwner = null;
                    }
                    return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                }
            case 6:
                return ((ViewModelStoreOwner) this.lazyViewModel.getValue()).getViewModelStore();
            // default catches kind 7 and any value not listed above, so unknown kinds yield
            // creation extras, not a store.
            default:
                {
                    ViewModelStoreOwner value = (ViewModelStoreOwner) this.lazyViewModel.getValue();
                    HasDefaultViewModelProviderFactory factoryOwner;
                    if (value instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) value;
                    } else {
                        factoryOwner = null;
                    }
                    return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                }
        }
    }
}
