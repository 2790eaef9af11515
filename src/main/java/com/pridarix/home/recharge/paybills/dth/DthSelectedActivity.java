/*
 * Shows the DTH recharge form: the provider name from PassDthValue, an operator code field, an
 * amount field and a browse plans link. Tapping browse plans starts DthPlanActivity and passes the
 * typed operator code in the "dthCodeInt" extra. When this activity is started with a "dthPlan"
 * extra, that text fills the amount field. The screen has no onActivityResult, so a plan can only
 * arrive through a new intent that carries "dthPlan".
 */
package com.pridarix.home.recharge.paybills.dth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.pridarix.R;
import com.pridarix.customfont.CustomFontEditText;
import com.pridarix.customfont.CustomFontTextView;
import com.pridarix.model.PassDthValue;

/**
 * DTH recharge screen. Shows the DTH provider name held in PassDthValue, opens DthPlanActivity for
 * the entered operator code, and shows the plan amount sent back in the "dthPlan" extra.
 */
public class DthSelectedActivity extends AppCompatActivity {
    ImageView imgBack;
    CustomFontTextView txtHeading;
    Context mContext;
    CustomFontTextView txtProviderName;
    CustomFontEditText edtOperatorCode;
    CustomFontEditText edtAmount;
    CustomFontTextView txtBrowsePlans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_dth_selected);

        getSupportActionBar().hide();

        imgBack = (ImageView) findViewById(R.id.custom_toolbar_imgBack);
        txtHeading = (CustomFontTextView) findViewById(R.id.custom_toolbar_txt_heading);

        txtProviderName = (CustomFontTextView) findViewById(R.id.activity_dth_selected_edt_OperatorName);
        // The provider name is read once from the static holder. A null value shows as empty text.
        txtProviderName.setText(PassDthValue.getDthName());

        edtOperatorCode = (CustomFontEditText) findViewById(R.id.activity_dth_selected_edtOperatorCode);
        edtAmount = (CustomFontEditText) findViewById(R.id.activity_dth_selected_edtAmount);
        txtBrowsePlans = (CustomFontTextView) findViewById(R.id.activity_dth_selected_txtBrowsePlans);

        mContext = this;

        // DthRechargePlanAdapter sends the amount with the rupee sign; it is shown as sent.
        if (getIntent().hasExtra("dthPlan")) {
            // The amount is checked only in onCreate, so the extra must be on the intent that
            // creates this instance.
            edtAmount.setText(getIntent().getStringExtra("dthPlan"));
        }

        txtHeading.setText("DTH Recharge");
        imgBack.setVisibility(View.VISIBLE);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        txtBrowsePlans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, DthPlanActivity.class);
                // The code is sent as the raw typed string, which is empty when the field is
                // blank. Nothing parses or checks it here.
                intent.putExtra("dthCodeInt", edtOperatorCode.getText().toString());
                // This is a plain startActivity, so no result returns to this instance, and the
                // amount field here stays as it is.
                startActivity(intent);
            }
        });

    }

    @Override
    public void onBackPressed() {
        // The toolbar back image reaches this too, so both back paths close the screen alike.
        super.onBackPressed();
        finish();
    }
}
