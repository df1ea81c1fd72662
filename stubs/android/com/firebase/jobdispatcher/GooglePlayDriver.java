// Stand-in for com.firebase.jobdispatcher.GooglePlayDriver: instead of Google Play services,
// the job runs on this device's main looper as soon as it is free.
package com.firebase.jobdispatcher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class GooglePlayDriver implements Driver {

    private final Context context;

    public GooglePlayDriver(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public int schedule(final Job job) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JobService.execute(context, job);
            }
        });
        return FirebaseJobDispatcher.SCHEDULE_RESULT_SUCCESS;
    }
}
