/*
 * Opens a series of plain screens, each from an explicit intent. For each screen it checks the
 * toolbar heading, then closes the screen with its back control and confirms the activity is
 * finishing. The payment-complete screen is checked on its own, only for staying open and for
 * showing its confirmation text somewhere in its window.
 */
package com.pridarix.home.recharge.paybills;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pridarix.R;
import com.pridarix.home.recharge.paybills.dairyproducts.DairyProduct;
import com.pridarix.home.recharge.paybills.datacard.DataCard;
import com.pridarix.home.recharge.paybills.education.Educations;
import com.pridarix.home.recharge.paybills.hotels.Hotels;
import com.pridarix.home.recharge.paybills.insurance.InsuranceCompanyListActivity;
import com.pridarix.home.recharge.paybills.mobile.CompletePaaymentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PlainScreensTest {

    private static Activity open(Class<? extends Activity> screen) {
        // An explicit intent naming the class gives the activity a non-null getIntent() during
        // setup.
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    @Test
    public void eachScreenShowsItsHeadingAndBackClosesIt() {
        // Each row pairs a screen class with its exact heading. The trailing spaces in "Rail " and
        // "Request Money " are part of the expected text.
        Object[][] screens = {
                {MutualFund.class, "Mutual Funds"},
                {MyWallet.class, "My Wallet"},
                {PayAtStore.class, "Pay At Store"},
                {Petrol.class, "Petrol"},
                {Play.class, "Play and Sports"},
                {PlayStore.class, "Play Store"},
                {Rail.class, "Rail "},
                {RequestMoney.class, "Request Money "},
                {Resort.class, "Resorts"},
                {DairyProduct.class, "Dairy Product"},
                {AddMoney.class, "Add Money"},
                {SendMoney.class, "Send Money"},
                {Donation.class, "Donation"},
                {TollPlaza.class, "Toll Plaza"},
                {DataCard.class, "Data Card"},
                {Educations.class, "Education Fees"},
                {Hotels.class, "Hotels"},
                {InsuranceCompanyListActivity.class, "Insurance"},
        };
        for (Object[] row : screens) {
            // asSubclass checks at run time that the row really holds an Activity class, and
            // throws ClassCastException otherwise.
            Class<? extends Activity> screen = ((Class<?>) row[0]).asSubclass(Activity.class);
            // The simple class name labels every failure in the loop, so a broken row names its
            // screen.
            String name = screen.getSimpleName();
            Activity activity = open(screen);
            assertEquals(name, row[1], ((TextView) activity.findViewById(R.id.custom_toolbar_txt_heading)).getText().toString());
            View back = activity.findViewById(R.id.custom_toolbar_imgBack);
            // Checked before the back action, so a finishing state afterwards can only come from
            // that action.
            assertFalse(name, activity.isFinishing());
            if (screen == Play.class) {
                // Play leaves its back image as the toolbar layout has it, hidden: the back key closes it.
                assertEquals(View.GONE, back.getVisibility());
                activity.onBackPressed();
            } else {
                // Every other screen must show its back image, and a click on it must finish the
                // activity.
                assertEquals(name + " back image", View.VISIBLE, back.getVisibility());
                back.performClick();
            }
            assertTrue(name + " still open", activity.isFinishing());
        }

        // Opened separately, because the loop above needs both a heading and a back control, and
        // this screen is only checked for staying open and for its message.
        Activity complete = open(CompletePaaymentActivity.class);
        assertFalse(complete.isFinishing());
        // innerText gathers the text of every view under the decor view, so "Payment complete" may
        // sit in any view of the window.
        assertTrue(org.robolectric.shadows.ShadowView.innerText(complete.getWindow().getDecorView()).contains("Payment complete"));
    }
}
