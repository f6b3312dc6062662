// Stand-in for media3's internal PlayerControlView (settings popup part), merged by R8 into ViewClickRouter (kinds 22-25); only the members the merged branches name.
package playerui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import androidx.recyclerview.widget.RecyclerView;

public class PlayerControls extends FrameLayout {
    /** The attached player (a playback.BasePlaybackController), or null. */
    public Object player;
    public final SettingsAdapter settingsAdapter = new SettingsAdapter();
    public PopupWindow settingsPopup;
    public View settingsButton;
    public RecyclerView.Adapter<?> playbackSpeedAdapter;
    public RecyclerView.Adapter<?> audioTrackAdapter;
    public final RecyclerView settingsView;

    public PlayerControls(Context context) {
        super(context);
        settingsView = new RecyclerView(context);
        settingsPopup = new PopupWindow(settingsView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
    }

    /** Click on one of the control buttons: the settings button opens the settings list. */
    public static void handleButtonClick(PlayerControls controls) {
        if (controls.settingsButton != null) {
            controls.showSettingsWindow(controls.settingsAdapter.adapter, controls.settingsButton);
        }
    }

    /** Shows the given list in the settings popup, anchored below the settings button. */
    public void showSettingsWindow(RecyclerView.Adapter<?> adapter, View anchor) {
        if (adapter == null) return;
        settingsView.setAdapter(adapter);
        settingsPopup.dismiss();
        settingsPopup.showAsDropDown(anchor);
    }

    /** Main settings list: one row per setting, with its current value as subtext. */
    public static class SettingsAdapter {
        public final String[] subtexts = new String[2];
        public RecyclerView.Adapter<?> adapter;
    }
}
