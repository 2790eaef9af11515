/*
 * Follows an electricity bill through the subdivision search. Tapping the subdivision field starts
 * SearchSubDivision for a result. That screen is built from the captured intent and offers five
 * suggestions. Choosing one from the dropdown sets RESULT_OK with the name and finishes the search
 * screen. Feeding that result back must show the name on the bill screen.
 */
package com.pridarix.home.recharge.paybills.electricity;

import android.app.Activity;
import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pridarix.R;
import com.pridarix.Screens;
import com.pridarix.model.PassDthValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ElectricityTest {

    @Test
    public void pickedSubdivisionComesBackToTheBillScreen() {
        // The provider name is set before the bill screen is built, and the screen must show it in
        // the operator-name view.
        PassDthValue.setElectricityName("BEST Mumbai");
        ElectricitySelectedActivity bill = Robolectric.buildActivity(ElectricitySelectedActivity.class).setup().get();
        assertEquals("BEST Mumbai", ((TextView) bill.findViewById(R.id.activity_electricity_selected_edt_OperatorName)).getText().toString());
        TextView subDivision = bill.findViewById(R.id.activity_electricity_selected_txtSubDivision);
        subDivision.performClick();
        // Started for a result, so it is read with getNextStartedActivityForResult. The intent is
        // kept because receiveResult later matches on it to find the request code.
        Intent search = shadowOf(bill).getNextStartedActivityForResult().intent;
        assertEquals(SearchSubDivision.class.getName(), search.getComponent().getClassName());

        SearchSubDivision searching = Robolectric.buildActivity(SearchSubDivision.class, search).setup().get();
        AutoCompleteTextView auto = searching.findViewById(R.id.activity_search_sub_division_txtSearchDivision);
        ListAdapter suggestions = auto.getAdapter();
        // Suggestions arrive after setup, so all five are awaited before their order is checked.
        Screens.await(() -> suggestions.getCount() == 5);
        String[] names = {"Andheri East", "Bandra West", "Borivali North", "Dadar", "Thane City"};
        for (int i = 0; i < 5; i++) {
            assertEquals(names[i], suggestions.getItem(i));
        }

        auto.showDropDown();
        // The dropdown list exists only while the popup is showing, so that state is awaited
        // before the popup is looked up.
        Screens.await(auto::isPopupShowing);
        // The most recent ListPopupWindow is the autocomplete dropdown just shown.
        ListView dropDown = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().getListView();
        // Position 3 in the list above is "Dadar", so that name must come back.
        dropDown.performItemClick(dropDown.getAdapter().getView(3, null, dropDown), 3, 3);
        assertEquals(Activity.RESULT_OK, shadowOf(searching).getResultCode());
        Intent result = shadowOf(searching).getResultIntent();
        // The chosen name travels under the extra "d".
        assertEquals("Dadar", result.getStringExtra("d"));
        assertTrue(searching.isFinishing());

        // receiveResult matches the saved intent to its request code and delivers the result to
        // the bill screen, whose subdivision view must then read "Dadar".
        shadowOf(bill).receiveResult(search, Activity.RESULT_OK, result);
        assertEquals("Dadar", subDivision.getText().toString());
    }
}
