/*
 * Loads the other-plans list with AsyncHttpClient, not Volley. Gson parses the body into Test
 * objects, which are shown through Adapter rather than RechargePlanAdapter. The operator and
 * circle codes come from the hosting PlanActivity, as in the other tabs. A progress bar stays
 * visible until a callback ends. A body that mentions a Message key is treated as no offers, and a
 * request failure shows the error text.
 */
package com.pridarix.home.recharge.paybills.mobile.mobileplan;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.pridarix.R;
import com.pridarix.adapter.Adapter;
import com.pridarix.adapter.RechargePlanAdapter;
import com.pridarix.home.recharge.paybills.mobile.FindPlan;
import com.pridarix.home.recharge.paybills.mobile.MobileConstant;
import com.pridarix.model.Test;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OthersFragment extends Fragment {
    ListView listView;
    Context mContext;
    String operatorId;
    String circleCode;
    AsyncHttpClient client;
    PlanActivity planActivity;
    ArrayList<FindPlan> findPlan;
    public String TAG = getClass().getName();
    Gson gson;
    Adapter adapter;
    RechargePlanAdapter rechargePlanAdapter;
    ProgressBar progressBar;
    TextView terror;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_others, container, false);
        mContext = getActivity();
        findPlan = new ArrayList<>();
        gson = new Gson();
        client = new AsyncHttpClient();
        planActivity = (PlanActivity) getActivity();
        operatorId = planActivity.getOperatorCd();
        circleCode = planActivity.getCircleCode();
        terror = (TextView) view.findViewById(R.id.fragment_other_error);

        listView = (ListView) view.findViewById(R.id.fragment_others_listview);
        progressBar = (ProgressBar) view.findViewById(R.id.fragment_other_progress);
        // The bar is shown from here until a callback hides it; each branch of onSuccess and of
        // onFailure ends by setting it to GONE.
        progressBar.setIndeterminate(false);
        progressBar.setVisibility(View.VISIBLE);

        Log.d(TAG, "onCreateView: id asd" + circleCode + operatorId);
        client =new AsyncHttpClient();
        // type=otr selects this tab's category on the same endpoint that the Volley tabs use.
        String url = MobileConstant.Mobile_BASE_URL + "MobilePlan?opertorcode="+operatorId+"&circlecode="+circleCode+"&type=otr&apikey=YOUR_API_KEY";

        // The handler is created on the main thread, so the library runs these callbacks there and
        // they can update views directly.
        client.get(mContext,url, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if(responseBody !=null) {
                    // Any body that contains the quoted text "Message" anywhere is taken as the
                    // no-offers reply and is not parsed as plans.
                    if (new String(responseBody).contains("\"Message\"")) {
                        Log.d(TAG, "onSuccess: mes"+new String(responseBody));
                        Toast.makeText(planActivity, "No offers", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                    } else {
                        String result = new String(responseBody);
                        gson = new Gson();
                        // Gson needs the body to be a JSON array whose elements map onto Test
                        // fields; Arrays.asList wraps the resulting array in a fixed-size list.
                        List<Test> passbookDatas = Arrays.asList(gson.fromJson(result, Test[].class));
                        Log.d("TAG", "onSuccess: data" + passbookDatas);
                        // Each success builds a new Adapter and sets it on the list, unlike the
                        // Volley tabs, which add to a list they already hold.
                        adapter = new Adapter(passbookDatas,mContext);
                        listView.setAdapter(adapter);
                        progressBar.setVisibility(View.GONE);
                    }
                }
                else {
                    Toast.makeText(planActivity, "No offers", Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // This runs for a non-2xx status as well as a network failure, and in both cases
                // it shows the inline text instead of a toast.
                terror.setText("Sorry, No offers available ");
                terror.setVisibility(View.VISIBLE);
                Log.d(TAG, "onFailure: " +error);
                progressBar.setVisibility(View.GONE);
            }
        });

        return view;
    }
}
