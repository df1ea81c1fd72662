/*
 * Covers Home and what starts from it: each tile's screen, the rotating ad strip and its later
 * syncs, new-item counts on tiles and on the launcher icon, the member search dialog, check-in by
 * location with its repeating alarm and boot receiver, pushes through the FCM service and the GCM
 * broadcast path, and the return to login when the token is refused. Under Robolectric, services
 * are built by hand from the start intents the app recorded, alarms are fired through
 * ShadowAlarmManager, and loopers are idled so timers and background work run. Server data is
 * edited between screen opens to show what the app does on its next load.
 */
package bd.com.cslsoft.ncl;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import bd.com.cslsoft.ncl.fcm.FcmMessagingService;
import bd.com.cslsoft.ncl.gcm.GcmMessageHandler;
import bd.com.cslsoft.ncl.receiver.AutoCheckOutBootReceiver;
import bd.com.cslsoft.ncl.service.CheckOutService;
import bd.com.cslsoft.ncl.utility.SharedPrefsHandler;
import bd.com.cslsoft.ncl.view.*;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppCase {

    /**
     * Offsets below are in degrees of latitude, about 111 km each, so 0.001 is about 110 m and
     * 0.05 about 5.5 km.
     */
    private static final double CLUB_LAT = 23.7806, CLUB_LON = 90.4193;
    /**
     * The badge library's broadcast action. launcherWithBadges registers a receiver for it, and
     * launcherBadge reads the counts it carried.
     */
    private static final String BADGE = "android.intent.action.BADGE_COUNT_UPDATE";

    @Test
    public void everyTileOpensItsScreen() {
        login("1001");
        Object[][] tiles = {{"ll_directory", DirectoryActivity.class}, {"ll_message", MessageActivity.class},
                {"ll_contacts", ContactsActivity.class}, {"ll_events", EventsActivity.class},
                {"ll_facilities", FacilitiesActivity.class}, {"ll_profile", ProfileActivity.class},
                {"ll_birthday", BirthDayActivity.class}, {"ll_anniversary", AnniversaryActivity.class},
                {"ll_founder", FoundersActivity.class}, {"ll_ec", ECActivity.class}, {"ll_stuff", StaffActivity.class},
                {"ll_affiliated", AffiliatedActivity.class}, {"ll_documents", DocumentsActivity.class},
                {"ll_payment", CheckInMemberActivity.class}, {"ll_gellary", GellaryActivity.class},
                {"ll_settings", SettingsActivity.class}};
        // After each tap the new screen is checked and finished, and settle brings Home back on
        // top before the next tile. The tile id is the message shown if an assertion fails.
        for (Object[] tile : tiles) {
            phone.tap((String) tile[0]);
            assertEquals(tile[0].toString(), tile[1], phone.top().getClass());
            phone.top().finish();
            phone.settle();
        }
        phone.tap("ll_clubmate_dev_by");
        assertTrue(phone.screen().contains("Version 1.0"));
    }

    @Test
    public void bannersAreStoredRotatedAndOpenTheirLink() {
        login("1001");
        assertEquals(View.VISIBLE, phone.view("ll_ad_mob").getVisibility());
        // Over 40 seconds the strip cycles through three links from two banners. A set drops
        // repeats, so the rotation order does not matter.
        assertEquals(Set.of("http://sponsor-one.example", "http://sponsor-one.example/offer", "https://sponsor-two.example"),
                linksShown());
        phone.tap("img_ad_mob");
        assertEquals(phone.view("img_ad_mob").getTag(), last(phone.outside).getDataString());

        phone.tap("ll_events");
        assertEquals(View.VISIBLE, phone.view("ll_ad_mob").getVisibility());
        phone.back();

        // Banner 1 turns inactive and banner 2 gets a new image: the next Home start replaces them.
        List<JsonObject> banners = banners();
        banners.get(0).addProperty("active", false);
        banners.get(0).addProperty("updatedDaysAgo", 0);
        banners.get(1).addProperty("updatedDaysAgo", 0);
        banners.get(1).getAsJsonArray("images").get(0).getAsJsonObject().addProperty("link", "https://sponsor-two.example/new");
        // Opening Home again runs the banner sync. Banner 1 is gone and banner 2 now shows only
        // its new link.
        phone.open(new Intent(phone.app, HomeActivity.class));
        assertEquals(Set.of("https://sponsor-two.example/new"), linksShown());

        // Banner 1 keeps its earlier edits, so once banner 2 is also inactive no banner remains
        // and the strip is hidden.
        banners.get(1).addProperty("active", false);
        phone.open(new Intent(phone.app, HomeActivity.class));
        assertEquals(View.GONE, phone.view("ll_ad_mob").getVisibility());
    }

    @Test
    public void withoutBannersOrElectionHomeShowsNeither() {
        server.data().remove("banners");
        server.data().remove("election");
        login("1001");
        assertEquals(View.GONE, phone.view("ll_ad_mob").getVisibility());
        assertEquals(View.GONE, phone.view("img_election").getVisibility());
    }

    @Test
    public void electionEntryOpensTheElection() {
        login("1001");
        phone.tap("img_election");
        assertEquals(ElectionActivity.class, phone.top().getClass());
        assertTrue(phone.screen().contains("Annual Election"));
    }

    @Test
    public void newEventAndMessageCountsShowOnTilesAndLauncher() {
        // The launcher must be registered before login, which is when the first counts are sent.
        launcherWithBadges();
        login("1001");
        assertEquals("8", badge("ll_events"));
        assertEquals("6", badge("ll_message"));
        // The launcher count 14 is the 8 new events plus the 6 new messages.
        assertEquals(14, launcherBadge());

        // Opening the newest message and going back twice returns to Home, where both counts drop
        // by one.
        phone.tap("ll_message").item("recyclerView", 0).back().back(); // reads the newest message
        assertEquals("5", badge("ll_message"));
        assertEquals(13, launcherBadge());
    }

    @Test
    public void searchDialogOpensMemberSearchWithTheKey() {
        login("1001");
        // "Search" is the text of the dialog button. The typed key is carried to the member search
        // screen, whose results include the matching member.
        phone.tap("ll_search").type("edt_dialog_input", "Karim").tap("Search");
        assertEquals(MemberSearchActivity.class, phone.top().getClass());
        assertTrue(phone.screen().contains("Abdul Karim Chowdhury"));
    }

    @Test
    public void checkInArmsTheAlarmAndCheckOutCancelsIt() {
        // The clock starts two hours after boot, so the alarm's trigger time is compared against a
        // nonzero elapsed time.
        ShadowSystemClock.advanceBy(Duration.ofHours(2)); // a phone up for hours
        login("1001");
        // About 55 m north of the club, close enough for check-in to be accepted.
        at(CLUB_LAT + 0.0005, CLUB_LON);
        phone.tap("ll_check_in").type("edt_dialog_input", "At the bar").tap("Check In");
        assertEquals("Check Out", phone.text("tv_check_in"));
        // Check-in arms a repeating alarm at a half-hour interval and enables the boot receiver.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        assertTrue(alarm.triggerAtTime > SystemClock.elapsedRealtime());
        assertEquals(AlarmManager.INTERVAL_HALF_HOUR, alarm.interval);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, bootReceiverState());
        phone.tap("ll_payment");
        assertTrue(phone.screen().contains("At the bar"));
        phone.back();

        // A reboot loses the alarm; the boot receiver arms it again.
        alarmManager().cancel(alarm.operation);
        phone.app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        phone.settle();
        assertNotNull(alarms().peekNextScheduledAlarm());

        // Check-out clears the alarm, disables the boot receiver and removes the note from the
        // payment screen.
        phone.tap("ll_check_in").tap("Check Out");
        assertEquals("Check In", phone.text("tv_check_in"));
        assertNull(alarms().peekNextScheduledAlarm());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, bootReceiverState());
        phone.tap("ll_payment");
        assertFalse(phone.screen().contains("At the bar"));
    }

    @Test
    public void checkInIsRefusedAwayFromTheClubOrWithoutAFix() {
        login("1001");
        // Permission is granted and GPS is on, but no place has been set, so no fix exists and a
        // toast reports the position as not known.
        shadowOf(phone.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        phone.tap("ll_check_in");
        assertTrue(ShadowToast.getTextOfLatestToast().contains("not known"));

        // About 5.5 km away, check-in is refused with a distance toast, and no alarm is set.
        at(CLUB_LAT + 0.05, CLUB_LON);
        phone.tap("ll_check_in").tap("Check In");
        assertTrue(ShadowToast.getTextOfLatestToast().contains("from the club"));
        assertEquals("Check In", phone.text("tv_check_in"));
        assertNull(alarms().peekNextScheduledAlarm());
    }

    @Test
    public void alarmChecksOutOnlyWhenAwayFromTheClub() {
        login("1001");
        at(CLUB_LAT, CLUB_LON);
        phone.tap("ll_check_in").type("edt_dialog_input", "By the pool").tap("Check In");

        // The service's location check keeps a check-in that is only about 110 m out.
        runAlarm(CLUB_LAT + 0.001, CLUB_LON); // about 110 m: still at the club
        assertEquals("Check Out", phone.text("tv_check_in"));
        assertTrue(phone.tap("ll_payment").screen().contains("By the pool"));
        phone.back();

        runAlarm(CLUB_LAT + 0.01, CLUB_LON); // about 1.1 km away
        // About 1.1 km out, the check-out happens asynchronously, so the stored check-in flag is
        // polled until it clears.
        waitFor(() -> !new SharedPrefsHandler(phone.app).getCheckInStatus());
        assertFalse(phone.tap("ll_payment").screen().contains("By the pool"));
        phone.back();
        assertEquals("Check In", phone.text("tv_check_in"));
    }

    @Test
    public void aDestroyedCheckOutServiceTicksNoMore() {
        login("1001");
        at(CLUB_LAT, CLUB_LON);
        phone.tap("ll_check_in").tap("Check In");
        // The first alarm asks for CheckOutService. The service is built from that recorded start
        // and run until its timer is set, then destroyed.
        alarms().fireAlarm(alarms().peekNextScheduledAlarm());
        phone.settle();
        ServiceController<CheckOutService> service = Robolectric.buildService(CheckOutService.class,
                startedService(CheckOutService.class)).create().startCommand(0, 1);
        idleAll(); // its timer starts
        service.destroy();
        // After 60 seconds of main-looper time the check-in is unchanged, so nothing ran after
        // destroy.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("Check Out", phone.text("tv_check_in"));
    }

    @Test
    public void pushRaisesNotificationAndBadgeAndOpensItsScreen() throws Exception {
        launcherWithBadges();
        login("1001");
        // A copy of the first message under id 607 gives the server a seventh message for the push
        // to point at.
        JsonObject message = server.data().getAsJsonArray("messages").get(0).getAsJsonObject().deepCopy();
        message.addProperty("id", 607);
        server.data().getAsJsonArray("messages").add(message);

        // A Message push raises the message tile count to 7 and posts a notification whose title
        // and text come from the alert JSON.
        fcm("Message", "7", "New notice", "Pool closed today");
        assertEquals("7", badge("ll_message"));
        Notification n = last(phone.notifications());
        assertEquals("New notice", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Pool closed today", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The service writes log entries under this tag while handling the push.
        assertFalse(ShadowLog.getLogsForTag("MyJobService").isEmpty());
        // Tapping the notification opens Messages with the push_notification extra set.
        phone.tapNotification();
        assertEquals(MessageActivity.class, phone.top().getClass());
        assertTrue(phone.top().getIntent().hasExtra("push_notification"));
        phone.back();

        fcm("Event", "9", "New event", "Quiz night");
        phone.tapNotification();
        assertEquals(EventsActivity.class, phone.top().getClass());
        phone.back();

        // The legacy GCM path: the broadcast goes on to GcmMessageHandler.
        int badge = launcherBadge();
        Intent gcm = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(phone.app.getPackageName())
                .putExtra("alert", "{\"title\":\"Vote\",\"body\":\"Voting opens\"}")
                .putExtra("message", "{\"Type\":\"Election\",\"ID\":\"3\"}");
        // An ordered c2dm RECEIVE broadcast addressed to the app's package. The receiver asks to
        // start GcmMessageHandler, which is then built from that recorded start.
        phone.app.sendOrderedBroadcast(gcm, null);
        phone.settle();
        Intent handler = startedService(GcmMessageHandler.class);
        Robolectric.buildService(GcmMessageHandler.class, handler).create().startCommand(0, 1);
        // The notification from this path may come after a delay, so its title is polled instead
        // of read once.
        waitFor(() -> "Vote".equals(String.valueOf(last(phone.notifications()).extras.getCharSequence(Notification.EXTRA_TITLE))));
        assertEquals("Voting opens", last(phone.notifications()).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(badge + 1, launcherBadge());
        phone.tapNotification();
        // An Election push opens the election screen, with the push's ID passed as election_id.
        assertEquals(ElectionActivity.class, phone.top().getClass());
        assertEquals("3", phone.top().getIntent().getStringExtra("election_id"));
    }

    @Test
    public void aPushWithoutAnAlertRaisesNothing() {
        login("1001");
        // The payload names a type and id but has no "alert" extra, and no notification is posted.
        Intent push = new Intent().putExtra("from", "club").putExtra("message", "{\"Type\":\"Message\",\"ID\":\"7\"}");
        Robolectric.buildService(FcmMessagingService.class, push).create().startCommand(0, 1);
        phone.settle();
        assertTrue(phone.notifications().isEmpty());
    }

    @Test
    public void tokenMismatchOnHomeReturnsToLogin() {
        login("1001");
        // A token the server refuses makes Home go back to login and clear the stored token.
        new SharedPrefsHandler(phone.app).setToken("expired");
        phone.open(new Intent(phone.app, HomeActivity.class));
        assertEquals(LoginActivity.class, phone.top().getClass());
        assertNull(new SharedPrefsHandler(phone.app).getToken());
    }

    // ------------------------------------------------------------------ helpers

    /** The links the ad strip shows over 40 seconds. */
    private Set<String> linksShown() {
        // Records the tag, then moves the main looper on one second, forty times. LinkedHashSet
        // keeps the links in the order first seen and drops repeats.
        Set<String> links = new LinkedHashSet<>();
        for (int s = 0; s < 40; s++) {
            links.add(String.valueOf(phone.view("img_ad_mob").getTag()));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        return links;
    }

    private List<JsonObject> banners() {
        List<JsonObject> list = new ArrayList<>();
        // Returns the live objects in server.data(), so edits through this list change what the
        // server sends.
        server.data().getAsJsonArray("banners").forEach(b -> list.add(b.getAsJsonObject()));
        return list;
    }

    /** The count badge laid over a tile, or "" when hidden. */
    private String badge(String tile) {
        // The count is the second child of the tile's parent frame. "" means the count is hidden.
        ViewGroup frame = (ViewGroup) phone.view(tile).getParent();
        TextView badge = (TextView) frame.getChildAt(1);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    /** A home launcher that shows counts on app icons, as ShortcutBadger looks for. */
    private void launcherWithBadges() {
        // Resolves for both the HOME intent and the badge action, so the badge library finds a
        // default launcher that accepts its broadcast.
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.example.launcher";
        launcher.activityInfo.name = "Launcher";
        shadowOf(phone.app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), launcher);
        shadowOf(phone.app.getPackageManager()).addResolveInfoForIntent(new Intent(BADGE), launcher);
    }

    /** The count the launcher was last told to show on the app's icon. */
    private int launcherBadge() {
        // Stays -1 when no badge broadcast was sent. The last matching broadcast wins.
        int count = -1;
        for (Intent i : shadowOf(phone.app).getBroadcastIntents()) {
            if (BADGE.equals(i.getAction())) count = i.getIntExtra("badge_count", -1);
        }
        return count;
    }

    private void fcm(String type, String id, String title, String body) {
        // The JSON is built by concatenation, so title and body must not contain quotes or
        // backslashes.
        Intent push = new Intent().putExtra("from", "club")
                .putExtra("alert", "{\"title\":\"" + title + "\",\"body\":\"" + body + "\"}")
                .putExtra("message", "{\"Type\":\"" + type + "\",\"ID\":\"" + id + "\"}");
        Robolectric.buildService(FcmMessagingService.class, push).create().startCommand(0, 1);
        phone.settle();
    }

    private LocationManager locationManager() {
        return (LocationManager) phone.app.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The phone is at this place, with location on and allowed. */
    private void at(double lat, double lon) {
        shadowOf(phone.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        phone.place(lat, lon);
    }

    private AlarmManager alarmManager() {
        return (AlarmManager) phone.app.getSystemService(Context.ALARM_SERVICE);
    }

    private ShadowAlarmManager alarms() {
        return shadowOf(alarmManager());
    }

    private int bootReceiverState() {
        return phone.app.getPackageManager().getComponentEnabledSetting(new ComponentName(phone.app, AutoCheckOutBootReceiver.class));
    }

    /** The alarm goes off with the phone at this place; CheckOutService runs its three minutes. */
    private void runAlarm(double lat, double lon) {
        // The place is set before the alarm, and set again once the service is running.
        at(lat, lon);
        alarms().fireAlarm(alarms().peekNextScheduledAlarm());
        phone.settle();
        Intent service = startedService(CheckOutService.class);
        Robolectric.buildService(CheckOutService.class, service).create().startCommand(0, 1);
        idleAll();
        at(lat, lon);
        // Twenty steps of ten seconds give 200 seconds of main-looper time. Every looper is idled
        // after each step, so background work runs in between.
        for (int s = 0; s < 200; s += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            idleAll();
        }
        phone.settle();
    }

    /** The last start of this service the app asked for. */
    private Intent startedService(Class<?> service) {
        Intent found = null;
        // Drains the queue of started services and keeps the last match. Later calls see only
        // starts made after this one, and the assert fails if there was no match.
        for (Intent i; (i = shadowOf(phone.app).getNextStartedService()) != null; ) {
            if (i.getComponent().getClassName().equals(service.getName())) found = i;
        }
        assertNotNull(found);
        return found;
    }

    private static void idleAll() {
        // Idles every looper Robolectric knows, including background handler threads, not only the
        // main one.
        for (Looper looper : ShadowLooper.getAllLoopers()) shadowOf(looper).idle();
    }

    private void waitFor(BooleanSupplier condition) {
        // Up to 250 passes of idling and a 20 ms sleep, about five seconds in all. The final
        // assert fails if the condition never became true.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            idleAll();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    private static <T> T last(List<T> list) {
        // Throws on an empty list, so callers use it only after something was recorded.
        return list.get(list.size() - 1);
    }
}
