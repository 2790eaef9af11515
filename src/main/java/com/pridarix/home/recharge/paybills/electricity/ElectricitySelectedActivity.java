/*
 * Shows the electricity bill screen: the provider name from PassDthValue, and a subdivision field
 * that opens SearchSubDivision for a result. The picked subdivision comes back through
 * onActivityResult. It is matched by REQUEST_SUB_DIVISION and replaces the field's text. Only a
 * RESULT_OK reply changes the field; any other result leaves it as it was. The toolbar back image
 * and the back key both close the screen.
 */
package com.pridarix.home.recharge.paybills.electricity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.pridarix.R;
import com.pridarix.customfont.CustomFontTextView;
import com.pridarix.model.PassDthValue;

/**
 * Electricity bill screen. Shows the electricity provider name held in PassDthValue, and the
 * subdivision picked in SearchSubDivision.
 */
public class ElectricitySelectedActivity extends AppCompatActivity {
    /**
     * This request code ties the SearchSubDivision launch to its reply. Results carrying any other
     * code are ignored in onActivityResult.
     */
    static final int REQUEST_SUB_DIVISION = 1;

    ImageView imgBack;
    CustomFontTextView txtHeading;
    Context mContext;
    CustomFontTextView txtProviderName;
    CustomFontTextView txtSubDivision;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_electricity_selected);

        getSupportActionBar().hide();

        imgBack = (ImageView) findViewById(R.id.custom_toolbar_imgBack);
        txtHeading = (CustomFontTextView) findViewById(R.id.custom_toolbar_txt_heading);

        txtProviderName = (CustomFontTextView) findViewById(R.id.activity_electricity_selected_edt_OperatorName);
        // The name is read once from the static holder. A null value shows as empty text.
        txtProviderName.setText(PassDthValue.getElectricityName());

        txtSubDivision = (CustomFontTextView) findViewById(R.id.activity_electricity_selected_txtSubDivision);

        mContext = this;

        txtHeading.setText("Electricity Bill");
        imgBack.setVisibility(View.VISIBLE);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        txtSubDivision.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, SearchSubDivision.class);
                // The screen is started for a result, so the chosen subdivision returns to this
                // same instance instead of starting a new one.
                startActivityForResult(intent, REQUEST_SUB_DIVISION);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SearchSubDivision returns the picked subdivision under "d".
        if (requestCode == REQUEST_SUB_DIVISION && resultCode == RESULT_OK) {
            // With RESULT_OK, the "d" string replaces whatever the field showed. A RESULT_CANCELED
            // reply skips this line and keeps the old text.
            txtSubDivision.setText(data.getStringExtra("d"));
        }
    }

    @Override
    public void onBackPressed() {
        // Both the toolbar image and the back key close the screen through this method.
        super.onBackPressed();
        finish();
    }
}
