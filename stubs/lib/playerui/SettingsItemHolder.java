// Stand-in for media3's internal PlayerControlView settings row holder, merged by R8 into ViewClickRouter (kind 24); only the members the merged branch names.
package playerui;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public class SettingsItemHolder extends RecyclerView.ViewHolder {
    public final PlayerControls controls;

    public SettingsItemHolder(View itemView, PlayerControls controls) {
        super(itemView);
        this.controls = controls;
    }

    /** Row index in the settings list: 0 = playback speed, 1 = audio track. */
    public int position() {
        return getBindingAdapterPosition();
    }
}
