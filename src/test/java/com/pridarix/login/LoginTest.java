/*
 * Checks login starting from the launcher entry point. A seeded account reaches HomeActivity and
 * leaves its id and name in the login preferences. A wrong password leaves the preferences empty,
 * field errors appear in order, and a stored login skips the form. launch confirms that the
 * package's launch intent resolves to LoginScreenActivity and builds the screen from that intent,
 * while prefs reads back what the screen stored.
 */
package com.pridarix.login;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.pridarix.R;
import com.pridarix.Screens;
import com.pridarix.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final LoginPrefrences prefs = new LoginPrefrences();

    private LoginScreenActivity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails if the package's launch intent targets any other activity.
        assertEquals(LoginScreenActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(LoginScreenActivity.class, launcher).setup().get();
    }

    private static void submit(LoginScreenActivity login, String email, String pass) {
        ((EditText) login.findViewById(R.id.activity_login_screen_edt_email)).setText(email);
        ((EditText) login.findViewById(R.id.activity_login_screen_edt_pass)).setText(pass);
        login.findViewById(R.id.activity_login_screen_btn_login).performClick();
    }

    @Test
    public void seedUserLogsInAndHomeOpens() {
        submit(launch(), Screens.EMAIL, Screens.PASSWORD);
        Screens.awaitStarted(HomeActivity.class);
        assertEquals("1", prefs.getUserId(prefs.getLoginPreferences(prefs, app)));
        assertEquals("Demo User", prefs.getUserName(prefs.getLoginPreferences(prefs, app)));
        // The stored password value must not contain the typed password in plain form.
        assertFalse(prefs.getPreUserPass(prefs.getLoginPreferences(prefs, app)).contains(Screens.PASSWORD));
    }

    @Test
    public void wrongPasswordSaysInvalidUser() {
        submit(launch(), Screens.EMAIL, "wrong");
        // The toast text is compared exactly, trailing space included.
        Screens.await(() -> "Invalid User ".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(prefs.hasValue(prefs.getLoginPreferences(prefs, app)));
        // With nothing stored, a second launch keeps the login form open instead of finishing.
        assertFalse(launch().isFinishing());
    }

    @Test
    public void badEmailOrEmptyPasswordErrsOnItsField() {
        LoginScreenActivity login = launch();
        // A bad email with a non-empty password errs on the email field. The next submit uses a
        // valid email and a single space, which counts as no password.
        submit(login, "not-an-email", "x");
        assertEquals("enter a valid email address",
                ((EditText) login.findViewById(R.id.activity_login_screen_edt_email)).getError().toString());
        submit(login, Screens.EMAIL, " ");
        assertEquals("Enter Password",
                ((EditText) login.findViewById(R.id.activity_login_screen_edt_pass)).getError().toString());
    }

    @Test
    public void storedLoginOpensHomeAtOnce() {
        Screens.storeLogin();
        LoginScreenActivity login = launch();
        // The stored login alone sends the screen to home: it finishes at once, and no toast means
        // the form was never submitted.
        assertTrue(login.isFinishing());
        assertEquals(HomeActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
