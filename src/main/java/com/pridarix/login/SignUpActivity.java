/*
 * Collects name, email, mobile number and password on a sign-up screen, checks them in order, and
 * posts them as form fields to a registration endpoint with Volley. onCreate binds the views and
 * routes the sign-up button to onClick, which copies the texts into fields that getParams reads
 * later, when the request is built. A reply is parsed by Gson into RegisterData, its message is
 * shown, and the screen moves to LoginScreenActivity. An error only closes the progress dialog.
 * The request queue is created on the first sign-up and stopped in onDestroy.
 */
package com.pridarix.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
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

import java.util.HashMap;
import java.util.Map;

public class SignUpActivity extends AppCompatActivity implements View.OnClickListener {

    CustomFontTextView txtHeading;
    ImageView imgLogo, imgBack;
    RegisterData registerData;
    CustomFontTextView txtAlready;
    CustomFontButton btnSignUp;
    CustomFontEditText edtEmail, edtName, edtPass, edtConfirmPass, edtMobile;
    Context mContext;
    Gson gson;
    ProgressDialog progressDialog;
    RequestQueue requestQueue;
    String userName, pass, confirmPass, mobile, email;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_sign_up);
        getSupportActionBar().hide();
        mContext = this;
        // Starts out empty; the success callback in signUp replaces it with the parsed reply.
        registerData = new RegisterData();

        txtHeading = findViewById(R.id.custom_toolbar_txt_heading);
        txtHeading.setText("SignUp");

        imgLogo = findViewById(R.id.activity_sign_up_screen_img_logo);
        txtAlready = findViewById(R.id.activity_signup_screen_txt_already_have_account);
        edtEmail = findViewById(R.id.activity_signup_screen_edt_email);
        edtPass = findViewById(R.id.activity_signup_screen_edt_password);
        edtName = findViewById(R.id.activity_signup_screen_edt_name);
        edtMobile = findViewById(R.id.activity_signup_screen_edt_mobile_no);
        edtConfirmPass = findViewById(R.id.activity_signup_screen_edt_confirm_pass);
        btnSignUp = findViewById(R.id.activity_sign_up_btn_signUp);
        imgBack = findViewById(R.id.custom_toolbar_imgBack);
        imgBack.setVisibility(View.VISIBLE);
        mContext = this;

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The activity itself is the listener, and onClick tells buttons apart by view id.
        btnSignUp.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.activity_sign_up_btn_signUp:

                // These values go into fields, not locals, because getParams reads them later when
                // Volley builds the body.
                userName = edtName.getText().toString();
                pass = edtPass.getText().toString();
                confirmPass = edtConfirmPass.getText().toString();
                mobile = edtMobile.getText().toString();
                email = edtEmail.getText().toString();

                // Checks run one field at a time and stop at the first failure, so only that field
                // gets an error and focus. For example, the name "Al" (length 2) fails here before
                // the email is looked at.
                if (userName.length() == 0 || userName.length() < 3) {
                    edtName.setError("at least 3 characters");
                    edtName.requestFocus();

                } else {
                    if (email.length() == 0 || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        edtEmail.setError("enter a valid email address");
                        edtEmail.requestFocus();

                    } else {
                        // Only the length is tested: "98765" (length 5) fails, and any
                        // 10-character text passes.
                        if (mobile.length() == 0 || mobile.length() != 10) {
                            edtMobile.setError("Enter Valid Mobile Number");
                            edtMobile.requestFocus();

                        } else {
                            // The two emptiness checks return at once. A mismatch between two
                            // non-empty passwords is reported on the confirm field instead.
                            if (pass.isEmpty()) {
                                edtPass.setError("Enter Password");
                                edtPass.requestFocus();
                                return;
                            }

                            if (confirmPass.isEmpty()) {
                                edtConfirmPass.setError("Enter Confirm Password");
                                edtConfirmPass.requestFocus();
                                return;
                            }
                            // The comparison is exact and case-sensitive, so "abc" and "ABC" do
                            // not match.
                            if (pass.equals(confirmPass)) {


                                signUp();
                            } else {
                                edtConfirmPass.setError("Password not match");
                                edtConfirmPass.requestFocus();
                            }
                        }
                    }
                }
                break;

        }

    }

    @Override
    protected void onDestroy() {
        // The queue is null when signUp was never called; stopping it halts its dispatcher
        // threads.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    public void signUp() {
        // A new dialog is made for each sign-up, and the response or error callback dismisses it.
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("Loading...");
        progressDialog.setIndeterminate(false);
        progressDialog.show();

        // A POST whose body comes from getParams below; the two listeners that follow handle a
        // reply and an error.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://payments.example/api/userregistration",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("TAG", "onResponse:dsd " + response);
                        gson = new Gson();
                        // Gson maps the reply's JSON keys onto RegisterData fields by name.
                        registerData = gson.fromJson(response, RegisterData.class);
                        String message = registerData.getMessage();
                        Toast.makeText(mContext, "" + message, Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(mContext, LoginScreenActivity.class);
                        startActivity(intent);
                        // Volley delivers callbacks on the main thread, so showing the toast and
                        // starting an activity here is allowed.
                        progressDialog.dismiss();
                        finish();

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                Log.d("TAG", "err " + error);
                // Only the dialog is closed and the form keeps its contents, so the user can press
                // sign up again.
                progressDialog.dismiss();
            }
        })

        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> header = new HashMap<>();
                header.put("emailid", email);
                header.put("mobilenumber", mobile);
                header.put("username", userName);
                header.put("password", pass);
                header.put("apikey", "YOUR_API_KEY");
                return header;
            }
        };

        // The first call to signUp creates the request queue; later calls reuse it until onDestroy.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(mContext);
        }
        requestQueue.add(stringRequest);


    }
}
