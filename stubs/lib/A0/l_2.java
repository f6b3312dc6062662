// Stand-in for androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector, as R8 left it merged into app.dispatch.DispatchRunnable; only the members the merged code names.
package A0;

public class l_2 implements E0.m_2 {
    /** player */
    public p0.T_2 z;
    /** mediaPeriodQueueTracker */
    public k_2 w = new k_2();

    /** generateCurrentPlayerMediaPeriodEventTime() */
    public a_2 Q() {
        return new a_2();
    }

    /** generateEventTime(mediaPeriodId) */
    public a_2 N(I0.z_2 mediaPeriodId) {
        return new a_2();
    }

    /** sendEvent(eventTime, eventFlag, event) */
    public void R(a_2 eventTime, int eventFlag, Object event) {
    }

    /** onDrmSessionManagerError(windowIndex, mediaPeriodId, error) */
    @Override
    public void J(int windowIndex, I0.z_2 mediaPeriodId, Exception error) {
    }
}
