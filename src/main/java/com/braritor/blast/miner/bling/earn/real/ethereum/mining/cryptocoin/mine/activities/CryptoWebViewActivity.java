/*
 * Opens the URL passed in the "url" intent extra in a WebView and reports an outcome back to the
 * caller. Page scripts answer through jsHandler on the bridge registered as "app": an empty
 * message returns RESULT_OK with no data, and a JSON message is parsed into CommonResponseModel
 * and returned under "result". myWebClient hides the loading dialog when each page finishes,
 * returns RESULT_CANCELED when a finished URL contains "cancel", and keeps only same-host links
 * inside the view. Back steps through the WebView history before cancelling.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.R;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Logger;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Utils;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.CommonResponseModel;
import com.google.gson.Gson;

public class CryptoWebViewActivity extends BaseActivity {

    public WebView webView;

    public Activity activity;

    public ImageView backButton;
    public String url;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        activity = this;
        Utils.setStatusBarGradientActivity(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Clearing the light-status-bar flag on API 23+ draws light status bar icons over the
            // gradient.
            getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
        }

        // Must run before loadUrl; if the extra is missing, url stays null.
        loadUrlFromIntent();
        backButton = findViewById(R.id.ivBack);

        backButton.setOnClickListener(this::onBackButtonClicked);

        webView = findViewById(R.id.webView1);

        // Without a network, no settings are applied, no progress dialog appears and nothing
        // loads. The progress dialog shown here is only hidden in onPageFinished.
        if (Utils.isNetworkAvailable(activity, true, true)) {
            showProgressDialog(activity, getString(R.string.loading));
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            webView.getSettings().setSavePassword(true);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setSaveFormData(true);
            webView.getSettings().setSupportZoom(false);
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setSupportMultipleWindows(false);
            webView.getSettings().setLightTouchEnabled(true);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            // Added before loadUrl so the first page can already call app.jsHandler.
            webView.addJavascriptInterface(new WebViewJavaScriptInterface(activity), "app");
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
            webView.setWebViewClient(new myWebClient());

            webView.loadUrl(url);
        }

    }

    private void onBackButtonClicked(View v) {
        onBackPressed();
    }

    public final void loadUrlFromIntent() {

        url = getIntent().getStringExtra("url");

    }

    @Override
    public void onBackPressed() {
        // webView is assigned even when there is no network, so this lookup always has a view. At
        // the start of the history, the caller gets RESULT_CANCELED.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public class WebViewJavaScriptInterface {

        public WebViewJavaScriptInterface(Activity activity) {

        }

        /**
         * Called from page scripts through the bridge, not on the main thread. Any message it
         * receives ends the activity with RESULT_OK.
         */
        @JavascriptInterface
        public void jsHandler(String message) {

            Logger.e("17/02  message -------> ", "" + message);
            if (Utils.isEmpty(message)) {
                Intent returnIntent = new Intent();
                setResult(RESULT_OK, returnIntent);
                finish();
            } else {
                Gson gson = new Gson();

                // Only used for the log line; toJson quotes and escapes the raw message.
                String messageJson = new Gson().toJson(message);

                Logger.d("01-02-12022", messageJson);

                // Gson returns null for a JSON null literal, which takes the else branch and
                // returns RESULT_OK without a "result" extra.
                CommonResponseModel commonResponseModel = gson.fromJson(message, CommonResponseModel.class);
                if (commonResponseModel != null) {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("result", commonResponseModel);
                    setResult(RESULT_OK, returnIntent);
                    finish();
                } else {
                    Intent returnIntent = new Intent();
                    setResult(RESULT_OK, returnIntent);
                    finish();
                }
            }
        }
    }

    public class myWebClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            hideProgressDialog();

            // Matches "cancel" anywhere in the finished URL, such as a query value of
            // status=cancel, and ends with RESULT_CANCELED.
            if (url.contains("cancel")) {
                Intent result = new Intent();
                activity.setResult(RESULT_CANCELED, result);
                activity.finish();
            }

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only the payment page's own site opens here, where scripts and the app bridge run;
            // a link to any other site opens in the browser.
            if (Uri.parse(CryptoWebViewActivity.this.url).getHost().equalsIgnoreCase(Uri.parse(url).getHost())) {
                view.loadUrl(url);
            } else {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
            // Returning true in both branches means the WebView never loads a link by itself;
            // same-host links are reloaded explicitly through loadUrl.
            return true;
        }
    }
}
