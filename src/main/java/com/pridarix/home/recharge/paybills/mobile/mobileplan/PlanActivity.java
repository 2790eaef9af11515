/*
 * Hosts the plan tabs for one operator and circle. It reads the operator code from the "id" extra
 * and the circle code from the KEY_OPERATOR_CIRCLE extra, and keeps both in fields. Each tab
 * fragment casts its activity back to PlanActivity and reads the codes through the two getters in
 * its onCreateView. PagerAdapter maps eight positions to fragments and titles, and TabLayout
 * builds its tabs from the pager.
 */
package com.pridarix.home.recharge.paybills.mobile.mobileplan;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.pridarix.R;
import com.pridarix.customfont.CustomFontTextView;
import com.pridarix.home.recharge.paybills.mobile.FindOperator;

public class PlanActivity extends AppCompatActivity {

    Context mContext;
    /**
     * Either value is null if the launching intent lacked its extra; the tabs then put the text
     * null into their request URLs.
     */
    String operatorCd;
    String circleCode;

    CustomFontTextView txtHeading;
    ImageView imgBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan);
        getSupportActionBar().hide();
        mContext = this;
        imgBack = (ImageView) findViewById(R.id.custom_toolbar_imgBack);
        txtHeading = (CustomFontTextView) findViewById(R.id.custom_toolbar_txt_heading);
        txtHeading.setText("Plans");
        imgBack.setVisibility(View.VISIBLE);

        getIntent().getStringExtra("id");
        // The operator code is read under the literal key "id" while the circle code uses the
        // FindOperator constant, so a caller must set both keys exactly as written.
        operatorCd = getIntent().getStringExtra("id");
        circleCode = getIntent().getStringExtra(FindOperator.KEY_OPERATOR_CIRCLE);


        Log.d("TAG", "onCreate: icdf" + operatorCd + circleCode);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.activity_plan_sliding_tab);
        ViewPager viewPager = (ViewPager) findViewById(R.id.activity_plan_viewpager);


        //Creating our pager adapter
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager());
        //Adding adapter to pager
        viewPager.setAdapter(adapter);

        //Adding the tabs from the pager
        tabLayout.setupWithViewPager(viewPager);
        // setupWithViewPager builds one tab per adapter position and takes each label from
        // getPageTitle, so the tab text comes from PagerAdapter and not from the layout.
        tabLayout.setupWithViewPager(viewPager);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }

        });
    }

    /**
     * The tab fragments call these getters; they return whatever onCreate read from the intent.
     */
    public String getOperatorCd() {
        return operatorCd;
    }

    public String getCircleCode() {
        return circleCode;
    }

    /**
     * FragmentPagerAdapter keeps the fragments it creates in the FragmentManager and calls getItem
     * only when none exists yet for a position, so getItem must return a new instance every time.
     */
    public class PagerAdapter extends FragmentPagerAdapter {
        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            // Positions 0 to 6 each have a case, and position 7, the last one getCount allows,
            // falls to the default and becomes OthersFragment.
            switch (position) {
                case 0:
                    fragment = new TopUpFragment();
                    break;
                case 1:
                    fragment = new FullTalkTimeFrgament();
                    break;

                case 2:
                    fragment = new TwoGFragment();
                    break;
                case 3:
                    fragment = new ThreeFourGFragment();
                    break;
                case 4:
                    fragment = new SmsFragment();
                    break;
                case 5:
                    fragment = new LocalFragment();
                    break;
                case 6:
                    fragment = new RoamingFragment();
                    break;
                default:
                    fragment = new OthersFragment();
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // This count must match the cases: seven explicit cases plus the default make eight
            // tabs. Raising it without adding cases would add more tabs that show OthersFragment
            // and are titled Other.
            return 8;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String title;
            // The titles must stay in the same position order as getItem; if they drift apart, a
            // tab label names the wrong plan category.
            switch (position) {
                case 0:
                    title = "Top Up";
                    break;
                case 1:
                    title = "Full Talktime";
                    break;
                case 2:
                    title = "2G";
                    break;
                case 3:
                    title = "3G/4G";
                    break;
                case 4:
                    title = "SMS";
                    break;
                case 5:
                    title = "Local/STD/ISD";
                    break;
                case 6:
                    title = "Roaming";
                    break;
                default:
                    title = "Other";
                    break;
            }
            return title;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
