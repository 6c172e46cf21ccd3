/*
 * Shows a list of bonus entries fetched over HTTP and lets the user watch a rewarded video ad for
 * one of them, with the result coming back over a shared socket. onCreate fetches the list and
 * onStart connects the socket and preloads an ad. After each list render, checkRewardVideoLoaded
 * asks the ad library whether a video is ready and, if so, registers the socket listener. A click
 * plays the ad, and a completed view emits "updateVideoRewardPoints". The server's reply on that
 * event redraws the list and may open a dialog whose cancel button calls cancelSpeed. The static
 * Constants.socketUtils and the list items' is_advertise flags are the state these paths share.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.adsdemo.AllRewardedVideoAd;
import com.bellenor.adsdemo.view.CustomButton;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.R;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.adapters.BonusListAdapter;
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
 * Implements the adapter's click interface so that each list row routes its tap to onClick.
 */
public class BonusActivity extends BaseActivity implements BonusListAdapter.OnClickListener {

    /**
     * Holds this same instance and is used as the Context for every callback. Ad, socket and
     * Retrofit callbacks can fire after finish(), so several of them check isFinishing() first.
     */
    Activity activity = null;
    TextView messageView;
    RecyclerView dealsRecycler;
    /**
     * Drives the 5-second socket reconnect loop. It is nulled in onDestroy so the loop's callbacks
     * are dropped.
     */
    private Handler mHandler = new Handler();

    BonusListAdapter adapter;
    /**
     * Backs the adapter. updateAdvertiseFlags mutates its items in place, so any replacement must
     * be followed by a new adapter or a notify call.
     */
    ArrayList<AllDetailsObjectModel> list = new ArrayList<>();
    /**
     * Template from the first list load (type 0). It is reused for the socket-driven reload (type
     * 1), whose payload may not carry it.
     */
    String collectMsg = "";

