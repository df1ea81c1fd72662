/*
 * Tests the member directory, search, profile, bill and photo screens after login, against the
 * fake server from AppCase. Tests edit the server's JSON data in place through server.data(), to
 * change what it returns, or call server.stop() to make requests fail. Intents the app sends
 * outside are collected in phone.outside, and lastOutside reads the newest. The helpers count
 * recycler rows, list the drawer labels, set the search query, tick a row's check box, fetch a
 * member's JSON record and write a small JPEG for the photo tests.
 */
package bd.com.cslsoft.ncl;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SearchView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import bd.com.cslsoft.ncl.utility.SharedPrefsHandler;
import bd.com.cslsoft.ncl.view.DirectoryActivity;
import bd.com.cslsoft.ncl.view.HomeActivity;
import bd.com.cslsoft.ncl.view.LoginActivity;
import bd.com.cslsoft.ncl.view.MemberSearchActivity;
import bd.com.cslsoft.ncl.view.PrifileEditActivity;
import bd.com.cslsoft.ncl.view.ProfileActivity;
import bd.com.cslsoft.ncl.view.ProfileForStuffActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MembersTest extends AppCase {

    /**
     * Five numbers, while the Life Member filter shows six rows, so select-all skips a row with no
     * number. Each number is followed by ", ", including the last.
     */
    private static final String LIFE_MEMBERS_SMS = "sms:01711000201, 01711000205, 01711000209, 01711000213, 01711000216, ";

    @Test
    public void directoryListsFiltersTextsAndOpensAMember() {
        login("1001").tap("ll_directory");
        assertTrue(phone.top() instanceof DirectoryActivity);
        // The directory opens on "All" with 16 rows. Drawer index 3 is Life Member, which narrows
        // the list to 6.
        assertEquals("All", phone.text("tv_sub_title"));
        assertEquals(16, rows());
        phone.tap("ll_navigation");
        assertEquals("[All, Associate Member, Honorary Member, Life Member, Permanent Member]", drawer());
        phone.item("lv_navigation_view", 3);
        assertEquals("Life Member", phone.text("tv_sub_title"));
        assertEquals(6, rows());

        // The search "ZA" finds "Zahid Hossain", so case is ignored. Clearing it brings back the 6
        // filtered rows, so the search works inside the drawer filter.
        search("ZA");
        assertEquals(1, rows());
        assertEquals("Zahid Hossain", phone.text("text1"));
        search("");
        assertEquals(6, rows());

        // btn_opensmscancel switches to SMS mode. Sending with nothing ticked gives a toast, and
        // ticking rows 0 and 2 sends their two numbers.
        phone.tap("btn_opensmscancel").tap("btn_send_sms");
        assertEquals("To Send SMS,Select at least one. ", ShadowToast.getTextOfLatestToast());
        check(0);
        check(2);
        phone.tap("btn_send_sms");
        Intent sms = lastOutside();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("sms:01711000201, 01711000205, ", sms.getDataString());

        phone.tap("img_ad_mob");
        assertTrue(lastOutside().getDataString().contains("sponsor-"));
        // Row 1 opens member 1003's profile. Two backs return to Home.
        phone.item("recyclerView", 1);
        assertTrue(phone.top() instanceof ProfileActivity);
        assertEquals("Mahmudul Hasan", phone.text("tv_title"));
        assertEquals("1003", phone.text("txt_member_ship_no"));
        phone.tap("ll_back").tap("ll_back");
        assertTrue(phone.top() instanceof HomeActivity);
    }

    @Test
    public void directoryEmptyThenCachedWhenTheServerFails() {
        login("1001");
        // The member list is swapped for an empty array, so the screen shows its empty view and a
        // toast.
        JsonArray members = server.data().remove("members").getAsJsonArray();
        server.data().add("members", new JsonArray());
        phone.tap("ll_directory");
        assertEquals(View.VISIBLE, phone.view("tv_no_records_found").getVisibility());
        assertEquals(View.GONE, phone.view("recyclerView").getVisibility());
        assertEquals("No Data Found", ShadowToast.getTextOfLatestToast());
        search("a"); // typing after an empty result

        // With the list restored, 16 rows load. After server.stop the same 16 rows still show,
        // alongside a toast about the connection, so the last loaded list is reused.
        server.data().add("members", members);
        phone.back().tap("ll_directory");
        assertEquals(16, rows());
        server.stop();
        phone.back().tap("ll_directory");
        assertEquals(16, rows());
        assertEquals(View.GONE, phone.view("tv_no_records_found").getVisibility());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("connect"));
    }

    @Test
    public void selectAllTakesOnlyNumbersAndStopsAtTen() {
        login("1001").tap("ll_directory").tap("ll_navigation").item("lv_navigation_view", 3);
        phone.tap("btn_opensmscancel").tap("chb_all").tap("btn_send_sms");
        // In the Life Member filter, chb_all picks all five members that have a number.
        assertEquals(LIFE_MEMBERS_SMS, lastOutside().getDataString());

        phone.tap("btn_cancel").tap("ll_navigation").item("lv_navigation_view", 0);
        search("a"); // every member; two have no number
        phone.tap("btn_opensmscancel").tap("chb_all").tap("btn_send_sms");
        // Select-all over every member stops after ten numbers, skipping the rows without one.
        // Ticking row 12 afterwards is refused with a toast.
        assertEquals("sms:01711000201, 01711000202, 01711000205, 01711000206, 01711000207, 01711000208, "
                + "01711000209, 01711000210, 01711000211, 01711000212, ", lastOutside().getDataString());
        check(12);
        assertEquals("Soory! You can select maximum 10 recipients at a time", ShadowToast.getTextOfLatestToast());
        phone.tap("chb_all").tap("chb_all"); // clear all, then all again: still ten
        phone.tap("btn_send_sms");
        // Ten entries: the trailing ", " adds no empty element to split's result.
        assertEquals(10, lastOutside().getDataString().split(", ").length);
    }

    @Test
    public void searchFromHomeListsMatchesWithDrawerFilterSmsAndProfile() {
        // The home search dialog with "zzz" finds no match, so the empty view shows.
        login("1001").tap("ll_search").type("edt_dialog_input", "zzz").tap("Search");
        assertTrue(phone.top() instanceof MemberSearchActivity);
        assertEquals(View.VISIBLE, phone.view("tv_no_records_found").getVisibility());
        assertEquals(View.GONE, phone.view("recyclerView").getVisibility());
        search("a"); // typing after an empty result

        phone.back().tap("ll_search").type("edt_dialog_input", "ha").tap("Search");
        // "ha" matches four members, and the title gives the count in brackets.
        assertEquals("ha (4)", phone.text("tv_title"));
        assertEquals(4, rows());
        assertEquals("Farhana Rahman", phone.text("text1"));
        phone.tap("ll_navigation");
        // Unlike the directory, this drawer leaves out Associate Member. Index 3 is Permanent
        // Member here, which gives 2 rows, and "MON" narrows them to 1.
        assertEquals("[All, Honorary Member, Life Member, Permanent Member]", drawer());
        phone.item("lv_navigation_view", 3);
        assertEquals(2, rows());
        search("MON");
        assertEquals(1, rows());
        phone.tap("ll_navigation").item("lv_navigation_view", 0);
        search("a"); // all four; Mahmudul Hasan has no number
        phone.tap("btn_opensmscancel").tap("chb_all").tap("btn_send_sms");
        // The numbers come in list order, not numeric order: three numbers from four rows.
        assertEquals("sms:01711000202, 01711000211, 01711000206, ", lastOutside().getDataString());
        phone.item("recyclerView", 2);
        assertEquals("Monirul Haque", phone.text("tv_title"));
    }

    @Test
    public void ownProfileShowsDataPickerBillEditAndLogout() {
        login("1001").tap("ll_profile");
        assertTrue(phone.top() instanceof ProfileActivity);
        assertEquals("Abdul Karim Chowdhury", phone.text("txt_full_name"));
        assertEquals("1001", phone.text("txt_member_ship_no"));
        assertEquals("029881201", phone.text("txt_res")); // private, but own
        assertEquals("01711000201, 01811000291", phone.text("txt_cell"));
        assertTrue(phone.screen().contains("Swimming Pool , Gymnasium"));

        // The phone icon offers a "Call Through" choice. Item 1 dials the second cell number, and
        // for SMS item 0 uses the first.
        phone.tap("img_phone");
        assertTrue(phone.screen().contains("Call Through"));
        phone.item("dialog", 1);
        assertEquals(Intent.ACTION_DIAL, lastOutside().getAction());
        assertEquals("01811000291", lastOutside().getData().getSchemeSpecificPart().trim());
        phone.tap("img_sms").item("dialog", 0);
        assertEquals("sms:01711000201", lastOutside().getDataString());
        phone.tap("img_mail");
        // The mail action is a chooser wrapping the real intent, so the address is read from
        // EXTRA_INTENT.
        Intent mail = lastOutside().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("karim@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // The bill screen shows the total payable. Logout with Yes returns to login and clears the
        // token.
        phone.tap("ll_currancy");
        assertTrue(phone.screen().contains("Total payable: 6,450.50"));
        phone.back().tap("btn_edit_profile");
        assertTrue(phone.top() instanceof PrifileEditActivity);
        phone.back().tap("tv_logout").tap("Yes");
        assertTrue(phone.top() instanceof LoginActivity);
        assertNull(new SharedPrefsHandler(phone.app).getToken());
    }

    @Test
    public void cachedProfileListsEachContactOnce() {
        login("1001").tap("ll_directory");
        // The same profile is loaded twice while the server is up. After stopping the server, the
        // stored copy still lists each cell number only once.
        phone.item("recyclerView", 0).back().item("recyclerView", 0).back();
        server.stop();
        phone.item("recyclerView", 0);
        assertEquals("Abdul Karim Chowdhury", phone.text("txt_full_name"));
        assertEquals("01711000201, 01811000291", phone.text("txt_cell"));
    }

    @Test
    public void photoUpdatesFromCameraAndGalleryAndAFailedUpload() throws Exception {
        login("1001");
        // Storage permissions are granted in advance, so the picker dialog opens without a
        // permission prompt.
        shadowOf(phone.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        phone.tap("ll_profile").tap("imgProfilePic").item("dialog", 0);
        Intent camera = lastOutside();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        File picture = jpeg(File.createTempFile("photo", ".jpg"));
        // phone.picture returns the file as the camera's result. The server stores it under the
        // member ID 201, with a counter that runs 1 then 2 across the two uploads.
        phone.picture(picture.getPath());
        assertEquals("Profile Pic Saved Successfully!", ShadowToast.getTextOfLatestToast());
        assertEquals("uploads/201_photo_1.jpg", member(0).get("photo").getAsString());

        phone.tap("imgOldProfilePic");
        Intent gallery = lastOutside();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        phone.picture(picture.getPath());
        assertEquals("OLD Cadet Pic Saved Successfully!", ShadowToast.getTextOfLatestToast());
        assertEquals("uploads/201_oldPhoto_2.jpg", member(0).get("oldPhoto").getAsString());

        server.stop();
        // With the server stopped, the upload fails with a toast, and the progress bar is hidden
        // again.
        phone.tap("imgProfilePic").item("dialog", 1);
        phone.picture(picture.getPath());
        assertEquals("Profile Pic Saved Fail. Try again.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, phone.view("progressBar1").getVisibility());
    }

    @Test
    public void anotherMembersProfileIsReadOnlyWithPublicContactsOnly() {
        login("1001");
        // A contact is a [label, number, flag] array. With false the entry is kept from other
        // members, like member 204's own cell number, while the email still shows.
        member(3).getAsJsonArray("contacts").add(JsonParser.parseString("[\"Fax\", \"029551204\", false]"));
        phone.tap("ll_directory").item("recyclerView", 3);
        assertEquals("Shirin Akter", phone.text("tv_title"));
        assertEquals("22", phone.text("tv_batch_no"));
        String screen = phone.screen();
        assertTrue(screen.contains("shirin@mail.example"));
        assertFalse(screen.contains("01711000204"));
        assertFalse(screen.contains("029551204"));
        for (String hidden : new String[]{"img_phone", "img_sms", "btn_edit_profile", "tv_logout", "ll_currancy"}) {
            assertEquals(hidden, View.GONE, phone.view(hidden).getVisibility());
        }
        // The contact, edit, logout and bill controls are hidden on another member's profile, and
        // tapping the picture opens no dialog.
        phone.tap("imgProfilePic");
        assertNull(phone.dialog());
    }

    @Test
    public void anotherMembersPublicNumbersShowBesideItsPrivateOnes() {
        login("1001");
        // Entries flagged true show on another member's profile, with the phone icon visible.
        // Entries flagged false stay hidden.
        member(3).getAsJsonArray("contacts").add(JsonParser.parseString("[\"Cell\", \"01711000299\", true]"));
        member(3).getAsJsonArray("contacts").add(JsonParser.parseString("[\"Office\", \"029551299\", false]"));
        member(4).getAsJsonArray("contacts").add(JsonParser.parseString("[\"Cell\", \"01711000298\", false]"));
        phone.open(new Intent(phone.app, ProfileActivity.class).putExtra("member_id", "204"));
        assertEquals("01711000299", phone.text("txt_cell"));
        assertEquals(View.VISIBLE, phone.view("img_phone").getVisibility());
        assertFalse(phone.screen().contains("029551299"));
        // A private number added to 205 does not hide its existing public cell number, so the
        // number and the SMS icon still show.
        phone.open(new Intent(phone.app, ProfileActivity.class).putExtra("member_id", "205"));
        assertEquals("01711000205", phone.text("txt_cell"));
        assertTrue(phone.view("txt_cell").isShown());
        assertEquals(View.VISIBLE, phone.view("img_sms").getVisibility());
    }

    @Test
    public void staffProfileScreenLoadsAndItsButtonsAct() {
        login("1001");
        // Opened without extras, the staff profile shows the logged-in member. Its bill dialog
        // shows this month's amount.
        phone.open(new Intent(phone.app, ProfileForStuffActivity.class));
        assertEquals("Abdul Karim Chowdhury", phone.text("txt_full_name"));
        assertEquals("01711000201, 01811000291", phone.text("txt_cell"));
        phone.tap("img_phone").item("dialog", 1);
        assertEquals("01811000291", lastOutside().getData().getSchemeSpecificPart().trim());
        phone.tap("img_sms").item("dialog", 0);
        assertEquals("sms:01711000201", lastOutside().getDataString());
        phone.tap("img_mail");
        assertEquals(Intent.ACTION_CHOOSER, lastOutside().getAction());
        phone.tap("imgProfilePic");
        assertTrue(phone.screen().contains("Take a Photo"));
        phone.back().tap("btn_edit_profile");
        assertTrue(phone.top() instanceof PrifileEditActivity);
        phone.back().tap("ll_currancy");
        assertTrue(phone.screen().contains("This month: 4,150.50"));
        phone.back().tap("tv_logout").tap("Yes");
        assertTrue(phone.top() instanceof LoginActivity);
    }

    @Test
    public void aRefusedTokenLogsOutOfEveryMemberScreen() {
        login("1001");
        SharedPrefsHandler prefs = new SharedPrefsHandler(phone.app);
        // The server refuses the stale token, so the screen sends the member to login and clears
        // the token. The token is set again before each screen because every refusal clears it.
        prefs.setToken("stale");
        phone.tap("ll_directory");
        assertTrue(phone.top() instanceof LoginActivity);
        assertNull(prefs.getToken());
        prefs.setToken("stale");
        phone.open(new Intent(phone.app, MemberSearchActivity.class).putExtra("search_key", "ha"));
        assertTrue(phone.top() instanceof LoginActivity);
        prefs.setToken("stale");
        phone.open(new Intent(phone.app, ProfileActivity.class));
        assertTrue(phone.top() instanceof LoginActivity);
        assertNull(prefs.getToken());
    }

    private int rows() {
        // This counts adapter items, not the rows laid out on screen.
        return ((RecyclerView) phone.view("recyclerView")).getAdapter().getItemCount();
    }

    private String drawer() {
        android.widget.ListView list = (android.widget.ListView) phone.view("lv_navigation_view");
        StringBuilder out = new StringBuilder();
        // The labels are formatted like List.toString so a whole drawer compares as one string.
        for (int i = 0; i < list.getCount(); i++) out.append(i == 0 ? "" : ", ").append(list.getItemAtPosition(i));
        return "[" + out + "]";
    }

    private void search(String text) {
        ((SearchView) phone.view("search")).setQuery(text, false);
        phone.settle();
    }

    /** Taps the check box of a row, as a member does in SMS mode. */
    private void check(int position) {
        RecyclerView list = (RecyclerView) phone.view("recyclerView");
        // The scroll and idle bind the row first, since findViewHolderForAdapterPosition returns
        // null for a row that is not laid out.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.check_box).performClick();
        phone.settle();
    }

    private Intent lastOutside() {
        return phone.outside.get(phone.outside.size() - 1);
    }

    private JsonObject member(int index) {
        return server.data().getAsJsonArray("members").get(index).getAsJsonObject();
    }

    private static File jpeg(File file) throws Exception {
        try (OutputStream out = new FileOutputStream(file)) {
            // A 40 by 30 bitmap compressed as JPEG at quality 90. The same file is returned so it
            // can be used inline.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
