/*
 * Offers a Retry button that checks connectivity through InternetConnection and closes the screen
 * only once connected, returning to whatever opened it. Taps while offline do nothing.
 */
package com.pridarix.splash;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pridarix.R;
import com.pridarix.Utils.InternetConnection;

/**
 * Shown when there is no network. Retry closes the screen once the network is back.
 */
public class ConnectionErrorActivity extends AppCompatActivity {

    Context mContext;
    TextView txtTitle;
    Button btnRetry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connection_error);

        // Kept for the Retry listener, since inside it this is the listener.
        mContext = this;

        txtTitle = (TextView) findViewById(R.id.activity_connection_erroe_title);
        btnRetry = (Button) findViewById(R.id.Retry);

        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is shown or changed while still offline; the user just taps again.
                if (InternetConnection.isInternetConnected(mContext)) {
                    finish();
                }
            }
        });
    }
}
