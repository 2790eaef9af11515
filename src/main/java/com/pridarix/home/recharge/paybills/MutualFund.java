/*
 * Shows a static Mutual Funds screen under the shared custom toolbar. The toolbar's back image and
 * the system back key both lead to onBackPressed, which closes the activity with a slide-down
 * transition.
 */
package com.pridarix.home.recharge.paybills;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.pridarix.R;
import com.pridarix.customfont.CustomFontTextView;

public class MutualFund extends AppCompatActivity {

    ImageView imgBack;
    CustomFontTextView txtHeading;
    Context mContext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_mutual_fund);
        getSupportActionBar().hide();
        imgBack=(ImageView)findViewById(R.id.custom_toolbar_imgBack);
        txtHeading=(CustomFontTextView)findViewById(R.id.custom_toolbar_txt_heading);
        txtHeading.setText("Mutual Funds");
        imgBack.setVisibility(View.VISIBLE);
        mContext=this;
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going through onBackPressed gives the arrow the same slide-down exit as the
                // hardware back key.
                MutualFund.this.onBackPressed();

            }
        });
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        MutualFund.this.overridePendingTransition(
                R.anim.slide_down, R.anim.slide_down);
        finish();

    }
}
