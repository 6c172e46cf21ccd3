/*
 * Shows the result of a spin, scratch card, quiz or jackpot round, chosen from the "type" and
 * "collectAmount" intent extras, and lets the user collect the amount or return. onCreate fills
 * the views for a win or a loss, and onStart requests an interstitial and a big native ad. The
 * collect button and the back icon both go through onBackPressed. For quiz and jackpot types that
 * path shows an interstitial, tells the static backData listener and finishes. For other types it
 * posts the amount through collectRewards, stores the returned balance and spin or coupon counters
 * in preferences, then shows an interstitial and finishes.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities;

import android.app.Activity;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.bellenor.adsdemo.AllBigNativeAdsFirstLoadDisplayAds;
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

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpinWinActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Raw intent extras. type picks the back path and the reward kind sent to the server;
     * collectAmount is both shown on screen and sent unchanged as the amount.
     */
    public String type, collectAmount;
    public Button btnAmountCollect;
    public ImageView ivWinStarorCryingImage;
    public TextView tvCongratsandOops, tvWinLoss, tvWinningCollectAmount;
    public Activity activity;
    /**
     * Static, so one listener is shared by every instance and stays set after this activity
     * finishes; only finishWithAnimation calls it.
     */
    public static onBackData backData;

    public interface onBackData {
        void onBackClick();
    }

    /**
     * Replaces any earlier listener; nothing in this class clears it.
     */
    public static void setListener(onBackData listener) {
        backData = listener;
    }

    public NativeAdLayout native_ad_container;
    /**
     * Wraps both ad views; the native ad callbacks show or hide it.
     */
    public View llMainSelection;
    public FrameLayout fl_adplaceholder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spin_win);
        // Alias passed to the ad helpers, resource lookups and dialogs below.
        activity = SpinWinActivity.this;
        Utils.setStatusBarGradientActivity(activity);
        type = getIntent().getStringExtra("type");
        collectAmount = getIntent().getStringExtra("collectAmount");
        mBackImgbtn();
        // Must run before the next lines, which use the views it assigns.
        init();
        String amountText = collectAmount + " Point";
        tvWinningCollectAmount.setText(amountText);
        // The loss branch runs when Utils reports the amount empty or zero, or when its comma-free
        // value is not above 0. For example, "1,250" parses to 1250 and wins, while "0" or "-5"
        // loses. The parse runs only if the first check passes, and it throws
        // NumberFormatException on text that is not a number.
        if (Utils.isValidationEmptyWithZero(collectAmount) || !(Float.parseFloat(Utils.removeCommaFromAmount(collectAmount)) > 0)) {
            tvCongratsandOops.setText(getResources().getString(R.string.opps));
            ivWinStarorCryingImage.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.crying, activity.getTheme()));
            tvWinLoss.setText(getResources().getString(R.string.you_loss));
            // On a loss the amount is hidden and the button reads "return", but it still goes
            // through onBackPressed. For non-quiz types that still posts collectAmount.
            tvWinningCollectAmount.setVisibility(View.GONE);
            btnAmountCollect.setText(activity.getResources().getString(R.string.lbl_return));
            btnAmountCollect.setVisibility(View.VISIBLE);
            findViewById(R.id.tvBetterLuckNextTime).setVisibility(View.VISIBLE);
        } else {
            tvCongratsandOops.setText(getResources().getString(R.string.congratulation));
            ivWinStarorCryingImage.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.win_icon, activity.getTheme()));
            tvWinLoss.setText(getResources().getString(R.string.you_won));
            tvWinningCollectAmount.setVisibility(View.VISIBLE);
            btnAmountCollect.setText(activity.getResources().getString(R.string.collect));
            btnAmountCollect.setVisibility(View.VISIBLE);
            findViewById(R.id.tvBetterLuckNextTime).setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resets the shared back counter each time the screen becomes visible.
        Constants.btnIntValueForBack = 0;

        AdvertiseDataModelClass advertiseDataModelClass = AdsIdOnDeviceStore.GetInterstitial();
        // The interstitial is requested only when the stored account type and id are present and
        // the id is not blank.
        if (advertiseDataModelClass.getAccountType() != null && advertiseDataModelClass.getId() != null) {
            if (!advertiseDataModelClass.getId().equalsIgnoreCase("")) {
                AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity, advertiseDataModelClass.getAccountType(), advertiseDataModelClass.getId(), advertiseDataModelClass.getAccountNo(),
                        true, Constants.PredChampInsideType);
            }
        }

        // Display first shows any ad the shared helper already holds, then load requests a new one
        // whose success callback displays it again.
        displayNativeAd(Constants.BigNative, Constants.PredChampInsideType);
        loadNativeAd(Constants.BigNative, Constants.PredChampInsideType);


    }

    public final void displayNativeAd(int position, String insideType) {
        AdvertiseDataModelClass advertiseDataModelClass = AdsIdOnDeviceStore.GetNativeAds(position);
        // Unlike the interstitial check in onStart, a blank id is not filtered out here.
        if (advertiseDataModelClass.getAccountType() != null && advertiseDataModelClass.getId() != null) {

            AllBigNativeAdsFirstLoadDisplayAds.getInstance().AllNativAdsDisplayThisAds(activity, advertiseDataModelClass.getAccountType(), position, new AllBigNativeAdsFirstLoadDisplayAds.MyCallback() {
                @Override
                public void callbackCallSuccess(String msg) {

                    Logger.e("Display Nativ Ads==>", "" + msg);
                    // The ad area is shown only on a successful display; a failure or close hides
                    // it again.
                    llMainSelection.setVisibility(View.VISIBLE);
                }

                @Override
                public void callbackCallFail(String msg) {
                    llMainSelection.setVisibility(View.GONE);
                    Logger.e("Display Nativ Ads==>", "" + msg);
                }

                @Override
                public void callbackCallClose() {
                    llMainSelection.setVisibility(View.GONE);
                    Logger.e("Resmeg ==>", "Close fb Yes");
                }
            }, native_ad_container, fl_adplaceholder, insideType);

        }

    }

    public final void loadNativeAd(int position, String insideType) {
        AdvertiseDataModelClass advertiseDataModelClass = AdsIdOnDeviceStore.GetNativeAds(position);
        if (advertiseDataModelClass.getAccountType() != null && advertiseDataModelClass.getId() != null) {
            // The position and placeholder are passed so the helper can fill the same slot that
            // displayNativeAd uses.
            AllBigNativeAdsFirstLoadDisplayAds.getInstance().AllNatviAdsLodRequest(activity, advertiseDataModelClass.getAccountType(), advertiseDataModelClass.getId(), new AllBigNativeAdsFirstLoadDisplayAds.MyCallback() {

                @Override
                public void callbackCallSuccess(String msg) {

                    Logger.e("Ads Exit Dlg==>", "" + msg);
                    // Show the ad as soon as it has finished loading
                    displayNativeAd(position, Constants.PredChampInsideType);
                }

                @Override
                public void callbackCallFail(String msg) {

                    // A failed load is only logged; the ad area keeps whatever visibility
                    // displayNativeAd last set.
                    Logger.e("Ads Exit Dlg==>", "" + msg);
                }

                @Override
                public void callbackCallClose() {

                    Logger.e(" Ads Exit Dlg ==>", "Close fb Yes");
                }
            }, position, fl_adplaceholder, insideType);

        }
    }

    public void init() {
        llMainSelection = findViewById(R.id.llMainSelection);
        // The ad views are looked up inside llMainSelection, not across the whole layout.
        native_ad_container = llMainSelection.findViewById(R.id.native_ad_container);
        fl_adplaceholder = llMainSelection.findViewById(R.id.fl_adplaceholder);
        tvCongratsandOops = findViewById(R.id.ivCongratsandOops);
        ivWinStarorCryingImage = findViewById(R.id.ivWinStarorCryingImage);
        tvWinLoss = findViewById(R.id.ivWinLoss);
        tvWinningCollectAmount = findViewById(R.id.tvWinningCollectAmount);
        btnAmountCollect = findViewById(R.id.btnAmountCollect);
        // Enabled explicitly because the collect and back paths disable the button and re-enable
        // it only on some outcomes.
        btnAmountCollect.setEnabled(true);
        btnAmountCollect.setClickable(true);
        btnAmountCollect.setOnClickListener(this);

        // Hidden by default; only the loss branch in onCreate shows it.
        findViewById(R.id.tvBetterLuckNextTime).setVisibility(View.GONE);

        // The gradients are measured from the text the views hold now, which is the layout text,
        // because onCreate sets the win or loss strings after init returns.
        applyTextGradients();
    }


    public final void mBackImgbtn() {
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Resets the counter before the shared back path, as the collect button does.
                Constants.btnIntValueForBack = 0;
                onBackPressed();


            }
        });
    }

    /**
     * This does not call super, so the screen only closes through the finish helpers below. Quiz
     * and jackpot close after an interstitial. Other types post the reward when the network is
     * available. When it is not, no request is sent and the button is re-enabled after 2000 ms.
     */
    @Override
    public void onBackPressed() {
        // type is checked with Utils first, so equalsIgnoreCase runs only when that check reports
        // a non-empty value.
        if (!Utils.isValidationEmpty(type) && (type.equalsIgnoreCase(Constants.quiz) || type.equalsIgnoreCase(Constants.jackpot))) {
            AdvertiseDataModelClass advertiseDataModelClass = AdsIdOnDeviceStore.GetInterstitial();
            AllInterstitialNewAd.getInstance().displayInterstitial(activity, advertiseDataModelClass.getAccountType(), advertiseDataModelClass.getId(), advertiseDataModelClass.getAccountNo(), mgs -> finishWithAnimation(mgs), true, false, Constants.PredChampInsideType);
        } else if (Utils.isNetworkAvailable(activity, true, false)) {
            // Blocks further button taps while the request runs; the system back key is not
            // blocked by this.
            btnAmountCollect.setEnabled(false);
            btnAmountCollect.setClickable(false);

            collectRewards(collectAmount);
        } else
            new Handler().postDelayed(() -> enableCollectButton(), 2000);
    }

    @Override
    public void onClick(View v) {
        // Only the collect button is registered with this listener in init.
        if (v == btnAmountCollect) {
            Constants.btnIntValueForBack = 0;
            // Disabled at once so a second tap cannot arrive before onBackPressed chooses a path.
            btnAmountCollect.setEnabled(false);
            btnAmountCollect.setClickable(false);
            onBackPressed();
        }
    }


    public final void applyTextGradients() {
        // A base colour is set as well; the shader set below paints over it.
        tvCongratsandOops.setTextColor(getResources().getColor(R.color.win_text_start_color));
        // The gradient runs diagonally from (0,0) to (text width, text size). For example, text
        // 200 px wide at 48 px size ends at (200,48). CLAMP repeats the end colours beyond that
        // box.
        LinearGradient congratsTextGradient = new LinearGradient(
                0, 0,
                tvCongratsandOops.getPaint().measureText(tvCongratsandOops.getText().toString()),
                tvCongratsandOops.getTextSize(),
                new int[]{
                        getResources().getColor(R.color.win_text_start_color),
                        getResources().getColor(R.color.win_text_end_color)
                },
                new float[]{
                        0, 1
                },
                Shader.TileMode.CLAMP
        );
        tvCongratsandOops.getPaint().setShader(congratsTextGradient);

        tvWinLoss.setTextColor(getResources().getColor(R.color.win_text_start_color));
        // Same diagonal gradient as above, sized from this view's own text width and size.
        LinearGradient winLossGradient = new LinearGradient(
                0, 0,
                tvWinLoss.getPaint().measureText(tvWinLoss.getText().toString()),
                tvWinLoss.getTextSize(),
                new int[]{
                        getResources().getColor(R.color.win_text_start_color),
                        getResources().getColor(R.color.win_text_end_color)
                },
                new float[]{
                        0, 1
                },
                Shader.TileMode.CLAMP
        );
        tvWinLoss.getPaint().setShader(winLossGradient);
    }

    /**
     * Shows a progress dialog, sends the amount and reward kind for the logged-in user, and
     * handles the reply by response code.
     */
    public final void collectRewards(String amount) {
        showProgressDialog(activity, "Collecting your rewards...");
        // "scratchcard" maps to the coupon kind; every other type, including a null one, maps to
        // spin.
        String rewardType = !Utils.isValidationEmpty(type) && type.equalsIgnoreCase(Constants.scratchcard) ? Constants.coupon : Constants.spin;
        // The client is built with the login token stored in preferences.
        GetDataService getDataService = RetrofitClientInstance.UserApiClient(activity, SharedPreferences.getStringName("token_login")).create(GetDataService.class);
        // requireNonNull throws when no login object is stored; the progress dialog is already
        // showing by then.
        Call<CommonResponseModel> call = getDataService.updateSpinPoints(Objects.requireNonNull(SharedPreferences.getLoginObject()).getUserId(), amount, rewardType);
        // Retrofit on Android runs these callbacks on the main thread, so they update views
        // directly.
        call.enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(@NonNull @NotNull Call<CommonResponseModel> call, @NonNull @NotNull Response<CommonResponseModel> response) {
                // The dialog is hidden first on every HTTP response, whether successful or not.
                hideProgressDialog();
                if (response.isSuccessful()) {
                    CommonResponseModel body = response.body();
                    if (body != null) {
                        // Code 1 means success. The balance is saved first; the spin and coupon
                        // blocks are each optional and update their own counters and timers.
                        if (body.getResponseCode() == 1) {
                            // Commas are stripped before parsing, e.g. "1,250.5" is stored as
                            // 1250.5f.
                            SharedPreferences.seFloatName("KEY_CURRENT_BALANCE", Float.valueOf(Utils.removeCommaFromAmount(body.getResult().getTotalAmount())));
                            if (body.getResult() != null && body.getResult().getGetSpinData() != null) {
                                SharedPreferences.setStringName(SharedPreferences.SpinCount, body.getResult().getGetSpinData().getSpinCount());
                                SharedPreferences.setStringName(SharedPreferences.totalSpin, body.getResult().getGetSpinData().getTotalSpin());
                                SharedPreferences.setStringName(SharedPreferences.SPIN_TIMER, body.getResult().getGetSpinData().getLastSpinDate());
                                SharedPreferences.setSpinObjectDetails(body.getResult().getGetSpinData());
                            }
                            if (body.getResult() != null && body.getResult().getGetCouponData() != null) {
                                SharedPreferences.setScratchObjectDetails(body.getResult().getGetCouponData());
                                SharedPreferences.setStringName(SharedPreferences.SCRATCH_TIMER, body.getResult().getGetCouponData().getLastCouponDate());
                                SharedPreferences.setStringName(SharedPreferences.ScratchCardCount, body.getResult().getGetCouponData().getCouponCount());
                                SharedPreferences.setStringName(SharedPreferences.totalCoupon, body.getResult().getGetCouponData().getTotalCoupon());
                            }
                            AdvertiseDataModelClass advertiseDataModelClass = AdsIdOnDeviceStore.GetInterstitial();
                            // On success the interstitial callback goes to closeAndFinish, which
                            // does not notify backData.
                            AllInterstitialNewAd.getInstance().displayInterstitial(activity, advertiseDataModelClass.getAccountType(), advertiseDataModelClass.getId(), advertiseDataModelClass.getAccountNo(), s -> closeAndFinish(s), true, false, Constants.PredChampInsideType);
                        } else if (body.getResponseCode() == 7) {
                            // Code 7 re-enables the button, stores the flags and live version code
                            // from the result, then shows the update dialog.
                            btnAmountCollect.setEnabled(true);
                            btnAmountCollect.setClickable(true);
                            SharedPreferences.setStringName("is_no_thanks", body.getResult().getIsNoThanks());
                            // The version string goes to Integer.parseInt and must hold a whole
                            // number.
                            if (!Utils.isEmpty(body.getResult().getAndroidVersion()))
                                Constants.CurrentLiveApiVersionCode = Integer.parseInt(body.getResult().getAndroidVersion());
                            ApplicationUpdateAvailableDialog(activity, body.getResponseMessage());
                        } else if (body.getResponseCode() == 8) {
                            // Code 8 stores the same flags, then runs the logout flow only if the
                            // activity is not already finishing.
                            btnAmountCollect.setEnabled(true);
                            btnAmountCollect.setClickable(true);
                            SharedPreferences.setStringName("is_no_thanks", body.getResult().getIsNoThanks());
                            if (!Utils.isEmpty(body.getResult().getAndroidVersion()))
                                Constants.CurrentLiveApiVersionCode = Integer.parseInt(body.getResult().getAndroidVersion());
                            if (activity != null && !activity.isFinishing())
                                LogOutAPI(activity, body.getResponseMessage());
                        } else {
                            // Any other code re-enables the button and shows the server's own
                            // message.
                            btnAmountCollect.setEnabled(true);
                            btnAmountCollect.setClickable(true);
                            Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), body.getResponseMessage());
                        }
                    }
                } else {
                    // Non-2xx HTTP status: a generic error alert is shown.
                    btnAmountCollect.setEnabled(true);
                    btnAmountCollect.setClickable(true);
                    Utils.showAlert(activity, getString(R.string.app_name), getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(@NonNull @NotNull Call<CommonResponseModel> call, @NonNull @NotNull Throwable t) {
                // Network or conversion failure: the dialog is hidden, the button is re-enabled
                // and a generic alert is shown.
                t.printStackTrace();
                hideProgressDialog();
                btnAmountCollect.setEnabled(true);
                btnAmountCollect.setClickable(true);
                Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), activity.getResources().getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * End of the reward path after the interstitial callback: the button is restored, then the
     * activity finishes with a slide animation.
     */
    private void closeAndFinish(String mgs) {
        btnAmountCollect.setEnabled(true);
        btnAmountCollect.setClickable(true);
        finish();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    /**
     * End of the quiz and jackpot path: the static listener, if one is set, is told before
     * finishing.
     */
    private void finishWithAnimation(String mgs) {
        btnAmountCollect.setEnabled(true);
        btnAmountCollect.setClickable(true);
        if (backData != null) {
            backData.onBackClick();
        }
        finish();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }


    /**
     * Used by the offline branch of onBackPressed after its delay, so the user can try again.
     */
    private void enableCollectButton() {
        btnAmountCollect.setEnabled(true);
        btnAmountCollect.setClickable(true);
    }
}
