/*
 * The start command's driver (the host's part, not the app's): starts the stand-in club server,
 * runs the app under Robolectric from its start as a phone would, and takes typed commands on
 * standard input, one a line, printing the screen after each:
 *   tap <id|dialog button text|Allow|Deny> [n], type <id> <text>, item <id|dialog> <position>,
 *   swipe <id> [row] left|right, back, open <ActivityClass> [key=value ...], push <key=value ...>,
 *   notification, picture [file], place <lat> <lon>, boot, wait <seconds>, shot <file.png>, show
 * Services the app starts are run as the system would run them, and alarms go off when due.
 */
package bd.com.cslsoft.ncl.server;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import bd.com.cslsoft.ncl.R;
import bd.com.cslsoft.ncl.fcm.FcmMessagingService;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppDriver {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppDriver.class);
        for (Failure failure : result.getFailures()) failure.getException().printStackTrace();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void drive() throws Exception {
        ShadowAlarmManager.setAutoSchedule(true);
        // The native graphics look up their JNI classes on first use; from a pool thread that look-up
        // fails and aborts the run, so the main thread makes the first use.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
        Phone phone = new Phone();
        ClubServer server = new ClubServer(Uri.parse(phone.app.getString(R.string.base_url)).getPort());
        server.start();
        try {
            System.out.print(phone.start().show());
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            for (String line; (line = in.readLine()) != null && phone.running(); ) {
                if (line.trim().isEmpty()) continue;
                System.out.println("> " + line.trim());
                try {
                    run(phone, line.trim().split("\\s+", 3));
                    phone.runServices();
                } catch (Exception | AssertionError e) {
                    System.out.println("error: " + e);
                }
                System.out.print(phone.show());
            }
        } finally {
            server.stop();
        }
    }

    private static void run(Phone phone, String[] words) throws Exception {
        String rest = words.length > 1 ? words[1] + (words.length > 2 ? " " + words[2] : "") : "";
        String[] all = rest.split("\\s+");
        switch (words[0]) {
            case "tap":
                if (all.length == 2 && all[1].matches("\\d+")) phone.tap(all[0], Integer.parseInt(all[1]));
                else phone.tap(rest);
                break;
            case "type": phone.type(words[1], words.length > 2 ? words[2] : ""); break;
            case "item": phone.item(words[1], Integer.parseInt(words[2])); break;
            case "swipe":
                if (all.length == 3) phone.swipe(all[0], Integer.parseInt(all[1]), all[2].equals("left"));
                else phone.swipe(all[0], all[1].equals("left"));
                break;
            case "picture": phone.picture(rest.isEmpty() ? null : rest); break;
            case "place": phone.place(Double.parseDouble(all[0]), Double.parseDouble(all[1])); break;
            case "boot": {
                // a restart loses the alarms; the app's receivers are told it has booted
                AlarmManager alarms = (AlarmManager) phone.app.getSystemService(Context.ALARM_SERVICE);
                shadowOf(alarms).getScheduledAlarms().forEach(alarm -> alarms.cancel(alarm.operation));
                phone.app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
                phone.settle();
                System.out.println("[system] alarms set after boot: " + shadowOf(alarms).getScheduledAlarms().size());
                break;
            }
            case "back": phone.back(); break;
            case "notification": phone.tapNotification(); break;
            case "shot": phone.shot(words[1]); break;
            case "show": break;
            case "wait":
                // second by second, so that a service an alarm starts runs from then on, with a GPS fix each second
                for (long s = Long.parseLong(words[1]); s > 0; s--) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                    phone.gpsFix();
                    phone.runServices();
                }
                phone.settle();
                break;
            case "open": {
                String[] parts = rest.split("\\s+");
                String name = parts[0].contains(".") ? parts[0] : "bd.com.cslsoft.ncl.view." + parts[0];
                Intent intent = new Intent().setClassName(phone.app, name);
                for (Map.Entry<String, String> extra : pairs(parts).entrySet()) intent.putExtra(extra.getKey(), extra.getValue());
                phone.open(intent);
                break;
            }
            case "push": {
                Intent push = new Intent();
                for (Map.Entry<String, String> pair : pairs(("push " + rest).split("\\s+")).entrySet()) push.putExtra(pair.getKey(), pair.getValue());
                Robolectric.buildService(FcmMessagingService.class, push).create().startCommand(0, 1);
                phone.settle();
                phone.notifications().forEach(n -> System.out.println("[notification] "
                        + n.extras.getCharSequence("android.title") + ": " + n.extras.getCharSequence("android.text")));
                break;
            }
            default: System.out.println("unknown command " + words[0]);
        }
    }

    /** key=value words after the first. */
    private static Map<String, String> pairs(String[] words) {
        Map<String, String> map = new HashMap<>();
        for (int i = 1; i < words.length; i++) {
            int eq = words[i].indexOf('=');
            if (eq > 0) map.put(words[i].substring(0, eq), words[i].substring(eq + 1).replace('_', ' '));
        }
        return map;
    }
}
