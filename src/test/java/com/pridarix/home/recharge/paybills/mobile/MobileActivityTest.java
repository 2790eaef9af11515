/*
 * Covers the mobile recharge flow. Browse-plans must pass the typed operator and circle codes to
 * PlanActivity and also keep them in PassDthValue. A MobileActivity opened with a plan amount must
 * refill those codes and the bare amount. Proceed with a valid number must start WalletActivity
 * with the amount as a float. An OK result must lead to the payment-complete screen, while a
 * cancelled one starts nothing. Invalid input must set an error on the field and start nothing.
 */
package com.pridarix.home.recharge.paybills.mobile;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.pridarix.R;
import com.pridarix.Screens;
import com.pridarix.home.recharge.paybills.mobile.mobileplan.PlanActivity;
import com.pridarix.model.PassDthValue;
import com.pridarix.wallet.WalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MobileActivityTest {

    /**
     * Casts without a check, so the id must name an EditText in the given activity's layout.
     */
    private static EditText field(Activity a, int id) {
        return (EditText) a.findViewById(id);
    }

    private static String text(Activity a, int id) {
        return field(a, id).getText().toString();
    }

    @Test
    public void browsePlansThenChosenAmountIsPaidThroughTheWallet() {
        MobileActivity mobile = Robolectric.buildActivity(MobileActivity.class).setup().get();
        // Both codes are typed before browsing, since the plan screen receives them through the
        // intent extras checked below.
        field(mobile, R.id.activity_mobile_edtOperatorCode).setText("AT");
        field(mobile, R.id.activity_mobile_edtCircleCode).setText("DL");
        mobile.findViewById(R.id.activity_mobile_txtBrowsePlans).performClick();
        Intent plans = Screens.awaitStarted(PlanActivity.class);
        assertEquals("AT", plans.getStringExtra("id"));
        // The circle travels under FindOperator's key constant, while the operator code uses the
        // plain extra "id".
        assertEquals("DL", plans.getStringExtra(FindOperator.KEY_OPERATOR_CIRCLE));
        assertEquals("AT", PassDthValue.getOperatorName());
        assertEquals("DL", PassDthValue.getCircleName());

        // A plan's amount tapped in PlanActivity opens a new MobileActivity with the shown amount.
        Intent back = new Intent(RuntimeEnvironment.getApplication(), MobileActivity.class).putExtra("Address", "₹100");
        MobileActivity chosen = Robolectric.buildActivity(MobileActivity.class, back).setup().get();
        assertEquals("AT", text(chosen, R.id.activity_mobile_edtOperatorCode));
        assertEquals("DL", text(chosen, R.id.activity_mobile_edtCircleCode));
        // The ₹ sign is dropped: "₹100" fills the amount field as "100".
        assertEquals("100", text(chosen, R.id.activity_mobile_edtAmount));

        // Ten digits is the length that passes the number check; with one digit fewer the second
        // test gets an error instead.
        field(chosen, R.id.activity_mobile_edtMobileNo).setText("9876543210");
        chosen.findViewById(R.id.activity_mobile_btnProceed).performClick();
        Intent wallet = Screens.awaitStarted(WalletActivity.class);
        // The amount is sent as the float extra "amount"; the -1 default shows up if the extra is
        // missing.
        assertEquals(100f, wallet.getFloatExtra("amount", -1f), 0f);
        // An OK result from the wallet must go on to start CompletePaaymentActivity.
        shadowOf(chosen).receiveResult(wallet, Activity.RESULT_OK, new Intent());
        Screens.awaitStarted(CompletePaaymentActivity.class);
    }

    @Test
    public void badNumberOrMissingAmountErrsAndCancelledPaymentGoesNowhere() {
        MobileActivity mobile = Robolectric.buildActivity(MobileActivity.class).setup().get();
        field(mobile, R.id.activity_mobile_edtMobileNo).setText("987654321");
        field(mobile, R.id.activity_mobile_edtAmount).setText("100");
        mobile.findViewById(R.id.activity_mobile_btnProceed).performClick();
        // Nine digits sets the error "Enter 10 digit mobile number" on the number field, and
        // nothing is started.
        assertEquals("Enter 10 digit mobile number", field(mobile, R.id.activity_mobile_edtMobileNo).getError().toString());
        assertNull(shadowOf(mobile).getNextStartedActivity());

        field(mobile, R.id.activity_mobile_edtMobileNo).setText("9876543210");
        field(mobile, R.id.activity_mobile_edtAmount).setText("");
        mobile.findViewById(R.id.activity_mobile_btnProceed).performClick();
        // With a valid number, an empty amount sets "Enter amount" on the amount field and again
        // starts nothing.
        assertEquals("Enter amount", field(mobile, R.id.activity_mobile_edtAmount).getError().toString());
        assertNull(shadowOf(mobile).getNextStartedActivity());

        field(mobile, R.id.activity_mobile_edtAmount).setText("49");
        mobile.findViewById(R.id.activity_mobile_btnProceed).performClick();
        Intent wallet = Screens.awaitStarted(WalletActivity.class);
        assertEquals(49f, wallet.getFloatExtra("amount", -1f), 0f);
        // The main looper is idled after the cancelled result so that any posted work has run
        // before the check that nothing was started.
        shadowOf(mobile).receiveResult(wallet, Activity.RESULT_CANCELED, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(mobile).getNextStartedActivity());
    }
}
