package app.chat.appearance;

import androidx.lifecycle.n0_2;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Even kinds (0, 2, 4, 6) return h() of the lazily held owner. Odd kinds (1, 3, 5 and any kind
 * from 7 up, via default) return g() when the owner is a k_2, and m0.a_2.b otherwise. Branches of
 * the same parity are identical. The owner is fetched from the Lazy on every invoke.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final int kind;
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
                return ((n0_2) this.lazyViewModel.getValue()).h();
            case 1:
                {
                    n0_2 value = (n0_2) this.lazyViewModel.getValue();
                    androidx.lifecycle.k_2 factoryOwner;
                    if (value instanceof androidx.lifecycle.k_2) {
                        factoryOwner = (androidx.lifecycle.k_2) value;
                    } else {
                        factoryOwner = null;
                    }
                    // An owner that is not a k_2 gets the m0.a_2.b fallback instead of throwing.
                    return factoryOwner != null ? factoryOwner.g() : m0.a_2.b;
                }
            case 2:
                return ((n0_2) this.lazyViewModel.getValue()).h();
            case 3:
                {
                    n0_2 value = (n0_2) this.lazyViewModel.getValue();
                    androidx.lifecycle.k_2 factoryOwner;
                    if (value instanceof androidx.lifecycle.k_2) {
                        factoryOwner = (androidx.lifecycle.k_2) value;
                    } else {
                        factoryOwner = null;
                    }
                    return factoryOwner != null ? factoryOwner.g() : m0.a_2.b;
                }
            case 4:
                return ((n0_2) this.lazyViewModel.getValue()).h();
            case 5:
                {
                    n0_2 value = (n0_2) this.lazyViewModel.getValue();
                    androidx.lifecycle.k_2 factoryOwner;
                    if (value instanceof androidx.lifecycle.k_2) {
                        factoryOwner = (androidx.lifecycle.k_2) value;
                    } else {
                        factoryOwner = null;
                    }
                    return factoryOwner != null ? factoryOwner.g() : m0.a_2.b;
                }
            case 6:
                return ((n0_2) this.lazyViewModel.getValue()).h();
            default:
                {
                    n0_2 value = (n0_2) this.lazyViewModel.getValue();
                    androidx.lifecycle.k_2 factoryOwner;
                    if (value instanceof androidx.lifecycle.k_2) {
                        factoryOwner = (androidx.lifecycle.k_2) value;
                    } else {
                        factoryOwner = null;
                    }
                    return factoryOwner != null ? factoryOwner.g() : m0.a_2.b;
                }
        }
    }
}
