/*
 * Drives a home screen that shows a server-held balance and a timed mining session, gated by ads.
 * onStart connects the shared socket, preloads ads and calls fetchHomeData. That reply, a
 * startMining reply or a socket push all run the same branching: either show the idle start
 * button, or start a CountDownTimer from the server's remaining time. Each timer tick adds
 * perHourMining/3600 to totalAmount and mirrors the result into SharedPreferences under
 * KEY_CURRENT_BALANCE. A daily-bonus dialog pays out only after a rewarded video, and a Google
 * Play Billing query re-reports a matching subscription to the server when the server shows the
 * previous plan as not purchased.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.fragment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;
import com.bellenor.adsdemo.AllBigNativeAdsFirstLoadDisplayAds;
import com.bellenor.adsdemo.AllInterstitialNewAd;
import com.bellenor.adsdemo.AllRewardedVideoAd;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.R;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.BaseActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.BonusActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.DealsActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.Lucky7Activity;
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

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment is the single owner of the mining timer and of the balance strings while it is
 * shown. Views are bound in onCreateView, so every method that touches views assumes onCreateView
 * has already run and that activity is non-null.
 */
public class HomeFragment extends BaseFragment {
    /**
     * Static, so one listener is shared by every instance of this fragment and outlives any single
     * instance; it is set through setOnPlanClickListener and read only when the upgrade button is
     * tapped.
     */
    public static OnPlanClickListener onPlanClickListener;
    public TextView tvLblClickOnMining, tvTime, tvNativeAd;
    public TextView tvTotalBalance, tvCurrentPlan;
    public GifImageView ivBalanceGif;
    public ImageView ivBalance;
    public Button btnStartMining;
    public View rootView = null;
    public View llMainSelection;
    /**
     * Holds the running session timer, or null when none runs. stopTimer cancels it and nulls it,
     * and each server reply checks it for null to decide whether an old countdown must be
     * cancelled before a new one starts.
     */
    public CountDownTimer countDownTimer;
    /**
     * Counter kept as a string: it is replaced by the server's totalSec and incremented once per
     * timer tick. If it holds a non-number, the increment is skipped and the value stays as it is.
     */
    public String totalSec = "0";
    /**
     * Amount credited per hour, parsed on every tick. It starts at "0", so updateBalance adds
     * nothing until a server reply supplies a rate.
     */
    public String perHourMining = "0";
    /**
     * Local running balance: it is seeded from the server and then grown by updateBalance each
     * second. It may contain commas, so it is passed through Utils.removeCommaFromAmount before
     * parsing.
     */
    public String totalAmount = "0";
    /**
     * Schedules the five-second socket reconnect checks. connectSocket may replace it, and
     * onDestroy clears its callbacks and sets it to null.
     */
    public Handler handler = new Handler();
    public Activity activity;
    /**
     * Last parsed server reply. It stays null until fetchHomeData or startMining succeeds.
     * showFreeBonusDialog and handleSocketUpdate read from it and write into its result without a
     * null check.
     */
    public CommonResponseModel homeResponse = null;
    public InviteClickListener onInviteClickListener;
    /**
     * Copy of the server's isMining flag from the latest fetchHomeData or startMining reply.
     */
    public Boolean isMiningActive;
    public UpdateMenu updateMenu;
    public NativeAdLayout nativeAdContainer;
    public FrameLayout adPlaceholder;

    /**
     * Used as the interstitial's completion callback. The ad's message is ignored, and mining
     * starts only if the network check still passes after the ad closes.
     */
    private void retryStartMining(String message) {
        if (Utils.isNetworkAvailable(activity, true, false)) {
            startMining();
        }
    }

    /**
     * Loads the blink animation from resources and attaches it to the upgrade button; it is called
     * once, while click listeners are being set up.
     */
    private void applyUpgradeAnimation() {
        Animation bounceAnimation = AnimationUtils.loadAnimation(activity, R.anim.blink);
        rootView.findViewById(R.id.btnUpgrade).setAnimation(bounceAnimation);

    }

    /**
     * When no interstitial is configured (null account type, or null or empty id), mining starts
     * right after a network check. Otherwise the interstitial is shown first, and startMining runs
     * from its callback through retryStartMining.
     */
    private void onStartMiningClick(View view) {
        AdvertiseDataModelClass addData = AdsIdOnDeviceStore.GetInterstitial();
        if (addData.getAccountType() == null ||
                addData.getId() == null || addData.getId().equalsIgnoreCase("")) {
            if (!Utils.isNetworkAvailable(activity, true, false)) return;
            startMining();
        } else {
            AllInterstitialNewAd.getInstance().displayInterstitial(activity, addData.getAccountType(), addData.getId(), addData.getAccountNo(), message -> {
                retryStartMining(message);
            }, true, true, Constants.PredChampInsideType);

        }
    }

    private void openDeals(View view) {
        startActivity(new Intent(activity, DealsActivity.class));
    }

    private void openBonus(View view) {
        startActivity(new Intent(activity, BonusActivity.class));
    }

    private void openLucky7(View view) {
        startActivity(new Intent(activity, Lucky7Activity.class));

    }

    /**
     * The dialog is passed as a one-element array so the close and collect lambdas share one
     * mutable reference. Because the reference is dismissed and nulled first, a second tap finds
     * it null and does nothing, so one dialog claims at most once.
     */
    private void claimDailyRewardVideo(final Dialog[] dialog, View v) {
        if (dialog[0] != null && dialog[0].isShowing()) {
            dialog[0].dismiss();
            dialog[0] = null;
            // Same config test as the interstitial path: a null account type, or a null or empty
            // id, means no rewarded video can be shown, and the user only sees an alert.
            AdvertiseDataModelClass addData = AdsIdOnDeviceStore.GetRewardedVideo();
            if (addData.getAccountType() == null ||
                    addData.getId() == null || addData.getId().equalsIgnoreCase("")) {
                Utils.showAlert(activity, activity.getString(R.string.app_name), activity.getString(R.string.alert_no_video_available_to_watch));
            } else {
                AllRewardedVideoAd.getInstance().displayRewardedVideo(activity, addData.getAccountType(), addData.getId(), addData.getAccountNo(), new AllRewardedVideoAd.MyCallback() {
                    @Override
                    public void callbackCallFail(String message) {
                        // Each outcome reloads a rewarded video, so the next request has one ready
                        // whatever happened to this one.
                        loadRewardedVideo();
                        Utils.showAlert(activity, activity.getString(R.string.app_name), activity.getString(R.string.alert_no_video_available_to_watch));
                    }

                    @Override
                    public void callbackCallRewarded(String message) {
                        loadRewardedVideo();
                        // The server learns about the reward only through this socket event, which
                        // carries the user id. The reply arrives on the "updateDailyRewardPoint"
                        // listener that fetchHomeData registers and is handled by
                        // handleSocketUpdate.
                        Constants.socketUtils.getSocket().emit("updateDailyRewardPoint", SharedPreferences.getStringName("USERS_ID"));
                    }

                    @Override
                    public void callbackCallnotCompletedRewarded(String message) {
                        loadRewardedVideo();
                        Utils.showAlert(activity, activity.getString(R.string.app_name), activity.getString(R.string.alert_you_have_to_watch_full_video_to_daily_rewards));

                    }
                }, true, true, Constants.PredChampInsideType);

            }
        }
    }

