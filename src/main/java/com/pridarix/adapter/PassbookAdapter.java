/*
 * Turns PassbookData entries into wallet passbook rows showing the amount with a rupee sign, the
 * note, the provider transaction id, the created date, and a credit or debit icon. Each getView
 * call inflates and fills a new row. Rows get no click handlers here.
 */
package com.pridarix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridarix.R;
import com.pridarix.home.userwallet.PassbookData;

import java.util.List;

public class PassbookAdapter extends BaseAdapter {
    Context mContext;
    List<PassbookData> passbookDatas;
    LayoutInflater inflater;

    public PassbookAdapter(Context mContext, List<PassbookData> passbookDatas) {
        this.mContext = mContext;
        this.passbookDatas = passbookDatas;
    }

    @Override
    public int getCount() {
        return passbookDatas.size();
    }

    /**
     * Returns the position, not the PassbookData, so callers index passbookDatas themselves.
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
     * The passed-in view is not reused. Since vi is null, the inflate branch runs on every call.
     */
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View vi = null;
        final Holder holder = new Holder();
        if (vi == null) {

            inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            vi = inflater.inflate(R.layout.passbook_data_container, parent, false);


            holder.txtTransactionType = (TextView) vi
                    .findViewById(R.id.passbook_data_container_txtAdd);
            holder.txtTransactionAmt = (TextView) vi
                    .findViewById(R.id.passbook_data_container_txtTransactionAmt);
            holder.txtTransactionId = (TextView) vi
                    .findViewById(R.id.passbook_data_container_txtTranscationid);
            holder.txtTime = (TextView) vi
                    .findViewById(R.id.passbook_data_container_txtDate);
            holder.imgTranactionType = (ImageView) vi
                    .findViewById(R.id.passbook_data_container_img);

            // The position must be within the list size reported by getCount, otherwise get
            // throws.
            PassbookData tempvalues = passbookDatas.get(position);
            double transAmt = tempvalues.getAmount();
            // The amount is a double, so String.valueOf always shows a decimal part: 500 displays
            // as ₹500.0 and 12.5 as ₹12.5.
            holder.txtTransactionAmt.setText("\u20B9" + String.valueOf(transAmt));
            holder.txtTransactionType.setText(tempvalues.getNote());
            // The label and id are joined with no space, so id 8841 gives "Transaction Id:8841".
            holder.txtTransactionId.setText("Transaction Id:" + tempvalues.getProvidertranid());
            // The date string is shown exactly as received; no parsing or formatting happens here.
            holder.txtTime.setText(tempvalues.getCreateddate());
            // Only an exact, case-sensitive "C" picks the credit icon. Any other flag, such as "D"
            // or a lowercase "c", gets the debit icon.
            if(tempvalues.getFlag().equals("C"))
            {
                holder.imgTranactionType.setImageResource(R.drawable.credit);
            }else{

                holder.imgTranactionType.setImageResource(R.drawable.debit);
            }

        }
        return vi;
    }

    public class Holder {
        TextView txtTransactionType, txtTransactionAmt, txtTransactionId,txtTime;
        ImageView imgTranactionType;
    }
}
