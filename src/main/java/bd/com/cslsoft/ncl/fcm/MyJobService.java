/*
 * Runs the job queued by FcmMessagingService and only logs it.
 */
package bd.com.cslsoft.ncl.fcm;

import android.util.Log;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

public class MyJobService extends JobService {
    private static final String TAG = "MyJobService";

    @Override
    public boolean onStartJob(JobParameters params) {
        Log.d(TAG, "Performing long running task in scheduled job");
        // Returning false reports the work as already finished, so no jobFinished call is needed.
        // onStopJob's false asks for no retry.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        return false;
    }
}
