/*
 * Checks that the bus screen's calendar image opens a date picker, and that a confirmed date is
 * written back as day / month / year.
 */
package com.pridarix.home.recharge.paybills.bus;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.pridarix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BusTest {

    @Test
    public void calendarPicksDateShownDayMonthYear() {
        Bus bus = Robolectric.buildActivity(Bus.class,
                new Intent(RuntimeEnvironment.getApplication(), Bus.class)).setup().get();
        bus.findViewById(R.id.activity_bus_imgSelectDate).performClick();
        // The latest dialog must be the date picker the click just opened; the cast fails
        // otherwise.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 11 is December: 2031, 11, 24 must show as "24
        // / 12 / 2031".
        picker.updateDate(2031, 11, 24);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The main looper is idled so the dialog's date callback has run before the text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("24 / 12 / 2031", ((TextView) bus.findViewById(R.id.activity_bus_txtSelectDate)).getText().toString());
    }
}
