package com.pridarix;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;

import com.pridarix.login.LoginPrefrences;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowListPopupWindow;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: Volley and AsyncHttpClient answer on the main looper, so the tests run it until
 * what they wait for shows, within a bound.
 */
public final class Screens {

    public static final String EMAIL = "demo@pridarix.example";
    public static final String PASSWORD = "demo1234";

    private Screens() {
    }

    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            sleep();
        }
        assertTrue("timed out waiting", condition.getAsBoolean());
    }

    /** The next Activity the app started of the given class, waiting for it as for a reply. */
    public static Intent awaitStarted(Class<? extends Activity> activity) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent;
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (intent.getComponent().getClassName().equals(activity.getName())) {
                    return intent;
                }
            }
            sleep();
        }
        fail(activity.getSimpleName() + " was not started");
        return null;
    }

    /** Waits for the reply to fill the field's list with count entries, then taps the entry in its drop-down. */
    public static void pick(AutoCompleteTextView field, int count, String entry) {
        await(() -> field.getAdapter().getCount() == count);
        ListAdapter list = field.getAdapter();
        int position = -1;
        for (int i = 0; i < list.getCount(); i++) {
            if (entry.equals(list.getItem(i))) {
                position = i;
            }
        }
        assertTrue(entry + " not listed", position >= 0);
        field.showDropDown();
        ListPopupWindow popup = ShadowListPopupWindow.getLatestListPopupWindow();
        await(() -> popup.getListView().getChildCount() == list.getCount());
        popup.performItemClick(position);
    }

    /** The seed user's login as LoginScreenActivity stores it. */
    public static void storeLogin() {
        new LoginPrefrences().addLoginData(RuntimeEnvironment.getApplication(), "1", EMAIL, PASSWORD,
                "Demo User", "9876543210", "500");
    }

    private static void sleep() {
        try {
            Thread.sleep(25);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
