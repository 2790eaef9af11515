/*
 * Shows the bundled privacy policy HTML from the app's assets in a WebView with JavaScript
 * enabled. The action bar has a small-text title, and its Up arrow acts as Back.
 */
package com.pridarix.privacypolicy;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.MenuItem;
import android.webkit.WebView;

import com.pridarix.R;

public class PrivacyActivity extends AppCompatActivity {


    WebView webView;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(Html.fromHtml("<small>" + "Privacy" + "</small>"));

        webView = (WebView) this.findViewById(R.id.activity_privacy_webview);
        // Scripts in the bundled privacy.html page are allowed to run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/privacy/privacy.html");

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The Up arrow is mapped to Back, so the activity closes and the previous screen is
            // shown again.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
