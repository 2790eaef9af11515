/*
 * Shows the dairy product screen, which holds only a toolbar heading and a visible back arrow. The
 * arrow goes through onBackPressed, so it acts like the system back key.
 */
package com.pridarix.home.recharge.paybills.dairyproducts;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.pridarix.R;
import com.pridarix.customfont.CustomFontTextView;

public class DairyProduct extends AppCompatActivity {

    Context mContext;
    CustomFontTextView txtHeading;
    ImageView imgBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android refuses window features after content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_dairy_product);
        // The action bar is hidden. The heading and back arrow come from the views found by the
        // custom_toolbar ids below.
        getSupportActionBar().hide();
        imgBack=(ImageView)findViewById(R.id.custom_toolbar_imgBack);
        txtHeading=(CustomFontTextView)findViewById(R.id.custom_toolbar_txt_heading);
        txtHeading.setText("Dairy Product");
        imgBack.setVisibility(View.VISIBLE);

        mContext=this;
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
