/*
 * Checks PIN setup and entry. SetPinActivity saves a matching PIN into the OTP preferences and
 * starts EnterPinActivity. It refuses empty, short or mismatched input without saving, and when a
 * PIN is already saved it forwards to EnterPinActivity and finishes. EnterPinActivity greets the
 * stored user, marks any PIN other than the saved one as wrong, and opens HomeActivity for the
 * saved one. The saved PIN and login reach the screens only through preferences written before
 * each activity is built.
 */
package com.pridarix.login;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PinTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final LoginPrefrences prefs = new LoginPrefrences();

    private static void submit(SetPinActivity setPin, String pin, String confirm) {
        ((EditText) setPin.findViewById(R.id.activity_set_pin_edtEnterPin)).setText(pin);
        ((EditText) setPin.findViewById(R.id.activity_set_pin_edtConfirmPin)).setText(confirm);
        setPin.findViewById(R.id.activity_set_pin_btnSubmit).performClick();
    }

    @Test
    public void matchingPinIsSavedAndOpensEnterPin() {
        // Built without extras; the screen is driven only by its fields and the stored
        // preferences.
        SetPinActivity setPin = Robolectric.buildActivity(SetPinActivity.class).setup().get();
        submit(setPin, "1234", "1234");
        assertEquals("1234", prefs.getPreOtp(prefs.getOtpPreferences(prefs, app)));
        assertEquals(EnterPinActivity.class.getName(),
                shadowOf(setPin).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyShortOrUnconfirmedPinIsRefusedAndSavedPinClosesTheForm() {
        SetPinActivity setPin = Robolectric.buildActivity(SetPinActivity.class).setup().get();
        submit(setPin, "", "");
        assertEquals("Enter pin (Pin length not greater than 4)",
                ((EditText) setPin.findViewById(R.id.activity_set_pin_edtEnterPin)).getError().toString());
        // A two-digit PIN is refused. Its message is not checked, only that nothing is saved or
        // started after it and the mismatch below.
        submit(setPin, "12", "12");
        submit(setPin, "1234", "4321");
        assertEquals("Pin not matches", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(setPin).getNextStartedActivity());
        // Null means none of the three refused attempts wrote a PIN.
        assertNull(prefs.getPreOtp(prefs.getOtpPreferences(prefs, app)));

        // Saving a PIN before building a fresh form takes the path where setup is skipped.
        prefs.addData(app, "1234");
        SetPinActivity again = Robolectric.buildActivity(SetPinActivity.class).setup().get();
        assertEquals(EnterPinActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void enterPinGreetsTheUserAndOnlyTheSavedPinOpensHome() {
        Screens.storeLogin();
        prefs.addData(app, "1234");
        EnterPinActivity enterPin = Robolectric.buildActivity(EnterPinActivity.class).setup().get();
        // The heading uses the stored login's user name, so storeLogin must run first.
        assertEquals("Welcome Demo User",
                ((TextView) enterPin.findViewById(R.id.custom_toolbar_txt_heading)).getText().toString());
        EditText pin = (EditText) enterPin.findViewById(R.id.activity_enter_pin_edtPin);

        pin.setText("0000");
        enterPin.findViewById(R.id.activity_enter_pin_btnSubmit).performClick();
        // A wrong PIN puts its error on the field and starts no screen.
        assertEquals("Wrong pin", pin.getError().toString());
        assertNull(shadowOf(enterPin).getNextStartedActivity());

        pin.setText("1234");
        enterPin.findViewById(R.id.activity_enter_pin_btnSubmit).performClick();
        assertEquals(HomeActivity.class.getName(),
                shadowOf(enterPin).getNextStartedActivity().getComponent().getClassName());
        // The matching PIN both starts HomeActivity and finishes the PIN screen.
        assertTrue(enterPin.isFinishing());
    }
}
