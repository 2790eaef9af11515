/*
 * Loads DTH recharge plans for the operator code passed in the "dthCodeInt" intent extra and lists
 * them. onCreate builds an empty list and gives the same list to the adapter. planJson then sends
 * a Volley GET request. Each object in the returned array becomes a FindPlan built from Detail,
 * Amount and Validity, is added to that shared list, and the adapter is told to refresh. The
 * request queue is created on first use in planJson and stopped in onDestroy.
 */
package com.pridarix.home.recharge.paybills.dth;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.pridarix.R;
import com.pridarix.adapter.DthRechargePlanAdapter;
import com.pridarix.customfont.CustomFontTextView;
import com.pridarix.home.recharge.paybills.mobile.FindPlan;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DthPlanActivity extends AppCompatActivity {
    Context mContext;
    RequestQueue requestQueue;
    ListView listView;
    ArrayList<FindPlan> findPlan;
    DthRechargePlanAdapter rechargePlanAdapter;
    /**
     * getClass() reports the runtime class, so a subclass logs under its own name.
     */
    public String TAG = getClass().getName();
    String dthCode;
    ImageView imgBack;
    CustomFontTextView txtHeading;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dth_plan);
        getSupportActionBar().hide();

        mContext = this;
        findPlan = new ArrayList<>();

        txtHeading=(CustomFontTextView)findViewById(R.id.custom_toolbar_txt_heading);
        imgBack=(ImageView)findViewById(R.id.custom_toolbar_imgBack);
        imgBack.setVisibility(View.VISIBLE);
        txtHeading.setText("DTH Plan");

        listView = (ListView) findViewById(R.id.activity_dth_listview);

        // The adapter holds this same list instance, so adding to findPlan followed by
        // notifyDataSetChanged updates the ListView.
        rechargePlanAdapter = new DthRechargePlanAdapter(mContext, findPlan);

        dthCode = getIntent().getStringExtra("dthCodeInt");

        Log.d(TAG, "onCreate: dthCode : " + dthCode);

        progressBar=(ProgressBar)findViewById(R.id.activity_dth_plan_progressbar);

        // The request is asynchronous and its response is delivered later on the main thread, so
        // attaching the adapter after this call still shows the results.
        planJson();

        listView.setAdapter(rechargePlanAdapter);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Stopping the queue halts its dispatchers, so requests still waiting are not processed
        // after the activity is gone.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public void planJson() {
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setIndeterminate(false);
        // Uri.encode escapes the operator code, so characters such as spaces or '&' cannot break
        // the query string.
        String url = "http://recharge-api.example/api/dthplan?opertorcode=" + Uri.encode(dthCode) + "&type=json&apikey=YOUR_API_KEY";
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                // An empty array adds nothing and leaves the list empty.
                for (int i = 0; i < response.length(); i++) {
                    JSONObject jsonObject = null;

                    try {
                        jsonObject = (JSONObject) response.get(i);

                        Log.d(TAG, "onResponse: sdad" + jsonObject.toString());
                        // A missing Detail, Amount or Validity key throws JSONException. The catch
                        // below skips only that element, and the loop goes on with the rest.
                        findPlan.add(new FindPlan(jsonObject.getString("Detail"), jsonObject.getString("Amount"), jsonObject.getString("Validity")));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    rechargePlanAdapter.notifyDataSetChanged();
                    progressBar.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the list keeps whatever it held before; nothing is retried.
                Log.e(TAG, "onResponse: " + error);
                progressBar.setVisibility(View.GONE);
            }
        });

        // The first call creates the RequestQueue; onDestroy stops it.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(mContext);
        }
        requestQueue.add(jsonArrayRequest);
        VolleyLog.DEBUG = false;
        progressBar.setVisibility(View.GONE);

    }

}
