/*
 * Lets the user pick an electricity subdivision from names fetched from a server. onCreate sets up
 * an autocomplete field backed by an adapter over searchDivision, then calls searchDivision().
 * That method sends a GET request, parses the reply with Gson into ElectricitySubDivision and adds
 * each Division name to the adapter. Tapping a suggestion returns it to the caller under the "d"
 * extra with RESULT_OK and closes the screen. The request queue is created on first use and
 * stopped in onDestroy.
 */
package com.pridarix.home.recharge.paybills.electricity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.pridarix.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SearchSubDivision extends AppCompatActivity {

    AutoCompleteTextView autoCompleteTextView;
    Gson gson;
    /**
     * Backing list for the adapter. Names reach it through adapter.add, so the adapter's filtering
     * stays in step.
     */
    ArrayList<String> searchDivision;
    private static final String TAG = SearchSubDivision.class.getName();
    SharedPreferences.Editor editor;
    SharedPreferences preferences;
    Context mContext;
    ProgressDialog progressDialog;
    ArrayAdapter<String> adapter;
    RequestQueue requestQueue;

    ElectricitySubDivision subDivision;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_sub_division);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Search Subdivision");


        gson = new Gson();
        searchDivision = new ArrayList<>();
        subDivision = new ElectricitySubDivision();
        mContext = this;
        progressDialog = new ProgressDialog(mContext);

        autoCompleteTextView = (AutoCompleteTextView) findViewById(R.id.activity_search_sub_division_txtSearchDivision);


        adapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_item, searchDivision);
        // Suggestions appear after a single typed character.
        autoCompleteTextView.setThreshold(1);
        autoCompleteTextView.setAdapter(adapter);


        preferences = getSharedPreferences("electricityDivision", MODE_PRIVATE);
        autoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The adapter holds Strings, so the clicked item is the Division name itself.
                String city = (String) parent.getItemAtPosition(position);
                Intent intent = new Intent();
                intent.putExtra("d", city);
                // The result must be set before finish() so the calling activity receives it in
                // its result callback.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        searchDivision();
    }

    public void searchDivision() {
        progressDialog.setIndeterminate(false);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        String url = "http://appone.exioms.com/api/v3_1/getRechargev3.php/getOperatorWiseSubDivision?intOperatorID=61&format=1";

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                String result = response.toString();

                // This replaces the empty instance made in onCreate. Gson fills only the keys
                // present in the reply.
                subDivision = gson.fromJson(result, ElectricitySubDivision.class);

                // A response without Sub_Divisions gives null here, and then nothing is added.
                List<ElectricitySubDivision.SubDivisionsBean> subDivisionBeans = subDivision.getSub_Divisions();

                if (subDivisionBeans != null) {
                    for (ElectricitySubDivision.SubDivisionsBean search : subDivisionBeans) {
                        String Division = search.getDivision();

                        // Entries are added as received through the adapter, so a filter already
                        // typed sees them: a null Division or a duplicate is kept.
                        adapter.add(Division);
                    }
                }


                Log.d(TAG, "onResponse: acv" + subDivisionBeans);

                progressDialog.dismiss();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Concatenating with "" turns the VolleyError into its string form for the toast.
                Toast.makeText(mContext, "" + error, Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });

        // The queue is created once and reused if this method runs again. onDestroy stops it.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(mContext);
        }
        requestQueue.add(jsonObjectRequest);
        progressDialog.dismiss();

    }

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean goBack;
        // The home arrow, shown because setDisplayHomeAsUpEnabled(true) was called, is handled as
        // a back press. Any other item goes to the default handling, whose result is returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                goBack = true;
                break;
            default:
                goBack = super.onOptionsItemSelected(item);
                break;
        }
        return goBack;
    }
}
