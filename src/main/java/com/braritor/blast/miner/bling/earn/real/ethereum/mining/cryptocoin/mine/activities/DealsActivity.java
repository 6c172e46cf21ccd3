/*
 * Shows a list of deals that the server returns over Retrofit, and lets the user claim a deal by
 * watching a rewarded video. The deal list has two sources: the REST call made in onCreate, and
 * later pushes on the "updateDealsRewardPoints" socket event. Both sources go through
 * bindDealsResponse, which rebuilds the adapter and then recomputes each deal's ad flag. A deal is
 * flagged only while the shared Constants.socketUtils socket is connected and a rewarded video is
 * loaded. onStart keeps that socket alive with a 5 second retry loop, and onDestroy removes the
 * listener and the pending retries.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.adsdemo.AllNativeAdsFirstLoadDisplayAds;
import com.bellenor.adsdemo.AllRewardedVideoAd;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.R;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.adapters.DealsListAdapter;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.AdsIdOnDeviceStore;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Constants;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Logger;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.SharedPreferences;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.SocketUtilsData;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Utils;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.AllDetailsObjectModel;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.CommonResponseModel;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.splashad.AdvertiseDataModelClass;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.retrofitApi.GetDataService;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.retrofitApi.RetrofitClientInstance;
import com.facebook.ads.NativeAdLayout;
import com.google.firebase.database.annotations.NotNull;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives row taps from DealsListAdapter through onClick; the adapter is given this instance each
 * time it is rebuilt.
 */
public class DealsActivity extends BaseActivity implements DealsListAdapter.OnClickListener {

