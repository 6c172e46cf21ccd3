/*
 * Sets up app-wide services when the process starts. The constructor builds a Socket.IO client for
 * RetrofitClientInstance.SOCKET_URL and stores the instance in a static field, which getApp and
 * getAppContext return. onCreate reassigns that field, then initializes Audience Network ads,
 * Firebase with the messaging token saved once it arrives, OneSignal push with a handler for
 * opened notifications, and Facebook app events. It ends by logging the signing-certificate
 * hashes. A tapped notification goes to the app that handles its launch URL, or else to the splash
 * screen.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.SplashScreenActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Logger;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.SharedPreferences;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Utils;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.retrofitApi.RetrofitClientInstance;
import com.facebook.FacebookSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.appevents.AppEventsLogger;
import com.google.ads.mediation.facebook.FacebookAdapter;
import com.google.ads.mediation.facebook.FacebookExtras;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.net.URISyntaxException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MyApplicationClass extends Application {
    /**
     * Static handle to the running application, set both in the constructor and again in onCreate.
     */
    public static MyApplicationClass application;
    /**
     * IO.socket only builds the client; nothing in this class connects it, so callers of getSocket
     * must do that.
     */
    public Socket socket;

    public MyApplicationClass() {
        try {
            // A malformed SOCKET_URL raises URISyntaxException. It is rethrown unchecked, so
            // construction fails at once instead of leaving socket null.
            socket = IO.socket(RetrofitClientInstance.SOCKET_URL);
        } catch (URISyntaxException e) {
            throw new RuntimeException(e);
        }
        application = this;
    }

    public static MyApplicationClass getApp() {
        if (application == null) {
            application = new MyApplicationClass();
        }
        return application;
    }

    /**
     * Returns the same object as getApp, typed as a Context.
     */
    public static Context getAppContext() {
        if (application == null) {
            application = new MyApplicationClass();
        }
        return application;
    }

    /**
     * For each signing certificate, takes a SHA digest of its bytes, Base64-encodes it and logs it
     * at error level under "TAG". Base64.DEFAULT adds a trailing newline to each key. Every
     * exception is caught and logged, so the method never throws to onCreate.
     */
    public static void printHashKey(Context pContext) {
        try {
            PackageInfo info = pContext.getPackageManager().getPackageInfo(pContext.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String hashKey = new String(Base64.encode(md.digest(), Base64.DEFAULT));
                Log.e("TAG", "printHashKey() Hash Key: " + hashKey);
            }
        } catch (NoSuchAlgorithmException e) {
            Log.e("TAG", "printHashKey()", e);
        } catch (Exception e) {
            Log.e("TAG", "printHashKey()", e);
        }
    }

    public Socket getSocket() {
        return socket;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        AudienceNetworkAds.initialize(this);

        // The default FirebaseApp is initialized before FirebaseMessaging.getInstance is used
        // below, because that call needs it.
        FirebaseApp.initializeApp(application);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        try {
            // getToken completes asynchronously. The listener stores the result under
            // KEY_FB_DEVICE_TOKEN only on success, so a failed fetch leaves any earlier token in
            // place.
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(task -> {
                        if (!task.isSuccessful()) {
                            return;
                        }
                        SharedPreferences.setStringName("KEY_FB_DEVICE_TOKEN", task.getResult());
                    });
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e("17/12 e -=-=-=-=-=>", e.getMessage());
            Logger.e("17/12 e -=-=-=-=-=>", e.getLocalizedMessage());
        }

        Bundle extras = new FacebookExtras()
                .setNativeBanner(true)
                .build();

        AdRequest request = new AdRequest.Builder()
                .addNetworkExtrasBundle(FacebookAdapter.class, extras)
                .build();

        // OneSignal Initialization
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
        // Routes every opened notification through handleNotification, which runs with this
        // Application as the context.
        OneSignal.setNotificationOpenedHandler(result -> handleNotification(result));

        // Facebook SDK setup comes before activateApp and the "open" event, which is logged
        // through a fresh AppEventsLogger on each process start.
        FacebookSdk.fullyInitialize();
        AppEventsLogger.activateApp(this);

        AppEventsLogger logger = AppEventsLogger.newLogger(this);
        logger.logEvent("open");

        printHashKey(this);
    }

    /**
     * Opens the launch URL with ACTION_VIEW only when the result, its notification and a non-empty
     * launch URL all exist and Utils.isValidationUrl accepts that URL. A null result, a missing
     * notification, an empty URL or a rejected URL all start SplashScreenActivity instead.
     */
    private void handleNotification(OSNotificationOpenedResult result) {
        if (result != null && result.getNotification() != null) {
            if (!Utils.isValidationEmpty(result.getNotification().getLaunchURL())) {
                if (Utils.isValidationUrl(result.getNotification().getLaunchURL())) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(result.getNotification().getLaunchURL()));
                    // NEW_TASK is required because startActivity is called on the Application,
                    // which is not an Activity and has no task of its own.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(application, SplashScreenActivity.class);
                    // CLEAR_TOP with SINGLE_TOP reuses a splash screen already in the task and
                    // drops the activities above it, rather than stacking a second copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(application, SplashScreenActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(application, SplashScreenActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }
}
