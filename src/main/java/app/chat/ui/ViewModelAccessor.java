/*
 * Each invoke returns one of the three values ViewModelProvider needs from the activity, picked by
 * kind modulo 3: 0 gives the default factory, 1 the ViewModelStore and 2 the default creation
 * extras, repeating through kind 22. Every other kind, including 23 and larger or negative
 * numbers, lands in default and returns creation extras. Nothing is cached, so each call asks the
 * activity again.
 */
package app.chat.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

// Supplies the activity's view-model factory, view-model store or creation extras, chosen by kind.
public final class ViewModelAccessor extends Lambda implements Function0 {
    /**
     * Kinds 0 to 22 follow the factory, store, extras cycle. For example, kind 7 gives 7 mod 3 =
     * 1, the store, and kind 23 gives extras only by way of default.
     */
    public final int kind;

    public final ComponentActivity activity;

    public ViewModelAccessor(ComponentActivity activity, int kind) {
        // Arity 0 for the Kotlin Lambda base, which matches Function0.
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Each group of three, 0 to 2, 3 to 5 and so on up to 21 to 23, has identical bodies in
        // the order factory, store, extras; the last extras comes from default.
        switch (kind) {
            case 0: {
                ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
                return factory;
            }
            case 1: {
                // The store belongs to the activity, so any view models kept in it are tied to
                // that activity's store.
                ViewModelStore store = this.activity.getViewModelStore();
                return store;
            }
            case 2:
                return this.activity.getDefaultViewModelCreationExtras();
            case 3: {
                ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
                return factory;
            }
            case 4: {
                ViewModelStore store = this.activity.getViewModelStore();
                return store;
            }
            case 5:
                return this.activity.getDefaultViewModelCreationExtras();
            case 6: {
                ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
                return factory;
            }
            case 7: {
                ViewModelStore store = this.activity.getViewModelStore();
                return store;
            }
            case 8:
                return this.activity.getDefaultViewModelCreationExtras();
            case 9: {
                ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
                return factory;
            }
            case 10: {
                ViewModelStore store = this.activity.getViewModelStore();
                return store;
            }
            case 11:
                return this.activity.getDefaultViewModelCreationExtras();
            case 12: {
                ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
                return factory;
            }
            case 13: {
                ViewModelStore store = this.activity.getViewModelStore();
                return store;
            }
            case 14:
                return this.activity.getDefaultViewModelCreationExtras();
            case 15: {
                ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
                return factory;
            }
            case 16: {
                ViewModelStore store = this.activity.getViewModelStore();
                return store;
            }
            case 17:
                return this.activity.getDefaultViewModelCreationExtras();
            case 18: {
                ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
                return factory;
            }
            case 19: {
                ViewModelStore store = this.activity.getViewModelStore();
                return store;
            }
            case 20:
                return this.activity.getDefaultViewModelCreationExtras();
            case 21: {
                ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
                return factory;
            }
            case 22: {
                ViewModelStore store = this.activity.getViewModelStore();
                return store;
            }
            // Catches 23 along with every kind out of range, so an unexpected kind yields creation
            // extras rather than failing.
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
