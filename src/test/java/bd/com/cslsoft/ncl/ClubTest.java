/*
 * Runs the club jobs from Home end to end: facilities, affiliated clubs, club contacts and
 * documents, each opened after login and checked through view texts, view visibility, toasts and
 * the intents the app sends to other apps. Private helpers read screen text by view id name, list
 * every adapter row, tap a row by its text and find the newest outgoing intent of an action. Some
 * tests edit the server's data between steps to reach empty lists, a missing cell number, a file
 * the server lacks or a refused token, then check how each screen reacts.
 */
package bd.com.cslsoft.ncl;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import bd.com.cslsoft.ncl.utility.CustomArrayAdapter;
import bd.com.cslsoft.ncl.utility.SharedPrefsHandler;
import bd.com.cslsoft.ncl.view.AffiliatedDetailsActivity;
import bd.com.cslsoft.ncl.view.DocumentsDetailsActivity;
import bd.com.cslsoft.ncl.view.FacilityDetailsActivity;
import bd.com.cslsoft.ncl.view.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** CLUB jobs: facilities, affiliated clubs, club contacts and documents, from Home. */
public class ClubTest extends AppCase {

    @Test
    public void facilityShowsInfoSliderContactsAndServices() {
        login("1001").tap("ll_facilities");
        assertEquals(List.of("Swimming Pool", "Gymnasium", "Library", "Restaurant"), texts("text1"));
        // Opening the first facility shows its title, location, hours, off day and description on
        // the details screen.
        phone.item("recyclerView", 0);
        assertTrue(phone.top() instanceof FacilityDetailsActivity);
        assertEquals("Swimming Pool", phone.text("tv_title"));
        assertEquals("Ground floor, east wing", phone.text("tv_location"));
        assertEquals("06:00 AM to 09:00 PM", phone.text("tv_hour"));
        assertEquals("Sunday to Sunday", phone.text("tv_off_day"));
        assertEquals("25 m pool with a separate children's pool.", phone.text("tv_facility_description"));

        // The slider has three images and one dot for each; after a swipe to page 1 that dot turns
        // active and the first turns back to default.
        LinearLayout dots = (LinearLayout) phone.view("dotLayout");
        assertEquals(3, dots.getChildCount());
        phone.swipe("viewpager", true);
        assertEquals(1, ((ViewPager) phone.view("viewpager")).getCurrentItem());
        assertEquals(R.drawable.active_dots, shadowOf(((ImageView) dots.getChildAt(1)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.default_dots, shadowOf(((ImageView) dots.getChildAt(0)).getDrawable()).getCreatedFromResId());

        phone.tap("btn_contacts");
        GridView grid = (GridView) phone.view("gridView1");
        assertEquals(2, grid.getCount());
        // Tapping the first contact tile opens a number dialog whose only row joins the phone and
        // extension with a comma; picking it dials that pause string unchanged.
        grid.getAdapter().getView(0, null, grid).performClick();
        phone.settle();
        assertEquals(List.of("0258812345,201"), texts("text1")); // the Cell main contact is left out
        phone.item("dialog", 0);
        assertEquals("tel:0258812345,201", last(Intent.ACTION_DIAL).getDataString());

        phone.tap("btn_services");
        String screen = phone.screen();
        // Services show bullet lines and the nonzero fees; the zero daily fee is left out, and the
        // rates page loads in its WebView.
        assertTrue(screen, screen.contains("*  Lap swimming") && screen.contains("Yearly Fees : 25000.00")
                && screen.contains("Monthly Fees : 3500.00"));
        assertFalse(screen, screen.contains("Daily Fees : 0.00"));
        assertTrue(shadowOf((WebView) phone.view("wv_services")).getLastLoadedUrl().endsWith("/files/facilities/pool_rates.html"));
    }

    @Test
    public void facilityWithoutLocationOrContacts() {
        login("1001").tap("ll_facilities");
        // Counts toasts before opening the library, so the last check proves neither the details
        // nor the empty contacts showed one.
        int toasts = ShadowToast.shownToastCount();
        phone.item("recyclerView", 2);
        assertEquals("Reading room and lending library.", phone.text("tv_facility_description"));
        assertEquals("10:00 AM to 08:00 PM", phone.text("tv_hour"));
        // The library has no location, off day or services, so those views are hidden; its
        // contacts tab shows neither extension nor grid.
        assertFalse(phone.view("tv_location").isShown());
        assertFalse(phone.view("tv_off_day").isShown());
        assertFalse(phone.view("btn_services").isShown());
        phone.tap("btn_contacts");
        assertFalse(phone.view("tv_extension").isShown());
        assertFalse(phone.view("gridView1").isShown());
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void affiliatedClubsGroupedByPlaceOpenTheirDetails() {
        login("1001").tap("ll_affiliated");
        // Headings join city, state and country with " , "; London has no state, so its heading
        // has two parts.
        assertEquals(List.of("Chattogram , Chattogram Division , Bangladesh", "Sylhet , Sylhet Division , Bangladesh",
                "Kolkata , West Bengal , India", "London , United Kingdom"), texts("tv_heading"));
        tapText("Harbour View Club");
        assertTrue(phone.top() instanceof AffiliatedDetailsActivity);
        assertEquals("22 Port Road", phone.text("tv_address"));
        // Both phone numbers show on one line split by a comma; each facility row carries a name
        // and a rate, with 0.0 for the restaurant.
        assertEquals("0312345678,01711000501", phone.text("tv_tel"));
        assertEquals("0312345679", phone.text("tv_fax"));
        assertEquals(List.of("Guest rooms", "Restaurant"), rows("listView", "tv_facility_name"));
        assertEquals(List.of("3500.0", "0.0"), rows("listView", "tv_rate"));

        // With two numbers the phone icon opens a picker; the chosen cell is dialled with a plus
        // put in front.
        phone.tap("img_phone");
        assertEquals(List.of("0312345678", "01711000501"), texts("text1"));
        phone.item("dialog", 1);
        assertEquals("tel:+01711000501", last(Intent.ACTION_DIAL).getDataString());
        phone.tap("img_mail");
        // Mail goes through a chooser whose wrapped intent carries the club address as first
        // recipient; the site then opens as an http address.
        Intent mail = last(Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("info@harbourview.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        phone.tap("img_website");
        assertEquals("http://www.harbourview.example", last(Intent.ACTION_VIEW).getDataString());
    }

    @Test
    public void clubWithNoStateOrFacilities() {
        login("1001").tap("ll_affiliated");
        tapText("Thames Gate Club");
        assertEquals("+442071234567", phone.text("tv_tel"));
        // No facilities gives the No Data Found toast and hides the rate list.
        assertEquals("No Data Found", ShadowToast.getTextOfLatestToast());
        assertFalse(phone.view("listView").isShown());
        phone.tap("img_phone"); // one number: dialled without a picker
        assertEquals("tel:+442071234567", last(Intent.ACTION_DIAL).getDataString());
        phone.tap("img_website"); // an https site keeps its own scheme
        assertEquals("https://www.thamesgate.example", last(Intent.ACTION_VIEW).getDataString());
    }

    @Test
    public void clubContactsCallMailWebAndContactRows() {
        login("1001").tap("ll_contacts");
        // The club's name, address, fax and secretary's cell come from the server's contacts, and
        // the contact rows fall under three headings.
        assertEquals("Stand-in Club", phone.text("tv_club_name"));
        assertEquals("Plot 7, Road 3, Club Avenue, Dhaka 1212", phone.text("tv_address"));
        assertEquals("0258812346", phone.text("tv_fax"));
        assertEquals("01711000102", phone.text("tv_secretary"));
        assertEquals(List.of("Reception", "Accounts", "Sports Section"), texts("tv_heading"));

        phone.tap("img_phone");
        // The phone icon lists the club phone and the cell; the cell is dialled with a plus in
        // front.
        assertEquals(List.of("0258812345", "01711000100"), texts("text1"));
        phone.item("dialog", 1);
        assertEquals("tel:+01711000100", last(Intent.ACTION_DIAL).getDataString());
        tapText("121"); // an extension rings through the club's phone
        assertEquals("tel:+0258812345,121", last(Intent.ACTION_DIAL).getDataString());
        tapText("01711000120"); // a full cell number is dialled as it is
        assertEquals("tel:+8801711000120", last(Intent.ACTION_DIAL).getDataString());
        phone.tap("img_mail");
        Intent mail = last(Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        // Mail again goes through a chooser with the club address as first recipient, and the
        // website opens as http.
        assertEquals("info@club.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        phone.tap("img_website");
        assertEquals("http://www.club.example", last(Intent.ACTION_VIEW).getDataString());

        // A club phone without a cell is dialled straight away, with no trailing pause.
        phone.back();
        // Index 2 of the main contact values is the cell; removing it hides the cell row when the
        // screen opens again.
        JsonArray main = server.data().getAsJsonObject("contacts").getAsJsonObject("main").getAsJsonArray("values");
        main.remove(2);
        phone.tap("ll_contacts");
        assertFalse(phone.view("tr_cell").isShown());
        phone.tap("img_phone");
        assertEquals("tel:+0258812345", last(Intent.ACTION_DIAL).getDataString());

        // The number list that ContactsActivity answers: a recycled row shows and reports its own number.
        CustomArrayAdapter numbers = new CustomArrayAdapter(phone.top(), List.of("0258812345", "01711000100"));
        // Row 1 is built in the view made for row 0, so both its text and its tag must change to
        // the second number.
        TextView row = numbers.getView(1, numbers.getView(0, null, null), null).findViewById(R.id.text1);
        assertEquals("01711000100", row.getText() + "");
        assertEquals("01711000100", row.getTag());
    }

    @Test
    public void documentsFilteredByCategoryOpenInThePdfView() {
        // Writing the PDFs to external storage needs this permission granted before the screen
        // opens.
        shadowOf(phone.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        login("1001").tap("ll_documents");
        assertEquals(List.of("Club bylaws", "Minutes of an EC meeting (withdrawn)", "Minutes of the last AGM",
                "Schedule of fees"), texts("text1"));
        phone.tap("ll_navigation");
        // The side menu lists All and then the categories; picking Minutes sets the subtitle and
        // keeps only the two minutes.
        assertEquals(List.of("All", "Circular", "Constitution", "Minutes"), rows("lv_navigation_view", "text1"));
        phone.item("lv_navigation_view", 3);
        assertEquals("Minutes", phone.text("tv_sub_title"));
        assertEquals(List.of("Minutes of an EC meeting (withdrawn)", "Minutes of the last AGM"), texts("text1"));
        phone.item("recyclerView", 1);
        assertTrue(phone.top() instanceof DocumentsDetailsActivity);
        assertEquals("Minutes of the last AGM", phone.text("tv_doc_name"));
        // The second minutes open in the PDF view at page 1 of 2, and the downloaded file sits in
        // DocsPDF on external storage.
        assertTrue(phone.screen(), phone.screen().contains("Page 1 of 2"));
        assertTrue(new File(Environment.getExternalStorageDirectory(), "DocsPDF/agm_minutes.pdf").length() > 0);

        // Picking All again restores the four documents; the bylaws open at page 1 of 3.
        phone.back().tap("ll_navigation").item("lv_navigation_view", 0);
        assertEquals(4, texts("text1").size());
        phone.item("recyclerView", 0);
        assertEquals("Club bylaws", phone.text("tv_doc_name"));
        assertTrue(phone.screen(), phone.screen().contains("Page 1 of 3"));
    }

    @Test
    public void missingDocumentIsFetchedAgainOnceTheServerHasIt() {
        shadowOf(phone.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // While the server's data holds removedFiles, the second document opens with no page and
        // no file is written.
        login("1001").tap("ll_documents").item("recyclerView", 1);
        assertEquals("Minutes of an EC meeting (withdrawn)", phone.text("tv_doc_name"));
        assertFalse(phone.screen(), phone.screen().contains("Page 1"));
        File file = new File(Environment.getExternalStorageDirectory(), "DocsPDF/ec_minutes_old.pdf");
        assertFalse(file.exists());

        // Once removedFiles is gone, opening the document again downloads it and shows its single
        // page.
        server.data().remove("removedFiles");
        phone.back().item("recyclerView", 1);
        assertTrue(phone.screen(), phone.screen().contains("Page 1 of 1"));
        assertTrue(file.length() > 0);
    }

    @Test
    public void emptyListsShowNoRecords() {
        shadowOf(phone.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        login("1001");
        // Gson's add replaces each list with an empty array after login, so each screen's first
        // request sees it empty.
        for (String list : new String[]{"facilities", "affiliatedClubs", "documents"}) server.data().add(list, new JsonArray());
        phone.tap("ll_facilities");
        // Each empty screen shows the No Data Found toast; the documents screen also shows its no
        // records view.
        assertEquals("No Data Found", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(), texts("text1"));
        phone.back().tap("ll_affiliated");
        assertEquals("No Data Found", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(), texts("tv_heading"));
        phone.back().tap("ll_documents");
        assertEquals("No Data Found", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.view("tv_no_records_found").isShown());
    }

    @Test
    public void aRefusedTokenLogsOut() {
        login("1001");
        // A token the server does not accept sends the next screen back to login and clears the
        // stored token.
        SharedPrefsHandler prefs = new SharedPrefsHandler(phone.app);
        prefs.setToken("expired");
        phone.tap("ll_facilities");
        assertTrue(phone.top() instanceof LoginActivity);
        assertNull(prefs.getToken());

        // The details screens, opened while the token still held.
        login("1001").tap("ll_facilities");
        // Swapping the token after the list has loaded makes the details screen's own request the
        // refused one, for facilities and then affiliated clubs.
        prefs.setToken("expired");
        phone.item("recyclerView", 0);
        assertTrue(phone.top() instanceof LoginActivity);
        assertNull(prefs.getToken());
        login("1001").tap("ll_affiliated");
        prefs.setToken("expired");
        tapText("Harbour View Club");
        assertTrue(phone.top() instanceof LoginActivity);
        assertNull(prefs.getToken());
    }

    /** The last intent of this action the app sent to another app. */
    private Intent last(String action) {
        // Scans from the newest outgoing intent back; if none has this action, fails with the
        // whole list in the message.
        for (int i = phone.outside.size() - 1; i >= 0; i--) {
            if (action.equals(phone.outside.get(i).getAction())) return phone.outside.get(i);
        }
        throw new AssertionError("no " + action + " in " + phone.outside);
    }

    /** Texts of the shown views with this id name, on the screen or in the open dialog, in order. */
    private List<String> texts(String idName) {
        List<String> out = new ArrayList<>();
        // Searches the open dialog when there is one, else the top activity's window.
        View root = phone.dialog() != null ? phone.dialog().getWindow().getDecorView() : phone.top().getWindow().getDecorView();
        collect(root, phone.app.getResources().getIdentifier(idName, "id", phone.app.getPackageName()), out);
        // When no view with the app's id shows text, tries the platform id of the same name, such
        // as the text1 of simple list rows.
        if (out.isEmpty()) collect(root, phone.app.getResources().getIdentifier(idName, "id", "android"), out);
        return out;
    }

    private static void collect(View v, int id, List<String> out) {
        // A hidden view and all its children are skipped; the rest are walked depth first, parents
        // before children, in layout order.
        if (!v.isShown()) return;
        if (v.getId() == id && v instanceof TextView) out.add(((TextView) v).getText().toString().trim());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
    }

    /** The text each row of a list shows in the view with this id name, whether it is scrolled into sight or not. */
    private List<String> rows(String listId, String textId) {
        AdapterView<?> list = (AdapterView<?>) phone.view(listId);
        int id = phone.app.getResources().getIdentifier(textId, "id", phone.app.getPackageName());
        List<String> out = new ArrayList<>();
        // Builds each row fresh from the adapter with no recycled view, so rows scrolled out of
        // sight count too; each row must hold a TextView with that id.
        for (int i = 0; i < list.getCount(); i++) {
            out.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString());
        }
        return out;
    }

    /** Taps the row that shows this text (the nearest clickable view around it). */
    private void tapText(String text) {
        // Climbs from the matched text view through its parents to the first one with a click
        // listener, clicks it, and lets the app settle.
        View v = find(phone.top().getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        phone.settle();
    }

    private static View find(View v, String text) {
        // Returns the first shown TextView whose whole text equals the given text, searching depth
        // first; null when none matches.
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