    /**
     * Fetches the user's home data with the stored login token and user id, behind a progress
     * dialog. The reply caches many counters in SharedPreferences, sets the plan label and
     * balance, and then decides whether to resume the countdown. It may also offer the daily bonus
     * or an update prompt. Any network failure resets the screen to the idle state.
     */
    public final void fetchHomeData() {
        BaseActivity.showProgressDialog(activity, activity.getString(R.string.loading));
        GetDataService getResponse = RetrofitClientInstance.UserApiClient(activity, SharedPreferences.getStringName("token_login")).create(GetDataService.class);
        Call<CommonResponseModel> call = getResponse.getHomeDataDetails(SharedPreferences.getStringName("USERS_ID"));
        call.enqueue(new Callback<CommonResponseModel>() {
            @Override
            @SuppressLint("DefaultLocale")
            public void onResponse(@NonNull Call<CommonResponseModel> call, @NonNull Response<CommonResponseModel> responseBody) {
                BaseActivity.hideProgressDialog();
                if (responseBody.isSuccessful() && responseBody.body() != null) {
                    // The freshly built object is overwritten at once by the body; only the body's
                    // reference is kept in homeResponse.
                    homeResponse = new CommonResponseModel();
                    homeResponse = responseBody.body();
                    // Response code 1 is the full-update path. Codes 7 and 8 and the final else
                    // branch below handle other codes with dialogs or logout only.
                    if (homeResponse.getResponseCode() == 1) {
                        // The billing check runs only when the previous plan detail has an
                        // isPurchase value other than "1". A null plan detail or a null flag skips
                        // it entirely.
                        if (homeResponse.getResult() != null && homeResponse.getResult().getPreviousPlanDetail() != null &&
                                homeResponse.getResult().getPreviousPlanDetail().getIsPurchase() != null &&
                                !homeResponse.getResult().getPreviousPlanDetail().getIsPurchase().equalsIgnoreCase("1")) {
                            checkPurchaseHistory(homeResponse.getResult().getPreviousPlanDetail());
                        }
                        SharedPreferences.setStringName(SharedPreferences.REFERRAL_VALUE, homeResponse.getResult().getReffralBounce());
                        SharedPreferences.setStringName(SharedPreferences.UserMinimumWithdraw, homeResponse.getResult().getMinimumWithdrow());
                        SharedPreferences.setStringName(SharedPreferences.withdraw_text, homeResponse.getResult().getWithdrawText());
                        SharedPreferences.setStringName(SharedPreferences.withdraw_button_text, homeResponse.getResult().getWithdrowButtonText());
                        SharedPreferences.setStringName(SharedPreferences.isButtonEnable, homeResponse.getResult().getIsButtonenable());
                        // Parses the server balance after removing commas. A value that still is
                        // not numeric would throw NumberFormatException inside the callback,
                        // before any view is updated.
                        SharedPreferences.seFloatName("KEY_CURRENT_BALANCE", Float.parseFloat(Utils.removeCommaFromAmount(homeResponse.getResult().getTotalAmount())));
                        SharedPreferences.setStringName(SharedPreferences.telegram_link, homeResponse.getResult().getTelegramGroupName());
                        SharedPreferences.setStringName("is_withdraw_option_enable", homeResponse.getResult().getIsWithdrawOptionEnable());

                        // These counters are read through getGetCouponData, getGetSpinData and the
                        // other getters without null checks, so those objects must be present in
                        // every code-1 reply.
                        SharedPreferences.setStringName(SharedPreferences.ScratchCardCount, homeResponse.getResult().getGetCouponData().getCouponCount());
                        SharedPreferences.setStringName(SharedPreferences.totalCoupon, homeResponse.getResult().getGetCouponData().getTotalCoupon());
                        SharedPreferences.setStringName(SharedPreferences.SpinCount, homeResponse.getResult().getGetSpinData().getSpinCount());
                        SharedPreferences.setStringName(SharedPreferences.totalSpin, homeResponse.getResult().getGetSpinData().getTotalSpin());

                        SharedPreferences.setStringName(SharedPreferences.ScratchRouletteCount, homeResponse.getResult().getGetRouletteData().getRouletteCount());
                        SharedPreferences.setStringName(SharedPreferences.ScratchRouletteTotal, homeResponse.getResult().getGetRouletteData().getTotalRoulette());


                        SharedPreferences.setStringName(SharedPreferences.EagleSnakeCount, homeResponse.getResult().getGetEagleSnakeData().getEagleSnakeCount());
                        SharedPreferences.setStringName(SharedPreferences.EagleSnakeTotal, homeResponse.getResult().getGetEagleSnakeData().getTotalEagleSnake());


                        AllDetailsObjectModel spin_details = homeResponse.getResult().getGetSpinData();
                        // Each block stores a last-use date as a cooldown timer only when the
                        // allowance is used up. Example: total 5 and count 5 give 5 - 5 = 0 <= 0,
                        // so the date is saved; total 5 and count 3 give 2, so nothing is written.
                        // An empty or missing date also skips the write.
                        if (spin_details != null && spin_details.getLastSpinDate() != null && spin_details.getLastSpinDate().length() > 0 &&
                                ((Double.parseDouble(spin_details.getTotalSpin()) - Double.parseDouble(spin_details.getSpinCount())) <= 0)) {
                            SharedPreferences.setStringName(SharedPreferences.SPIN_TIMER, spin_details.getLastSpinDate());
                        }
                        AllDetailsObjectModel coupon_details = homeResponse.getResult().getGetCouponData();
                        if (coupon_details != null && coupon_details.getLastCouponDate() != null && coupon_details.getLastCouponDate().length() > 0 &&
                                ((Double.parseDouble(coupon_details.getTotalCoupon()) - Double.parseDouble(coupon_details.getCouponCount())) <= 0)) {
                            SharedPreferences.setStringName(SharedPreferences.SCRATCH_TIMER, coupon_details.getLastCouponDate());
                        }
                        AllDetailsObjectModel quiz_details = homeResponse.getResult().getGetQuizDataObject();
                        if (quiz_details != null && quiz_details.getLastQuizDate() != null && quiz_details.getLastQuizDate().length() > 0 &&
                                ((Double.parseDouble(quiz_details.getTotalQuiz()) - Double.parseDouble(quiz_details.getQuizCount())) <= 0)) {
                            SharedPreferences.setStringName(SharedPreferences.QUIZ_TIMER, quiz_details.getLastQuizDate());
                        }
                        AllDetailsObjectModel jackpot_details = homeResponse.getResult().getGetJackpotData();
                        if (jackpot_details != null && jackpot_details.getLastJackpotDate() != null && jackpot_details.getLastJackpotDate().length() > 0 &&
                                ((Double.parseDouble(jackpot_details.getTotalCoupon()) - Double.parseDouble(jackpot_details.getJackpotCount())) <= 0)) {
                            SharedPreferences.setStringName(SharedPreferences.JACKPOT_TIMER, jackpot_details.getLastJackpotDate());
                        }
                        AllDetailsObjectModel roulette_details = homeResponse.getResult().getGetRouletteData();
                        if (roulette_details != null && roulette_details.getLastRouletteDate() != null && roulette_details.getLastRouletteDate().length() > 0 &&
                                ((Double.parseDouble(roulette_details.getTotalRoulette()) - Double.parseDouble(roulette_details.getRouletteCount())) <= 0)) {
                            SharedPreferences.setStringName(SharedPreferences.SCRATCH_ROULETTE_TIMER, roulette_details.getLastRouletteDate());
                        }
                        AllDetailsObjectModel eagle_snake_details = homeResponse.getResult().getGetEagleSnakeData();
                        if (eagle_snake_details != null && eagle_snake_details.getLastEagleSnakeDate() != null && eagle_snake_details.getLastEagleSnakeDate().length() > 0 &&
                                ((Double.parseDouble(eagle_snake_details.getTotalEagleSnake()) - Double.parseDouble(eagle_snake_details.getEagleSnakeCount())) <= 0)) {
                            SharedPreferences.setStringName(SharedPreferences.EAGLE_SNAKE_TIMER, eagle_snake_details.getLastEagleSnakeDate());
                        }


                        // Whole detail objects are stored after the timer keys, so other screens
                        // can read both the raw details and the derived timers.
                        SharedPreferences.setSpinObjectDetails(homeResponse.getResult().getGetSpinData());
                        SharedPreferences.setScratchObjectDetails(homeResponse.getResult().getGetCouponData());
                        SharedPreferences.setQuizObjectDetails(homeResponse.getResult().getGetQuizDataObject());
                        SharedPreferences.setJackpotObjectDetails(homeResponse.getResult().getGetJackpotData());
                        SharedPreferences.setScratchRouletteObjectDetails(homeResponse.getResult().getGetRouletteData());
                        SharedPreferences.setEagleSnakeObjectDetails(homeResponse.getResult().getGetEagleSnakeData());
                        // Lets the hosting screen refresh its menu from the values just written to
                        // SharedPreferences.
                        if (updateMenu != null) {
                            updateMenu.updateContent();
                        }
                        if (responseBody.body().getResult() != null && responseBody.body().getResult().getPlanDetail() != null) {
                            if (!Utils.isEmpty(responseBody.body().getResult().getPlanDetail().getPlanName())) {
                                // A plan named "Free" in any letter case is shown as "Free Plan";
                                // any other non-empty name is shown unchanged. An empty name
                                // leaves the label as it was.
                                tvCurrentPlan.setText(responseBody.body().getResult().getPlanDetail().getPlanName().equalsIgnoreCase("Free") ? "Free Plan" : responseBody.body().getResult().getPlanDetail().getPlanName());
                            }
                        }

                        // The idle state is applied as soon as the server says mining is off; the
                        // countdown branch below may set it again.
                        if (homeResponse.getResult() != null && !homeResponse.getResult().getIsMining()) {
                            btnStartMining.setVisibility(View.VISIBLE);
                            tvTime.setVisibility(View.GONE);
                            ivBalance.setVisibility(View.VISIBLE);
                            ivBalanceGif.setVisibility(View.GONE);
                            spanningSting();
                        }
                        if (!Utils.isEmpty(homeResponse.getResult().getPerHourMining())) {
                            perHourMining = homeResponse.getResult().getPerHourMining();
                        }
                        if (!Utils.isEmpty(homeResponse.getResult().getTotalSec())) {
                            totalSec = homeResponse.getResult().getTotalSec();
                        }
                        if (!Utils.isEmpty(homeResponse.getResult().getTotalAmount())) {
                            SharedPreferences.seFloatName("KEY_CURRENT_BALANCE", Float.parseFloat(Utils.removeCommaFromAmount(homeResponse.getResult().getTotalAmount())));
                            totalAmount = homeResponse.getResult().getTotalAmount();
                            tvTotalBalance.setText(Utils.FloatingAmountValuePoint3(Float.parseFloat(Utils.removeCommaFromAmount(homeResponse.getResult().getTotalAmount()))));
                        }

                        // A timer from an earlier reply is cancelled before deciding, so two
                        // countdowns never tick at once. The else branch covers the first reply,
                        // when no timer exists yet; both branches make the same three-way choice.
                        if (countDownTimer != null) {
                            stopTimer();
                            // The remaining value is parsed as milliseconds and accepted only if
                            // it is positive and no larger than Constants.HOURS_12_MILLISECONDS.
                            // Exactly 0 while mining falls through to the final else and shows the
                            // idle state.
                            if (homeResponse.getResult().getIsMining() && (Long.parseLong(homeResponse.getResult().getRemainingSecond()) > 0) && (Long.parseLong(homeResponse.getResult().getRemainingSecond()) <= Constants.HOURS_12_MILLISECONDS)) {
                                // Builds hh:mm:ss by taking the remainder at each unit. Example:
                                // 3,725,000 ms gives 1 hour, 62 - 60 = 2 minutes and 3725 - 3720 =
                                // 5 seconds, shown as "01:02:05".
                                String hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(Long.parseLong(homeResponse.getResult().getRemainingSecond())),
                                        TimeUnit.MILLISECONDS.toMinutes(Long.parseLong(homeResponse.getResult().getRemainingSecond())) -
                                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(Long.parseLong(homeResponse.getResult().getRemainingSecond()))),
                                        TimeUnit.MILLISECONDS.toSeconds(Long.parseLong(homeResponse.getResult().getRemainingSecond())) -
                                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(Long.parseLong(homeResponse.getResult().getRemainingSecond()))));


                                tvTime.setText(hms);
                                btnStartMining.setVisibility(View.GONE);
                                tvTime.setVisibility(View.VISIBLE);
                                ivBalance.setVisibility(View.GONE);
                                ivBalanceGif.setVisibility(View.VISIBLE);
                                tvLblClickOnMining.setText(activity.getString(R.string.mining_will_be_stop_afetr));

                                if (homeResponse.getResult().getIsMining()) {
                                    // Passing true makes updateMiningViews change nothing; the
                                    // running state comes from the lines above and from the ticks
                                    // of the countdown started next.
                                    updateMiningViews(true);
                                    startCountdown(Long.parseLong(homeResponse.getResult().getRemainingSecond()));
                                }
                            } else if ((homeResponse.getResult().getIsMining()) && ((Long.parseLong(homeResponse.getResult().getRemainingSecond()) < 0) || (Long.parseLong(homeResponse.getResult().getRemainingSecond()) > Constants.HOURS_12_MILLISECONDS))) {
                                btnStartMining.setVisibility(View.VISIBLE);
                                tvTime.setVisibility(View.GONE);
                                ivBalance.setVisibility(View.VISIBLE);
                                ivBalanceGif.setVisibility(View.GONE);
                                spanningSting();
                                updateMiningViews(false);
                            } else {
                                updateMiningViews(false);
                                btnStartMining.setVisibility(View.VISIBLE);
                                tvTime.setVisibility(View.GONE);
                                ivBalance.setVisibility(View.VISIBLE);
                                ivBalanceGif.setVisibility(View.GONE);
                                spanningSting();

                            }
                        } else {
                            if (homeResponse.getResult().getIsMining() && (Long.parseLong(homeResponse.getResult().getRemainingSecond()) > 0) && (Long.parseLong(homeResponse.getResult().getRemainingSecond()) <= Constants.HOURS_12_MILLISECONDS)) {
                                btnStartMining.setVisibility(View.GONE);
                                tvTime.setVisibility(View.VISIBLE);
                                ivBalance.setVisibility(View.GONE);
                                ivBalanceGif.setVisibility(View.VISIBLE);
                                tvLblClickOnMining.setText(activity.getString(R.string.mining_will_be_stop_afetr));
                                String hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(Long.parseLong(homeResponse.getResult().getRemainingSecond())),
                                        TimeUnit.MILLISECONDS.toMinutes(Long.parseLong(homeResponse.getResult().getRemainingSecond())) -
                                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(Long.parseLong(homeResponse.getResult().getRemainingSecond()))),
                                        TimeUnit.MILLISECONDS.toSeconds(Long.parseLong(homeResponse.getResult().getRemainingSecond())) -
                                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(Long.parseLong(homeResponse.getResult().getRemainingSecond()))));


                                tvTime.setText(hms);

                                if (homeResponse.getResult().getIsMining()) {
                                    // The label is set twice on this path. This second write is
                                    // guarded by the activity still being alive; the unguarded
                                    // write above would already have run.
                                    if (activity != null && !activity.isFinishing()) {
                                        tvLblClickOnMining.setText(activity.getResources().getString(R.string.mining_will_be_stop_afetr));
                                        tvTime.setVisibility(View.VISIBLE);
                                    }
                                    tvTime.setVisibility(View.VISIBLE);
                                    updateMiningViews(true);
                                    startCountdown(Long.parseLong(homeResponse.getResult().getRemainingSecond()));
                                }
                            } else if ((homeResponse.getResult().getIsMining()) && ((Long.parseLong(homeResponse.getResult().getRemainingSecond()) < 0) || (Long.parseLong(homeResponse.getResult().getRemainingSecond()) > Constants.HOURS_12_MILLISECONDS))) {
                                btnStartMining.setVisibility(View.VISIBLE);
                                tvTime.setVisibility(View.GONE);
                                ivBalance.setVisibility(View.VISIBLE);
                                ivBalanceGif.setVisibility(View.GONE);
                                spanningSting();
                                updateMiningViews(false);
                            } else {
                                updateMiningViews(false);
                                btnStartMining.setVisibility(View.VISIBLE);
                                tvTime.setVisibility(View.GONE);
                                ivBalance.setVisibility(View.VISIBLE);
                                ivBalanceGif.setVisibility(View.GONE);
                                spanningSting();

                            }
                        }

