// Stand-in for media3's ExoPlayerImpl listener (the object whose player field is read), as R8 left it merged into CompositeCallback (kind 13); only the members the merged code names.
package playback;

public class PlayerEvents {
    public final Player player = new Player();

    /** The player whose current metadata the event reads. */
    public static class Player {
        public player.MediaMetadata mediaMetadata;
    }
}
