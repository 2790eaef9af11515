/*
 * Drives the taxi flow screen by screen and checks its fare math and review form. Each step clicks
 * a control, takes the intent that Screens.awaitStarted returns for the next screen and builds
 * that screen from it, so the steps must run in order. State passes through two places. The
 * "taxiCity" preferences hold the cities, their ids and the date. The static PassDthValue holds
 * the chosen taxi, the booking id and the total, and it outlives any single test. One test runs
 * from city search to wallet payment, one checks fractional rates, and one checks the review
 * form's field order and a failed booking.
 */
package com.pridarix.home.recharge.paybills.taxi;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pridarix.R;
import com.pridarix.Screens;
import com.pridarix.adapter.TaxiAdapter;
import com.pridarix.model.PassDthValue;
import com.pridarix.model.SearchTaxiData.ResultBean.ResultsBean.TaxisBean;
import com.pridarix.wallet.WalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TaxiSearchAndBookingTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences taxiCity = app.getSharedPreferences("taxiCity", Context.MODE_PRIVATE);

    /**
     * Builds a screen from the intent that an earlier click started, so each call needs a
     * preceding action that starts that class.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, Screens.awaitStarted(screen)).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Screens.pick is handed the place search field and the city. The tests then read the chosen
     * city and its id back from the preferences.
     */
    private static void pickCity(SearchTextPlaceActivity search, String city) {
        Screens.pick(search.findViewById(R.id.activity_search_text_place_txtSearchPlace), 4, city);
    }

    /** One total of TaxiAdapter's rule: km × rate + allowance × days + tax. */
    private static double total(TaxisBean taxi) {
        TaxisBean.TariffBean t = taxi.getTariff();
        return t.getTotalKmCharged() * t.getOutStationPerKmRate()
                + t.getOutStationDriverAllowance() * t.getTotalDaysCharged() + t.getTotalServiceTax();
    }

    @Test
    public void delhiToAgraIsSearchedBookedReviewedAndPaidFromWallet() {
        Screens.storeLogin();
        // PassDthValue is static, so a taxi or booking id left by another test is cleared here.
        // Resetting the id to 0 is what makes the later check for an id above 0 meaningful.
        PassDthValue.setSearchTaxiData(null);
        PassDthValue.setBookingId(0);
        Taxi taxi = Robolectric.buildActivity(Taxi.class, new Intent(app, Taxi.class)).setup().get();

        taxi.findViewById(R.id.one_way_layout_txtPickUpCity).performClick();
        Intent toPickup = Screens.awaitStarted(SearchTextPlaceActivity.class);
        assertEquals("PickUpBtn", toPickup.getStringExtra("pickup"));
        pickCity(Robolectric.buildActivity(SearchTextPlaceActivity.class, toPickup).setup().get(), "Delhi");
        assertEquals("Delhi", taxiCity.getString("pCity", null));
        assertEquals("101", taxiCity.getString("pCitId", null));

        // The drop city goes through a fresh Taxi screen built from the intent the pickup search
        // started. Its pick is saved under the d-prefixed keys.
        open(Taxi.class).findViewById(R.id.one_way_layout_txtDropCity).performClick();
        pickCity(open(SearchTextPlaceActivity.class), "Agra");
        assertEquals("Agra", taxiCity.getString("dCity", null));
        assertEquals("102", taxiCity.getString("dCitId", null));

        taxi = open(Taxi.class);
        assertEquals("Delhi", text(taxi, R.id.one_way_layout_txtPickUpCity));
        assertEquals("Agra", text(taxi, R.id.one_way_layout_txtDropCity));
        taxi.findViewById(R.id.one_way_layout_txtTravelDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Next year keeps the picked date in the future. DatePicker months count from 0, so 2 is
        // March, and the date reads day/month/year: 5 March becomes "05/03/" plus the year.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        picker.updateDate(year, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work posted by the positive button, so the preference and the field hold
        // the date before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        String date = "05/03/" + year;
        assertEquals(date, taxiCity.getString("travelDate", null));
        assertEquals(date, text(taxi, R.id.one_way_layout_txtTravelDate));

        // Search passes the two city ids and the date as extras, not the city names.
        taxi.findViewById(R.id.activity_taxi_btnSubmit).performClick();
        Intent toList = Screens.awaitStarted(ShowTaxiListActivity.class);
        assertEquals("101", toList.getStringExtra("pId"));
        assertEquals("102", toList.getStringExtra("dId"));
        assertEquals(date, toList.getStringExtra("dDate"));

        ShowTaxiListActivity list = Robolectric.buildActivity(ShowTaxiListActivity.class, toList).setup().get();
        ListView rows = list.findViewById(R.id.activity_show_taxi_listview);
        Screens.await(() -> rows.getAdapter() != null);
        // The served list holds three taxis. populateItems makes the ListView create its children,
        // so getChildAt(0) is not null.
        assertEquals(3, rows.getAdapter().getCount());
        shadowOf(rows).populateItems();
        TaxisBean hatchback = list.searchTaxiData.getResult().getResults().getTaxis().get(0);
        View row = rows.getChildAt(0);
        assertEquals("Hatchback", ((TextView) row.findViewById(R.id.search_taxi_container_taxiName)).getText().toString());
        // The expected price comes from the same object the screen holds, printed with Java's
        // double-to-string, so a whole total shows as, for example, "₹4800.0".
        String price = "₹" + total(hatchback);
        assertEquals(price, ((TextView) row.findViewById(R.id.search_taxi_container_taxiFair)).getText().toString());

        rows.performItemClick(row, 0, rows.getAdapter().getItemId(0));
        // Tapping the row hands that very object to PassDthValue, which is why assertSame is used
        // rather than equality.
        assertSame(hatchback, PassDthValue.getSearchTaxiData());
        TaxiFullDetailsActivity details = open(TaxiFullDetailsActivity.class);
        assertEquals(price, text(details, R.id.taxi_full_details_txtFair));
        details.findViewById(R.id.taxi_full_details_btnFairSummary).performClick();
        Dialog summary = ShadowDialog.getLatestDialog();
        assertEquals(price, ((TextView) summary.findViewById(R.id.fair_summary_dialog_layout_total)).getText().toString());
        TaxisBean.TariffBean t = hatchback.getTariff();
        // The first summary line expects this taxi's per-km rate to be 9.0; for example, 300 km
        // would read "300Kms * ₹9.0/Kms = ₹2700.0".
        assertEquals(t.getTotalKmCharged() + "Kms * ₹9.0/Kms = ₹" + t.getTotalKmCharged() * 9.0,
                ((TextView) summary.findViewById(R.id.fair_summary_dialog_layout_txtTotalFair)).getText().toString());
        summary.findViewById(R.id.fair_summary_dialog_layout_btnClose).performClick();

        details.findViewById(R.id.activity_taxi_full_btnProceed).performClick();
        TaxiReviewActivity review = open(TaxiReviewActivity.class);
        // Proceeding from the details screen must leave a booking id above 0 in PassDthValue
        // before the review screen is filled.
        assertTrue(PassDthValue.getBookingId() > 0);
        ((EditText) review.findViewById(R.id.activity_taxi_booking_txtUserName)).setText("Demo User");
        ((EditText) review.findViewById(R.id.activity_taxi_booking_txtEmail)).setText(Screens.EMAIL);
        ((EditText) review.findViewById(R.id.activity_taxi_booking_txtMobile)).setText("9876543210");
        review.findViewById(R.id.activity_taxi_booking_btnProceed).performClick();

        Intent toWallet = Screens.awaitStarted(WalletActivity.class);
        ShadowActivity.IntentForResult forResult = shadowOf(review).getNextStartedActivityForResult();
        // The result later comes back under request code 1. The amount extra is the full total as
        // a float, matched with zero tolerance, so a rounded amount fails, and so does an amount
        // without the tax.
        assertEquals(1, forResult.requestCode);
        assertEquals((float) total(hatchback), toWallet.getFloatExtra("amount", -1f), 0f);

        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, toWallet).setup().get();
        // The balance is read only once it shows "₹500.0". The checkbox is ticked before Pay, and
        // Pay must end with RESULT_OK.
        Screens.await(() -> "₹500.0".equals(text(wallet, R.id.activity_payment_txtWalletAmt)));
        wallet.findViewById(R.id.activity_mobile_payment_checkbox_btn).performClick();
        wallet.findViewById(R.id.activity_mobile_payment_btnPay).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(wallet).getResultCode());
        // Robolectric does not route results between separately built activities, so the wallet's
        // result intent is handed to the review screen by hand. The review screen then holds "1"
        // as walletUse and the balance as walletamount.
        shadowOf(review).receiveResult(toWallet, Activity.RESULT_OK, shadowOf(wallet).getResultIntent());
        assertEquals("1", review.walletUse);
        assertEquals("500.0", review.walletamount);
    }

    /**
     * Builds a taxi with fixed values: 300 km, an allowance of 250 per day, 2 days and a base fare
     * of 3200. Only the per-km rate and the tax vary. A double concatenated into the JSON prints,
     * for example, 11 as "11.0", which Gson still reads as a number.
     */
    private static TaxisBean taxi(String category, double perKmRate, double serviceTax) {
        String json = "{\"category\":\"" + category + "\",\"image\":\"http://images.example/taxi/sedan.png\","
                + "\"luggageCapacity\":3,\"seatingCapacity\":4,\"airConditioner\":true,\"carNos\":[\"DL 3C CD 2345\"],"
                + "\"tariff\":{\"baseFare\":3200,\"totalServiceTax\":" + serviceTax + ",\"totalKmCharged\":300,"
                + "\"outStationPerKmRate\":" + perKmRate + ",\"outStationDriverAllowance\":250,\"totalDaysCharged\":2,"
                + "\"localExtraKmRate\":11,\"localExtraHrRate\":100}}";
        return new Gson().fromJson(json, TaxisBean.class);
    }

    @Test
    public void fractionalRateAndTaxCountInFullInListDetailsAndAmountToPay() {
        TaxisBean sedan = taxi("Sedan", 9.5, 171.9);
        ViewGroup parent = new FrameLayout(app);
        // The adapter is given a bare FrameLayout parent, so its row can be checked without any
        // activity. Neither the 9.5 rate nor the 171.9 tax may be rounded in "₹3521.9".
        View row = new TaxiAdapter(app, Collections.singletonList(sedan)).getView(0, null, parent);
        assertEquals("₹3521.9", ((TextView) row.findViewById(R.id.search_taxi_container_taxiFair)).getText().toString());

        PassDthValue.setSearchTaxiData(sedan);
        TaxiFullDetailsActivity details = Robolectric.buildActivity(TaxiFullDetailsActivity.class,
                new Intent(app, TaxiFullDetailsActivity.class)).setup().get();
        assertEquals("₹3521.9", text(details, R.id.taxi_full_details_txtFair));
        // The details screen also stores the total as a float, which must equal 3521.9f exactly.
        assertEquals(3521.9f, PassDthValue.getTotalAmount(), 0f);
        details.findViewById(R.id.taxi_full_details_btnFairSummary).performClick();
        Dialog summary = ShadowDialog.getLatestDialog();
        assertEquals("300Kms * ₹9.5/Kms = ₹2850.0",
                ((TextView) summary.findViewById(R.id.fair_summary_dialog_layout_txtTotalFair)).getText().toString());
        // The allowance and the days print as whole numbers, with the screen's spacing kept
        // exactly.
        assertEquals("₹250 *2Days  =  ₹500",
                ((TextView) summary.findViewById(R.id.fair_summary_dialog_layout_driver_fair)).getText().toString());
        assertEquals("₹171.9", ((TextView) summary.findViewById(R.id.fair_summary_dialog_layout_service_tax)).getText().toString());
        assertEquals("₹3521.9", ((TextView) summary.findViewById(R.id.fair_summary_dialog_layout_total)).getText().toString());
    }

    @Test
    public void reviewFormErrsOnFirstBadFieldAndAnUnknownBookingSaysError() {
        PassDthValue.setSearchTaxiData(taxi("Sedan", 11, 260.0));
        PassDthValue.setBookingId(0);
        TaxiReviewActivity review = Robolectric.buildActivity(TaxiReviewActivity.class,
                new Intent(app, TaxiReviewActivity.class)).setup().get();
        EditText name = review.findViewById(R.id.activity_taxi_booking_txtUserName);
        EditText email = review.findViewById(R.id.activity_taxi_booking_txtEmail);
        EditText mobile = review.findViewById(R.id.activity_taxi_booking_txtMobile);
        View proceed = review.findViewById(R.id.activity_taxi_booking_btnProceed);

        // The name is empty and the email is bad, but only the name gets an error. This shows that
        // the form stops at its first failing field, checking name, then email, then mobile.
        email.setText("not-an-email");
        proceed.performClick();
        assertEquals("Enter your name", name.getError().toString());
        assertNull(email.getError());

        name.setText("Demo User");
        proceed.performClick();
        assertEquals("enter a valid email address", email.getError().toString());
        assertNull(mobile.getError());

        email.setText(Screens.EMAIL);
        // Five digits are refused as a mobile number.
        mobile.setText("98765");
        proceed.performClick();
        assertEquals("Enter Valid Mobile Number", mobile.getError().toString());

        // After the refusals, no progress indicator shows and, with the looper drained, no screen
        // has been started.
        assertEquals(View.GONE, review.findViewById(R.id.activity_taxi_booking_progress).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(review).getNextStartedActivity());

        // All fields now pass, but the booking id was reset to 0, so proceeding ends in an "Error"
        // toast and still starts nothing.
        mobile.setText("9876543210");
        proceed.performClick();
        Screens.await(() -> "Error".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(review).getNextStartedActivity());
    }
}
