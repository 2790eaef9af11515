/*
 * Shows a static Rail screen under the shared custom toolbar; its back image and the system back
 * key both close the activity through onBackPressed.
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

public class Rail extends AppCompatActivity {

    ImageView imgBack;
    CustomFontTextView txtHeading;
    Context mContext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView because window features cannot be requested after the
        // content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_rail);
        // Hides the theme's action bar, leaving the layout's custom toolbar.
        getSupportActionBar().hide();
        imgBack=(ImageView)findViewById(R.id.custom_toolbar_imgBack);
        txtHeading=(CustomFontTextView)findViewById(R.id.custom_toolbar_txt_heading);
        txtHeading.setText("Rail ");
        imgBack.setVisibility(View.VISIBLE);
        mContext=this;
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One exit path serves both the arrow and the back key.
                Rail.this.onBackPressed();

            }
        });
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }
}
