package com.pridarix.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pridarix.R;
import com.pridarix.home.recharge.paybills.mobile.FindPlan;
import com.pridarix.home.recharge.paybills.mobile.MobileActivity;

import java.util.ArrayList;

/**
 * Lists FindPlan entries for mobile recharge. Tapping an amount opens MobileActivity.
 */
public class RechargePlanAdapter extends BaseAdapter {
    ArrayList<FindPlan> findPlan;
    Context mContext;
    LayoutInflater inflater;
    public static String TAG = "RechargePlanAdapter";

    public RechargePlanAdapter(Context context, ArrayList<FindPlan> findPlan) {
        this.mContext = context;
        this.findPlan = findPlan;
    }

    @Override
    public int getCount() {
        return findPlan.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View vi = null;
        final Holder holder = new Holder();
        if (vi == null) {

            inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            vi = inflater.inflate(R.layout.plan_list_container, parent, false);


            holder.txtTotalAmt = (TextView) vi
                    .findViewById(R.id.plan_list_container_txt_recharge_amt_total);
            holder.txtDetails = (TextView) vi
                    .findViewById(R.id.plan_list_container_txt_recharge_details);
            holder.txtValidity = (TextView) vi
                    .findViewById(R.id.plan_list_container_txt_validity);
            FindPlan tempvalues = findPlan.get(position);
            holder.txtTotalAmt.setText("\u20B9" + tempvalues.getPLAN_AMOUNT());
            holder.txtValidity.setText(tempvalues.getPLAN_VALIDITY());
            holder.txtDetails.setText(tempvalues.getPLAN_DETAILS());
            // The holder is final so the listener reads this row's amount text.
            holder.txtTotalAmt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(mContext, MobileActivity.class);
                    // Sends the visible text, "₹" included, under the "Address" key.
                    intent.putExtra("Address", holder.txtTotalAmt.getText().toString());
                    mContext.startActivity(intent);
                }
            });

        }
        return vi;
    }

    public class Holder {
        TextView txtTotalAmt, txtValidity, txtDetails;
    }
}
