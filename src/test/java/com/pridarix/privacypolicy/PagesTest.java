package com.pridarix.privacypolicy;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    /**
     * Depth-first search that returns the view itself if it is a WebView, else the first WebView
     * found among its children in child order, or null when the subtree has none.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void eachPageLoadsItsBundledAsset() throws Exception {
        Object[][] pages = {
                {AboutUsActivity.class, "about_us"},
                {PrivacyActivity.class, "privacy"},
                {TermsActivity.class, "terms"},
                {ContactUsActivity.class, "contact_us"},
        };
        for (Object[] page : pages) {
            // asSubclass gives the typed class that buildActivity needs, and throws
            // ClassCastException if a listed class is not an Activity.
            Class<? extends Activity> screen = ((Class<?>) page[0]).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen,
                    new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
            WebView web = webView(activity.getWindow().getDecorView());
            // The screen's class name is the assertion message, so a failure names the page.
            assertNotNull(screen.getSimpleName(), web);
            String asset = "privacy/" + page[1] + ".html";
            assertEquals(screen.getSimpleName(), "file:///android_asset/" + asset, shadowOf(web).getLastLoadedUrl());
            try (InputStream in = activity.getAssets().open(asset)) {
                // read() returns -1 only at end of stream, so this fails for an empty asset file.
                assertTrue(asset, in.read() != -1);
            }
        }
    }
}
