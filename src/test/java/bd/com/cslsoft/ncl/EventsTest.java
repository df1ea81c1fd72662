/*
 * Drives the app under Robolectric from login into the events, event details, messages, broadcast
 * and election screens, and compares what is on screen with the server's data. AppCase supplies
 * login, phone and server. The helpers here read a RecyclerView or ListView into strings and put
 * "*" before bold rows, so read state can be compared as plain lists. Expected event rows come
 * from server.data(), where each event's "date" is an offset in days from today, so the assertions
 * hold on any day. Before each test the locale is fixed to US and a receiver for the badge
 * broadcast is registered.
 */
package bd.com.cslsoft.ncl;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import bd.com.cslsoft.ncl.view.ElectionActivity;
import bd.com.cslsoft.ncl.view.EventsActivity;
import bd.com.cslsoft.ncl.view.MessageActivity;
import bd.com.cslsoft.ncl.view.ProfileActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Events, event details, messages with their broadcast, and the election, from the app's start. */
public class EventsTest extends AppCase {

    /**
     * Taken once per test. Every window and expected row below is computed from this one value.
     */
    private final LocalDate today = LocalDate.now();

    @Before
    public void pinLocaleAndLauncher() {
        // A US locale keeps month and weekday names from the "MMM" and "EEE" patterns in English,
        // both in the app's labels and in the expected strings.
        Locale.setDefault(Locale.US);
        // A launcher that takes the badge count broadcast, as ShortcutBadger's default badger sends it.
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "launcher";
        launcher.activityInfo.name = "launcher.Badge";
        // With a receiver that resolves for this action, the badge library has somewhere to send
        // counts. lastBadge reads back the broadcasts it sent.
        shadowOf(phone.app.getPackageManager()).addResolveInfoForIntent(new Intent("android.intent.action.BADGE_COUNT_UPDATE"), launcher);
    }

    @Test
    public void eventsPageByWeekMonthYearAndAll() {
        // Events opens on the window from today to seven days ahead, labelled "dd MMM To dd MMM".
        login("1001").tap("ll_events");
        assertWindow(today, today.plusDays(7), "dd MMM", " To ");
        // Next moves to days 8 to 14. Previous from the first window goes to days -6 to 0, so the
        // two steps are not mirror images.
        phone.tap("img_next");
        assertWindow(today.plusDays(8), today.plusDays(14), "dd MMM", " To ");
        assertFalse(phone.view("recyclerView").isShown());   // an empty week
        assertTrue(phone.view("tv_no_records_found").isShown());
        // A swipe on the content area with false goes back one window, to the starting week.
        phone.swipe("ll_content", false);
        assertWindow(today, today.plusDays(7), "dd MMM", " To ");
        phone.tap("img_previous");
        assertWindow(today.minusDays(6), today, "dd MMM", " To ");

        // Each tap on bn_view_status moves through week, month, year and All, then back to week.
        phone.tap("bn_view_status");
        assertWindow(today.withDayOfMonth(1), today.withDayOfMonth(today.lengthOfMonth()), "MMMM, yyyy", null);
        phone.tap("bn_view_status");
        assertWindow(today.withDayOfYear(1), today.withDayOfYear(today.lengthOfYear()), "yyyy", null);
        // In year mode, previous moves a whole calendar year back.
        phone.tap("img_previous");
        LocalDate lastYear = today.minusYears(1);
        assertWindow(lastYear.withDayOfYear(1), lastYear.withDayOfYear(lastYear.lengthOfYear()), "yyyy", null);

        phone.tap("bn_view_status");
        assertEquals("All", phone.text("tv_sub_title"));
        // All shows every event within three years either side of today (eight rows) and hides the
        // next arrow.
        assertEquals(events(today.minusYears(3), today.plusYears(3)), rows("text1"));
        assertEquals(8, rows("text1").size());
        assertFalse(phone.view("img_next").isShown());
        phone.tap("bn_view_status");
        assertWindow(today, today.plusDays(7), "dd MMM", " To ");
        assertTrue(phone.view("img_next").isShown());
        assertAdStripOpensItsLink();
    }

