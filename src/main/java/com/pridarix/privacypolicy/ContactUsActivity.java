/*
 * Builds the layout, a small-title action bar with an up arrow and the asset page in onCreate;
 * onOptionsItemSelected turns that up arrow into a back press.
 */
package com.pridarix.privacypolicy;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.MenuItem;
import android.webkit.WebView;

import com.pridarix.R;

/**
 * Shows the bundled contact page from the app's assets in a WebView, with JavaScript enabled.
 */
public class ContactUsActivity extends AppCompatActivity {

    WebView webView;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);

        // Needs a theme with an action bar, since getSupportActionBar is otherwise null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The small tags shrink the title text.
        getSupportActionBar().setTitle(Html.fromHtml("<small>" + "Contact Us" + "</small>"));


        webView = (WebView) this.findViewById(R.id.activity_contact_us_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/privacy/contact_us.html");

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Closes the screen as the back key does; other items go to the parent.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
