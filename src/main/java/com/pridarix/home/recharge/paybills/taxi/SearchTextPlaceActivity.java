/*
 * Fetches the taxi API's city list with Volley and parses it through ParseJSON into the static
 * parallel arrays name and ids. It then offers the names as suggestions in the search field.
 * Picking a suggestion maps the name back to its id and saves both under the keys chosen by the
 * launching extra. It then opens Taxi and closes this screen. The name-to-id lookup relies on
 * ParseJSON.name and ParseJSON.ids being in the same order. If the intent carries neither "pickup"
 * nor "dropup", nothing is saved but Taxi still opens.
 */
package com.pridarix.home.recharge.paybills.taxi;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pridarix.R;
import com.pridarix.customfont.CustomFontTextView;
import com.pridarix.home.recharge.paybills.mobile.MobileConstant;
import com.pridarix.model.ParseJSON;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lets the user pick a taxi pickup or drop city. The name and its id are saved in the "taxiCity"
 * preferences (pCity/pCitId for "pickup", dCity/dCitId for "dropup"), then Taxi is opened.
 */
public class SearchTextPlaceActivity extends AppCompatActivity {
    ImageView imgBack;
    CustomFontTextView txtHeading;
    Context mContext;
    AutoCompleteTextView searchPlaceAutoCompleteTextView;
    ArrayList<String> placeList;
    ArrayAdapter<String> adapter;
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_search_text_place);
        getSupportActionBar().hide();
        imgBack = (ImageView) findViewById(R.id.custom_toolbar_imgBack);
        txtHeading = (CustomFontTextView) findViewById(R.id.custom_toolbar_txt_heading);
        txtHeading.setText("Search City");
        imgBack.setVisibility(View.VISIBLE);
        mContext = this;
        searchPlaceAutoCompleteTextView = (AutoCompleteTextView) findViewById(R.id.activity_search_text_place_txtSearchPlace);
        placeList = new ArrayList<>();
        // The adapter is backed by placeList; the response adds the names through the adapter.
        adapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_item, placeList);
        // Suggestions appear from the first typed character.
        searchPlaceAutoCompleteTextView.setThreshold(1);
        searchPlaceAutoCompleteTextView.setAdapter(adapter);
        searchPlaceAutoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With names ["Pune", "Delhi"], typing "De" shows Delhi at position 0; its index
                // in name is 1, so ids[1] is used. A name listed twice always maps to the first
                // one's id.
                String city = (String) parent.getItemAtPosition(position);
                // The position is in the filtered list, so the id is found by the name's index in
                // the parsed arrays.
                String cityId = ParseJSON.ids[Arrays.asList(ParseJSON.name).indexOf(city)];
                sharedPreferences = getSharedPreferences("taxiCity", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Pickup is checked first, so an intent carrying both extras saves only the pickup
                // city.
                if (getIntent().hasExtra("pickup")) {
                    editor.putString("pCity", city);
                    editor.putString("pCitId", cityId);
                } else if (getIntent().hasExtra("dropup")) {
                    editor.putString("dCity", city);
                    editor.putString("dCitId", cityId);
                }
                // commit is synchronous, so the new Taxi's onCreate reads the saved city.
                editor.commit();
                Intent intent = new Intent(SearchTextPlaceActivity.this, Taxi.class);
                startActivity(intent);
                // Finishing keeps this screen out of the back stack behind the new Taxi.
                finish();
            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Sent last, after the adapter is attached, so the reply has a list to fill.
        getLocations();
    }

    public void getLocations() {
        String url = MobileConstant.TAXI_BASE_URL + "search/locations";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ParseJSON parseJSON = new ParseJSON(response);
                parseJSON.parseJSON();
                // Volley delivers the reply on the main thread, so the adapter is updated
                // directly. addAll also notifies the field of the new entries.
                adapter.addAll(ParseJSON.name);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        // A new request queue is created for each call, and the request starts once it is added.
        RequestQueue requestQueue = Volley.newRequestQueue(mContext);
        requestQueue.add(stringRequest);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