    @Test
    public void eventDetailsMarkTheEventRead() {
        // Row 1 of the week list is the event with no place, sponsors or posters, so those parts
        // are hidden and a toast reports no posters.
        login("1001").tap("ll_events").item("recyclerView", 1);
        // Table Tennis: no place, no sponsors, no posters.
        assertEquals("Table Tennis Tournament", phone.text("tv_event_name"));
        assertFalse(phone.view("tr_location").isShown());
        assertFalse(phone.view("gv_sponsor_icons").isShown());
        assertEquals("No Poster Data", ShadowToast.getTextOfLatestToast().trim());
        phone.back().item("recyclerView", 0);
        assertEquals("Members' Dinner", phone.text("tv_event_name"));
        assertEquals("Monthly dinner with live music.", phone.text("tv_event_details"));
        // The date line reads weekday, time, " , " and then day and month, built here with the
        // same US patterns.
        assertEquals(today.format(DateTimeFormatter.ofPattern("EEE", Locale.US)) + " 08:00 PM , "
                + today.format(DateTimeFormatter.ofPattern("dd MMM", Locale.US)), phone.text("tv_date"));
        assertEquals("Banquet Hall", phone.text("tv_location"));
        assertEquals(2, ((AdapterView<?>) phone.view("gv_sponsor_icons")).getCount());
        assertTrue(phone.screen().contains("text: Green Tea Co"));
        // The details page shows one poster page in its slider, and tv_view_poster opens a viewer
        // with the same single page.
        assertEquals(1, ((ViewPager) phone.view("viewpager")).getAdapter().getCount());   // the poster slider
        phone.back().tap("tv_view_poster");
        assertEquals(1, ((ViewPager) phone.view("viewpager")).getAdapter().getCount());
        phone.back().tap("ll_back");
        // After the two events were opened, their rows lose the bold style, while the third row
        // still shows as unread.
        List<String> read = Arrays.asList("Members' Dinner", "Table Tennis Tournament", "*Blood Donation Camp");
        assertEquals(read, rows("text1"));

        // Leaving and reopening Events reloads from storage, and the read flags survive.
        phone.back().tap("ll_events");   // reloaded: the read flags are kept
        assertEquals(read, rows("text1"));
        // A row opened before paging stays the only one marked read when the screen comes back.
        phone.item("recyclerView", 0).back().back().tap("img_previous");
        // Opening Messages over Events and coming back resumes the events screen. The previous
        // window then shows one unread row and one read row.
        phone.open(new Intent(phone.app, MessageActivity.class)).back();
        assertTrue(phone.top() instanceof EventsActivity);
        assertEquals(Arrays.asList("*Quiz Night", "Members' Dinner"), rows("text1"));
    }

    @Test
    public void messagesFilterAndMarkRead() {
        // All six messages start unread, so every row begins with "*".
        login("1001").tap("ll_message");
        List<String> all = Arrays.asList("*The club will close at 10 PM today for maintenance.",
                "*Table tennis entries close tomorrow.", "*New books have arrived in the library.",
                "*Please clear last month's dues by the 15th.", "*Welcome to our new members.",
                "*The swimming pool reopens next week.");
        assertEquals(all, rows("tv_message"));
        phone.tap("ll_navigation");
        ListView drawer = (ListView) phone.view("lv_navigation_view");
        // The drawer lists "All" followed by the message categories.
        assertEquals(Arrays.asList("All", "General", "Notice", "Sports"), items(drawer));
        // Position 3 is "Sports". It filters the list to rows 1 and 5 of the full list and shows
        // the category as subtitle.
        phone.item("lv_navigation_view", 3);
        assertEquals("Sports", phone.text("tv_sub_title"));
        assertEquals(Arrays.asList(all.get(1), all.get(5)), rows("tv_message"));
        phone.item("lv_navigation_view", 0);
        assertEquals(all, rows("tv_message"));

        phone.item("recyclerView", 2);
        // Row 2 has no department, so the detail screen shows the placeholder text.
        assertEquals("(No department)", phone.text("text1"));
        assertEquals("New books have arrived in the library.", phone.text("text2"));
        phone.back();
        List<String> read = new ArrayList<>(all);
        // Only the opened row loses its star. Five unread messages remain, which is the launcher
        // badge count checked next.
        read.set(2, "New books have arrived in the library.");
        assertEquals(read, rows("tv_message"));
        assertEquals(5, lastBadge());
        assertAdStripOpensItsLink();
        phone.tap("ll_back").tap("ll_message");   // reloaded: still read
        assertEquals(read, rows("tv_message"));
    }

