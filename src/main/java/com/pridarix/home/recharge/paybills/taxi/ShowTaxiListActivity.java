/*
 * Lists taxis for the pickup city, drop city and date that the search form passes in. onCreate
 * reads the three intent extras, shows a progress dialog and starts one asynchronous GET. The
 * response handler parses the JSON with Gson into SearchTaxiData, binds its taxi list to a
 * TaxiAdapter and dismisses the dialog on every outcome. A tapped row stores that taxi in the
 * static PassDthValue holder before TaxiFullDetailsActivity starts, so the next screen reads it
 * from there rather than from the intent.
 */
package com.pridarix.home.recharge.paybills.taxi;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.pridarix.R;
import com.pridarix.adapter.TaxiAdapter;
import com.pridarix.model.PassDthValue;

import cz.msebera.android.httpclient.Header;

public class ShowTaxiListActivity extends AppCompatActivity {

    Context mContext;
    AsyncHttpClient client;
    Gson gson;
    /**
     * Starts as an empty object and is replaced, or set to null, only by the response handler. The
     * item-click listener reads its taxi list by position, so the rows and this list must be the
     * same list.
     */
    com.pridarix.model.SearchTaxiData searchTaxiData;
    ListView listView;
    TaxiAdapter adapter;
    ProgressDialog progressDialog;
    String pId,dId,pDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_taxi_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mContext = this;
        searchTaxiData = new com.pridarix.model.SearchTaxiData();

        listView = (ListView) findViewById(R.id.activity_show_taxi_listview);
        Intent intent = getIntent();
        pId = intent.getStringExtra("pId");
        dId = intent.getStringExtra("dId");
        // The date arrives under the key "dDate", the name Taxi uses when it starts this screen.
        pDate = intent.getStringExtra("dDate");
        Log.d("TAG", "onCreate: dadsd"+ pId+dId+pDate);
        client = new AsyncHttpClient();
        getSupportActionBar().setTitle("All Taxi");
        //progressDialog Loading
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("Loading...");
        progressDialog.setIndeterminate(false);
        progressDialog.show();
        // Both city ids go into one comma-separated cityIds value, and the trip type is fixed at
        // 0. The values are joined without URL encoding, so a date like dd/MM/yyyy is sent with
        // its slashes as they are.
        String url = "https://api.mytaxiindia.com/v1/search/searchTaxiWithParams?cityIds="+pId+","+dId+"&tripType=0&pickupDate="+pDate;
        client.get(mContext, url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody!=null){
                    // Decodes the bytes with the platform default charset.
                    String s= new String(responseBody);
                    Log.d("TAG", "onSuccess: s"+ s);
                    gson = new Gson();
                   try {
                       searchTaxiData = gson.fromJson(s,com.pridarix.model.SearchTaxiData.class);
                   } catch (JsonSyntaxException e) {
                       // Malformed JSON becomes null, so the single check below handles it the
                       // same way as an empty result.
                       searchTaxiData = null;
                   }
                    Log.d("TAG", "onSuccess: data"+ searchTaxiData);
                    // Any level of the result, results, taxis chain may be absent. Any missing
                    // link shows the same toast instead of throwing NullPointerException.
                    if (searchTaxiData == null || searchTaxiData.getResult() == null
                            || searchTaxiData.getResult().getResults() == null
                            || searchTaxiData.getResult().getResults().getTaxis() == null) {
                        Toast.makeText(mContext, "No data found", Toast.LENGTH_SHORT).show();
                        // The dialog must be dismissed before returning, or it stays on screen
                        // over the empty list.
                        progressDialog.dismiss();
                        return;
                    }
                    adapter=new TaxiAdapter(mContext,searchTaxiData.getResult().getResults().getTaxis());
                    listView.setAdapter(adapter);
                    progressDialog.dismiss();
                }else {
                    Toast.makeText(mContext, "No data found", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }
            }


            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // This path handles network errors and non-2xx responses. The Throwable's text is
                // shown to the user as is.
                Toast.makeText(mContext, "error"+ error, Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext,TaxiFullDetailsActivity.class);
                // position indexes the same list the adapter was built from, so row n maps to taxi
                // n.
                PassDthValue.setSearchTaxiData(searchTaxiData.getResult().getResults().getTaxis().get(position));
                startActivity(intent);
            }
        });
    }
    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog window from outliving the activity if the activity
        // closes while the request is still running.
        progressDialog.dismiss();
        super.onDestroy();
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action-bar up arrow behaves the same as the back key.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
