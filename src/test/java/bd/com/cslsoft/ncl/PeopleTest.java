/*
 * Drives the member app from Home through each people screen and checks titles, list rows, toasts,
 * opened profiles and outgoing intents against the fake server's JSON in server.data(). Dates come
 * from today: sunday and saturday bound the current week, and inWeek and inMonth pick days inside
 * the week or only inside the month. on() writes those days into a member's record before the
 * screen that reads them is shown. The row helpers scroll each RecyclerView position into view and
 * idle the main looper so its view holder exists. They then find member rows by name rather than
 * by fixed position.
 */
package bd.com.cslsoft.ncl;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import bd.com.cslsoft.ncl.utility.ExtraKey;
import bd.com.cslsoft.ncl.view.HomeActivity;
import bd.com.cslsoft.ncl.view.ProfileActivity;
import bd.com.cslsoft.ncl.view.SingleViewActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** PEOPLE-1..7: birthdays, anniversaries, founders, committee, staff, gallery and members checked in, from Home. */
public class PeopleTest extends AppCase {

    private final LocalDate today = LocalDate.now();
    /**
     * previousOrSame keeps today when today is Sunday, so the week always contains today and
     * starts on the same day as the app's US week.
     */
    private final LocalDate sunday = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY));
    /**
     * Closes the seven-day week that sunday opens.
     */
    private final LocalDate saturday = sunday.plusDays(6);
    /** Another day of this week, and a day of this month outside this week. */
    private final LocalDate inWeek = today.equals(saturday) ? today.minusDays(1) : today.plusDays(1);
    /**
     * Takes the day before the week if it is still this month, else the day after. Example: a week
     * running from the 1st to the 7th gives the 8th, because the day before the 1st is in the
     * previous month.
     */
    private final LocalDate inMonth = sunday.minusDays(1).getMonth() == today.getMonth() ? sunday.minusDays(1) : saturday.plusDays(1);

    /**
     * Runs before each test so the app's week bounds agree with sunday and saturday above.
     */
    @Before
    public void pinLocale() {
        Locale.setDefault(Locale.US); // the app's week runs from the locale's first day
    }

    @Test
    public void birthdaysByDayWeekAndMonth() {
        // These two members stay off today's list, so only 201-213 show as born today.
        on("birthday", 214, inWeek);
        on("birthday", 215, inMonth); // 216's is 40 days on, in another month
        login("1001").tap("ll_birthday");
        assertEquals(day(today, "EEEE, dd MMMM"), phone.text("tv_sub_title"));
        assertEquals(13, rows()); // 201-213, no date headings
        // Positions shift with headings and sort order, so the row is found by the member's name
        // before its ll view is clicked.
        click(names(R.id.text).indexOf(name(201)), R.id.ll);
        assertProfile(201);

        phone.tap("bn_view_status");
        assertEquals(day(sunday, "dd MMM") + " To " + day(saturday, "dd MMM"), phone.text("tv_sub_title"));
        assertEquals(16, rows()); // two days, 14 members
        assertTrue(names(R.id.text).contains(name(214)));
        assertFalse(names(R.id.text).contains(name(215)));

        phone.tap("bn_view_status");
        assertEquals(day(today, "MMMM, yyyy"), phone.text("tv_sub_title"));
        // The month view has one date heading per distinct day: today, inMonth, and inWeek when it
        // falls in this month.
        int days = inWeek.getMonth() == today.getMonth() ? 3 : 2;
        // Headings, plus the 13 members born today, plus one member for each other day. Example: 3
        // headings + 13 + 2 = 18.
        assertEquals(days + 13 + days - 1, rows());
        assertTrue(names(R.id.text).contains(name(215)));
        assertFalse(names(R.id.text).contains(name(216)));

        // This empties today's list on the server before the status button cycles back to Daily.
        for (int id = 201; id <= 213; id++) member(id).remove("birthday");
        phone.tap("bn_view_status"); // Daily again, with no one today
        assertEquals(" Daily ", phone.text("bn_view_status"));
        assertEquals(View.VISIBLE, phone.view("tv_no_records_found").getVisibility());
        assertEquals(View.INVISIBLE, phone.view("recyclerView").getVisibility());
    }

    @Test
    public void birthdaySmsGoesToTenNumberedMembersAtMost() {
        // Opening the SMS panel and sending with nothing ticked must give the toast.
        login("1001").tap("ll_birthday").tap("btn_opensmscancel").tap("btn_send_sms");
        assertEquals("To Send SMS,Select at least one. ", ShadowToast.getTextOfLatestToast());
        List<String> names = names(R.id.text);
        tick(names.indexOf(name(203))); // 1003 has no cell number
        assertEquals(" No phone number !", ShadowToast.getTextOfLatestToast());
        assertFalse(box(names.indexOf(name(203))).isChecked());
        // Members who cannot be ticked are dropped, so the loop below ticks only members with a
        // usable number.
        names.remove(name(203));
        names.remove(name(204)); // 1004's number is private
        for (String name : names) tick(names(R.id.text).indexOf(name)); // 11 members with a number
        assertEquals("Soory! You can select maximum 10 recipients at a time", ShadowToast.getTextOfLatestToast());
        // The eleventh tick, at index 10, is refused and left unchecked.
        assertFalse(box(names(R.id.text).indexOf(names.get(10))).isChecked());
        phone.tap("btn_send_sms");
        assertEquals(Intent.ACTION_VIEW, last().getAction());
        // The data is sms: followed by exactly ten 11-digit numbers starting with 01, each
        // followed by a comma and a space.
        assertTrue(last().getDataString(), last().getDataString().matches("sms:(01\\d{9}, ){10}"));

        phone.tap("btn_cancel").tap("btn_opensmscancel"); // a new choice may take 10 again
        tick(0);
        assertTrue(box(0).isChecked());
        phone.tap("bn_view_status").tap("chb_all").tap("btn_send_sms"); // Weekly: date headings among the rows
        assertTrue(last().getDataString(), last().getDataString().matches("sms:(01\\d{9}, ){10}"));
        // Two taps go from Weekly through Monthly back to Daily.
        phone.tap("bn_view_status").tap("bn_view_status"); // back to Daily with the panel open
        assertEquals(View.VISIBLE, phone.view("btn_opensmscancel").getVisibility());
    }

    @Test
    public void anniversariesByDayWeekAndMonth() {
        // Clears every seeded anniversary, so only the three set below exist and the Daily list is
        // empty.
        for (int id = 201; id <= 216; id++) member(id).remove("anniversary");
        on("anniversary", 201, inWeek);
        on("anniversary", 202, inMonth);
        on("anniversary", 204, inMonth); // private number
        login("1001").tap("ll_anniversary");
        assertEquals(View.VISIBLE, phone.view("tv_no_records_found").getVisibility()); // no one today

        phone.tap("bn_view_status");
        assertEquals(day(sunday, "dd MMM") + " To " + day(saturday, "dd MMM"), phone.text("tv_sub_title"));
        // One date heading and member 201.
        assertEquals(2, rows());
        assertEquals(Collections.singletonList(name(201)), names(R.id.text));
        // Row 1 is the member row; text1 shows the spouse with padding, hence the trim.
        assertEquals(member(201).get("spouse").getAsString(), text(1, R.id.text1).trim());
        // Position 0 is the date heading.
        click(1, R.id.ll);
        assertProfile(201);

        phone.tap("bn_view_status");
        assertEquals(day(today, "MMMM, yyyy"), phone.text("tv_sub_title"));
        boolean both = inWeek.getMonth() == today.getMonth();
        // When inWeek is in this month there are two headings and three members (5 rows).
        // Otherwise there is one heading with 202 and 204 (3 rows).
        assertEquals(both ? 5 : 3, rows());
        phone.tap("btn_opensmscancel").tap("chb_all").tap("btn_send_sms");
        // Member 204's number is private, so choosing all yields one number per remaining member:
        // 2 or 1.
        assertTrue(last().getDataString(), last().getDataString().matches("sms:(01\\d{9}, ){" + (both ? 2 : 1) + "}"));
    }

    @Test
    public void foundersOpenTheirProfile() {
        shadowOf(phone.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        login("1001").tap("ll_founder");
        // The first entry is not in the member data, so it is compared as a literal.
        assertEquals(Arrays.asList("Late Sirajul Haque", name(206), name(205)), names(R.id.text));
        assertEquals("Founder President", text(2, R.id.text2));
        // Tapping the third founder row opens member 205's profile.
        phone.item("recyclerView", 2);
        assertProfile(205);
    }

    @Test
    public void committeeTermsPageAndWrapAtBothEnds() {
        // The terms are kept aside and an empty list is served, so the first load finds no
        // committee.
        JsonElement terms = server.data().remove("committee");
        server.data().add("committee", new JsonArray());
        login("1001").tap("ll_ec");
        assertEquals(View.VISIBLE, phone.view("tv_no_records_found").getVisibility());
        phone.tap("img_next"); // no term known yet: asks again for the current one
        server.data().add("committee", terms);
        phone.tap("img_next");
        // The current term is read from the subtitle's first four characters, so the test does not
        // depend on the data's year.
        int year = Integer.parseInt(phone.text("tv_sub_title").substring(0, 4));
        assertEquals(year + "-" + (year + 1), phone.text("tv_sub_title"));
        // The current term has four committee rows.
        assertEquals(4, rows());
        assertEquals("President", text(0, R.id.text2));

        phone.tap("img_previous");
        assertEquals((year - 1) + "-" + year, phone.text("tv_sub_title"));
        // Swiping with false steps back one term, as img_previous does.
        phone.swipe("imageView1", false);
        assertEquals((year - 2) + "-" + (year - 1), phone.text("tv_sub_title"));
        // The oldest of the three terms has three rows.
        assertEquals(3, rows());
        phone.tap("img_previous"); // before the first term comes the current one
        assertEquals(year + "-" + (year + 1), phone.text("tv_sub_title"));
        phone.tap("img_next"); // after the current term comes the first
        assertEquals((year - 2) + "-" + (year - 1), phone.text("tv_sub_title"));
        // Swiping with true steps forward one term.
        phone.swipe("imageView1", true);
        assertEquals((year - 1) + "-" + year, phone.text("tv_sub_title"));
        // The first row of that term opens member 205's profile.
        phone.item("recyclerView", 0);
        assertProfile(205);
    }

    @Test
    public void staffByDepartmentAreCalledOrTexted() {
        shadowOf(phone.app).grantPermissions(Manifest.permission.CALL_PHONE);
        login("1001").tap("ll_stuff");
        assertEquals("All", phone.text("tv_sub_title"));
        // Staff appear in the server's order, not sorted by name.
        assertEquals(Arrays.asList("Jamal Uddin", "Habib Khan", "Rina Das", "Selim Reza", "Nayeem Ali", "Mita Roy"),
                names(R.id.txt_name));
        phone.tap("ll_navigation");
        ListView drawer = (ListView) phone.view("lv_navigation_view");
        List<Object> departments = new ArrayList<>();
        for (int i = 0; i < drawer.getCount(); i++) departments.add(drawer.getItemAtPosition(i));
        // The drawer lists All first, then the departments in alphabetical order.
        assertEquals(Arrays.asList("All", "Accounts", "Administration", "Food & Beverage", "Sports"), departments);
        phone.item("lv_navigation_view", 1);
        assertEquals("Accounts", phone.text("tv_sub_title"));
        assertEquals(Arrays.asList("Rina Das", "Nayeem Ali"), names(R.id.txt_name));
        phone.item("recyclerView", 0);
        // The detail line joins designation and department with " , ".
        assertEquals("Accounts Officer , Accounts", phone.text("text2"));
        phone.tap("btn_call");
        assertEquals(Intent.ACTION_DIAL, last().getAction());
        // The call goes out as ACTION_DIAL with the number in +88 form, while the SMS below
        // carries a different form.
        assertEquals("tel:+8801711000302", last().getDataString());
        phone.item("recyclerView", 1).tap("btn_sms");
        assertEquals("sms:1711000306", last().getDataString());

        phone.tap("ll_navigation").item("lv_navigation_view", 0);
        assertEquals(6, rows());
        phone.item("recyclerView", 0).tap("btn_call");
        assertEquals("tel:+8801711000301", last().getDataString());
        // Counts intents sent so far, so the refusals below can be shown to add none.
        int calls = phone.outside.size();
        phone.item("recyclerView", 1); // no extension
        assertEquals("No Phone Number!", ShadowToast.getTextOfLatestToast());
        // A staff member without an extension gets a toast and no dialog.
        assertNull(phone.dialog());
        phone.item("recyclerView", 5).tap("btn_call"); // extension 231
        assertEquals("Invalid phone number. ", ShadowToast.getTextOfLatestToast());
        assertEquals(calls, phone.outside.size());
    }

    @Test
    public void galleryAlbumPhotosPageFullSize() {
        login("1001").tap("ll_gellary");
        assertEquals(Arrays.asList("New Album", "Annual Dinner", "Sports Day"), names(R.id.text));
        phone.item("recyclerView", 1);
        assertEquals("Annual Dinner", phone.text("tv_gallery_folder"));
        // The second album holds three photos.
        assertEquals(3, ((GridView) phone.view("grid_view")).getCount());
        phone.item("grid_view", 1);
        assertTrue(phone.top() instanceof SingleViewActivity);
        assertEquals("Annual Dinner", phone.text("tv_title"));
        // The counter reads one-based position over total.
        assertEquals("2/3", phone.text("tv_counter"));
        phone.swipe("vp_base_app", true);
        assertEquals("3/3", phone.text("tv_counter"));

        // Two backs return to the album list from the full-size view.
        phone.tap("ll_back").tap("ll_back").item("recyclerView", 0); // an album without photos
        assertEquals("New Album", phone.text("tv_gallery_folder"));
        assertEquals(View.VISIBLE, phone.view("tv_no_records_found").getVisibility());
        // An empty album shows both the empty label and a toast.
        assertEquals("No Data Found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void membersCheckedInNowOpenTheirProfile() {
        login("1001").tap("ll_payment");
        assertEquals(Arrays.asList(name(206), name(205)), names(R.id.text1));
        // The first checked-in member has no location, so its line is hidden, not blank.
        assertEquals(View.GONE, row(0, R.id.text3).getVisibility());
        assertEquals("At the swimming pool", text(1, R.id.text3));
        phone.item("recyclerView", 0);
        assertProfile(206);
    }

    @Test
    public void everyScreenHasTheAdStripAndBack() {
        login("1001");
        // Each tile of Home is checked in turn with the same three steps.
        for (String tile : new String[]{"ll_birthday", "ll_anniversary", "ll_founder", "ll_ec", "ll_stuff", "ll_gellary", "ll_payment"}) {
            phone.tap(tile);
            assertEquals(tile, View.VISIBLE, phone.view("ll_ad_mob").getVisibility());
            phone.tap("img_ad_mob");
            // Tapping the ad must send an intent whose data equals the tag stored on the ad image.
            assertEquals(tile, phone.view("img_ad_mob").getTag(), last().getDataString());
            // Back must return to Home so the next tile can be tapped.
            phone.tap("ll_back");
            assertTrue(tile, phone.top() instanceof HomeActivity);
        }
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject member(int id) {
        // Linear search over the served members array.
        for (JsonElement m : server.data().getAsJsonArray("members")) {
            if (m.getAsJsonObject().get("id").getAsInt() == id) return m.getAsJsonObject();
        }
        // An unknown id fails the test at once instead of returning null.
        throw new IllegalArgumentException("no member " + id);
    }

    private String name(int id) {
        return member(id).get("name").getAsString();
    }

    /** Sets a member's birthday or anniversary to the given day of the year. */
    private void on(String key, int id, LocalDate day) {
        // Stores the day as a signed offset in days from today, not as a date: tomorrow is 1 and
        // yesterday is -1.
        member(id).addProperty(key, ChronoUnit.DAYS.between(today, day));
    }

    private static String day(LocalDate date, String pattern) {
        // Formats in US English whatever the default locale is, to match the app's titles.
        return date.format(DateTimeFormatter.ofPattern(pattern, Locale.US));
    }

    private Intent last() {
        // Throws IndexOutOfBoundsException when no intent has been sent.
        return phone.outside.get(phone.outside.size() - 1);
    }

    private int rows() {
        // Counts every adapter item, so date headings are included.
        return ((RecyclerView) phone.view("recyclerView")).getAdapter().getItemCount();
    }

    /** A view of the list's row at this position (the whole row for 0). */
    private View row(int position, int id) {
        RecyclerView list = (RecyclerView) phone.view("recyclerView");
        // Without scrolling and idling, a row that is off screen has no view holder, and the
        // lookup below returns null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // Id 0 returns the whole row view.
        return id == 0 ? row : row.findViewById(id);
    }

    private String text(int position, int id) {
        return ((TextView) row(position, id)).getText().toString();
    }

    /** The names the list shows, in order, date headings left out. */
    private List<String> names(int id) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows(); i++) {
            View member = row(i, R.id.ll);
            // A row without an ll view, or with a visible one, counts as a member. Rows whose ll
            // exists but is hidden are taken as headings and skipped.
            if (member == null || member.getVisibility() == View.VISIBLE) names.add(text(i, id));
        }
        return names;
    }

    private void click(int position, int id) {
        row(position, id).performClick();
        // Lets the click's work and any started activity finish before the caller asserts.
        phone.settle();
    }

    private CheckBox box(int position) {
        return (CheckBox) row(position, R.id.check_box);
    }

    private void tick(int position) {
        box(position).performClick();
        phone.settle();
    }

    private void assertProfile(int id) {
        assertTrue(phone.top() instanceof ProfileActivity);
        // The member id travels as a string extra, so it is compared as text.
        assertEquals("" + id, phone.top().getIntent().getStringExtra(ExtraKey.MEMBER_ID));
        assertEquals(name(id), phone.text("tv_title"));
        // Returns to the list, so a caller can go on tapping rows.
        phone.back();
    }
}
