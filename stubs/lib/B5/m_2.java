// Stand-in for a media3 holder of the analytics collector, as R8 left it merged into app.dispatch.DispatchRunnable; only the members the merged code names.
package B5;

public class m_2 {
    /** analyticsCollector */
    public Object i;
}
