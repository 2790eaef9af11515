/*
 * Shows a non-cancelable spinner dialog with a fixed message, and dismisses it later through one
 * shared static reference.
 */
package com.pridarix.Utils;

import android.app.ProgressDialog;
import android.content.Context;

public class ProgressLoading {


    /**
     * Holds only the latest dialog. dismiss needs showProgressDialog to have run first, and each
     * new show replaces this reference.
     */
    static ProgressDialog progressDialog;

    public static void showProgressDialog(Context mContext) {

        progressDialog = new ProgressDialog(mContext);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading. Please wait.");
        progressDialog.show();
    }


    public static void dismiss() {
        progressDialog.dismiss();
    }
}
