/*
 * Shows the bundled About Us HTML page from the app's assets in a full-screen WebView with
 * JavaScript turned on. The action bar shows a small title and an Up arrow. Choosing the Up arrow
 * goes back the same way the system Back key does.
 */
package com.pridarix.privacypolicy;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.pridarix.R;

public class AboutUsActivity extends AppCompatActivity {


    ProgressBar progressBar;
    WebView webView;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title is passed through Html.fromHtml so the small tag renders the text at a reduced
        // size, not as literal markup.
        getSupportActionBar().setTitle(Html.fromHtml("<small>" + "About Us" + "</small>"));

        progressBar = (ProgressBar) this.findViewById(R.id.activity_about_us_progressBar);
        webView = (WebView) this.findViewById(R.id.activity_about_us_webview);
        // Lets scripts inside the bundled about_us.html run.
        webView.getSettings().setJavaScriptEnabled(true);

        progressBar.setVisibility(View.VISIBLE);
        webView.loadUrl("file:///android_asset/privacy/about_us.html");
        progressBar.setVisibility(View.GONE);


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The Up arrow enabled above arrives as android.R.id.home and is treated as Back; any
            // other item goes to the default handling.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
