/*
 * Shows a bus screen with a toolbar heading, a back arrow and a calendar icon. Tapping the icon
 * opens a date picker that starts on the date when the screen was created. The chosen date is
 * written into the date text as day / month / year. The back arrow and the system back key both go
 * through onBackPressed.
 */
package com.pridarix.home.recharge.paybills.bus;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.ImageView;

import com.pridarix.R;
import com.pridarix.customfont.CustomFontTextView;

import java.util.Calendar;

public class Bus extends AppCompatActivity {

    Context mContext;
    CustomFontTextView txtHeading,txtSelectDate;
    ImageView imgBack,imgCalender;

    /**
     * Shared listener for every dialog opened by the calendar icon; it only rewrites the date
     * text. For example, day 7 of month index 0 in year 2030 shows as "7 / 1 / 2030".
     */
    DatePickerDialog.OnDateSetListener datePickerYear=new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // monthOfYear is zero-based
            txtSelectDate.setText(dayOfMonth+" / "+(monthOfYear+1)+" / "+year);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, because Android rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_bus);
        getSupportActionBar().hide();
        imgBack=(ImageView)findViewById(R.id.custom_toolbar_imgBack);
        txtHeading=(CustomFontTextView)findViewById(R.id.custom_toolbar_txt_heading);
        txtSelectDate=(CustomFontTextView)findViewById(R.id.activity_bus_txtSelectDate);
        imgCalender=(ImageView)findViewById(R.id.activity_bus_imgSelectDate);
        txtHeading.setText("Bus");
        imgBack.setVisibility(View.VISIBLE);

        mContext=this;

        // The toolbar arrow goes through onBackPressed, so it behaves the same as the system back
        // key.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // These values are read once here. Each dialog therefore opens on the creation date, not
        // on the last date picked.
        final Calendar calendar=Calendar.getInstance();
        final int mYear=calendar.get(Calendar.YEAR);
        final int mMonth=calendar.get(Calendar.MONTH);
        final int mDay=calendar.get(Calendar.DAY_OF_MONTH);


        imgCalender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mContext is used because `this` inside the anonymous listener is the listener,
                // not the activity.
                DatePickerDialog datePickerDialog=new DatePickerDialog(mContext,datePickerYear,mYear,mMonth,mDay);
                datePickerDialog.show();

            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