                        // Recorded after all view changes, so it reflects this reply even if an
                        // earlier branch returned nothing to the timer.
                        isMiningActive = homeResponse.getResult().getIsMining();
                        // The daily bonus is offered only when Utils.isValidationEmptyWithZero
                        // accepts the withdraw flag and the shared socket is connected. The dialog
                        // and the socket listener are set up only when the video check reports
                        // through callbackCallRewarded.
                        if (Utils.isValidationEmptyWithZero(homeResponse.getResult().getIs_daily_reward_withdraw())) {
                            if (Constants.socketUtils != null && Constants.socketUtils.getSocket().connected()) {
                                AllRewardedVideoAd.getInstance().checkVideoLoaded(activity, new AllRewardedVideoAd.MyCallback() {
                                    @Override
                                    public void callbackCallFail(String message) {

                                    }

                                    @Override
                                    public void callbackCallRewarded(String message) {
                                        if (activity != null && !activity.isFinishing()) {
                                            // While the activity is alive, a new SocketUtilsData
                                            // replaces the shared one, and the listener is
                                            // attached to that new instance's socket.
                                            Constants.socketUtils = new SocketUtilsData(activity);
                                        }
                                        // Subscribes this fragment to the reward reply before the
                                        // dialog opens, so the event emitted after the video has a
                                        // handler. onDestroy removes the same listener object.
                                        Constants.socketUtils.getSocket().on("updateDailyRewardPoint", socketListener);
                                        showFreeBonusDialog();
                                    }

                                    @Override
                                    public void callbackCallnotCompletedRewarded(String message) {

                                    }
                                });
                            }
                        }

