/*
 * List adapter that shows each item as text in an inflated row with a copy button. Each row's
 * layout direction is taken from a field that defaults to inherit. The copy button gets a listener
 * built for the row's position.
 */
package app.chat.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.l0_2;

import com.google.android.material.textview.MaterialTextView;

import java.util.List;

import handlers.ItemClickListener;

import kotlin.jvm.functions.Function1;

public final class MessageListAdapter extends ArrayAdapter {
    public Function1 listener;
    public int layoutDirection;
    public MessageListAdapter(Context context, List messages) {
        super(context, 2131558509, messages);
        // 2 is View.LAYOUT_DIRECTION_INHERIT, so rows follow their parent until a caller changes
        // this field.
        this.layoutDirection = 2;
    }

    @Override
    public final View getView(final int position, View convertView, final ViewGroup parent) {
        final View root;
        final l0_2 binding;

        // A recycled convertView is bound again instead of inflated, and is itself returned as the
        // row root.
        if (convertView == null) {
            View inflated = LayoutInflater.from(getContext()).inflate(2131558509, parent, false);
            binding = l0_2.k(inflated);
            root = (ConstraintLayout) binding.b;
        } else {
            binding = l0_2.k(convertView);
            root = convertView;
        }

        root.setLayoutDirection(this.layoutDirection);

        final Object item = this.getItem(position);
        // Items must be CharSequence instances, or the cast throws ClassCastException.
        final CharSequence message = (CharSequence) item;

        ((MaterialTextView) binding.w).setText(message);
        AppCompatImageView copyButton = (AppCompatImageView) binding.c;

        // A new listener is made on every call, so a recycled row's button always carries its
        // current position rather than the one it was created for.
        ItemClickListener clickListener = new ItemClickListener(position, 3, this);
        copyButton.setOnClickListener(clickListener);

        return root;
    }
}
