/*
 * Runs a prize-wheel screen where the user spends a limited daily stock of spins and the result is
 * reported to a server. onCreate binds the views and builds a ten-segment wheel. onResume rebuilds
 * the balance, spins left and last-spin time from SharedPreferences. A spin click picks a random
 * segment, and the wheel's stop listener either opens SpinWinActivity with the amount or shows a
 * dialog that reports a zero result through updateSpinPoints. The static
 * Constants.btnIntValueForBack flag links the spin to onBackPressed, and onStart loads a small
 * banner ad through the ad helper classes.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bellenor.adsdemo.AllFbNativeBannerAndGoogleSmartBannerAds;
import com.bellenor.adsdemo.AllInterstitialNewAd;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.R;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.AdsIdOnDeviceStore;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Constants;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Logger;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.SharedPreferences;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Utils;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.CommonResponseModel;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.splashad.AdvertiseDataModelClass;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.retrofitApi.GetDataService;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.retrofitApi.RetrofitClientInstance;
import com.facebook.ads.NativeAdLayout;
import com.google.firebase.database.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rubikstudio.library.LuckyWheelView;
import rubikstudio.library.model.LuckyItem;

/**
 * Depends on BaseActivity for showProgressDialog, hideProgressDialog,
 * ApplicationUpdateAvailableDialog and LogOutAPI, which updateSpinPoints calls after the server
 * replies.
 */
public class SpinActivity extends BaseActivity {

