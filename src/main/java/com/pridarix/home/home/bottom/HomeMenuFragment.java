/*
 * Builds the home screen: a welcome line with the logged-in user's name, the wallet balance, and a
 * grid of tiles for bill payments, wallet actions and bookings. onCreateView inflates the layout,
 * binds every tile and registers this fragment as their one click listener; if a connection is
 * present it also starts loadWallet. onResume repeats that balance fetch each time the screen
 * returns to the foreground. onClick maps the tapped view's id to a target activity, opens
 * ConnectionErrorActivity instead when offline, or shows a short toast for tiles with no screen
 * yet. loadWallet fetches the balance asynchronously, parses it with Gson into UserWalletData and
 * writes it to txtWalletAmt.
 */
package com.pridarix.home.home.bottom;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.pridarix.R;
import com.pridarix.Utils.InternetConnection;
import com.pridarix.customfont.CustomFontTextView;
import com.pridarix.home.recharge.paybills.AddMoney;
import com.pridarix.home.recharge.paybills.Donation;
import com.pridarix.home.recharge.paybills.MyPassbook;
import com.pridarix.home.recharge.paybills.MyTransaction;
import com.pridarix.home.recharge.paybills.PayAtStore;
import com.pridarix.home.recharge.paybills.Petrol;
import com.pridarix.home.recharge.paybills.SendMoney;
import com.pridarix.home.recharge.paybills.TollPlaza;
import com.pridarix.home.recharge.paybills.broadband.BroadBandSelectedActvity;
import com.pridarix.home.recharge.paybills.datacard.DataCard;
import com.pridarix.home.recharge.paybills.dth.DthSelectedActivity;
import com.pridarix.home.recharge.paybills.education.Educations;
import com.pridarix.home.recharge.paybills.electricity.ElectricitySelectedActivity;
import com.pridarix.home.recharge.paybills.gas.GasSelectedActivity;
import com.pridarix.home.recharge.paybills.hotels.Hotels;
import com.pridarix.home.recharge.paybills.insurance.InsuranceCompanyListActivity;
import com.pridarix.home.recharge.paybills.landline.LandLineSelectedActivity;
import com.pridarix.home.recharge.paybills.mobile.MobileActivity;
import com.pridarix.home.recharge.paybills.water.WaterSelectedActivity;
import com.pridarix.home.userwallet.UserWalletData;
import com.pridarix.login.LoginPrefrences;
import com.pridarix.model.PassDthValue;
import com.pridarix.splash.ConnectionErrorActivity;

import cz.msebera.android.httpclient.Header;

/**
 * Acts as its own OnClickListener, so a single switch in onClick routes every tile. A new tile
 * needs both a setOnClickListener call in onCreateView and a matching case in onClick, or taps on
 * it do nothing.
 */
public class HomeMenuFragment extends Fragment implements View.OnClickListener {

    /**
     * Set to the hosting activity in onCreateView and used for connectivity checks, toasts and the
     * wallet request, so it stays null until the view is first created.
     */
    Context mContext;
    /**
     * Add button in the header. Its click opens AddMoney without the connectivity check that most
     * tiles perform.
     */
    ImageView imgAdd;

    /**
     * Bill-payment tiles. All of them are bound in onCreateView and dispatched in onClick; most
     * lead to a payment screen after a connectivity check.
     */
    LinearLayout mobileLayout,dthLayout;
    LinearLayout gasLayout,electricityLayout,landLineLayout,petrolLayout,waterLayout,metroLayout;
    LinearLayout educationLayout,insuranceLayout,broadBandLayout,tollPlazaLayout;
    LinearLayout donationLayout,datacardLayout;


    /**
     * Wallet action tiles. Some open screens, while withdraw and add-money only show a toast when
     * online.
     */
    LinearLayout myTransactionLayout,addMoneyLayout;
    LinearLayout payAtStoreLayout,requestMoneyLayout,withdrawLayout,myWalletLayout,sendMoneyLayout;

    /**
     * Booking tiles. Only the hotel tile opens a screen; every other one shows a "Coming Soon..."
     * toast.
     */
    LinearLayout flightLayout,railLayout,busLayout,taxiLayout,eventLayout,movieLayout,hotelsLayout,resortLayout,holidayLayout;


