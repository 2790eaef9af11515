/*
 * Fetches the airport list from a remote booking API with Volley and offers each city name as an
 * autocomplete suggestion. A non-cancelable progress dialog is shown in onCreate and stays until
 * the request either succeeds or fails. Choosing a suggestion starts Flight with the city in the
 * "city" extra and then finishes this screen. Flight therefore gets a new intent, not an activity
 * result.
 */
package com.pridarix.home.recharge.paybills.flight;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.pridarix.R;
import com.pridarix.customfont.CustomFontTextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lets the user pick a destination city from the airport list. The chosen text goes back to
 * Flight in the "city" extra.
 */
public class SearchAirportActivity extends AppCompatActivity {
    ImageView imgBack;
    CustomFontTextView txtHeading;
    Context mContext;
    AutoCompleteTextView searchCityAutoCompleteTextView;

    /**
     * Holds the city names. It is the adapter's backing list, so it fills as the response is
     * parsed.
     */
    ArrayList<String> airportList;
    ArrayAdapter<String> adapter;

    /**
     * Shown before the request starts and dismissed by both the success and the error callback.
     */
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_search_airport);
        getSupportActionBar().hide();
        imgBack = (ImageView) findViewById(R.id.custom_toolbar_imgBack);
        txtHeading = (CustomFontTextView) findViewById(R.id.custom_toolbar_txt_heading);
        txtHeading.setText("Search Airport");
        imgBack.setVisibility(View.VISIBLE);
        searchCityAutoCompleteTextView = (AutoCompleteTextView) findViewById(R.id.activity_search_airport_txtSearchCity);
        airportList = new ArrayList<>();
        mContext = this;
        progressDialog = new ProgressDialog(mContext);
        // The adapter is backed by airportList; onResponse adds the cities through the adapter.
        adapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_item, airportList);
        // Suggestions appear after the first typed character. For example, typing one letter
        // filters the list to cities that match it.
        searchCityAutoCompleteTextView.setThreshold(1);
        searchCityAutoCompleteTextView.setAdapter(adapter);
        searchCityAutoCompleteTextView.setTextColor(Color.RED);
        searchCityAutoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The city is taken from the filtered items that the dropdown shows, so position
                // counts within the current matches, not within airportList.
                String city = (String) parent.getItemAtPosition(position);
                Intent intent = new Intent(SearchAirportActivity.this, Flight.class);
                intent.putExtra("city", city);
                // Flight is started fresh with the chosen city, rather than receiving a result.
                startActivity(intent);
                // This screen is closed right after the pick, so going back from Flight does not
                // return here.
                finish();
            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        progressDialog.setMessage("Loading...");
        // Not cancelable, so the user waits until the response or the error callback dismisses the
        // dialog.
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Runs after the dialog is shown so that either callback has a showing dialog to dismiss.
        jsonGetAirPort();
    }

    public void jsonGetAirPort() {
        // The response is expected to be a JSON array of objects, each holding an "fcity" string.
        String url = "https://booking-api.example/api/test/Flight/get_airport?gatkey=YOUR_GATKEY";
        // The listener runs on the main thread, which is why it can update the adapter and the
        // dialog directly.
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // Each element is handled on its own. If an element lacks "fcity", JSONException
                // is logged and skipped, and the loop continues with the next element.
                for (int i = 0; i < response.length(); i++) {
                    try {
                        JSONObject jsonObject = (JSONObject) response.get(i);
                        // Adding through the adapter appends to airportList and notifies the
                        // dropdown, so the suggestions update as each city is added.
                        adapter.add(jsonObject.getString("fcity"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On error the list stays empty and no suggestions appear; only the dialog is
                // closed.
                progressDialog.dismiss();
            }
        });
        // A new RequestQueue is created on every call to jsonGetAirPort.
        RequestQueue requestQueue = Volley.newRequestQueue(mContext);
        requestQueue.add(jsonArrayRequest);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
