/*
 * Fetches the logged-in user's transaction history from the wallet API and shows it in a list.
 * onCreate sets up the toolbar, reads the user id from the login preferences, shows a progress
 * dialog and issues an asynchronous GET. The handler parses the body as a JSON array of
 * MyTransactionData into a TransactionAdapter or falls back to a toast, dismissing the dialog in
 * every branch. onDestroy cancels requests started with this context and dismisses the dialog.
 */
package com.pridarix.home.recharge.paybills;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.pridarix.R;
import com.pridarix.adapter.TransactionAdapter;
import com.pridarix.customfont.CustomFontTextView;
import com.pridarix.home.userwallet.MyTransactionData;
import com.pridarix.login.LoginPrefrences;

import cz.msebera.android.httpclient.Header;

import java.util.Arrays;
import java.util.List;

public class MyTransaction extends AppCompatActivity {

    Context mContext;
    ListView transactionListView;
    Gson gson;
    ProgressDialog progressDialog;
    AsyncHttpClient client;
    TransactionAdapter transactionAdapter;
    MyTransactionData myTransactionData;
    ImageView imgBack;
    CustomFontTextView txtHeading;
    String userId;
    LoginPrefrences loginPrefrences;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called ahead of setContentView, since features can no longer be requested once the
        // content view exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_my_transaction);
        getSupportActionBar().hide();
        imgBack=(ImageView)findViewById(R.id.custom_toolbar_imgBack);
        txtHeading=(CustomFontTextView)findViewById(R.id.custom_toolbar_txt_heading);
        txtHeading.setText(" My Transaction");
        imgBack.setVisibility(View.VISIBLE);
        mContext=this;
        gson=new Gson();
        client=new AsyncHttpClient();
        myTransactionData=new MyTransactionData();
        loginPrefrences=new LoginPrefrences();
        progressDialog=new ProgressDialog(mContext);
        transactionListView=(ListView)findViewById(R.id.activity_my_transaction_listview);
       // The stored user id is concatenated into the query string below without URL encoding.
       userId=loginPrefrences.getUserId(loginPrefrences.getLoginPreferences(
               loginPrefrences,mContext
       ));
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyTransaction.this.onBackPressed();

            }
        });

        progressDialog.setIndeterminate(false);
        progressDialog.setMessage("Loading...");
        // The dialog stays up until one of the callbacks dismisses it.
        progressDialog.show();
        client=new AsyncHttpClient();
        String url="https://wallet-api.example/api/transaction?userid="+userId+"&apikey=YOUR_API_KEY";
        // Callbacks arrive on the main thread because the handler is built there, which lets them
        // update the list and show toasts.
        client.get(mContext, url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // A null body, or one that is not a JSON array, leads to the "No data found" toast.
                if(responseBody!=null){
                    String result=new String(responseBody);
                    gson=new Gson();
                    MyTransactionData[] parsed;
                    try {
                        // An empty body makes Gson return null, and unparsable text throws
                        // JsonSyntaxException; both go to the toast. A body of [] parses to a
                        // zero-length array and gives an empty list without a toast.
                        parsed=gson.fromJson(result,MyTransactionData[].class);
                    } catch (JsonSyntaxException e) {
                        parsed=null;
                    }
                    if(parsed==null){
                        Toast.makeText(mContext, "No data found",
                                Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                        return;
                    }
                    // The list is a fixed-size view over the parsed array, so structural changes
                    // to it throw.
                    List<MyTransactionData> myTransactionDataList=Arrays.asList(parsed);
                    Log.d("TAG", "onSuccess: data"+myTransactionDataList);
                    transactionAdapter=new TransactionAdapter(mContext,myTransactionDataList);
                    transactionListView.setAdapter(transactionAdapter);
                    progressDialog.dismiss();
                }
                else {
                    Toast.makeText(mContext, "No data found",
                            Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss(); }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Reached on non-2xx responses or connection failures; the message is "error" plus
                // the throwable's toString.
                Toast.makeText(mContext, "error"+error,
                        Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();

            }
        });

    }
    @Override
    protected void onDestroy() {
        // Passing true allows requests already in progress for this context to be interrupted, not
        // just queued ones.
        client.cancelRequests(mContext, true);
        progressDialog.dismiss();
        super.onDestroy();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }
}
