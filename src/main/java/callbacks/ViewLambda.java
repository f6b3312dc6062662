package callbacks;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;

import app.chat.ui2.AvatarListAdapter;

import kotlin.jvm.functions.Function0;

/**
 * Lazily computed value of a list; kind selects which.
 * Kind 11: the muted text colour of AvatarListAdapter's member count (the theme's secondary text
 * colour), used while a group has no members.
 */
public final class ViewLambda implements Function0<Object> {
    public final int kind;
    public final Object target;

    public ViewLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        if (kind == 11) {
            Context context = ((AvatarListAdapter) target).context;
            TypedArray array = context.obtainStyledAttributes(new int[] {android.R.attr.textColorSecondary});
            try {
                return array.getColor(0, Color.GRAY);
            } finally {
                array.recycle();
            }
        }
        throw new IllegalStateException("No value of kind " + kind);
    }
}
