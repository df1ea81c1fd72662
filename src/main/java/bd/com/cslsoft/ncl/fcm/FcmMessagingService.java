/*
 * Turns Firebase Cloud Messaging data messages into app-side effects. Each message with a data
 * payload takes three steps in order. First the raw "message" value is broadcast with the
 * LOCAL_BR_FCM_NOTIFICATION action. Then the "alert" and "message" JSON strings are parsed into a
 * notification that opens MessageActivity, EventsActivity or ElectionActivity. Last, a
 * MyJobService job is scheduled. The launcher badge count lives in SharedPrefsHandler and rises by
 * one for each message whose Type parses. Every notification is posted under id 0, so a new one
 * replaces the one still shown.
 */
package bd.com.cslsoft.ncl.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import bd.com.cslsoft.ncl.R;
import bd.com.cslsoft.ncl.utility.SharedPrefsHandler;
import bd.com.cslsoft.ncl.view.ElectionActivity;
import bd.com.cslsoft.ncl.view.EventsActivity;
import bd.com.cslsoft.ncl.view.MessageActivity;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONException;
import org.json.JSONObject;

public class FcmMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    public static final String LOCAL_BR_FCM_NOTIFICATION = "bd.com.cslsoft.ncl.fcm.notification";

    /**
     * Only the data map drives the app's work: an empty one skips the broadcast, the notification
     * and the job. A notification payload is only logged here.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        //Displaying data in log
        Log.d(TAG, "FCM Message: " + remoteMessage.getFrom());


        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.e(TAG, "FCM Message FcmMessagingService : " + remoteMessage.getData());

            Log.e(TAG, "FCM Message FcmMessagingService : " + remoteMessage.getData().get("alert"));
            Log.e(TAG, "FCM Message FcmMessagingService : " + remoteMessage.getData().get("message"));

            // The broadcast goes out before parsing, so listeners get the raw message string even
            // when it is not valid JSON and no notification follows.
            handleNow(remoteMessage.getData().get("message"));
            createNotification(remoteMessage.getData().get("alert"), remoteMessage.getData().get("message"));
            scheduleJob();

        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }

    /**
     * Queues a MyJobService run through the Google Play services driver. The job itself only logs.
     */
    private void scheduleJob() {
        FirebaseJobDispatcher jobDispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(this));
        Job myJob = jobDispatcher.newJobBuilder()
                .setService(MyJobService.class)
                .setTag("my-job-tag")
                .build();
        jobDispatcher.schedule(myJob);
    }

    /**
     * Sends an ordinary app-wide broadcast, not a LocalBroadcastManager one, with the raw message
     * under the "message" extra. A null message is passed on as a null extra.
     */
    private void handleNow(String string) {
        Log.d(TAG, "Short lived task is done.");

        sharedPrefsHandler = new SharedPrefsHandler(this);

        Log.d(TAG, "HomeActivity.IS_ACTIVE true");

        Intent intent = new Intent(LOCAL_BR_FCM_NOTIFICATION);
        intent.putExtra("message", string);
        sendBroadcast(intent);
    }

    private SharedPrefsHandler sharedPrefsHandler;

    /**
     * Picks the screen to open from the message's "Type" ("Message", "Event" or "Election") and
     * takes the title and body from the alert. Example: message {"Type":"Election","ID":"7"} with
     * alert {"title":"Vote","body":"Open"} opens ElectionActivity with election_id "7".
     */
    public void createNotification(String alert, String message) {
        String alertType = null;
        String title = "";
        String body = "";
        String _id = null;

        if (message != null) {
            try {
                JSONObject jsonMessage = new JSONObject(message);
                // Fields are read in a fixed order, and a JSONException keeps whatever was set
                // before it. A null or non-JSON alert throws before Type is read, so nothing is
                // shown. A missing title or body leaves the defaults but still posts a
                // notification.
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
                // The badge rises before the type is matched, so a Type other than the three known
                // ones still adds one without posting anything. Example: a stored 3 becomes 4 and
                // the badge shows 4.
                int mNotificationsCount = shPrH.getLaunchdbadgerNo() + 1;
                shPrH.setLaunchdbadgerNo(mNotificationsCount);
                ShortcutBadger.applyCount(getApplicationContext(), mNotificationsCount);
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

    /**
     * Posts with a PendingIntent for the given intent and uses ticker as both the content text and
     * the ticker. The two SDK branches differ only in the channel creation on API 26 and above and
     * in PRIORITY_HIGH below it, where the channel id is ignored.
     */
    public void createNotification(Intent intent, String title, String ticker) {

        NotificationManager notificationManager = (NotificationManager) getSystemService(
                Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder notificationBuilder;

        if (Build.VERSION.SDK_INT >= 26) {

            // Once a channel exists the system keeps its importance and vibration, so these
            // settings only apply when this check finds the channel missing.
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
            // If the target activity is already in the task, activities above it are cleared and
            // that instance gets the intent through onNewIntent instead of being recreated.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Request code 0 with the update flag means a new notification replaces the old
            // extras, such as election_id, of an earlier PendingIntent.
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
        notificationManager.notify(0, notificationBuilder.build());
    }

    /**
     * From Lollipop on, tints the builder with R.color.noti_bg and returns the notification
     * drawable. Older versions get the untinted launcher icon. Because it changes the builder, the
     * call must come before build().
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

}
