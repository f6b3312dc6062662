// Stand-in for androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime, as R8 left it merged into app.dispatch.DispatchRunnable; only the members the merged code names.
package A0;

public class a_2 {
}
