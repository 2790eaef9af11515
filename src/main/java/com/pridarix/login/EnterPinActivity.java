/*
 * Gates entry to the home screen behind the pin saved by SetPinActivity. onCreate opens the login
 * and pin preference files through LoginPrefrences, greets the user by the stored name, and reads
 * the stored pin once into a field. The submit listener then compares the typed text against that
 * field. A match starts HomeActivity in a fresh task and finishes this screen. A mismatch puts an
 * error on the input.
 */
package com.pridarix.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.pridarix.R;
import com.pridarix.customfont.CustomFontEditText;
import com.pridarix.customfont.CustomFontTextView;
import com.pridarix.home.HomeActivity;

public class EnterPinActivity extends AppCompatActivity {
    CustomFontEditText edtPin;
    Button btnSubmit;
    /**
     * Stored pin, read once in onCreate and not refreshed afterwards; it is null when nothing was
     * ever saved under the pin key.
     */
    String pin;
    CustomFontTextView txtHeading;
    Context mContext;
    final int PIN_LENGTH = 4;
    private static final String TAG = EnterPinActivity.class.getSimpleName();
    LoginPrefrences prefrences;
    LoginPrefrences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_enter_pin);
        getSupportActionBar().hide();
        edtPin = (CustomFontEditText) findViewById(R.id.activity_enter_pin_edtPin);
        btnSubmit = (Button) findViewById(R.id.activity_enter_pin_btnSubmit);
        mContext = EnterPinActivity.this;
        prefrences = new LoginPrefrences();
        txtHeading = (CustomFontTextView) findViewById(R.id.custom_toolbar_txt_heading);
        // getLoginPreferences runs first, as the argument, and caches the login file on this
        // instance, which is the field getUserName reads.
        txtHeading.setText("Welcome " + prefrences.getUserName(prefrences.getLoginPreferences(prefrences, mContext)));

        pin = prefrences.getPreOtp(prefrences.getOtpPreferences(prefrences, mContext));

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no saved pin (null or empty), a click does nothing at all, not even an
                // error.
                if (pin != null && !pin.equals("")) {
                    if (pin.equals(edtPin.getText().toString()) || pin.equals(edtPin.length() == PIN_LENGTH)) {
                        Intent intent = new Intent(EnterPinActivity.this, HomeActivity.class);
                        // NEW_TASK together with CLEAR_TASK empties the current task, so pressing
                        // back from HomeActivity cannot return to this pin screen.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                        finish();
                    } else {
                        edtPin.setError("Wrong pin");
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