    @Test
    public void masterUserBroadcastsAMessage() {
        login("1001").tap("ll_message").tap("ll_broadcast");
        Dialog compose = phone.dialog();
        // A blank message is refused with the fail toast, the server still holds six messages, and
        // the dialog stays open for another try.
        phone.type("etBroadcastMessage", "   ").tap("btn_member_search");
        assertEquals("Saved Fail! try again.", ShadowToast.getTextOfLatestToast());
        assertEquals(6, server.data().getAsJsonArray("messages").size());
        assertTrue(compose.isShowing());   // to try again

        ((TextView) compose.findViewById(id("etBroadcastMessage"))).setText("The lift is out of order.");
        compose.findViewById(id("btn_member_search")).performClick();
        phone.settle();
        assertEquals("Saved Successfully!", ShadowToast.getTextOfLatestToast());
        assertFalse(compose.isShowing());
        assertTrue(server.console().toString().contains("The lift is out of order."));
        // Reloaded for the last six months, without the earlier rows twice.
        List<String> rows = rows("tv_message");
        // The new message comes in and the oldest one leaves, so the list holds six rows again.
        assertEquals(6, rows.size());
        assertTrue(rows.contains("*The lift is out of order."));
        assertFalse(rows.contains("*The swimming pool reopens next week."));
    }

    @Test
    public void childUserMayNotBroadcast() {
        // This login sees the same six messages, but the broadcast control stays hidden.
        login("karim_jr").tap("ll_message");
        assertEquals(6, rows("tv_message").size());
        assertFalse(phone.view("ll_broadcast").isShown());
    }

    @Test
    public void electionShowsCandidatesResultsPdfAndProfile() throws Exception {
        login("1001").tap("img_election");
        // The title is the server's election title followed by the year of the date two days from
        // today.
        assertEquals(server.data().getAsJsonObject("election").get("title").getAsString() + " " + today.plusDays(2).getYear(),
                phone.text("tv_top_title"));
        ListView list = (ListView) phone.view("listView");
        // The list has eight rows, which include group headings, so row 3 is the "EC" heading
        // rather than a ballot.
        assertEquals(8, list.getCount());
        assertEquals("Ballot - 1", cell(list, 1, "tv_bullot_no"));
        assertEquals("EC", cell(list, 3, "tv_heading"));
        // Vote counts stay hidden until results are shown.
        assertFalse(shown(list, 1, "tv_votes"));
        assertFalse(shown(list, 5, "img_pdf"));   // ballot 4 has no PDF
        // Tapping the PDF icon downloads the file and sends an outside intent whose data is a
        // content URI from the app's provider, with type application/pdf.
        row(list, 1, "img_pdf").performClick();
        phone.settle();
        Intent pdf = phone.outside.get(phone.outside.size() - 1);
        assertEquals("application/pdf", pdf.getType());
        assertTrue(pdf.getData().toString().startsWith("content://bd.com.cslsoft.ncl.provider/"));
        assertTrue(pdf.getData().toString().endsWith("_201candidate_201.pdf"));
        File file = new File(Environment.getExternalStorageDirectory(), "DocsPDF/_201candidate_201.pdf");
        // ISO-8859-1 maps each byte to one character, so the first four characters are the file's
        // first four bytes.
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
        assertAdStripOpensItsLink();
        // Tapping a candidate row opens that member's profile, with the member id passed as an
        // extra.
        row(list, 1, "ll").performClick();
        phone.settle();
        assertTrue(phone.top() instanceof ProfileActivity);
        assertEquals("201", phone.top().getIntent().getStringExtra("member_id"));

        // Before counting, the result view shows only the no-records text.
        phone.back().tap("bn_view_status");   // not counted yet
        assertEquals("Election Result", phone.text("tv_top_title"));
        assertTrue(phone.view("tv_no_records_found").isShown());
        // votingDay -1 moves the election into the past. Two taps leave the result view and return
        // to it, so the status is fetched again.
        server.data().getAsJsonObject("election").addProperty("votingDay", -1);
        phone.tap("bn_view_status").tap("bn_view_status");
        // Cast votes 412 are the 405 counted plus the 7 rejected.
        assertEquals("412", phone.text("tv_casted_vote"));
        assertEquals("405", phone.text("tv_counted_vote"));
        assertEquals("7", phone.text("tv_rejected_vote"));
        list = (ListView) phone.view("listView");
        assertEquals("220", cell(list, 1, "tv_votes"));
        // Only the winning row shows the win icon: row 1 has it and row 2 does not.
        assertTrue(shown(list, 1, "img_win_fail"));
        assertFalse(shown(list, 2, "img_win_fail"));
        assertEquals("240", cell(list, 4, "tv_votes"));   // EC group by votes
    }

