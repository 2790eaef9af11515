/*
 * Lets the user decide whether to pay a bill from their wallet balance, then returns that choice
 * to the calling screen. onCreate reads the bill amount from the launching intent and the user's
 * details from stored login preferences. If the device is online it requests the current balance,
 * which sets walletAmount. Ticking the checkbox previews the payable amount and the remaining
 * wallet. The pay button writes the split into a result intent and finishes the activity.
 * walletAmount stays 0 until the balance request succeeds, so any choice made before then treats
 * the wallet as empty.
 */
package com.pridarix.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.pridarix.R;
import com.pridarix.Utils.InternetConnection;
import com.pridarix.home.recharge.paybills.mobile.MobileActivity;
import com.pridarix.home.userwallet.UserWalletData;
import com.pridarix.login.LoginPrefrences;
import com.pridarix.model.PassDthValue;

import cz.msebera.android.httpclient.Header;

/**
 * Implements View.OnClickListener only for the checkbox preview; the pay button uses its own
 * anonymous listener.
 */
public class WalletActivity extends AppCompatActivity implements View.OnClickListener {

    Context mContext;
    String userName;
    String userMobile;
    String userEmail;
    String userId;
    String rechargeAmt;
    String updateWallet;
    /**
     * Wallet balance taken from the server response, shared by the checkbox preview and the pay
     * button; 0 until loaded.
     */
    float walletAmount;
    float reminderWalletAmount;
    AsyncHttpClient client;
    Gson gson;
    Intent intent;
    double recAmt;
    UserWalletData userWalletData;
    LoginPrefrences loginPrefrences;

