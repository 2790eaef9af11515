/*
 * Shows 2G recharge plans for the operator and circle taken from the hosting PlanActivity.
 * onCreateView prepares an empty FindPlan list behind a RechargePlanAdapter and then calls
 * planJson. planJson queues one Volley request with type=2g whose listener appends parsed elements
 * to that list. An empty array triggers a toast, and a failed request makes textViewError visible
 * with a message. The queue built in planJson is stopped when the view is destroyed.
 */
package com.pridarix.home.recharge.paybills.mobile.mobileplan;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.pridarix.R;
import com.pridarix.adapter.RechargePlanAdapter;
import com.pridarix.home.recharge.paybills.mobile.FindPlan;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TwoGFragment extends Fragment {
    ListView listView;
    ArrayList<FindPlan> findPlan;
    RechargePlanAdapter rechargePlanAdapter;
    Context mContext;
    RequestQueue requestQueue;
    PlanActivity planActivity;
    String operatorId, circleCode;
    public String TAG = getClass().getName();
    TextView textViewError;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_two_g, container, false);
        listView = (ListView) view.findViewById(R.id.fragment_two_g_listview);
        mContext = getActivity();
        textViewError = (TextView) view.findViewById(R.id.fragment_twog_error);
        planActivity = (PlanActivity) getActivity();
        operatorId = planActivity.getOperatorCd();
        // Read once per view creation and used only by planJson when it builds the query.
        circleCode = planActivity.getCircleCode();
        findPlan = new ArrayList<>();
        rechargePlanAdapter = new RechargePlanAdapter(mContext, findPlan);
        // The adapter is bound before planJson runs, so rows the callback adds to findPlan show up
        // through notifyDataSetChanged.
        listView.setAdapter(rechargePlanAdapter);
        planJson();

        return view;
    }

    public void planJson() {

        // Codes are concatenated as-is: operatorId "D" and circleCode "3" give
        // opertorcode=D&circlecode=3&type=2g, and a null code is sent as null.
        String url = "http://plans.example/api/MobilePlan?" +
                "opertorcode=" + operatorId + "" +
                "&circlecode=" + circleCode + "" +
                "&type=2g&apikey=YOUR_API_KEY";

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (response.length() != 0) {
                    for (int i = 0; i < response.length(); i++) {
                        try {
                            JSONObject jsonObject = (JSONObject) response.get(i);
                            // An element lacking any of the three keys makes getString throw
                            // JSONException. The catch skips that element and the loop moves on.
                            findPlan.add(new FindPlan(jsonObject.getString("Detail"), jsonObject.getString("Amount"), jsonObject.getString("Validity")));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        rechargePlanAdapter.notifyDataSetChanged();
                    }
                } else {
                    Toast.makeText(mContext, "No data found ", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "onResponse: " + error);
                textViewError.setText("Sorry, No offers available");
                textViewError.setVisibility(View.VISIBLE);
            }
        });


        requestQueue = Volley.newRequestQueue(mContext);
        requestQueue.add(jsonArrayRequest);
        // Being static, this setting affects Volley logging across the whole app.
        VolleyLog.DEBUG = false;
    }

    @Override
    public void onDestroyView() {
        // requestQueue exists only after planJson has run.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroyView();
    }
}
