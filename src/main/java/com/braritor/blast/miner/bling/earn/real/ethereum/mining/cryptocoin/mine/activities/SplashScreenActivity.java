/*
 * Runs the launch screen. It starts the two ad SDKs, closes a live socket when no usable login is
 * stored, and, if the network is up, requests the remote ad configuration. The success callback
 * copies that configuration into SharedPreferences and static URL fields, saves each ad-unit entry
 * under its matching AdsIdOnDeviceStore key and starts preloading the interstitial. Both callbacks
 * then go through scheduleInterstitial, which shows the stored interstitial after splashDelay. The
 * ad's completion callback calls openNextScreen, which picks MainActivity or LoginActivity from
 * the stored login object. Without network, the alert is shown and nothing is scheduled from here.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.bellenor.adsdemo.AllInterstitialNewAd;
import com.bellenor.adsdemo.common.AdvertiseUtils;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.R;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.AdsIdOnDeviceStore;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Constants;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Crypto;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.SharedPreferences;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Utils;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.AllDetailsObjectModel;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.splashad.AdvertiseDataModelClass;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.splashad.ApplicationsAdvertiseListDataResponse;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.retrofitApi.RetrofitClientInstance;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.retrofitApi.RetrofitResponseCallback;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.gson.Gson;

import java.util.ArrayList;

public class SplashScreenActivity extends AppCompatActivity {

    /**
     * Assigned to this in onCreate before any ad call, because the callbacks, loadSplashAds and
     * openNextScreen all use it as their Context.
     */
    public Activity activity;
    /**
     * Holds the ad-unit entries from the latest response. It is cleared before each refill so
     * entries from an earlier response are not saved again.
     */
    public ArrayList<AdvertiseDataModelClass> ArrayAds = new ArrayList<>();
    /**
     * Wait in milliseconds between the ad response (or its failure) and showing the interstitial;
     * 5000 gives five seconds.
     */
    public int splashDelay = 5000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is added, so this has to come before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash_screen_new);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // Portrait is locked on every API level except 26 (Android 8.0), where the requested
        // orientation is left alone.
        if(Build.VERSION.SDK_INT != Build.VERSION_CODES.O){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        activity = SplashScreenActivity.this;
        Constants.isHomeFreeBonusDialog = true;
        // The completion listener is empty, so the ad request below does not wait for
        // initialization to finish.
        MobileAds.initialize(SplashScreenActivity.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AudienceNetworkAds.initialize(activity);
        AllDetailsObjectModel userdata = SharedPreferences.getLoginObject();
        // No stored login object, or a user id that the zero-aware emptiness check rejects, counts
        // as logged out. In that case a connected shared socket held in Constants is disconnected.
        if(userdata == null || Utils.isValidationEmptyWithZero(userdata.getUserId())) {
            if(Constants.socketUtils!=null && Constants.socketUtils.getSocket()!=null && Constants.socketUtils.getSocket().connected()) {
                Constants.socketUtils.getSocket().disconnect();
            }
        }
        Log.d("05454", " - " + Crypto.decrypt(Constants.getBaseUrlAd(),Constants.getEncryptionKey()));
        // The network is checked here and again inside loadSplashAds with different flag
        // arguments. Both checks must pass before the ad request is sent.
        if(Utils.isNetworkAvailable(activity, false, false)) {
            loadSplashAds();
        } else {
            Utils.showAlertWithFinish(activity,activity.getString(R.string.app_name), activity.getString(R.string.network_not_connected), true);
        }
    }

    /**
     * Builds a client and sends the ad-list request to RetrofitClientInstance.BASE_AD_URL, with
     * adCallback receiving the result. If this second network check fails, no request is made, so
     * neither callback runs and no navigation is scheduled.
     */
    public final void loadSplashAds() {

        if(Utils.isNetworkAvailable(activity, true,true)) {
            RetrofitClientInstance api = new RetrofitClientInstance(null, activity.getString(R.string.lbl_MoreApps));
            api.getSplashAppAdsAPICall(activity, adCallback,RetrofitClientInstance.BASE_AD_URL);
        }
    }

    /**
     * Every path through both callbacks ends in exactly one scheduleInterstitial call.
     * Navigation therefore always follows, whether the response succeeds, fails, has an unexpected
     * type or throws while being parsed.
     */
    public RetrofitResponseCallback adCallback = new RetrofitResponseCallback() {
        @Override
        public void ResponseSuccessCallBack(Object responseBody) {
            // Any other response type skips all storing and goes straight to scheduling.
            if(responseBody instanceof ApplicationsAdvertiseListDataResponse) {
                try {

                    ApplicationsAdvertiseListDataResponse res = (ApplicationsAdvertiseListDataResponse) responseBody;
                    // The config values are stored one by one in this order. An exception partway
                    // through, such as from getData(), leaves the earlier values saved and falls
                    // to the catch block.
                    SharedPreferences.setStringName(Constants.GOOGLE_ID, res.getData().getGoogleid());
                    SharedPreferences.setStringName(Constants.is_advertise_available, res.getData().getIs_advertise_available());
                    SharedPreferences.setStringName(Constants.adcolony_app_id, res.getData().getAdcolony_app_id());
                    SharedPreferences.setBoolenValue(Constants.IS_ADS_DIALOG, res.getData().getIsAdDialog());
                    SharedPreferences.setStringName(Constants.ADS_DIALOG_TIME, res.getData().getAdDialogTime());
                    SharedPreferences.setStringName(Constants.RATE_TEXT_MESSAGE, res.getData().getRate_text());
                    SharedPreferences.setBoolenValue(Constants.IS_RAT_DIALOG, res.getData().getIsRateDialog());
                    SharedPreferences.setBoolenValue(Constants.IS_USER_DIALOG, res.getData().getIsUserDialog());
                    SharedPreferences.setStringName(Constants.USER_DIALOG_TEXT, res.getData().getUserDialogText());
                    SharedPreferences.setStringName(Constants.USER_DIALOG_URL, res.getData().getUserDialogUrl());
                    SharedPreferences.setStringName(Constants.IS_PLAY_STORE, res.getData().getIs_play_store());
                    SharedPreferences.setStringName(Constants.USER_DIALOG_BTN, res.getData().getUsrDialogBtn());
                    SharedPreferences.setStringName(Constants.USER_DIALOG_IMG, res.getData().getUser_dialog_img());
                    SharedPreferences.setStringName(Constants.App_VERSION_CODE, res.getData().getApp_version_code());
                    SharedPreferences.setStringName(Constants.USER_DIALOG_UPDATE_TEXT, res.getData().getUserdialogupdatetext());
                    // Unlike the writes above, these values are applied only when they are
                    // non-empty. An empty value keeps whatever TEST_FLAG or URL was already set.
                    if (!Utils.isValidationEmpty(res.getData().getTestFlag()))
                        SharedPreferences.setStringName(Constants.TEST_FLAG, res.getData().getTestFlag());
                    if (!Utils.isValidationEmpty(res.getData().getApp_url())) {
                        // The app API base URL arrives encrypted and is decrypted with the same
                        // key used for the ad URL. It replaces the static
                        // RetrofitClientInstance.BASE_URL for the rest of the process.
                        RetrofitClientInstance.BASE_URL = Crypto.decrypt(res.getData().getApp_url(), Constants.getEncryptionKey());
                    }
                    if (!Utils.isValidationEmpty(res.getData().getQureka_url())) {
                        AdvertiseUtils.PredChampURL = res.getData().getQureka_url();
                    }
                    if (!Utils.isValidationEmpty(res.getData().getBitcoin_url())) {
                        AdvertiseUtils.BitcoinURL = res.getData().getBitcoin_url();
                    }
                    if (!Utils.isValidationEmpty(res.getData().getGame_url())) {
                        AdvertiseUtils.GameURL = res.getData().getGame_url();
                    }

                    // Clearing first means a response with no ad entries leaves the list empty and
                    // takes the plain scheduling branch.
                    ArrayAds.clear();
                    if (res != null && res.getAdid().size() > 0) {
                        ArrayAds.addAll(res.getAdid());
                    }
                    if (ArrayAds != null && ArrayAds.size() > 0) {
                        String adJson = "";
                        Gson gson = new Gson();
                        // Each entry is turned back into JSON and saved under the store key its
                        // key matches, ignoring case. Entries whose key matches none of the seven
                        // are skipped.
                        for (int i = 0; i < ArrayAds.size(); i++) {
                            String key = ArrayAds.get(i).getKey();
                            adJson = gson.toJson(ArrayAds.get(i));
                            if (key.equalsIgnoreCase(AdsIdOnDeviceStore.interstitial_ad)) {
                                AdsIdOnDeviceStore.SaveAdsId(AdsIdOnDeviceStore.interstitial_ad, adJson);
                            }
                            if (key.equalsIgnoreCase(AdsIdOnDeviceStore.rewarded_video_ad)) {
                                AdsIdOnDeviceStore.SaveAdsId(AdsIdOnDeviceStore.rewarded_video_ad, adJson);
                            }
                            if (key.equalsIgnoreCase(AdsIdOnDeviceStore.banner_ad)) {
                                AdsIdOnDeviceStore.SaveAdsId(AdsIdOnDeviceStore.banner_ad, adJson);
                            }
                            if (key.equalsIgnoreCase(AdsIdOnDeviceStore.native_ad)) {
                                AdsIdOnDeviceStore.SaveAdsId(AdsIdOnDeviceStore.native_ad, adJson);
                            }
                            if (key.equalsIgnoreCase(AdsIdOnDeviceStore.native_banner_ad)) {
                                AdsIdOnDeviceStore.SaveAdsId(AdsIdOnDeviceStore.native_banner_ad, adJson);
                            }
                            if (key.equalsIgnoreCase(AdsIdOnDeviceStore.small_native_banner_ad)) {
                                // The two small native banner types also record their account type
                                // under the plain preference keys AdvertiseType and
                                // AdvertiseTypeLogin.
                                SharedPreferences.setStringName("AdvertiseType", ArrayAds.get(i).getAccountType());
                                AdsIdOnDeviceStore.SaveAdsId(AdsIdOnDeviceStore.small_native_banner_ad, adJson);
                            }
                            if (key.equalsIgnoreCase(AdsIdOnDeviceStore.small_native_banner_login_ad)) {
                                SharedPreferences.setStringName("AdvertiseTypeLogin", ArrayAds.get(i).getAccountType());
                                AdsIdOnDeviceStore.SaveAdsId(AdsIdOnDeviceStore.small_native_banner_login_ad, adJson);
                            }
                        }

                        // Starts loading the interstitial stored above. Showing it still waits for
                        // the delay scheduled by scheduleInterstitial.
                        AdvertiseDataModelClass admc = AdsIdOnDeviceStore.GetInterstitial();
                        AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity, admc.getAccountType(), admc.getId(), admc.getAccountNo(), true, Constants.PredChampInsideType);
                        scheduleInterstitial();
                    } else {
                        scheduleInterstitial();
                    }
                } catch (Exception e) {
                    // A parse or storage failure still schedules the interstitial, so the splash
                    // can move on without fresh config.
                    e.printStackTrace();
                    scheduleInterstitial();
                }
            } else {
                scheduleInterstitial();
            }
        }

        @Override
        public void ResponseFailCallBack(Object responseBody) {
            // On a failed request, nothing is stored and any interstitial saved on an earlier
            // launch is what showInterstitial reads.
            scheduleInterstitial();
        }
    };

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread. onDestroy clears its queue.
     */
    public final Handler splashHandler = new Handler();

    public final void scheduleInterstitial() {

        // Each call queues its own delayed show. Exactly one call per response keeps the
        // interstitial from being shown twice.
        splashHandler.postDelayed(() -> {
        showInterstitial();
    }, splashDelay);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping every queued task stops the delayed show from running against a destroyed
        // activity, for example when the user leaves during the five-second wait.
        splashHandler.removeCallbacksAndMessages(null);
    }

    /**
     * The callback state is ignored; only the stored login object decides the destination. A
     * non-empty user id opens MainActivity, and anything else opens LoginActivity. Both intents
     * clear the task, so back cannot return to the splash. Only the login branch checks
     * isFinishing first.
     */
    private void openNextScreen(String callBack) {
        AllDetailsObjectModel userdata = SharedPreferences.getLoginObject();
        if(userdata != null && !Utils.isValidationEmpty(userdata.getUserId())) {
            activity.startActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        } else {
            if(activity != null && !activity.isFinishing()) {
                activity.startActivity(new Intent(SplashScreenActivity.this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            }
        }
    }

    private void showInterstitial() {
        // Reads the interstitial saved by the success callback, or an earlier one. Navigation
        // happens only when the ad library invokes the passed callback, which then calls
        // openNextScreen.
        AdvertiseDataModelClass admc = AdsIdOnDeviceStore.GetInterstitial();
        AllInterstitialNewAd.getInstance().displayInterstitial(activity, admc.getAccountType(), admc.getId(), admc.getAccountNo(), (callbackState) -> {openNextScreen(callbackState);}, true,false, Constants.PredChampInsideType);
    }
}
