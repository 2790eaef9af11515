/*
 * Shows a static Play and Sports screen under the shared custom toolbar, whose back image closes
 * the activity through onBackPressed.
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

public class Play extends AppCompatActivity {
    CustomFontTextView txtHeading;
    ImageView imgBack;
    Context mContext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, as window features cannot change once content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_play);
        // Hides the theme's action bar so the layout's toolbar stands alone.
        getSupportActionBar().hide();
        txtHeading=(CustomFontTextView)findViewById(R.id.custom_toolbar_txt_heading);
        txtHeading.setText("Play and Sports");
        imgBack=(ImageView)findViewById(R.id.custom_toolbar_imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same exit path as the system back key.
                Play.this.onBackPressed();

            }
        });


    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }
}
