package bd.com.cslsoft.ncl;

import android.net.Uri;
import android.support.v4.content.FileProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Map;

import bd.com.cslsoft.ncl.db.AppDatabase;
import bd.com.cslsoft.ncl.server.ClubServer;
import bd.com.cslsoft.ncl.server.Phone;
import bd.com.cslsoft.ncl.view.HomeActivity;

/**
 * Base of the job tests: a fresh stand-in club server on the app's base_url port for each test, and
 * the phone stand-in that starts the app and reads its screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {

    protected ClubServer server;
    protected Phone phone;

    @Before
    public void startServer() throws Exception {
        phone = new Phone();
        server = new ClubServer(Uri.parse(phone.app.getString(R.string.base_url)).getPort());
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * The app's Room database and the FileProvider's roots are process-wide: the next test starts
     * as a new process would, with a fresh database and the roots of its own directories.
     */
    @After
    public void forgetProcessState() throws Exception {
        Field instance = AppDatabase.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, null);
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** Logs in from the app's start through the OTP screens, as a member does, and lands on Home. */
    protected Phone login(String membershipNo) {
        phone.start().type("ed_membership_no", membershipNo).tap("btn_next").tap("Proceed");
        phone.type("ed_otp", server.lastCode(membershipNo)).tap("btn_next");
        if (!(phone.top() instanceof HomeActivity)) {
            phone.tap("btn_next"); // the first try only fetches the push token
        }
        return phone;
    }
}
