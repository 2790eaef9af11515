/*
 * Departure city picker. It loads the airport list from the get_airport endpoint into two parallel
 * lists of ids and city names, and the names back an AutoCompleteTextView. Picking a suggestion
 * stores the city text in the "FromCity" preferences under "city", starts Flight (which cuts the
 * airport code from that text) and finishes this screen. A progress dialog is shown while loading
 * and is dismissed by either Volley listener.
 */
package com.pridarix.home.recharge.paybills.flight;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.pridarix.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlightSearchFromActivity extends AppCompatActivity {
    Context mContext;
    SharedPreferences sharedPref;
    public String TAG = getClass().getName();
    AutoCompleteTextView searchCityAutoCompleteTextView;

    /**
     * Filled in step with airportId: both getString calls run before either add, so an element
     * missing "id" or "fcity" adds to neither list and indexes stay aligned.
     */
    ArrayList<String> airportList;
    ArrayList<String> airportId;

    ProgressDialog progressDialog;
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_search_from);
        searchCityAutoCompleteTextView = (AutoCompleteTextView) findViewById(R.id.activity_search_airport_to_txtSearchCity);
        airportList = new ArrayList<>();
        airportId = new ArrayList<>();
        mContext = this;
        progressDialog = new ProgressDialog(mContext);
        // The adapter is built over the same airportList object that the response listener appends
        // to, so the loaded names become the suggestions.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_item, airportList);
        // A threshold of 1 shows suggestions after the first typed character.
        searchCityAutoCompleteTextView.setThreshold(1);
        searchCityAutoCompleteTextView.setAdapter(adapter);
        searchCityAutoCompleteTextView.setTextColor(Color.RED);
        jsonGetAirPort();
        searchCityAutoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Toast.makeText(mContext, "item" + parent.getItemAtPosition(position), Toast.LENGTH_SHORT).show();
                // The item is the city text exactly as returned in "fcity"; Flight takes its last
                // three characters as the departure code.
                String city = (String) parent.getItemAtPosition(position);
                Intent intent = new Intent(FlightSearchFromActivity.this, Flight.class);
                // Remember the chosen departure city for the flight screen
                sharedPref = getSharedPreferences("FromCity", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putString("city", city);
                // commit writes synchronously, so the value is stored before Flight's onCreate
                // reads it.
                editor.commit();
                startActivity(intent);
                // Finishing removes the picker, so back from the new Flight screen does not return
                // here.
                finish();
            }
        });
        // This runs after jsonGetAirPort returns, so the dismiss at the end of that method has
        // already run. After this point the dialog closes only from the response or error listener.
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();

    }


    public void jsonGetAirPort() {
        String url = "https://booking-api.example/api/test/Flight/get_airport?gatkey=YOUR_GATKEY";
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                for (int i = 0; i < response.length(); i++) {
                    try {
                        JSONObject jsonObject = (JSONObject) response.get(i);
                        String id = jsonObject.getString("id");
                        String airport = jsonObject.getString("fcity");
                        airportId.add(id);
                        airportList.add(airport);
                        Log.d(TAG, "onResponse: " + jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                // Runs after the loop, so the dialog closes for an empty array too.
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(mContext, "error" + error, Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
        // The queue is created on first use and stopped in onDestroy.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(mContext);
        }
        requestQueue.add(jsonArrayRequest);
        // VolleyLog.DEBUG is a static flag, so this turns off Volley's verbose logging for the
        // whole app, not just this request.
        VolleyLog.DEBUG = false;
        progressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
