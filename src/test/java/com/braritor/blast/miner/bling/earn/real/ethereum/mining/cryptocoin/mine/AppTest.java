/*
 * Gives every Robolectric test in this package a fresh app state and the helpers that drive the
 * app's screens. Before each test, resetApp starts TestServer if needed and clears statics that
 * the shared sandbox would otherwise carry over: base URLs, ad singletons, ad flags, dialogs and
 * the socket. A test can redirect REST calls with everyCallAnswers, callsFail or offline, and
 * stopFakeServer undoes the first after each test. The app is moved forward only through settle
 * and until. Both call step, which lets real time pass for network threads and advances the main
 * looper for the app's handlers.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bellenor.adsdemo.AllBigNativeAdsFirstLoadDisplayAds;
import com.bellenor.adsdemo.AllInterstitialNewAd;
import com.bellenor.adsdemo.AllNativeAdsFirstLoadDisplayAds;
import com.bellenor.adsdemo.AllRewardedVideoAd;
import com.bellenor.adsdemo.common.AdvertiseUtils;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Constants;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.SharedPreferences;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.AllDetailsObjectModel;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.CommonResponseModel;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.retrofitApi.GetDataService;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.retrofitApi.RetrofitClientInstance;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.BaseActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.MainActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import standin.AdStandIn;
import standin.BillingStandIn;

/**
 * Base of the app's tests: each test runs the app's own classes in Robolectric against the stand-in
 * server, which is started when nothing answers on its port.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {
    /**
     * Read once when the class loads, before any test can change it, so resetApp can restore the
     * URL that callsFail or everyCallAnswers replaced.
     */
    private static final String DEFAULT_BASE_URL = RetrofitClientInstance.BASE_URL;
    private static final String DEFAULT_AD_URL = RetrofitClientInstance.BASE_AD_URL;

    @Before
    public void resetApp() {
        TestServer.ensureRunning();
        // Singletons and statics outlive one test in the shared sandbox.
        RetrofitClientInstance.BASE_URL = DEFAULT_BASE_URL;
        RetrofitClientInstance.BASE_AD_URL = DEFAULT_AD_URL;
        // The AdStandIn flags and BillingStandIn state are static, so a test that set them would
        // change every later test unless they are reset here.
        AdStandIn.failLoads = false;
        AdStandIn.closeEarly = false;
        BillingStandIn.reset();
        // Clearing the ad singletons makes the next screen build its ad objects again against the
        // current application instead of one from an earlier test.
        AllInterstitialNewAd.instance = null;
        AllRewardedVideoAd.instance = null;
        AllRewardedVideoAd.isCurrentAdvertiseRequest = false;
        AllNativeAdsFirstLoadDisplayAds.instance = null;
        AllBigNativeAdsFirstLoadDisplayAds.bigInstance = null;
        AdvertiseUtils.PredChampURL = "";
        AdvertiseUtils.GameURL = "";
        AdvertiseUtils.BitcoinURL = "";
        Constants.btnIntValueForBack = 0;
        // Both dialogs are static fields, so without this a later test could see a dialog
        // belonging to an activity that has already been destroyed.
        BaseActivity.progressDialog = null;
        BaseActivity.dialog_Update = null;
        // The socket belongs to the application of the test that made it.
        if (Constants.socketUtils != null) {
            // Disconnected before the reference is dropped, so a connection opened in one test
            // does not stay open and keep delivering events into later tests.
            Constants.socketUtils.getSocket().disconnect();
            Constants.socketUtils = null;
        }
    }

    /**
     * Holds at most one server at a time: everyCallAnswers stores it here, and stopFakeServer
     * stops it and sets it back to null.
     */
    private static HttpServer fakeServer;
    /** The form the fake server last received. */
    protected static volatile String lastRequest;
    /** How long the fake server takes to answer, in real time. */
    protected static volatile long answerDelay;

    /**
     * Runs after every test, even one that never created a server, because it also resets
     * answerDelay and lastRequest for the next test.
     */
    @After
    public void stopFakeServer() {
        if (fakeServer != null) {
            // A delay of 0 stops at once rather than waiting for exchanges still in progress.
            fakeServer.stop(0);
            fakeServer = null;
        }
        answerDelay = 0;
        lastRequest = null;
    }

    /**
     * Points the app's REST calls at a server that gives every call this answer: for the answers
     * (update required, HTTP errors) the stand-in server has no cause to give.
     */
    protected static void everyCallAnswers(int httpStatus, String json) {
        try {
            // Port 0 lets the system pick a free port, so tests never clash over a fixed one. The
            // real port is read back when BASE_URL is built.
            fakeServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // The handler runs on the server's own thread, which is why lastRequest and answerDelay
        // are volatile. It reads the body before sleeping, so a test can check the request while
        // the answer is still being held back.
        fakeServer.createContext("/", exchange -> {
            lastRequest = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            try {
                Thread.sleep(answerDelay);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The second argument is the exact body length, so the client reads a fixed-length
            // body rather than a chunked one.
            exchange.sendResponseHeaders(httpStatus, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        fakeServer.start();
        // Only BASE_URL changes, so BASE_AD_URL keeps its default. Every path under /api/ gets the
        // same status and JSON.
        RetrofitClientInstance.BASE_URL = "http://127.0.0.1:" + fakeServer.getAddress().getPort() + "/api/";
    }

    /** Turns the device's network off, as the app's network check sees it. */
    protected static void offline() {
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Both network types are cleared, so no active network is left for the app's connectivity
        // check to find.
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
    }

    /** Makes the app's REST calls fail in transport: nothing listens at the base URL. */
    protected static void callsFail() {
        RetrofitClientInstance.BASE_URL = "http://127.0.0.1:1/api/";
    }

    /** Lets the app run: real time for the network, looper time for its handlers. */
    protected static void settle(long millis) {
        // Each step adds 50 ms of looper time, so the looper advances by millis rounded up to a
        // multiple of 50. For example, settle(1000) takes 20 steps: about 200 ms of real time and
        // 1000 ms of looper time.
        for (long spent = 0; spent < millis; spent += 50) {
            step();
        }
    }

    /** Runs the app until the condition holds, failing after 30 s of real time. */
    protected static void until(BooleanSupplier condition) {
        // The deadline is in wall-clock time, not looper time. The condition is checked before
        // each step, so one that already holds returns without advancing anything.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the app did not get there in time");
            }
            step();
        }
    }

    /**
     * The 10 ms sleep lets network threads finish their replies. Idling the looper for 50 ms then
     * runs their callbacks along with any handler posts due in that time.
     */
    private static void step() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Opens the drawer and taps the side-menu entry with this label. */
    protected static void openSideMenu(MainActivity main, int label) {
        // Tapping ivBackCommon opens the drawer. The menu entries may be filled in later, which is
        // why the next step waits for the label.
        main.findViewById(R.id.ivBackCommon).performClick();
        ListView menu = main.findViewById(R.id.lvSideMenu);
        until(() -> main.sideMenuItems.stream().anyMatch(item -> item.getName().equals(string(label))));
        // The label's index in sideMenuItems serves as the position, the child view and the id
        // passed to performItemClick.
        int position = main.sideMenuItems.stream().map(item -> item.getName()).toList().indexOf(string(label));
        menu.performItemClick(menu.getChildAt(position), position, position);
        settle(300);
    }

    /** The text of the view with this id in the screen or view; null when it holds none. */
    protected static String text(Activity screen, int id) {
        // Returns null only when no view with that id is found. A view that is present but empty
        // gives an empty string.
        return text(screen.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        TextView view = root.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    protected static <T extends Activity> T start(Class<T> activityClass) {
        // setup() takes the activity through create, start, resume and making it visible, so its
        // views exist once this returns.
        return Robolectric.buildActivity(activityClass).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    /** Waits for the activity to start another screen and returns that screen's intent. */
    protected static Intent nextScreen(Activity activity) {
        // The peek leaves the intent queued while waiting. The get then removes it, so each
        // started screen is returned only once.
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String nextScreenClass(Activity activity) {
        return nextScreen(activity).getComponent().getClassName();
    }

    /** Waits for a dialog showing the given text. */
    protected static Dialog dialogShowing(String text) {
        // Only the most recently shown dialog is checked. An older dialog that is still open and
        // shows the text will not satisfy the wait.
        until(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && contains(dialog.getWindow().getDecorView(), text);
        });
        return ShadowDialog.getLatestDialog();
    }

    /**
     * A depth-first search of the view tree that matches any TextView whose text contains the
     * given text, not only one whose text equals it.
     */
    private static boolean contains(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (contains(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    protected static String string(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    /**
     * A new client is built on every call with whatever token is stored at that moment, so calls
     * made after signedInUser carry that user's token.
     */
    protected static GetDataService api() {
        return RetrofitClientInstance.UserApiClient(RuntimeEnvironment.getApplication(), SharedPreferences.getStringName("token_login"))
                .create(GetDataService.class);
    }

    /** Signs a new user up on the server and stores the session as the login screens do. */
    protected static AllDetailsObjectModel signedInUser() {
        // Eight characters of a random UUID make the name, email and Google id unique, so each
        // test signs up a new account on the server.
        String name = "user" + UUID.randomUUID().toString().substring(0, 8);
        try {
            // execute() runs the call on the test thread and blocks until it returns, so the user
            // exists before any screen starts.
            CommonResponseModel answer = api().signUp("Test " + name, name, name + "@example.com", "India", "1",
                    "g-" + name, "", "android", "", "0").execute().body();
            AllDetailsObjectModel user = answer.getResult();
            // The session is stored under the same keys api() and the screens read, notably
            // token_login, so both act as this user.
            SharedPreferences.setLoginDetails(user);
            SharedPreferences.setStringName("USERS_ID", user.getUserId());
            SharedPreferences.setStringName("token_login", user.getToken());
            return user;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
