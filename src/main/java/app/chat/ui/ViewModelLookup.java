/*
 * Returns one of three view-model lookups of an activity, chosen by a fixed index set at
 * construction. Indices 0, 3, …, 27 give the default ViewModelProvider factory, 1, 4, …, 28 give
 * the ViewModelStore, and every other index gives the default creation extras. This is not a plain
 * remainder by three: index 30 falls to the default branch and returns extras, as do 29 and any
 * negative index.
 */
package app.chat.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

public final class ViewModelLookup extends Lambda implements Function0 {

    public final int index;
    public final ComponentActivity owner;

    public ViewModelLookup(ComponentActivity componentActivity, int i) {
        // Arity 0 marks invoke as taking no arguments.
        super(0);
        this.index = i;
        this.owner = componentActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
            case 3:
            case 6:
            case 9:
            case 12:
            case 15:
            case 18:
            case 21:
            case 24:
            case 27:
                ViewModelProvider.Factory factoryInvoke = this.owner.getDefaultViewModelProviderFactory();
                // Throws NullPointerException naming the value if the activity returns null,
                // instead of passing null on to the caller.
                Intrinsics.checkNotNullExpressionValue(factoryInvoke, "defaultViewModelProviderFactory");
                return factoryInvoke;
            case 1:
            case 4:
            case 7:
            case 10:
            case 13:
            case 16:
            case 19:
            case 22:
            case 25:
            case 28:
                ViewModelStore storeInvoke = this.owner.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(storeInvoke, "viewModelStore");
                return storeInvoke;
            default:
                return this.owner.getDefaultViewModelCreationExtras();
        }
    }
}
