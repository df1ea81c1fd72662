/*
 * Logs in once, then starts every screen with the extras its starters would set, and records any
 * screen that throws or is not on top after opening. Serializable extras come from the app's own
 * API services through ApiClient, mapped with UserEntityDataMapper, so they have the shape list
 * rows hand on. Activity names read from the package manager must equal the classes walked, so a
 * screen added to the manifest without a row here fails the test. Failures are collected and
 * reported together in a single assertion, so one broken screen does not hide the others.
 */
package bd.com.cslsoft.ncl;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import org.junit.Test;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import bd.com.cslsoft.ncl.mapper.UserEntityDataMapper;
import bd.com.cslsoft.ncl.utility.DateUtilities;
import bd.com.cslsoft.ncl.utility.SharedPrefsHandler;
import bd.com.cslsoft.ncl.view.*;
import bd.com.cslsoft.ncl.webapi.ApiClient;
import bd.com.cslsoft.ncl.webapi.services.AffiliatedApiService;
import bd.com.cslsoft.ncl.webapi.services.DocumentsApiService;
import bd.com.cslsoft.ncl.webapi.services.EventApiService;
import bd.com.cslsoft.ncl.webapi.services.GellaryDetailsApiService;
import bd.com.cslsoft.ncl.webapi.services.HomeApiService;

import static bd.com.cslsoft.ncl.utility.ExtraKey.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Every screen of the manifest opens after login, with the extras its starters put in the intent. */
public class ScreensTest extends AppCase {

    @Test
    public void everyScreenOpens() throws Exception {
        assertTrue(login("1001").top() instanceof HomeActivity);
        // What the list rows hand on, mapped from the server's replies as the app maps them.
        String key = "", token = new SharedPrefsHandler(phone.app).getToken();
        UserEntityDataMapper mapper = new UserEntityDataMapper();
        // blockingFirst waits for the first reply; events from today up to a far date are fetched,
        // and the first one is used.
        Serializable event = mapper.transferEventInfo(api(EventApiService.class).getEventDetail(key, token,
                DateUtilities.getToDayDate(), "2099-12-31").blockingFirst()).getEventInfoList().get(0);
        Serializable doc = mapper.transferDocumentList(api(DocumentsApiService.class)
                .getClubDocuments(key, token).blockingFirst()).getDocsList().get(0);
        Serializable club = mapper.transferAffiliatedClubInfo(api(AffiliatedApiService.class)
                .getAffiliatedClubs(key, token).blockingFirst()).getAffiliatedClubList().get(0);
        Serializable photos = mapper.transferGalleryDetailsData(api(GellaryDetailsApiService.class)
                .getGalleryFolderDetails(key, token, "1").blockingFirst()).getGalleryList();
        Serializable election = mapper.transferElectionStatus(api(HomeApiService.class)
                .getElectionStatus(key, token).blockingFirst()).getElectionStatusInfo();

        // Each row holds a screen class followed by extra name and value pairs.
        Object[][] screens = {
                {HomeActivity.class},
                {SettingsActivity.class}, {AddNewUserActivity.class}, {ResetUserCredentialActivity.class},
                {ActivationActivity.class}, {OFAActivationActivity.class},
                {GenerateUseridAndPassword.class, "membershipno", "1004"},
                {DirectoryActivity.class}, {MemberSearchActivity.class, SEARCH_KEY, "Karim"},
                {ProfileActivity.class}, {ProfileActivity.class, MEMBER_ID, "205", MEMBER_NAME, "Tanvir Ahmed"},
                {ProfileForStuffActivity.class, MEMBER_ID, "205", MEMBER_NAME, "Tanvir Ahmed"},
                {PrifileEditActivity.class},
                {EventsActivity.class}, {EventDetailsActivity.class, EVENT_OBJ_KEY, event},
                {MessageActivity.class}, {MessageActivity.class, "push_notification", "launch_badger"},
                {ElectionActivity.class, "election", election},
                {ElectionActivity.class, "election_id", "3", "push_notification", "launch_badger"},
                {FacilitiesActivity.class}, {FacilityDetailsActivity.class, FACILITY_ID, 1, FACILITY_NAME, "Swimming Pool"},
                {AffiliatedActivity.class}, {AffiliatedDetailsActivity.class, CLUB_OBJ_KEY, club},
                {ContactsActivity.class}, {DocumentsActivity.class}, {DocumentsDetailsActivity.class, DOC_OBJ_KEY, doc},
                {BirthDayActivity.class}, {AnniversaryActivity.class}, {FoundersActivity.class}, {ECActivity.class},
                {StaffActivity.class}, {CheckInMemberActivity.class},
                {GellaryActivity.class}, {GellaryDetailsActivity.class, "folder_name", "Annual Dinner", "folder_id", 1},
                {SingleViewActivity.class, "data", photos, "cur_position", 0, "folder_name", "Annual Dinner"},
                {LoginActivity.class},
        };
        List<String> failed = new ArrayList<>();
        // Sorted sets give a stable, readable diff when the manifest and the walk differ.
        Set<String> manifest = new TreeSet<>(), walked = new TreeSet<>();
        for (ActivityInfo a : phone.app.getPackageManager().getPackageInfo(phone.app.getPackageName(),
                PackageManager.GET_ACTIVITIES).activities) manifest.add(a.name);
        for (Object[] screen : screens) {
            Class<?> type = (Class<?>) screen[0];
            walked.add(type.getName());
            Intent intent = new Intent(phone.app, type);
            // Extras are read as pairs at k and k+1; a row with an odd number of entries after the
            // class would throw here.
            for (int k = 1; k < screen.length; k += 2) {
                // Integers are unboxed so the screen can read them as int extras; values that are
                // neither Integer nor String are put as Serializable.
                if (screen[k + 1] instanceof Integer) intent.putExtra((String) screen[k], (int) (Integer) screen[k + 1]);
                else if (screen[k + 1] instanceof String) intent.putExtra((String) screen[k], (String) screen[k + 1]);
                else intent.putExtra((String) screen[k], (Serializable) screen[k + 1]);
            }
            try {
                Activity top = phone.open(intent).top();
                // A screen that finishes itself or starts another counts as a failure.
                if (top.getClass() != type) failed.add(type.getSimpleName() + " left for " + top.getClass().getSimpleName());
            } catch (RuntimeException e) {
                failed.add(type.getSimpleName() + " crashed: " + e);
                e.printStackTrace();
            }
        }
        // Every declared activity must appear in the table, and only declared ones.
        assertEquals(manifest, walked);
        // Comparing the text of the list prints every failure in the assertion message.
        assertEquals("[]", failed.toString());
    }

    /**
     * Builds the service with the app's own client and context, so calls go where the app's calls
     * go.
     */
    private <T> T api(Class<T> service) {
        return ApiClient.create(phone.app, service);
    }
}