    /**
     * Set to this in onCreate before any view setup, because every helper below uses it as the
     * Context for strings, dialogs, network checks and ad calls.
     */
    public Activity activity = null;
    public TextView tvTotalBalance, tvSpinCount;
    public TextView tvSpinDate, tvSpinTime;
    public LinearLayout llLastDateTimeBox;
    public MediaPlayer mediaPlayer;
    public LuckyWheelView luckyWheelTiago;
    public Button btnSpin;
    /**
     * The order of this list is the wheel's index order: the index the wheel reports on stop is
     * looked up here, so the segment text read in the stop listener must match the order items
     * were added in initWheelItems.
     */
    public final List<LuckyItem> data = new ArrayList<>();
    /**
     * Holds spins left (total minus used), not spins used. onResume and a successful server reply
     * recompute it, and both the click handler and the zero-result dialog branch on it.
     */
    public int spinCount = 0;
    /**
     * Replaced with a new Dialog on every zero result, so it only ever refers to the most recent
     * one.
     */
    public Dialog noSpinOrNoSatoshiDialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spin);
        activity = SpinActivity.this;
        Utils.setStatusBarGradientActivity(activity);
        setupToolbar();
        // initViews must run before initWheelItems and before the first onResume, because those
        // use luckyWheelTiago, btnSpin and the text views it assigns.
        initViews();
        setupSpinButton();
        initWheelItems();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Checking isPlaying first means stop is only called on a player that is actually running;
        // the player itself is kept until onDestroy or the next spin releases it.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the last sound player; onSpinClicked releases earlier ones when it creates a new
        // player.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onResume() {
        super.onResume();
        // The stored balance is formatted once to test for emptiness and again for display; when
        // the formatted text is empty the label falls back to "000.00".
        if (!Utils.isValidationEmpty(Utils.FloatingAmountValuePoint3(SharedPreferences.getFloatName("KEY_CURRENT_BALANCE")))) {
            tvTotalBalance.setText(Utils.FloatingAmountValuePoint3(SharedPreferences.getFloatName("KEY_CURRENT_BALANCE")));
        } else {
            tvTotalBalance.setText("000.00");
        }
        // Spins used default to "0" when nothing is stored, so a fresh install counts as having
        // used none.
        String SpinCountData = "0";
        int SpinTotal = 0;
        if (!Utils.isValidationEmpty(SharedPreferences.getStringName(SharedPreferences.SpinCount))) {
            SpinCountData = SharedPreferences.getStringName(SharedPreferences.SpinCount);
        }
        // A missing or non-numeric total leaves SpinTotal at 0, which makes leftSpin zero or
        // negative and shows the "new spin by tomorrow" text.
        try {
            SpinTotal = Integer.parseInt(SharedPreferences.getStringName(SharedPreferences.totalSpin));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example: totalSpin "5" and SpinCount "2" give leftSpin 3, so the label reads the
        // left-spin string with 3. With totalSpin "5" and SpinCount "5" it gives 0 and takes the
        // first branch.
        int leftSpin = SpinTotal - Integer.parseInt(SpinCountData);
        spinCount = leftSpin;
        // With no spins left the button is dimmed to half alpha. A tap still reaches
        // onSpinClicked, which then shows the wheel-finished alert instead of spinning.
        if (leftSpin <= 0) {
            btnSpin.setClickable(true);
            btnSpin.setAlpha(0.5f);
            tvSpinCount.setText(activity.getString(R.string.you_will_get_new_spin_by_tomorrow));
        } else {
            btnSpin.setVisibility(View.VISIBLE);
            tvSpinCount.setText(String.format(activity.getString(R.string.left_spin_colon_space), spinCount + ""));
        }

        // The date box starts GONE in initViews and is only shown once a last spin date is stored.
        // Both strings are converted from the same stored yyyy-MM-dd HH:mm:ss value, one as a date
        // and one as a time.
        if (!Utils.isValidationEmpty(SharedPreferences.getSpinObject().getLastSpinDate())) {
            llLastDateTimeBox.setVisibility(View.VISIBLE);
            String createdDate = Utils.convert_Date_yyyy_MM_dd_HH_mm_ss_To_mmm_dd_yyyyISTTimeZoneToMyTimeZone(SharedPreferences.getSpinObject().getLastSpinDate());
            String CreatedTime = Utils.convert_Date_yyyy_MM_dd_HH_mm_ss_To_hh_mm_aISTTimeZoneToMyTimeZone(SharedPreferences.getSpinObject().getLastSpinDate());

            // Set last spin date & time to textView
            tvSpinDate.setText(createdDate);
            tvSpinTime.setText(CreatedTime);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        //============================ Ads SetUp Code ===============================
        if (!Utils.isValidationEmpty(SharedPreferences.getStringName("AdvertiseTypeLogin")) && (SharedPreferences.getStringName("AdvertiseTypeLogin").equalsIgnoreCase(Constants.FACEBOOK) || SharedPreferences.getStringName("AdvertiseTypeLogin").equalsIgnoreCase(Constants.ADS_ACCOUNT_TYPE_FACEBOOK))) {
            // Request plus display runs only when the stored ad type is one of the two Facebook
            // constants and the availability flag is empty or "1". Every other case only requests,
            // and a request can still fall back to display from its own success callback.
            if (Utils.isValidationEmpty(SharedPreferences.getStringName(Constants.is_advertise_available)) || (!Utils.isValidationEmpty(SharedPreferences.getStringName(Constants.is_advertise_available)) && SharedPreferences.getStringName(Constants.is_advertise_available).equalsIgnoreCase("1"))) {
                BannerAreaRequestAds(Constants.PredChampInsideType);
                BannerAreaDisplayAds(Constants.PredChampInsideType);
            } else {
                BannerAreaRequestAds(Constants.PredChampInsideType);
            }
        } else {
            BannerAreaRequestAds(Constants.PredChampInsideType);
        }
    }

    /**
     * The toolbar's back icon goes through onBackPressed, so it is blocked by the same
     * btnIntValueForBack check as the system back key.
     */
    public final void setupToolbar() {
        TextView tvTitle = findViewById(R.id.tvTitleCommon);
        tvTitle.setText(activity.getResources().getString(R.string.faucet_wheel));
        findViewById(R.id.ivBackCommon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    public final void setupSpinButton() {
        // Binds onSpinClicked to the spin button looked up by id; it runs after initViews in
        // onCreate.
        findViewById(R.id.btnSpin).setOnClickListener(
                this::onSpinClicked);
    }

    public LinearLayout BannerAdContainer50;
    public NativeAdLayout native_ad_container_50;
    public FrameLayout fl_adplaceholder_50;
    public View llMainSelection50;
    public TextView SmallNativeBannerAd;

    /**
     * Ad views are looked up inside llMainSelection50 rather than the whole layout, so the layout
     * must nest native_ad_container_50 and fl_adplaceholder_50 under it.
     */
    public final void initViews() {
        BannerAdContainer50 = findViewById(R.id.llBanner50);
        llMainSelection50 = findViewById(R.id.llMainSelection50);
        native_ad_container_50 = llMainSelection50.findViewById(R.id.native_ad_container_50);
        fl_adplaceholder_50 = llMainSelection50.findViewById(R.id.fl_adplaceholder_50);
        SmallNativeBannerAd = findViewById(R.id.tvSNBAd);
        llLastDateTimeBox = findViewById(R.id.llLastDateTimeBox);
        tvSpinDate = findViewById(R.id.tvSpinDate);
        tvSpinTime = findViewById(R.id.tvSpinTime);
        tvTotalBalance = findViewById(R.id.tvTotalBalance);
        tvSpinCount = findViewById(R.id.tvSpinCount);
        // Hidden until onResume or a server reply has a last spin date to show.
        llLastDateTimeBox.setVisibility(View.GONE);

        luckyWheelTiago = findViewById(R.id.luckyWheel);
        btnSpin = findViewById(R.id.btnSpin);
        btnSpin.setOnClickListener(
                v -> {
                    if (Utils.isNetworkAvailable(activity, true, false) && spinCount > 0) {
                        btnSpin.setEnabled(false);
                        btnSpin.setClickable(false);
                        Random random = new Random();
                        int randomresponse = random.nextInt(data.size());
                        luckyWheelTiago.startLuckyWheelWithTargetIndex(randomresponse);
                    }
                });
    }

    /**
     * Adds ten segments in order, 0 then 10 to 50 in steps of 5, alternating two colours, so
     * indices 0 to 9 map to those amounts.
     */
    public void initWheelItems() {
        LuckyItem luckyItem = new LuckyItem();
        luckyItem.topText = "0";
        luckyItem.color = Color.parseColor("#FFC581");
        data.add(luckyItem);

        luckyItem = new LuckyItem();
        luckyItem.topText = "10";
        luckyItem.color = Color.parseColor("#FFFFFF");
        data.add(luckyItem);

        luckyItem = new LuckyItem();
        luckyItem.topText = "15";
        luckyItem.color = Color.parseColor("#FFC581");
        data.add(luckyItem);

        luckyItem = new LuckyItem();
        luckyItem.topText = "20";
        luckyItem.color = Color.parseColor("#FFFFFF");
        data.add(luckyItem);

        luckyItem = new LuckyItem();
        luckyItem.topText = "25";
        luckyItem.color = Color.parseColor("#FFC581");
        data.add(luckyItem);

        luckyItem = new LuckyItem();
        luckyItem.topText = "30";
        luckyItem.color = Color.parseColor("#FFFFFF");
        data.add(luckyItem);

        luckyItem = new LuckyItem();
        luckyItem.topText = "35";
        luckyItem.color = Color.parseColor("#FFC581");
        data.add(luckyItem);

        luckyItem = new LuckyItem();
        luckyItem.topText = "40";
        luckyItem.color = Color.parseColor("#FFFFFF");
        data.add(luckyItem);

        luckyItem = new LuckyItem();
        luckyItem.topText = "45";
        luckyItem.color = Color.parseColor("#FFC581");
        data.add(luckyItem);

        luckyItem = new LuckyItem();
        luckyItem.topText = "50";
        luckyItem.color = Color.parseColor("#FFFFFF");
        data.add(luckyItem);

        //Wheel Item
        luckyWheelTiago.setData(data);
        // setData must come before the listener fires, since the listener indexes the same data
        // list the wheel was given.
        luckyWheelTiago.setRound(5);

        // Called with the segment index the wheel stops on. The "0" text is matched as a string,
        // so changing the first item's topText changes which result counts as a loss.
        luckyWheelTiago.setLuckyRoundItemSelectedListener(index -> {
            if (data.get(index).topText.equals("0")) {
                showNoSpinOrNoSatoshiDialog();
            } else {
                // A winning spin re-enables the button at once and hands the amount to
                // SpinWinActivity as the "collectAmount" string extra, for example "25"; no server
                // call is made from this screen for a win.
                btnSpin.setEnabled(true);
                btnSpin.setClickable(true);
                Intent i = new Intent(activity, SpinWinActivity.class);
                i.putExtra("collectAmount", data.get(index).topText);
                startActivity(i);
            }
        });
    }

    /**
     * Checks the network, then spins left. Only when both pass does it play the sound, block back
     * navigation and start the wheel toward a random index.
     */
    private void onSpinClicked(View view) {
        if (Utils.isNetworkAvailable(activity, true, false)) {
            if (spinCount > 0) {
                // The last spin's player is no longer needed
                if (mediaPlayer != null) {
                    // Releasing the previous player before creating a new one keeps one player
                    // alive across repeated spins.
                    mediaPlayer.release();
                }
                mediaPlayer = MediaPlayer.create(this, R.raw.ms_spin);
                mediaPlayer.start();
                // Setting the flag to 1 makes onBackPressed ignore presses while the wheel turns.
                // It is set back to 0 by the zero-result dialog's close action or by a click made
                // with no spins left.
                Constants.btnIntValueForBack = 1;
                // The button stays disabled until the stop listener, the zero-result dialog path
                // or a server reply turns it back on, which blocks a second spin mid-turn.
                btnSpin.setEnabled(false);
                btnSpin.setClickable(false);
                int randomResponse = pickRandomIndex();
                luckyWheelTiago.startLuckyWheelWithTargetIndex(randomResponse);
            } else {
                // Clearing the flag here lets the user leave the screen after being told the wheel
                // is finished.
                Constants.btnIntValueForBack = 0;
                Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), activity.getResources().getString(R.string.alert_faucet_wheel_finish));
            }
        }
    }

    /**
     * With ten items nextInt(10) returns 0 to 9 with equal chance, so each amount, including the 0
     * segment, comes up about one time in ten.
     */
    public final int pickRandomIndex() {
        Random random = new Random();
        return random.nextInt(data.size());
    }

    /**
     * Sends the spin result to the server using the stored login token and the user id, and shows
     * a progress dialog until a callback hides it. Only responseCode 1 updates stored balance and
     * spin data; codes 7 and 8 and any other code each take their own path, and every path turns
     * the spin button back on.
     */
    public final void updateSpinPoints(String wheelCountNumber) {
        showProgressDialog(activity, activity.getString(R.string.loading));
        String token = SharedPreferences.getStringName("token_login");
        GetDataService getDataService = RetrofitClientInstance.UserApiClient(activity, token).create(GetDataService.class);
        // Constants.spin is sent as the third argument together with the result string; the
        // zero-result dialog always passes "0".
        Call<CommonResponseModel> updateSpinPoint = getDataService.updateSpinPoints(SharedPreferences.getLoginObject().getUserId(), wheelCountNumber, Constants.spin);
        updateSpinPoint.enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(@NonNull @NotNull Call<CommonResponseModel> call, @NonNull @NotNull Response<CommonResponseModel> response) {
                hideProgressDialog();
                if (response.isSuccessful()) {
                    CommonResponseModel responseModel = response.body();
                    // A successful HTTP reply with a null body falls through every branch, leaving
                    // the progress dialog hidden and the button as it was.
                    if (responseModel != null && responseModel.getResponseCode() == 1) {
                        btnSpin.setEnabled(true);
                        btnSpin.setClickable(true);
                        // The new total goes through Utils.removeCommaFromAmount and is then
                        // parsed with Float.valueOf before being stored as the balance that
                        // onResume shows.
                        SharedPreferences.seFloatName("KEY_CURRENT_BALANCE", Float.valueOf(Utils.removeCommaFromAmount(responseModel.getResult().getTotalAmount())));
                        // Spin data from the server replaces the stored used and total counts, the
                        // spin object and the spin timer, so the next onResume reads the same
                        // numbers shown here.
                        if (responseModel.getResult().getGetSpinData() != null) {
                            SharedPreferences.setStringName(SharedPreferences.SpinCount, responseModel.getResult().getGetSpinData().getSpinCount());
                            SharedPreferences.setStringName(SharedPreferences.totalSpin, responseModel.getResult().getGetSpinData().getTotalSpin());
                            SharedPreferences.setSpinObjectDetails(responseModel.getResult().getGetSpinData());
                            SharedPreferences.setStringName(SharedPreferences.SPIN_TIMER, responseModel.getResult().getGetSpinData().getLastSpinDate());
                        }

                        // Coupon data in the same reply refreshes the scratch object and its
                        // timer, keeping that screen's stored state in step after a spin.
                        if (responseModel.getResult().getGetCouponData() != null) {
                            SharedPreferences.setScratchObjectDetails(responseModel.getResult().getGetCouponData());
                            SharedPreferences.setStringName(SharedPreferences.SCRATCH_TIMER, responseModel.getResult().getGetCouponData().getLastCouponDate());
                        }

                        // Recomputes spins left from the reply itself rather than from
                        // SharedPreferences, using the same total-minus-used rule as onResume. A
                        // total that cannot be parsed counts as 0.
                        if (responseModel.getResult().getGetSpinData() != null) {
                            int SpinTotal = 0;
                            try {
                                SpinTotal = Integer.parseInt(responseModel.getResult().getGetSpinData().getTotalSpin());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            int leftSpin = SpinTotal - Integer.parseInt(responseModel.getResult().getGetSpinData().getSpinCount());
                            spinCount = leftSpin;

                            // Unlike onResume, zero spins left here also makes the button
                            // unclickable as well as dimmed.
                            if (spinCount <= 0) {
                                btnSpin.setClickable(false);
                                btnSpin.setAlpha(0.5f);
                                tvSpinCount.setText(activity.getString(R.string.you_will_get_new_spin_by_tomorrow));
                            } else {
                                btnSpin.setVisibility(View.VISIBLE);
                                tvSpinCount.setText(String.format(activity.getString(R.string.left_spin_colon_space), spinCount + ""));
                            }
                            String createdDate = Utils.convert_Date_yyyy_MM_dd_HH_mm_ss_To_mmm_dd_yyyyISTTimeZoneToMyTimeZone(responseModel.getResult().getGetSpinData().getLastSpinDate());
                            String CreatedTime = Utils.convert_Date_yyyy_MM_dd_HH_mm_ss_To_hh_mm_aISTTimeZoneToMyTimeZone(responseModel.getResult().getGetSpinData().getLastSpinDate());

                            // Set last spin date & time to textView
                            tvSpinDate.setText(createdDate);
                            tvSpinTime.setText(CreatedTime);
                            llLastDateTimeBox.setVisibility(View.VISIBLE);
                        }

                    } else if (responseModel != null && responseModel.getResponseCode() == 7) {
                        // Code 7 stores the no-thanks flag, updates the live version code only
                        // when the reply has a non-empty version, then shows the update dialog
                        // with the server's message.
                        btnSpin.setEnabled(true);
                        btnSpin.setClickable(true);
                        SharedPreferences.setStringName("is_no_thanks", responseModel.getResult().getIsNoThanks());
                        if (!Utils.isEmpty(responseModel.getResult().getAndroidVersion())) {
                            Constants.CurrentLiveApiVersionCode = Integer.parseInt(responseModel.getResult().getAndroidVersion());
                        }
                        ApplicationUpdateAvailableDialog(activity, responseModel.getResponseMessage());
                    } else if (responseModel != null && responseModel.getResponseCode() == 8) {
                        // Code 8 stores the same fields as code 7 but hands the server's message
                        // to LogOutAPI, and only while the activity is still set and not
                        // finishing.
                        btnSpin.setEnabled(true);
                        btnSpin.setClickable(true);
                        SharedPreferences.setStringName("is_no_thanks", responseModel.getResult().getIsNoThanks());
                        if (!Utils.isEmpty(responseModel.getResult().getAndroidVersion())) {
                            Constants.CurrentLiveApiVersionCode = Integer.parseInt(responseModel.getResult().getAndroidVersion());
                        }
                        if (activity != null && !activity.isFinishing()) {
                            LogOutAPI(activity, responseModel.getResponseMessage());
                        }
                    } else if (responseModel != null) {
                        // Any other code in a non-null body shows the server's message in an
                        // alert.
                        btnSpin.setEnabled(true);
                        btnSpin.setClickable(true);
                        Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), responseModel.getResponseMessage());
                    }
                } else {
                    // A non-2xx HTTP reply gets the generic error alert instead of any server
                    // message.
                    btnSpin.setEnabled(true);
                    btnSpin.setClickable(true);
                    Utils.showAlert(activity, getString(R.string.app_name), getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(@NonNull @NotNull Call<CommonResponseModel> call, @NonNull @NotNull Throwable t) {
                // On network failure nothing is stored; the dialog is hidden and the button
                // re-enabled so the user is not left locked out.
                t.printStackTrace();
                hideProgressDialog();
                btnSpin.setEnabled(true);
                btnSpin.setClickable(true);
                Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), activity.getResources().getString(R.string.something_went_wrong));
            }
        });
    }

    //Request Banner Ad
    public final void BannerAreaRequestAds(String Onscreenposition) {
        // Uses the stored small native banner settings, and skips all ad work when the account
        // type or id is missing.
        AdvertiseDataModelClass AdRequest_data = AdsIdOnDeviceStore.GetSmallNativeLoginBanner();
        if (AdRequest_data.getAccountType() != null && AdRequest_data.getId() != null) {
            AllFbNativeBannerAndGoogleSmartBannerAds.getInstance().AllFbNativeBannerAndGoogleSmartBannerRequestAds(activity, AdRequest_data.getAccountType(), AdRequest_data.getAddSize(), AdRequest_data.getId(), new AllFbNativeBannerAndGoogleSmartBannerAds.MyCallback() {
                @Override
                public void callbackCallClose(String adType) {
                    Logger.e("04/12 adType -=-=-=-=>", adType);
                }

                @SuppressLint({"StringFormatInvalid", "StringFormatMatches"})
                @Override
                public void callbackCallFail(String adType, String Network) {
                    // Only a Google-network failure hides and empties the banner area; other
                    // failures leave the views as they are.
                    Logger.e("04/12 adType -=-=-=-=>", Network);
                    if (Network.equals(Constants.GOOGLE) || Network.equals(Constants.ADS_ACCOUNT_TYPE_GOOGLE)) {
                        if (BannerAdContainer50 != null) {
                            llMainSelection50.setVisibility(View.GONE);
                            BannerAdContainer50.setVisibility(View.GONE);
                            BannerAdContainer50.removeAllViews();
                        }
                    }
                }

                @SuppressLint({"SetTextI18n", "StringFormatInvalid"})
                @Override
                public void callbackCallSuccess(View mAdView, String adType) {
                    Logger.e("04/12 adType -=-=-=-=>", adType);
                    // A ready view from Google or QurekaType is placed in the banner container,
                    // replacing any earlier ad. Any other success, such as a non-Google network or
                    // a null view, falls back to the display call.
                    if (mAdView != null && (adType.equals(Constants.GOOGLE) || adType.equals(Constants.ADS_ACCOUNT_TYPE_GOOGLE) || adType.equals(Constants.QurekaType))) {
                        llMainSelection50.setVisibility(View.VISIBLE);
                        BannerAdContainer50.setVisibility(View.VISIBLE);
                        BannerAdContainer50.removeAllViews();
                        BannerAdContainer50.addView(mAdView);
                    } else {
                        BannerAreaDisplayAds(Constants.PredChampInsideType);
                    }
                }
            }, AdRequest_data.getAccountNo(), Onscreenposition);
        }
    }

    //Display Banner Ad
    public final void BannerAreaDisplayAds(String Onscreenposition) {
        // Passes native_ad_container_50 and fl_adplaceholder_50 to the ad helper, so those views
        // must already be bound by initViews.
        AdvertiseDataModelClass AdRequest_data = AdsIdOnDeviceStore.GetSmallNativeLoginBanner();
        if (AdRequest_data.getAccountType() != null && AdRequest_data.getId() != null) {
            AllFbNativeBannerAndGoogleSmartBannerAds.getInstance().AllFbNativeBannerAndGoogleSmartBannerDisplayAds(activity, AdRequest_data.getAccountType(), AdRequest_data.getAddSize(), new AllFbNativeBannerAndGoogleSmartBannerAds.MyCallback() {
                @Override
                public void callbackCallClose(String adType) {
                    Logger.e("04/12 adType -=-=-=-=>", adType);
                    // When a non-Google ad is closed the whole ad area is hidden; closing a Google
                    // ad leaves it visible.
                    if (!(adType.equals(Constants.GOOGLE) || adType.equals(Constants.ADS_ACCOUNT_TYPE_GOOGLE))) {
                        llMainSelection50.setVisibility(View.GONE);
                        Logger.e("Resmeg ==>", "Close fb Yes");
                    }
                }

                @Override
                public void callbackCallFail(String adType, String Network) {
                    Logger.e("04/12 adType -=-=-=-=>", Network);
                    Logger.e("AA_S Small Banner Ad", "Show Fail");
                    // Only a Facebook display failure hides the ad area.
                    if (Network.equals(Constants.FACEBOOK) || Network.equals(Constants.ADS_ACCOUNT_TYPE_FACEBOOK)) {
                        llMainSelection50.setVisibility(View.GONE);
                    }
                }

                @Override
                public void callbackCallSuccess(View mAdView, String adType) {
                    Logger.e("04/12 adType -=-=-=-=>", adType);
                    Logger.e("AA_S Small Banner Ad", "Show Success");
                    // For Facebook the ad area is shown and the banner container emptied, with no
                    // view added here; for Google or QurekaType a non-null view replaces the
                    // container's contents.
                    if (adType.equals(Constants.FACEBOOK) || adType.equals(Constants.ADS_ACCOUNT_TYPE_FACEBOOK)) {
                        llMainSelection50.setVisibility(View.VISIBLE);
                        BannerAdContainer50.removeAllViews();
                    } else if (mAdView != null && (adType.equals(Constants.GOOGLE) || adType.equals(Constants.ADS_ACCOUNT_TYPE_GOOGLE) || adType.equals(Constants.QurekaType))) {
                        llMainSelection50.setVisibility(View.VISIBLE);
                        BannerAdContainer50.setVisibility(View.VISIBLE);
                        BannerAdContainer50.removeAllViews();
                        BannerAdContainer50.addView(mAdView);
                    }
                }
            }, native_ad_container_50, fl_adplaceholder_50, Onscreenposition);
        }
    }

    /**
     * Builds a full-screen dialog for a zero result that can't be cancelled by touch or back, so
     * the close action is the only way out.
     */
    public void showNoSpinOrNoSatoshiDialog() {
        try {
            TextView tvActionClose;
            //noinspection all
            noSpinOrNoSatoshiDialog = new Dialog(activity, R.style.DialogTheme);
            // Any exception while building or showing the dialog is caught and the spin button
            // re-enabled, so a failed dialog does not leave the wheel stuck.
            Utils.setStatusBarGradientDialog(activity, noSpinOrNoSatoshiDialog);
            noSpinOrNoSatoshiDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            //noinspection all
            noSpinOrNoSatoshiDialog.getWindow().setBackgroundDrawable(null);
            noSpinOrNoSatoshiDialog.setContentView(R.layout.dialog_no_spin_or_no_satoshi); // layout for dialog
            noSpinOrNoSatoshiDialog.setCanceledOnTouchOutside(false);
            noSpinOrNoSatoshiDialog.setCancelable(false);
            //noinspection all
            noSpinOrNoSatoshiDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            //==========================View Click Event =========================================
            tvActionClose = noSpinOrNoSatoshiDialog.findViewById(R.id.tvActionClose);
            // Clears the back-block flag first, then reports the zero result. When spinCount is 3
            // or 1 the report waits for an interstitial ad to finish; otherwise it is sent at once
            // if the network is up.
            tvActionClose.setOnClickListener(view -> {
                Constants.btnIntValueForBack = 0;
                if (spinCount == 3 || spinCount == 1) {
                    //----------------Ads Code ------------------
                    AdvertiseDataModelClass AdRequest_data = AdsIdOnDeviceStore.GetInterstitial();
                    // The report only runs from this callback, and only with the network up;
                    // without it the button is simply re-enabled.
                    AllInterstitialNewAd.getInstance().displayInterstitial(activity, AdRequest_data.getAccountType(), AdRequest_data.getId(), AdRequest_data.getAccountNo(), type -> {
                        if (Utils.isNetworkAvailable(activity, true, false)) {
                            updateSpinPoints("0");
                        } else {
                            btnSpin.setEnabled(true);
                            btnSpin.setClickable(true);
                        }
                    }, true, false, Constants.PredChampInsideType);
                } else if (Utils.isNetworkAvailable(activity, false, false)) {
                    // This path uses the network check with its first flag false, unlike the
                    // interstitial path.
                    updateSpinPoints("0");
                } else {
                    btnSpin.setEnabled(true);
                    btnSpin.setClickable(true);
                }
                // The dialog is dismissed right after the report or ad is started, without waiting
                // for the server reply.
                noSpinOrNoSatoshiDialog.dismiss();
            });
            noSpinOrNoSatoshiDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            btnSpin.setEnabled(true);
            btnSpin.setClickable(true);
        }
    }

    @Override
    public void onBackPressed() {
        // Any non-zero flag value makes back presses do nothing, both the system key and the
        // toolbar icon.
        if (Constants.btnIntValueForBack == 0) {
            Utils.hideKeyBoard(activity.getCurrentFocus(), activity);
            finish();
            // Plays the slide-out animation after finish so the screen leaves with that
            // transition.
            overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
        }
    }
}
