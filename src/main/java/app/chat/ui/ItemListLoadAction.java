/*
 * Calls the wrapped loader's c first, then requests repository.updateItems(items, true). Its
 * result is observed on owner with a kind 0 ContactUpdatedEvent, which shows loading, routes
 * errors and shows a toast on success; c returns M8.l_2.a.
 */
package app.chat.ui;

import java.util.List;

import app.chat.tasks2.BaseViewModel;
import app.util2.ObserveHelper;

public final class ItemListLoadAction extends a9.j_2 implements Z8.a_2 {
    public final BaseContactActivity owner;

    public final BaseViewModel repository;

    public final List items;

    public final Z8.a_2 loader;

    @Override
    public final Object c() {
        BaseContactActivity owner = this.owner;
        loader.c();
        BaseViewModel repository = this.repository;
        List items = this.items;
        // The same list drives both the update and the toast count.
        ObserveHelper.observe(repository.updateItems(items, true), owner, new ContactUpdatedEvent(owner, items, 0));
        return M8.l_2.a;
    }

    public ItemListLoadAction(Z8.a_2 loader, List items, BaseContactActivity owner, BaseViewModel repository) {
        super(0);
        this.owner = owner;
        this.repository = repository;
        this.items = items;
        this.loader = loader;
    }
}
