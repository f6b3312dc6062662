// Stand-in for com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService (Firebase transport, a push/telemetry engine kept out of this build), as R8 left it merged into app.dispatch.DispatchTask; only the members the merged code names.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class JobInfoSchedulerService extends JobService {
    /** The static int R8 reads before finishing a job (class-initialisation barrier); 0 here. */
    public static int a;

    /** No transport events are uploaded from this host, so a started job has nothing left to run. */
    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
