/*
 * Shows the Pay At Store screen: the shared custom toolbar with a back image, and a list view
 * bound to an ArrayAdapter built from layout and view ids only. Closing runs through
 * onBackPressed.
 */
package com.pridarix.home.recharge.paybills;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.pridarix.R;
import com.pridarix.customfont.CustomFontTextView;

public class PayAtStore extends AppCompatActivity {

    ImageView imgBack;
    CustomFontTextView txtHeading;
    Context mContext;
    ListView listView;
    /**
     * Holds a drawable resource id, which is handed to the adapter below.
     */
    int mResourceid=R.drawable.bus;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_pay_at_store);
        getSupportActionBar().hide();
        imgBack=(ImageView)findViewById(R.id.custom_toolbar_imgBack);
        txtHeading=(CustomFontTextView)findViewById(R.id.custom_toolbar_txt_heading);
        txtHeading.setText("Pay At Store");
        imgBack.setVisibility(View.VISIBLE);
        mContext=this;
        // This int, int constructor starts the adapter with no items and treats its third argument
        // as the id of a TextView inside electricity_list_container.
        ArrayAdapter<Integer>arrayAdapter=new ArrayAdapter<>(mContext,R.layout.electricity_list_container,mResourceid);
        listView=(ListView)findViewById(R.id.activity_pay_at_store_listview);
        listView.setAdapter(arrayAdapter);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same exit path as the system back key.
                PayAtStore.this.onBackPressed();

            }
        });

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }
}
