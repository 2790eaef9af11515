/*
 * Fills one search-result row per taxi with the category name, luggage and seating capacity, an
 * image loaded by Picasso, AC availability, and a total fare. The fare is computed on the spot
 * from the tariff. It is the kilometres charged times the outstation per-km rate, plus the daily
 * driver allowance times the days charged, plus the total service tax.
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
import com.pridarix.model.SearchTaxiData;
import com.squareup.picasso.Picasso;

import java.util.List;

public class TaxiAdapter extends BaseAdapter {
    Context mContext;
    LayoutInflater inflater;

    List<SearchTaxiData.ResultBean.ResultsBean.TaxisBean> taxisBeen;

    public TaxiAdapter(Context mContext, List<SearchTaxiData.ResultBean.ResultsBean.TaxisBean> taxisBeen) {
        this.mContext = mContext;

        this.taxisBeen = taxisBeen;
    }

    @Override
    public int getCount() {
        return taxisBeen.size();
    }

    /**
     * Returns the index rather than the TaxisBean, so callers must read taxisBeen directly.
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
     * The recycled view is ignored, so every call inflates search_taxi_list_container and binds a
     * new row.
     */
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View vi = null;
        final Holder holder = new Holder();
        if (vi == null) {

            inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            vi = inflater.inflate(R.layout.search_taxi_list_container, parent, false);


            holder.txtAc = (TextView) vi
                    .findViewById(R.id.search_text_container_ac);
            holder.txtBag = (TextView) vi
                    .findViewById(R.id.search_text_container_bag);
            holder.txtPeople = (TextView) vi
                    .findViewById(R.id.search_text_container_pepole);
            holder.txtRefund = (TextView) vi
                    .findViewById(R.id.search_text_container_txtRefund);
            holder.txtFair = (TextView) vi
                    .findViewById(R.id.search_taxi_container_taxiFair);
            holder.txtTaxiName = (TextView) vi
                    .findViewById(R.id.search_taxi_container_taxiName);
            holder.imgTaxi = (ImageView) vi
                    .findViewById(R.id.search_taxi_container_imgTaxi);


            // The position must be below taxisBeen.size(), otherwise get throws.
            SearchTaxiData.ResultBean.ResultsBean.TaxisBean tempvalues = taxisBeen.get(position);

            holder.txtTaxiName.setText(tempvalues.getCategory());
            holder.txtBag.setText(String.valueOf(tempvalues.getLuggageCapacity()));
            // Picasso fetches getImage() in the background and sets the result on imgTaxi once
            // loaded, which can be after this row has been returned.
            Picasso.with(mContext).load(tempvalues.getImage()).into(holder.imgTaxi);
            double serviceTax = tempvalues.getTariff().getTotalServiceTax();
            int totalKm = tempvalues.getTariff().getTotalKmCharged();
            // The per-km rate and the service tax keep their fractions, so 9.5 stays 9.5.
            double perKmCharge = tempvalues.getTariff().getOutStationPerKmRate();
            // The int kilometre count is widened to double before multiplying, so 300 × 9.5 gives
            // 2850.0 without rounding.
            double totalCharge = totalKm * perKmCharge;
            int driverAllowanceFairPerDay = tempvalues.getTariff().getOutStationDriverAllowance();
            int noOfDay = tempvalues.getTariff().getTotalDaysCharged();
            // Both factors are int, so this is an int product; 250 a day for 3 days gives 750.
            int totalDriverAllowance = driverAllowanceFairPerDay * noOfDay;
            // For example, 300 km × ₹9.5 = 2850, plus 250 × 2 days = 500, plus 171.9 tax gives 3521.9.
            double totalAmount = totalCharge + totalDriverAllowance + serviceTax;

            boolean isAc = tempvalues.isAirConditioner();
            // A true airConditioner flag shows "Available"; false shows "Not Available".
            if (isAc) {
                holder.txtAc.setText("Available");
            } else {
                holder.txtAc.setText("Not Available");
            }
            String s = String.valueOf(totalKm) + "Kms" + " " + "*" + " " + "\u20B9" + String.valueOf(perKmCharge) + "/" + "Kms" + " " + "=" + " " + "\u20B9" + String.valueOf(totalCharge);

            int noOfPeople = tempvalues.getSeatingCapacity();
            // setText(int) would look up a string resource, so the seat count is turned into a
            // String first.
            holder.txtPeople.setText(String.valueOf(noOfPeople));
            // Concatenating a double always prints a decimal part, so a fare of 3000 shows as
            // ₹3000.0. No rounding or currency formatting is applied.
            holder.txtFair.setText("\u20B9" + totalAmount);

        }
        return vi;
    }

    public class Holder {
        TextView txtAc, txtBag, txtRefund, txtFair, txtTaxiName, txtPeople;
        ImageView imgTaxi;
    }
}
