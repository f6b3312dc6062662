// Stand-in for media3's ListenerSet.Event, as R8 left it merged into CompositeCallback (kinds 10-14 and the cue event); only the members the merged code names.
package playerutil;

public interface ListenerEvent {
    void invoke(Object listener);
}
