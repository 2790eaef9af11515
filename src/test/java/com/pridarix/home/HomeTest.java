/*
 * Drives the home screen under Robolectric. Each test starts from a stored login and a
 * HomeActivity built through setup(), then reads texts, switches bottom-navigation tabs and clicks
 * views. The click helper reports either the class of the next activity the app started or, when
 * none started, the latest toast text. That lets one assertEquals form cover tiles that open a
 * screen and tiles that only show a message. The last test also stores a code through
 * LoginPrefrences and checks that logout leaves the login preference without a value and the OTP
 * preference null.
 */
package com.pridarix.home;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.widget.TextView;

import com.pridarix.R;
import com.pridarix.Screens;
import com.pridarix.home.recharge.paybills.AddMoney;
import com.pridarix.home.recharge.paybills.Donation;
import com.pridarix.home.recharge.paybills.MyPassbook;
import com.pridarix.home.recharge.paybills.MyTransaction;
import com.pridarix.home.recharge.paybills.PayAtStore;
import com.pridarix.home.recharge.paybills.Petrol;
import com.pridarix.home.recharge.paybills.SendMoney;
import com.pridarix.home.recharge.paybills.TollPlaza;
import com.pridarix.home.recharge.paybills.broadband.BroadBandSelectedActvity;
import com.pridarix.home.recharge.paybills.datacard.DataCard;
import com.pridarix.home.recharge.paybills.dth.DthSelectedActivity;
import com.pridarix.home.recharge.paybills.education.Educations;
import com.pridarix.home.recharge.paybills.electricity.ElectricitySelectedActivity;
import com.pridarix.home.recharge.paybills.gas.GasSelectedActivity;
import com.pridarix.home.recharge.paybills.hotels.Hotels;
import com.pridarix.home.recharge.paybills.insurance.InsuranceCompanyListActivity;
import com.pridarix.home.recharge.paybills.landline.LandLineSelectedActivity;
import com.pridarix.home.recharge.paybills.mobile.MobileActivity;
import com.pridarix.home.recharge.paybills.water.WaterSelectedActivity;
import com.pridarix.login.LoginPrefrences;
import com.pridarix.login.LoginScreenActivity;
import com.pridarix.privacypolicy.AboutUsActivity;
import com.pridarix.privacypolicy.ContactUsActivity;
import com.pridarix.privacypolicy.PrivacyActivity;
import com.pridarix.privacypolicy.TermsActivity;

