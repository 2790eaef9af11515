/*
 * One-way flight search screen. The departure city comes from the "FromCity" preferences that
 * FlightSearchFromActivity writes, the arrival city from a "city" intent extra, the date from a
 * DatePickerDialog that fills mDay, mMonth and mYear, and the class from a spinner. The search
 * button calls get(), which turns these values into nested map text, sends it as a query parameter
 * in a Volley GET and logs each returned ResponseStatus. Both back paths clear "FromCity", so the
 * next opening starts without a departure city. json() and senddatatoserver() build the same
 * request from fixed values and POST it, one through Volley and one through an AsyncTask.
 */
package com.pridarix.home.recharge.paybills.flight;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pridarix.R;
import com.pridarix.customfont.CustomFontTextView;
import com.pridarix.home.HomeActivity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Flight extends AppCompatActivity implements View.OnClickListener {
    Button btnFlightSearch;
    LinearLayout oneWayLayout, twoWayLayout;
    Context mContext;
    SharedPreferences sharedPreferences;
    ImageView imgBack;
    /**
     * Three-character codes cut from the end of the city texts; each stays null when no city was
     * stored or passed, and get() then prints it as Origin=null or Destination=null.
     */
    String fromCityCode, toCityCode;
    CustomFontTextView txtHeading;
    Spinner spinnerClass;
    ProgressDialog progressDialog;
    ArrayList<Map<String, String>> dataA;
    public String TAG = getClass().getName();
    TextView txtFrom, txtReturn;
    EditText selectDate;
    /**
     * Never assigned, so it stays 0 and the spinner opens on the first class in the array.
     */
    int position;
    /**
     * Written only by datePickerYear; before any pick all three are 0, and get() formats that as
     * "01/00/0" (month 0 + 1 = 01, day 00, year 0).
     */
    int mDay, mMonth, mYear;
    /**
     * Created lazily by get() and stopped in onDestroy.
     */
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight);
        // The layout supplies its own toolbar with a back image and heading, so the default action
        // bar is hidden.
        getSupportActionBar().hide();
        imgBack = (ImageView) findViewById(R.id.custom_toolbar_imgBack);
        txtHeading = (CustomFontTextView) findViewById(R.id.custom_toolbar_txt_heading);
        txtHeading.setText("Flight");
        imgBack.setVisibility(View.VISIBLE);
        mContext = this;
        progressDialog = new ProgressDialog(mContext);

        dataA = new ArrayList<>();
        oneWayLayout = (LinearLayout) findViewById(R.id.activity_flight_layout_one_way);
        twoWayLayout = (LinearLayout) findViewById(R.id.activity_flight_layout_two_way);
        txtFrom = (TextView) findViewById(R.id.activity_flight_edtSelect_from_date);
        txtReturn = (TextView) findViewById(R.id.activity_flight_edtSelect_return_date);
        selectDate = (EditText) findViewById(R.id.activity_flight_edtDeparture);
        spinnerClass = (Spinner) findViewById(R.id.activity_flight_spinner);
        btnFlightSearch = (Button) findViewById(R.id.activity_flight_btn_search_flight);
        btnFlightSearch.setOnClickListener(this);
        oneWayLayout.setOnClickListener(this);
        twoWayLayout.setOnClickListener(this);
        txtReturn.setOnClickListener(this);
        txtFrom.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        selectDate.setOnClickListener(this);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.select_class, R.layout.spinner_list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerClass.setAdapter(adapter);
        spinnerClass.setSelection(position);
        Intent intent1 = getIntent();
        // FlightSearchFromActivity writes the chosen departure under "city" in this file;
        // onKeyDown and onBackPressed clear it.
        sharedPreferences = getSharedPreferences("FromCity", MODE_PRIVATE);
        if (sharedPreferences.contains("city")) {
            String fromCity = sharedPreferences.getString("city", null);
            // The airport code is the last three characters of the city entry
            fromCityCode = fromCity.substring(fromCity.length() - 3);
            Log.d(TAG, "onCreate: c" + fromCityCode);
            txtFrom.setText(fromCity);
        } else {
            txtFrom.setText("");
        }
        // FlightSearchFromActivity starts this screen without this extra, so after picking a
        // departure the arrival field is shown empty.
        if (intent1.hasExtra("city")) {
            String city = intent1.getStringExtra("city");
            txtReturn.setText(city);
            toCityCode = city.substring(city.length() - 3);
            Log.d(TAG, "onCreate: c" + toCityCode);
        } else {
            txtReturn.setText("");
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            Intent i = new Intent(getApplicationContext(), HomeActivity.class);
            // setFlags replaces any flags already on the intent; the two addFlags calls then add
            // to that value.
            i.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
            // commit writes synchronously, so the departure city is gone before this method
            // returns.
            getSharedPreferences("FromCity", MODE_PRIVATE).edit().clear().commit();
        }
        // Returning super's result keeps the normal back-key handling, so the framework's back
        // processing can still follow the launch of HomeActivity.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clearing here covers the toolbar back image, which calls this method directly rather
        // than going through onKeyDown.
        getSharedPreferences("FromCity", MODE_PRIVATE).edit().clear().commit();
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Despite its id, this field holds the departure city and opens the departure picker.
            case R.id.activity_flight_edtSelect_from_date: {
                Intent intent1 = new Intent(this, FlightSearchFromActivity.class);
                startActivity(intent1);
                break;
            }
            case R.id.activity_flight_edtSelect_return_date: {
                Intent intent1 = new Intent(this, SearchAirportActivity.class);
                startActivity(intent1);
                break;
            }
            case R.id.activity_flight_edtDeparture: {
                // These locals shadow the fields of the same names; onDateSet stores the picked date
                // in the fields.
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(mContext,
                        datePickerYear, mYear, mMonth, mDay);
                // The minimum is one second before now, so today, the dialog's starting value, is
                // still allowed while earlier days are blocked.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                datePickerDialog.show();
                break;
            }
            case R.id.activity_flight_btn_search_flight: {
                // Only the departure text is checked; an empty arrival or an unpicked date still
                // goes on to get().
                if (txtFrom.getText().equals("")) {
                    Toast.makeText(mContext, "Enter Source", Toast.LENGTH_SHORT).show();
                } else {
                    get();
                }
                break;
            }
            case R.id.custom_toolbar_imgBack: {
                onBackPressed();
                break;
            }


        }
    }

    /**
     * monthOfYear is zero-based: picking 20 June 2017 gives 5, so the field shows "6 / 20 / 2017"
     * and mMonth keeps 5, which get() turns back into "06/20/2017".
     */
    DatePickerDialog.OnDateSetListener datePickerYear = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {
            selectDate.setText((monthOfYear + 1) + " / " + dayOfMonth + " / " + year);
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
        }
    };


    /**
     * Builds the search from HashMap.toString output, for example {Origin=BOM, Destination=GOI,
     * TravelDate=...}, with the picked date (MM/dd/yyyy) and class. Key order follows hash
     * iteration, not insertion order. The result is URL-encoded into the AvailabilityInput query
     * parameter and the request is sent as a GET.
     */
    public void get() {
        HashMap<String, String> mapAll = new HashMap<>();
        HashMap<String, String> flightData = new HashMap<>();
        // The booking type is always "o"; only one journey leg is ever added below.
        flightData.put("BookingType", "o");
        HashMap<String, String> journey = new HashMap<>();
        journey.put("Origin", fromCityCode);
        journey.put("Destination", toCityCode);
        // Locale.US keeps the digits ASCII whatever the device locale is, and mMonth + 1 turns the
        // zero-based month into the calendar month.
        journey.put("TravelDate", String.format(Locale.US, "%02d/%02d/%d", mMonth + 1, mDay, mYear));
        ArrayList<HashMap<String, String>> strings = new ArrayList<>();
        strings.add(journey);

        // The leg list is stored as its toString text, for example "[{Origin=BOM, ...}]", so it
        // sits as a plain string inside the outer map text with no JSON quoting.
        flightData.put("JourneyDetails", String.valueOf(strings));
        // ClassType is the display text of the selected entry from the select_class array.
        flightData.put("ClassType", spinnerClass.getSelectedItem().toString());
        flightData.put("AirlineCode", "");
        // Passenger counts are fixed at one adult, no children and no infants.
        flightData.put("AdultCount", "1");
        flightData.put("ChildCount", "0");
        flightData.put("InfantCount", "0");
        flightData.put("ResidentofIndia", "1");
        flightData.put("Optional1", "0");
        flightData.put("Optional2", "0");
        flightData.put("Optional3", "0");
        mapAll.put("AvailabilityInput", String.valueOf(flightData));
        Log.d(TAG, "getParams: " + mapAll);
        // Uri.encode percent-encodes the braces, brackets, equals signs, commas, spaces and
        // slashes, so the whole nested text arrives as a single query value.
        final String url = "https://booking-api.example/api/test/Flight/availability?gatkey=YOUR_GATKEY&AvailabilityInput=" + Uri.encode(mapAll.get("AvailabilityInput"));
        // JsonArrayRequest expects a top-level JSON array; a body that does not parse as one goes
        // to the error listener instead.
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // Each element's ResponseStatus is only logged; nothing is stored or shown. An
                // element lacking that key throws JSONException, which is caught so the loop moves
                // on to the next element.
                for (int i = 0; i < response.length(); i++) {
                    try {
                        JSONObject jsonObject = (JSONObject) response.get(i);
                        String responseStatus = jsonObject.getString("ResponseStatus");
                        Log.d(TAG, "onResponse: as" + responseStatus);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The toast shows the VolleyError's text, which includes its class name.
                Toast.makeText(mContext, "error" + error, Toast.LENGTH_SHORT).show();
            }
        });
        // The first call creates the RequestQueue; onDestroy stops it.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.add(jsonArrayRequest);
    }

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            // Stopping the queue halts its dispatchers, so requests still queued are not run after
            // the screen is destroyed.
            requestQueue.stop();
        }
        super.onDestroy();
    }


    /**
     * Same search as get() but as a POST with a fixed date, economy class and an adult count of
     * "0".
     */
    public void json() {
        String url = "https://booking-api.example/mobileapp/Flight/availability?gatkey=YOUR_GATKEY";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(TAG, "onResponse: flight" + response);

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(mContext, "error" + error, Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> mapAll = new HashMap<>();
                HashMap<String, String> flightData = new HashMap<>();
                flightData.put("BookingType", "o");
                HashMap<String, String> journey = new HashMap<>();
                journey.put("Origin", fromCityCode);
                journey.put("Destination", toCityCode);
                journey.put("TravelDate", "03/07/2017");
                ArrayList<HashMap<String, String>> strings = new ArrayList<>();
                strings.add(journey);

                flightData.put("JourneyDetails", String.valueOf(strings));
                flightData.put("ClassType", "Economy");
                flightData.put("AirlineCode", "");
                flightData.put("AdultCount", "0");
                flightData.put("ChildCount", "0");
                flightData.put("InfantCount", "0");
                flightData.put("ResidentofIndia", "1");
                flightData.put("Optional1", "0");
                flightData.put("Optional2", "0");
                flightData.put("Optional3", "0");
                mapAll.put("AvailabilityInput", String.valueOf(flightData));
                Log.d(TAG, "getParams: " + mapAll);
                mapAll.put("Content-Type", "application/json; charset=utf-8");
                return mapAll;
            }
        };

        // This local queue shadows the field, so onDestroy does not stop it, and each call creates
        // a new queue.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Builds the search as real JSON with a fixed BOM to GOI route dated 06/20/2017 and hands its
     * text to SendJsonDataToServer.
     */
    public void senddatatoserver() {
        JSONObject post_dict1 = new JSONObject();
        JSONObject post_dict = new JSONObject();

        try {
            post_dict.put("BookingType", "o");
            JSONObject flight = new JSONObject();
            flight.put("Origin", "BOM");
            flight.put("Destination", "GOI");
            flight.put("TravelDate", "06/20/2017");
            Log.d(TAG, "senddatatoserver:a " + flight);
            String x = flight.toString();
            // The regex matches one backslash, so every backslash is dropped, such as any that
            // JSON escaping puts before the slashes of the date.
            x = x.replaceAll("\\\\", "");
            Log.d(TAG, "senddatatoserver: x" + x);
            ArrayList<String> strings = new ArrayList<>();
            strings.add(x);
            // Every character that is not an ASCII letter or digit is removed, so the leg text
            // loses its quotes, braces, colons, commas and slashes, leaving values such as BOM,
            // GOI and 06202017 run together with the key names.
            String MyRegex = "[^a-zA-Z0-9]";
            int i = 0;
            for (String item : strings) {
                // set replaces an element without changing the list's size, so it does not trigger
                // a ConcurrentModificationException inside the for-each loop.
                strings.set(i++, item.replaceAll(MyRegex, ""));
            }
            Log.d(TAG, "senddatatoserver: s" + strings);

            post_dict.put("JourneyDetails", strings);
            post_dict.put("ClassType", "Economy");
            post_dict.put("AirlineCode", "");
            post_dict.put("AdultCount", "1");
            post_dict.put("ChildCount", "0");
            post_dict.put("InfantCount", "0");
            post_dict.put("ResidentofIndia", "1");
            post_dict.put("Optional1", "0");
            post_dict.put("Optional2", "0");
            post_dict.put("Optional3", "0");
            post_dict1.put("AvailabilityInput", post_dict);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The outer object is non-empty only if the put of AvailabilityInput was reached, that is,
        // when no JSONException occurred first.
        if (post_dict1.length() > 0) {
            // execute runs doInBackground off the main thread; the result then reaches the empty
            // onPostExecute, so it is not used.
            new SendJsonDataToServer().execute(String.valueOf(post_dict1));
            Log.d(TAG, "senddatatoserver: " + post_dict1);
        }

    }

    /**
     * POSTs a JSON string with HttpURLConnection and returns the response body, or null when the
     * body is empty or any exception is caught.
     */
    class SendJsonDataToServer extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {

            String JsonResponse = null;
            String JsonDATA = params[0];
            BufferedReader bufferedReader = null;
            HttpURLConnection urlConnection = null;
            try {
                String url1 = "https://booking-api.example/mobileapp/Flight/availability?gatkey=YOUR_GATKEY";

                URL url = new URL(url1);

                urlConnection = (HttpURLConnection) url.openConnection();
                // setDoOutput(true) must come before getOutputStream so the connection will send a
                // request body.
                urlConnection.setDoOutput(true);
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("Content-Type", "application/json");
                urlConnection.setRequestProperty("Accept", "application/json");

                Writer writer = new BufferedWriter(new OutputStreamWriter(urlConnection.getOutputStream(), "UTF-8"));
                writer.write(JsonDATA);
                // Closing the writer flushes the whole body before getInputStream sends the
                // request and waits for the reply.
                writer.close();
                // For an HTTP error status getInputStream throws an IOException, which lands in
                // the catch below and makes the method return null.
                InputStream inputStream = urlConnection.getInputStream();
                StringBuffer buffer = new StringBuffer();
                if (inputStream == null) {
                    return null;
                }
                bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                String inputLine;
                // readLine strips line endings and each line gets "\n" back, so the result always
                // ends with a newline.
                while ((inputLine = bufferedReader.readLine()) != null)
                    buffer.append(inputLine + "\n");
                if (buffer.length() == 0) {
                    return null;
                }

                JsonResponse = buffer.toString();
                Log.d(TAG, "doInBackground: s" + JsonResponse);

                // Log the available data in response String
                Log.i(TAG, JsonResponse);
                return JsonResponse;

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (ProtocolException e) {
                e.printStackTrace();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // disconnect also releases the writer's stream when the write failed.
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }

            // Reached only after one of the catch blocks has run.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {

        }
    }
}
