/*
 * Shows an outstation taxi chosen on an earlier screen, works out its fare, and then asks the taxi
 * service for a booking review. onCreate reads tariff figures from the shared PassDthValue holder
 * and computes the fare. It also fills the route and date from the "taxiCity" preferences and
 * wires three click handlers: a fare-summary dialog, a time picker, and Proceed, which calls
 * json(). json() sends a Volley GET with a SHA-512 auth header from hashCal and parses the reply
 * into TaxiBookData. It stores that reply and a booking id on PassDthValue, then opens
 * TaxiReviewActivity.
 */
package com.pridarix.home.recharge.paybills.taxi;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.pridarix.R;
import com.pridarix.home.recharge.paybills.mobile.MobileConstant;
import com.pridarix.model.PassDthValue;
import com.pridarix.model.TaxiBookData;
import com.squareup.picasso.Picasso;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TaxiFullDetailsActivity extends AppCompatActivity {
    Button btnFairSummary;
    ImageView imgCar;
    Context mContext;
    TextView txtDailogTxtTotalFair, txtDriverAllowanceFair, txtServiceTax, txtTotal, txtExtraCharges, txtNotes;
    TextView txtPickUp,txtDropUp, txtDate, txtTaxiName, txtPrice,txtTime;
    SharedPreferences preferences;
    String pId, dId,date,travelTime,pDate;
    /**
     * Log tag taken from the runtime class name, so log lines show the fully qualified class.
     */
    public String TAG = getClass().getName();

    Button btnProceed, btnClose;

    /**
     * Fare inputs copied once from the tariff in onCreate; the dialog and the displayed total read
     * these fields instead of querying the tariff again.
     */
    double serviceTax;
    List<String> carList;

    /**
     * Ints, so the driver allowance total is exact integer arithmetic, while the per-km charge and
     * totals are doubles.
     */
    int totalKm, noOfDay, driverAllowanceFairPerDay,totalDriverAllowance;
    double perKmCharge, totalCharge, totalAmount;
    int extraCharges;
    String totalDriverAllowanceFair, totalBasicFair;
    ArrayList<String> noOfCars;
    Spinner spinnerNoOfCars;

    //Progress dialog
    ProgressDialog progressDialog;
    /**
     * Created lazily in json() and reused for later Proceed taps; onDestroy stops it.
     */
    RequestQueue requestQueue;
    //object
    Gson gson;
    TaxiBookData taxiBookData;
    SharedPreferences.Editor editor;
    /**
     * Digest algorithm name passed to MessageDigest.getInstance in hashCal; the static method can
     * read it because it is static too.
     */
    private static final String ENC_TYPE = "SHA-512";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taxi_full_details);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Taxi Details");
        mContext = this;
        preferences=getSharedPreferences("taxiCity",MODE_PRIVATE);
        taxiBookData=new TaxiBookData();

        noOfCars=new ArrayList<>();
        btnFairSummary = (Button) findViewById(R.id.taxi_full_details_btnFairSummary);
        btnProceed = (Button) findViewById(R.id.activity_taxi_full_btnProceed);
        txtPickUp=(TextView)findViewById(R.id.taxi_full_details_txtPickUpName);
        txtDropUp=(TextView)findViewById(R.id.taxi_full_details_txtDropUpName);
        txtDate=(TextView)findViewById(R.id.taxi_full_details_txtDate);
        txtTime=(TextView)findViewById(R.id.activity_taxi_full_time);


        imgCar = (ImageView) findViewById(R.id.taxi_full_details_img);
        txtTaxiName = (TextView) findViewById(R.id.taxi_full_details_txtName);
        txtPrice = (TextView) findViewById(R.id.taxi_full_details_txtFair);

        spinnerNoOfCars = (Spinner) findViewById(R.id.activity_taxi_full_spinnerNo_of_cars);

        serviceTax = PassDthValue.getSearchTaxiData().getTariff().getTotalServiceTax();
        totalKm = PassDthValue.getSearchTaxiData().getTariff().getTotalKmCharged();
        perKmCharge = PassDthValue.getSearchTaxiData().getTariff().getOutStationPerKmRate();

        // An int times a double, so the product is a double: for example, 300 km at 10.5 gives
        // 3150.0.
        totalCharge = totalKm * perKmCharge;

        driverAllowanceFairPerDay = PassDthValue.getSearchTaxiData().getTariff().getOutStationDriverAllowance();
        noOfDay = PassDthValue.getSearchTaxiData().getTariff().getTotalDaysCharged();
        // Per-day allowance times charged days, for example 300 * 2 = 600.
        totalDriverAllowance = driverAllowanceFairPerDay * noOfDay;

        // The displayed total is basic fare plus driver allowance plus service tax; extraCharges
        // below is shown only in the summary dialog and is not added here.
        totalAmount = totalCharge + totalDriverAllowance + serviceTax;

        extraCharges = PassDthValue.getSearchTaxiData().getTariff().getLocalExtraKmRate();

        // Preformatted dialog line; with the numbers above it reads "₹300 *2Days  =  ₹600".
        totalDriverAllowanceFair = "₹"+String.valueOf(driverAllowanceFairPerDay)+" *"+String.valueOf(noOfDay)+"Days  =  ₹"+totalDriverAllowance;
        // Preformatted dialog line; with 300 km at 10.5 it reads "300Kms * ₹10.5/Kms = ₹3150.0".
        totalBasicFair = String.valueOf(totalKm)+"Kms * ₹"+String.valueOf(perKmCharge)+"/Kms = ₹"+String.valueOf(totalCharge);

        // Each city's name is shown, and its id is kept in dId or pId for the review URL built in
        // json(); if a key is absent, the view and id keep their defaults.
        if (preferences.contains("dCity")){
            String DropUp=preferences.getString("dCity",null);
            dId=preferences.getString("dCitId",null);
            txtDropUp.setText(DropUp);
        }
        if (preferences.contains("pCity")){
            String pickUpCity=preferences.getString("pCity",null);
            pId=preferences.getString("pCitId",null);
            txtPickUp.setText(pickUpCity);
        }
        // The stored travel date becomes both the visible date and the first half of the
        // pickupDate query value.
        if(preferences.contains("travelDate")){
            date=preferences.getString("travelDate",null);
            txtDate.setText(date);
        }

        carList = new ArrayList<>();
        carList = PassDthValue.getSearchTaxiData().getCarNos();

        txtTaxiName.setText(PassDthValue.getSearchTaxiData().getCategory());
        txtPrice.setText("₹" + totalAmount);


        Log.d(TAG, "onClick: total" + txtPrice.getText().toString());
        // The total is narrowed to float for the shared holder that later screens read.
        PassDthValue.setTotalAmount((float) totalAmount);

        //spinner
        List<String> carNos = new ArrayList<>();
        // The spinner offers counts from 1 up to the number of car entries, so three entries give
        // "1", "2", "3".
        for (int j = 1; j <= carList.size(); j++) {
            carNos.add(Integer.toString(j));
        }
        ArrayAdapter<String> adapter2 = new ArrayAdapter<>(this, R.layout.spinner_tem_layout, carNos);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerNoOfCars.setAdapter(adapter2);

        spinnerNoOfCars.getSelectedItem().toString();
        String img = PassDthValue.getSearchTaxiData().getImage();
        Picasso.with(mContext).load(img).into(imgCar);

        btnFairSummary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A fresh dialog is built on every tap, and its views are looked up again each
                // time, so the txt* dialog fields always point at the latest dialog.
                final Dialog dialog = new Dialog(TaxiFullDetailsActivity.this);
                dialog.setContentView(R.layout.fair_summary_dialog_layout);



                txtDailogTxtTotalFair = (TextView) dialog.findViewById(R.id.fair_summary_dialog_layout_txtTotalFair);
                txtDriverAllowanceFair = (TextView) dialog.findViewById(R.id.fair_summary_dialog_layout_driver_fair);
                txtServiceTax = (TextView) dialog.findViewById(R.id.fair_summary_dialog_layout_service_tax);
                txtTotal = (TextView) dialog.findViewById(R.id.fair_summary_dialog_layout_total);
                txtExtraCharges = (TextView) dialog.findViewById(R.id.fair_summary_dialog_layout_extra_charges);
                txtNotes = (TextView) dialog.findViewById(R.id.fair_summary_dialog_layout_notes);


                txtNotes.setText("1. One day means one Calendar day (12:00 midnight to 11:59 midnight). Min. 250 Kms. charge per day.\n" +
                        "2. Kilometers and Hours will be calculated from the garage to garage.\n" +
                        "3. After 15 minutes of waiting from pickup time, Rs. 2/min. will be charged extra. \n" +
                        "5. Kms limit will be calculated as actual or 250 Kms basis which will be lower. \n" +
                        "6. Fare includes return fare . \n" +
                        "7. Extra toll is applicable .");


                txtServiceTax.setText("₹" + String.valueOf(serviceTax));
                // Shows the local extra-km rate next to the charged kilometres; it is
                // informational and not part of totalAmount.
                txtExtraCharges.setText("Extra charges after " + totalKm + "Kms = ₹" + String.valueOf(extraCharges));
                txtDriverAllowanceFair.setText(totalDriverAllowanceFair);
                txtDailogTxtTotalFair.setText(totalBasicFair);

                txtTotal.setText("₹" + String.valueOf(totalAmount));
                dialog.setTitle("Fair Summary");
                dialog.show();
                // The close button is found after show(); it only dismisses this dialog instance.
                btnClose = (Button) dialog.findViewById(R.id.fair_summary_dialog_layout_btnClose);
                btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

            }
        });

        txtTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens at the current device time in 24-hour mode.
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker;
                mTimePicker = new TimePickerDialog(mContext, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        // Only the minute is zero-padded, so 9 hours and 5 minutes becomes "9:05".
                        txtTime.setText(selectedHour + ":" + String.format("%02d", selectedMinute));
                        // travelTime is assigned only here, so json() uses the time most recently
                        // picked in this activity. It is also committed synchronously to
                        // preferences under "travelTime".
                        travelTime=txtTime.getText().toString();
                        editor=preferences.edit();
                        editor.putString("travelTime",travelTime);
                        editor.commit();
                    }
                }, hour, minute, true);//Yes 24 hour time
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();

            }
        });

        btnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // All booking work happens in json(); the click only triggers it.
                json();

            }
        });
    }

    /**
     * Returns the lowercase hex SHA-512 digest of the input, 128 characters for its 64 bytes. If
     * the algorithm is unavailable, the stack trace is printed and an empty string is returned.
     */
    public static String hashCal(String input) {
        // Uses the platform default charset to turn the text into bytes.
        byte[] hashseq = input.getBytes();
        StringBuffer hexString = new StringBuffer();

        try {
            MessageDigest algorithm = MessageDigest.getInstance(ENC_TYPE);
            algorithm.reset();
            algorithm.update(hashseq);

            byte messageDigest[] = algorithm.digest();
            for (int i = 0; i < messageDigest.length; i++) {
                // Masking with 0xFF stops negative bytes from sign-extending into eight hex
                // digits. A byte such as 0x0a yields "a", which the next check pads to "0a".
                String hex = Integer.toHexString(0xFF & messageDigest[i]);
                if (hex.length() == 1)
                    hexString.append("0");

                hexString.append(hex);

            }
        } catch (NoSuchAlgorithmException nsae) {
            nsae.printStackTrace();
        }

        return hexString.toString();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Up navigation also routes here through onOptionsItemSelected.
        finish();
    }

    public void json(){

        // The query joins both city ids with a comma and passes the vehicle category as shown on
        // screen. pickupDate is the stored date, an encoded space (%20) and the picked time.
        String url=MobileConstant.TAXI_BASE_URL+"booking/review?cityIds="+pId+","+dId+"&tripType=0&pickupDate="+date+"%20"+travelTime+"&vehicleCategory="+txtTaxiName.getText().toString()+"&merchantId=77&sourceType=0&salt=100";

        progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("Loading...");
        progressDialog.setIndeterminate(false);
        // Shown before the request is queued and dismissed in both the success and error
        // callbacks, so it closes whichever way the request ends.
        progressDialog.show();

        JsonObjectRequest jsonObjectRequest=new JsonObjectRequest(Request.Method.GET, url,null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                // The JSONObject is turned back into a string so Gson can map it onto
                // TaxiBookData.
                String result=response.toString();
                gson=new Gson();
                taxiBookData=gson.fromJson(result,TaxiBookData.class);
                PassDthValue.setTaxiBookData(taxiBookData);
                Log.d(TAG, "onResponse:f "+taxiBookData.toString());

                // Each item overwrites the shared booking id, so after the loop it holds the last
                // item's id; with no items it keeps its earlier value.
                for (TaxiBookData.ResultBean.ItemsBean itemsBean:taxiBookData.getResult().getItems()){
                    int bookingId = itemsBean.getBookingId();
                    Log.d(TAG, "onResponse: booking"+bookingId);
                    PassDthValue.setBookingId(bookingId);
                }

                // The review screen is started only after the parsed data and booking id are
                // stored, because it reads them from PassDthValue.
                Intent intent=new Intent(mContext,TaxiReviewActivity.class);
                startActivity(intent);
                progressDialog.dismiss();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The toast shows the VolleyError's string form, and the user stays on this
                // screen.
                Toast.makeText(mContext, ""+error, Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                String authHash=hashCal("77|100|9000000000");
                headers.put("auth", authHash);
                Log.d(TAG, "getHeaders: "+headers.keySet());

                return headers;
            }
        };

        // Reusing one queue avoids creating new dispatch threads on every Proceed tap.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(mContext);
        }
        requestQueue.add(jsonObjectRequest);

    }

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            // Stopping the queue halts its dispatchers, so queued requests are not sent after the
            // activity is destroyed.
            requestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The Up arrow enabled in onCreate arrives with this id and is treated like the back
            // button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