    @Test
    public void electionFromAPush() {
        login("1001");
        Intent push = new Intent(phone.app, ElectionActivity.class).putExtra("election_id", "3");
        // A push intent that carries an election id opens the candidate list straight away, after
        // login.
        ListView list = (ListView) phone.open(push).view("listView");
        assertEquals(8, list.getCount());
        assertTrue(shown(list, 1, "img_pdf"));
        phone.tap("ll_back");
        // Without an election on the server the status call fails. The screen stays open with an
        // empty list instead of closing.
        server.data().remove("election");   // the status call fails: the screen stays usable
        phone.open(push).tap("bn_view_status");
        assertTrue(phone.top() instanceof ElectionActivity);
        assertEquals(0, ((ListView) phone.view("listView")).getCount());
    }

    /** A tap on the ad strip opens the shown banner's link. */
    private void assertAdStripOpensItsLink() {
        // The ad image's tag holds the link of the banner on show.
        Object link = phone.view("img_ad_mob").getTag();
        assertTrue(String.valueOf(link).contains("sponsor-"));
        // tap runs before its argument is evaluated, so outside.size() already counts the intent
        // that the tap sent.
        assertEquals(link, phone.tap("img_ad_mob").outside.get(phone.outside.size() - 1).getDataString());
    }

    /** The subtitle and rows of the window [from, to]; sep joins the two ends, or only from is shown. */
    private void assertWindow(LocalDate from, LocalDate to, String pattern, String sep) {
        // For week windows sep joins two labels. Month and year windows pass null and show only
        // the start label, for example "MMMM, yyyy".
        DateTimeFormatter f = DateTimeFormatter.ofPattern(pattern, Locale.US);
        assertEquals(from.format(f) + (sep == null ? "" : sep + to.format(f)), phone.text("tv_sub_title"));
        assertEquals(events(from, to), rows("text1"));
    }

    /** The stand-in's events within [from, to], unread. */
    private List<String> events(LocalDate from, LocalDate to) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : server.data().getAsJsonArray("events")) {
            JsonObject o = e.getAsJsonObject();
            // Each event's "date" is a day offset from today. The window is inclusive at both
            // ends.
            LocalDate d = today.plusDays(o.get("date").getAsInt());
            if (!d.isBefore(from) && !d.isAfter(to)) out.add("*" + o.get("type").getAsString());
        }
        return out;
    }

    /** The visible list's rows as read on screen: one text of each, "*" before a bold (unread) one. */
    private List<String> rows(String textId) {
        RecyclerView list = (RecyclerView) phone.view("recyclerView");
        List<String> out = new ArrayList<>();
        // A hidden list yields no rows. Scrolling to each position and idling the main looper
        // binds that row, so its view holder exists even when it is off screen.
        for (int k = 0; list.isShown() && k < list.getAdapter().getItemCount(); k++) {
            list.scrollToPosition(k);
            shadowOf(Looper.getMainLooper()).idle();
            TextView t = list.findViewHolderForAdapterPosition(k).itemView.findViewById(id(textId));
            // A bold typeface marks an unread row, which is written with a leading "*".
            out.add((t.getTypeface() != null && (t.getTypeface().getStyle() & Typeface.BOLD) != 0 ? "*" : "") + t.getText());
        }
        return out;
    }

    private static List<String> items(ListView list) {
        List<String> out = new ArrayList<>();
        // Each drawer item is read through String.valueOf, so the labels compare as plain text.
        for (int k = 0; k < list.getCount(); k++) out.add(String.valueOf(list.getItemAtPosition(k)));
        return out;
    }

    private View row(ListView list, int position, String idName) {
        // A null convertView makes the adapter build a fresh row, so rows can be read whether or
        // not they are on screen.
        return list.getAdapter().getView(position, null, list).findViewById(id(idName));
    }

    private boolean shown(ListView list, int position, String idName) {
        return row(list, position, idName).getVisibility() == View.VISIBLE;
    }

    private String cell(ListView list, int position, String idName) {
        return ((TextView) row(list, position, idName)).getText().toString();
    }

    private int id(String name) {
        // Looks up the view id by name in the app's resources. getIdentifier gives 0 for an
        // unknown name.
        return phone.app.getResources().getIdentifier(name, "id", phone.app.getPackageName());
    }

    /** The count the app last put on the launcher icon. */
    private int lastBadge() {
        // Stays -1 when no broadcast carried a badge count. Later broadcasts overwrite earlier
        // ones, so the last count wins.
        int count = -1;
        for (Intent i : shadowOf(phone.app).getBroadcastIntents()) {
            if (i.hasExtra("badge_count")) count = i.getIntExtra("badge_count", -1);
        }
        return count;
    }
}
