/*
 * Supplies UserListAdapter's lazy stroke colours. Each one is a single-colour ColorStateList made
 * from the adapter's matching text colour, so the check button's stroke and text always agree.
 */
package app.chat.ui2;

import android.content.res.ColorStateList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/* Builds the stroke colors from the text colors: 0 unchecked, otherwise checked. */
public final class ColorStateListProvider extends Lambda implements Function0 {

    public final UserListAdapter adapter;

    public final int which;

    public ColorStateListProvider(UserListAdapter userListAdapter, int which) {
        super(0);
        this.which = which;
        this.adapter = userListAdapter;
    }

    @Override
    public final Object invoke() {
        // Reading the text-colour Lazy here forces it to resolve if it has not yet; any which
        // other than 0 picks the checked colour.
        switch (this.which) {
            case 0:
                return ColorStateList.valueOf(((Number) this.adapter.uncheckedTextColor.getValue()).intValue());
            default:
                return ColorStateList.valueOf(((Number) this.adapter.checkedTextColor.getValue()).intValue());
        }
    }
}
