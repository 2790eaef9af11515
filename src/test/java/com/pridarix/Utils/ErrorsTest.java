/*
 * Robolectric tests of the offline and error paths. The shadow ConnectivityManager is switched
 * between the default active network and none. The tests then check the home alert, the Retry
 * button on the connection error screen, the ErrorView dialog, the progress dialog and
 * VolleyErrorHandler's messages.
 */
package com.pridarix.Utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.pridarix.R;
import com.pridarix.Screens;
import com.pridarix.home.HomeActivity;
import com.pridarix.splash.ConnectionErrorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ErrorsTest {

    private final Context app = RuntimeEnvironment.getApplication();

    private final ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    /**
     * Taken at construction, while the shadow still reports a connection, so setOnline(true) can
     * put the same network back.
     */
    private final NetworkInfo connected = network.getActiveNetworkInfo();

    private void setOnline(boolean online) {
        // No active network stands for offline.
        shadowOf(network).setActiveNetworkInfo(online ? connected : null);
    }

    @Test
    public void offlineHomeAlertsAndTilesOpenTheConnectionErrorScreenUntilTheNetworkIsBack() {
        // The seed user's login is stored before HomeActivity starts.
        Screens.storeLogin();
        setOnline(false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The latest dialog is the alert HomeActivity showed while starting offline.
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals("There is no internet connection. Please check your network.",
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());

        home.findViewById(R.id.home_content_layout_dth).performClick();
        // Robolectric only records started intents, so the error screen is built by hand below.
        Screens.awaitStarted(ConnectionErrorActivity.class);

        ConnectionErrorActivity error = Robolectric.buildActivity(ConnectionErrorActivity.class).setup().get();
        error.findViewById(R.id.Retry).performClick();
        // Still offline, so Retry leaves the screen open.
        assertFalse(error.isFinishing());
        setOnline(true);
        error.findViewById(R.id.Retry).performClick();
        assertTrue(error.isFinishing());
    }

    @Test
    public void errorViewShowsTheHandlersMessageAndRetryCallsBack() {
        HomeActivity screen = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // An array, so the anonymous handler can set a flag that the test reads.
        final boolean[] refreshed = {false};
        View view = ErrorView.getErrorView(screen, null, new TimeoutError(), new OnErrorDialogAction() {
            @Override
            public void onRefreshClick() {
                refreshed[0] = true;
            }

            @Override
            public void onCancelClick() {
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Error ! Time out",
                ((TextView) view.findViewById(R.id.activity_connection_erroe_title)).getText().toString());
        view.findViewById(R.id.Retry).performClick();
        // Retry both dismisses the dialog and calls onRefreshClick.
        assertFalse(dialog.isShowing());
        assertTrue(refreshed[0]);

        ProgressLoading.showProgressDialog(screen);
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // The progress dialog's text is read through its shadow.
        assertEquals("Loading. Please wait.", shadowOf(progress).getMessage().toString());
        ProgressLoading.dismiss();
        assertFalse(progress.isShowing());
    }

    @Test
    public void volleyErrorMessagesByKind() {
        assertEquals("Error ! Time out", VolleyErrorHandler.getMessage(new TimeoutError(), app));
        assertEquals("Error ! Network problems", VolleyErrorHandler.getMessage(new NoConnectionError(), app));
        // ServerError gets the general message rather than one of its own.
        assertEquals("Something went wrong", VolleyErrorHandler.getMessage(new ServerError(), app));
    }
}
