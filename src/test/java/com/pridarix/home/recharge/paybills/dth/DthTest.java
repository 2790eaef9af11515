/*
 * Follows a DTH recharge through plan browsing. The provider name is set in PassDthValue, and an
 * operator code is typed. Browse-plans must start DthPlanActivity carrying that code. The plan
 * screen is then built from that same intent, and a tap on the first plan's amount must start
 * DthSelectedActivity with the amount. A screen built from that intent must fill its amount field.
 */
package com.pridarix.home.recharge.paybills.dth;

import android.content.Intent;
import android.widget.EditText;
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
public class DthTest {

    /**
     * Renders the row with a fresh view and returns its amount text, which is also the view the
     * test taps.
     */
    private static TextView amount(ListView list, int row) {
        return (TextView) list.getAdapter().getView(row, null, list)
                .findViewById(R.id.plan_list_container_txt_recharge_amt_total);
    }

    @Test
    public void browsedPlanAmountComesBackToTheRechargeScreen() {
        PassDthValue.setDthName("Tata Sky");
        DthSelectedActivity dth = Robolectric.buildActivity(DthSelectedActivity.class).setup().get();
        assertEquals("Tata Sky", ((TextView) dth.findViewById(R.id.activity_dth_selected_edt_OperatorName)).getText().toString());
        ((EditText) dth.findViewById(R.id.activity_dth_selected_edtOperatorCode)).setText("TS");
        dth.findViewById(R.id.activity_dth_selected_txtBrowsePlans).performClick();
        Intent browse = Screens.awaitStarted(DthPlanActivity.class);
        assertEquals("TS", browse.getStringExtra("dthCodeInt"));

        // Built from the captured intent, so the plan screen receives exactly the code the first
        // screen sent.
        DthPlanActivity plans = Robolectric.buildActivity(DthPlanActivity.class, browse).setup().get();
        ListView list = plans.findViewById(R.id.activity_dth_listview);
        // Plans arrive after setup; the count of three is awaited before any row is read.
        Screens.await(() -> list.getAdapter().getCount() == 3);
        // Amounts show a ₹ prefix with no decimals, for example "₹220".
        assertEquals("₹220", amount(list, 0).getText().toString());
        assertEquals("₹301", amount(list, 1).getText().toString());
        assertEquals("₹4800", amount(list, 2).getText().toString());

        // The click is on the amount text inside a standalone row, not on the list item, so the
        // text view's own click handling must start the recharge screen.
        amount(list, 0).performClick();
        Intent chosen = Screens.awaitStarted(DthSelectedActivity.class);
        // The amount travels back with its ₹ sign under the extra "dthPlan", and the rebuilt
        // screen shows it unchanged in the amount field.
        assertEquals("₹220", chosen.getStringExtra("dthPlan"));
        DthSelectedActivity back = Robolectric.buildActivity(DthSelectedActivity.class, chosen).setup().get();
        assertEquals("₹220", ((EditText) back.findViewById(R.id.activity_dth_selected_edtAmount)).getText().toString());
    }
}
