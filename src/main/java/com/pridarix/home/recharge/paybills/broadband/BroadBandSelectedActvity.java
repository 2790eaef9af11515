/*
 * Shows the broadband bill screen with the provider name read from the static PassDthValue holder.
 * The name is read once in onCreate, so a later change to the holder does not reach a screen
 * already open. The toolbar heading reads "Broadband Bill". The toolbar's back image and the back
 * key both close the screen through onBackPressed.
 */
package com.pridarix.home.recharge.paybills.broadband;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.pridarix.R;
import com.pridarix.customfont.CustomFontTextView;
import com.pridarix.model.PassDthValue;

/**
 * Broadband Bill screen. Shows the broadband provider name held in PassDthValue.
 */
public class BroadBandSelectedActvity extends AppCompatActivity {
    ImageView imgBack;
    CustomFontTextView txtHeading;
    Context mContext;
    CustomFontTextView txtProviderName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature above must precede this call, or it throws.
        setContentView(R.layout.activity_broad_band_selected);

        getSupportActionBar().hide();

        imgBack = (ImageView) findViewById(R.id.custom_toolbar_imgBack);
        txtHeading = (CustomFontTextView) findViewById(R.id.custom_toolbar_txt_heading);

        txtProviderName = (CustomFontTextView) findViewById(R.id.activity_broad_band_selected_edt_OperatorName);
        // The name is read once, here. A null value in PassDthValue makes the TextView show empty
        // text.
        txtProviderName.setText(PassDthValue.getBroadBandName());

        mContext = this;

        txtHeading.setText("Broadband Bill");
        imgBack.setVisibility(View.VISIBLE);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same handler as the system back key, so both close the screen identically.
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
