/*
 * Shows a static Play Store screen under the shared custom toolbar; the toolbar's back image and
 * the system back key both finish the activity through onBackPressed.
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

public class PlayStore extends AppCompatActivity {
    ImageView imgBack;
    CustomFontTextView txtHeading;
    Context mContext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs to precede setContentView, since window features are locked once content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_play_store);
        // Hides the theme's action bar so only the custom toolbar shows.
        getSupportActionBar().hide();

        imgBack=(ImageView)findViewById(R.id.custom_toolbar_imgBack);
        txtHeading=(CustomFontTextView)findViewById(R.id.custom_toolbar_txt_heading);
        txtHeading.setText("Play Store");
        imgBack.setVisibility(View.VISIBLE);
        mContext=this;
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the tap through onBackPressed so both back inputs behave alike.
                PlayStore.this.onBackPressed();

            }
        });
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }
}
