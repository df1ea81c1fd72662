/*
 * Forwards GCM broadcasts to GcmMessageHandler under a wake lock, but only when SharedPrefsHandler
 * holds a token. Without one the broadcast is dropped.
 */
package bd.com.cslsoft.ncl.gcm;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import bd.com.cslsoft.ncl.utility.SharedPrefsHandler;

public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {

	static final String TAG = "GCM";
	public static final int NOTIFICATION_ID = 1;
	@Override
	public void onReceive(Context context, Intent intent) {

		SharedPrefsHandler sharedPrefsHandler = new SharedPrefsHandler(context);
		String token = sharedPrefsHandler.getToken();

		System.out.println("GcmBroadcastReceiver -> onReceive:");

		if(token != null) {

			// setComponent changes and returns the same intent, redirecting it to
			// GcmMessageHandler. The wake lock stays held until that service calls
			// completeWakefulIntent.
			Intent myIntent = intent.setComponent(new ComponentName(context.getPackageName(), GcmMessageHandler.class.getName()));
			startWakefulService(context, myIntent);
			setResultCode(Activity.RESULT_OK);
		}
	}
}
