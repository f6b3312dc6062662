/*
 * Builds an avatar list on top of BaseMediaAdapter. View type -1 inflates a row here, binds its
 * avatar, name and status views into a BlockUsersBinding and wraps that in a GroupItemHolder.
 * Every other view type is handed to the base adapter's createItemViewHolder. Rows are diffed with
 * ItemDiffCallback in group mode. One lazily built value and the adapter's context are exposed for
 * the row holders to read.
 */
package app.chat.ui2;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.LazyKt;

import app.chat.ui.MainActionTask;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import callbacks.ViewLambda;

import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.messenger.R;

import bindings.BlockUsersBinding;

import io.getstream.avatarview.AvatarView;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class AvatarListAdapter extends BaseMediaAdapter {

    /**
     * Type 1 selects the Group branch of ItemDiffCallback: rows match by uid, and a change in size
     * alone yields payload 1.
     */
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(1);

    public final Context context;

    /**
     * Computed by ViewLambda on the first getValue, not at construction; getMutedTextColor returns
     * this same Lazy typed as Lazy<Integer>.
     */
    public final Lazy lazyValue;

    public AvatarListAdapter(Context context, MainActionTask mainActionTask) {
        super(context, DIFF_CALLBACK, 2131558577, mainActionTask, 2131558567, false, 0, 0.0f, null, 480);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.lazyValue = LazyKt.lazy(new ViewLambda(11, this));
    }

    // Group rows read the muted count colour and the hosting screen under these names.
    @SuppressWarnings("unchecked")
    public final Lazy<Integer> getMutedTextColor() {
        return (Lazy<Integer>) lazyValue;
    }

    public final Context getActivityContext() {
        return context;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        if (viewType != -1) {
            return super.createItemViewHolder(viewGroup, viewType);
        }
        // Each lookup sets missingId before it searches, so when a child is absent the exception
        // names the first one not found; for example, a layout that has the avatar and name but no
        // status_text reports status_text.
        View inflate = LayoutInflater.from(this.context).inflate(2131558514, viewGroup, false);
        int missingId = R.id.avatar_view;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(inflate, R.id.avatar_view);
        if (avatarView != null) {
            missingId = R.id.name_text;
            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.name_text);
            if (materialTextView != null) {
                missingId = R.id.status_text;
                MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.status_text);
                if (materialTextView2 != null) {
                    // The root is cast to ConstraintLayout, so the inflated layout's root view
                    // must be one.
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    BlockUsersBinding blockUsersBinding = new BlockUsersBinding(constraintLayout, avatarView, materialTextView, materialTextView2);
                    return new GroupItemHolder(this, blockUsersBinding);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
