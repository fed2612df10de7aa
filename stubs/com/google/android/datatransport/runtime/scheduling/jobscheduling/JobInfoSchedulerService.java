// Stand-in for Firebase transport-runtime's JobInfoSchedulerService (not served), named only by app/dispatch/DispatchRunnable.kt (tag 11).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class JobInfoSchedulerService extends android.app.job.JobService {
    @Override
    public boolean onStartJob(android.app.job.JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(android.app.job.JobParameters params) {
        return false;
    }
}
