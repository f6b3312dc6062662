package app.trace;

import com.facebook.imagepipeline.systrace.FrescoSystrace;

/** Marks a step of App's Fresco start-up; tells whether Fresco systrace is recording. */
public final class TraceSection {
    private TraceSection() {
    }

    public static boolean mark() {
        return FrescoSystrace.isTracing();
    }
}
