/*
 * Renders one row per MyTransactionData, showing the order code, the operator name with the
 * service number, the modified date, the amount, and a success or failure badge. The status string
 * alone chooses the badge icon, the label and the label colour. Each getView call inflates and
 * fills a new row.
 */
package com.pridarix.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridarix.R;
import com.pridarix.home.userwallet.MyTransactionData;

import java.util.List;

public class TransactionAdapter extends BaseAdapter {
    Context mContext;
    List<MyTransactionData> myTransactionDatas;
    LayoutInflater inflater;

    public TransactionAdapter(Context mContext, List<MyTransactionData> passbookDatas) {
        this.mContext = mContext;
        this.myTransactionDatas = passbookDatas;
    }

    @Override
    public int getCount() {
        return myTransactionDatas.size();
    }

    /**
     * Gives back the position, not the transaction object.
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
     * The convertView argument is unused. vi begins null, so a fresh transaction_container row is
     * inflated on every call.
     */
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View vi = null;
        final Holder holder = new Holder();
        if (vi == null) {

            inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            vi = inflater.inflate(R.layout.transaction_container, parent, false);


            holder.txtOrderId = (TextView) vi
                    .findViewById(R.id.transaction_container_txtOrderId);
            holder.txtAmt = (TextView) vi
                    .findViewById(R.id.transaction_container_txtAmt);

            holder.txtSuccess = (TextView) vi
                    .findViewById(R.id.transaction_container_txtSuccess);

            holder.txtTime = (TextView) vi
                    .findViewById(R.id.transaction_container_txtDate);
            holder.txtProviderName = (TextView) vi
                    .findViewById(R.id.transaction_container_txtRecharge);
            holder.imgSuccess = (ImageView) vi
                    .findViewById(R.id.transaction_container_img);

            // The position must be within the size that getCount returned, otherwise get throws.
            MyTransactionData tempvalues = myTransactionDatas.get(position);
            double transAmt = tempvalues.getAmount();
            holder.txtAmt.setText(String.valueOf(transAmt) + "\u20B9");
            // The operator name and service number are joined by one space, for example "Recharge
            // of OP 12345".
            holder.txtProviderName.setText("Recharge of " + tempvalues.getOpertorname() + " " + tempvalues.getServicenumber());


            // Two spaces separate the label from the order code, as in "Order Id:  A100".
            holder.txtOrderId.setText("Order Id:" + "  " +tempvalues.getOrdercode());
            String date = tempvalues.getModifieddate();
            holder.txtTime.setText(date);
            double amt = tempvalues.getAmount();
            // The amount is a double, so String.valueOf always prints a decimal part: 99 shows as
            // 99.0.
            holder.txtAmt.setText(String.valueOf(amt));
            String success = tempvalues.getStatus();
            // Logs the raw status at debug level under the tag "TAG", which shows the exact value
            // that decides the branch below.
            Log.d("TAG", "getView: s" + success);
            // Only a status exactly equal to this literal, case included, counts as success and
            // gets the success icon with black "Success" text. Every other value gets the fail
            // icon and red "Failure" text.
            if (success.equals("Sucess")) {
                holder.imgSuccess.setImageResource(R.drawable.success);
                holder.txtSuccess.setText("Success");
                holder.txtSuccess.setTextColor(Color.BLACK);
            } else {
                holder.imgSuccess.setImageResource(R.drawable.fail);
                holder.txtSuccess.setText("Failure");
                holder.txtSuccess.setTextColor(Color.RED);
            }

        }
        return vi;
    }

    public class Holder {
        TextView txtTime, txtOrderId, txtProviderName, txtSuccess, txtAmt;
        ImageView imgSuccess;
    }
}