    /**
     * txtWalletAmt is rewritten on each successful loadWallet response. txtUserName is set once
     * per view creation.
     */
    CustomFontTextView txtWalletAmt,txtUserName;
    /**
     * Made visible at the start of loadWallet and hidden again in every callback branch, so it
     * never stays on screen after a response or failure.
     */
    ProgressBar progressBar;

    /**
     * Supplies the stored user name for the greeting and the user id for the wallet request. It
     * must exist before loadWallet runs.
     */
    LoginPrefrences loginPrefrences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        // Passing container still lets the root's layout params resolve against it.
        View view = inflater.inflate(R.layout.fragment_home_heading, container, false);

        // onCreateView runs only while the fragment is attached, so getActivity() returns the host
        // here.
        mContext = getActivity();

        // Gives walletData a non-null starting value. The first parsed response replaces it.
        walletData = new UserWalletData();
        imgAdd = (ImageView) view.findViewById(R.id.fragment_home_frame_heading_img_add);

        mobileLayout = (LinearLayout) view.findViewById(R.id.home_content_mobile);
        dthLayout = (LinearLayout) view.findViewById(R.id.home_content_layout_dth);
        gasLayout= (LinearLayout) view.findViewById(R.id.home_content_layout_gas);
        electricityLayout= (LinearLayout) view.findViewById(R.id.home_content_layout_electricity);
        landLineLayout = (LinearLayout) view.findViewById(R.id.home_content_layout_landline);
        petrolLayout = (LinearLayout) view.findViewById(R.id.home_content_layout_petrol);
        waterLayout= (LinearLayout) view.findViewById(R.id.home_content_layout_water);
        metroLayout = (LinearLayout) view.findViewById(R.id.home_content_layout_metro);
        educationLayout = (LinearLayout) view.findViewById(R.id.home_content_layout_fee);
        insuranceLayout= (LinearLayout) view.findViewById(R.id.home_content_layout_insurance);
        broadBandLayout= (LinearLayout) view.findViewById(R.id.home_content_layout_broadband);
        tollPlazaLayout = (LinearLayout)view.findViewById(R.id.home_content_layout_tollplaza);
        donationLayout = (LinearLayout)view.findViewById(R.id.home_content_layout_donate);
        datacardLayout = (LinearLayout)view.findViewById(R.id.home_content_layout_datacard);

        txtUserName = (CustomFontTextView) view.findViewById(R.id.fragment_home_heading_txt_welcome_user);
        txtWalletAmt = (CustomFontTextView) view.findViewById(R.id.fragment_home_txtWalletAmt);

        progressBar = (ProgressBar) view.findViewById(R.id.fragment_home_progressBar);

        // Created before the connectivity check below, because loadWallet reads the user id
        // through this object as soon as it is called.
        loginPrefrences = new LoginPrefrences();

        hotelsLayout = (LinearLayout) view.findViewById(R.id.layout_book_ticket_hotel);
        flightLayout = (LinearLayout) view.findViewById(R.id.layout_book_ticket_flight);
        railLayout = (LinearLayout) view.findViewById(R.id.layout_book_ticket_rail);
        taxiLayout = (LinearLayout) view.findViewById(R.id.layout_book_ticket_cab);
        resortLayout = (LinearLayout) view.findViewById(R.id.layout_book_ticket_resorts);
        movieLayout = (LinearLayout) view.findViewById(R.id.layout_book_ticket_movie);
        eventLayout = (LinearLayout) view.findViewById(R.id.layout_book_ticket_events);
        busLayout = (LinearLayout) view.findViewById(R.id.layout_book_ticket_bus);
        holidayLayout = (LinearLayout) view.findViewById(R.id.layout_book_ticket_holiday);


        myTransactionLayout = (LinearLayout)view.findViewById(R.id.fragment_home_main_containent_layoutTransaction);
        addMoneyLayout = (LinearLayout)view.findViewById(R.id.fragment_home_main_containent_layoutAddMoney);
        payAtStoreLayout = (LinearLayout)view.findViewById(R.id.fragment_home_main_containent_layoutPayAtstore);
        requestMoneyLayout = (LinearLayout)view.findViewById(R.id.fragment_home_main_containent_layoutRequestMoney);
        withdrawLayout = (LinearLayout)view.findViewById(R.id.fragment_home_main_content_layoutWithdraw);
        myWalletLayout = (LinearLayout)view.findViewById(R.id.fragment_home_main_content_layoutMyPassbook);
        sendMoneyLayout = (LinearLayout)view.findViewById(R.id.fragment_home_main_containent_layoutSendMoney);


