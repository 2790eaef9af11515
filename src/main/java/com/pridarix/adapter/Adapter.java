/*
 * Feeds a list of Test plans into a list view, one row per plan showing the amount with a rupee
 * sign, the validity and the detail. Tapping the amount opens MobileActivity and passes the
 * displayed amount text under the extra key "Address".
 */
package com.pridarix.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pridarix.R;
import com.pridarix.home.recharge.paybills.mobile.MobileActivity;
import com.pridarix.model.Test;

import java.util.List;

public class Adapter extends BaseAdapter {
    List<Test> findPlan;
    Context mContext;
    LayoutInflater inflater;
    public static String TAG = "RechargePlanAdapter";

    public Adapter(List<Test> findPlan, Context context) {
        this.findPlan = findPlan;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return findPlan.size();
    }

    /**
     * Returns the position itself, not the Test object, so callers must index findPlan to reach
     * the item.
     */
    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * The recycled view argument is not read. vi starts null, so every call inflates and fills a
     * brand-new row.
     */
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
            // The position must lie in 0..size-1 as reported by getCount, otherwise List.get
            // throws.
            Test tempvalues = findPlan.get(position);



            // Concatenation puts the rupee sign first, so an amount of 199 shows as ₹199.
            holder.txtTotalAmt.setText("\u20B9" + tempvalues.getAmount());
            holder.txtValidity.setText(tempvalues.getValidity());
            holder.txtDetails.setText(tempvalues.getDetail());
            // The holder is final so the listener can read this row's amount view when it is
            // tapped.
            holder.txtTotalAmt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(mContext, MobileActivity.class);
                    // The extra carries the shown text, sign included, for example "₹199" rather
                    // than a bare number.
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
