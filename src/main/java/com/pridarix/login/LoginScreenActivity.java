/*
 * Signs the user in with email and password against a remote login endpoint and remembers the
 * result on the device. onCreate skips to HomeActivity when LoginPrefrences already holds an email
 * or password hash. Otherwise the login button validates both fields and calls login. login posts
 * the credentials through a Volley queue that is created once and reused, parses the JSON reply
 * into LoginData with Gson, and on a nonzero user id saves the user through addLoginData before
 * opening HomeActivity.
 */
package com.pridarix.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.pridarix.R;
import com.pridarix.customfont.CustomFontButton;
import com.pridarix.customfont.CustomFontEditText;
import com.pridarix.customfont.CustomFontTextView;
import com.pridarix.home.HomeActivity;

import java.util.HashMap;
import java.util.Map;

public class LoginScreenActivity extends AppCompatActivity implements View.OnClickListener {

    CustomFontTextView txtHeading;
    private static final String TAG = LoginScreenActivity.class.getSimpleName();
    CustomFontButton btnLogin;

    CustomFontEditText edtEmail, edtPass;
    CustomFontTextView txtForgot, txtSignUp;


    Context mContext;
    /**
     * Trimmed field values captured on the last login click. getParams reads them when Volley
     * builds the request body, and the success handler passes pass on for hashing.
     */
    String pass, email;
    ImageView imgLogo;
    LoginPrefrences loginPrefrences;
    SharedPreferences.Editor prefsEditor;
    SharedPreferences mPrefs;
    Gson gson;
    LoginData loginData;

    ProgressDialog progressDialog;
    RequestQueue requestQueue;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        loginPrefrences = new LoginPrefrences();
        mContext = LoginScreenActivity.this;
        loginData = new LoginData();
        gson = new Gson();

        // finish() does not end onCreate, so the layout and listeners below are still set up even
        // after HomeActivity has been started.
        if (loginPrefrences.hasValue(loginPrefrences.getLoginPreferences(loginPrefrences, mContext))) {

            Intent intent = new Intent(LoginScreenActivity.this, HomeActivity.class);
            startActivity(intent);
            finish();
        }

        setContentView(R.layout.activity_login_screen);
        getSupportActionBar().setTitle("Login");
        imgLogo = (ImageView) findViewById(R.id.activity_login_screen_img_logo);
        edtEmail = (CustomFontEditText) findViewById(R.id.activity_login_screen_edt_email);
        edtPass = (CustomFontEditText) findViewById(R.id.activity_login_screen_edt_pass);
        btnLogin = (CustomFontButton) findViewById(R.id.activity_login_screen_btn_login);
        txtSignUp = (CustomFontTextView) findViewById(R.id.activity_login_screen_txt_sign_up);
        txtSignUp.setOnClickListener(this);
        btnLogin.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.activity_login_screen_btn_login:
                email = edtEmail.getText().toString().trim();
                pass = edtPass.getText().toString().trim();
                // A blank or malformed email is rejected before the password is checked, so only
                // one field shows an error at a time.
                if (email.length() == 0 || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {

                    edtEmail.setError("enter a valid email address");
                    edtEmail.requestFocus();

                } else if (pass.isEmpty()) {

                    edtPass.setError("Enter Password");
                    edtPass.requestFocus();
                } else {
                    login();

                }
                break;

            case R.id.activity_login_screen_txt_sign_up:
                Intent intent = new Intent(LoginScreenActivity.this, SignUpActivity.class);
                startActivity(intent);
                break;


        }
    }

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            // Stops the queue's dispatcher threads when the activity is destroyed. The null check
            // covers the case where the user never tapped login.
            requestQueue.stop();
        }
        super.onDestroy();
    }

    public void login() {
        //loader
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("Loading...");
        progressDialog.setIndeterminate(false);
        // The dialog is dismissed by the error listener and after a non-null response has been
        // handled.
        progressDialog.show();


        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://service.example/api/userlogin",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            // Gson maps the JSON reply onto LoginData. The fields used below are
                            // then read through its getters.
                            loginData = gson.fromJson(response, LoginData.class);


                            String s = loginData.getMobileno();
                            Log.d(TAG, "onResponse: dssd" + s);
                            int userId = loginData.getUserid();
                            String email = loginData.getEmailid();
                            String mobile = loginData.getMobileno();
                            int wallet = loginData.getWalletamount();
                            String name = loginData.getUsername();
                            String isUserId = String.valueOf(userId);
                            String walletAmount = String.valueOf(wallet);


                            Log.d(TAG, "onResponse:msh " + name);
                            // A user id of 0 is taken as rejected credentials: nothing is saved
                            // and this screen stays open.
                            if (userId == 0) {
                                Toast.makeText(mContext, "Invalid User ", Toast.LENGTH_SHORT).show();
                            } else {
                                // Saving before HomeActivity starts means the next launch takes
                                // the early exit in onCreate, because hasValue then finds the
                                // email and hash.
                                loginPrefrences.addLoginData(mContext, isUserId, email, pass,
                                        name, mobile, walletAmount);
                                Intent i = new Intent(LoginScreenActivity.this, HomeActivity.class);
                                startActivity(i);
                            }
                            progressDialog.dismiss();


                        } else {
                            Toast.makeText(mContext, "Wrong Email or Password", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("TAG", "err " + error);
                Toast.makeText(mContext, "Error" + error, Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> header = new HashMap<String, String>();
                header.put("emailid", email);
                header.put("password", pass);
                header.put("apikey", "YOUR_API_KEY");
                return header;
            }
        };
        // The queue is created on the first login and then reused, so repeated taps share one
        // queue, which onDestroy stops.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(mContext);
        }
        // The policy sets a 30000 ms initial timeout, one retry and a backoff multiplier of 1.0.
        // Volley adds the timeout times the multiplier before retrying, so the retry waits up to
        // 60000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        requestQueue.add(stringRequest);
    }
}
