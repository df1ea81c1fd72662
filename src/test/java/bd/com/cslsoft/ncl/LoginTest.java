/*
 * Drives the login screens of the app through a simulated phone and a fake server inherited from
 * AppCase, and checks what the member sees at each step. Each test chains taps and typing,
 * addressed by view id or button label, then reads toasts, dialog text, view visibility, stored
 * preferences and the SMS lines the server writes to its console. toOtpStep brings a test to the
 * code entry, and otpLogin finishes the login with the code the server last sent. pass moves the
 * main looper's clock on, so countdowns tick and the work they trigger runs before the next
 * assertion.
 */
package bd.com.cslsoft.ncl;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import bd.com.cslsoft.ncl.utility.SharedPrefsHandler;
import bd.com.cslsoft.ncl.view.HomeActivity;
import bd.com.cslsoft.ncl.view.LoginActivity;
import bd.com.cslsoft.ncl.view.ResetUserCredentialActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** LOGIN-1..6: OTP login from the app's start, help PDF, back steps, reset of user id and password. */
public class LoginTest extends AppCase {

    @Test
    public void membershipNoLooksUpTheMobileNumber() {
        // An empty membership number only marks the field with an error. It opens no dialog and
        // sends nothing.
        phone.start().tap("btn_next");
        assertEquals("Please enter your membership no", ((EditText) phone.view("ed_membership_no")).getError().toString());
        assertNull(phone.dialog());
        // "9999" is rejected with a toast and no dialog. "1001" opens a confirm dialog that masks
        // all but the last four digits of the member's mobile number.
        phone.type("ed_membership_no", "9999").tap("btn_next");
        assertEquals("Invalid Membership A/C No.", ShadowToast.getTextOfLatestToast());
        assertNull(phone.dialog());
        phone.type("ed_membership_no", "1001").tap("btn_next");
        assertEquals("An OTP will be sent to *******0201 via SMS", message());
        phone.tap("Cancel").tap("btn_next");
        assertEquals("An OTP will be sent to *******0201 via SMS", message());
        // Neither the first dialog nor the one after Cancel sends an SMS, so the console stays
        // empty until Proceed is tapped.
        assertTrue(server.console().isEmpty());
    }

    @Test
    public void proceedSendsTheOtpAndTheCountdownEnablesResend() {
        toOtpStep("1001");
        // server.lastCode returns the code it just sent, which ties the logged SMS to the number
        // behind the mask.
        assertEquals("SMS to 01711000201: your code is " + server.lastCode("1001"), server.console().get(0));
        assertEquals(View.GONE, phone.view("ed_membership_no").getVisibility());
        assertEquals(View.VISIBLE, phone.view("ed_otp").getVisibility());
        assertTrue(phone.text("tv_message").contains("(*******0201)"));
        assertFalse(phone.view("btn_resend_code").isEnabled());
        // Five seconds in, the label reads 25, so the countdown starts at 30. After 35 seconds in
        // all, resend is enabled.
        pass(5);
        assertEquals("Resend code in 25 sec.", phone.text("tvTryResendCode"));
        pass(30);
        assertTrue(phone.view("btn_resend_code").isEnabled());
        phone.tap("btn_resend_code");
        // The resend only reaches the console once the services run, which gives two SMS in all.
        // Ten seconds later the label reads 20, so the countdown restarted from 30.
        phone.runServices();
        assertEquals(2, server.console().size());
        assertFalse(phone.view("btn_resend_code").isEnabled());
        pass(10);
        assertEquals("Resend code in 20 sec.", phone.text("tvTryResendCode"));
    }

