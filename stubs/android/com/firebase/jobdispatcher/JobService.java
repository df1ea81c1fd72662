// Stand-in for com.firebase.jobdispatcher.JobService (not served here): the service a job runs
// in; execute creates it in the app's context and calls onStartJob.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class JobService extends Service {

    /** Returns true while work goes on in the background, false when the job is done. */
    public abstract boolean onStartJob(JobParameters job);

    /** Returns true if the stopped job should be retried. */
    public abstract boolean onStopJob(JobParameters job);

    static void execute(Context context, Job job) {
        JobService service;
        try {
            service = job.getService().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + job.getService(), e);
        }
        service.attachBaseContext(context);
        service.onCreate();
        if (!service.onStartJob(new JobParameters(job.getTag()))) {
            service.onDestroy();
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
