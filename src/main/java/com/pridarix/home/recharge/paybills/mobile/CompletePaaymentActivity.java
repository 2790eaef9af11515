/*
 * Only inflates the completion layout; unlike the other screens here it sets up no toolbar,
 * listeners or data of its own.
 */
package com.pridarix.home.recharge.paybills.mobile;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.pridarix.R;

public class CompletePaaymentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_paayment);
    }
}
