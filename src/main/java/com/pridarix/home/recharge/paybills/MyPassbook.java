/*
 * Loads the logged-in user's passbook entries from the wallet API and lists them under the wallet
 * balance. onCreate reads the user id from the login preferences, shows the balance held in
 * PassDthValue, opens a progress dialog and starts an asynchronous GET. The response handler
 * either fills the list through PassbookAdapter or shows a toast, and it dismisses the dialog on
 * every path. onDestroy cancels requests tied to this context and dismisses the dialog before the
 * activity is torn down.
 */
package com.pridarix.home.recharge.paybills;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.pridarix.R;
import com.pridarix.adapter.PassbookAdapter;
import com.pridarix.customfont.CustomFontTextView;
import com.pridarix.home.userwallet.PassbookData;
import com.pridarix.login.LoginPrefrences;
import com.pridarix.model.PassDthValue;

import cz.msebera.android.httpclient.Header;

import java.util.Arrays;
import java.util.List;

public class MyPassbook extends AppCompatActivity {

    Gson gson;
    PassbookData passbookData;
    Context mContext;
    LoginPrefrences loginPrefrences;
    ProgressDialog progressDialog;
    AsyncHttpClient client;
    ListView passbookListView;
    PassbookAdapter passbookAdapter;
    String userId;
    TextView txtBalance;
    private static final String TAG = MyPassbook.class.getSimpleName();
    CustomFontTextView txtHeading;
    ImageView imgBack;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_passbook);
        getSupportActionBar().hide();
        mContext=this;
        gson=new Gson();
        client=new AsyncHttpClient();
        passbookData=new PassbookData();
        loginPrefrences=new LoginPrefrences();
        progressDialog=new ProgressDialog(mContext);
        imgBack=(ImageView)findViewById(R.id.custom_toolbar_imgBack);
        txtHeading=(CustomFontTextView)findViewById(R.id.custom_toolbar_txt_heading);
        txtBalance=(TextView)findViewById(R.id.activity_my_passbook_txtBalance);
        passbookListView=(ListView)findViewById(R.id.activity_my_passbook_listview);
        txtHeading.setText("My Passbook");
        imgBack.setVisibility(View.VISIBLE);
        // The id goes into the request URL as it is, with no encoding.
        userId=loginPrefrences.getUserId(loginPrefrences.getLoginPreferences(
                loginPrefrences,mContext
        ));
        // The balance comes from wallet data already held in PassDthValue, not from this request,
        // so getUserWalletData must return non-null before this screen opens.
        double balance=PassDthValue.getUserWalletData().getWalletamount();
        Log.d(TAG, "onCreate: d"+userId);

        // String.valueOf on a double keeps the decimal part: 250 shows as ₹250.0 and 1234.5 as
        // ₹1234.5.
        String bal=String.valueOf(balance);
        txtBalance.setText("₹"+bal);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyPassbook.this.onBackPressed();

            }
        });
        progressDialog.setIndeterminate(false);
        progressDialog.setMessage("Loading...");
        // Shown before the request starts; each branch of both callbacks dismisses it.
        progressDialog.show();
        client=new AsyncHttpClient();
        String url="https://wallet-api.example/api/passbook?userid="+userId+"&apikey=YOUR_API_KEY";
        // The handler is created on the main thread, so the library delivers these callbacks there
        // and they may touch views directly.
        client.get(mContext, url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // A null body, or one that is not a JSON array, shows "No data found".
                if(responseBody!=null){
                    String result=new String(responseBody);
                    gson=new Gson();
                    PassbookData[] parsed;
                    try {
                        // Gson returns null for an empty body and throws JsonSyntaxException for
                        // text that does not parse as an array; both cases end in the toast below.
                        // A body of [] yields an empty list and no toast.
                        parsed=gson.fromJson(result,PassbookData[].class);
                    } catch (JsonSyntaxException e) {
                        parsed=null;
                    }
                    if(parsed==null){
                        Toast.makeText(MyPassbook.this, "No data found",
                                Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                        return;
                    }
                    // Arrays.asList gives a fixed-size list backed by the parsed array, so adding
                    // to or removing from it throws.
                    List<PassbookData> passbookDatas=Arrays.asList(parsed);
                    Log.d("TAG", "onSuccess: data"+passbookDatas);
                    passbookAdapter=new PassbookAdapter(mContext,passbookDatas);
                    passbookListView.setAdapter(passbookAdapter);
                    progressDialog.dismiss();
                }
                else {
                    Toast.makeText(MyPassbook.this, "No data found",
                            Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss(); }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Runs for non-2xx statuses and network errors; the toast text is "error" followed
                // by the throwable's toString.
                Toast.makeText(mContext, "error"+error,
                        Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();

            }
        });

    }
    @Override
    protected void onDestroy() {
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
