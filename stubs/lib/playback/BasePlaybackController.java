// Stand-in for media3's internal base player (BasePlayer), merged by R8 into ViewClickRouter (kinds 23, 25); only the members the merged branch names.
package playback;

public abstract class BasePlaybackController {
    /** Whether the player currently accepts the given Player.COMMAND_* (29 = set track selection parameters). */
    public abstract boolean supportsCommand(int command);
}
