/*
 * Shows a static My Wallet screen under the shared custom toolbar. Its back image closes the
 * activity through onBackPressed, the same way the system back key does.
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

public class MyWallet extends AppCompatActivity {
    ImageView imgBack;
    CustomFontTextView txtHeading;
    Context mContext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to precede setContentView, since window features are fixed once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_my_wallet);
        // Hides the theme's action bar so only the layout's custom toolbar is visible.
        getSupportActionBar().hide();
        imgBack=(ImageView)findViewById(R.id.custom_toolbar_imgBack);
        txtHeading=(CustomFontTextView)findViewById(R.id.custom_toolbar_txt_heading);
        txtHeading.setText("My Wallet");
        imgBack.setVisibility(View.VISIBLE);
        mContext=this;
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routing the click through onBackPressed keeps one exit path for both back
                // inputs.
                MyWallet.this.onBackPressed();

            }
        });
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }
}