    @Test
    public void otpLogsInOnceAPushTokenIsThere() {
        toOtpStep("1001");
        // The first Next with a code only gets the toast about the device ID and stays on the
        // login screen. The second Next rejects the wrong code and falls back to the membership
        // step with the code fields hidden.
        phone.type("ed_otp", "000000").tap("btn_next");
        assertEquals("Device ID is not ready , Please Check your internet connect and try after sometimes.",
                ShadowToast.getTextOfLatestToast());
        assertTrue(phone.top() instanceof LoginActivity);
        phone.tap("btn_next");
        assertEquals(" Please try again or try with another number", ShadowToast.getTextOfLatestToast());
        for (String gone : new String[]{"ed_otp", "tv_message", "ll_retry"}) {
            assertEquals(gone, View.GONE, phone.view(gone).getVisibility());
        }
        // After a fresh Proceed, the correct code is submitted through the keyboard's Done action
        // instead of the Next button.
        phone.tap("btn_next").tap("Proceed").type("ed_otp", server.lastCode("1001"));
        ((EditText) phone.view("ed_otp")).onEditorAction(EditorInfo.IME_ACTION_DONE);
        phone.settle();
        assertTrue(phone.top() instanceof HomeActivity);
        SharedPrefsHandler prefs = new SharedPrefsHandler(phone.app);
        assertEquals("201", prefs.getMemberID());
        assertEquals("1001", prefs.getMemberShipNo());
        assertEquals("karim", prefs.getUserID());
        assertEquals("karim123", prefs.getMemberPassword());
        assertEquals("Abdul Karim Chowdhury", prefs.getLoginName());
        assertTrue(prefs.isMasterUser());
        assertFalse(prefs.isResetPassword());
        // The token is only checked for length, since the server creates its value.
        assertEquals(32, prefs.getToken().length());
    }

