/*
 * Handles GCM pushes that GcmBroadcastReceiver forwards, one intent at a time on the IntentService
 * worker thread. The intent's "alert" and "message" extras are parsed as JSON, the stored badge
 * count is raised, and a notification is posted that opens MessageActivity, EventsActivity or
 * ElectionActivity. These parsing, badge and notification steps match FcmMessagingService. The
 * receiver's wake lock is held until handling ends.
 */
package bd.com.cslsoft.ncl.gcm;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.util.Log;

import bd.com.cslsoft.ncl.R;
import bd.com.cslsoft.ncl.utility.SharedPrefsHandler;
import bd.com.cslsoft.ncl.view.ElectionActivity;
import bd.com.cslsoft.ncl.view.EventsActivity;
import bd.com.cslsoft.ncl.view.MessageActivity;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONException;
import org.json.JSONObject;

public class GcmMessageHandler extends IntentService {

	public GcmMessageHandler() {
		super("GcmMessageHandler");
	}

	@Override
	public void onCreate() {
		super.onCreate();


	}

	/**
	 * Reads both strings from the intent extras. A null message makes createNotification do
	 * nothing.
	 */
	@Override
	protected void onHandleIntent(Intent intent) {
		try {
			Bundle extras = intent.getExtras();
			String alert = extras.getString("alert");
			String message = extras.getString("message");

			Log.e("GcmMessageHandler", " GCM Message :"+intent.getData());

			Log.e("GcmMessageHandler", " GCM Message :"+alert+", "+message);
			createNotification(alert,message);
		} finally {
			// Runs in finally so the wake lock from startWakefulService is released even when
			// parsing or posting throws. Without it the device would stay awake.
			WakefulBroadcastReceiver.completeWakefulIntent(intent);
		}
	}


	/**
	 * Chooses the screen from the message's "Type" and takes the title and body from the alert.
	 * Example: message {"Type":"Event","ID":"12"} with alert {"title":"Meet","body":"Friday"}
	 * posts "Meet"/"Friday" and opens EventsActivity. An "Election" type also passes its ID as
	 * election_id.
	 */
	public void createNotification(String alert, String message) {
		String alertType = null;
		String title = "";
		String body = "";
		String _id = null;

		if (message != null) {
			try {
				JSONObject jsonMessage = new JSONObject(message);
				// A null alert becomes an empty string, which cannot parse, so the exception fires
				// before Type is read and nothing is posted. A missing title, body or ID leaves
				// that value and the ones read after it at their defaults.
				JSONObject jsonAlert = new JSONObject(alert == null ? "" : alert);
				alertType = jsonMessage.getString("Type");
				title = jsonAlert.getString("title");
				body = jsonAlert.getString("body");
				_id = jsonMessage.getString("ID");
			} catch (JSONException e) {
				e.printStackTrace();
			}

			if (alertType != null) {
				Intent i = null;
				SharedPrefsHandler shPrH = new SharedPrefsHandler(getApplicationContext());
				// Counts every message with a parsed Type, even one that matches none of the three
				// screens. Example: a stored 5 becomes 6.
				int mNotificationsCount = shPrH.getLaunchdbadgerNo()+1;
				shPrH.setLaunchdbadgerNo(mNotificationsCount);
				ShortcutBadger.applyCount(getApplicationContext(),mNotificationsCount);
				if (alertType.equals("Message")) {
					i = new Intent(getApplicationContext(), MessageActivity.class);
					i.putExtra("push_notification", "launch_badger");
				} else if (alertType.equals("Event")) {
					i = new Intent(getApplicationContext(), EventsActivity.class);
					i.putExtra("push_notification", "launch_badger");
				} else if (alertType.equals("Election")) {
					i = new Intent(getApplicationContext(), ElectionActivity.class);
					i.putExtra("election_id", _id);
					i.putExtra("push_notification", "launch_badger");
				}
				if (i != null) {
					createNotification(i, title, body);
				}
			}
		}
	}



	private void sendNotification(Intent intent, String title, String content) {
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
				intent, PendingIntent.FLAG_ONE_SHOT);
		Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

		NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "my_channel_01")
				.setContentTitle(title)
				.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher))
				.setContentText(content)
				.setSubText("")
				.setAutoCancel(true)
				.setSound(defaultSoundUri)
				.setContentIntent(pendingIntent);

		notificationBuilder.setSmallIcon(getNotificationIcon(notificationBuilder));
		Notification mNotification = notificationBuilder.build();
		NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		notificationManager.notify(GcmBroadcastReceiver.NOTIFICATION_ID, mNotification);

	}

	/**
	 * Tints the builder with R.color.noti_bg and returns the notification drawable on Lollipop and
	 * later, or the untinted launcher icon before it. It must therefore run before build().
	 */
	private int getNotificationIcon(NotificationCompat.Builder notificationBuilder) {
		int color = getResources().getColor(R.color.noti_bg);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			notificationBuilder.setColor(color);
			return R.drawable.ic_noti_icon;
		} else {
			return R.mipmap.ic_launcher;
		}
	}



	/**
	 * Posts with a PendingIntent for the given intent and uses ticker as both the content text and
	 * the ticker. Both branches build the same notification, apart from the channel creation on
	 * API 26 and above and PRIORITY_HIGH below it.
	 */
	public void createNotification(Intent intent, String title, String ticker) {

	    NotificationManager notificationManager = (NotificationManager) getSystemService(
				Context.NOTIFICATION_SERVICE);
    	NotificationCompat.Builder notificationBuilder;

		if (Build.VERSION.SDK_INT >= 26) {

			// The system keeps an existing channel's importance and vibration, so this block only
			// shapes the channel when it is found missing.
			if (notificationManager.getNotificationChannel("default_channel_id") == null) {
				NotificationChannel channel = new NotificationChannel("default_channel_id",
						"Default Channel",
						NotificationManager.IMPORTANCE_HIGH);
				channel.enableVibration(true);
				channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

				notificationManager.createNotificationChannel(channel);
			}
			notificationBuilder = new NotificationCompat.Builder(this,
					"default_channel_id");
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			// Request code 0 with an update flag refreshes the extras of an earlier PendingIntent.
			PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent,
					PendingIntent.FLAG_UPDATE_CURRENT);

			notificationBuilder.setContentTitle(title)
					.setLargeIcon(BitmapFactory.decodeResource(getResources(),
							R.mipmap.ic_launcher))
					.setContentText(ticker)
					.setDefaults(Notification.DEFAULT_ALL)
					.setAutoCancel(true)
					.setContentIntent(contentIntent)
					.setTicker(ticker)
					.setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        } else {
    		notificationBuilder = new NotificationCompat.Builder(this,
					"default_channel_id");
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent,
					PendingIntent.FLAG_UPDATE_CURRENT);

			notificationBuilder.setContentTitle(title)
					.setLargeIcon(BitmapFactory.decodeResource(getResources(),
							R.mipmap.ic_launcher))
					.setContentText(ticker)
					.setDefaults(Notification.DEFAULT_ALL)
					.setAutoCancel(true)
					.setContentIntent(contentIntent)
					.setTicker(ticker)
					.setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400})

					.setPriority(NotificationCompat.PRIORITY_HIGH);
        }

		notificationBuilder.setSmallIcon(getNotificationIcon(notificationBuilder));
		// With the fixed id 0, each push replaces the notification posted before it, so only the
		// latest one stays visible.
		notificationManager.notify(0, notificationBuilder.build());
	}

}
