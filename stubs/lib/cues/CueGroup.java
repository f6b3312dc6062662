// Stand-in for media3's CueGroup, as R8 left it merged into CompositeCallback (ListenerSet events); only the members the merged code names.
package cues;

public class CueGroup {
}
