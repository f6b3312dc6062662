/*
 * Saved view state that adds one `checked` flag after the superclass's data. The flag is written
 * as the int 1 or 0 and read back in the same position by the parcel constructor.
 */
package app.ui.material;

import B.h_2;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public final class ToggleGroupSavedState extends AbsSavedState {
    public static final Parcelable.Creator<ToggleGroupSavedState> CREATOR = new h_2(11);
    public boolean checked;

    public ToggleGroupSavedState(Parcelable parcelable) {
        super(parcelable);
    }

    public ToggleGroupSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        if (classLoader == null) {
            ToggleGroupSavedState.class.getClassLoader();
        }
        // The flag is read after the superclass has consumed its part, matching the write order.
        // Any value other than 1 restores as false.
        this.checked = parcel.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.checked ? 1 : 0);
    }
}
