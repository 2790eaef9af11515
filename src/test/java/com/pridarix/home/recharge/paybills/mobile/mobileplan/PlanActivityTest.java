/*
 * Opens the plan browser for one operator and circle and checks its eight tabs one by one through
 * the ViewPager. open builds the activity from the same extras its caller sends, tab switches the
 * pager and fetches that page's fragment view, and amount renders one list row to read its price.
 * One test expects two priced plans on every tab and that tapping a price starts MobileActivity.
 * The other expects each tab to show its own error text when the operator has no plans.
 */
package com.pridarix.home.recharge.paybills.mobile.mobileplan;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pridarix.R;
import com.pridarix.Screens;
import com.pridarix.home.recharge.paybills.mobile.FindOperator;
import com.pridarix.home.recharge.paybills.mobile.MobileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlanActivityTest {

    /**
     * TITLES, LISTS and ERRORS are parallel arrays, and index i in each belongs to pager position
     * i. Reordering one of them without the others makes every later check look up the wrong view.
     */
    private static final String[] TITLES = {"Top Up", "Full Talktime", "2G", "3G/4G", "SMS", "Local/STD/ISD", "Roaming", "Other"};
    private static final int[] LISTS = {R.id.fragment_top_up_listview, R.id.fragment_full_talk_time_listview,
            R.id.fragment_two_g_listview, R.id.fragment_three_four_g_listview, R.id.fragment_sms_listview,
            R.id.fragment_local_listview, R.id.fragmeny_roaming_listview, R.id.fragment_others_listview};
    private static final int[] ERRORS = {R.id.fragment_topup_error, R.id.txtFull_talktime, R.id.fragment_twog_error,
            R.id.txtFORG, R.id.fragment_sms_error, R.id.fragment_local_error, R.id.fragment_roaming_error,
            R.id.fragment_other_error};

    private static PlanActivity open(String operator, String circle) {
        // As MobileActivity's "Browse plans" opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlanActivity.class)
                .putExtra("id", operator).putExtra(FindOperator.KEY_OPERATOR_CIRCLE, circle);
        return Robolectric.buildActivity(PlanActivity.class, intent).setup().get();
    }

    /** Shows tab i and returns its fragment's view. */
    private static View tab(PlanActivity plans, int i) {
        ViewPager pager = plans.findViewById(R.id.activity_plan_viewpager);
        // Passing false skips the smooth scroll, and idling the main looper then lets the pager
        // attach the page fragment before it is looked up.
        pager.setCurrentItem(i, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The tag follows FragmentPagerAdapter's page naming, which is the pager id and then the
        // position. If no fragment carries that tag, getView is called on null and the test
        // throws.
        return plans.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.activity_plan_viewpager + ":" + i).getView();
    }

    private static String amount(ListView list, int row) {
        // A fresh row is requested with no convert view, so the bound text can be read without the
        // ListView having laid out any children.
        return ((TextView) list.getAdapter().getView(row, null, list)
                .findViewById(R.id.plan_list_container_txt_recharge_amt_total)).getText().toString();
    }

    @Test
    public void eachTabListsItsCategoryAndTappingAnAmountOpensMobileRecharge() {
        String[][] amounts = {{"100", "200"}, {"500", "1000"}, {"98", "198"}, {"149", "349"}, {"21", "61"},
                {"27", "47"}, {"57", "89"}, {"36", "15"}};
        PlanActivity plans = open("AT", "DL");
        TabLayout tabs = plans.findViewById(R.id.activity_plan_sliding_tab);
        assertEquals(8, tabs.getTabCount());
        for (int i = 0; i < 8; i++) {
            assertEquals(TITLES[i], tabs.getTabAt(i).getText().toString());
            View page = tab(plans, i);
            ListView list = page.findViewById(LISTS[i]);
            // The rows are read only once the adapter is set and holds exactly two rows, so a tab
            // with more or fewer plans never passes this wait.
            Screens.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
            // The tab title is the assertion message, so a failure names the tab. The shown price
            // has a ₹ prefix, so "100" is expected as "₹100".
            assertEquals(TITLES[i], "₹" + amounts[i][0], amount(list, 0));
            assertEquals(TITLES[i], "₹" + amounts[i][1], amount(list, 1));
        }

        ListView topUp = tab(plans, 0).findViewById(R.id.fragment_top_up_listview);
        View row = topUp.getAdapter().getView(0, null, topUp);
        assertEquals("Talktime of Rs 81.75", ((TextView) row.findViewById(R.id.plan_list_container_txt_recharge_details)).getText().toString());
        assertEquals("NA", ((TextView) row.findViewById(R.id.plan_list_container_txt_validity)).getText().toString());
        // The click goes to the amount text, not the row, and the chosen price comes back in the
        // "Address" extra with its ₹ sign.
        row.findViewById(R.id.plan_list_container_txt_recharge_amt_total).performClick();
        assertEquals("₹100", Screens.awaitStarted(MobileActivity.class).getStringExtra("Address"));
    }

    @Test
    public void unknownOperatorShowsEachTabsErrorText() {
        // The texts differ between tabs in case and trailing spaces, and assertEquals compares
        // them exactly, so each must match its screen character for character.
        String[] texts = {"Sorry, no offers available", "Sorry, No offers available", "Sorry, No offers available",
                "Sorry, No offers available ", "Sorry, No data available", "Sorry, No data found",
                "Sorry, No offers available ", "Sorry, No offers available "};
        PlanActivity plans = open("ZZ", "DL");
        for (int i = 0; i < 8; i++) {
            TextView error = tab(plans, i).findViewById(ERRORS[i]);
            // The test waits for the error text to be non-empty, then also checks that the view is
            // visible, since text alone could sit in a hidden view.
            Screens.await(() -> error.getText().length() > 0);
            assertEquals(TITLES[i], texts[i], error.getText().toString());
            assertEquals(TITLES[i], View.VISIBLE, error.getVisibility());
        }
    }
}
