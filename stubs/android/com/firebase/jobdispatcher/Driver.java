// Stand-in for com.firebase.jobdispatcher.Driver (Firebase JobDispatcher, not served here):
// the back end that runs scheduled jobs.
package com.firebase.jobdispatcher;

public interface Driver {
    /** Returns FirebaseJobDispatcher.SCHEDULE_RESULT_SUCCESS when the job was accepted. */
    int schedule(Job job);
}
