// Stand-in for the Parcelable.ClassLoaderCreator that R8 merged for several library saved states; kind 11 builds app.ui.material.ToggleGroupSavedState (a MaterialButton's checked state); only the kinds the merged code names.
package B;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.material.ToggleGroupSavedState;

public class h_2 implements Parcelable.ClassLoaderCreator<ToggleGroupSavedState> {
    public final int kind;

    public h_2(int kind) {
        this.kind = kind;
    }

    @Override
    public ToggleGroupSavedState createFromParcel(Parcel source, ClassLoader loader) {
        return new ToggleGroupSavedState(source, loader);
    }

    @Override
    public ToggleGroupSavedState createFromParcel(Parcel source) {
        return new ToggleGroupSavedState(source, null);
    }

    @Override
    public ToggleGroupSavedState[] newArray(int size) {
        return new ToggleGroupSavedState[size];
    }
}
