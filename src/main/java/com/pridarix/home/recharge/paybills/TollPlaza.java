/*
 * Shows a static toll plaza layout under a custom toolbar. The toolbar heading reads "Toll Plaza"
 * and its back image is made visible. The image's click listener calls onBackPressed, matching
 * what the system back key does.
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

/**
 * Static toll plaza screen. Only the toolbar heading and the back image are set up.
 */
public class TollPlaza extends AppCompatActivity {

    ImageView imgBack;
    CustomFontTextView txtHeading;
    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is called ahead of setContentView, since requesting window features after content
        // is added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_toll_plaza);
        // With the support action bar hidden, the layout's custom toolbar supplies the heading.
        getSupportActionBar().hide();
        imgBack = (ImageView) findViewById(R.id.custom_toolbar_imgBack);
        txtHeading = (CustomFontTextView) findViewById(R.id.custom_toolbar_txt_heading);
        txtHeading.setText("Toll Plaza");
        imgBack.setVisibility(View.VISIBLE);
        mContext = this;
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TollPlaza.this.onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Both the back key and the toolbar back image close the screen here.
        super.onBackPressed();
        finish();
    }
}
