/*
 * Checks that the booking screen fills its header from two shared sources: the taxi held in
 * PassDthValue and the pickup, drop and date stored in the "taxiCity" preferences. The reply JSON
 * is parsed with Gson into the search-result model, its first taxi is stored, the preferences are
 * written, and only then is the activity built from an intent with no extras.
 */
package com.pridarix.home.recharge.paybills.taxi;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pridarix.R;
import com.pridarix.model.PassDthValue;
import com.pridarix.model.SearchTaxiData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TaxiBookingActivityTest {

    /**
     * A search result holding a single Sedan. Only its category and base fare reach the checked
     * views; the other tariff fields only need to parse.
     */
    private static final String SEARCH_REPLY = "{\"status\":\"success\",\"result\":{\"results\":{\"taxis\":[{"
            + "\"category\":\"Sedan\",\"image\":\"http://images.example/taxi/sedan.png\",\"luggageCapacity\":3,"
            + "\"seatingCapacity\":4,\"airConditioner\":true,\"carNos\":[\"DL 3C CD 2345\"],\"tariff\":{"
            + "\"baseFare\":5426,\"totalServiceTax\":271.3,\"serviceTaxPercent\":5.0,\"totalKmCharged\":466,"
            + "\"outStationPerKmRate\":11,\"outStationDriverAllowance\":300,\"totalDaysCharged\":1,"
            + "\"localExtraKmRate\":11,\"localExtraHrRate\":100}}]}}}";

    @Test
    public void showsChosenTaxiWithSavedCitiesAndDate() {
        Context app = RuntimeEnvironment.getApplication();
        SearchTaxiData reply = new Gson().fromJson(SEARCH_REPLY, SearchTaxiData.class);
        PassDthValue.setSearchTaxiData(reply.getResult().getResults().getTaxis().get(0));
        // commit writes synchronously, so the values are in place before the activity is built.
        // The intent carries no extras, so the cities and the date can come only from here.
        app.getSharedPreferences("taxiCity", Context.MODE_PRIVATE).edit()
                .putString("pCity", "Delhi").putString("pCitId", "101")
                .putString("dCity", "Agra").putString("dCitId", "102")
                .putString("travelDate", "05/03/2030").commit();

        TaxiBookingActivity booking = Robolectric.buildActivity(TaxiBookingActivity.class,
                new Intent(app, TaxiBookingActivity.class)).setup().get();

        assertEquals("Sedan", text(booking, R.id.activity_taxi_booking_txtName));
        // The base fare is expected as the whole number "5426", with no decimal part.
        assertEquals("5426", text(booking, R.id.activity_taxi_booking_txtBaseFair));
        assertEquals("Delhi", text(booking, R.id.activity_taxi_booking_txtPickUpName));
        assertEquals("Agra", text(booking, R.id.activity_taxi_booking_txtDropUpName));
        assertEquals("05/03/2030", text(booking, R.id.activity_taxi_booking_txtDate));
    }

    private static String text(TaxiBookingActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
