/*
 * Runs a dice-betting screen: it fetches up to three win options from the server, lets the user
 * pick one and move a stake in steps of 500, shows each option's payout as stake times its win
 * ratio, and opens DiceWonActivity to play the chosen option. onCreate wires the views and starts
 * the options request. That request's callback fills optionList and min_coin, resets the stake and
 * computes the first payouts. The stake lives only in usedPointsText and the chosen option only in
 * which checkbox is visible, so the methods read the screen for both. Alongside, onStart loads and
 * shows a native ad and a small banner through two ad libraries, whose callbacks show or hide the
 * views that wrap them.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bellenor.adsdemo.AllFbNativeBannerAndGoogleSmartBannerAds;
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

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The screen state is split between fields and view contents: optionList, min_coin and activity
 * are fields, while the stake text and checkbox visibility are read back from the views whenever a
 * roll or payout needs them.
 */
public class Lucky7Activity extends BaseActivity {

    // UI Components organized by section
    public LinearLayout bannerLayout;
    /**
     * Wraps the small banner; the banner callbacks below show or hide it depending on which ad
     * network answered.
     */
    public View mainSelection50View;
    /**
     * Wraps the native ad; displayNativeAd hides it on close or failure and shows it on success.
     */
    public View mainSelectionView;
    public NativeAdLayout nativeAdContainer50;
    public NativeAdLayout nativeAdContainer;
    /**
     * Handed to the small-banner display library together with nativeAdContainer50.
     */
    public FrameLayout adPlaceholder50;
    /**
     * Handed to both the native ad load and display calls.
     */
    public FrameLayout adPlaceholder;

    // Options and betting UI
    public TextView speed1XText, speed2XText, speed3XText;
    /**
     * Each row (1X, 2X, 3X) has a dice text, a ratio text and a payout text, filled from
     * optionList at the same index.
     */
    public TextView dice1XText, dice2XText, dice3XText;
    public TextView amount1XText, amount2XText, amount3XText;
    /**
     * Holds the current stake as text; it is the only copy of the stake, parsed with
     * Float.parseFloat by rollDice, decreaseBet, increaseBet and updateWinAmounts.
     */
    public TextView usedPointsText;
    /**
     * Visibility doubles as the selection state: at most one is VISIBLE after selectOption, and
     * rollDice picks the option whose checkbox is visible.
     */
    public ImageView checkbox1X, checkbox2X, checkbox3X;
    public TextView minusText, plusText;

    /**
     * Null until onCreate assigns it. The request and ad callbacks use it for dialogs, resources
     * and library calls, so it must be set before initViews runs.
     */
    public Activity activity = null;

    /**
     * Replaced on each successful options response; index 0, 1 and 2 map to the 1X, 2X and 3X
     * rows.
     */
    public ArrayList<AllDetailsObjectModel> optionList = new ArrayList<>();
    /**
     * Minimum stake sent by the server; it stays 0 until a response carries a non-empty min_coin.
     */
    public float min_coin = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call in the setup methods below.
        setContentView(R.layout.activity_lucky_7);
        // Assigned before initViews, because initViews may call loadDiceOptions, which uses
        // activity immediately for the progress dialog.
        activity = this;

        Utils.setStatusBarGradientActivity(this);
        setupBackButton();
        // initViews also starts the options request when the network is available, so the click
        // listeners are attached afterwards while that request is still in flight.
        initViews();
        setupClickListeners();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Shows any native ad already loaded for this slot first, then requests a fresh one. A
        // successful load also calls displayNativeAd.
        displayNativeAd(Constants.SmallNative, Constants.PredChampInsideType);
        loadNativeAd(Constants.SmallNative, Constants.PredChampInsideType);

