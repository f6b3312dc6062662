/*
 * Zero-argument callback that the product list fragment gives to its adapter. The kind set at
 * construction picks the action: kind 0 asks the contacts view model to load its data again, and
 * every other kind dismisses the fragment.
 */
package app.chat.appearance;

import app.chat.tasks2.ContactsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActionCallback extends Lambda implements Function0 {
    public final int kind;
    public final ProductListFragment owner;

    public ActionCallback(ProductListFragment owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0: {
                ((ContactsViewModel)this.owner.viewModel.getValue()).loadData();
                return Unit.INSTANCE;
            }
            case 1: {
                this.owner.dismiss();
                return Unit.INSTANCE;
            }
            // Kinds 1 and 2 both end here or in case 1, so they behave the same.
            default: {
                this.owner.dismiss();
                return Unit.INSTANCE;
            }
        }
    }
}