        gson = new Gson();

        // The balance is requested only when a connection is present. Otherwise the alert from
        // MobileActivity is shown and txtWalletAmt keeps the text defined by the layout.
        if (InternetConnection.isInternetConnected(mContext)) {
            loadWallet();
        } else {
            MobileActivity.displayAlertNet(mContext);
        }

        // The greeting is built from the stored user name each time the view is created; a stored
        // name X gives "Welcome X".
        txtUserName.setText("Welcome "+loginPrefrences.getUserName(loginPrefrences.getLoginPreferences(loginPrefrences,mContext)));

        // Only views registered here reach onClick, so each id handled in the switch below needs a
        // matching line in this block.
        mobileLayout.setOnClickListener(this);
        dthLayout.setOnClickListener(this);
        electricityLayout.setOnClickListener(this);
        landLineLayout.setOnClickListener(this);
        petrolLayout.setOnClickListener(this);
        waterLayout.setOnClickListener(this);
        metroLayout.setOnClickListener(this);
        educationLayout.setOnClickListener(this);
        insuranceLayout.setOnClickListener(this);
        datacardLayout.setOnClickListener(this);
        broadBandLayout.setOnClickListener(this);
        donationLayout.setOnClickListener(this);
        tollPlazaLayout.setOnClickListener(this);

        imgAdd.setOnClickListener(this);
        gasLayout.setOnClickListener(this);

        flightLayout.setOnClickListener(this);
        busLayout.setOnClickListener(this);
        railLayout.setOnClickListener(this);
        taxiLayout.setOnClickListener(this);
        movieLayout.setOnClickListener(this);
        hotelsLayout.setOnClickListener(this);
        resortLayout.setOnClickListener(this);
        eventLayout.setOnClickListener(this);
        eventLayout.setOnClickListener(this);

        myTransactionLayout.setOnClickListener(this);
        withdrawLayout.setOnClickListener(this);
        requestMoneyLayout.setOnClickListener(this);
        sendMoneyLayout.setOnClickListener(this);
        myWalletLayout.setOnClickListener(this);
        payAtStoreLayout.setOnClickListener(this);
        addMoneyLayout.setOnClickListener(this);
        holidayLayout.setOnClickListener(this);

