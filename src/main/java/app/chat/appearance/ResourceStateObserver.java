/*
 * Observer that turns each Resource from the product list's view model into the adapter's row
 * list, switching on the raw status ordinal. Ordinal 0 passes the data list through, ordinal 1
 * shows a single "error" row that carries the message resource, and ordinal 2 shows a single
 * "shimmer" row. Any other ordinal leaves the adapter as it is. The fragment's adapter must exist
 * before the first emission, or the check throws.
 */
package app.chat.appearance;

import app.chat.ui2.BaseMediaAdapter;

import com.jalriren.chat.dating.messenger.model.entity.Product;
import com.jalriren.chat.dating.messenger.model.entity.Resource;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResourceStateObserver extends Lambda implements Function1 {
    public final ProductListFragment owner;

    public ResourceStateObserver(ProductListFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        Resource resource = (Resource)value;
        BaseMediaAdapter adapter;
        switch(resource.getStatus().ordinal()) {
            case 0: {
                adapter = this.owner.adapter;
                if(adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }

                // The data is cast to List without checking; null data is passed to the adapter as
                // it is.
                adapter.checkItems(((List)resource.getData()));
                break;
            }
            case 1: {
                adapter = this.owner.adapter;
                if(adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }

                // Each emission builds a new one-item list, which replaces whatever rows were
                // shown before.
                Product errorItem = new Product("error");
                errorItem.setItemType(-2);
                // The row shows the failure the view model reported.
                errorItem.setDetailsRes(resource.getMsgRes());
                adapter.checkItems(CollectionsKt.listOf(errorItem));
                break;
            }
            case 2: {
                adapter = this.owner.adapter;
                if(adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }

                Product shimmerItem = new Product("shimmer");
                shimmerItem.setItemType(-3);
                // The shimmer row has only an id and an item type; no data is copied into it.
                adapter.checkItems(CollectionsKt.listOf(shimmerItem));
                break;
            }
            default:
                break;
        }

        return Unit.INSTANCE;
    }
}
