/*
 * Shows one web page in a WebView, taking its URL from the launching intent. onCreate reads the
 * extras, wires the back button, then loadPage configures the view and loads the URL under a
 * progress dialog that the page client hides when loading finishes. Back steps through the WebView
 * history before leaving the screen.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.R;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Constants;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Utils;

public class WebViewActivity extends BaseActivity {

    public Activity hostActivity;
    public WebView webView;
    public String pageUrl = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        hostActivity = this;
        Utils.setStatusBarGradientActivity(this);

        readIntentExtras();
        onClicks();
        loadPage();
    }

    public final void onClicks() {
        findViewById(R.id.ivBack).setOnClickListener(v -> onBackClicked(v));
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    public final void readIntentExtras() {
        Intent intent = getIntent();
        // The link is read only when the ISTERM extra is present; otherwise pageUrl keeps its
        // initial value.
        if(intent.hasExtra(Constants.ISTERM)) {
            pageUrl = intent.getStringExtra(Constants.LINK);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void loadPage() {
        webView = findViewById(R.id.webView1);
        // Without a network connection nothing is configured or loaded, and no progress dialog
        // appears.
        if(Utils.isNetworkAvailable(hostActivity, true, false)) {
            showProgressDialog(hostActivity, hostActivity.getResources().getString(R.string.loading));
            webView.setWebViewClient(new myWebClient());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);

            webView.loadUrl(pageUrl);
        }
    }

    /**
     * A static nested class holds no reference to the activity, so the hideProgressDialog it calls
     * must be static.
     */
    public static class myWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        /**
         * Loads every followed link in this same WebView and returns true, so the system does not
         * hand the link to another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Dismisses the dialog that loadPage opened; this runs for each finished page,
            // including followed links.
            hideProgressDialog();
        }
    }

    @Override
    public void onBackPressed() {
        // webView is assigned in loadPage, which onCreate always calls. Back leaves the screen
        // only when the page history is empty.
        if(webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
