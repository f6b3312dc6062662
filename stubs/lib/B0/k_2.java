// Stand-in for an event runnable of androidx.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher, as R8 left it merged into app.dispatch.EventDispatcher; only the members the merged code names.
package B0;

public class k_2 implements Runnable {
    public final app.dispatch.EventDispatcher dispatcher;
    public final Object value;
    /** kind: the merged class's variant number. */
    public final int kind;

    public k_2(app.dispatch.EventDispatcher dispatcher, Object value, int kind) {
        this.dispatcher = dispatcher;
        this.value = value;
        this.kind = kind;
    }

    /** The listener the dispatcher posts to is not part of this port. */
    @Override
    public void run() {
    }
}
