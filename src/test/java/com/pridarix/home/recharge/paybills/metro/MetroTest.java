/*
 * Checks that the metro list shows two systems and that tapping one stores its name in
 * PassDthValue and starts MetroSelectedActivity. That screen, built from the captured intent, must
 * show the card-recharge heading and the stored name.
 */
package com.pridarix.home.recharge.paybills.metro;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pridarix.R;
import com.pridarix.Screens;
import com.pridarix.model.PassDthValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MetroTest {

    /**
     * Renders row i with a fresh view and returns its name text.
     */
    private static String name(ListView list, int i) {
        return ((TextView) list.getAdapter().getView(i, null, list)
                .findViewById(R.id.electricity_list_container_txtName)).getText().toString();
    }

    @Test
    public void tappedMetroOpensItsCardRecharge() {
        // The static name is cleared first, so the later check proves the tap itself stored
        // "Mumbai Metro".
        PassDthValue.setMetroName(null);
        Metro metro = Robolectric.buildActivity(Metro.class).setup().get();
        ListView list = metro.findViewById(R.id.activity_metro_listView);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Delhi Metro", name(list, 0));
        assertEquals("Mumbai Metro", name(list, 1));

        View row = list.getAdapter().getView(1, null, list);
        // The click goes through the list's item-click listener with the rendered row, its
        // position and the adapter's id for that position.
        list.performItemClick(row, 1, list.getAdapter().getItemId(1));
        Intent opened = Screens.awaitStarted(MetroSelectedActivity.class);
        assertEquals("Mumbai Metro", PassDthValue.getMetroName());

        // Built from the started intent, so the screen reads the name the tap stored.
        MetroSelectedActivity card = Robolectric.buildActivity(MetroSelectedActivity.class, opened).setup().get();
        assertEquals("Metro Card Recharge", ((TextView) card.findViewById(R.id.custom_toolbar_txt_heading)).getText().toString());
        assertEquals("Mumbai Metro", ((TextView) card.findViewById(R.id.activity_metro_selected_edt_OperatorName)).getText().toString());
    }
}
