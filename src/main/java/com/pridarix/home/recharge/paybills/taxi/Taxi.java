/*
 * Collects a taxi search (pickup city, drop city, travel date and an optional return date) and
 * then opens ShowTaxiListActivity. City names and ids are read from the "taxiCity"
 * SharedPreferences file under pCity/pCitId and dCity/dCitId, along with a saved travelDate, and
 * shown on the labels. Tapping a city label opens SearchTextPlaceActivity with an extra that marks
 * which city is being chosen. The two date pickers format the chosen day as dd/MM/yyyy, show it,
 * and write it back to the same preferences file, which TaxiBookingActivity later reads. Submit
 * forwards the two city ids and the travel-date label text as intent extras.
 */
package com.pridarix.home.recharge.paybills.taxi;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.pridarix.R;
import com.pridarix.customfont.CustomFontTextView;

import java.util.Calendar;

public class Taxi extends AppCompatActivity implements View.OnClickListener{

    /**
     * Log tag, set to the runtime class name.
     */
    public  String TAG = this.getClass().getName();
    CustomFontTextView txtHeading;
    ImageView imgBack;
    Context mContext;
    LinearLayout layoutOneWay;
    TextView txtReturn,txtPickUp,txtDropUp,txtTravelDate;
    Button btnSubmit;
    AsyncHttpClient client;
    ProgressDialog progressDialog;
    com.pridarix.model.SearchTaxiData searchTaxiData;
    Gson gson;
    String pickUpCity,dropupCity,pickUpCityId,dropupCityId,traveldate,returnDate,tripType;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_taxi);
        getSupportActionBar().hide();
        imgBack = (ImageView) findViewById(R.id.custom_toolbar_imgBack);
        txtHeading = (CustomFontTextView) findViewById(R.id.custom_toolbar_txt_heading);
        txtHeading.setText("Taxi/Cab");
        imgBack.setVisibility(View.VISIBLE);
        mContext = this;
        client = new AsyncHttpClient();
        layoutOneWay = (LinearLayout) findViewById(R.id.activity_taxi_details_layout);
        txtDropUp = (TextView) findViewById(R.id.one_way_layout_txtDropCity);
        txtPickUp = (TextView) findViewById(R.id.one_way_layout_txtPickUpCity);
        txtReturn = (TextView) findViewById(R.id.one_way_layout_txtTravelDdateReturn);
        txtTravelDate = (TextView) findViewById(R.id.one_way_layout_txtTravelDate);
        btnSubmit = (Button) findViewById(R.id.activity_taxi_btnSubmit);

        //event Handling
        txtPickUp.setOnClickListener(this);
        txtReturn.setOnClickListener(this);
        txtDropUp.setOnClickListener(this);
        txtTravelDate.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);

        // TaxiBookingActivity opens this file by the same name, so the keys written here are what
        // the review screen shows.
        sharedPreferences = getSharedPreferences("taxiCity",MODE_PRIVATE);

        // Preferences are read only here in onCreate. A city saved while this activity stays alive
        // does not reach the labels or the ids until the activity is created again.
        if (sharedPreferences.contains("pCity")){
            pickUpCity = sharedPreferences.getString("pCity",null);
            // The id key "pCitId" is separate from the name key "pCity". If only the name is
            // stored, the id stays null and submit sends a null pId.
            pickUpCityId = sharedPreferences.getString("pCitId",null);
            txtPickUp.setText(pickUpCity);
        }else {
            txtPickUp.setText("Pickup City");
        }
        if (sharedPreferences.contains("dCity")){
            dropupCity = sharedPreferences.getString("dCity",null);
            dropupCityId = sharedPreferences.getString("dCitId",null);
            Log.d(TAG, "onCreate: dadsd"+ dropupCityId);
            txtDropUp.setText(dropupCity);
        }else {
            txtDropUp.setText("Dropup City");
        }
        if (sharedPreferences.contains("travelDate")){
            // A saved date is shown as stored and also fills the field. Submit still reads the
            // label, not this field.
            traveldate = sharedPreferences.getString("travelDate",null);
            txtTravelDate.setText(traveldate);
        }else {
            txtTravelDate.setText("Select Date");
        }
        //on Back Button Click
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
    //One way / two way trip radio button click event
    public void onTaxtRadioButtonClicked(View view){
        // The clicked view is cast to RadioButton, so this handler must only be attached to radio
        // buttons. The one-way button hides the return label only when it becomes checked, while
        // the two-way button shows it every time.
        boolean isChecked =((RadioButton)view).isChecked();
        switch (view.getId()){
            case R.id.activity_taxi_radioBtnOneWay:
                if (isChecked){
                    txtReturn.setVisibility(View.GONE);
                }
                break;
            case R.id.activity_taxi_radioBtnTwoWay:
                txtReturn.setVisibility(View.VISIBLE);
                break;
        }
    }
    //DatePickerDialog ValueReterive
    DatePickerDialog.OnDateSetListener datePickerYear = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // Turns the picker's zero-based month into a calendar month and pads month and day to
            // two digits. For example, day 5 with monthOfYear 2 becomes "05/03/" followed by the
            // year.
            int month = monthOfYear + 1;
            String formattedMonth = "" + month;
            String formattedDayOfMonth = "" + dayOfMonth;

            if (month < 10) {

                formattedMonth = "0" + month;
            }
            if (dayOfMonth < 10) {

                formattedDayOfMonth = "0" + dayOfMonth;
            }
            //Setting Date
            txtTravelDate.setText(formattedDayOfMonth + "/" + formattedMonth + "/" + year);
            //Storing data into SharedPreference
            editor =sharedPreferences.edit();
            // The stored value is the formatted label text, so the saved value and the label
            // always match. commit writes to disk synchronously before the field is updated.
            editor.putString("travelDate",txtTravelDate.getText().toString());
            editor.commit();
            traveldate = txtTravelDate.getText().toString();
        }
    };
    //DatePickerDialog ValueReterive
    DatePickerDialog.OnDateSetListener datePickerYear1 = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // Same formatting as the travel-date listener, but the result goes to the return-date
            // label.
            int month = monthOfYear + 1;
            String formattedMonth = "" + month;
            String formattedDayOfMonth = "" + dayOfMonth;

            if (month < 10) {

                formattedMonth = "0" + month;
            }
            if (dayOfMonth < 10) {

                formattedDayOfMonth = "0" + dayOfMonth;
            }
            //Setting Date
            txtReturn.setText(formattedDayOfMonth + "/" + formattedMonth + "/" + year);
            //Storing data into SharedPreference
            editor =sharedPreferences.edit();
            // Saved under the key "retrunDate", so any reader must use that exact spelling.
            editor.putString("retrunDate",txtReturn.getText().toString());
            editor.commit();
            // returnDate is not among the extras that submit sends to the list screen.
            returnDate = txtReturn.getText().toString();
        }
    };
    @Override
    public void onBackPressed() {
        // finish() runs after the default back handling.
        super.onBackPressed();
        finish();
    }

    /*
    * Button click event Handling
    * */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.one_way_layout_txtPickUpCity:
                // The extra key, "pickup" or "dropup", is what tells the two city searches apart,
                // since both open the same activity.
                Intent intent = new Intent(this,SearchTextPlaceActivity.class);
                intent.putExtra("pickup","PickUpBtn");
                startActivity(intent);
                break;
            case R.id.one_way_layout_txtDropCity:
                Intent intent1 = new Intent(this,SearchTextPlaceActivity.class);
                intent1.putExtra("dropup","DropUpBbtn");
                startActivity(intent1);
                break;
            case R.id.one_way_layout_txtTravelDate:
                //calender object
                Calendar c = Calendar.getInstance();
                int mYear, mMonth, mDay;
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, datePickerYear, mYear, mMonth, mDay);
                // The minimum is one second before now, so past days are disabled while today
                // stays selectable.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                datePickerDialog.show();
                break;
            case R.id.one_way_layout_txtTravelDdateReturn:
                //calender object
                Calendar c1 = Calendar.getInstance();
                int mYear1, mMonth1, mDay1;
                mYear1 = c1.get(Calendar.YEAR);
                mMonth1 = c1.get(Calendar.MONTH);
                mDay1 = c1.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog1 = new DatePickerDialog(mContext, datePickerYear1, mYear1, mMonth1, mDay1);
                // The return date gets the same floor as the travel date. Nothing requires it to
                // be on or after the chosen travel date.
                datePickerDialog1.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                datePickerDialog1.show();
                break;
            case R.id.activity_taxi_btnSubmit:
                // Sends whatever the label shows, so with no picked or saved date the placeholder
                // "Select Date" goes out as dDate. The city ids may also be null, since nothing is
                // checked before the list screen opens.
                Intent intent2 = new Intent(this,ShowTaxiListActivity.class);
                intent2.putExtra("dId",dropupCityId);
                intent2.putExtra("pId",pickUpCityId);
                intent2.putExtra("dDate",txtTravelDate.getText().toString());
                startActivity(intent2);
                break;
        }
    }
}
