/*
 * Extends OnlineListAdapter for user rows that have a check button. View type -1 creates a
 * CheckableUserViewHolder on an inflated row, and other types go to the parent adapter. It owns
 * six lazy resources: labels and text colours from ResourceValueLambda, and stroke colours derived
 * from those text colours by ColorStateListProvider. Every holder in the list therefore reads the
 * same resolved values.
 */
package app.chat.ui2;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.LazyKt;

import android.content.Context;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.chat.messaging.ResourceValueLambda;

public final class UserListAdapter extends OnlineListAdapter {

    public Function1 onUserAction;

    public final Lazy uncheckedLabel;

    public final Lazy checkedLabel;

    public final Lazy checkedTextColor;

    public final Lazy uncheckedTextColor;

    public final Lazy checkedStrokeColor;

    public final Lazy uncheckedStrokeColor;

    public UserListAdapter(Context context, Function0 viewLambda) {
        super(context, ListSize.SMALL, false, 0.4f, viewLambda);
        Intrinsics.checkNotNullParameter(context, "context");
        this.uncheckedLabel = LazyKt.lazy(new ResourceValueLambda(context, 6));
        this.checkedLabel = LazyKt.lazy(new ResourceValueLambda(context, 3));
        this.checkedTextColor = LazyKt.lazy(new ResourceValueLambda(context, 5));
        this.uncheckedTextColor = LazyKt.lazy(new ResourceValueLambda(context, 4));
        // Each stroke lazy reads the matching text-colour lazy when first used, so forcing a
        // stroke colour also resolves its text colour.
        this.checkedStrokeColor = LazyKt.lazy(new ColorStateListProvider(this, 1));
        this.uncheckedStrokeColor = LazyKt.lazy(new ColorStateListProvider(this, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Creation goes through createItemViewHolder, so the -1 case also applies when
        // RecyclerView calls onCreateViewHolder directly.
        return createItemViewHolder(viewGroup, viewType);
    }

    @Override
    public final ItemViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return viewType == -1 ? new CheckableUserViewHolder(this, androidx.fragment.app.c0_2.i(this.context, 2131558510, viewGroup, false, "inflate(...)")) : super.createItemViewHolder(viewGroup, viewType);
    }
}
