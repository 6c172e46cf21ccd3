/*
 * Exercises the upgrade plans carousel, the plan details screen, and three ways of holding a plan:
 * buying with Play through BillingStandIn, restoring, and paying with crypto on a page served by
 * the test server. Tests seed state directly: server purchases through api() calls and markPaid,
 * and Play history through BillingStandIn.addPurchase. Screens are then opened through details(),
 * which goes from the list to a card to the details screen and waits for the status check's
 * progress dialog to close. Each result is checked on screen and again through checkPaymentStatus,
 * where plan id "2" is Silver and "3" is Gold.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.BaseActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.CryptoWebViewActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.MainActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.PlanDetailsActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.PlanListActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.AllDetailsObjectModel;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.retrofitApi.RetrofitClientInstance;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.BillingStandIn;

/** Jobs 20-24: the upgrade plans, buying one with Play or crypto, restoring and cancelling it. */
public class PlanTest extends AppTest {
    /**
     * One day is 24 × 3600 × 1000 = 86,400,000 ms. The L suffix keeps products such as 40 * DAY =
     * 3,456,000,000 in long range, beyond int's maximum.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    @Test
    public void upgradePlanShowsTheCarouselAndAChangedPlanReloadsIt() throws IOException {
        AllDetailsObjectModel user = signedInUser();
        MainActivity main = start(MainActivity.class);
        // The side menu entry is picked by its string resource, not by its position.
        openSideMenu(main, R.string.upgrade_plan);
        until(() -> main.findViewById(R.id.viewpager) != null);
        ViewPager pager = main.findViewById(R.id.viewpager);
        // Cards are matched by their tvPlanName text, so the carousel's order does not matter.
        View silver = card(pager, "Silver");
        assertEquals("4.99 Usd", text(silver, R.id.tvPlanPrice));
        assertEquals("5 GH/s", text(silver, R.id.tvPlanSpeed));
        assertEquals(string(R.string.in_stock), text(silver, R.id.tvPlanAvailability));
        assertEquals("Every 3 days", text(silver, R.id.tvPlanWithdrawal));
        assertEquals(string(R.string.purchase_now), text(silver, R.id.btnPurchaseNow));
        assertEquals(View.VISIBLE, card(pager, "Gold").findViewById(R.id.ivPopular).getVisibility());

        silver.findViewById(R.id.btnPurchaseNow).performClick();
        Intent details = nextScreen(main);
        assertEquals(PlanDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The plan is bought meanwhile; the details screen returns RESULT_OK and the list reloads.
        api().planPurchase(user.getUserId(), "2", "1", "0", "GPA.list", utc(0)).execute();
        // The purchase is recorded on the server first. Delivering RESULT_OK for the details
        // intent must then make main reload the list, turning Silver's button into Purchased.
        shadowOf(main).receiveResult(details, Activity.RESULT_OK, null);
        until(() -> string(R.string.purchased).equals(text(card(pager, "Silver"), R.id.btnPurchaseNow)));
    }

    @Test
    public void withoutNetworkOrServerNothingIsSentAndTheUserIsTold() {
        signedInUser();
        PlanDetailsActivity details = details("Silver");
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo mobile = network.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Clearing the mobile network info makes the app see no connection. The original is kept
        // in mobile so it can be restored later.
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        // Each button must show the no-network alert, which alertAfterClick dismisses before the
        // next button is tried.
        for (int button : new int[]{R.id.btnPlayStorePurchase, R.id.btnCryptoPurchase, R.id.btnPlayStoreRestore}) {
            alertAfterClick(details, button, string(R.string.network_not_connected));
        }
        assertNull(shadowOf(details).getNextStartedActivity());
        PlanListActivity list = start(PlanListActivity.class);
        dialogShowing(string(R.string.network_not_connected));
        // With no network the list screen never sets an adapter on its pager.
        assertNull(((ViewPager) list.findViewById(R.id.viewpager)).getAdapter());

        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        // With the network back, the API base points at local port 9 so the list call fails and
        // the generic error shows.
        RetrofitClientInstance.BASE_URL = "http://127.0.0.1:9/api/";
        start(PlanListActivity.class);
        dialogShowing(string(R.string.something_went_wrong));
    }

    @Test
    public void payWithGooglePlayBuysThePlanOnceTheStoreSellsIt() throws IOException {
        AllDetailsObjectModel user = signedInUser();
        PlanDetailsActivity details = details("Silver");
        // Silver's card shows 4.99, while the details buttons show 5.49 for Play and 5.24 for
        // crypto.
        assertEquals("Pay $5.49", text(details, R.id.btnPlayStorePurchase));
        assertEquals("Pay $5.24", text(details, R.id.btnCryptoPurchase));
        assertEquals("30 Days", text(details, R.id.tvPlanContract));
        assertEquals("2/Day", text(details, R.id.tvExtraQuiz));

        // The store answers unpaid: its sheet ends cancelled and nothing is bought.
        details.findViewById(R.id.btnPlayStorePurchase).performClick();
        // The first tap finds nothing in the store to return. After 300 ms the Purchased label
        // must still be hidden.
        settle(300);
        assertEquals(View.GONE, details.findViewById(R.id.tvPlanPurchased).getVisibility());

        // From here the store holds a Silver purchase, order GPA.buy at the current time, so the
        // second tap completes and the server records play_store.
        BillingStandIn.addPurchase("plan_silver", "GPA.buy", now(), true);
        details.findViewById(R.id.btnPlayStorePurchase).performClick();
        dialogShowing("Your Silver plan is now active.");
        assertPurchased(details);
        AllDetailsObjectModel plan = api().checkPaymentStatus(user.getUserId(), "2").execute().body().getResult().getPlanDetail();
        assertEquals("1", plan.getIsPurchase());
        assertEquals("play_store", plan.getPaymentType());
    }

    @Test
    public void homeRecordsAPlaySubscriptionRenewedAfterThePlanRanOut() throws IOException {
        AllDetailsObjectModel user = signedInUser();
        // Seeds a Gold purchase dated 40 days ago, past a 30-day contract. Play history holds its
        // renewal two days ago under the same order id with a ..0 suffix.
        api().planPurchase(user.getUserId(), "3", "1", "0", "GPA.old", utc(-40 * DAY)).execute();
        BillingStandIn.addPurchase("plan_gold", "GPA.old..0", now() - 2 * DAY, false);
        MainActivity main = start(MainActivity.class);
        // Home shows Gold as the current plan, and the server must have been told: isPurchase for
        // plan 3 reads 1.
        until(() -> "Gold".equals(text(main.getWindow().getDecorView(), R.id.tvCurrentPlan)));
        assertEquals("1", api().checkPaymentStatus(user.getUserId(), "3").execute().body().getResult().getPlanDetail().getIsPurchase());
    }

    @Test
    public void restoreSendsTheRunningPlaySubscriptionToTheServer() throws IOException {
        AllDetailsObjectModel user = signedInUser();
        // Bought 40 days ago and renewed since: the Play history has no purchase within a 30-day period.
        BillingStandIn.addPurchase("plan_silver", "GPA.restore", now() - 40 * DAY, false);
        PlanDetailsActivity details = details("Silver");
        details.findViewById(R.id.btnPlayStoreRestore).performClick();
        dialogShowing("Your Silver plan is now active.");
        assertPurchased(details);
        assertEquals("1", api().checkPaymentStatus(user.getUserId(), "2").execute().body().getResult().getPlanDetail().getIsPurchase());
    }

    @Test
    public void aPlayPurchaseWithinItsPeriodBlocksBuyingAndRestoring() {
        signedInUser();
        // A Gold purchase one day old is still inside its period. Silver can be neither bought nor
        // restored, and Gold's own restore reports it is already running.
        BillingStandIn.addPurchase("plan_gold", "GPA.other", now() - DAY, false);
        PlanDetailsActivity silver = details("Silver");
        alertAfterClick(silver, R.id.btnPlayStorePurchase, string(R.string.alert_already_purchased_1_subscription));
        alertAfterClick(silver, R.id.btnCryptoPurchase, string(R.string.alert_already_purchased_1_subscription));
        alertAfterClick(silver, R.id.btnPlayStoreRestore, "You already have another subscription running, so this one can't be restored.");
        alertAfterClick(details("Gold"), R.id.btnPlayStoreRestore, string(R.string.alert_already_purchased_running_subscription));
    }

    @Test
    public void aPendingOrRunningCryptoPlanBlocksAnotherPurchase() throws IOException {
        AllDetailsObjectModel user = signedInUser();
        // Creating a crypto payment for Gold leaves it pending. Its hosted page address is kept
        // for markPaid below.
        String page = api().paymentWithCrypto(user.getUserId(), "3").execute().body().getResult().getHosted_url();
        PlanDetailsActivity silver = details("Silver");
        for (int button : new int[]{R.id.btnPlayStorePurchase, R.id.btnCryptoPurchase, R.id.btnPlayStoreRestore}) {
            alertAfterClick(silver, button, string(R.string.alert_already_plan_in_pending_mode));
        }
        // Once paid, the alert changes from pending to already purchased. The details screen is
        // opened again so its status check runs anew.
        markPaid(page);
        silver = details("Silver");
        for (int button : new int[]{R.id.btnPlayStorePurchase, R.id.btnCryptoPurchase, R.id.btnPlayStoreRestore}) {
            alertAfterClick(silver, button, string(R.string.alert_already_purchased_1_subscription));
        }
    }

    @Test
    public void payWithCryptoOpensThePaymentPageWhoseAnswerMarksThePlanPurchased() throws IOException {
        AllDetailsObjectModel user = signedInUser();
        PlanDetailsActivity details = details("Gold");
        // The user leaves through the page's cancel link: the plan stays unbought.
        CryptoWebViewActivity crypto = openPaymentPage(details);
        WebView web = crypto.findViewById(R.id.webView1);
        // A link to another site opens in the browser, not in the page's view with the app's bridge.
        String page = shadowOf(web).getLastLoadedUrl();
        // A link to another host must leave the loaded page unchanged and start an intent carrying
        // that address.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.com/elsewhere");
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        assertEquals("https://example.com/elsewhere", shadowOf(crypto).getNextStartedActivity().getDataString());
        // Fetches the loaded page's HTML and takes the first href that contains cancel.
        Matcher cancel = Pattern.compile("href=\"([^\"]*cancel[^\"]*)\"").matcher(http("GET", shadowOf(web).getLastLoadedUrl()));
        assertTrue(cancel.find());
        // The href is a path, so it replaces the path of the loaded address, keeping its scheme
        // and host.
        String cancelUrl = Uri.parse(shadowOf(web).getLastLoadedUrl()).buildUpon().encodedPath(cancel.group(1)).toString();
        // The app is handed the cancel link, the test fetches it as a browser would, and the page
        // is then reported finished. The screen must close with RESULT_CANCELED while isPurchase
        // stays empty.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, cancelUrl);
        http("GET", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().onPageFinished(web, cancelUrl);
        assertTrue(crypto.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crypto).getResultCode());
        assertEquals("", api().checkPaymentStatus(user.getUserId(), "3").execute().body().getResult().getPlanDetail().getIsPurchase());

        // Once the test's own call has marked the payment paid, the page's Pay button hands that answer to the app.
        crypto = openPaymentPage(details);
        // The second page is marked paid before Pay is tapped, so the status read in pay already
        // says paid.
        markPaid(shadowOf((WebView) crypto.findViewById(R.id.webView1)).getLastLoadedUrl());
        pay(details, crypto);
        dialogShowing("Payment received. Your Gold plan is now active.");
        assertPurchased(details);
        assertEquals("crypto", api().checkPaymentStatus(user.getUserId(), "3").execute().body().getResult().getPlanDetail().getPaymentType());
    }

    @Test
    public void cancelSubscriptionOpensTheStoresSubscriptionPage() throws IOException {
        AllDetailsObjectModel user = signedInUser();
        // Seeds a Silver purchase dated now, so the details screen opens in its purchased state.
        api().planPurchase(user.getUserId(), "2", "1", "0", "GPA.cancel", utc(0)).execute();
        PlanDetailsActivity details = details("Silver");
        assertPurchased(details);
        details.findViewById(R.id.btnPlayStoreCancel).performClick();
        Intent store = nextScreen(details);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link targets the subscriptions page for this package with sku 2, Silver's id.
        assertEquals("/store/account/subscriptions", store.getData().getPath());
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), store.getData().getQueryParameter("package"));
        assertEquals("2", store.getData().getQueryParameter("sku"));
    }

    /** Opens the plan's details from the upgrade plans screen, once its status call has answered. */
    private static PlanDetailsActivity details(String plan) {
        // The card's button only records an intent. It is taken with nextScreen and started here.
        PlanListActivity list = start(PlanListActivity.class);
        card(list.findViewById(R.id.viewpager), plan).findViewById(R.id.btnPurchaseNow).performClick();
        PlanDetailsActivity details = start(PlanDetailsActivity.class, nextScreen(list));
        // progressDialog is static on BaseActivity. A null one counts as done, since the screen
        // may never have shown it.
        until(() -> BaseActivity.progressDialog == null || !BaseActivity.progressDialog.isShowing());
        return details;
    }

