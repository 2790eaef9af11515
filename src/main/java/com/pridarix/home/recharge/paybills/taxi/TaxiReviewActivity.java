/*
 * Shows a review screen for a chosen taxi fare, collects the customer's contact details and sends
 * them to the booking service before payment. Trip and fare data come from the static PassDthValue
 * holder, and the cities and date come from the "taxiCity" preferences, all read once in onCreate.
 * Tapping proceed validates the inputs and calls json(), which issues a GET with a hashed "auth"
 * header. A "success" reply with enough account balance opens WalletActivity for result with
 * request code 1, and onActivityResult then records how the payment was made. The request queue is
 * created on first use and stopped in onDestroy.
 */
package com.pridarix.home.recharge.paybills.taxi;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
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
import com.pridarix.wallet.WalletActivity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TaxiReviewActivity extends AppCompatActivity {

    /**
     * Uses the runtime class name, so log lines carry the concrete activity's name.
     */
    public String TAG = getClass().getName();
    ProgressBar progressBar;

    TextView textView;
    TextView txtPickUp, txtDropUp, txtDate, txtTtime;

    TextView txtTaxiName, txtBaseFair, txtPayableAmt, txtExtraKmCharge, txtFairInclude;

    EditText edtEmail, edtName, edtAddress, edtMobile;
    Button btnProceed;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    UpdateCustomerREview updateCustomerREview;
    RequestQueue requestQueue;
    Context mContext;
    /**
     * Filled by the proceed click handler just before json() runs, and read by json() to build the
     * query string.
     */
    String pickUpCity, DropUp, date, name, mobile, address, email;

    public String rechargeamount, serviceno, userid;
    public String serviceTypeId;
    public String opertorname;
    public String opCode;
    public String opertornameFull;
    public String contactID, status;
    public String providertranid;
    /**
     * Copied once from PassDthValue in onCreate and sent as the bookingId query parameter.
     */
    int bookingId;
    public String serviceTypeName;

    public String searchText;

    /**
     * These three payment fields are assigned only in onActivityResult, from the wallet screen's
     * result.
     */
    public String razorPatTrnsId;
    public String walletUse;
    public String walletamount;

    //Encoding Type
    private static final String ENC_TYPE = "SHA-512";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taxi_booking);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Taxi Review");

        mContext = this;

        updateCustomerREview = new UpdateCustomerREview();

        // Private preferences that supply the pickup city, drop city and travel date under the
        // keys checked below.
        preferences = getSharedPreferences("taxiCity", Context.MODE_PRIVATE);

        progressBar = (ProgressBar) findViewById(R.id.activity_taxi_booking_progress);

        txtPickUp = (TextView) findViewById(R.id.activity_taxi_booking_txtPickUpName);
        txtDropUp = (TextView) findViewById(R.id.activity_taxi_booking_txtDropUpName);
        txtDate = (TextView) findViewById(R.id.activity_taxi_booking_txtDate);
        txtTtime = (TextView) findViewById(R.id.activity_taxi_booking_txtTime);

        txtTaxiName = (TextView) findViewById(R.id.activity_taxi_booking_txtName);
        txtBaseFair = (TextView) findViewById(R.id.activity_taxi_booking_txtBaseFair);

        txtPayableAmt = (TextView) findViewById(R.id.activity_taxi_booking_txtTotalPayable);
        txtExtraKmCharge = (TextView) findViewById(R.id.activity_taxi_booking_txtExtraFair);
        txtFairInclude = (TextView) findViewById(R.id.activity_taxi_booking_txtFairInclude);

        edtEmail = (EditText) findViewById(R.id.activity_taxi_booking_txtEmail);
        edtName = (EditText) findViewById(R.id.activity_taxi_booking_txtUserName);
        edtAddress = (EditText) findViewById(R.id.activity_taxi_booking_txtAddress);
        edtMobile = (EditText) findViewById(R.id.activity_taxi_booking_txtMobile);
        btnProceed = (Button) findViewById(R.id.activity_taxi_booking_btnProceed);


        //Showing Taxi Deatils
        txtTaxiName.setText(PassDthValue.getSearchTaxiData().getCategory());
        // Assumes PassDthValue already holds the searched taxi and the total amount; they are read
        // once here and not refreshed while the screen is open.
        txtBaseFair.setText("₹" + String.valueOf(PassDthValue.getSearchTaxiData().getTariff().getBaseFare()));
        txtExtraKmCharge.setText(String.valueOf(PassDthValue.getSearchTaxiData().getTariff().getLocalExtraHrRate()));
        txtPayableAmt.setText("₹" + String.valueOf(PassDthValue.getTotalAmount()));

        //Assign holdover model class varibles

        bookingId = PassDthValue.getBookingId();

        // Each value is shown only if its key exists; otherwise the field stays null and the
        // TextView keeps its layout text.
        if (preferences.contains("dCity")) {
            DropUp = preferences.getString("dCity", null);
            txtDropUp.setText(DropUp);
        }
        if (preferences.contains("pCity")) {
            pickUpCity = preferences.getString("pCity", null);
            txtPickUp.setText(pickUpCity);
        }
        if (preferences.contains("travelDate")) {
            date = preferences.getString("travelDate", null);
            txtDate.setText(date);
        }

        // Hidden because nothing here supplies a travel time.
        txtTtime.setVisibility(View.GONE);

        btnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                name = edtName.getText().toString();
                mobile = edtMobile.getText().toString();
                address = edtAddress.getText().toString();
                email = edtEmail.getText().toString();

                // Checks run in order name, email, mobile, and only the first failing field gets
                // an error and focus. Address is never checked, so an empty address is sent. For
                // mobile only the length is checked: "98765" fails and any 10 characters pass.
                if (name.length() == 0) {
                    edtName.setError("Enter your name");
                    edtName.requestFocus();
                } else if (email.length() == 0 || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    edtEmail.setError("enter a valid email address");
                    edtEmail.requestFocus();
                } else if (mobile.length() == 0 || mobile.length() != 10) {
                    edtMobile.setError("Enter Valid Mobile Number");
                    edtMobile.requestFocus();
                } else {
                    json();
                }

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1: {

                if (resultCode == RESULT_OK) {

                    if (data.getStringExtra("flag").equals("1")) {
                        razorPatTrnsId = "0";
                        walletUse = "1";
                        Log.d(TAG, "onActivityResult: First : " + walletUse);

                    } else {
                        walletUse = "0";
                        razorPatTrnsId = data.getStringExtra("rozarId");
                        Log.d(TAG, "onActivityResult: Second : " + razorPatTrnsId);

                    }

                    float wal = data.getExtras().getFloat("useWalletBalanceWallet");
                    walletamount = String.valueOf(wal);

                    Log.d(TAG,"onActivityResult: re"+walletamount);
                }
            }
        }
    }

    public void bookTaxi(){

    }

    //Generate Hash
    public static String hashCal(String hashString) {
        // Hashes the string's bytes with SHA-512 and writes each digest byte as two lowercase hex
        // digits, giving 128 characters. If the algorithm is unavailable, the stack trace is
        // printed and an empty string is returned.
        byte[] hashseq = hashString.getBytes();
        StringBuffer hexString = new StringBuffer();
        try {
            MessageDigest algorithm = MessageDigest.getInstance(ENC_TYPE);
            algorithm.reset();
            algorithm.update(hashseq);
            byte messageDigest[] = algorithm.digest();
            for (int i = 0; i < messageDigest.length; i++) {
                // The mask turns the signed byte into 0–255, so byte -1 gives "ff" rather than
                // "ffffffff".
                String hex = Integer.toHexString(0xFF & messageDigest[i]);
                // Pads single-digit values, so byte 0x0A becomes "0a" and every byte takes exactly
                // two characters.
                if (hex.length() == 1) hexString.append("0");
                hexString.append(hex);
            }
        } catch (NoSuchAlgorithmException nsae) {
            nsae.printStackTrace();
        }
        return hexString.toString();
    }

    /**
     * Sends the customer details for the booking and opens the wallet
     * when the account balance covers the total amount.
     */
    public void json() {
        // Name, email, phone and address go through Uri.encode, so spaces, "&" or "=" in user
        // input cannot split the query. The merchantId and salt values here are the same ones
        // joined into the header hash in getHeaders.
        String url = MobileConstant.TAXI_BASE_URL + "booking/updateCustomerDetails?bookingId="+bookingId+"&customerName="+Uri.encode(name)+"&customerEmail="+Uri.encode(email)+"&customerPhone="+Uri.encode(mobile)+"&customerAddress="+Uri.encode(address)+"&merchantId=77&salt=100";
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setIndeterminate(false);

        // This is a GET request for a JSON object with no body. Both listeners hide the progress
        // bar shown above.
        JsonObjectRequest jsonArrayRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject jsonObject) {
                String data = jsonObject.toString();
                Log.d(TAG, "onResponse: data" + data);
                progressBar.setVisibility(View.GONE);
                Gson gson = new Gson();
                // The reply is parsed again with Gson, replacing the empty instance made in
                // onCreate. The result is stored in PassDthValue so other screens can read it.
                updateCustomerREview = gson.fromJson(data, UpdateCustomerREview.class);
                PassDthValue.setUpdateCustomerREview(updateCustomerREview);
                Log.d(TAG, "onResponse:f " + updateCustomerREview.toString());

                // Only logs each returned booking id; nothing is stored from this loop.
                if (updateCustomerREview.getResult() != null) {
                    List<UpdateCustomerREview.ResultBean.ItemsBean> itemsBeans = updateCustomerREview.getResult().getItems();
                    for(UpdateCustomerREview.ResultBean.ItemsBean itemsBean : itemsBeans){
                        int bookinId = itemsBean.getBookingId();
                        Log.d(TAG,"onResponse: booking"+bookinId);
                    }
                }

                // The wallet opens only when the status is "success" and the agent's account
                // balance covers the total. For example, a balance of 500.0 against a total of 450
                // starts WalletActivity with amount 450. A balance of 400 shows a toast instead.
                if (updateCustomerREview.getStatus().equals("success")) {
                    double v = updateCustomerREview.getResult().getB2bAgent().getAccountBalance();
                    if (v >= PassDthValue.getTotalAmount()) {
                        Intent i = new Intent(mContext,WalletActivity.class);
                        float amt = PassDthValue.getTotalAmount();
                        Log.d(TAG,"onResponse: amut"+amt);
                        i.putExtra("amount",amt);
                        i.putExtra("description","Taxi Booking");
                        // Request code 1 is the value onActivityResult switches on.
                        startActivityForResult(i, 1);
                    } else {
                        Toast.makeText(mContext, "Server error", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, "Error", Toast.LENGTH_SHORT).show();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {

                // Shows the VolleyError's string form as the message.
                Toast.makeText(mContext, "" + volleyError, Toast.LENGTH_SHORT).show();

                progressBar.setVisibility(View.GONE);
            }
        }) {
            //This is for Headers If You Needed
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                // Rebuilt on each getHeaders call: the merchant id, salt and key are joined with
                // "|", and the SHA-512 hex of that string is sent as the "auth" header.
                String hash = "77" + "|" + "100" + "|" + "YOUR_AUTH_KEY";
                String reverseHash = hashCal(hash);
                headers.put("auth", reverseHash);
                // Logs only the header names, not the hash value.
                Log.d(TAG, "getHeaders: " + headers.keySet());
                return headers;
            }
        };

        // Created once and reused, so repeated taps on proceed share one queue.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(mContext);
        }

        requestQueue.add(jsonArrayRequest);
    }


    @Override
    protected void onDestroy() {
        // Stops the queue's dispatchers when the activity goes away, so queued requests are no
        // longer sent.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * when press back button in toolbar it will be go back to previous activity
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home/up item goes back through onBackPressed and reports the event as
        // handled. Other items are left to the superclass.
        boolean flat = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                flat = true;
                break;
            default:
                flat = super.onOptionsItemSelected(item);
                break;
        }

        return flat;
    }

}
