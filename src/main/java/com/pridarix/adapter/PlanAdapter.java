/*
 * Lists FindPlan top-up entries, with details, validity and an amount prefixed by a rupee sign.
 * Unlike the other plan adapters, it sets no click listener on the amount, so these rows start no
 * activity from here.
 */
package com.pridarix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pridarix.R;
import com.pridarix.home.recharge.paybills.mobile.FindPlan;

import java.util.ArrayList;

public class PlanAdapter extends BaseAdapter {
    ArrayList<FindPlan> topUpPlan;
    Context mContext;
    LayoutInflater inflater;

    public PlanAdapter(ArrayList<FindPlan> topUpPlan, Context mContext) {
        this.topUpPlan = topUpPlan;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return topUpPlan.size();
    }

    /**
     * Hands back the index, not the plan; use topUpPlan.get to reach the entry.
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
     * The view argument is ignored. Because v starts null, each call inflates plan_list_container
     * anew and fills it.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Holder holder = new Holder();
        View v = null;
        if (v == null) {

            inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            v = inflater.inflate(R.layout.plan_list_container, viewGroup, false);

            holder.txtDetails = (TextView) v
                    .findViewById(R.id.plan_list_container_txt_recharge_details);
            holder.txtValidity = (TextView) v
                    .findViewById(R.id.plan_list_container_txt_validity);
            holder.txtAmount = (TextView) v
                    .findViewById(R.id.plan_list_container_txt_recharge_amt_total);


            // The index must be below topUpPlan.size(), otherwise get throws.
            FindPlan tempvalues = topUpPlan.get(i);
            holder.txtDetails.setText(tempvalues.getPLAN_DETAILS());
            // String concatenation prefixes the rupee sign, for example an amount of 49 shows as
            // ₹49.
            holder.txtAmount.setText("\u20B9" + tempvalues.getPLAN_AMOUNT());
            holder.txtValidity.setText(tempvalues.getPLAN_VALIDITY());

        }
        return v;
    }

    public class Holder {
        TextView txtDetails, txtValidity, txtAmount;
    }
}
