/*
 * Checks registration and its field rules. A valid form starts the login screen with a success
 * toast, and the new account can then log in and reach HomeActivity. Invalid forms are tried field
 * by field, and each submit fixes the previous error so the next rule is reached.
 */
package com.pridarix.login;

import android.widget.EditText;

import com.pridarix.R;
import com.pridarix.Screens;
import com.pridarix.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    /**
     * JUnit makes a new test instance for each method, so every test gets its own freshly built
     * sign-up screen.
     */
    private final SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();

    private EditText field(int id) {
        return (EditText) signUp.findViewById(id);
    }

    private void submit(String name, String email, String mobile, String pass, String confirm) {
        field(R.id.activity_signup_screen_edt_name).setText(name);
        field(R.id.activity_signup_screen_edt_email).setText(email);
        field(R.id.activity_signup_screen_edt_mobile_no).setText(mobile);
        field(R.id.activity_signup_screen_edt_password).setText(pass);
        field(R.id.activity_signup_screen_edt_confirm_pass).setText(confirm);
        signUp.findViewById(R.id.activity_sign_up_btn_signUp).performClick();
    }

    @Test
    public void registersAndTheNewUserCanLogIn() {
        // nanoTime gives an address not used by earlier runs, so registration does not meet an
        // existing account.
        String email = "new" + System.nanoTime() + "@pridarix.example";
        submit("New User", email, "9000000001", "secret1", "secret1");
        Screens.awaitStarted(LoginScreenActivity.class);
        assertEquals("Registration successful", ShadowToast.getTextOfLatestToast());

        LoginScreenActivity login = Robolectric.buildActivity(LoginScreenActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.activity_login_screen_edt_email)).setText(email);
        ((EditText) login.findViewById(R.id.activity_login_screen_edt_pass)).setText("secret1");
        login.findViewById(R.id.activity_login_screen_btn_login).performClick();
        Screens.awaitStarted(HomeActivity.class);
    }

    @Test
    public void eachRuleErrsOnTheFirstFailingFieldAndSendsNothing() {
        // The checks run in this order: a name of at least 3 characters, email, mobile, password,
        // confirm password, then match. "ab" fails the first.
        submit("ab", "x@y.example", "9000000001", "p", "p");
        assertEquals("at least 3 characters", field(R.id.activity_signup_screen_edt_name).getError().toString());
        submit("Abc", "not-an-email", "9000000001", "p", "p");
        assertEquals("enter a valid email address", field(R.id.activity_signup_screen_edt_email).getError().toString());
        // Five digits fail the mobile rule.
        submit("Abc", "x@y.example", "12345", "p", "p");
        assertEquals("Enter Valid Mobile Number", field(R.id.activity_signup_screen_edt_mobile_no).getError().toString());
        submit("Abc", "x@y.example", "9000000001", "", "p");
        assertEquals("Enter Password", field(R.id.activity_signup_screen_edt_password).getError().toString());
        submit("Abc", "x@y.example", "9000000001", "p", "");
        assertEquals("Enter Confirm Password", field(R.id.activity_signup_screen_edt_confirm_pass).getError().toString());
        // Both confirm rules, empty and mismatch, report on the confirm field.
        submit("Abc", "x@y.example", "9000000001", "p", "q");
        assertEquals("Password not match", field(R.id.activity_signup_screen_edt_confirm_pass).getError().toString());
        // None of the six failing submits started a screen.
        assertNull(shadowOf(signUp).getNextStartedActivity());
    }
}
