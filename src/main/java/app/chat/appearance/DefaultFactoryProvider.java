package app.chat.appearance;

import androidx.lifecycle.j0_2;
import androidx.lifecycle.n0_2;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Both kinds behave the same. The factory comes from the lazily held owner when it is a k_2 and
 * its f() is non-null. Otherwise it comes from this.owner.f(), and a null there throws.
 */
public final class DefaultFactoryProvider extends Lambda implements Function0 {
    public final int kind;
    public final androidx.fragment.app.w_2 owner;
    public final Lazy viewModelLazy;

    public DefaultFactoryProvider(androidx.fragment.app.w_2 fragment, Lazy lazyValue, int i) {
        super(0);
        this.kind = i;
        this.owner = fragment;
        this.viewModelLazy = lazyValue;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                n0_2 value = (n0_2) this.viewModelLazy.getValue();
                androidx.lifecycle.k_2 factoryOwner = value instanceof androidx.lifecycle.k_2 ? (androidx.lifecycle.k_2) value : null;
                if (factoryOwner != null) {
                    j0_2 defaultViewModelProviderFactory = factoryOwner.f();
                    // A k_2 owner whose f() returns null falls through to the fragment's own
                    // factory instead of returning null.
                    if (defaultViewModelProviderFactory != null) {
                        return defaultViewModelProviderFactory;
                    }
                }
                j0_2 defaultViewModelProviderFactory2 = this.owner.f();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory2, "defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory2;
            default:
                n0_2 value2 = (n0_2) this.viewModelLazy.getValue();
                androidx.lifecycle.k_2 factoryOwner2 = value2 instanceof androidx.lifecycle.k_2 ? (androidx.lifecycle.k_2) value2 : null;
                if (factoryOwner2 != null) {
                    j0_2 defaultViewModelProviderFactory3 = factoryOwner2.f();
                    if (defaultViewModelProviderFactory3 != null) {
                        return defaultViewModelProviderFactory3;
                    }
                }
                j0_2 defaultViewModelProviderFactory4 = this.owner.f();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory4, "defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory4;
        }
    }
}