    /** Taps Pay with crypto twice: the second tap, while the first is being answered, does nothing. */
    private static CryptoWebViewActivity openPaymentPage(PlanDetailsActivity details) {
        // The second tap lands before the first tap's answer arrives, and it must not queue a
        // second payment page.
        details.findViewById(R.id.btnCryptoPurchase).performClick();
        details.findViewById(R.id.btnCryptoPurchase).performClick();
        Intent page = nextScreen(details);
        assertEquals(CryptoWebViewActivity.class.getName(), page.getComponent().getClassName());
        // After 200 ms nothing else is queued to start, so the duplicate tap opened nothing.
        settle(200);
        assertNull(shadowOf(details).getNextStartedActivity());
        return start(CryptoWebViewActivity.class, page);
    }

    private static void alertAfterClick(Activity activity, int button, String alert) {
        activity.findViewById(button).performClick();
        // Each alert is dismissed through tvYes before the caller clicks again.
        dialogShowing(alert).findViewById(R.id.tvYes).performClick();
    }

    private static void assertPurchased(PlanDetailsActivity details) {
        // Purchased state means: the label is visible and reads Purchased, the cancel button is
        // shown, and the purchase buttons group is gone.
        assertEquals(View.VISIBLE, details.findViewById(R.id.tvPlanPurchased).getVisibility());
        assertEquals(string(R.string.purchased), text(details, R.id.tvPlanPurchased));
        assertEquals(View.VISIBLE, details.findViewById(R.id.btnPlayStoreCancel).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.llPlayStorePurchase).getVisibility());
    }

    private static View card(ViewPager pager, String name) {
        // until polls find. The second call returns the card that ended the wait.
        until(() -> find(pager, name) != null);
        return find(pager, name);
    }

    private static View find(ViewGroup pager, String name) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Only children the pager currently holds are searched. null means no child carries
            // that name yet.
            if (name.equals(text(pager.getChildAt(i), R.id.tvPlanName))) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    private static long now() {
        return Instant.now().toEpochMilli();
    }

    private static String utc(long fromNow) {
        // Formats now + fromNow as yyyy-MM-dd HH:mm:ss in UTC, the form passed to planPurchase.
        // For example, utc(-40 * DAY) is the moment forty days ago.
        return DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC).format(Instant.ofEpochMilli(now() + fromNow));
    }

    /** What the payment page's browser does: loads a URL or posts to one, and reads the answer. */
    private static String http(String method, String url) throws IOException {
        // Each call opens a new connection. getInputStream throws IOException on an error status,
        // which fails the test.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The payment page's Pay button: the page's script reads the payment's state and hands it to app.jsHandler. */
    private static void pay(PlanDetailsActivity details, CryptoWebViewActivity crypto) throws IOException {
        WebView web = crypto.findViewById(R.id.webView1);
        // Appending /status to the page address reads the payment state that the page's script
        // passes on.
        String answer = http("GET", shadowOf(web).getLastLoadedUrl() + "/status");
        ((CryptoWebViewActivity.WebViewJavaScriptInterface) shadowOf(web).getJavascriptInterface("app")).jsHandler(answer);
        // jsHandler must finish the crypto screen. Its result code and data are then delivered to
        // details as that request's result.
        assertTrue(crypto.isFinishing());
        // crypto.getIntent() is the intent details started, so receiveResult pairs the result with
        // that request.
        shadowOf(details).receiveResult(crypto.getIntent(), shadowOf(crypto).getResultCode(), shadowOf(crypto).getResultIntent());
    }

    /** The test's own call that marks the payment of this page paid; the page neither links nor calls it. */
    private static void markPaid(String page) throws IOException {
        // Swaps /pay/ for /test/pay/ in the page address and appends /paid to reach the mark-paid
        // route used only by tests.
        http("POST", page.replace("/pay/", "/test/pay/") + "/paid");
    }

    @Test
    public void aCryptoPaymentMadeOnThePageStaysPending() throws IOException {
        signedInUser();
        PlanDetailsActivity details = details("Gold");
        // Paying without markPaid leaves the payment pending: no Purchased label now, and opening
        // the details again shows the pending alert and label.
        pay(details, openPaymentPage(details));
        assertEquals(View.GONE, details.findViewById(R.id.tvPlanPurchased).getVisibility());
        PlanDetailsActivity again = details("Gold");
        dialogShowing("Your crypto payment for this plan is still pending.");
        assertEquals(string(R.string.pending), text(again, R.id.tvPlanPurchased));
    }
}