    double walletAmt;
    String description;
    String razorPayTransactionId;
    float absFinalWallet, rech;
    float walletUseAmount;
    String orderId = null;
    CheckBox checkBox;
    /**
     * Bill amount from the launching intent; rechargeAmt holds the same value as text.
     */
    float rechargeAmount;
    TextView txtAmt, txtWalletAmt, txtPayableAmt, txtUpdatedWallet;
    ProgressBar progressBar;
    LinearLayout linearLayout;
    private static final String TAG = WalletActivity.class.getSimpleName();
    private static final char[] CHARSET_AZ_09 = "123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ0abcdefghijklmnopqrstuvwxyz123456789"
            .toCharArray();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_payment2);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Pay Bill");

        txtAmt = (TextView)findViewById(R.id.activity_payment_txtAmount);
        txtWalletAmt = (TextView)findViewById(R.id.activity_payment_txtWalletAmt);
        checkBox = (CheckBox)findViewById(R.id.activity_mobile_payment_checkbox_btn);
        txtUpdatedWallet = (TextView)findViewById(R.id.activity_mobile_payment_txtAmount);
        linearLayout  = (LinearLayout)findViewById(R.id.activity_mobile_payment_layout_updated_wallet);
        txtPayableAmt = (TextView)findViewById(R.id.activity_mobile_payment_txtPayableAmt);
        progressBar = (ProgressBar)findViewById(R.id.activity_mobile_payment_progress);

        // The caller must start this activity with extras; with no extras getExtras() returns null
        // and this line throws, and if the "amount" key is absent getFloat gives 0.
        rechargeAmount = getIntent().getExtras().getFloat("amount");
        rechargeAmt = Float.toString(rechargeAmount);
        // Float.toString keeps one decimal, so an amount of 100 shows as ₹100.0.
        txtAmt.setText("₹"+rechargeAmt);


        loginPrefrences = new LoginPrefrences();
        gson = new Gson();
        client = new AsyncHttpClient();
        mContext = this;
        intent = new Intent();
        userWalletData = new UserWalletData();
        // Each getter re-reads the login preferences; userId is later sent as the userid query
        // parameter.
        userMobile = loginPrefrences.getMobile(loginPrefrences.getLoginPreferences(loginPrefrences, mContext));
        userName = loginPrefrences.getUserName(loginPrefrences.getLoginPreferences(loginPrefrences, mContext));
        userEmail = loginPrefrences.getEmail(loginPrefrences.getLoginPreferences(loginPrefrences, mContext));
        userId = loginPrefrences.getUserId(loginPrefrences.getLoginPreferences(loginPrefrences, mContext));


        // When offline only an alert is shown and no balance request is made, so walletAmount
        // keeps its starting value of 0.
        if (InternetConnection.isInternetConnected(mContext)) {
            loadWallet();
        } else {
            MobileActivity.displayAlertNet(mContext);
        }
        // Checkbox clicks are routed to this activity's onClick, which updates the preview text.
        checkBox.setOnClickListener(this);
        Button btnPay = (Button)findViewById(R.id.activity_mobile_payment_btnPay);
        btnPay.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (checkBox.isChecked())
                {
                    // The flag is "1" when the wallet box is ticked and "0" when it is not;
                    // walletAmt, useWalletBalanceWallet and rechargeAmt are always set as well.
                    intent.putExtra("flag","1");
                    // Equal amounts count as fully covered. For a wallet of 150 and a bill of 100,
                    // 100 comes from the wallet and rechargeAmt is 0.
                    if (rechargeAmount<=walletAmount)
                    {
                        walletUseAmount=rechargeAmount;
                        intent.putExtra("walletAmt",rechargeAmount);
                        rech = (float) 0.0;

                        intent.putExtra("useWalletBalanceWallet",walletUseAmount);
                        intent.putExtra("rechargeAmt",rech);
                        setResult(RESULT_OK, intent);
                        finish();

                    }
                    else
                    {
                        // The wallet covers only part of the bill. reminderWalletAmount is worked
                        // out here from the current balance. For a wallet of 40 and a bill of 100 it
                        // is -60, which Math.abs turns into 60 to pay.
                        walletUseAmount=walletAmount;
                        intent.putExtra("walletAmt",walletAmount);
                        reminderWalletAmount = walletAmount - rechargeAmount;
                        absFinalWallet = Math.abs(reminderWalletAmount);
                        intent.putExtra("useWalletBalanceWallet",walletUseAmount);
                        intent.putExtra("rechargeAmt",absFinalWallet);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                }
                else
                {
                    // With the wallet unused, the whole bill is reported as rechargeAmt while
                    // walletAmt still carries the current balance.
                    walletUseAmount=0;
                    absFinalWallet = rechargeAmount;

                    Log.d(TAG, "onClick: ds"+absFinalWallet);
                    intent.putExtra("flag","0");
                    intent.putExtra("walletAmt",walletAmount);
                    intent.putExtra("useWalletBalanceWallet",walletUseAmount);
                    intent.putExtra("rechargeAmt",absFinalWallet);
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }
        });

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Fetches the user's wallet balance for userId, shows a spinner while waiting, and on success
     * stores the balance in walletAmount and shows it.
     */
    public void loadWallet() {

        progressBar.setIndeterminate(false);
        progressBar.setVisibility(View.VISIBLE);

        // A new client is built on every call, with a 30-second connect timeout.
        client = new AsyncHttpClient();
        client.setConnectTimeout(30 * 1000);
        client.get(mContext, "https://wallet-api.example/api/walletmoney?userid=" + userId + "&apikey=YOUR_API_KEY", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // A null, empty or non-JSON body leaves walletAmount unchanged and only shows a toast.
                if (responseBody != null) {
                    String s = new String(responseBody);

                    Log.d("TAG", "onSuccess: s" + s);

                    gson = new Gson();
                    try {
                        // A malformed body raises JsonSyntaxException, which is treated the same
                        // as no data.
                        userWalletData = gson.fromJson(s, UserWalletData.class);
                    } catch (JsonSyntaxException e) {
                        userWalletData = null;
                    }
                    Log.d("TAG", "onSuccess: data" + userWalletData);
                    if (userWalletData == null) {
                        Toast.makeText(mContext, "No data found", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                        return;
                    }
                    // The parsed object is handed to PassDthValue.setUserWalletData before the
                    // balance is read from it.
                    PassDthValue.setUserWalletData(userWalletData);
                    walletAmt = userWalletData.getWalletamount();

                    // The balance is narrowed to float for the amount comparisons, while the label
                    // shows the double value as text.
                    walletAmount = (float) walletAmt;
                    String wallet = String.valueOf(walletAmt);

                    txtWalletAmt.setText("₹" + wallet);
                    progressBar.setVisibility(View.GONE);

                }
                else {
                    Toast.makeText(mContext, "No data found", Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                // On failure the error's text is shown and walletAmount keeps its old value.
                Toast.makeText(mContext, "" + error, Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);

            }


        });
    }

    @Override
    public void onClick(View v) {

        // Only the checkbox id is handled; clicks from any other view are ignored.
        switch (v.getId())
        {
            case R.id.activity_mobile_payment_checkbox_btn:
            {
                if (checkBox.isChecked())
                {
                    // For a wallet of 150 and a bill of 100, the difference is 50 and its absolute
                    // value is 50. For a wallet of 40 and a bill of 100, it is -60, which becomes
                    // 60.
                    reminderWalletAmount = walletAmount - rechargeAmount;
                    absFinalWallet = Math.abs(reminderWalletAmount);

                    updateWallet = Float.toString(absFinalWallet);

                    // The bill is larger than the wallet, so the wallet drops to zero and the
                    // absolute difference is shown as the amount still to pay.
                    if (rechargeAmount>walletAmount)
                    {
                        txtUpdatedWallet.setText("(Updated wallet) = ₹0.0");
                        txtPayableAmt.setText("Payable amount =₹" + updateWallet);
                        txtUpdatedWallet.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        // The wallet covers the whole bill, so nothing is payable and the leftover
                        // balance is shown; equal amounts show ₹0.0 left.
                        txtPayableAmt.setText("Payable amount = ₹0");
                        txtUpdatedWallet.setText("(Updated wallet) = ₹" + updateWallet);
                        txtUpdatedWallet.setVisibility(View.VISIBLE);
                    }

                }
                else
                {
                    // When the box is unticked, the untouched balance is shown as the updated
                    // wallet and the whole bill as the payable amount.
                    txtUpdatedWallet.setText("(Updated wallet) = ₹" +Float.toString(walletAmount));
                    // rechargeAmt is the text form of the bill amount set in onCreate.
                    txtPayableAmt.setText("Payable amount = ₹" + rechargeAmt);

                }

            }
            break;
        }
    }
}
