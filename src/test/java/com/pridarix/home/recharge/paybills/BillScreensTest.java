/*
 * Builds each provider bill screen after the provider names are set through PassDthValue's static
 * setters. It then checks that the toolbar heading and the operator-name view show the expected
 * text. All names are set before any screen is built, and each screen is checked against the name
 * set for it.
 */
package com.pridarix.home.recharge.paybills;

import android.app.Activity;
import android.widget.TextView;

import com.pridarix.R;
import com.pridarix.home.recharge.paybills.broadband.BroadBandSelectedActvity;
import com.pridarix.home.recharge.paybills.gas.GasSelectedActivity;
import com.pridarix.home.recharge.paybills.landline.LandLineSelectedActivity;
import com.pridarix.home.recharge.paybills.water.WaterSelectedActivity;
import com.pridarix.model.PassDthValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BillScreensTest {

    /**
     * The heading is the failure message for the name check, so a wrong provider name reports the
     * screen, for example "Gas Bill".
     */
    private static void assertShows(Class<? extends Activity> screen, int nameId, String heading, String name) {
        Activity a = Robolectric.buildActivity(screen).setup().get();
        assertEquals(heading, ((TextView) a.findViewById(R.id.custom_toolbar_txt_heading)).getText().toString());
        assertEquals(heading, name, ((TextView) a.findViewById(nameId)).getText().toString());
    }

    @Test
    public void eachBillScreenShowsItsHeadingAndTheChosenProvider() {
        // These static values are in place before the first activity is built; the screens are
        // then checked one after another against them.
        PassDthValue.setGasName("Indraprastha Gas");
        PassDthValue.setLandLineName("MTNL Delhi");
        PassDthValue.setWaterName("Delhi Jal Board");
        PassDthValue.setBroadBandName("Hathway");
        assertShows(GasSelectedActivity.class, R.id.activity_gas_selected_edt_OperatorName, "Gas Bill", "Indraprastha Gas");
        assertShows(LandLineSelectedActivity.class, R.id.activity_land_line_selected_edt_OperatorName, "Landline Bill", "MTNL Delhi");
        assertShows(WaterSelectedActivity.class, R.id.activity_water_selected_edt_OperatorName, "Water Bill", "Delhi Jal Board");
        assertShows(BroadBandSelectedActvity.class, R.id.activity_broad_band_selected_edt_OperatorName, "Broadband Bill", "Hathway");
    }
}
