/*
 * Collects a mobile number, operator, circle and amount, checks the number and amount, and pays
 * the amount through the wallet screen. When the wallet replies with RESULT_OK, it opens
 * CompletePaaymentActivity. Operator and circle make a round trip through the static PassDthValue:
 * Browse plans stores the typed values before opening PlanActivity. When a plan is chosen, this
 * screen is started again with an "Address" extra and refills those values from PassDthValue. The
 * wallet call and its reply are paired by REQUEST_WALLET, so the code that is sent and the code
 * that is checked must stay the same.
 */
package com.pridarix.home.recharge.paybills.mobile;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.pridarix.R;
import com.pridarix.customfont.CustomFontButton;
import com.pridarix.customfont.CustomFontEditText;
import com.pridarix.customfont.CustomFontTextView;
import com.pridarix.home.recharge.paybills.mobile.mobileplan.PlanActivity;
import com.pridarix.model.PassDthValue;
import com.pridarix.wallet.WalletActivity;

/**
 * Mobile recharge screen: number, operator code, circle code and amount. "Browse plans" opens
 * PlanActivity, and "Proceed" pays the amount through WalletActivity. Also holds the shared
 * no-internet alert.
 */
public class MobileActivity extends AppCompatActivity {
    /**
     * Request code for the wallet screen; onActivityResult reacts only to replies that carry it.
     */
    static final int REQUEST_WALLET = 1;

    ImageView imgBack;
    CustomFontTextView txtHeading;
    Context mContext;
    CustomFontEditText edtMobileNo;
    CustomFontEditText edtOperatorCode;
    CustomFontEditText edtCircleCode;
    CustomFontEditText edtAmount;
    CustomFontTextView txtBrowsePlans;
    CustomFontButton btnProceed;

    /**
     * Shows an alert saying that there is no internet connection; OK dismisses it.
     */
    public static void displayAlertNet(Context context) {
        // The dialog is built and shown on each call and nothing is kept, so two calls stack two
        // alerts.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("No Internet Connection");
        builder.setMessage("There is no internet connection. Please check your network.");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call cannot move below
        // it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_mobile);

        // The layout's own toolbar, with its back arrow and heading, takes the action bar's place.
        getSupportActionBar().hide();

        imgBack = (ImageView) findViewById(R.id.custom_toolbar_imgBack);
        txtHeading = (CustomFontTextView) findViewById(R.id.custom_toolbar_txt_heading);

        edtMobileNo = (CustomFontEditText) findViewById(R.id.activity_mobile_edtMobileNo);
        edtOperatorCode = (CustomFontEditText) findViewById(R.id.activity_mobile_edtOperatorCode);
        edtCircleCode = (CustomFontEditText) findViewById(R.id.activity_mobile_edtCircleCode);
        edtAmount = (CustomFontEditText) findViewById(R.id.activity_mobile_edtAmount);
        txtBrowsePlans = (CustomFontTextView) findViewById(R.id.activity_mobile_txtBrowsePlans);
        btnProceed = (CustomFontButton) findViewById(R.id.activity_mobile_btnProceed);

        // Kept so the click listeners below can build intents, since inside them this is the
        // listener.
        mContext = this;

        txtHeading.setText("Mobile Recharge");
        imgBack.setVisibility(View.VISIBLE);

        // The plan adapters send the chosen amount text ("₹199") under "Address"; operator and
        // circle were kept in PassDthValue when the plans were browsed.
        if (getIntent().hasExtra("Address")) {
            edtOperatorCode.setText(PassDthValue.getOperatorName());
            edtCircleCode.setText(PassDthValue.getCircleName());
            // Only the amount comes from the extra, and the rupee sign is stripped so the field
            // holds a bare number: "₹199" becomes "199".
            edtAmount.setText(getIntent().getStringExtra("Address").replace("\u20B9", ""));
        }

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        txtBrowsePlans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String operator = edtOperatorCode.getText().toString();
                String circle = edtCircleCode.getText().toString();
                // Stored before leaving, so the refill in onCreate can restore them when a chosen
                // plan brings this screen back.
                PassDthValue.setOperatorName(operator);
                PassDthValue.setCircleName(circle);
                Intent intent = new Intent(mContext, PlanActivity.class);
                intent.putExtra("id", operator);
                intent.putExtra(FindOperator.KEY_OPERATOR_CIRCLE, circle);
                startActivity(intent);
            }
        });

        btnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mobileNo = edtMobileNo.getText().toString();
                String amount = edtAmount.getText().toString();
                // The number is checked first, so at most one error shows per tap. Only its length
                // is tested: 9 characters fail and 10 pass.
                if (mobileNo.length() != 10) {
                    edtMobileNo.setError("Enter 10 digit mobile number");
                } else if (amount.isEmpty()) {
                    edtAmount.setError("Enter amount");
                } else {
                    Intent intent = new Intent(mContext, WalletActivity.class);
                    // The amount goes to the wallet as a float extra named "amount", so "199"
                    // arrives as 199.0f.
                    intent.putExtra("amount", Float.parseFloat(amount));
                    startActivityForResult(intent, REQUEST_WALLET);
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled payment, or a reply to any other request, leaves the user on this screen.
        if (requestCode == REQUEST_WALLET && resultCode == RESULT_OK) {
            startActivity(new Intent(mContext, CompletePaaymentActivity.class));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
