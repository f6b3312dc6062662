// Stand-in for media3's internal ExoPlayer implementation, merged by R8 into ViewClickRouter (kinds 23, 25); only the members the merged branch names.
package engine;

import playback.BasePlaybackController;
import trackselection.TrackParameters;

public abstract class PlaybackEngine extends BasePlaybackController {
    public abstract TrackParameters getTrackParameters();

    public abstract void setTrackParameters(TrackParameters parameters);
}