import org.junit.Before;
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
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * The activity under test, rebuilt by openHome before every test, so each test starts from a
     * freshly created screen.
     */
    private HomeActivity home;

    @Before
    public void openHome() {
        // Runs before the activity is built, so anything HomeActivity reads while setup() creates,
        // starts and resumes it is already in place.
        Screens.storeLogin();
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // its views exist when get() returns.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Casts without a check: the id must name a TextView, or a subclass, in the current view tree.
     * Otherwise the cast or the null view fails the test.
     */
    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /**
     * setSelectedItemId goes through the same selection listener as a user tap, so the tab's
     * content is switched the way a real selection would switch it.
     */
    private void showTab(int item) {
        ((BottomNavigationView) home.findViewById(R.id.activity_home_bottom_navigation)).setSelectedItemId(item);
        // The condition is true at once, so this call only gives Screens.await its turn before the
        // caller reads the new tab's views.
        Screens.await(() -> true);
    }

    /** Clicks the view and returns the class the app started, or the toast it showed. */
    private String click(int id) {
        // Clears toasts from earlier clicks, so a click that shows nothing yields null rather than
        // a stale message from a previous tile.
        ShadowToast.reset();
        home.findViewById(id).performClick();
        // getNextStartedActivity removes the oldest recorded start and returns it, so each click
        // consumes its own intent. A click that started two activities would leave the second one
        // for the next call.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Example: the water tile yields the full WaterSelectedActivity class name, while the
        // metro tile starts nothing and yields "Coming Soon...".
        return started != null ? started.getComponent().getClassName() : ShadowToast.getTextOfLatestToast();
    }

    /**
     * Returns the full binary class name, the same form getComponent().getClassName() gives for an
     * intent built from that class.
     */
    private static String name(Class<? extends Activity> activity) {
        return activity.getName();
    }

    @Test
    public void homeMenuWelcomesShowsTheWalletAndEachTileDoesItsJob() {
        // The welcome text is checked right after setup, while the wallet amount is awaited, so
        // the amount is expected to arrive after the first layout.
        assertEquals("Welcome Demo User", text(R.id.fragment_home_heading_txt_welcome_user));
        Screens.await(() -> "₹500.0".equals(text(R.id.fragment_home_txtWalletAmt)));

        // Each row pairs a clickable view id with the expected result of clicking it. The result
        // is either a full activity class name or, for tiles that open nothing, the exact toast
        // text, such as "Coming Soon..." or "Available soon...".
        Object[][] tiles = {
                {R.id.fragment_home_frame_heading_img_add, name(AddMoney.class)},
                {R.id.home_content_mobile, name(MobileActivity.class)},
                {R.id.home_content_layout_dth, name(DthSelectedActivity.class)},
                {R.id.home_content_layout_gas, name(GasSelectedActivity.class)},
                {R.id.home_content_layout_electricity, name(ElectricitySelectedActivity.class)},
                {R.id.home_content_layout_landline, name(LandLineSelectedActivity.class)},
                {R.id.home_content_layout_datacard, name(DataCard.class)},
                {R.id.home_content_layout_broadband, name(BroadBandSelectedActvity.class)},
                {R.id.home_content_layout_water, name(WaterSelectedActivity.class)},
                {R.id.home_content_layout_metro, "Coming Soon..."},
                {R.id.home_content_layout_insurance, name(InsuranceCompanyListActivity.class)},
                {R.id.home_content_layout_tollplaza, name(TollPlaza.class)},
                {R.id.home_content_layout_donate, name(Donation.class)},
                {R.id.home_content_layout_fee, name(Educations.class)},
                {R.id.home_content_layout_petrol, name(Petrol.class)},
                {R.id.layout_book_ticket_flight, "Coming Soon..."},
                {R.id.layout_book_ticket_rail, "Coming Soon..."},
                {R.id.layout_book_ticket_bus, "Coming Soon..."},
                {R.id.layout_book_ticket_cab, "Coming Soon..."},
                {R.id.layout_book_ticket_hotel, name(Hotels.class)},
                {R.id.layout_book_ticket_resorts, "Coming Soon..."},
                {R.id.layout_book_ticket_movie, "Coming Soon..."},
                {R.id.layout_book_ticket_events, "Coming Soon..."},
                {R.id.layout_book_ticket_holiday, "Coming Soon..."},
                {R.id.fragment_home_main_containent_layoutTransaction, name(MyTransaction.class)},
                {R.id.fragment_home_main_content_layoutWithdraw, "Coming Soon..."},
                {R.id.fragment_home_main_containent_layoutAddMoney, "Available soon..."},
                {R.id.fragment_home_main_containent_layoutRequestMoney, name(AddMoney.class)},
                {R.id.fragment_home_main_containent_layoutSendMoney, name(SendMoney.class)},
                {R.id.fragment_home_main_content_layoutMyPassbook, name(MyPassbook.class)},
                {R.id.fragment_home_main_containent_layoutPayAtstore, name(PayAtStore.class)},
        };
        for (Object[] tile : tiles) {
            // The resource entry name, for example "home_content_layout_petrol", is the failure
            // message, so a mismatch names the tile that broke. The rows share one activity, but
            // click clears toasts and consumes one start per row, so one row's result does not
            // carry into the next.
            assertEquals(home.getResources().getResourceEntryName((Integer) tile[0]), tile[1], click((Integer) tile[0]));
        }
    }

    @Test
    public void accountTabShowsTheUserAndItsButtonsOpenTheirScreens() {
        // The tab must be selected first, because the account views below are looked up on the
        // home activity only after the switch.
        showTab(R.id.bottom_nav_account);
        // The name follows "Hello" on a second line, so the expected text holds a newline.
        assertEquals("Hello\nDemo User", text(R.id.fragment_account_txtName));
        assertEquals("9876543210", text(R.id.fragment_account_txtMobile));
        assertEquals(Screens.EMAIL, text(R.id.fragment_account_txtEmail));
        // Like the wallet on the home tab, this line is awaited rather than read once. Note the
        // two spaces after the colon in the expected text.
        Screens.await(() -> "Wallet Amount :  ₹500.0".equals(text(R.id.fragment_account_txtWallet)));

        // Each account button must start its own screen; click consumes the start before the next
        // button is pressed.
        assertEquals(name(AddMoney.class), click(R.id.fragment_account_btnAddMoney));
        assertEquals(name(SendMoney.class), click(R.id.fragment_account_btnSendMoney));
        assertEquals(name(MyTransaction.class), click(R.id.fragment_account_btnTransaction));
        assertEquals(name(MyPassbook.class), click(R.id.fragment_account_btnPassbook));
    }

    @Test
    public void otherTabOpensThePagesAndLogoutClearsLoginAndPin() {
        // addData stores "1234" against the home context, giving logout a stored value that it
        // must remove.
        LoginPrefrences prefs = new LoginPrefrences();
        prefs.addData(home, "1234");
        // The other tab is selected only after the value is stored, so the logout below acts on
        // data that is really present.
        showTab(R.id.bottom_nav_other);
        assertEquals(name(AboutUsActivity.class), click(R.id.fragment_other_card_about));
        assertEquals(name(PrivacyActivity.class), click(R.id.fragment_other_card_privacy));
        assertEquals(name(TermsActivity.class), click(R.id.fragment_other_card_terms));
        assertEquals(name(ContactUsActivity.class), click(R.id.fragment_other_contacts));

        // Logout must start LoginScreenActivity and also finish home. The reads after it check
        // that the login preference no longer holds a value and that the OTP preference returns
        // null.
        assertEquals(name(LoginScreenActivity.class), click(R.id.fragment_other_logout));
        assertTrue(home.isFinishing());
        assertFalse(prefs.hasValue(prefs.getLoginPreferences(prefs, home)));
        assertNull(prefs.getPreOtp(prefs.getOtpPreferences(prefs, home)));
    }
}
