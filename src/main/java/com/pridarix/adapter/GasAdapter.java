/*
 * Turns three parallel string arrays into list rows: row i shows itemName[i] and
 * itemDescription[i], and an image that Picasso loads from imageUrls[i]. getCount uses only
 * itemName, so the description and URL arrays must be at least as long, or getView throws
 * ArrayIndexOutOfBoundsException. getItem and getItemId both return the position itself, not the
 * data.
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
import com.squareup.picasso.Picasso;

/**
 * Renders provider rows from parallel arrays: name, description, and an image loaded from its URL.
 */
public class GasAdapter extends BaseAdapter {
    Context mContext;
    String[] itemName;
    String[] imageUrls;
    String[] itemDescription;
    LayoutInflater inflater;

    /**
     * Keeps the caller's arrays as passed; their entries are read only later, when getView builds
     * each row.
     */
    public GasAdapter(Context mContext, String[] itemName, String[] imageUrls, String[] itemDescription) {
        this.mContext = mContext;
        this.itemName = itemName;
        this.imageUrls = imageUrls;
        this.itemDescription = itemDescription;
    }

    @Override
    public int getCount() {
        // The count comes from itemName alone. With three names but only two URLs, getView fails
        // at position 2.
        return itemName.length;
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

            // attachToRoot is false so that the list, not this call, adds the returned row to
            // parent.
            vi = inflater.inflate(R.layout.electricity_list_container, parent, false);


            holder.txtName = (TextView) vi
                    .findViewById(R.id.electricity_list_container_txtName);
            holder.txtDescription = (TextView) vi
                    .findViewById(R.id.electricity_list_container_txtDesc);
            holder.imgProvider = (ImageView) vi
                    .findViewById(R.id.electricity_list_container_img);

            holder.txtName.setText(itemName[position]);
            holder.txtDescription.setText(itemDescription[position]);
            // Picasso loads the image in the background and sets it when it arrives, so the row is
            // returned before its image is shown.
            Picasso.with(mContext).load(imageUrls[position]).into(holder.imgProvider);

        }
        return vi;
    }

    public class Holder {
        TextView txtName, txtDescription;
        ImageView imgProvider;
    }
}
