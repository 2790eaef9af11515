/*
 * Shows a fixed list of metro operators and opens the recharge screen for the one tapped.
 * GasAdapter builds each row from three parallel arrays: names, image URLs and descriptions. A tap
 * stores the chosen name in the shared static holder PassDthValue and then starts
 * MetroSelectedActivity, which reads that name back. No intent extra carries the name, so it must
 * be stored before the next screen starts.
 */
package com.pridarix.home.recharge.paybills.metro;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.pridarix.R;
import com.pridarix.adapter.GasAdapter;
import com.pridarix.customfont.CustomFontTextView;
import com.pridarix.model.PassDthValue;

public class Metro extends AppCompatActivity {

    ListView metroListview;
    GasAdapter adapter;
    Context mContext;
    CustomFontTextView txtHeading;
    ImageView imgBack;
    /**
     * itemName, metro_image_urls and metroDescrip are read together by index, so all three must
     * keep the same length and order; adding an operator means adding one entry to each.
     */
    private final String[] itemName = {"Delhi Metro", "Mumbai Metro"};
    private final String[] metro_image_urls = {
            "http://1.bp.blogspot.com/-BH6osyNNYWc/TlZXDvPBSEI/AAAAAAAAAqg/QLaLmWpQyFs/s1600/dmrc-logo.jpg",
            "http://images.example/wp-content/uploads/2016/07/Mumbai-Metro-Railway-300x156.png"};

    private final String[] metroDescrip = {"", ""};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because the framework rejects
        // window features once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_metro);

        getSupportActionBar().hide();

        imgBack = (ImageView) findViewById(R.id.custom_toolbar_imgBack);
        txtHeading = (CustomFontTextView) findViewById(R.id.custom_toolbar_txt_heading);
        txtHeading.setText("Metro");
        imgBack.setVisibility(View.VISIBLE);

        mContext = this;

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        metroListview = (ListView) findViewById(R.id.activity_metro_listView);

        adapter = new GasAdapter(mContext, itemName, metro_image_urls, metroDescrip);

        metroListview.setAdapter(adapter);


        metroListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The list position i indexes straight into itemName, which lines up only because
                // the adapter was built from this same array in this order.
                PassDthValue.setMetroName(itemName[i]);

                Intent intent = new Intent(Metro.this, MetroSelectedActivity.class);
                startActivity(intent);

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
