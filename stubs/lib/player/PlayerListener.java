// Stand-in for media3's Player.Listener, as R8 left it merged into CompositeCallback (ListenerSet events); only the members the merged code names.
package player;

import java.util.List;

import cues.CueGroup;

public interface PlayerListener {
    void onMediaMetadataChanged(MediaMetadata mediaMetadata);

    void onTrackSelectionParametersChanged(TrackSelectionParameters parameters);

    void onCuesChanged(CueGroup cueGroup);

    void onDeviceInfoChanged(DeviceInfo deviceInfo);

    void onCues(List cues);
}
