/*
 * Lets the user choose a four-character pin and saves it through LoginPrefrences. If a pin is
 * already saved, onCreate forwards straight to EnterPinActivity. Otherwise the submit button
 * checks the length and the confirmation, stores the pin and opens the entry screen in a cleared
 * task.
 */
package com.pridarix.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.pridarix.R;

public class SetPinActivity extends AppCompatActivity {

    EditText edtPin, edtConfirmPin;
    Button btnSubmit;
    Context context;
    final int PIN_LENGTH = 4;
    LoginPrefrences pinPreferences;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pin);
        context = SetPinActivity.this;
        pinPreferences = new LoginPrefrences();

        // finish() does not return from onCreate, so the views and listener below are still set up
        // for this closing activity.
        if (pinPreferences.hasPinValue(pinPreferences.getOtpPreferences(pinPreferences, context))) {

            Intent intent = new Intent(SetPinActivity.this, EnterPinActivity.class);
            startActivity(intent);
            finish();
        }

        getSupportActionBar().setTitle("Set a security pin");
        edtPin = (EditText) findViewById(R.id.activity_set_pin_edtEnterPin);
        edtConfirmPin = (EditText) findViewById(R.id.activity_set_pin_edtConfirmPin);
        btnSubmit = (Button) findViewById(R.id.activity_set_pin_btnSubmit);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pin = edtPin.getText().toString();

                // Exactly PIN_LENGTH characters are required: 123 or 12345 fail and 1234 passes.
                // Empty input also fails the length test.
                if (pin.isEmpty() || edtPin.length() != PIN_LENGTH) {

                    edtPin.setError("Enter pin (Pin length not greater than 4)");

                } else if (!edtConfirmPin.getText().toString().equals(edtPin.getText().toString())) {
                    // The confirmation is compared as exact text, so 1234 against 1243 shows the
                    // toast and saves nothing.
                    Toast.makeText(SetPinActivity.this, "Pin not matches", Toast.LENGTH_SHORT).show();

                } else {
                    // addData commits synchronously, so EnterPinActivity finds the new pin when
                    // its onCreate reads the file.
                    pinPreferences.addData(context, pin);
                    Intent intent = new Intent(SetPinActivity.this, EnterPinActivity.class);
                    // NEW_TASK with CLEAR_TASK replaces the whole task, which also removes this
                    // screen from the back stack.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }

            }
        });
    }
}
