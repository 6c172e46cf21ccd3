/*
 * Runs a two-dice game round: the intent supplies the stake, the prize and a winning range, and
 * two timers flick random faces for five seconds before the summed roll is checked against that
 * range. The result screen then shows either the prize or a loss. The server is told the won
 * points, which are zero on a loss, and the stake, and its reply updates the stored balance or
 * triggers an update or logout flow. The collect button and back navigation share one path: while
 * a roll is running, back leaves at once; otherwise an interstitial is shown and the screen closes
 * from its callback. Interstitial and native ads are requested on every onStart.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bellenor.adsdemo.AllInterstitialNewAd;
import com.bellenor.adsdemo.AllNativeAdsFirstLoadDisplayAds;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.R;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.AdsIdOnDeviceStore;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Constants;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Logger;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.SharedPreferences;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Utils;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.AllDetailsObjectModel;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.CommonResponseModel;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.splashad.AdvertiseDataModelClass;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.retrofitApi.GetDataService;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.retrofitApi.RetrofitClientInstance;
import com.facebook.ads.NativeAdLayout;
import com.google.firebase.database.annotations.NotNull;
import com.google.gson.Gson;

import java.util.Objects;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DiceWonActivity extends BaseActivity {
    /**
     * Set in onCreate and used as the context for every ad, dialog and network call in this
     * screen.
     */
    public Activity activity = null;
    /**
     * Stake read from the "game_point" extra; onCreate refuses to roll unless it parses to a value
     * above zero, and it is sent unchanged to the server.
     */
    public String gamePoint = "";
    /**
     * Prize read from the "won_point" extra; showResult overwrites it with "0" on a loss so the
     * server is told nothing was won.
     */
    public String wonPoint = "";
    /**
     * Holds the winning range as text in getWin_dice_number, either a single sum or "from to to";
     * it must be non-null with a non-empty range before a roll starts.
     */
    public AllDetailsObjectModel optionDetails;
    // Views
    public ImageView firstDiceImage;
    public ImageView secondDiceImage;
    public Button collectButton;
    public TextView wonAmountText;
    public TextView wonOrLossText;
    public View mainSelectionView;
    public NativeAdLayout nativeAdLayout;
    public FrameLayout adPlaceholder;
    // Dice state
    public int[] diceFaceIds = {
            R.drawable.dice1, R.drawable.dice2, R.drawable.dice3,
            R.drawable.dice4, R.drawable.dice5, R.drawable.dice6
    };
    /**
     * True from the first timer tick until the first timer finishes or showResult runs; onStop
     * does not clear it, so onStart can tell that a roll was interrupted.
     */
    public boolean isRolling = false;

    // Random dice values
    public int firstDiceValue;
    public int secondDiceValue;

    // Timers
    public CountDownTimer firstDiceTimer = null;
    public CountDownTimer secondDiceTimer = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dice_won);
        activity = DiceWonActivity.this;
        Utils.setStatusBarGradientActivity(activity);
        readIntentExtras();
        initPlaceholder();
        initViews();
        bindCollectButton();
        // The checks run in order so parseFloat only sees a non-empty gamePoint; an invalid round
        // shows an alert and returns before any roll starts.
        if (Utils.isValidationEmptyWithZero(gamePoint) || Float.parseFloat(gamePoint) <= 0f ||
                optionDetails == null || Utils.isValidationEmpty(optionDetails.getWin_dice_number())) {
            Utils.showAlertWithFinish(activity,
                    activity.getString(R.string.app_name),
                    activity.getString(R.string.something_went_wrong), true);
            return;
        }
        // The prize text is set now but stays hidden, because initViews has already hidden the
        // won-amount row.
        wonAmountText.setText(wonPoint);
        startDiceRoll();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Called before initViews, so nothing here may touch views.
     */
    public final void initPlaceholder() {
    }

    /* Load interstitial and native ads */
    @Override
    public void onStart() {
        super.onStart();
        // The interstitial is only preloaded when both an account type and a non-empty id are
        // stored; displayNativeAd runs first to show any ad already loaded, then loadNativeAd
        // requests a fresh one whose success shows it again.
        AdvertiseDataModelClass adsDetails = AdsIdOnDeviceStore.GetInterstitial();
        if (adsDetails.getAccountType() != null && adsDetails.getId() != null &&
                !adsDetails.getId().equalsIgnoreCase("")) {
            AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity,
                    adsDetails.getAccountType(), adsDetails.getId(), adsDetails.getAccountNo(), true,
                    Constants.PredChampInsideType);
        }
        displayNativeAd(Constants.SmallNative, Constants.PredChampInsideType);
        loadNativeAd(Constants.SmallNative, Constants.PredChampInsideType);
        // A roll that onStop cut short starts again
        if (isRolling) {
            // On the first start isRolling is still false, so the roll begun in onCreate is not
            // doubled.
            startDiceRoll();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels both timers but leaves isRolling as it was, which is what lets onStart restart
        // the roll.
        stopDiceRoll();
    }

    public final void readIntentExtras() {
        optionDetails = (AllDetailsObjectModel) getIntent().getSerializableExtra("optionDetailsObject");
        gamePoint = getIntent().getStringExtra("game_point");
        wonPoint = getIntent().getStringExtra("won_point");
    }

    public final void initViews() {
        firstDiceImage = findViewById(R.id.dice);
        secondDiceImage = findViewById(R.id.dice2);

        // The win row, loss image and collect button stay hidden until showResult, so the button
        // cannot be tapped during a roll.
        findViewById(R.id.llWonAmount).setVisibility(View.GONE);
        findViewById(R.id.ivWinLoss).setVisibility(View.GONE);
        findViewById(R.id.btnAmountCollect).setVisibility(View.GONE);

        collectButton = findViewById(R.id.btnAmountCollect);
        wonAmountText = findViewById(R.id.tvWonAmount);
        wonOrLossText = findViewById(R.id.tvWonorLossText);

        mainSelectionView = findViewById(R.id.llMainSelection);
        nativeAdLayout = mainSelectionView.findViewById(R.id.native_ad_container);
        adPlaceholder = mainSelectionView.findViewById(R.id.fl_adplaceholder);
    }

    public final void bindCollectButton() {
        findViewById(R.id.btnAmountCollect).setOnClickListener(this::onCollectClick);
    }

    /**
     * On Back Press Click
     */
    @Override
    public void onBackPressed() {
        Utils.hideKeyBoard(activity.getCurrentFocus(), activity);
        // Once the roll is over, back and the collect button both go through the interstitial, and
        // finishAfterAd closes the screen when the ad flow reports back. Without a network the
        // button is only re-enabled and the screen stays open. During a roll, back falls through
        // to the default behaviour.
        if (!isRolling) {
            if (Utils.isNetworkAvailable(activity, true, true)) {
                AdvertiseDataModelClass adsDt = AdsIdOnDeviceStore.GetInterstitial();
                AllInterstitialNewAd.getInstance().displayInterstitial(activity,
                        adsDt.getAccountType(), adsDt.getId(), adsDt.getAccountNo(),
                        this::finishAfterAd, true, false, Constants.PredChampInsideType);
            } else {
                collectButton.setEnabled(true);
                collectButton.setClickable(true);
            }
        } else {
            super.onBackPressed();
        }
    }

    private void onCollectClick(View view) {
        // Disabled first so repeated taps cannot start a second interstitial; finishAfterAd or the
        // no-network branch enables it again.
        collectButton.setEnabled(false);
        collectButton.setClickable(false);
        onBackPressed();
    }

    /**
     * Callback passed to displayInterstitial; the type argument is ignored and the screen closes
     * with the right-slide transition.
     */
    private void finishAfterAd(String type) {
        collectButton.setEnabled(true);
        collectButton.setClickable(true);
        finish();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    public final void startDiceRoll() {
        // Cancelling first means a restart from onStart never leaves two pairs of timers updating
        // the same images.
        stopDiceRoll(); // Stop any running timers

        // 5000 ms with a 100 ms interval gives about 50 ticks, each drawing a new face with
        // nextInt(6); for example a draw of 2 shows dice3 and stores 3.
        firstDiceTimer = new CountDownTimer(5000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                isRolling = true;
                int value = new Random().nextInt(6);
                firstDiceValue = value + 1;
                firstDiceImage.setImageResource(diceFaceIds[value]);
            }

            @Override
            public void onFinish() {
                // Only the second timer reports the result, so the first one just clears the
                // rolling flag when it ends.
                isRolling = false;
            }
        };

        secondDiceTimer = new CountDownTimer(5000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                isRolling = true;
                int value = new Random().nextInt(6);
                secondDiceValue = value + 1;
                secondDiceImage.setImageResource(diceFaceIds[value]);
            }

            @Override
            public void onFinish() {
                // The result is posted 250 ms later rather than read at once, so both dice show
                // their final faces before the sum is checked.
                showResultDelayed();
            }
        };

        firstDiceTimer.start();
        secondDiceTimer.start();

        // One Animation instance is started on both images, so the two dice spin in step.
        Animation mAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.clockwise);
        firstDiceImage.startAnimation(mAnimation);
        secondDiceImage.startAnimation(mAnimation);
    }

    public final void showResultDelayed() {
        // The Handler is created on the thread running the timer callbacks and posts showResult
        // back to it.
        new Handler().postDelayed(this::showResult, 250L);
    }

    public final void stopDiceRoll() {
        if (firstDiceTimer != null) {
            firstDiceTimer.cancel();
            firstDiceTimer = null;
        }
        if (secondDiceTimer != null) {
            secondDiceTimer.cancel();
            secondDiceTimer = null;
        }
    }

    private void showResult() {
        // Cleared here as well, so back and collect switch to the ad-then-finish path even if the
        // first timer's onFinish has not run.
        isRolling = false;
        if (isWinningRoll()) {
            collectButton.setText(activity.getString(R.string.collect));
            wonOrLossText.setText(activity.getString(R.string.you_won));

            findViewById(R.id.llWonAmount).setVisibility(View.VISIBLE);
            findViewById(R.id.ivWinLoss).setVisibility(View.GONE);
            findViewById(R.id.btnAmountCollect).setVisibility(View.VISIBLE);
        } else {
            // Zeroed before submitDiceReward reads it, so a loss is reported with 0 won and the
            // original stake.
            wonPoint = "0";
            collectButton.setText(activity.getString(R.string.lbl_return));
            wonOrLossText.setText(activity.getString(R.string.you_lost));

            findViewById(R.id.llWonAmount).setVisibility(View.GONE);
            findViewById(R.id.ivWinLoss).setVisibility(View.VISIBLE);
            findViewById(R.id.btnAmountCollect).setVisibility(View.VISIBLE);
        }

        // The reward call is skipped without a network, and then the balance is not updated.
        if (Utils.isNetworkAvailable(activity, true, false)) {
            submitDiceReward();
        }
    }

    // Win range is either a single number or "from to to"
    public final boolean isWinningRoll() {
        // Example: for a range of "5 to 9", split on "to" gives "5 " and " 9", which trim to 5 and
        // 9, so a roll of 3 + 4 = 7 wins. A plain "7" gives one part and wins only when the sum is
        // exactly 7.
        int rollResult = firstDiceValue + secondDiceValue;
        boolean rollStatus = false;
        if (optionDetails != null) {
            // The null check only guards optionDetails, and onCreate has already required a
            // non-empty range before any roll.
            String[] separated = optionDetails.getWin_dice_number().split("to");
            Logger.e("21/05 separated --==-=->", new Gson().toJson(separated));
            if (separated.length > 0) {
                if (separated.length >= 2 && separated[0] != null && separated[1] != null) {
                    int from = Integer.parseInt(separated[0].trim());
                    int to = Integer.parseInt(separated[1].trim());
                    // Walks every value from from to to inclusive; if from is greater than to the
                    // loop never runs and the roll counts as a loss.
                    for (int i = from; i <= to; i++) {
                        if (rollResult == i) {
                            rollStatus = true;
                            break;
                        }
                    }
                } else if (separated[0] != null) {
                    int value = Integer.parseInt(separated[0].trim());
                    if (value == rollResult) {
                        rollStatus = true;
                    }
                }
            }
        }

        return rollStatus;
    }

    public final void loadNativeAd(final int position, @NonNull String type) {
        // Both ad methods give up quietly when no account type or id is stored for this position.
        AdvertiseDataModelClass adsDt = AdsIdOnDeviceStore.GetNativeAds(position);
        if ((adsDt.getAccountType() == null || adsDt.getId() == null)) {
            return;
        }
        AllNativeAdsFirstLoadDisplayAds.getInstance().AllNatviAdsLodRequest(activity,
                adsDt.getAccountType(), adsDt.getId(), new AllNativeAdsFirstLoadDisplayAds.MyCallback() {
                    @Override
                    public void callbackCallSuccess(String values) {
                        Logger.e("Ads Exit Dlg==>", values + "");
                        // After a successful load the same position is displayed, so the container
                        // becomes visible without waiting for the next onStart.
                        displayNativeAd(position, Constants.PredChampInsideType);
                    }

                    @Override
                    public void callbackCallFail(String values) {
                        Logger.e("Ads Exit Dlg==>", values + "");
                    }

                    @Override
                    public void callbackCallClose() {
                        Logger.e(" Ads Exit Dlg ==>", "Close fb Yes");
                    }
                }, position, adPlaceholder, type);
    }

    public final void displayNativeAd(final int position, @NonNull String type) {
        AdvertiseDataModelClass adsDt = AdsIdOnDeviceStore.GetNativeAds(position);
        if ((adsDt.getAccountType() == null || adsDt.getId() == null)) {
            return;
        }
        AllNativeAdsFirstLoadDisplayAds.getInstance().AllNativAdsDisplayThisAds(activity,
                adsDt.getAccountType(), position, new AllNativeAdsFirstLoadDisplayAds.MyCallback() {
                    @Override
                    public void callbackCallSuccess(String values) {
                        Logger.e("Display Nativ Ads==>", values + "");
                        // The whole selection block is shown only when an ad is displayed and is
                        // hidden again on failure or close.
                        mainSelectionView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void callbackCallFail(String values) {
                        mainSelectionView.setVisibility(View.GONE);
                        Logger.e("Display Nativ Ads==>", values + "");
                    }

                    @Override
                    public void callbackCallClose() {
                        mainSelectionView.setVisibility(View.GONE);
                        Logger.e("Resmeg ==>", "Close fb Yes");
                    }
                }, nativeAdLayout, adPlaceholder, type);
    }

    public final void submitDiceReward() {
        // The progress dialog is hidden in both the response and failure callbacks.
        showProgressDialog(activity, activity.getString(R.string.loading));
        String token = SharedPreferences.getStringName("token_login");
        GetDataService fetchData = RetrofitClientInstance.
                UserApiClient(activity, token).create(GetDataService.class);
        AllDetailsObjectModel loginObject = SharedPreferences.getLoginObject();
        // Throws NullPointerException if no login object is stored, before any request is sent.
        Objects.requireNonNull(loginObject);
        Call<CommonResponseModel> apiCall = fetchData.updateDiceRewardPoints(loginObject.getUserId(),
                "" + wonPoint, "" + gamePoint);
        apiCall.enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(@NotNull Call<CommonResponseModel> call,
                                   @NotNull Response<CommonResponseModel> response) {
                hideProgressDialog();
                if (response.isSuccessful()) {
                    CommonResponseModel responseModel = response.body();
                    // With response code 1 the new total has its commas removed and is stored as a
                    // float balance, and the collect button is enabled again.
                    if (responseModel != null && responseModel.getResponseCode().longValue() == 1L) {
                        SharedPreferences.seFloatName("KEY_CURRENT_BALANCE",
                                Float.valueOf(Utils.removeCommaFromAmount(responseModel.getResult().getTotalAmount())));
                        findViewById(R.id.btnAmountCollect).setEnabled(true);
                        findViewById(R.id.btnAmountCollect).setClickable(true);
                    } else if (responseModel != null && responseModel.getResponseCode().longValue() == 7L) {
                        SharedPreferences.setStringName("is_no_thanks", responseModel.getResult().getIsNoThanks());
                        if (!Utils.isEmpty(responseModel.getResult().getAndroidVersion())) {
                            Constants.CurrentLiveApiVersionCode = Integer.parseInt(responseModel.getResult().getAndroidVersion());
                        }
                        ApplicationUpdateAvailableDialog(activity, responseModel.getResponseMessage());
                    } else if (responseModel != null && responseModel.getResponseCode().longValue() == 8L) {
                        findViewById(R.id.btnAmountCollect).setEnabled(true);
                        findViewById(R.id.btnAmountCollect).setClickable(true);
                        SharedPreferences.setStringName("is_no_thanks", responseModel.getResult().getIsNoThanks());
                        if (!Utils.isEmpty(responseModel.getResult().getAndroidVersion())) {
                            Constants.CurrentLiveApiVersionCode = Integer.parseInt(responseModel.getResult().getAndroidVersion());
                        }
                        if (activity != null && !activity.isFinishing()) {
                            LogOutAPI(activity, responseModel.getResponseMessage());
                        }
                    } else {
                        // A successful response with a null body does nothing beyond hiding the
                        // progress dialog.
                        if (responseModel != null) {
                            findViewById(R.id.btnAmountCollect).setEnabled(true);
                            findViewById(R.id.btnAmountCollect).setClickable(true);
                            Utils.showAlert(activity, activity.getResources().getString(R.string.app_name),
                                    responseModel.getResponseMessage());
                        }
                    }
                } else {
                    // An HTTP error and a transport failure both end with the button enabled and
                    // the generic something-went-wrong alert.
                    findViewById(R.id.btnAmountCollect).setEnabled(true);
                    findViewById(R.id.btnAmountCollect).setClickable(true);
                    Utils.showAlert(activity, getString(R.string.app_name),
                            getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(@NotNull Call<CommonResponseModel> call, @NotNull Throwable t) {
                t.printStackTrace();
                hideProgressDialog();
                Logger.e("21/05 onFailure ==-=--==->", t.getMessage());
                Logger.e("21/05 onFailure ==-=--==->", t.getLocalizedMessage());
                findViewById(R.id.btnAmountCollect).setEnabled(true);
                findViewById(R.id.btnAmountCollect).setClickable(true);
                Utils.showAlert(activity, activity.getResources().getString(R.string.app_name),
                        activity.getResources().getString(R.string.something_went_wrong));
            }
        });
    }
}