        // A stored login ad type of either Facebook constant, with is_advertise_available empty or
        // equal to "1", both loads and shows the small banner. Every other case only loads it, and
        // loadSmallBannerAd's own success callback may then display it.
        String advertise_type = SharedPreferences.getStringName("AdvertiseTypeLogin");
        if (!Utils.isValidationEmpty(advertise_type)) {
            if (SharedPreferences.getStringName("AdvertiseTypeLogin").equalsIgnoreCase(Constants.FACEBOOK) || SharedPreferences.getStringName("AdvertiseTypeLogin").equalsIgnoreCase(Constants.ADS_ACCOUNT_TYPE_FACEBOOK)) {
                // An empty availability value counts the same as "1" here. For example, "" or "1"
                // shows the banner, while "0" only loads it.
                if (Utils.isValidationEmpty(SharedPreferences.getStringName(Constants.is_advertise_available)) || (!Utils.isValidationEmpty(SharedPreferences.getStringName(Constants.is_advertise_available)) && SharedPreferences.getStringName(Constants.is_advertise_available).equalsIgnoreCase("1"))) {
                    loadSmallBannerAd(Constants.PredChampInsideType);
                    displaySmallBannerAd(Constants.PredChampInsideType);
                } else {
                    loadSmallBannerAd(Constants.PredChampInsideType);
                }
            } else {
                loadSmallBannerAd(Constants.PredChampInsideType);
            }
        } else {
            loadSmallBannerAd(Constants.PredChampInsideType);
        }

    }

    @Override
    public void onBackPressed() {
        finish();
        // The transition override follows finish so the screen leaves with the right-slide
        // animation instead of the default one.
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    /**
     * Fetches the dice options for the logged-in user. The callback hides the progress dialog on
     * every path, then branches on the server's response code.
     */
    public final void loadDiceOptions() {
        /*Show Progress*/
        showProgressDialog(activity, activity.getResources().getString(R.string.loading));

        //creating the retrofit api service
        GetDataService service = RetrofitClientInstance.UserApiClient(activity, SharedPreferences.getStringName("token_login")).create(GetDataService.class);

        //finally performing the call
        Call<CommonResponseModel> call = service.getLuckyDiceOption(Objects.requireNonNull(SharedPreferences.getLoginObject()).getUserId());

        call.enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(@NonNull @NotNull Call<CommonResponseModel> call, @NonNull @NotNull Response<CommonResponseModel> response) {

                /*For Hide Progress Dialog*/
                hideProgressDialog();
                // A non-2xx HTTP status shows the generic error alert. A 2xx status with a null
                // body shows nothing beyond hiding the progress dialog.
                if (response.isSuccessful()) {
                    CommonResponseModel responseModel = response.body();
                    if (responseModel != null) {
                        if (responseModel.getResponseCode() == 1) {

                            // Cleared before the emptiness check, so an empty response also
                            // empties the list and updateWinAmounts then returns without changing
                            // the payouts.
                            optionList.clear();
                            if (responseModel.getResult().getData() != null && responseModel.getResult().getData().size() > 0) {
                                optionList.addAll(responseModel.getResult().getData());

                                // min_coin
                                if (responseModel.getResult().getMin_coin() != null && responseModel.getResult().getMin_coin().length() > 0) {
                                    // Float.parseFloat throws NumberFormatException on non-numeric
                                    // text; an absent or empty value keeps the previous min_coin.
                                    min_coin = Float.parseFloat(responseModel.getResult().getMin_coin());
                                }

                                // set details
                                if (optionList != null) {
                                    // Fills only as many rows as there are options. With two
                                    // options, for example, row 3 keeps whatever text it had
                                    // before.
                                    if (optionList.size() >= 3) {
                                        dice1XText.setText(optionList.get(0).getWin_dice_number());
                                        dice2XText.setText(optionList.get(1).getWin_dice_number());
                                        dice3XText.setText(optionList.get(2).getWin_dice_number());

                                        // The ratio is shown with an "x" suffix, so a win_ratio of
                                        // "2" is shown as "2x".
                                        speed1XText.setText(optionList.get(0).getWin_ratio() + "x");
                                        speed2XText.setText(optionList.get(1).getWin_ratio() + "x");
                                        speed3XText.setText(optionList.get(2).getWin_ratio() + "x");
                                    } else if (optionList.size() >= 2) {
                                        dice1XText.setText(optionList.get(0).getWin_dice_number());
                                        dice2XText.setText(optionList.get(1).getWin_dice_number());

                                        speed1XText.setText(optionList.get(0).getWin_ratio() + "x");
                                        speed2XText.setText(optionList.get(1).getWin_ratio() + "x");
                                    } else if (optionList.size() >= 1) {
                                        dice1XText.setText(optionList.get(0).getWin_dice_number());

                                        speed1XText.setText(optionList.get(0).getWin_ratio() + "x");
                                    }
                                }
                                // Resets the stake to min_coin on every successful load. This must
                                // come before updateWinAmounts, which parses this text.
                                usedPointsText.setText(Utils.FloatingValuePoint0(min_coin));

                                // The options block and the no-data message are mutually
                                // exclusive: both start hidden in initViews, and each response
                                // shows exactly one of them.
                                findViewById(R.id.llMainOption).setVisibility(View.VISIBLE);
                                findViewById(R.id.tvNoDataFound).setVisibility(View.GONE);

                                // set value
                                updateWinAmounts();
                            } else {
                                findViewById(R.id.llMainOption).setVisibility(View.GONE);
                                findViewById(R.id.tvNoDataFound).setVisibility(View.VISIBLE);
                            }
                        } else if (responseModel.getResponseCode() == 7) {

                            // Codes 7 and 8 both store is_no_thanks and, when present, the
                            // server's Android version code in the shared Constants field. Code 7
                            // then offers an update, while code 8 logs the user out.
                            SharedPreferences.setStringName("is_no_thanks", responseModel.getResult().getIsNoThanks());
                            if (!Utils.isEmpty(responseModel.getResult().getAndroidVersion())) {
                                // Integer.parseInt throws on a non-numeric version string; an
                                // empty one leaves CurrentLiveApiVersionCode unchanged.
                                Constants.CurrentLiveApiVersionCode = Integer.parseInt(responseModel.getResult().getAndroidVersion());
                            }
                            ApplicationUpdateAvailableDialog(activity, responseModel.getResponseMessage());

                        } else if (responseModel.getResponseCode() == 8) {

                            SharedPreferences.setStringName("is_no_thanks", responseModel.getResult().getIsNoThanks());
                            if (!Utils.isEmpty(responseModel.getResult().getAndroidVersion())) {
                                Constants.CurrentLiveApiVersionCode = Integer.parseInt(responseModel.getResult().getAndroidVersion());
                            }
                            // The logout flow is skipped when the screen is already finishing,
                            // since it would otherwise run against a closing activity.
                            if (activity != null && !activity.isFinishing()) {
                                LogOutAPI(activity, responseModel.getResponseMessage());
                            }

                        } else {
                            // Any other response code shows the server's own message in the alert.
                            Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), responseModel.getResponseMessage());
                        }
                    }
                } else {
                    Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), activity.getResources().getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(@NonNull @NotNull Call<CommonResponseModel> call, @NonNull @NotNull Throwable t) {
                // A network failure or an unparsable response lands here; the progress dialog is
                // still hidden before the generic alert.
                t.printStackTrace();
                /*For Hide Progress Dialog*/
                hideProgressDialog();
                Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), activity.getResources().getString(R.string.something_went_wrong));
            }
        });
    }

    public final void setupClickListeners() {
        // Each listener is a method reference; the handlers ignore the View argument and read
        // their state from the fields instead.
        findViewById(R.id.rlRollDice).setOnClickListener(this::rollDice);

        findViewById(R.id.tvMinus).setOnClickListener(this::decreaseBet);
        findViewById(R.id.tvPlus).setOnClickListener(this::increaseBet);

        findViewById(R.id.rl1XCB).setOnClickListener(this::select1XOption);
        findViewById(R.id.rl2XCB).setOnClickListener(this::select2XOption);
        findViewById(R.id.rl3XCB).setOnClickListener(this::select3XOption);
    }

    public final void initViews() {
        // Initialize Banner ad components
        bannerLayout = findViewById(R.id.llBanner50);

        // Initialize Main Selection 50 ad components
        mainSelection50View = findViewById(R.id.llMainSelection50);
        // The ad containers are looked up inside their wrapper views, so the wrapper must be found
        // first.
        nativeAdContainer50 = mainSelection50View.findViewById(R.id.native_ad_container_50);
        adPlaceholder50 = mainSelection50View.findViewById(R.id.fl_adplaceholder_50);

        // Initialize Main Selection ad components
        mainSelectionView = findViewById(R.id.llMainSelection);
        nativeAdContainer = mainSelectionView.findViewById(R.id.native_ad_container);
        adPlaceholder = mainSelectionView.findViewById(R.id.fl_adplaceholder);

        // Both the option block and the no-data message stay hidden until the first options
        // response decides which one to show.
        findViewById(R.id.llMainOption).setVisibility(View.GONE);
        findViewById(R.id.tvNoDataFound).setVisibility(View.GONE);

        speed1XText = findViewById(R.id.tv1XSpeed);
        dice1XText = findViewById(R.id.tv1XDice);
        amount1XText = findViewById(R.id.tv1XAmount);

        speed2XText = findViewById(R.id.tv2XSpeed);
        dice2XText = findViewById(R.id.tv2XDice);
        amount2XText = findViewById(R.id.tv2XAmount);

        speed3XText = findViewById(R.id.tv3XSpeed);
        dice3XText = findViewById(R.id.tv3XDice);
        amount3XText = findViewById(R.id.tv3XAmount);

        usedPointsText = findViewById(R.id.tvUsedPoints);

        // These locals are not kept; setupClickListeners looks the same rows up again by id.
        RelativeLayout rl1XCB = findViewById(R.id.rl1XCB);
        RelativeLayout rl2XCB = findViewById(R.id.rl2XCB);
        RelativeLayout rl3XCB = findViewById(R.id.rl3XCB);

        checkbox1X = findViewById(R.id.cb1X);
        checkbox2X = findViewById(R.id.cb2X);
        checkbox3X = findViewById(R.id.cb3X);

        minusText = findViewById(R.id.tvMinus);
        plusText = findViewById(R.id.tvPlus);

        // Load initial data
        if (Utils.isNetworkAvailable(activity, true, false)) {
            loadDiceOptions();
        }
    }


    public final void setupBackButton() {
        findViewById(R.id.ivBack).setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View v) {
        // Routes the toolbar back icon through onBackPressed so it gets the same finish and
        // slide-out animation.
        onBackPressed();

    }

    /**
     * Needs a selected option and a stored balance at least equal to the stake. For example, a
     * balance of 1000 with a stake of 1500 shows the not-enough-points alert.
     */
    private void rollDice(View v) {
        if (checkbox1X.getVisibility() == View.VISIBLE || checkbox2X.getVisibility() == View.VISIBLE || checkbox3X.getVisibility() == View.VISIBLE) {

            // The stake is parsed from the displayed text, so it includes every plus or minus step
            // taken since the last load.
            if (SharedPreferences.getFloatName("KEY_CURRENT_BALANCE") >= Float.parseFloat(usedPointsText.getText().toString().trim())) {
                if (checkbox1X.getVisibility() == View.VISIBLE) {
                    // Passes the stake, the displayed payout text and the chosen option model to
                    // DiceWonActivity. The checks run in 1X, 2X, 3X order, and selectOption leaves
                    // at most one checkbox visible.
                    startActivity(new Intent(activity, DiceWonActivity.class).putExtra("game_point", usedPointsText.getText().toString().trim()).putExtra("won_point", amount1XText.getText().toString().trim()).putExtra("optionDetailsObject", optionList.get(0)));
                } else if (checkbox2X.getVisibility() == View.VISIBLE) {
                    startActivity(new Intent(activity, DiceWonActivity.class).putExtra("game_point", usedPointsText.getText().toString().trim()).putExtra("won_point", amount2XText.getText().toString().trim()).putExtra("optionDetailsObject", optionList.get(1)));
                } else if (checkbox3X.getVisibility() == View.VISIBLE) {
                    startActivity(new Intent(activity, DiceWonActivity.class).putExtra("game_point", usedPointsText.getText().toString().trim()).putExtra("won_point", amount3XText.getText().toString().trim()).putExtra("optionDetailsObject", optionList.get(2)));
                }
            } else {
                Utils.showAlert(activity, activity.getString(R.string.app_name), activity.getString(R.string.alert_you_have_nt_enough_points));
            }

        } else {
            Utils.showAlert(activity, activity.getString(R.string.app_name), activity.getString(R.string.alert_select_at_least_1_option));
        }
    }

    /**
     * Lowers the stake by 500 unless it is already at or below min_coin. For example, with
     * min_coin 1000, a stake of 1500 becomes 1000, and the next press is refused.
     */
    private void decreaseBet(View v) {
        // The button is disabled while the stake changes and re-enabled on both exit paths. The
        // early return must re-enable it or the button would stay disabled.
        findViewById(R.id.tvMinus).setEnabled(false);

        float amount = Float.parseFloat(usedPointsText.getText().toString().trim());
        // Never go below the minimum bet
        if (amount <= min_coin) {
            Log.e("TAG------", "initClicks: ");
            findViewById(R.id.tvMinus).setEnabled(true);
            return;
        }
        // The check runs before the subtraction, so the 500 step is compared against the current
        // stake and not the resulting one.
        amount -= 500;
        usedPointsText.setText(Utils.FloatingValuePoint0(amount));
        updateWinAmounts();

        findViewById(R.id.tvMinus).setEnabled(true);
    }

    /**
     * Raises the stake by 500 with no upper limit here; the balance is only checked when the user
     * rolls.
     */
    private void increaseBet(View v) {
        findViewById(R.id.tvPlus).setEnabled(false);

        float amount = Float.parseFloat(usedPointsText.getText().toString().trim());
        // For example, a stake of 1000 becomes 1500, and updateWinAmounts then rescales all filled
        // payout rows.
        amount += 500;
        usedPointsText.setText(Utils.FloatingValuePoint0(amount));
        updateWinAmounts();

        findViewById(R.id.tvPlus).setEnabled(true);
    }

    private void select1XOption(View v) {
        // Selecting an option does not change the stake; the payouts are recomputed anyway so
        // every row reflects the current stake text.
        selectOption(0);
        updateWinAmounts();
    }

    private void select2XOption(View v) {
        selectOption(1);
        updateWinAmounts();
    }

    private void select3XOption(View v) {
        selectOption(2);
        updateWinAmounts();
    }

    /**
     * Hides all three checkboxes, then shows the one for index. An index outside 0 to 2, or a row
     * the loaded options do not fill, leaves none selected, and rolling then asks the user to
     * select an option.
     */
    public final void selectOption(int index) {
        checkbox1X.setVisibility(View.GONE);
        checkbox2X.setVisibility(View.GONE);
        checkbox3X.setVisibility(View.GONE);

        // Row 0 is shown without checking the list size.
        if (index == 0) checkbox1X.setVisibility(View.VISIBLE);
        // The size checks keep the 2X and 3X selections to rows that optionList fills, so rollDice
        // can fetch optionList at the same index.
        if (index == 1 && optionList.size() > 1) checkbox2X.setVisibility(View.VISIBLE);
        if (index == 2 && optionList.size() > 2) checkbox3X.setVisibility(View.VISIBLE);
    }

    /**
     * Recomputes each filled row's payout as stake times that option's win ratio. It returns early
     * on an empty list. For example, a stake of 1000 with ratios "1.5", "2" and "3" gives 1500,
     * 2000 and 3000.
     */
    public final void updateWinAmounts() {
        if (optionList != null && optionList.size() <= 0) {
            return;
        }
        if (optionList == null) {
            return;
        }

        // Base amount for calculation
        float amount = Float.parseFloat(usedPointsText.getText().toString().trim());

        Log.e("TAG-----", "updateValue: " + amount);

        // win_ratio is a string from the server and is parsed on every update; a non-numeric ratio
        // throws NumberFormatException.
        amount = amount * Float.parseFloat(optionList.get(0).getWin_ratio());
        amount1XText.setText(Utils.FloatingValuePoint0(amount));
        Log.e("TAG-----", "updateValue1: " + optionList.get(0).getWin_ratio());

        if (optionList.size() > 1) {
            // The stake is re-read from the text for each row because amount was overwritten by
            // the previous row's product.
            amount = Float.parseFloat(usedPointsText.getText().toString().trim());
            amount = amount * Float.parseFloat(optionList.get(1).getWin_ratio());
            amount2XText.setText(Utils.FloatingValuePoint0(amount));
            Log.e("TAG-----", "updateValue2: " + optionList.get(1).getWin_ratio());
        }

        if (optionList.size() > 2) {
            amount = Float.parseFloat(usedPointsText.getText().toString().trim());
            amount = amount * Float.parseFloat(optionList.get(2).getWin_ratio());
            amount3XText.setText(Utils.FloatingValuePoint0(amount));
            Log.e("TAG-----", "updateValue3: " + optionList.get(2).getWin_ratio());
        }

    }

    /*Note :- This method is used to load the new Advertisements when the user operates the app*/
    public final void loadNativeAd(int position, String visitingScreen) {
        // Looks up the stored ad account and id for this position. Without both, no request is
        // made and the native wrapper keeps whatever visibility it had.
        AdvertiseDataModelClass advertiseDetailsObjectModel = AdsIdOnDeviceStore.GetNativeAds(position);

        if (advertiseDetailsObjectModel.getAccountType() != null && advertiseDetailsObjectModel.getId() != null) {
            // The library loads the ad into adPlaceholder. On success the same position is
            // displayed through displayNativeAd, which shows the wrapper view.
            AllNativeAdsFirstLoadDisplayAds.getInstance().AllNatviAdsLodRequest(activity, advertiseDetailsObjectModel.getAccountType(), advertiseDetailsObjectModel.getId(), new AllNativeAdsFirstLoadDisplayAds.MyCallback() {
                @Override
                public void callbackCallClose() {
                    Logger.e(" Ads Exit Dlg ==>", "Close fb Yes");
                }

                @Override
                public void callbackCallFail(String msg) {
                    // msg = this is fail response.
                    Logger.e("Ads Exit Dlg==>", msg + "");
                }

                @Override
                public void callbackCallSuccess(String msg) {
                    // msg = this is success response.
                    Logger.e("Ads Exit Dlg==>", msg + "");
                    // Display the loaded native ad
                    displayNativeAd(position, Constants.PredChampInsideType);
                }
            }, position, adPlaceholder, visitingScreen);
        }
    }

    /*Note :- This method is used to load the new Advertisements when the user operates the app*/
    public final void loadSmallBannerAd(String visitingScreen) {
        // Uses the stored small-banner configuration; the request needs both an account type and
        // an id, and also passes the ad size and account number.
        AdvertiseDataModelClass advertiseDetailsObjectModel = AdsIdOnDeviceStore.GetSmallNativeLoginBanner();

        if (advertiseDetailsObjectModel.getAccountType() != null && advertiseDetailsObjectModel.getId() != null) {
            String addSize = advertiseDetailsObjectModel.getAddSize();
            AllFbNativeBannerAndGoogleSmartBannerAds.getInstance().AllFbNativeBannerAndGoogleSmartBannerRequestAds(activity, advertiseDetailsObjectModel.getAccountType(), addSize, advertiseDetailsObjectModel.getId(), new AllFbNativeBannerAndGoogleSmartBannerAds.MyCallback() {

                @Override
                public void callbackCallClose(String TypeAds) {
                    Logger.e("04/12 adType -=-=-=-=>", TypeAds);
                }

                @Override
                public void callbackCallFail(String TypeAds, String msg) {
                    // msg = this is fail response.
                    Logger.e("04/12 adType -=-=-=-=>", msg + "");
                    // This branch compares msg, not TypeAds, with the Google constants. On a match
                    // it hides the banner wrapper and empties bannerLayout.
                    if (msg.equals(Constants.GOOGLE) || msg.equals(Constants.ADS_ACCOUNT_TYPE_GOOGLE)) {
                        // Parent view
                        if (bannerLayout != null) {
                            mainSelection50View.setVisibility(View.GONE);
                            bannerLayout.setVisibility(View.GONE);
                            bannerLayout.removeAllViews();
                        }
                    }
                }

                @Override
                public void callbackCallSuccess(View BannerAdView, String TypeAds) {
                    // TypeAds = this is success response.
                    Logger.e("04/12 adType -=-=-=-=>", TypeAds);
                    if (BannerAdView != null) {
                        // Google and Qureka banners come back as a View that is placed directly in
                        // bannerLayout. removeAllViews first keeps only one banner in the layout.
                        if (TypeAds.equals(Constants.GOOGLE) || TypeAds.equals(Constants.ADS_ACCOUNT_TYPE_GOOGLE) || TypeAds.equals(Constants.QurekaType)) {
                            // Parent view
                            mainSelection50View.setVisibility(View.VISIBLE);
                            bannerLayout.setVisibility(View.VISIBLE);
                            bannerLayout.removeAllViews();
                            bannerLayout.addView(BannerAdView);
                        } else {
                            // For any other network, or a null view, showing the banner is left to
                            // displaySmallBannerAd.
                            displaySmallBannerAd(Constants.PredChampInsideType);
                        }
                    } else {
                        displaySmallBannerAd(Constants.PredChampInsideType);
                    }
                }
            }, advertiseDetailsObjectModel.getAccountNo(), visitingScreen);
        }
    }

    /*Note :- This method is used to display the loaded native Advertisement*/
    public final void displayNativeAd(int position, String visitingScreen) {
            // Shows an already loaded native ad for this position in nativeAdContainer; the
            // callbacks keep mainSelectionView visible only while an ad is shown.
            AdvertiseDataModelClass advertiseDetailsObjectModel = AdsIdOnDeviceStore.GetNativeAds(position);
            if (advertiseDetailsObjectModel.getAccountType() != null && advertiseDetailsObjectModel.getId() != null) {
                AllNativeAdsFirstLoadDisplayAds.getInstance().AllNativAdsDisplayThisAds(activity, advertiseDetailsObjectModel.getAccountType(), position, new AllNativeAdsFirstLoadDisplayAds.MyCallback() {
                    @Override
                    public void callbackCallClose() {
                        mainSelectionView.setVisibility(View.GONE);
                        Logger.e("Resmeg ==>", "Close fb Yes");
                    }

                    @Override
                    public void callbackCallFail(String msg) {
                        // msg = this is fail response.
                        mainSelectionView.setVisibility(View.GONE);
                        Logger.e("Display Nativ Ads==>", msg + "");
                    }

                    @Override
                    public void callbackCallSuccess(String msg) {
                        // msg = this is success response.
                        Logger.e("Display Nativ Ads==>", msg + "");
                        mainSelectionView.setVisibility(View.VISIBLE);
                    }
                }, nativeAdContainer, adPlaceholder, visitingScreen);
            }
    }

    /*Note :- This method is used to display the Advertisements in this activity*/
    public final void displaySmallBannerAd(String visitingScreen) {

        // Shows the loaded small banner. Facebook results go through nativeAdContainer50 and
        // adPlaceholder50, while Google and Qureka results arrive as a View for bannerLayout.
        AdvertiseDataModelClass advertiseDetailsObjectModel = AdsIdOnDeviceStore.GetSmallNativeLoginBanner();

        if (advertiseDetailsObjectModel.getAccountType() != null && advertiseDetailsObjectModel.getId() != null) {
            AllFbNativeBannerAndGoogleSmartBannerAds.getInstance().AllFbNativeBannerAndGoogleSmartBannerDisplayAds(activity, advertiseDetailsObjectModel.getAccountType(), advertiseDetailsObjectModel.getAddSize(), new AllFbNativeBannerAndGoogleSmartBannerAds.MyCallback() {
                @Override
                public void callbackCallClose(String TypeAds) {
                    Logger.e("04/12 adType -=-=-=-=>", TypeAds);
                    // A close from any network other than Google hides the banner wrapper; a
                    // Google close leaves it as it is.
                    if (!(TypeAds.equals(Constants.GOOGLE) || TypeAds.equals(Constants.ADS_ACCOUNT_TYPE_GOOGLE))) {
                        mainSelection50View.setVisibility(View.GONE);
                        Logger.e("Resmeg ==>", "Close fb Yes");
                    }
                }

                @Override
                public void callbackCallFail(String TypeAds, String msg) {
                    // msg = this is fail response.
                    Logger.e("04/12 adType -=-=-=-=>", msg + "");
                    Logger.e("AA_S Small Banner Ad", "Show Fail");

                    // Like the load path, this compares msg rather than TypeAds, here with the
                    // Facebook constants.
                    if (msg.equals(Constants.FACEBOOK) || msg.equals(Constants.ADS_ACCOUNT_TYPE_FACEBOOK)) {
                        mainSelection50View.setVisibility(View.GONE);
                    }
                }

                @Override
                public void callbackCallSuccess(View BannerAdView, String TypeAds) {
                    // TypeAds = this is success response.
                    Logger.e("04/12 adType -=-=-=-=>", TypeAds);
                    Logger.e("AA_S Small Banner Ad", "Show Success");

                    if (TypeAds.equals(Constants.FACEBOOK) || TypeAds.equals(Constants.ADS_ACCOUNT_TYPE_FACEBOOK)) {
                        // Parent view
                        mainSelection50View.setVisibility(View.VISIBLE);
                        // For Facebook the wrapper is shown and bannerLayout is emptied, so a
                        // Google or Qureka banner added earlier does not remain next to it.
                        bannerLayout.removeAllViews();
                    } else {
                        if (BannerAdView != null) {
                            // A non-Facebook success with a null view, or from a network other
                            // than Google or Qureka, changes nothing on screen.
                            if (TypeAds.equals(Constants.GOOGLE) || TypeAds.equals(Constants.ADS_ACCOUNT_TYPE_GOOGLE) ||TypeAds.equals(Constants.QurekaType)) {
                                // Parent view
                                mainSelection50View.setVisibility(View.VISIBLE);
                                bannerLayout.setVisibility(View.VISIBLE);
                                bannerLayout.removeAllViews();
                                bannerLayout.addView(BannerAdView);
                            }
                        }
                    }
                }
            }, nativeAdContainer50, adPlaceholder50, visitingScreen);
        }
    }
}