    @Test
    public void helpOpensTheBundledPdf() throws Exception {
        phone.start().tap("tv_help");
        // Before the PDF opens, a dialog asks for storage access, then Next shows the system
        // permission prompt naming both permissions.
        assertEquals("You need to grant access to Write, View File", message());
        phone.tap("Next");
        assertTrue(phone.screen().contains("allow android.permission.WRITE_EXTERNAL_STORAGE, android.permission.READ_EXTERNAL_STORAGE?"));
        phone.tap("Allow");
        // The view intent arrives after some background work, so the test polls until it appears
        // in phone.outside.
        until(() -> phone.outside.size() == 1);
        Intent view = phone.outside.get(0);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The PDF is shared through the app's own provider authority. The query shows the shared
        // file has the asset's name and exact byte size.
        assertEquals("bd.com.cslsoft.ncl.provider", view.getData().getAuthority());
        try (Cursor shown = phone.app.getContentResolver().query(view.getData(), null, null, null, null);
             InputStream bundled = phone.app.getAssets().open("help.pdf")) {
            shown.moveToFirst();
            assertEquals("help.pdf", shown.getString(shown.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(bundled.readAllBytes().length, shown.getLong(shown.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void backStepsToTheMembershipNoAndABackgroundTapHidesTheKeyboard() {
        toOtpStep("1001");
        InputMethodManager keyboard = (InputMethodManager) phone.app.getSystemService(InputMethodManager.class);
        keyboard.showSoftInput(phone.view("ed_otp"), 0);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        // A tap on the root layout "ll" closes the soft keyboard that was opened on the code
        // field.
        phone.tap("ll");
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        // Back from the code step returns to the membership step and keeps the entered number. A
        // second back there, after the dialog is cancelled, finishes the app.
        phone.back();
        assertEquals("1001", phone.text("ed_membership_no"));
        for (String gone : new String[]{"ed_otp", "tv_message", "ll_retry"}) {
            assertEquals(gone, View.GONE, phone.view(gone).getVisibility());
        }
        assertEquals(View.VISIBLE, phone.view("tv_help").getVisibility());
        phone.tap("btn_next");
        assertEquals("An OTP will be sent to *******0201 via SMS", message());
        phone.tap("Cancel").back();
        assertFalse(phone.running());
    }

    @Test
    public void temporaryLoginResetsTheCredentialsThenLogsInAgain() {
        // Member 1002 has a temporary login, so a successful OTP leads to the reset screen. There
        // the old user ID is filled in and the back control is hidden.
        otpLogin("1002");
        assertTrue(phone.top() instanceof ResetUserCredentialActivity);
        assertEquals("1002", phone.text("ed_old_userid"));
        assertEquals(View.INVISIBLE, phone.view("ll_back").getVisibility());
        pass(40); // the member takes a while here: the first countdown ends unseen
        phone.type("ed_new_userid", "farhana").type("ed_old_password", "temp1002")
                .type("ed_new_password", "rose7").type("ed_confirm_new_password", "rose7").tap("btn_reset");
        assertEquals("User ID and password changed successfully", ShadowToast.getTextOfLatestToast());
        // members[1] is 1002's record. Its login now carries the new ID and password, and
        // temporary is false.
        JsonObject login = server.data().getAsJsonArray("members").get(1).getAsJsonObject().getAsJsonObject("login");
        assertEquals("{\"userID\":\"farhana\",\"password\":\"rose7\",\"temporary\":false}", login.toString());
        assertTrue(phone.top() instanceof LoginActivity);
        // After the reset the token is cleared and the login screen opens again with the
        // membership number filled in.
        assertNull(new SharedPrefsHandler(phone.app).getToken());
        assertEquals("1002", phone.text("ed_membership_no"));
        phone.tap("btn_next").tap("Proceed");
        phone.runServices();
        pass(5);
        // The new countdown starts at 30 again, although the earlier one ran out while the member
        // was on the reset screen.
        assertEquals("Resend code in 25 sec.", phone.text("tvTryResendCode"));
        // A single Next reaches Home here, while the first login needed two.
        phone.type("ed_otp", server.lastCode("1002")).tap("btn_next");
        assertTrue(phone.top() instanceof HomeActivity);
    }

    @Test
    public void resetChecksTheFieldsThenTheServer() {
        otpLogin("1002");
        // Submitting an empty form puts the error background on both password fields.
        phone.tap("btn_reset");
        assertError("ed_old_password", true);
        assertError("ed_new_password", true);
        // With a mismatched confirmation, Done clears the old password's error and flags only the
        // confirm field.
        phone.type("ed_old_password", "temp1002").type("ed_new_password", "a1").type("ed_confirm_new_password", "a2");
        ((EditText) phone.view("ed_confirm_new_password")).onEditorAction(EditorInfo.IME_ACTION_DONE);
        phone.settle();
        assertError("ed_old_password", false);
        assertError("ed_confirm_new_password", true);
        // "temp" is turned away before any change: the toast shows, and the userID stays 1002.
        phone.type("ed_old_password", "temp").type("ed_confirm_new_password", "a1").tap("btn_reset");
        assertEquals("Mismatch Old Password !", ShadowToast.getTextOfLatestToast());
        JsonObject login = server.data().getAsJsonArray("members").get(1).getAsJsonObject().getAsJsonObject("login");
        assertEquals("1002", login.get("userID").getAsString());
        // The stored password is changed behind the app's back. The correct old password then
        // passes the screen's own check but the server refuses it, so a dialog shows, the record
        // is unchanged and the screen stays open.
        login.addProperty("password", "changedElsewhere");
        phone.type("ed_old_password", "temp1002").tap("btn_reset");
        assertEquals("Old user ID or password does not match", message());
        assertEquals("1002", login.get("userID").getAsString());
        assertTrue(phone.top() instanceof ResetUserCredentialActivity);
    }

    private void assertError(String field, boolean error) {
        // The error state is read from the drawable resource the field's background was inflated
        // from, not from EditText.getError.
        int shown = shadowOf(phone.view(field).getBackground()).getCreatedFromResId();
        assertEquals(field, error ? R.drawable.rectangle_for_add_new_user_for_error : R.drawable.rectangle_for_add_new_user, shown);
    }

    private void toOtpStep(String membershipNo) {
        phone.start().type("ed_membership_no", membershipNo).tap("btn_next").tap("Proceed");
        // Running the services sends the SMS, so server.lastCode has a value once this returns.
        phone.runServices();
    }

    /** The OTP login from the app's start; the first Next only fetches the push token. */
    private void otpLogin(String membershipNo) {
        toOtpStep(membershipNo);
        phone.type("ed_otp", server.lastCode(membershipNo)).tap("btn_next").tap("btn_next");
        phone.runServices();
    }

    private String message() {
        // phone.dialog() is null when no dialog is open, so this throws instead of returning text
        // in that case.
        return ((TextView) phone.dialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Lets the phone's clock run on by some seconds. */
    private void pass(int seconds) {
        // idleFor runs the main-looper tasks due within the span, such as countdown ticks. settle
        // and runServices then carry out whatever those tasks started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        phone.settle();
        phone.runServices();
    }

    private void until(BooleanSupplier done) {
        // This gives up silently after 100 rounds, so a condition that never holds is reported by
        // the caller's next assertion.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) phone.settle();
    }
}
