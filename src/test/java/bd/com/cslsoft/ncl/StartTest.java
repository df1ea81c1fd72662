/*
 * Checks the launch path: a cold start lands on the login screen under MyApplication with its Next
 * button, and member 1001's login reaches Home.
 */
package bd.com.cslsoft.ncl;

import org.junit.Test;

import bd.com.cslsoft.ncl.view.HomeActivity;
import bd.com.cslsoft.ncl.view.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppCase {

    @Test
    public void appStartsOnTheLoginScreen() {
        phone.start();
        assertTrue(phone.app instanceof MyApplication);
        assertTrue(phone.top() instanceof LoginActivity);
        assertEquals("Next", phone.text("btn_next"));
    }

    @Test
    public void memberLogsInToHome() {
        assertTrue(login("1001").top() instanceof HomeActivity);
    }
}
