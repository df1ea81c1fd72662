/*
 * Runs the account jobs end to end: each test logs in through AppCase or opens an activation
 * screen, then taps and types on the phone helper by view id name and checks the top activity,
 * view state, toasts, dialogs and the club server's data. The server's childUsers array is read
 * and edited directly, so a test can seed or drop a user and see whether the settings list and the
 * server's answers follow. Activation tests read the code the server made with lastCode and check
 * the SMS line it wrote last to its console.
 */
package bd.com.cslsoft.ncl;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import bd.com.cslsoft.ncl.utility.SharedPrefsHandler;
import bd.com.cslsoft.ncl.view.*;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** ACCOUNT jobs: child users, settings, activation, new user id and password, profile edit page. */
public class AccountTest extends AppCase {

    /**
     * Tests edit this array to seed or drop child users on the server side, as the delete test
     * does before its second swipe.
     */
    private JsonArray childUsers() {
        return server.data().getAsJsonArray("childUsers");
    }

    /**
     * Joins each child's userID with single spaces in array order, e.g. karim_jr then mina gives
     * "karim_jr mina"; an empty array gives an empty string.
     */
    private String childIds() {
        StringBuilder ids = new StringBuilder();
        for (JsonElement u : childUsers()) ids.append(u.getAsJsonObject().get("userID").getAsString()).append(' ');
        return ids.toString().trim();
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Drops everything up to and including the last "[dialog]" marker in the screen dump, leaving
     * the open dialog's text; (?s) lets the greedy .* cross line breaks, and with no marker the
     * whole screen comes back unchanged.
     */
    private String dialogText() {
        return phone.screen().replaceAll("(?s).*\\[dialog\\]", "");
    }

    @Test
    public void settingsListsAndDeletesChildUsers() {
        // Seeds a second child so the list starts at two rows; the first row still shows karim_jr,
        // the child the server already holds.
        childUsers().add(JsonParser.parseString(
                "{memberID:201,userID:'rumi',userName:'Rumi Chowdhury',password:'x'}").getAsJsonObject());
        login("1001").tap("ll_settings");
        assertTrue(phone.screen(), phone.screen().contains("swipe_list: 2 rows"));
        assertEquals("Rahim Chowdhury", phone.text("tv_user_name"));
        assertEquals("karim_jr", phone.text("tv_user_id"));

        // Swiping the first row open and deleting it removes karim_jr on the server too, leaving
        // only rumi there and on screen.
        phone.swipe("swipe_list", true).tap("btn_delete");
        assertEquals("User deleted successfully", toast());
        assertEquals("rumi", childIds());
        assertTrue(phone.screen().contains("swipe_list: 1 rows"));
        assertEquals("Rumi Chowdhury", phone.text("tv_user_name"));

        // A delete the server refuses (the user is gone already) keeps the row and tells why.
        childUsers().remove(0);
        phone.swipe("swipe_list", true).tap("btn_delete");
        assertEquals("User not found", toast());
        assertTrue(phone.screen().contains("swipe_list: 1 rows"));
    }

    @Test
    public void addChildUserChecksItsFields() {
        login("1001").tap("ll_settings").tap("btn_add_new_member");
        assertTrue(phone.top() instanceof AddNewUserActivity);
        // Only the name is filled: the id and password fields switch to the error rectangle, no
        // dialog opens, and the server's child list is untouched.
        phone.type("ed_user_name", "Mina Chowdhury").tap("btn_create");
        assertEquals(R.drawable.rectangle_for_add_new_user, background("ed_user_name"));
        assertEquals(R.drawable.rectangle_for_add_new_user_for_error, background("ed_user_id"));
        assertEquals(R.drawable.rectangle_for_add_new_user_for_error, background("ed_password"));
        assertNull(phone.dialog());
        assertEquals("karim_jr", childIds());

        phone.type("ed_user_id", "mina").type("ed_password", "mina123").tap("btn_create");
        // A full form creates mina on the server, shows the success dialog and empties the name
        // field for the next entry.
        assertTrue(dialogText(), dialogText().contains("Created Successfully!"));
        assertEquals("", phone.text("ed_user_name"));
        assertEquals("karim_jr mina", childIds());
        phone.tap("Ok").back();
        // Back on settings, the list has reloaded with the new child, two rows.
        assertTrue(phone.top() instanceof SettingsActivity);
        assertTrue(phone.screen().contains("swipe_list: 2 rows"));

        // The same login id again: the server's refusal is shown and the input stays.
        phone.tap("btn_add_new_member").type("ed_user_name", "Mina").type("ed_user_id", "mina")
                .type("ed_password", "x").tap("btn_create");
        // A second create with the taken id shows the server's refusal and keeps the typed id in
        // its field.
        assertTrue(dialogText(), dialogText().contains("This user ID is already taken"));
        assertEquals("mina", phone.text("ed_user_id"));
    }

    /**
     * Reads which drawable resource the view's background was made from, through Robolectric's
     * shadow, so a test can tell the normal rectangle from the error one.
     */
    private int background(String id) {
        return shadowOf(phone.view(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void settingsClearsCacheResetsLogsOutAndGoesBack() {
        login("1001").tap("ll_settings");
        assertEquals(View.VISIBLE, phone.view("ll_ad_mob").getVisibility());
        phone.tap("img_ad_mob");
        // The banner's tap sends an intent to another app whose data string equals the tag stored
        // on the banner image.
        assertEquals(phone.view("img_ad_mob").getTag(), phone.outside.get(phone.outside.size() - 1).getDataString());

        // Confirming the cache clear with Yes gives the Cleared Cache toast; after the reset
        // screen and back, the banner row is gone.
        phone.tap("btn_cach_clear").tap("Yes");
        assertEquals("Cleared Cache", toast());
        phone.tap("btn_reset_credential");
        assertTrue(phone.top() instanceof ResetUserCredentialActivity);
        phone.back();
        assertTrue(phone.top() instanceof SettingsActivity);
        assertEquals(View.GONE, phone.view("ll_ad_mob").getVisibility()); // the banners went with the cache

        phone.tap("ll_back");
        assertTrue(phone.top() instanceof HomeActivity);
        // Logout lands on the login screen and leaves no token in the shared preferences.
        phone.tap("ll_settings").tap("btn_logout");
        assertTrue(phone.top() instanceof LoginActivity);
        assertNull(new SharedPrefsHandler(phone.app).getToken());
    }

    @Test
    public void childUserGetsNoUserManagement() {
        // Logged in as the child karim_jr, both user management buttons are disabled and the child
        // list is empty.
        login("karim_jr").tap("ll_settings");
        assertFalse(phone.view("btn_reset_credential").isEnabled());
        assertFalse(phone.view("btn_add_new_member").isEnabled());
        assertTrue(phone.screen().contains("swipe_list: 0 rows"));
    }

    @Test
    public void activationSendsTheCodeToTheNumberPicked() {
        phone.open(new Intent(phone.app, ActivationActivity.class));
        phone.type("ed_membership_no", "1001").tap("btn_get_activation_code");
        // Picking the second number in the dialog makes the server's last console line the SMS of
        // member 1001's latest code to that number.
        phone.item("dialog", 1).tap("Select");
        List<String> console = server.console();
        assertEquals("SMS to 01811000291: your code is " + server.lastCode("1001"), console.get(console.size() - 1));
    }

    @Test
    public void activationPicksANumberAfterTheScreenIsRecreated() {
        phone.open(new Intent(phone.app, ActivationActivity.class));
        phone.type("ed_membership_no", "1001").tap("btn_get_activation_code");
        // Recreating the activity while the number dialog is up checks that the settled screen
        // still offers the numbers and sends the code to the one picked.
        phone.top().recreate();
        phone.settle().item("dialog", 1).tap("Select");
        List<String> console = server.console();
        assertEquals("SMS to 01811000291: your code is " + server.lastCode("1001"), console.get(console.size() - 1));
    }

    @Test
    public void activationByMembershipNoLeadsToNewCredentials() {
        phone.open(new Intent(phone.app, ActivationActivity.class));
        // An unknown membership number gets the invalid account dialog; 1004 then offers a masked
        // number ending in 0204.
        phone.type("ed_membership_no", "9999").tap("btn_get_activation_code");
        assertTrue(dialogText(), dialogText().contains("Invalid Membership A/C No."));
        phone.tap("Ok").type("ed_membership_no", "1004").tap("btn_get_activation_code");
        assertTrue(dialogText(), dialogText().contains("*******0204"));
        phone.tap("Select");
        assertTrue(dialogText(), dialogText().contains("We will send you activation code"));
        // A wrong code is refused in a dialog; the code the server last made for 1004 opens the
        // new credentials screen.
        phone.tap("Ok").type("ed_activation_code", "000").tap("btn_ok");
        assertTrue(dialogText(), dialogText().contains("Invalid Activation Code"));
        phone.tap("Ok").type("ed_activation_code", server.lastCode("1004")).tap("btn_ok");
        assertTrue(phone.top() instanceof GenerateUseridAndPassword);

        phone.type("ed_new_userid", "shirin").type("ed_new_password", "pw1").type("ed_confirm_new_password", "pw2")
                .tap("btn_reset");
        // Mismatched passwords mark the confirm field with the error rectangle and keep the screen
        // open.
        assertEquals(R.drawable.rectangle_for_add_new_user_for_error, background("ed_confirm_new_password"));
        assertTrue(phone.top() instanceof GenerateUseridAndPassword);
        phone.type("ed_confirm_new_password", "pw1").tap("btn_reset");
        assertTrue(phone.top() instanceof LoginActivity);
        // The new user id is carried into the login screen's membership field.
        assertEquals("shirin", phone.text("ed_membership_no"));
        phone.tap("btn_next"); // the server knows the new user id: the OTP goes to the member's cell
        assertTrue(dialogText(), dialogText().contains("*******0204"));
    }

    @Test
    public void ofaActivationLeadsToNewCredentials() {
        phone.open(new Intent(phone.app, OFAActivationActivity.class));
        phone.type("ed_last_name", "Akter").type("ed_cadet_no", "2201").type("ed_batch_no", "22")
                .type("ed_mobile_no", "0171100").tap("btn_get_activation_code");
        // The seven digit mobile number is refused with a toast.
        assertEquals("Invalid Mobile Number!", toast());
        // With a full number but last name Rahman the dialog says No member found; the matching
        // last name then goes straight to the new credentials screen with no code step.
        phone.type("ed_last_name", "Rahman").type("ed_mobile_no", "01711000204").tap("btn_get_activation_code");
        assertTrue(dialogText(), dialogText().contains("No member found"));
        phone.tap("Ok").type("ed_last_name", "Akter").tap("btn_get_activation_code");
        assertTrue(phone.top() instanceof GenerateUseridAndPassword);
        phone.type("ed_new_userid", "shirin").type("ed_new_password", "pw1").type("ed_confirm_new_password", "pw1")
                .tap("btn_reset");
        assertTrue(phone.top() instanceof LoginActivity);
    }

    @Test
    public void profileEditPageLoadsWithTheToken() {
        login("1001").tap("ll_profile").tap("btn_edit_profile");
        assertTrue(phone.top() instanceof PrifileEditActivity);
        WebView web = (WebView) phone.view("webview");
        // The page is the profile edit address with the stored token as its token query parameter,
        // read back from the WebView's shadow.
        assertEquals("https://members.example/MObileWebUIs/ProfileEdit.aspx?token="
                + new SharedPrefsHandler(phone.app).getToken(), shadowOf(web).getLastLoadedUrl());
    }
}