    /**
     * Fetches the list only when the network check passes. Otherwise the screen stays with the
     * no-data label hidden and an empty recycler.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bonus);
        activity = BonusActivity.this;
        Utils.setStatusBarGradientActivity(activity);

        bindBackButton();
        initViews();

        boolean conn = Utils.isNetworkAvailable(activity, true, true);
        if (conn) {
            getBonusVideoList();
        }
    }

    private void bindBackButton() {
        findViewById(R.id.ivBack).setOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void initViews() {

        findViewById(R.id.tvNoDataFound).setVisibility(View.GONE);

        messageView = findViewById(R.id.tvMessage);
        dealsRecycler = findViewById(R.id.rvDeals);
        Utils.recyclerViewVerticalSet(activity, dealsRecycler);

    }

    /**
     * Detaches only this screen's listener, because the socket itself is shared through Constants
     * and may outlive this activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (Constants.socketUtils != null) {
            Constants.socketUtils.getSocket().off("updateVideoRewardPoints", mESocketIORewardPoints);
        }
        // Removing callbacks and nulling the handler stops scheduleConnectionCheck from
        // reconnecting after the screen is gone.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    /**
     * Runs on every return to the foreground, so the socket is rechecked and a fresh ad is
     * requested each time.
     */
    @Override
    public void onStart() {
        super.onStart();
        connectToSocket();
        loadRewardedVideo();
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    /**
     * Plays a rewarded video for the tapped row. Only the rewarded outcome emits to the socket;
     * fail and not-completed just reload an ad and alert. Every outcome calls loadRewardedVideo
     * first so the next tap has an ad ready.
     */
    @Override
    public void onClick(int position, AllDetailsObjectModel vo) {
        Log.d("1546", " - IN");
        AdvertiseDataModelClass model = AdsIdOnDeviceStore.GetRewardedVideo();

        // Requires a non-null account type and a non-empty id. A model without them skips playback
        // and shows the no-video alert.
        if (model.getAccountType() != null && model.getId() != null && !model.getId().equalsIgnoreCase("")) {

            // Persists the row's video id before playback so that cancelSpeed can later send the
            // same id from the dialog.
            SharedPreferences.setStringName(Constants.BONUS_ADS_VIDEO_ID, vo.getVideo_id());

            Log.d("1546", " getAccountType - " + model.getAccountType());
            Log.d("1546", " getId - " + model.getId());
            Log.d("1546", " getAccountNo - " + model.getAccountNo());

            AllRewardedVideoAd.getInstance().displayRewardedVideo(activity, model.getAccountType(), model.getId(), model.getAccountNo(), new AllRewardedVideoAd.MyCallback() {
                @Override
                public void callbackCallFail(String data) {
                    Log.d("1546", " - callbackCallFail");
                    loadRewardedVideo();
                    Utils.showAlert(activity, activity.getString(R.string.app_name), activity.getString(R.string.alert_no_video_available_to_watch));
                }

                @Override
                public void callbackCallRewarded(String data) {
                    Log.d("1546", " - callbackCallRewarded");
                    loadRewardedVideo();
                    // Sends the user id and video id to the server. The reply arrives
                    // asynchronously on the same event name and is handled by
                    // mESocketIORewardPoints, not here.
                    Constants.socketUtils.getSocket().emit("updateVideoRewardPoints", SharedPreferences.getStringName("USERS_ID"), vo.getVideo_id());

                }

                @Override
                public void callbackCallnotCompletedRewarded(String data) {
                    Log.d("1546", " - callbackCallnotCompletedRewarded");
                    loadRewardedVideo();
                    Utils.showAlert(activity, activity.getString(R.string.app_name), activity.getString(R.string.alert_you_have_to_watch_full_video));
                }
            }, true, true, Constants.PredChampInsideType);

        } else {
            Log.d("1546", " - 01");
            Utils.showAlert(activity, activity.getString(R.string.app_name), activity.getString(R.string.alert_no_video_available_to_watch));
        }
    }

    /**
     * Loads the list. A progress dialog stays up until either callback hides it.
     */
    private void getBonusVideoList() {
        BaseActivity.showProgressDialog(activity, activity.getResources().getString(R.string.loading));

        // Each call builds a client with the stored login token, so the request carries whatever
        // token is current.
        GetDataService apiService = RetrofitClientInstance.UserApiClient(activity, SharedPreferences.getStringName("token_login")).create(GetDataService.class);
        // Objects.requireNonNull throws NullPointerException before any request is sent if no
        // login object is stored.
        Call<CommonResponseModel> call = apiService.getBonusVideoList(Objects.requireNonNull(SharedPreferences.getLoginObject()).getUserId());
        call.enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(@NonNull @NotNull Call<CommonResponseModel> call, @NonNull @NotNull Response<CommonResponseModel> response) {
                BaseActivity.hideProgressDialog();

                if (response.isSuccessful()) {

                    // Gives a fresh list on any successful HTTP response. showBonusList then
                    // clears and refills it for the success code.
                    list = new ArrayList<>();
                    if (response.body() != null) {
                        // Only response code 1 renders the list. Codes 7 and 8 hand off to
                        // BaseActivity dialogs, and any other code shows the server's message.
                        if (response.body().getResponseCode() == 1) {
                            showBonusList(response.body(), 0);
                        } else if (response.body().getResponseCode() == 7) {
                            SharedPreferences.setStringName("is_no_thanks", response.body().getResult().getIsNoThanks());
                            if (!Utils.isEmpty(response.body().getResult().getAndroidVersion())) {
                                Constants.CurrentLiveApiVersionCode = Integer.parseInt(response.body().getResult().getAndroidVersion());
                            }
                            BaseActivity.ApplicationUpdateAvailableDialog(activity, response.body().getResponseMessage());
                        } else if (response.body().getResponseCode() == 8) {
                            SharedPreferences.setStringName("is_no_thanks", response.body().getResult().getIsNoThanks());
                            if (!Utils.isEmpty(response.body().getResult().getAndroidVersion())) {
                                Constants.CurrentLiveApiVersionCode = Integer.parseInt(response.body().getResult().getAndroidVersion());
                            }
                            // LogOutAPI is skipped when the activity is already finishing, since
                            // it needs a live window.
                            if (activity != null && !activity.isFinishing()) {
                                BaseActivity.LogOutAPI(activity, response.body().getResponseMessage());
                            }
                        } else {
                            Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), response.body().getResponseMessage());
                        }
                    }
                } else {
                    Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), activity.getResources().getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(@NonNull @NotNull Call<CommonResponseModel> call, @NonNull @NotNull Throwable t) {
                t.printStackTrace();
                BaseActivity.hideProgressDialog();
                Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), activity.getResources().getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Renders the list. type 0 is an HTTP load and saves collectMsg; type 1 is a socket reply and
     * opens the dialog when a matching row exists. Both paths end in checkRewardVideoLoaded, which
     * recomputes every row's is_advertise.
     */
    private void showBonusList(CommonResponseModel response, int type) {
        Log.d("013213", " 00 - IN");
        if (response != null) {
            Log.d("013213", " 11 - IN");

            // Clears the existing list before adding, so a reload replaces rows instead of
            // appending duplicates.
            list.clear();
            if (response.getResult().getData() != null && response.getResult().getData().size() > 0) {

                Log.d("013213", " 22 - IN");
                list.addAll(response.getResult().getData());

                messageView.setText(activity.getString(R.string.select_speed_option));

                findViewById(R.id.rvDeals).setVisibility(View.VISIBLE);
                findViewById(R.id.tvNoDataFound).setVisibility(View.GONE);

                // Stays -1 when no row matches. The adapter receives -1 in that case and no dialog
                // is shown.
                int position = -1;
                for (int i = 0; i < list.size(); i++) {
                    AllDetailsObjectModel vo = list.get(i);
                    // Finds the first row whose available_video passes
                    // Utils.isValidationEmptyWithZero and parses to 0 or less. The &&
                    // short-circuits, so parseInt runs only after that check passes, and a
                    // non-numeric value still throws NumberFormatException. For example, rows with
                    // available_video "3" and "0" give position 1, provided the Utils check
                    // accepts both.
                    if ((!vo.isIs_advertise() || Utils.isValidationEmptyWithZero(vo.getAvailable_video()) && Integer.parseInt(vo.getAvailable_video()) <= 0)
                            && Utils.isValidationEmptyWithZero(vo.getAvailable_video())
                            && Integer.parseInt(vo.getAvailable_video()) <= 0) {
                        position = i;
                        break;
                    }
                }

                // The template is captured only on type 0, so a type 1 reply that arrives before
                // any HTTP load would format an empty collectMsg.
                if (type == 0) {
                    Log.d("013213", " 33 - IN");
                    collectMsg = response.getResult().getCollect_msg();
                }

                // The dialog appears only for socket replies; HTTP loads and cancelSpeed reloads
                // never show it.
                if (position != -1) {
                    if (type == 1) {
                        Log.d("013213", " 44 - IN");
                        String speed = list.get(position).getBonus_name();
                        // Takes the last two characters, upper-cased; for example, "Boost 2x"
                        // becomes "2X". A name shorter than two characters throws
                        // StringIndexOutOfBoundsException.
                        speed = speed.substring(speed.length() - 2).toUpperCase();
                        messageView.setText(activity.getString(R.string.enjoy_speed, speed));
                        // replaceAll treats "XXX" as a regex, so every occurrence is replaced; for
                        // example, "Collect XXX now" with "2X" becomes "Collect 2X now".
                        String collectMessage = collectMsg.replaceAll("XXX", speed);
                        Log.e("TAG--popupMessage-->", "setDetailsResponseCode: " + collectMessage);
                        showSpeedUpDialog(collectMessage, speed);
                    }
                }

                Log.e("013213", "positionCollected: " + position);
                // Rebuilds the adapter on every render so it sees the refilled list and the newly
                // computed position.
                adapter = new BonusListAdapter(activity, list, position);
                dealsRecycler.setAdapter(adapter);
                adapter.setOnClickListener(this);

                Log.d("013213", " 55 - IN");

            } else {
                Log.d("013213", " 66 - IN");

                // Hides the whole option block, not just the recycler, when the server returns no
                // rows.
                findViewById(R.id.llMainOption).setVisibility(View.GONE);
                findViewById(R.id.tvNoDataFound).setVisibility(View.VISIBLE);
            }
            // Runs for both empty and non-empty results. An empty list makes updateAdvertiseFlags
            // a no-op, but the ad check still runs.
            checkRewardVideoLoaded();
        }
    }

    /**
     * Creates the shared helper on first use and connects it if needed. While disconnected, it
     * reschedules itself every 5 seconds through scheduleConnectionCheck. Once connected, it
     * clears pending callbacks, which ends the loop.
     */
    private void connectToSocket() {

        if (Constants.socketUtils == null) {
            Constants.socketUtils = new SocketUtilsData(activity);
        }
        // Every path into a disconnected socket calls connect() again, so repeated calls while
        // offline keep retrying.
        if (!Constants.socketUtils.getSocket().connected()) {
            Logger.e("24/06 connect new", "connect new -- ");
            Constants.socketUtils.getSocket().connect();//connect to socket
            new Handler().postDelayed(() -> Constants.socketUtils.getSocket().connected(), 2000);
            // Swaps in a new handler after clearing the old one so that at most one retry is
            // pending. Once onDestroy has nulled mHandler this swap is skipped.
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
                mHandler = new Handler();
            }
            scheduleConnectionCheck();

        } else {
            Logger.e("24/06 connected", "connected");
            // Clears a retry that may still be pending from an earlier disconnected pass.
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
            }
        }
    }

    /**
     * Retries only when the network check passes. If it fails, no further retry is posted and the
     * loop stops until the next onStart.
     */
    private void scheduleConnectionCheck() {

        // Schedules a single retry after 5000 ms; each retry decides whether to post the next one.
        mHandler.postDelayed(() -> {
            if (Utils.isNetworkAvailable(activity, false, false)) {
                connectToSocket();
            }
        }, 5000);
    }

    /**
     * Stored as a field so the same reference is passed to on() and off(); a new lambda each time
     * could not be unregistered.
     */
    private final Emitter.Listener mESocketIORewardPoints = args -> onSocketMessage(args);

    private void onSocketMessage(Object[] args) {
        Logger.e("22/06 args", new Gson().toJson(args) + " -- ");
        activity.runOnUiThread(() -> handleSocketEvent(args));
    }

    /**
     * Expects a JSONObject as the first argument. A missing or different payload is caught and
     * logged, so a malformed event never reaches showBonusList.
     */
    private void handleSocketEvent(Object[] args) {
        try {
            // Socket events arrive off the main thread, which is why onSocketMessage posts this
            // method to the UI thread before views are touched.
            JSONObject data = ((JSONObject) args[0]);
            Logger.e("22/06 datadatadata", data.toString() + " -- ");

            handleSocketResponse(data);

        } catch (Exception e) {
            e.printStackTrace();
            Logger.e("22/06 eeeeeeeeeeeee", e.getMessage() + " -- ");
        }
    }

    /**
     * Converts org.json to Gson's model by round-tripping through a string. Only code 1 redraws;
     * every other code is ignored without any alert.
     */
    private void handleSocketResponse(JSONObject data) {
        String returnData = data.toString();
        JsonParser parser = new JsonParser();
        JsonElement jsonElement = parser.parse(returnData);

        CommonResponseModel response = new Gson().fromJson(jsonElement, CommonResponseModel.class);
        if (response.getResponseCode() == 1) {
            showBonusList(response, 1);
        }
    }

    /**
     * Builds a title-less dialog with a transparent background. Collect only dismisses it, while
     * cancel dismisses it and calls the server. Any exception during setup is caught, so a missing
     * view id results in no dialog rather than a crash.
     */
    private void showSpeedUpDialog(String message, String speed) {
        try {


            final Dialog SpeedUpDialog = new Dialog(activity);
            Utils.setStatusBarGradientDialog(activity, SpeedUpDialog);
            SpeedUpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            SpeedUpDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            SpeedUpDialog.setContentView(R.layout.dialog_speed_up);

            TextView tvDialogMessage = SpeedUpDialog.findViewById(R.id.tvDialogMessage);
            TextView tvDialogSpeed = SpeedUpDialog.findViewById(R.id.tvDialogSpeed);
            CustomButton btnCollect = SpeedUpDialog.findViewById(R.id.btnCollect);
            CustomButton btnCancelSpeed = SpeedUpDialog.findViewById(R.id.btnCancelSpeed);

            tvDialogMessage.setText(message);
            tvDialogSpeed.setText(speed);


            // The dialog and its button are passed in so that onCancelSpeedClicked can check
            // isShowing, ignoring a second tap once the dialog is gone.
            btnCancelSpeed.setOnClickListener(view -> onCancelSpeedClicked(SpeedUpDialog, view));

            btnCollect.setOnClickListener(view -> {
                if (SpeedUpDialog.isShowing()) SpeedUpDialog.dismiss();
            });

            SpeedUpDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onCancelSpeedClicked(Dialog dialog, View view) {
        if (dialog.isShowing()) {
            dialog.dismiss();
            // The network check runs after dismissal, so with no connection the dialog closes and
            // the cancel request is never sent.
            boolean conn = Utils.isNetworkAvailable(activity, true, true);
            if (conn) {
                cancelSpeed(SharedPreferences.getStringName(Constants.BONUS_ADS_VIDEO_ID));
            }
        }
    }

    /**
     * Sends the stored video id with the user id. On code 1 it updates the cached balance and
     * reloads the list as type 0, so no new dialog opens.
     */
    private void cancelSpeed(String videoId) {
        BaseActivity.showProgressDialog(activity, activity.getString(R.string.loading));

        GetDataService apiService = RetrofitClientInstance.UserApiClient(activity, SharedPreferences.getStringName("token_login")).create(GetDataService.class);
        // requireNonNull throws before the request if no login object is stored.
        Call<CommonResponseModel> call = apiService.cancelMiningSpeed(Objects.requireNonNull(SharedPreferences.getLoginObject()).getUserId(), videoId);
        call.enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(@NonNull @NotNull Call<CommonResponseModel> call, @NonNull @NotNull Response<CommonResponseModel> response) {
                BaseActivity.hideProgressDialog();

                if (response.isSuccessful()) {

                    CommonResponseModel model = response.body();
                    // Every branch checks model for null; a successful HTTP response with an empty
                    // body shows nothing.
                    if (model != null && model.getResponseCode() == 1) {
                        // Stores the result's total amount under KEY_CURRENT_BALANCE after passing
                        // it through Utils.removeCommaFromAmount. If Float.valueOf cannot parse
                        // the result, it throws inside this callback.
                        SharedPreferences.seFloatName("KEY_CURRENT_BALANCE", Float.valueOf(Utils.removeCommaFromAmount(model.getResult().getTotalAmount())));
                        // Reuses the cancel response as a list payload, so it must carry result
                        // data in the same shape as getBonusVideoList.
                        showBonusList(response.body(), 0);
                    } else if (model != null && model.getResponseCode() == 7) {
                        BaseActivity.ApplicationUpdateAvailableDialog(activity, model.getResponseMessage());
                    } else if (model != null && model.getResponseCode() == 8) {
                        if (activity != null && !activity.isFinishing()) {
                            BaseActivity.LogOutAPI(activity, model.getResponseMessage());
                        }
                    } else if (model != null) {
                        Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), model.getResponseMessage());
                    }
                } else {
                    Utils.showAlert(activity, getString(R.string.app_name), getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(@NonNull @NotNull Call<CommonResponseModel> call, @NonNull @NotNull Throwable t) {
                t.printStackTrace();
                BaseActivity.hideProgressDialog();
                Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), activity.getResources().getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Preloads an ad using the stored account details. Whatever the load outcome,
     * checkRewardVideoLoaded runs so the rows' is_advertise flags match the ad state.
     */
    private void loadRewardedVideo() {

        AdvertiseDataModelClass model = AdsIdOnDeviceStore.GetRewardedVideo();
        Log.d("01213", "- " + new Gson().toJson(model));

        // Same guard as onClick. Without an id, no preload is requested and the flags update only
        // from showBonusList.
        if (model.getAccountType() != null && model.getId() != null && !model.getId().equalsIgnoreCase("")) {
            AllRewardedVideoAd.getInstance().AllRewardedVideoAd(activity, model.getAccountType(), model.getId(), model.getAccountNo(), new AllRewardedVideoAd.MyCallback() {
                @Override
                public void callbackCallFail(String data) {
                    checkRewardVideoLoaded();
                }

                @Override
                public void callbackCallRewarded(String data) {
                    checkRewardVideoLoaded();
                }

                @Override
                public void callbackCallnotCompletedRewarded(String data) {
                    checkRewardVideoLoaded();

                }
            }, true, Constants.PredChampInsideType);
        }
    }

    /**
     * Sets is_advertise to true only when the socket is connected and the ad library reports a
     * loaded video through its rewarded callback. Any other outcome clears the flags.
     */
    private void checkRewardVideoLoaded() {
        if (Constants.socketUtils != null && Constants.socketUtils.getSocket().connected()) {
            AllRewardedVideoAd.getInstance().checkVideoLoaded(activity, new AllRewardedVideoAd.MyCallback() {
                @Override
                public void callbackCallFail(String data) {
                    updateAdvertiseFlags(false);
                }

                // Marks the rows as ad-ready and makes sure the reward-points listener is
                // registered, since a completed view will need it.
                @Override
                public void callbackCallRewarded(String data) {
                    updateAdvertiseFlags(true);
                    // Assigns a new SocketUtilsData to the shared Constants field whenever the
                    // activity is still live.
                    if (activity != null && !activity.isFinishing()) {
                        Constants.socketUtils = new SocketUtilsData(activity);
                    }
                    // Calling off before on keeps repeated checks from stacking duplicate
                    // listeners, which would otherwise run showBonusList once per registration.
                    Constants.socketUtils.getSocket().off("updateVideoRewardPoints", mESocketIORewardPoints);
                    Constants.socketUtils.getSocket().on("updateVideoRewardPoints", mESocketIORewardPoints);
                }

                @Override
                public void callbackCallnotCompletedRewarded(String data) {
                    updateAdvertiseFlags(false);
                }
            });
        } else {
            // Without a connected socket the reward reply could not arrive, so the rows are marked
            // as not having an ad.
            updateAdvertiseFlags(false);
        }
    }

    /**
     * Writes the same flag to every row and then refreshes the adapter. A null or empty list is
     * left untouched.
     */
    private void updateAdvertiseFlags(boolean isAdAvailable) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                AllDetailsObjectModel vo = list.get(i);
                // Rechecks the connection at write time, so a socket that dropped after the ad
                // check still yields false.
                vo.setIs_advertise(isAdAvailable && Constants.socketUtils != null && Constants.socketUtils.getSocket().connected());
            }
            // The adapter may not exist yet if this runs from an ad callback before the first
            // successful list load.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
