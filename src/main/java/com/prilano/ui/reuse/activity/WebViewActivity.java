package com.prilano.ui.reuse.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows KEY_BUNDLE_URL, under KEY_BUNDLE_TITLE when one is given (else the app's label).
 */
public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);

        String title = getIntent().getStringExtra("KEY_BUNDLE_TITLE");
        if (title != null) {
            setTitle(title);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links inside this view instead of handing them to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("KEY_BUNDLE_URL"));
    }
}
