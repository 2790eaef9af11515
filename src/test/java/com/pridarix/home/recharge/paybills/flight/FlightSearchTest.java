/*
 * Walks the flight search end to end. The origin is picked on one search screen and saved in the
 * "FromCity" preferences. The destination is picked on another search screen and passed back as an
 * intent extra. A Flight built from that intent must show both cities and their codes. A departure
 * date is then set and a cabin class chosen, and the search sends its parameters, which are read
 * back from the log. A second test checks that searching without an origin shows a toast.
 */
package com.pridarix.home.recharge.paybills.flight;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import com.pridarix.R;
import com.pridarix.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FlightSearchTest {

    /**
     * The application context, used to build the starting intents and to read the preferences the
     * origin search writes.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void originAndDestinationArePickedDateSetAndFlightsSearched() {
        Flight start = Robolectric.buildActivity(Flight.class, new Intent(app, Flight.class)).setup().get();
        // Tapping the origin field must start FlightSearchFromActivity; the next line builds that
        // screen from the captured intent.
        start.findViewById(R.id.activity_flight_edtSelect_from_date).performClick();
        FlightSearchFromActivity from = Robolectric.buildActivity(FlightSearchFromActivity.class,
                Screens.awaitStarted(FlightSearchFromActivity.class)).setup().get();
        // The Screens.pick helper is given position 5 and the expected text. Afterwards the origin
        // must be saved under "city" in the "FromCity" preferences rather than sent in an intent.
        Screens.pick(from.findViewById(R.id.activity_search_airport_to_txtSearchCity), 5, "Mumbai BOM");
        assertEquals("Mumbai BOM", app.getSharedPreferences("FromCity", Context.MODE_PRIVATE).getString("city", null));
        // Picking the origin starts a new Flight, which must be consumed here so the next
        // awaitStarted call sees the destination screen's start.
        Flight withOrigin = Robolectric.buildActivity(Flight.class, Screens.awaitStarted(Flight.class)).setup().get();

        withOrigin.findViewById(R.id.activity_flight_edtSelect_return_date).performClick();
        SearchAirportActivity to = Robolectric.buildActivity(SearchAirportActivity.class,
                Screens.awaitStarted(SearchAirportActivity.class)).setup().get();
        Screens.pick(to.findViewById(R.id.activity_search_airport_txtSearchCity), 5, "Goa GOI");
        // Unlike the origin, the destination comes back as the "city" extra on the intent that
        // starts Flight.
        Intent toFlight = Screens.awaitStarted(Flight.class);
        assertEquals("Goa GOI", toFlight.getStringExtra("city"));

        Flight flight = Robolectric.buildActivity(Flight.class, toFlight).setup().get();
        assertEquals("Mumbai BOM", ((TextView) flight.findViewById(R.id.activity_flight_edtSelect_from_date)).getText().toString());
        assertEquals("Goa GOI", ((TextView) flight.findViewById(R.id.activity_flight_edtSelect_return_date)).getText().toString());
        // Each code is the airport part of the picked text: "Mumbai BOM" gives "BOM" and "Goa GOI"
        // gives "GOI".
        assertEquals("BOM", flight.fromCityCode);
        assertEquals("GOI", flight.toCityCode);

        flight.findViewById(R.id.activity_flight_edtDeparture).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // A year ahead keeps the date after today, whatever day the test runs.
        int year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1;
        // Month 0 is January, so the field must read "1 / 5 / year", month first. The request
        // sends it zero-padded as "01/05/year".
        picker.updateDate(year, 0, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1 / 5 / " + year,
                ((TextView) flight.findViewById(R.id.activity_flight_edtDeparture)).getText().toString());

        ((Spinner) flight.findViewById(R.id.activity_flight_spinner)).setSelection(2);
        flight.findViewById(R.id.activity_flight_btn_search_flight).performClick();
        // The response is awaited through its log line under the activity's TAG. The sent
        // parameters are then read from the last log message that starts with "getParams: ".
        Screens.await(() -> ShadowLog.getLogsForTag(flight.TAG).stream()
                .anyMatch(log -> log.msg.equals("onResponse: as1")));
        String sent = ShadowLog.getLogsForTag(flight.TAG).stream().filter(log -> log.msg.startsWith("getParams: "))
                .reduce((first, last) -> last).get().msg;
        assertTrue(sent, sent.contains("TravelDate=01/05/" + year) && sent.contains("ClassType=Business")
                && sent.contains("AdultCount=1"));
    }

    @Test
    public void searchWithoutOriginSaysEnterSource() {
        Flight flight = Robolectric.buildActivity(Flight.class, new Intent(app, Flight.class)).setup().get();
        // A fresh Flight has no origin, so the search click must stop and show the toast instead.
        flight.findViewById(R.id.activity_flight_btn_search_flight).performClick();
        assertEquals("Enter Source", ShadowToast.getTextOfLatestToast());
    }
}