                        // With no update flag the method ends here, and the version comparison
                        // below is skipped.
                        if (Utils.isValidationEmpty(responseBody.body() != null ? responseBody.body().getIs_update() : null)) {
                            return;
                        }
                        // An update flag of "0" still triggers a prompt when the stored live
                        // version code, parsed as an int, is greater than
                        // Utils.getOldVersionCode(). The stored "is_no_thanks" value is refreshed
                        // before the dialog opens.
                        if (responseBody.body().getIs_update().equalsIgnoreCase("0")) {
                            if (!Utils.isValidationEmpty(SharedPreferences.getStringName(Constants.App_VERSION_CODE))) {
                                if (Utils.getOldVersionCode() < Integer.parseInt(SharedPreferences.getStringName(Constants.App_VERSION_CODE))) {
                                    Constants.CurrentLiveApiVersionCode = Integer.parseInt(SharedPreferences.getStringName(Constants.App_VERSION_CODE));
                                    SharedPreferences.setStringName("is_no_thanks", responseBody.body().getIs_no_thanks());
                                    BaseActivity.ApplicationUpdateAvailableDialog(activity, SharedPreferences.getStringName(Constants.USER_DIALOG_UPDATE_TEXT));
                                }
                            }
                        }
                    } else if (homeResponse.getResponseCode() == 7) {
                        if (!Utils.isEmpty(homeResponse.getResult().getAndroidVersion())) {
                            Constants.CurrentLiveApiVersionCode = Integer.parseInt(homeResponse.getResult().getAndroidVersion());
                        }
                        SharedPreferences.setStringName("is_no_thanks", homeResponse.getResult().getIsNoThanks());
                        BaseActivity.ApplicationUpdateAvailableDialog(activity, homeResponse.getResponseMessage());
                    } else if (homeResponse.getResponseCode() == 8) {
                        SharedPreferences.setStringName("is_no_thanks", homeResponse.getResult().getIsNoThanks());
                        if (!Utils.isEmpty(homeResponse.getResult().getAndroidVersion())) {
                            Constants.CurrentLiveApiVersionCode = Integer.parseInt(homeResponse.getResult().getAndroidVersion());
                        }
                        if (activity != null && !activity.isFinishing()) {
                            BaseActivity.LogOutAPI(activity, homeResponse.getResponseMessage());
                        }

                    } else {
                        // Any other code shows the server's message, or nothing when the message
                        // is empty.
                        if (!Utils.isEmpty(homeResponse.getResponseMessage())) {
                            Utils.showAlert(activity, getString(R.string.app_name), homeResponse.getResponseMessage());
                        }
                    }
                } else {
                    // An HTTP error, or an empty body, gets a generic alert, and the views keep
                    // whatever state they had.
                    Utils.showAlert(activity, getString(R.string.app_name), activity.getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(@NonNull Call<CommonResponseModel> call, @NonNull Throwable t) {
                // Network failure always ends in the idle state with the start button visible,
                // whatever the previous state was.
                BaseActivity.hideProgressDialog();
                updateMiningViews(false);
                spanningSting();
                tvTime.setVisibility(View.GONE);
                btnStartMining.setVisibility(View.VISIBLE);
                ivBalanceGif.setVisibility(View.GONE);
                ivBalance.setVisibility(View.VISIBLE);
                Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), activity.getResources().getString(R.string.regular_maintenance_time));
                t.printStackTrace();
            }
        });
    }

    /**
     * Builds a full-screen, title-less dialog that shows homeResponse's daily reward amount.
     * Closing discards it; collecting hands it to claimDailyRewardVideo. Any exception during
     * setup, such as a null homeResponse, is printed and no dialog appears. The flag
     * Constants.isHomeFreeBonusDialog is cleared before building starts.
     */
    public final void showFreeBonusDialog() {

        Constants.isHomeFreeBonusDialog = false;
        try {
            final Dialog[] dialog = {new Dialog(activity, R.style.DialogTheme)};

            Utils.setStatusBarGradientDialog(activity, dialog[0]);
            dialog[0].requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog[0].getWindow().setBackgroundDrawable(null);
            dialog[0].setContentView(R.layout.dialog_free_bonus);
            dialog[0].getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            TextView tvDailyPoints = dialog[0].findViewById(R.id.tvDailyPoints);
            Button btnClose = dialog[0].findViewById(R.id.btnClose);
            RelativeLayout rlCollect = dialog[0].findViewById(R.id.rlCollect);

            tvDailyPoints.setText(homeResponse.getResult().getDaily_reward_coin());

            btnClose.setOnClickListener(v -> {
                if (dialog[0] != null && dialog[0].isShowing()) {
                    dialog[0].dismiss();
                    dialog[0] = null;
                }
            });
            rlCollect.setOnClickListener(v -> {
                claimDailyRewardVideo(dialog, v);
            });

            dialog[0].show();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reports a store purchase to the server with the plan id, order id, purchase date and the
     * given flags. A reply with code 1 triggers fetchHomeData, when the network is up, so the
     * screen shows the new plan. Other codes and failures only log.
     */
    public final void purchasePlan(String isDestroyable, boolean isAllowAdsInApp, String orderId, String purchasePlanDate, String remainingDays, String plan_id) {
        GetDataService getResponse = RetrofitClientInstance.UserApiClient(activity, SharedPreferences.getStringName("token_login")).create(GetDataService.class);
        Call<CommonResponseModel> call = getResponse.planPurchase(SharedPreferences.getLoginObject().getUserId(), plan_id, isDestroyable, remainingDays, orderId, purchasePlanDate);
        call.enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(@NonNull Call<CommonResponseModel> call, @NonNull Response<CommonResponseModel> responseBody) {
                CommonResponseModel response = responseBody.body();
                if (response != null && response.getResponseCode() == 1) {
                    if (Utils.isNetworkAvailable(activity, true, false)) {
                        fetchHomeData();

                    }
                }
            }

            @Override
            public void onFailure(@NonNull @NotNull Call<CommonResponseModel> call, @NonNull @NotNull Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Preloads a rewarded video for the configured ad account so that claimDailyRewardVideo can
     * show one at once. Nothing is requested when the account type is null or the id is null or
     * empty, and the load callbacks are left empty.
     */
    public final void loadRewardedVideo() {
        AdvertiseDataModelClass addData = AdsIdOnDeviceStore.GetRewardedVideo();
        if (addData.getAccountType() == null ||
                addData.getId() == null || addData.getId().equalsIgnoreCase("")) {
        } else {
            AllRewardedVideoAd.getInstance().AllRewardedVideoAd(activity, addData.getAccountType(), addData.getId(), addData.getAccountNo(), new AllRewardedVideoAd.MyCallback() {
                @Override
                public void callbackCallFail(String message) {

                }

                @Override
                public void callbackCallRewarded(String message) {

                }

                @Override
                public void callbackCallnotCompletedRewarded(String message) {

                }
            }, true, Constants.PredChampInsideType);
        }
    }

    /**
     * One delayed retry: after 5000 ms it re-enters connectSocket through checkNetworkAndConnect.
     * Because connectSocket schedules another check while the socket is still disconnected, this
     * repeats every five seconds until the socket connects or the network check fails.
     */
    public final void scheduleConnectionCheck() {
        handler.postDelayed(() -> {
            checkNetworkAndConnect();
        }, 5000); // 5 seconds
    }

    /**
     * Passes false to the network check, so the background retry path runs with different flags
     * from the user-triggered checks, which pass true.
     */
    private void checkNetworkAndConnect() {
        if (Utils.isNetworkAvailable(activity, false, false)) {
            connectSocket();
        }
    }

    /**
     * Receives the "updateDailyRewardPoint" reply. The payload's first argument must be a
     * JSONObject, or the cast throws.
     */
    public final Emitter.Listener socketListener = new Emitter.Listener() {
        private void handleSocketEvent(Object[] data) {
            // The first argument carries the JSON payload
            JSONObject jsonData = (JSONObject) data[0];
            Logger.e("22/06 datadatadata-->", jsonData.toString() + " -- ");
            handleSocketUpdate(jsonData);
        }

        @Override
        public void call(Object... args) {
            // Socket events are delivered off the main thread, so the handling is posted to the UI
            // thread before any view is touched. This dereferences activity, which must still be
            // set.
            activity.runOnUiThread(() -> handleSocketEvent(args));
        }
    };

    @Override
    public void onDestroy() {
        // Detaches the reward listener from the shared socket, which outlives this fragment. It
        // then drops pending reconnect checks and nulls the handler, so connectSocket skips its
        // handler reset afterwards.
        super.onDestroy();
        if (Constants.socketUtils != null) {
            Constants.socketUtils.getSocket().off("updateDailyRewardPoint", socketListener);
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Inflates the layout and binds the views before wiring the listeners; setupClickListeners
        // looks up views on rootView, so this order is required.
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        activity = getActivity();
        initViews();
        setupClickListeners();

        return rootView;
    }

    /**
     * Each tap target forwards to a small method. The upgrade button calls the static plan
     * listener, and tapping it does nothing when no listener is set.
     */
    public final void setupClickListeners() {
        rootView.findViewById(R.id.llInviteYourFriends).setOnClickListener(this::onInviteClicked);
        rootView.findViewById(R.id.btnStartMining).setOnClickListener(this::onStartMiningClick);
        applyUpgradeAnimation();
        rootView.findViewById(R.id.btnUpgrade).setOnClickListener(v -> {
            if (onPlanClickListener != null) {
                onPlanClickListener.onPlanClick();
            }
        });
        rootView.findViewById(R.id.ivDeals).setOnClickListener(this::openDeals);
        rootView.findViewById(R.id.ivBonus).setOnClickListener(this::openBonus);
        rootView.findViewById(R.id.ivGiftBox).setOnClickListener(this::openLucky7);

    }

    @Override
    public void onStart() {
        super.onStart();

        connectSocket();

        loadRewardedVideo();
        AdvertiseDataModelClass addData = AdsIdOnDeviceStore.GetInterstitial();
        if (addData.getAccountType() == null ||
                addData.getId() == null || addData.getId().equalsIgnoreCase("")) {
        } else {
            AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity, addData.getAccountType(), addData.getId(), addData.getAccountNo(), true, Constants.PredChampInsideType);

        }
        displayNativeAd(Constants.BigNative, Constants.PredChampInsideType);
        loadBigNativeAd(Constants.BigNative, Constants.PredChampInsideType);

        if (Utils.isNetworkAvailable(activity, true, false)) {
            fetchHomeData();
        }
    }

    /**
     * Requests a fresh big native ad into adPlaceholder. On success it calls displayNativeAd, so
     * the newly loaded ad replaces or fills the container; failures and closes only log. Only null
     * account type or null id skip the request.
     */
    public final void loadBigNativeAd(int adType, String insideType) {
        AdvertiseDataModelClass addData = AdsIdOnDeviceStore.GetNativeAds(adType);
        if (addData.getAccountType() == null || addData.getId() == null) {
        } else {

            AllBigNativeAdsFirstLoadDisplayAds.getInstance().AllNatviAdsLodRequest(activity, addData.getAccountType(), addData.getId(), new AllBigNativeAdsFirstLoadDisplayAds.MyCallback() {
                @Override
                public void callbackCallFail(String error) {
                    Logger.e("Ads Exit Dlg==>", "" + error);
                }

                @Override
                public void callbackCallSuccess(String message) {
                    Logger.e("Ads Exit Dlg==>", "" + message);
                    displayNativeAd(adType, Constants.PredChampInsideType);

                }

                @Override
                public void callbackCallClose() {
                    Logger.e(" Ads Exit Dlg ==>", "Close fb Yes");

                }
            }, adType, adPlaceholder, insideType);
        }


    }

    /**
     * Counts down from the server's remaining milliseconds in one-second steps. Callers stop any
     * earlier timer first, because starting here overwrites countDownTimer without cancelling the
     * old one.
     */
    public final void startCountdown(long remainingMillis) {
        countDownTimer = new CountDownTimer(remainingMillis, 1000) {
            public void onTick(long millisUntilFinished) {

                // Same hh:mm:ss remainder formatting as the server reply paths. Example: 59,000 ms
                // gives "00:00:59".
                String hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished))
                        , TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));


                // Each tick re-applies the mining views, so a state reset by an idle branch
                // elsewhere is corrected within a second while this timer runs.
                btnStartMining.setVisibility(View.GONE);
                tvTime.setVisibility(View.VISIBLE);
                ivBalance.setVisibility(View.GONE);
                ivBalanceGif.setVisibility(View.VISIBLE);
                tvLblClickOnMining.setText(activity.getString(R.string.mining_will_be_stop_afetr));
                tvTime.setText(hms);
                // The balance grows only while the network check passes. When it fails, the first
                // tick that finds Constants.IS_NETWORK_ACTIVITY_OPEN false sets it and cancels
                // this timer, so only one timer stops per spell of lost network.
                if (Utils.isNetworkAvailable(activity, false, false)) {
                    updateBalance();
                } else {
                    if (activity != null && !activity.isFinishing()) {
                        if (!Constants.IS_NETWORK_ACTIVITY_OPEN) {
                            Constants.IS_NETWORK_ACTIVITY_OPEN = true;
                            countDownTimer.cancel();
                        }

                    }
                }
                try {
                    // Adds one per tick. Example: "120" becomes "121". A non-numeric value throws
                    // and is left unchanged.
                    int timercount = Integer.parseInt(totalSec) + 1;
                    totalSec = String.valueOf(timercount);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            // A finished session returns to the idle state and clears KEY_START_TIME, which
            // startMining set when the session began.
            public void onFinish() {
                updateMiningViews(false);
                spanningSting();
                tvTime.setVisibility(View.GONE);
                btnStartMining.setVisibility(View.VISIBLE);
                ivBalanceGif.setVisibility(View.GONE);
                ivBalance.setVisibility(View.VISIBLE);
                SharedPreferences.setStringName(SharedPreferences.KEY_START_TIME, "");
            }
        }
                .start();
    }

    /**
     * Shows whatever native ad the loader already holds for this type. Success reveals
     * llMainSelection and hides the tvNativeAd placeholder; failure or close does the reverse.
     * Nothing happens when the account type or id is null.
     */
    public final void displayNativeAd(int adType, String insideType) {
        AdvertiseDataModelClass addData = AdsIdOnDeviceStore.GetNativeAds(adType);
        if (addData.getAccountType() == null || addData.getId() == null) {
        } else {

            AllBigNativeAdsFirstLoadDisplayAds.getInstance().AllNativAdsDisplayThisAds(activity, addData.getAccountType(), adType, new AllBigNativeAdsFirstLoadDisplayAds.MyCallback() {
                @Override
                public void callbackCallFail(String error) {
                    llMainSelection.setVisibility(View.GONE);
                    tvNativeAd.setVisibility(View.VISIBLE);
                    Logger.e("Display Nativ Ads==>", "" + error);
                }

                @Override
                public void callbackCallSuccess(String message) {
                    Logger.e("Display Nativ Ads==>", "" + message);
                    llMainSelection.setVisibility(View.VISIBLE);
                    tvNativeAd.setVisibility(View.GONE);
                }

                @Override
                public void callbackCallClose() {
                    llMainSelection.setVisibility(View.GONE);
                    tvNativeAd.setVisibility(View.VISIBLE);
                    Logger.e("Resmeg ==>", "Close fb Yes");
                }
            }, nativeAdContainer, adPlaceholder, insideType);
        }
    }

    @Override
    public void onStop() {
        // Cancels the countdown when the screen leaves view. The balance then stops growing
        // locally until onStart fetches fresh data.
        super.onStop();
        stopTimer();

    }

    public void setListener(UpdateMenu updateMenu) {
        this.updateMenu = updateMenu;
    }

    public static void setOnPlanClickListener(OnPlanClickListener listener) {
        onPlanClickListener = listener;
    }

    public void setOnInviteClickListener(InviteClickListener onInviteClickListener) {
        this.onInviteClickListener = onInviteClickListener;
    }

    /**
     * Colours characters 10 to 15 of the start-mining prompt; the span end 16 is exclusive. The
     * string resource must be at least 16 characters long, or setSpan throws.
     */
    public void spanningSting() {
        String text = activity.getString(R.string.click_on_button_to_start_mining);

        // Create a SpannableString from the text
        SpannableString spannableString = new SpannableString(text);

        // Color characters 10 to 16 of the label
        spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.gradient_yellow_center)), 10, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvLblClickOnMining.setText(spannableString);
    }

    /**
     * Asks the server to turn mining on for the stored user id, behind a progress dialog. A reply
     * with code 1 records the start time as a dd_MM_yyyy_HH_mm_ss string, refreshes the rate, plan
     * and balance, and then runs the same three-way countdown choice as fetchHomeData. Codes 7 and
     * 8 prompt an update or log out.
     */
    public final void startMining() {
        BaseActivity.showProgressDialog(activity, activity.getString(R.string.loading));
        GetDataService getResponse = RetrofitClientInstance.UserApiClient(activity, SharedPreferences.getStringName("token_login")).create(GetDataService.class);
        Call<CommonResponseModel> call = getResponse.turn_OnMining(SharedPreferences.getStringName("USERS_ID"));
        call.enqueue(new Callback<CommonResponseModel>() {
            @Override
            @SuppressLint("DefaultLocale")
            public void onResponse(@NonNull Call<CommonResponseModel> call, @NonNull Response<CommonResponseModel> responseBody) {
                BaseActivity.hideProgressDialog();
                if (responseBody.isSuccessful() && responseBody.body() != null) {
                    CommonResponseModel resultData = responseBody.body();
                    // Stores the reply in homeResponse so that later socket updates and the bonus
                    // dialog read this reply's result.
                    homeResponse = new CommonResponseModel();
                    homeResponse = responseBody.body();
                    if (resultData.getResponseCode() == 1) {
                        Utils.ShowToastNormal(activity, resultData.getResponseMessage());


                        updateMiningViews(true);
                        String currentDate = Utils.CurrentDateTime_dd_MM_yyyy_HH_mm_ss();
                        SharedPreferences.setStringName(SharedPreferences.KEY_START_TIME, currentDate);
                        // This reads getResult() before the null check a few lines below, so a
                        // code-1 reply is expected to always carry a result.
                        if (!Utils.isEmpty(resultData.getResult().getPerHourMining())) {
                            perHourMining = resultData.getResult().getPerHourMining();
                        }

                        if (resultData.getResult() != null && resultData.getResult().getPlanDetail() != null && !Utils.isEmpty(resultData.getResult().getPlanDetail().getPlanName())) {

                            tvCurrentPlan.setText(resultData.getResult().getPlanDetail().getPlanName().equalsIgnoreCase("Free") ? "Free Plan" : resultData.getResult().getPlanDetail().getPlanName());

                        }
                        if (resultData.getResult() != null) {
                            if (!Utils.isEmpty(resultData.getResult().getTotalSec())) {
                                totalSec = resultData.getResult().getTotalSec();
                            }
                            if (!Utils.isEmpty(resultData.getResult().getTotalAmount())) {
                                SharedPreferences.seFloatName("KEY_CURRENT_BALANCE", Float.parseFloat(Utils.removeCommaFromAmount(resultData.getResult().getTotalAmount())));
                                totalAmount = resultData.getResult().getTotalAmount();
                                tvTotalBalance.setText(Utils.FloatingAmountValuePoint3(Float.parseFloat(Utils.removeCommaFromAmount(resultData.getResult().getTotalAmount()))));
                            }
                        }

                        // A running timer is stopped before the decision, just as in
                        // fetchHomeData. In the else branch the whole decision is also skipped
                        // when the result is null.
                        if (countDownTimer != null) {

                            stopTimer();
                            // Accepts only 0 < remaining <= Constants.HOURS_12_MILLISECONDS.
                            // Example: a remaining value of 0 with mining on falls to the final
                            // else branch and shows the start button again.
                            if (resultData.getResult().getIsMining() && (Long.parseLong(resultData.getResult().getRemainingSecond()) > 0) && (Long.parseLong(resultData.getResult().getRemainingSecond()) <= Constants.HOURS_12_MILLISECONDS)) {
                                String hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(Long.parseLong(resultData.getResult().getRemainingSecond())),
                                        TimeUnit.MILLISECONDS.toMinutes(Long.parseLong(resultData.getResult().getRemainingSecond())) -
                                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(Long.parseLong(resultData.getResult().getRemainingSecond()))),
                                        TimeUnit.MILLISECONDS.toSeconds(Long.parseLong(resultData.getResult().getRemainingSecond())) -
                                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(Long.parseLong(resultData.getResult().getRemainingSecond()))));


                                tvTime.setText(hms);
                                btnStartMining.setVisibility(View.GONE);
                                tvTime.setVisibility(View.VISIBLE);
                                ivBalance.setVisibility(View.GONE);
                                ivBalanceGif.setVisibility(View.VISIBLE);

                                if (resultData.getResult().getIsMining()) {
                                    if (activity != null && !activity.isFinishing()) {
                                        tvLblClickOnMining.setText(activity.getResources().getString(R.string.mining_will_be_stop_afetr));
                                    }


                                    tvTime.setVisibility(View.VISIBLE);
                                    updateMiningViews(true);
                                    startCountdown(Long.parseLong(resultData.getResult().getRemainingSecond()));
                                }

                            } else if (resultData.getResult().getIsMining() && ((Long.parseLong(resultData.getResult().getRemainingSecond()) < 0) || (Long.parseLong(resultData.getResult().getRemainingSecond()) > Constants.HOURS_12_MILLISECONDS))) {
                                spanningSting();
                                tvTime.setVisibility(View.GONE);
                                btnStartMining.setVisibility(View.VISIBLE);
                                ivBalanceGif.setVisibility(View.GONE);
                                ivBalance.setVisibility(View.VISIBLE);
                                updateMiningViews(false);
                            } else {
                                updateMiningViews(false);
                                spanningSting();
                                tvTime.setVisibility(View.GONE);
                                btnStartMining.setVisibility(View.VISIBLE);
                                ivBalanceGif.setVisibility(View.GONE);
                                ivBalance.setVisibility(View.VISIBLE);

                            }
                        } else {

                            if (resultData.getResult() != null) {
                                if (resultData.getResult().getIsMining() && (Long.parseLong(resultData.getResult().getRemainingSecond()) > 0)
                                        && (Long.parseLong(resultData.getResult().getRemainingSecond()) <= Constants.HOURS_12_MILLISECONDS)) {
                                    String hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(Long.parseLong(resultData.getResult().getRemainingSecond())),
                                            TimeUnit.MILLISECONDS.toMinutes(Long.parseLong(resultData.getResult().getRemainingSecond())) -
                                                    TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(Long.parseLong(resultData.getResult().getRemainingSecond()))),
                                            TimeUnit.MILLISECONDS.toSeconds(Long.parseLong(resultData.getResult().getRemainingSecond())) -
                                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(Long.parseLong(resultData.getResult().getRemainingSecond()))));


                                    tvTime.setText(hms);
                                    btnStartMining.setVisibility(View.GONE);
                                    tvTime.setVisibility(View.VISIBLE);
                                    ivBalance.setVisibility(View.GONE);
                                    ivBalanceGif.setVisibility(View.VISIBLE);

                                    if (resultData.getResult().getIsMining()) {
                                        if (activity != null && !activity.isFinishing()) {
                                            tvLblClickOnMining.setText(activity.getResources().getString(R.string.mining_will_be_stop_afetr));
                                        }
                                        tvTime.setVisibility(View.VISIBLE);
                                        updateMiningViews(true);
                                        startCountdown(Long.parseLong(resultData.getResult().getRemainingSecond()));
                                    }
                                } else if (resultData.getResult().getIsMining() &&
                                        ((Long.parseLong(resultData.getResult().getRemainingSecond()) < 0) ||
                                                (Long.parseLong(resultData.getResult().getRemainingSecond()) > Constants.HOURS_12_MILLISECONDS))) {
                                    spanningSting();
                                    tvTime.setVisibility(View.GONE);
                                    btnStartMining.setVisibility(View.VISIBLE);
                                    ivBalanceGif.setVisibility(View.GONE);
                                    ivBalance.setVisibility(View.VISIBLE);
                                    updateMiningViews(false);
                                } else {
                                    updateMiningViews(false);
                                    spanningSting();
                                    tvTime.setVisibility(View.GONE);
                                    btnStartMining.setVisibility(View.VISIBLE);
                                    ivBalanceGif.setVisibility(View.GONE);
                                    ivBalance.setVisibility(View.VISIBLE);

                                }
                            }
                        }

                        // Updated only when a result exists, so an empty result keeps the previous
                        // flag.
                        if (resultData.getResult() != null) {
                            isMiningActive = resultData.getResult().getIsMining();
                        }

                    } else if (resultData.getResponseCode() == 7) {
                        SharedPreferences.setStringName("is_no_thanks", resultData.getResult().getIsNoThanks());
                        if (!Utils.isEmpty(resultData.getResult().getAndroidVersion())) {
                            Constants.CurrentLiveApiVersionCode = Integer.parseInt(resultData.getResult().getAndroidVersion());
                        }
                        BaseActivity.ApplicationUpdateAvailableDialog(activity, resultData.getResponseMessage());
                    } else if (resultData.getResponseCode() == 8) {
                        SharedPreferences.setStringName("is_no_thanks", resultData.getResult().getIsNoThanks());
                        if (!Utils.isEmpty(resultData.getResult().getAndroidVersion())) {
                            Constants.CurrentLiveApiVersionCode = Integer.parseInt(resultData.getResult().getAndroidVersion());
                        }
                        if (activity != null && !activity.isFinishing()) {
                            BaseActivity.LogOutAPI(activity, resultData.getResponseMessage());
                        }

                    } else {
                        if (!Utils.isEmpty(resultData.getResponseMessage())) {
                            Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), resultData.getResponseMessage());
                        }
                    }
                } else {
                    Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), activity.getString(R.string.something_went_wrong));
                }

            }


            @Override
            public void onFailure(@NonNull Call<CommonResponseModel> call, @NonNull Throwable t) {
                // Unlike fetchHomeData's failure path, this one does not call updateMiningViews,
                // but it sets the same idle views directly.
                BaseActivity.hideProgressDialog();
                spanningSting();
                tvTime.setVisibility(View.GONE);
                btnStartMining.setVisibility(View.VISIBLE);
                ivBalanceGif.setVisibility(View.GONE);
                ivBalance.setVisibility(View.VISIBLE);
                Utils.showAlert(activity, activity.getString(R.string.app_name), activity.getResources().getString(R.string.regular_maintenance_time));
                t.printStackTrace();
            }


        });
    }

    /**
     * Turns the socket's JSON into the same model as the HTTP replies, using Gson. Only code 1 is
     * acted on: it copies the bonus, mining and rate fields into homeResponse's result, updates
     * the balance, and repeats the countdown decision. homeResponse must already hold a result
     * from an earlier reply, or the copy throws.
     */
    public final void handleSocketUpdate(JSONObject data) {

        String jsonString = data.toString();
        JsonParser parser = new JsonParser();
        JsonElement mJson = parser.parse(jsonString);
        Gson gson = new Gson();
        CommonResponseModel resultData = gson.fromJson(mJson, CommonResponseModel.class);
        if (resultData.getResponseCode() == 1) {
            // The balance is written to preferences here and again below when the amount is
            // non-empty; both writes store the same comma-free value.
            String newTotalAmount = Utils.removeCommaFromAmount(resultData.getResult().getTotalAmount());
            SharedPreferences.seFloatName("KEY_CURRENT_BALANCE", Float.parseFloat(newTotalAmount));

            // Keeps homeResponse in step with the push, so that later reads, such as the bonus
            // dialog, see the updated flags.
            homeResponse.getResult().setIs_daily_reward_withdraw(resultData.getResult().getIs_daily_reward_withdraw());

            homeResponse.getResult().setIsMining(resultData.getResult().getIsMining());
            homeResponse.getResult().setPerHourMining(resultData.getResult().getPerHourMining());


            if (resultData.getResult() != null && !resultData.getResult().getIsMining()) {
                btnStartMining.setVisibility(View.VISIBLE);
                tvTime.setVisibility(View.GONE);
                ivBalance.setVisibility(View.VISIBLE);
                ivBalanceGif.setVisibility(View.GONE);
                spanningSting();
            }
            if (!Utils.isEmpty(resultData.getResult().getPerHourMining())) {
                perHourMining = resultData.getResult().getPerHourMining();
            }
            if (!Utils.isEmpty(resultData.getResult().getTotalSec())) {
                totalSec = resultData.getResult().getTotalSec();
            }
            if (!Utils.isEmpty(resultData.getResult().getTotalAmount())) {
                SharedPreferences.seFloatName("KEY_CURRENT_BALANCE", Float.parseFloat(Utils.removeCommaFromAmount(resultData.getResult().getTotalAmount())));
                totalAmount = resultData.getResult().getTotalAmount();
                tvTotalBalance.setText(Utils.FloatingAmountValuePoint3(Float.parseFloat(Utils.removeCommaFromAmount(resultData.getResult().getTotalAmount()))));
            }

            // Same rule as the HTTP paths: an existing timer is cancelled, then a countdown starts
            // only for a mining flag with 0 < remaining <= Constants.HOURS_12_MILLISECONDS.
            if (countDownTimer != null) {
                stopTimer();
                if (resultData.getResult().getIsMining() && (Long.parseLong(resultData.getResult().getRemainingSecond()) > 0) && (Long.parseLong(resultData.getResult().getRemainingSecond()) <= Constants.HOURS_12_MILLISECONDS)) {
                    String hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(Long.parseLong(resultData.getResult().getRemainingSecond())),
                            TimeUnit.MILLISECONDS.toMinutes(Long.parseLong(resultData.getResult().getRemainingSecond())) -
                                    TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(Long.parseLong(resultData.getResult().getRemainingSecond()))),
                            TimeUnit.MILLISECONDS.toSeconds(Long.parseLong(resultData.getResult().getRemainingSecond())) -
                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(Long.parseLong(resultData.getResult().getRemainingSecond()))));


                    tvTime.setText(hms);
                    btnStartMining.setVisibility(View.GONE);
                    tvTime.setVisibility(View.VISIBLE);
                    ivBalance.setVisibility(View.GONE);
                    ivBalanceGif.setVisibility(View.VISIBLE);
                    tvLblClickOnMining.setText(activity.getString(R.string.mining_will_be_stop_afetr));
                    if (resultData.getResult().getIsMining()) {
                        updateMiningViews(true);
                        startCountdown(Long.parseLong(resultData.getResult().getRemainingSecond()));
                    }

                } else if ((resultData.getResult().getIsMining()) && ((Long.parseLong(resultData.getResult().getRemainingSecond()) < 0) || (Long.parseLong(resultData.getResult().getRemainingSecond()) > Constants.HOURS_12_MILLISECONDS))) {
                    btnStartMining.setVisibility(View.VISIBLE);
                    tvTime.setVisibility(View.GONE);
                    ivBalance.setVisibility(View.VISIBLE);
                    ivBalanceGif.setVisibility(View.GONE);
                    spanningSting();
                    updateMiningViews(false);
                } else {
                    updateMiningViews(false);
                    btnStartMining.setVisibility(View.VISIBLE);
                    tvTime.setVisibility(View.GONE);
                    ivBalance.setVisibility(View.VISIBLE);
                    ivBalanceGif.setVisibility(View.GONE);
                    spanningSting();
                }
            } else {
                if (resultData.getResult().getIsMining() && (Long.parseLong(resultData.getResult().getRemainingSecond()) > 0) && (Long.parseLong(resultData.getResult().getRemainingSecond()) <= Constants.HOURS_12_MILLISECONDS)) {
                    btnStartMining.setVisibility(View.GONE);
                    tvTime.setVisibility(View.VISIBLE);
                    ivBalance.setVisibility(View.GONE);
                    ivBalanceGif.setVisibility(View.VISIBLE);
                    tvLblClickOnMining.setText(activity.getString(R.string.mining_will_be_stop_afetr));
                    String hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(Long.parseLong(resultData.getResult().getRemainingSecond())),
                            TimeUnit.MILLISECONDS.toMinutes(Long.parseLong(resultData.getResult().getRemainingSecond())) -
                                    TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(Long.parseLong(resultData.getResult().getRemainingSecond())))
                            , TimeUnit.MILLISECONDS.toSeconds(Long.parseLong(resultData.getResult().getRemainingSecond())) -
                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(Long.parseLong(resultData.getResult().getRemainingSecond()))));


                    tvTime.setText(hms);

                    if (resultData.getResult().getIsMining()) {
                        if (activity != null && !activity.isFinishing()) {
                            tvLblClickOnMining.setText(activity.getResources().getString(R.string.mining_will_be_stop_afetr));
                            tvTime.setVisibility(View.VISIBLE);
                        }
                        tvTime.setVisibility(View.VISIBLE);
                        updateMiningViews(true);
                        startCountdown(Long.parseLong(resultData.getResult().getRemainingSecond()));
                    }

                } else if (resultData.getResult().getIsMining() && ((Long.parseLong(resultData.getResult().getRemainingSecond()) < 0) || (Long.parseLong(resultData.getResult().getRemainingSecond()) > Constants.HOURS_12_MILLISECONDS))) {
                    btnStartMining.setVisibility(View.VISIBLE);
                    tvTime.setVisibility(View.GONE);
                    ivBalance.setVisibility(View.VISIBLE);
                    ivBalanceGif.setVisibility(View.GONE);
                    spanningSting();
                    updateMiningViews(false);
                } else {
                    updateMiningViews(false);
                    btnStartMining.setVisibility(View.VISIBLE);
                    tvTime.setVisibility(View.GONE);
                    ivBalance.setVisibility(View.VISIBLE);
                    ivBalanceGif.setVisibility(View.GONE);
                    spanningSting();

                }
            }

            resultData.getResult().getIsMining();
        }

    }

    /**
     * Creates the shared socket helper when none exists and connects it when it is disconnected.
     * When already connected, any pending retry is cancelled. Otherwise the handler is replaced
     * and a five-second check is scheduled, which calls back here until the socket reports
     * connected.
     */
    public final void connectSocket() {
        if (Constants.socketUtils == null) {
            Constants.socketUtils = new SocketUtilsData(activity);
        }
        if (Constants.socketUtils.getSocket().connected()) {
            Logger.e("24/06 connected", "connected");
            if (handler != null) handler.removeCallbacksAndMessages(null);
        } else {
            Logger.e("24/06 connect new", "connect new -- ");
            Constants.socketUtils.getSocket().connect();
            // The old handler's queue is cleared before it is replaced, so at most one retry is
            // pending from this fragment. Once onDestroy has nulled the handler, this reset is
            // skipped.
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler = new Handler();

            }
            scheduleConnectionCheck();
        }
    }

    /**
     * Safe to call repeatedly: a null timer is ignored, and after cancelling, the field is nulled
     * so callers can test for a running timer.
     */
    public void stopTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Adds one second's share of the hourly rate. Example: perHourMining "7.2" gives 7.2 / 3600 =
     * 0.002, so a totalAmount of "1.000" becomes 1.002. The result is shown through
     * Utils.FloatingAmountValuePoint3 and stored as a float under KEY_CURRENT_BALANCE. Parse
     * errors are caught and logged, and then the balance stays as it was.
     */
    public final void updateBalance() {
        try {
            double additionalBalance = Double.parseDouble(perHourMining) / 3600;
            double currentBalance = Double.parseDouble(Utils.removeCommaFromAmount(totalAmount));
            double updatedBalance = currentBalance + additionalBalance;
            tvTotalBalance.setText(Utils.FloatingAmountValuePoint3((float) updatedBalance));
            // The new total is kept as a plain double string, so the next tick parses the
            // unrounded value rather than the displayed one.
            totalAmount = "" + updatedBalance;
            String newBalance = Utils.removeCommaFromAmount(String.valueOf(updatedBalance));
            SharedPreferences.seFloatName("KEY_CURRENT_BALANCE", Float.parseFloat(newBalance));
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e("31/03 e getMessage-=-=-=>", e.getMessage());
            Logger.e("31/03 e getLocalizedMessage-=-=-=>", e.getLocalizedMessage());
        }
    }

    /**
     * Sets a neutral starting state: static balance image visible, animated image, start button
     * and timer hidden, and the label empty. The start button stays hidden until a server reply or
     * a failure chooses the state, so a user cannot start mining before the first fetch resolves.
     */
    public final void initViews() {
        llMainSelection = rootView.findViewById(R.id.llMainSelection);
        tvNativeAd = rootView.findViewById(R.id.tvNativeAd);
        nativeAdContainer = llMainSelection.findViewById(R.id.native_ad_container_big);
        adPlaceholder = llMainSelection.findViewById(R.id.fl_adplaceholder_big);
        tvCurrentPlan = rootView.findViewById(R.id.tvCurrentPlan);
        tvTotalBalance = rootView.findViewById(R.id.tvTotalBalance);
        ivBalanceGif = rootView.findViewById(R.id.ivBalanceGIF);
        ivBalanceGif.setVisibility(View.GONE);
        ivBalance = rootView.findViewById(R.id.ivBalance);
        ivBalance.setVisibility(View.VISIBLE);
        btnStartMining = rootView.findViewById(R.id.btnStartMining);
        btnStartMining.setVisibility(View.GONE);
        tvLblClickOnMining = rootView.findViewById(R.id.tvLblClickOnMining);
        tvLblClickOnMining.setText("");
        tvTime = rootView.findViewById(R.id.tvTime);

        tvTime.setVisibility(View.GONE);

        // The start button drops from 30 px above its place to rest over 1500 ms with a bounce,
        // repeating for as long as the view exists.
        ObjectAnimator anim_Y = ObjectAnimator.ofFloat(btnStartMining, "translationY", -30f, 0f);
        anim_Y.setDuration(1500);
        anim_Y.setInterpolator(new BounceInterpolator()); // Bounce effect
        anim_Y.setRepeatCount(ObjectAnimator.INFINITE); // Repeat the animation indefinitely
        anim_Y.start();
    }

    /**
     * Only false has an effect: it applies the idle layout and the coloured start prompt. Callers
     * that pass true set the running views themselves.
     */
    public final void updateMiningViews(boolean isMining) {
        if (!isMining) {
            spanningSting();
            tvTime.setVisibility(View.GONE);
            btnStartMining.setVisibility(View.VISIBLE);
            ivBalanceGif.setVisibility(View.GONE);
            ivBalance.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Checks the store for an active subscription that the server does not show as purchased. The
     * billing connection is opened here and closed once the purchase query returns. A null plan
     * returns at once, and an empty purchase list ends the check.
     */
    public final void checkPurchaseHistory(AllDetailsObjectModel planModel) {

        if (planModel == null) {
            return;
        }
        Log.e("PurchaseTAG", "isUserHasSubscription: " + new Gson().toJson(planModel));
        // A fresh BillingClient is built for each check. Its purchase-update listener only logs,
        // because this check reads existing purchases and does not start new ones.
        BillingClient billingClient = BillingClient.newBuilder(activity).setListener((billingResult, list) -> Log.e("TAG", "setListener: ")).enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                // Queries only subscription products; one-time in-app purchases are not
                // considered.
                billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(), (billingResult1, list) -> {
                    // This check's own connection is done with once the purchases are read
                    billingClient.endConnection();
                    Log.e("PurchaseTAG", "onPurchaseHistoryResponse:-->" + list);
                    if (list.isEmpty()) {
                        return;
                    }
                    Log.e("PurchaseTAG", "onPurchaseHistoryResponse: " + list);
                    for (Purchase purchase : list) {

                        Date purchaseDate = Utils.millisecondToDate(purchase.getPurchaseTime());
                        Log.e("PurchaseTAG", "date: " + purchaseDate);
                        Date currentDate = Utils.currentDate();
                        Log.e("PurchaseTAG", "OrderId: " + purchase.getOrderId());
                        // The day difference comes back as a string; an empty string skips that
                        // purchase. Example: bought 12 days ago with a plan time of "30" gives 12
                        // < 30, so this purchase is examined.
                        String strDate = Utils.differenceTwoDate(purchaseDate, currentDate);
                        Log.e("PurchaseTAG", "differenceDate: " + strDate);
                        if (strDate.length() > 0) {
                            int daysSincePurchase = Integer.parseInt(strDate);
                            // Only the first purchase still within the plan period is considered
                            if (planModel.getPlanTime() != null && planModel.getPlanTime().trim().length() > 0
                                    && daysSincePurchase < Integer.parseInt(planModel.getPlanTime())) {
                                Log.e("PurchaseTAG", "getIsPurchase:->" + planModel.getIsPurchase());
                                Log.e("PurchaseTAG", "getProducts:->" + purchase.getProducts());
                                // Reports the purchase only if it is in the purchased state and
                                // its product list contains the plan's product id. The call passes
                                // "1" as the destroyable flag, "0" remaining days and the purchase
                                // time converted to a UTC date-time string.
                                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && purchase.getProducts().contains(planModel.getProductId())) {
                                    Log.e("PurchaseTAG", "NEED TO API CALL onPurchaseHistoryResponse: ");
                                    purchasePlan("1", false, purchase.getOrderId(), Utils.timeInMillisToUTCYYYY_MM_DD_HH_MM_SS(purchase.getPurchaseTime()), "0", planModel.getPlanId());
                                }
                                // Stops after the first purchase within the plan period, whether
                                // or not it matched the product. Purchases older than the plan
                                // time are skipped and the loop continues.
                                return;
                            }
                        }
                    }
                });
            }

            @Override
            public void onBillingServiceDisconnected() {
                // A lost billing connection is only logged; no retry is made, and the purchase
                // check is not repeated until fetchHomeData calls it again.
                Log.e("PurchaseTAG", "onBillingServiceDisconnected");
            }
        });
    }

    /**
     * A tap does nothing until the host sets an invite listener through setOnInviteClickListener.
     */
    private void onInviteClicked(View view) {
        if (onInviteClickListener == null) {
            return;
        }
        onInviteClickListener.onInviteClick();
    }

    /**
     * Implemented by the host to react when the invite area is tapped.
     */
    public interface InviteClickListener {
        void onInviteClick();
    }

    /**
     * Implemented by the host to react when the upgrade button is tapped; registered statically
     * through setOnPlanClickListener.
     */
    public interface OnPlanClickListener {
        void onPlanClick();
    }

    /**
     * Called after fetchHomeData stores fresh counters, so the host can refresh menu content from
     * SharedPreferences.
     */
    public interface UpdateMenu {
        void updateContent();
    }
}