        return view;
    }

    /**
     * Most real screens check connectivity at tap time rather than relying on the check made at
     * creation, so a connection lost later still leads to ConnectionErrorActivity. The API 16
     * requirement covers ActivityOptions.makeCustomAnimation and startActivity with an options
     * bundle, both used in the mobile case.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onClick(View view) {

        switch (view.getId()) {

            // The header add button opens AddMoney directly, whether or not the device is online.
            case R.id.fragment_home_frame_heading_img_add:
                Intent intent = new Intent(mContext, AddMoney.class);
                startActivity(intent);
                break;

            // The mobile tile is the only one opened with a custom transition.
            case R.id.home_content_mobile:
                if (InternetConnection.isInternetConnected(mContext)) {

                    Intent intent5 = new Intent(getActivity(), MobileActivity.class);

                    // The slide-up animations are packed into an options bundle and passed to the
                    // activity's startActivity, so the transition applies when MobileActivity
                    // opens.
                    Bundle bundle5 = ActivityOptions.makeCustomAnimation(getContext(), R.anim.slide_in_up, R.anim.slide_out_up).toBundle();
                    getActivity().startActivity(intent5, bundle5);
                } else {

                    // Offline taps on a tile that leads to a screen go to ConnectionErrorActivity
                    // instead. The same fallback is repeated in every checked case below.
                    Intent intent5 = new Intent(getActivity(), ConnectionErrorActivity.class);
                    startActivity(intent5);
                }
                break;

            case R.id.home_content_layout_dth:
                if (InternetConnection.isInternetConnected(mContext)) {
                    Intent intentdth = new Intent(getActivity(), DthSelectedActivity.class);
                    startActivity(intentdth);
                } else {
                    Intent intent5 = new Intent(getActivity(), ConnectionErrorActivity.class);
                    startActivity(intent5);
                }
                break;

            case R.id.home_content_layout_gas:
                if (InternetConnection.isInternetConnected(mContext)) {
                    Intent intentgas = new Intent(getActivity(), GasSelectedActivity.class);
                    startActivity(intentgas);
                } else {
                    Intent intent5 = new Intent(getActivity(), ConnectionErrorActivity.class);
                    startActivity(intent5);
                }
                break;

            case R.id.home_content_layout_electricity:
                if (InternetConnection.isInternetConnected(mContext)) {
                    Intent intentevctricity = new Intent(getActivity(), ElectricitySelectedActivity.class);
                    startActivity(intentevctricity);
                } else {
                    Intent intent5 = new Intent(getActivity(), ConnectionErrorActivity.class);
                    startActivity(intent5);
                }
                break;

            case R.id.home_content_layout_landline:
                if (InternetConnection.isInternetConnected(mContext)) {
                    Intent intentlandline = new Intent(getActivity(), LandLineSelectedActivity.class);
                    startActivity(intentlandline);
                } else {
                    Intent intent5 = new Intent(getActivity(), ConnectionErrorActivity.class);
                    startActivity(intent5);
                }
                break;

            case R.id.home_content_layout_datacard:
                if (InternetConnection.isInternetConnected(mContext)) {
                    Intent intentdatacard = new Intent(getActivity(), DataCard.class);
                    startActivity(intentdatacard);
                } else {
                    Intent intent5 = new Intent(getActivity(), ConnectionErrorActivity.class);
                    startActivity(intent5);
                }
                break;

            case R.id.home_content_layout_broadband:
                if (InternetConnection.isInternetConnected(mContext)) {
                    Intent intentbroadband = new Intent(getActivity(), BroadBandSelectedActvity.class);
                    startActivity(intentbroadband);
                } else {
                    Intent intent5 = new Intent(getActivity(), ConnectionErrorActivity.class);
                    startActivity(intent5);
                }
                break;

            case R.id.home_content_layout_water:
                if (InternetConnection.isInternetConnected(mContext)) {
                    Intent intentwater = new Intent(getActivity(), WaterSelectedActivity.class);
                    startActivity(intentwater);
                } else {
                    Intent intent5 = new Intent(getActivity(), ConnectionErrorActivity.class);
                    startActivity(intent5);
                }
                break;

            // Metro has no screen yet and shows a toast regardless of connectivity.
            case R.id.home_content_layout_metro:
                Toast.makeText(mContext,"Coming Soon...",Toast.LENGTH_SHORT).show();
                break;

            case R.id.home_content_layout_insurance:
                if (InternetConnection.isInternetConnected(mContext)) {
                    Intent intentinsurance = new Intent(getActivity(), InsuranceCompanyListActivity.class);
                    startActivity(intentinsurance);
                } else {
                    Intent intent5 = new Intent(getActivity(), ConnectionErrorActivity.class);
                    startActivity(intent5);
                }
                break;
            case R.id.home_content_layout_tollplaza:
                if (InternetConnection.isInternetConnected(mContext)) {
                    Intent intenttollplaza = new Intent(getActivity(), TollPlaza.class);
                    startActivity(intenttollplaza);
                } else {
                    Intent intent5 = new Intent(getActivity(), ConnectionErrorActivity.class);
                    startActivity(intent5);
                }
                break;
            case R.id.home_content_layout_donate:
                if (InternetConnection.isInternetConnected(mContext)) {
                    Intent intentdonation = new Intent(getActivity(), Donation.class);
                    startActivity(intentdonation);
                } else {
                    Intent intent5 = new Intent(getActivity(), ConnectionErrorActivity.class);
                    startActivity(intent5);
                }
                break;
            case R.id.home_content_layout_fee:
                if (InternetConnection.isInternetConnected(mContext)) {
                    Intent intenteducation = new Intent(getActivity(), Educations.class);
                    startActivity(intenteducation);
                } else {
                    Intent intent5 = new Intent(getActivity(), ConnectionErrorActivity.class);
                    startActivity(intent5);
                }
                break;
            case R.id.home_content_layout_petrol:
                if (InternetConnection.isInternetConnected(mContext)) {
                    Intent intentpetrol    = new Intent(getActivity(), Petrol.class);
                    startActivity(intentpetrol);
                } else {
                    Intent intent5 = new Intent(getActivity(), ConnectionErrorActivity.class);
                    startActivity(intent5);
                }
                break;


            // Flight, rail, bus, cab, resorts, movie, events and holiday tiles only toast. Giving
            // one a screen means replacing its toast with a checked intent, as in the hotel case.
            case R.id.layout_book_ticket_flight:
                Toast.makeText(mContext,"Coming Soon...",Toast.LENGTH_SHORT).show();
                break;

            case R.id.layout_book_ticket_rail:
                Toast.makeText(mContext,"Coming Soon...",Toast.LENGTH_SHORT).show();
                break;

            case R.id.layout_book_ticket_bus:
                Toast.makeText(mContext,"Coming Soon...",Toast.LENGTH_SHORT).show();
                break;

            case R.id.layout_book_ticket_cab:
                Toast.makeText(mContext,"Coming Soon...",Toast.LENGTH_SHORT).show();
                break;

            // Hotels is the one booking tile that opens an activity, using the same online/offline
            // split as the bill tiles.
            case R.id.layout_book_ticket_hotel:
                if (InternetConnection.isInternetConnected(mContext)) {
                    Intent intentdmt = new Intent(getActivity(), Hotels.class);
                    startActivity(intentdmt);
                } else {
                    Intent intent5 = new Intent(getActivity(), ConnectionErrorActivity.class);
                    startActivity(intent5);
                }
                break;

            case R.id.layout_book_ticket_resorts:
                Toast.makeText(mContext,"Coming Soon...",Toast.LENGTH_SHORT).show();
                break;

            case R.id.layout_book_ticket_movie:
                Toast.makeText(mContext,"Coming Soon...",Toast.LENGTH_SHORT).show();
                break;

            case R.id.layout_book_ticket_events:
                Toast.makeText(mContext,"Coming Soon...",Toast.LENGTH_SHORT).show();
                break;

            case R.id.layout_book_ticket_holiday:
                Toast.makeText(mContext,"Coming Soon...",Toast.LENGTH_SHORT).show();
                break;

            case R.id.fragment_home_main_containent_layoutTransaction:
                if (InternetConnection.isInternetConnected(mContext)) {
                    Intent myTranIntent = new Intent(getActivity(), MyTransaction.class);
                    startActivity(myTranIntent);
                } else {
                    Intent intent5 = new Intent(getActivity(), ConnectionErrorActivity.class);
                    startActivity(intent5);
                }
                break;

            // Withdraw checks connectivity first, so offline users see the error screen while
            // online users only get a toast.
            case R.id.fragment_home_main_content_layoutWithdraw:
                if (InternetConnection.isInternetConnected(mContext)) {
                    Toast.makeText(mContext,"Coming Soon...",Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent5 = new Intent(getActivity(), ConnectionErrorActivity.class);
                    startActivity(intent5);
                }
                break;

            // The Add Money tile shows "Available soon..." when online. The AddMoney screen is
            // reached through the header button or the request-money tile instead.
            case R.id.fragment_home_main_containent_layoutAddMoney:
                if (InternetConnection.isInternetConnected(mContext)) {
                    Toast.makeText(mContext,"Available soon...",Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent5 = new Intent(getActivity(), ConnectionErrorActivity.class);
                    startActivity(intent5);
                }
                break;

            // Request Money opens AddMoney, the same activity as the header add button, but only
            // after a connectivity check.
            case R.id.fragment_home_main_containent_layoutRequestMoney:


                if (InternetConnection.isInternetConnected(mContext)) {
                    Intent intentRequest = new Intent(getActivity(), AddMoney.class);
                    startActivity(intentRequest);
                } else {
                    Intent intent5 = new Intent(getActivity(), ConnectionErrorActivity.class);
                    startActivity(intent5);
                }
                break;

            case R.id.fragment_home_main_containent_layoutSendMoney:
                if (InternetConnection.isInternetConnected(mContext)) {
                    Intent intenSendMoney = new Intent(getActivity(), SendMoney.class);
                    startActivity(intenSendMoney);
                } else {
                    Intent intent5 = new Intent(getActivity(), ConnectionErrorActivity.class);
                    startActivity(intent5);
                }
                break;

            // The passbook tile, held in myWalletLayout, opens MyPassbook.
            case R.id.fragment_home_main_content_layoutMyPassbook:
                if (InternetConnection.isInternetConnected(mContext)) {
                    Intent intentmywallet = new Intent(getActivity(), MyPassbook.class);
                    startActivity(intentmywallet);
                } else {
                    Intent intent5 = new Intent(getActivity(), ConnectionErrorActivity.class);
                    startActivity(intent5);
                }
                break;


            case R.id.fragment_home_main_containent_layoutPayAtstore:
                if (InternetConnection.isInternetConnected(mContext)) {
                    Intent intenPayAtstore = new Intent(getActivity(), PayAtStore.class);
                    startActivity(intenPayAtstore);
                } else {
                    Intent intent5 = new Intent(getActivity(), ConnectionErrorActivity.class);
                    startActivity(intent5);
                }

                break;

        }

    }

    /**
     * Refreshes the balance whenever the fragment returns to the foreground, for example after
     * coming back from SendMoney or AddMoney. The header then reflects balance changes made on
     * other screens.
     */
    @Override
    public void onResume() {
        if (InternetConnection.isInternetConnected(mContext)) {
            loadWallet();
        } else {
            MobileActivity.displayAlertNet(mContext);
        }

        super.onResume();
    }

    /**
     * Replaced on every loadWallet call, so each fetch runs on a fresh client instance.
     */
    AsyncHttpClient client;
    Gson gson;
    /**
     * Holds the last parsed wallet response. It becomes null after a body that Gson could not
     * parse.
     */
    UserWalletData walletData;

    /**
     * Read from login preferences at the start of each loadWallet and concatenated into the query
     * string as returned.
     */
    String userId;
    /**
     * Shows the progress bar, reads the stored user id and issues a GET for the wallet balance.
     * The result arrives later in onSuccess or onFailure, and each of those branches hides the
     * progress bar. Because it touches views, it must only be called after onCreateView has bound
     * them.
     */
    public void loadWallet() {

        progressBar.setIndeterminate(false);
        progressBar.setVisibility(View.VISIBLE);
        // The response handler below is created on the calling thread, which is the main thread
        // when called from onCreateView or onResume. AsyncHttpClient delivers callbacks back to
        // that thread, which is what lets them update views directly.
        client = new AsyncHttpClient();

        userId = loginPrefrences.getUserId(loginPrefrences.getLoginPreferences(loginPrefrences, mContext));

        client.get(mContext, "https://api.example/api/walletmoney?userid=" + userId + "&apikey=YOUR_API_KEY", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // onSuccess covers 2xx responses. A missing body is handled like unparseable data:
                // a "No data found" toast and a hidden progress bar.
                if (responseBody != null) {

                    // The bytes are decoded with the platform default charset before being handed
                    // to Gson.
                    String s = new String(responseBody);
                    Log.d("TAG", "onSuccess: s" + s);

                    gson = new Gson();

                    // Malformed JSON throws JsonSyntaxException, which is turned into null so the
                    // single null check below covers it. Gson also returns null for an empty body,
                    // which ends in the same branch.
                    try {
                        walletData = gson.fromJson(s, UserWalletData.class);
                    } catch (JsonSyntaxException e) {
                        walletData = null;
                    }
                    Log.d("TAG", "onSuccess: data" + walletData);
                    // On null the method returns early, leaving the previously shown balance
                    // unchanged.
                    if (walletData == null) {
                        Toast.makeText(mContext, "No data found", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                        return;
                    }
                    // The parsed object is stored through PassDthValue before the view is updated.
                    PassDthValue.setUserWalletData(walletData);
                    // The balance is formatted with String.valueOf and no rounding, so 250 is
                    // shown as "₹250.0" and 99.5 as "₹99.5".
                    double walletAmt = walletData.getWalletamount();
                    String wallet = String.valueOf(walletAmt);
                    txtWalletAmt.setText("₹" + wallet);

                    progressBar.setVisibility(View.GONE);
                } else {
                    Toast.makeText(mContext, "No data found", Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.GONE);
                }
            }

            // Reached for non-2xx statuses and network errors. The Throwable's string form is
            // shown to the user, and the balance text is left as it was.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Toast.makeText(mContext, "" + error, Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
            }
        });
    }
}
