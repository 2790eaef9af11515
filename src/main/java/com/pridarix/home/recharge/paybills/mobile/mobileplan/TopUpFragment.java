/*
 * Displays top-up recharge plans for the operator and circle supplied by the hosting PlanActivity.
 * On view creation it binds a new list to a RechargePlanAdapter and calls planJson, which queues
 * one Volley GET with type=tup. Every element that has Detail, Amount and Validity adds a FindPlan
 * to the shared list and refreshes the adapter. An empty reply shows a toast, and a request error
 * shows txtG. onDestroyView stops the queue.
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

public class TopUpFragment extends Fragment {
    ArrayList<FindPlan> findPlan;
    ListView listView;
    RechargePlanAdapter planAdapter;
    Context mContext;
    RequestQueue requestQueue;
    PlanActivity activity;
    String operatorId, circleCode;
    public String TAG = getClass().getName();
    TextView txtG;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_top_up, container, false);
        mContext = getActivity();
        listView = (ListView) view.findViewById(R.id.fragment_top_up_listview);
        // A new list each time the view is built means a recreated view starts empty and is
        // refilled by a new request.
        findPlan = new ArrayList<>();
        // Requires PlanActivity as host; any other activity throws ClassCastException on this
        // cast.
        activity = (PlanActivity) getActivity();
        txtG = (TextView) view.findViewById(R.id.fragment_topup_error);
        operatorId = activity.getOperatorCd();
        circleCode = activity.getCircleCode();
        planAdapter = new RechargePlanAdapter(mContext, findPlan);

        listView.setAdapter(planAdapter);
        planJson();

        return view;
    }

    public void planJson() {
        // operatorId "C" with circleCode "9" produces opertorcode=C&circlecode=9&type=tup. Neither
        // value is URL-encoded.
        String url = "http://plans.example/api/MobilePlan?" +
                "opertorcode=" + operatorId + "" +
                "&circlecode=" + circleCode + "" +
                "&type=tup&apikey=YOUR_API_KEY";
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (response.length() != 0) {

                    for (int i = 0; i < response.length(); i++) {
                        try {
                            JSONObject jsonObject = (JSONObject) response.get(i);
                            Log.d(TAG, "onResponse: ida" + response.toString());
                            // When one of the three keys is missing, getString throws and the
                            // catch skips just that element while later ones are still added.
                            findPlan.add(new FindPlan(jsonObject.getString("Detail"), jsonObject.getString("Amount"), jsonObject.getString("Validity")));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        planAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Only a successful, empty array reaches this branch. Transport and parse
                    // errors go to the error listener instead.
                    Toast.makeText(mContext, "Sorry no data found ", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "onResponse: " + error);
                txtG.setText("Sorry, no offers available");
                txtG.setVisibility(View.VISIBLE);
            }
        });
        // The queue is kept in a field because onDestroyView needs it to stop dispatching.
        requestQueue = Volley.newRequestQueue(mContext);
        requestQueue.add(jsonArrayRequest);
        VolleyLog.DEBUG = false;
    }

    @Override
    public void onDestroyView() {
        // Null only if planJson never ran for this view.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroyView();
    }
}
