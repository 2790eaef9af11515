/*
 * Shows the signed-in user's account screen. Name, mobile and email are read from saved login
 * preferences when the view is built. The wallet balance is fetched asynchronously over HTTP and
 * written into its text view when the response arrives. Four buttons share one click handler that
 * opens the add-money, send-money, transaction and passbook screens. Views and context must be
 * bound in onCreateView before loadWallet runs, because the response callback writes to the wallet
 * text view and shows toasts with the stored context.
 */
package com.pridarix.home.home.bottom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.pridarix.R;
import com.pridarix.home.recharge.paybills.AddMoney;
import com.pridarix.home.recharge.paybills.MyPassbook;
import com.pridarix.home.recharge.paybills.MyTransaction;
import com.pridarix.home.recharge.paybills.SendMoney;
import com.pridarix.home.userwallet.UserWalletData;
import com.pridarix.login.LoginPrefrences;

import cz.msebera.android.httpclient.Header;

/**
 * The fragment itself is the click listener for all four buttons, so one onClick handles every
 * button.
 */
public class AccountFragment extends Fragment implements View.OnClickListener{

    Button btnAdd,btnSend,btnTransaction,btnPassbook;
    TextView txtName,txtMobile,txtEmail,txtWalletAmt;

    LoginPrefrences loginPrefrences;
    /**
     * Set from getActivity in onCreateView and used for preference reads, the HTTP request and
     * toasts.
     */
    Context mContext;
    AsyncHttpClient client;
    String userId;

    Gson gson;
    /**
     * Replaced by each parsed response, and set to null when the body cannot be parsed.
     */
    UserWalletData walletData;

    public AccountFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_account, container, false);

        // Assigned first because the preference reads and loadWallet below all depend on this
        // context.
        mContext = getActivity();
        loginPrefrences = new LoginPrefrences();
        client = new AsyncHttpClient();
        gson = new Gson();
        walletData = new UserWalletData();

        txtName = (TextView) view.findViewById(R.id.fragment_account_txtName);
        txtMobile = (TextView) view.findViewById(R.id.fragment_account_txtMobile);
        txtEmail = (TextView) view.findViewById(R.id.fragment_account_txtEmail);
        txtWalletAmt = (TextView) view.findViewById(R.id.fragment_account_txtWallet);

        btnAdd = (Button) view.findViewById(R.id.fragment_account_btnAddMoney);
        btnSend = (Button) view.findViewById(R.id.fragment_account_btnSendMoney);
        btnTransaction = (Button) view.findViewById(R.id.fragment_account_btnTransaction);
        btnPassbook = (Button) view.findViewById(R.id.fragment_account_btnPassbook);

        // Each of the three reads fetches the preferences again through getLoginPreferences; the
        // name is shown on the line below "Hello".
        String name = loginPrefrences.getUserName(loginPrefrences.getLoginPreferences(loginPrefrences,mContext));
        txtName.setText("Hello\n"+name);
        String mobile = loginPrefrences.getMobile(loginPrefrences.getLoginPreferences(loginPrefrences,mContext));
        txtMobile.setText(mobile);
        String email = loginPrefrences.getEmail(loginPrefrences.getLoginPreferences(loginPrefrences,mContext));
        txtEmail.setText(email);

        // Returns at once; the balance appears later in the callback, and until then the wallet
        // text keeps its layout value.
        loadWallet();

        btnAdd.setOnClickListener(this);
        btnSend.setOnClickListener(this);
        btnTransaction.setOnClickListener(this);
        btnPassbook.setOnClickListener(this);

        return view;
    }

    public void loadWallet(){

        // A fresh client is made on every call, replacing the one created in onCreateView.
        client = new AsyncHttpClient();
        // Read again on each call, so a changed stored user id is picked up by the next load.
        userId = loginPrefrences.getUserId(loginPrefrences.getLoginPreferences(loginPrefrences,mContext));



        // The request runs asynchronously, and either onSuccess or onFailure runs later with its
        // outcome.
        client.get(mContext, "https://wallet-api.example/api/walletmoney?userid="+userId+"&apikey=YOUR_API_KEY", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Only a non-null body is parsed. A null, empty or non-JSON body shows a toast and
                // leaves the wallet text as it was.
                if (responseBody != null) {
                    String s = new String(responseBody);
                    Log.d("TAG", "onSuccess: s" + s);

                    gson = new Gson();
                    try {
                        // Gson throws JsonSyntaxException on malformed JSON and returns null for
                        // an empty string, and both cases end up in the null check below.
                        walletData = gson.fromJson(s, UserWalletData.class);
                    } catch (JsonSyntaxException e) {
                        walletData = null;
                    }
                    Log.d("TAG", "onSuccess: data" + walletData);
                    if (walletData == null) {
                        Toast.makeText(mContext, "No data found", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    double walletAmt = walletData.getWalletamount();
                    // String.valueOf on a double always keeps a decimal part, so an amount of 100
                    // shows as "100.0" and 250.5 shows as "250.5".
                    String wallet = String.valueOf(walletAmt);

                    txtWalletAmt.setText("Wallet Amount :  \u20B9"+wallet);
                }
                else {
                    Toast.makeText(mContext, "No data found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Reached for non-success statuses and network errors; the toast shows the
                // throwable's string form, or "null" when there is none.
                Toast.makeText(mContext, ""+error, Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id, and an id not listed here does nothing.
        switch (v.getId()){
            case R.id.fragment_account_btnAddMoney:
                Intent intent = new Intent(getActivity(), AddMoney.class);
                startActivity(intent);
                break;

            case R.id.fragment_account_btnSendMoney:
                Intent intentSend = new Intent(getActivity(), SendMoney.class);
                startActivity(intentSend);
                break;

            case R.id.fragment_account_btnTransaction:
                Intent intentTransaction = new Intent(getActivity(), MyTransaction.class);
                startActivity(intentTransaction);
                break;

            case R.id.fragment_account_btnPassbook:
                Intent intentPassbook = new Intent(getActivity(), MyPassbook.class);
                startActivity(intentPassbook);
                break;
        }
    }
}
