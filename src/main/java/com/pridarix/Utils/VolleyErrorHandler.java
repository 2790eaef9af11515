package com.pridarix.Utils;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;

public class VolleyErrorHandler {

    /*Method to get the error Msg*/
    public static String getMessage(Object error, Context context) {
         String msg=null;
        if (error instanceof TimeoutError) {

            msg = "Error ! Time out";

        } else if (isNetworkProblem(error)) {
            msg = "Error ! Network problems";
        } else {
            msg = "Something went wrong";
        }
        return msg;
    }


    /*To check weither it is network erroe or not*/
    private static boolean isNetworkProblem(Object error) {
        // NoConnectionError extends NetworkError in Volley, so both land here.
        return (error instanceof NetworkError) || (error instanceof NoConnectionError);
    }

    /*To check weither it is server related problem*/
    private static boolean isServerProblem(Object error) {
        return (error instanceof ServerError) || (error instanceof AuthFailureError);


    }

}
