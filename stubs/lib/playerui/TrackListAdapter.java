// Stand-in for media3's internal PlayerControlView track-selection adapter, merged by R8 into ViewClickRouter (kinds 23, 25); only the members the merged branches name.
package playerui;

public class TrackListAdapter {
    public final PlayerControls controls;

    public TrackListAdapter(PlayerControls controls) {
        this.controls = controls;
    }
}