    /**
     * Set to this in onCreate and used as the Context in every callback; it is null before
     * onCreate runs.
     */
    public Activity activity = null;
    /**
     * This is the list the adapter is built from; bindDealsResponse clears and refills it in place
     * before creating a new adapter over it.
     */
    public ArrayList<AllDetailsObjectModel> deals = new ArrayList<>();
    public DealsListAdapter adapter;
    public RecyclerView dealsRecyclerView;
    public NativeAdLayout nativeAdContainer;
    public FrameLayout adPlaceholder;
    public View mainSelectionView;
    /**
     * Holds only the socket retry callbacks; connectSocket replaces it on each failed attempt and
     * onDestroy clears it and sets it to null.
     */
    public Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deals);
        activity = this;
        Utils.setStatusBarGradientActivity(this);

        // initViews must run before fetchDealsList, because binding a response needs
        // dealsRecyclerView and the socket listener.
        setupBackButton();
        initViews();
        initPlaceholder();

        if (Utils.isNetworkAvailable(activity, true, true))
            fetchDealsList();
    }

    public final void setupBackButton() {
        findViewById(R.id.ivBack).setOnClickListener(this::onBackButtonClicked);
    }

    private void onBackButtonClicked(View view) {
        onBackPressed();
    }

    public final void initViews() {
        findViewById(R.id.tvNoDataFound).setVisibility(View.GONE);
        dealsRecyclerView = findViewById(R.id.rvDeals);
        Utils.recyclerViewVerticalSet(activity, dealsRecyclerView);

        mainSelectionView = findViewById(R.id.llMainSelection);
        nativeAdContainer = mainSelectionView.findViewById(R.id.native_ad_container);
        adPlaceholder = mainSelectionView.findViewById(R.id.fl_adplaceholder);

        // A new SocketUtilsData replaces any shared instance each time this screen is created, so
        // the listener below is attached to that fresh socket.
        if (activity != null && !activity.isFinishing())
            Constants.socketUtils = new SocketUtilsData(activity);

        // The same listener reference is removed in onDestroy; the server sends refreshed deal
        // lists on this event after a reward is claimed.
        Constants.socketUtils.getSocket().on("updateDealsRewardPoints", rewardPointsListener);
    }

    public final void initPlaceholder() {

    }

    public final void fetchDealsList() {
        // The dialog is hidden in both onResponse and onFailure, so every outcome of the request
        // closes it.
        showProgressDialog(activity, activity.getResources().getString(R.string.loading));
        GetDataService apiService = RetrofitClientInstance.UserApiClient(activity, SharedPreferences.getStringName("token_login")).create(GetDataService.class);
        // The user id comes from the stored login object; requireNonNull throws before any request
        // is sent when no login is stored.
        Call<CommonResponseModel> call = apiService.getDealsOptionList(Objects.requireNonNull(SharedPreferences.getLoginObject()).getUserId());
        call.enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(@NonNull @NotNull Call<CommonResponseModel> call, @NonNull @NotNull Response<CommonResponseModel> response) {
                hideProgressDialog();
                if (response.isSuccessful()) {
                    // deals is replaced with a new empty list, while the current adapter keeps the
                    // old one; only response code 1 builds a new adapter, so the other codes leave
                    // the shown rows as they were.
                    deals = new ArrayList<>();

                    CommonResponseModel responseModel = response.body();
                    if (responseModel != null) {

                        // Response codes handled here: 1 binds the deals, 7 asks for an app
                        // update, 8 logs the user out, and any other code shows the server's
                        // message.
                        if (responseModel.getResponseCode() == 1)

                            bindDealsResponse(responseModel);

                        else if (responseModel.getResponseCode() == 7) {
                            SharedPreferences.setStringName("is_no_thanks", responseModel.getResult().getIsNoThanks());
                            if (!Utils.isEmpty(responseModel.getResult().getAndroidVersion()))
                                Constants.CurrentLiveApiVersionCode = Integer.parseInt(responseModel.getResult().getAndroidVersion());
                            ApplicationUpdateAvailableDialog(activity, responseModel.getResponseMessage());
                        } else if (responseModel.getResponseCode() == 8) {

                            SharedPreferences.setStringName("is_no_thanks", responseModel.getResult().getIsNoThanks());
                            if (!Utils.isEmpty(responseModel.getResult().getAndroidVersion()))
                                Constants.CurrentLiveApiVersionCode = Integer.parseInt(responseModel.getResult().getAndroidVersion());
                            // Logout runs only while the screen is alive, because it needs a live
                            // Activity to show its UI.
                            if (activity != null && !activity.isFinishing()) {
                                LogOutAPI(activity, responseModel.getResponseMessage());
                            }
                        } else {
                            Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), responseModel.getResponseMessage());
                        }
                    }
                } else {
                    // Any non-2xx HTTP status gets the generic error; a 2xx response with an empty
                    // body shows nothing.
                    Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), activity.getResources().getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(@NonNull @NotNull Call<CommonResponseModel> call, @NonNull @NotNull Throwable t) {
                t.printStackTrace();
                hideProgressDialog();
                Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), activity.getResources().getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Shared by the REST and socket paths, and assumes getResult() is non-null. For example, three
     * deals show the list with a fresh adapter, while a null or empty data list hides the options
     * and shows the no-data text.
     */
    public final void bindDealsResponse(CommonResponseModel responseModel) {
        if (responseModel != null) {
            deals.clear();
            if (responseModel.getResult().getData() != null && responseModel.getResult().getData().size() > 0) {
                deals.addAll(responseModel.getResult().getData());
                findViewById(R.id.llMainOption).setVisibility(View.VISIBLE);
                findViewById(R.id.rvDeals).setVisibility(View.VISIBLE);
                findViewById(R.id.tvNoDataFound).setVisibility(View.GONE);

                adapter = new DealsListAdapter(activity, deals);
                dealsRecyclerView.setAdapter(adapter);
                adapter.setOnClickListener(this);
            } else {
                findViewById(R.id.llMainOption).setVisibility(View.GONE);
                findViewById(R.id.tvNoDataFound).setVisibility(View.VISIBLE);
            }
            // The models just received carry the flag the server sent, so availability is
            // recomputed from the socket and the video state.
            updateRewardedVideoState();
        }
    }

    /**
     * The socket is reconnected every time the screen becomes visible; any cached native ad is
     * shown first, and the new load shows its ad again when it succeeds.
     */
    @Override
    public void onStart() {
        super.onStart();
        connectSocket();
        displayNativeAd(Constants.SmallNative, Constants.PredChampInsideType);
        loadNativeAd(Constants.SmallNative, Constants.PredChampInsideType);
        loadRewardedVideo();
    }

    /**
     * Socket events arrive on the socket library's own thread, not the main thread.
     */
    public final Emitter.Listener rewardPointsListener = args -> {
        dispatchRewardPointsEvent(args);
    };

    private void dispatchRewardPointsEvent(Object[] args) {
        // The event is moved to the UI thread because binding touches views and the adapter.
        activity.runOnUiThread(() -> handleRewardPointsEvent(args));
    }

    private void handleRewardPointsEvent(Object[] args) {
        try {
            // The payload must be a JSONObject in the first argument; a cast failure or a missing
            // argument is caught and logged, and the list stays unchanged.
            JSONObject responseObject = (JSONObject) args[0];
            Logger.e("22/06 datadatadata-deals", responseObject.toString());
            handleDealsJson(responseObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each deal's flag is the requested value AND a live socket check made at this moment. For
     * example, with a video loaded but the socket dropped, every deal gets false.
     */
    public final void update_Advertise(boolean is_advertise) {
        if (deals != null && deals.size() > 0) {
            for (int i = 0; i < deals.size(); i++) {
                AllDetailsObjectModel model = deals.get(i);
                model.setIs_advertise(is_advertise && Constants.socketUtils != null && Constants.socketUtils.getSocket().connected());
            }
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
    }

    /**
     * position selects the stored native ad config, and nothing is requested when its account type
     * or id is missing. On success the ad is displayed with PredChampInsideType, whatever
     * insideType was passed in.
     */
    public final void loadNativeAd(int position, String insideType) {
        AdvertiseDataModelClass advertiseDataModel = AdsIdOnDeviceStore.GetNativeAds(position);
        if (advertiseDataModel.getAccountType() != null && advertiseDataModel.getId() != null) {
            AllNativeAdsFirstLoadDisplayAds.getInstance().AllNatviAdsLodRequest(activity, advertiseDataModel.getAccountType(), advertiseDataModel.getId(), new AllNativeAdsFirstLoadDisplayAds.MyCallback() {
                @Override
                public void callbackCallClose() {
                    Logger.e(" Ads Exit Dlg ==>", "Close fb Yes");
                }

                @Override
                public void callbackCallFail(String msg) {
                    Logger.e("Ads Exit Dlg==>", "" + msg);
                }

                @Override
                public void callbackCallSuccess(String msg) {
                    Logger.e("Ads Exit Dlg==>", "" + msg);
                    // Display runs only after a successful load, so the container is filled with
                    // the ad that was just fetched.
                    displayNativeAd(position, Constants.PredChampInsideType);
                }

            }, position, adPlaceholder, insideType);
        }
    }

    /**
     * The ad section is shown only on success; a close or a failure hides the whole
     * llMainSelection block.
     */
    public final void displayNativeAd(int position, String insideType) {
        AdvertiseDataModelClass advertiseDataModel = AdsIdOnDeviceStore.GetNativeAds(position);
        if (advertiseDataModel.getAccountType() != null && advertiseDataModel.getId() != null) {
            AllNativeAdsFirstLoadDisplayAds.getInstance().AllNativAdsDisplayThisAds(activity, advertiseDataModel.getAccountType(), position, new AllNativeAdsFirstLoadDisplayAds.MyCallback() {
                @Override
                public void callbackCallClose() {
                    mainSelectionView.setVisibility(View.GONE);
                    Logger.e("Resmeg ==>", "Close fb Yes");
                }

                @Override
                public void callbackCallFail(String msg) {
                    mainSelectionView.setVisibility(View.GONE);
                    Logger.e("Display Nativ Ads==>", "" + msg);
                }

                @Override
                public void callbackCallSuccess(String msg) {
                    Logger.e("Display Nativ Ads==>", "" + msg);
                    mainSelectionView.setVisibility(View.VISIBLE);
                }
            }, nativeAdContainer, adPlaceholder, insideType);
        }
    }

    /**
     * Keeps retrying until the socket connects. For example: not connected at t=0, so it connects
     * and schedules a retry at t=5s; still down at t=5s, so it schedules t=10s; connected at
     * t=10s, so pending callbacks are cleared and the loop ends.
     */
    public final void connectSocket() {
        if (Constants.socketUtils == null)
            Constants.socketUtils = new SocketUtilsData(activity);
        if (Constants.socketUtils.getSocket().connected()) {
            Logger.e("24/06 connected", "connected");
            if (handler != null)
                handler.removeCallbacksAndMessages(null);
        } else {
            Logger.e("24/06 connect new", "connect new -- ");
            Constants.socketUtils.getSocket().connect();
            // This one-off Handler is separate from the field, so clearing the field does not
            // cancel it; it only logs the result after 2 seconds.
            new Handler().postDelayed(() -> {
                if (Constants.socketUtils.getSocket().connected()) {
                    Logger.e("24/06 connect new", "connect new deals connected");
                }
            }, 2000);
            // Clearing first keeps at most one retry pending, even when connectSocket is called
            // again from onStart during a retry cycle.
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler = new Handler();
            }
            // Keep retrying until the socket reports connected
            scheduleRetry();
        }
    }

    /**
     * When offline, connectSocket is not called and nothing is rescheduled, so the retry loop
     * stops until the next onStart.
     */
    private void retryConnectIfOnline() {
        if (Utils.isNetworkAvailable(activity, false, false)) {
            connectSocket();
        }
    }

    public final void scheduleRetry() {
        // The retry is posted to the current field handler, so onDestroy's
        // removeCallbacksAndMessages cancels it.
        handler.postDelayed(this::retryConnectIfOnline, 5000);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The shared socket itself stays open; only this screen's listener and retries are removed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (Constants.socketUtils != null) {
            Constants.socketUtils.getSocket().off("updateDealsRewardPoints", rewardPointsListener);
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * The org.json payload is turned into a Gson element by a string round trip, so the push is
     * parsed into the same CommonResponseModel as the REST response. Only code 1 is bound; any
     * other code pushed is ignored.
     */
    public final void handleDealsJson(JSONObject object) {
        String mJson = object.toString();
        JsonParser parser = new JsonParser();
        JsonElement mJsonResponse = parser.parse(mJson);
        CommonResponseModel responseModel = new Gson().fromJson(mJsonResponse, CommonResponseModel.class);
        if (responseModel != null) {
            if (responseModel.getResponseCode() == 1)
                bindDealsResponse(responseModel);
        }
    }

    @Override
    public void onBackPressed() {
        // finish runs first, and the slide-right animation then applies to the closing transition.
        finish();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    /**
     * Nothing is loaded when the stored id is missing or empty. Every outcome recomputes the deal
     * flags, so a finished load turns the buttons on and a failed one turns them off.
     */
    public final void loadRewardedVideo() {
        AdvertiseDataModelClass rewardedVideoObject = AdsIdOnDeviceStore.GetRewardedVideo();
        if (rewardedVideoObject.getAccountType() != null && rewardedVideoObject.getId() != null && !rewardedVideoObject.getId().equalsIgnoreCase("")) {
            AllRewardedVideoAd.getInstance().AllRewardedVideoAd(activity, rewardedVideoObject.getAccountType(), rewardedVideoObject.getId(), rewardedVideoObject.getAccountNo(), new AllRewardedVideoAd.MyCallback() {
                @Override
                public void callbackCallRewarded(String msg) {
                    updateRewardedVideoState();
                }

                @Override
                public void callbackCallFail(String msg) {
                    updateRewardedVideoState();
                }

                @Override
                public void callbackCallnotCompletedRewarded(String msg) {
                    updateRewardedVideoState();

                }
            }, true, Constants.PredChampInsideType);
        }
    }

    /**
     * Video availability is checked only while connected, since a reward can only be reported over
     * the socket; when disconnected, every deal is set to false without asking the ad library.
     */
    public final void updateRewardedVideoState() {
        if (Constants.socketUtils != null && Constants.socketUtils.getSocket().connected()) {
            AllRewardedVideoAd.getInstance().checkVideoLoaded(activity, new AllRewardedVideoAd.MyCallback() {
                @Override
                public void callbackCallRewarded(String msg) {
                    update_Advertise(true);
                }

                @Override
                public void callbackCallFail(String msg) {
                    update_Advertise(false);
                }

                @Override
                public void callbackCallnotCompletedRewarded(String msg) {
                    update_Advertise(false);
                }
            });
        } else {
            update_Advertise(false);
        }
    }

    /**
     * The video is shown only when a rewarded config is stored. Each outcome starts loading the
     * next video so a later tap has one ready, and only a fully watched video claims the deal.
     */
    @Override
    public void onClick(int position, AllDetailsObjectModel model) {
        AdvertiseDataModelClass rewardedVideoObj = AdsIdOnDeviceStore.GetRewardedVideo();
        if (rewardedVideoObj.getAccountType() != null && rewardedVideoObj.getId() != null && !rewardedVideoObj.getId().equalsIgnoreCase("")) {
            AllRewardedVideoAd.getInstance().displayRewardedVideo(activity, rewardedVideoObj.getAccountType(), rewardedVideoObj.getId(), rewardedVideoObj.getAccountNo(), new AllRewardedVideoAd.MyCallback() {
                @Override
                public void callbackCallRewarded(String msg) {
                    loadRewardedVideo();
                    Log.e("TAG--Rewarded-Deals->", "callbackCallRewarded: " + model.getDeal_id());
                    // The claim is sent with the user id stored under "USERS_ID" and the tapped
                    // deal's id; the refreshed list comes back through rewardPointsListener, not
                    // through this callback.
                    Constants.socketUtils.getSocket().emit("updateDealsRewardPoints", SharedPreferences.getStringName("USERS_ID"), model.getDeal_id());
                }

                @Override
                public void callbackCallFail(String msg) {
                    loadRewardedVideo();
                    Utils.showAlert(activity, activity.getString(R.string.app_name), activity.getString(R.string.alert_no_video_available_to_watch));
                }

                @Override
                public void callbackCallnotCompletedRewarded(String msg) {
                    loadRewardedVideo();
                    Utils.showAlert(activity, activity.getString(R.string.app_name), activity.getString(R.string.alert_you_have_to_watch_full_video_to_get_deals));
                }
            }, true, true, Constants.PredChampInsideType);
        } else {
            // With no stored video config, the user gets the same no-video alert as a failed
            // display.
            Utils.showAlert(activity, activity.getString(R.string.app_name), activity.getString(R.string.alert_no_video_available_to_watch));
        }
    }
}
