/*
 * Builds a connection-error view, shows it at once inside a non-cancelable dialog, and returns it.
 * The title text comes from VolleyErrorHandler.getMessage for the given error object. The Retry
 * button first closes the dialog, then calls the caller's onRefreshClick.
 */
package com.pridarix.Utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Request;
import com.pridarix.R;

public class ErrorView {

    public static View getErrorView(final Context mContext, Request request, Object error, final OnErrorDialogAction volleyRefress) {


        final Holder viewHolder = new Holder();
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null root, the layout's own root layout parameters are ignored, and the dialog
        // sizes the view itself.
        View v = inflater.inflate(R.layout.activity_connection_error, null);

        viewHolder.btn_retry = (Button) v.findViewById(R.id.Retry);
        viewHolder.tv_title = (TextView) v.findViewById(R.id.activity_connection_erroe_title);
        viewHolder.tv_title.setText(VolleyErrorHandler.getMessage(error, mContext));


        final Dialog dialog = new Dialog(mContext);
        dialog.setContentView(v);
        // Back presses and outside taps cannot close it, so the Retry button is the exit wired up
        // here.
        dialog.setCancelable(false);
        if (!dialog.isShowing())
            dialog.show();


        viewHolder.btn_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                volleyRefress.onRefreshClick();
            }
        });


        return v;
    }

    /**
     * Its fields are static, so each call to getErrorView overwrites the same two references, and
     * they always point at the most recently built view.
     */
    public static class Holder {
        public static Button btn_retry;
        public static TextView tv_title;
    }


}
