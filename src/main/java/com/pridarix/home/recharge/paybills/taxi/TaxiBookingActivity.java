/*
 * Shows a review of the chosen taxi. The category and base fare come from the static PassDthValue
 * holder, which ShowTaxiListActivity fills when a row is tapped, so this screen depends on that
 * value being set earlier in the same process. Pickup city, drop city and travel date come from
 * the "taxiCity" preferences written by Taxi. The time label is hidden, and the up arrow acts as
 * back.
 */
package com.pridarix.home.recharge.paybills.taxi;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.pridarix.R;
import com.pridarix.model.PassDthValue;

public class TaxiBookingActivity extends AppCompatActivity {

    public  String TAG = this.getClass().getName();
    TextView txtDate,txtDropUp,txtPickUp,txtTaxiName,txtBaseFair,txtFairInclude,txtExtraKmCharge,txtPayableAmt,txtTtime;
    String pickUpCity,DropUp,date,time;
    SharedPreferences.Editor editor;
    SharedPreferences preferences;
    TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taxi_booking);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Taxi Review");
        // Opens the same preferences file that Taxi writes, so the keys must match "dCity",
        // "pCity" and "travelDate" there.
        preferences = getSharedPreferences("taxiCity", MODE_PRIVATE);

        txtPickUp = (TextView) findViewById(R.id.activity_taxi_booking_txtPickUpName);
        txtDropUp = (TextView) findViewById(R.id.activity_taxi_booking_txtDropUpName);
        txtDate = (TextView) findViewById(R.id.activity_taxi_booking_txtDate);
        txtTtime = (TextView) findViewById(R.id.activity_taxi_booking_txtTime);
        txtTaxiName = (TextView) findViewById(R.id.activity_taxi_booking_txtName);
        txtBaseFair = (TextView) findViewById(R.id.activity_taxi_booking_txtBaseFair);
        txtPayableAmt = (TextView) findViewById(R.id.activity_taxi_booking_txtTotalPayable);
        txtExtraKmCharge = (TextView) findViewById(R.id.activity_taxi_booking_txtExtraFair);
        txtFairInclude = (TextView) findViewById(R.id.activity_taxi_booking_txtFairInclude);

        // Only the name and base fare are filled from the selected taxi. The fare-include,
        // extra-km and payable labels keep the text the layout gives them.
        txtTaxiName.setText(PassDthValue.getSearchTaxiData().getCategory());
        // String.valueOf turns the fare into display text before it reaches setText.
        txtBaseFair.setText(String.valueOf(PassDthValue.getSearchTaxiData().getTariff().getBaseFare()));


        // Each label is filled only when its key exists, otherwise it keeps the layout's text. The
        // stored city ids are not read here.
        if (preferences.contains("dCity")){
            DropUp = preferences.getString("dCity",null);
            txtDropUp.setText(DropUp);
        }
        if (preferences.contains("pCity")){
            pickUpCity = preferences.getString("pCity",null);
            txtPickUp.setText(pickUpCity);
        }
        if (preferences.contains("travelDate")){
            date = preferences.getString("travelDate",null);
            txtDate.setText(date);
        }
      // The time label is hidden because no pickup time is gathered on the search form.
      txtTtime.setVisibility(View.GONE);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow behaves the same as the back key.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
