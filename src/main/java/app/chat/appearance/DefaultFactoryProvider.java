/*
 * Lazily resolves the ViewModelProvider.Factory for a view model whose store owner comes from
 * viewModelLazy. It prefers the owner's own default factory when the owner offers one, and
 * otherwise falls back to the owning fragment's default factory. Both kind branches run the same
 * code, so kind does not change the result.
 */
package app.chat.appearance;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class DefaultFactoryProvider extends Lambda implements Function0 {
    public final int kind;
    public final androidx.fragment.app.Fragment owner;
    /**
     * Read on every invoke; the Lazy caches the owner, so repeated calls see the same object.
     */
    public final Lazy viewModelLazy;

    public DefaultFactoryProvider(androidx.fragment.app.Fragment fragment, Lazy lazyValue, int i) {
        super(0);
        this.kind = i;
        this.owner = fragment;
        this.viewModelLazy = lazyValue;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Forcing the lazy here means the owner is resolved only when the factory is first
                // needed.
                ViewModelStoreOwner value = (ViewModelStoreOwner) this.viewModelLazy.getValue();
                // Owners that do not implement HasDefaultViewModelProviderFactory, or that return
                // no factory, fall through to the fragment's factory.
                HasDefaultViewModelProviderFactory factoryOwner = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : null;
                if (factoryOwner != null) {
                    ViewModelProvider.Factory defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory != null) {
                        return defaultViewModelProviderFactory;
                    }
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory2 = this.owner.getDefaultViewModelProviderFactory();
                // Throws if the fragment has no default factory, so invoke never returns null.
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory2, "defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory2;
            default:
                ViewModelStoreOwner value2 = (ViewModelStoreOwner) this.viewModelLazy.getValue();
                HasDefaultViewModelProviderFactory factoryOwner2 = value2 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value2 : null;
                if (factoryOwner2 != null) {
                    ViewModelProvider.Factory defaultViewModelProviderFactory3 = factoryOwner2.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory3 != null) {
                        return defaultViewModelProviderFactory3;
                    }
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory4 = this.owner.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory4, "defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory4;
        }
    }
}
