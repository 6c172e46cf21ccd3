/*
 * Runs an eagle-versus-snake betting round: the player picks a side, enters a bet and taps the
 * play view, which spins the container until a random delay picks the outcome, then reports the
 * result to the server. The number of plays left is derived as total minus used, from two stored
 * strings in onResume and again from each server reply, and it decides the play view's look and
 * the count text. gIndex is the shared round flag: it is 1 from the play tap until a dialog
 * button, a server error or an offline loss puts it back to 0. While it is 1, back presses and
 * side changes are ignored. Native ads are shown in onStart and shown again whenever a new one
 * finishes loading.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.bellenor.adsdemo.AllNativeAdsFirstLoadDisplayAds;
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
import java.util.Random;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EagleAndSnakeActivity extends BaseActivity {
    public Activity activity;
    public TextView countText;
    public View selectionLayout;
    public NativeAdLayout nativeAdView;
    public FrameLayout nativeAdPlace;
    /**
     * isEagleSnake turns true once a side is picked. isWin is only ever set to true by startSpin
     * and is cleared by applySelection, so each round starts as a loss.
     */
    public boolean isEagleSnake = false, isWin = false;
    /**
     * "1" means eagle, "2" means snake, and "" means nothing is picked.
     */
    public String whichSelect = "";
    /**
     * 0 while idle and 1 while a round is spinning or awaiting its result.
     */
    public int gIndex = 0;
    public EditText betAmountEt;
    public ImageView eagleImage, snakeImage;
    public GifImageView giPlayAnim;
    public ObjectAnimator objectAnimator;
    public RelativeLayout rlRotateView;
    /**
     * Plays left for the player. onPlayClicked only tests it against zero.
     */
    public int eagleSnakeCountInt = 0;

    @Override
    public void onBackPressed() {
        // Leaving is only allowed between rounds, so the screen cannot be closed while a delayed
        // result or server reply is pending.
        if (gIndex == 0) {
            finish();
            overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eagle_snake);
        activity = this;

        Utils.setStatusBarGradientActivity(activity);

        setupToolbar();

        bindViews();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A missing or empty used-count is treated as "0" so the subtraction below still works.
        String eagleSnakeCount = "0";
        if (!Utils.isValidationEmpty(SharedPreferences.getStringName(SharedPreferences.EagleSnakeCount))) {
            eagleSnakeCount = SharedPreferences.getStringName(SharedPreferences.EagleSnakeCount);
        }
        int total;
        try {
            // A missing or non-numeric total falls back to 0, which leaves no plays available.
            total = Integer.parseInt(SharedPreferences.getStringName(SharedPreferences.EagleSnakeTotal));
        } catch (Exception e) {
            e.printStackTrace();
            total = 0;
        }
        // For example, total "5" and used "2" give 3 plays left. Total 0 with used 0 gives 0,
        // which takes the exhausted branch.
        eagleSnakeCountInt = total - Integer.parseInt(eagleSnakeCount);
        // With no plays left, the play view is dimmed and a smaller text says new plays come
        // later. Otherwise the remaining count is shown in larger text.
        if (eagleSnakeCountInt <= 0) {
            setBetButtonEnabled(false);
            countText.setText(activity.getString(R.string.you_will_get_new_eagle_snake_by_tomorrow));
            countText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources()
                    .getDimension(R.dimen._15ssp));
        } else {
            setBetButtonEnabled(true);
            countText.setText(String.format(activity.getString(R.string.left_eagle_snake_colon_space), "" + eagleSnakeCountInt));
            countText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources()
                    .getDimension(R.dimen._20ssp));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Shows whatever ad is already loaded for this slot, then requests a fresh one. The fresh
        // ad is shown from the load callback on success.
        showNativeAd(Constants.SmallNative, Constants.PredChampInsideType);
        loadNativeAdRequest(Constants.SmallNative, Constants.PredChampInsideType);
    }

    public final void showNativeAd(int currentAdsPosition, String whichType) {
        AdvertiseDataModelClass nativeItem = AdsIdOnDeviceStore.GetNativeAds(currentAdsPosition);
        // An ad is shown only when both an account type and an id are stored for the slot.
        // Otherwise nothing happens and the visibility of the selection layout stays as it was.
        if (nativeItem.getAccountType() != null && nativeItem.getId() != null) {
            AllNativeAdsFirstLoadDisplayAds.getInstance().AllNativAdsDisplayThisAds(activity, nativeItem.getAccountType(), currentAdsPosition,
                    new AllNativeAdsFirstLoadDisplayAds.MyCallback() {
                        @Override
                        public void callbackCallClose() {
                            // Hides selectionLayout, which holds the ad containers found in
                            // bindViews, when the ad is closed or fails.
                            selectionLayout.setVisibility(View.GONE);
                            Logger.e("Resmeg ==>", "Close fb Yes");
                        }

                        @Override
                        public void callbackCallFail(String messageResponse) {
                            selectionLayout.setVisibility(View.GONE);
                            Logger.e("Display Nativ Ads==>", "" + messageResponse);
                        }

                        @Override
                        public void callbackCallSuccess(String messageResponse) {
                            Logger.e("Display Nativ Ads==>", "" + messageResponse);
                            selectionLayout.setVisibility(View.VISIBLE);
                        }
                    }, nativeAdView, nativeAdPlace, whichType);
        }
    }

    public final void loadNativeAdRequest(int currentAdsPosition, String whichType) {
        AdvertiseDataModelClass nativeItem = AdsIdOnDeviceStore.GetNativeAds(currentAdsPosition);
        if (nativeItem.getAccountType() != null && nativeItem.getId() != null) {
            AllNativeAdsFirstLoadDisplayAds.getInstance().AllNatviAdsLodRequest(activity, nativeItem.getAccountType(), nativeItem.getId(),
                    new AllNativeAdsFirstLoadDisplayAds.MyCallback() {
                        @Override
                        public void callbackCallClose() {
                            Logger.e(" Ads Exit Dlg ==>", "Close fb Yes");
                        }

                        @Override
                        public void callbackCallFail(String messageResponse) {
                            Logger.e("Ads Exit Dlg==>", "" + messageResponse);
                        }

                        @Override
                        public void callbackCallSuccess(String messageResponse) {
                            Logger.e("Ads Exit Dlg==>", "" + messageResponse);
                            // Once a new ad has loaded, it is displayed through the same path used
                            // in onStart.
                            showNativeAd(currentAdsPosition, Constants.PredChampInsideType);
                        }
                    }, currentAdsPosition, nativeAdPlace, whichType);
        }
    }

    public final void setupToolbar() {
        ImageView ivHelp = findViewById(R.id.ivMoreCommon);
        ivHelp.setImageResource(R.drawable.ic_help);
        ivHelp.setVisibility(View.VISIBLE);

        TextView tvTitle = findViewById(R.id.tvTitleCommon);
        tvTitle.setText(activity.getResources().getString(R.string.eagle_vs_snake));

        // The back icon goes through onBackPressed, so the same mid-round lock applies to it.
        findViewById(R.id.ivBackCommon).setOnClickListener(this::onBackClicked);
        ivHelp.setOnClickListener(this::showHelpDialog);
    }

    public final void bindViews() {
        selectionLayout = findViewById(R.id.llMainSelection);
        // Both ad containers are looked up inside selectionLayout, which is the view the ad
        // callbacks show and hide.
        nativeAdView = selectionLayout.findViewById(R.id.native_ad_container);
        nativeAdPlace = selectionLayout.findViewById(R.id.fl_adplaceholder);

        countText = findViewById(R.id.tvEagleSnakeCount);

        betAmountEt = findViewById(R.id.etBetAmount);

        eagleImage = findViewById(R.id.ivEagle);
        snakeImage = findViewById(R.id.ivSnake);

        giPlayAnim = findViewById(R.id.giPlayAnim);

        rlRotateView = findViewById(R.id.rlRotateView);
        // One full turn every 3000 ms, repeating forever with linear timing so the speed stays
        // constant. It stops only when the delayed result in startSpin pauses it.
        objectAnimator = ObjectAnimator.ofFloat(rlRotateView, View.ROTATION,
                0, 360f);
        objectAnimator.setDuration(3000);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.setInterpolator(new LinearInterpolator());
        // On every frame the update listener counter-rotates the two images.
        objectAnimator.addUpdateListener(this::onRotationUpdate);

        giPlayAnim.setOnClickListener(this::onPlayClicked);
        eagleImage.setOnClickListener(this::onEagleClicked);
        snakeImage.setOnClickListener(this::onSnakeClicked);
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    private void showHelpDialog(View v) {
        Dialog dialog = new Dialog(activity);
        Utils.setStatusBarGradientDialog(activity, dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // The window's current attributes are copied before gravity and the enter/exit animation
        // style are changed, so other settings are kept.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.windowAnimations = R.style.DialogTheme;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_help_app);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();

        TextView txtExplain = dialog.findViewById(R.id.tvUpdate);

        txtExplain.setText(getResources().getString(R.string.help_eagle_snake_text));

        final Button btnOk = dialog.findViewById(R.id.btnOk);
        btnOk.setOnClickListener(view -> dialog.dismiss());
    }

    private void onRotationUpdate(ValueAnimator valueAnimator) {
        // The images turn opposite to the container so they stay upright. For example, with the
        // container at 90°, each image is set to -90°, for a net angle of 0.
        eagleImage.setRotation(-rlRotateView.getRotation());
        snakeImage.setRotation(-rlRotateView.getRotation());
    }

    // The choice is fixed while a round is played
    private void onEagleClicked(View v) {
        // Taps are ignored while gIndex is 1, so the side cannot change after the outcome has been
        // drawn.
        if (gIndex == 0) {
            applySelection("1");
        }
    }

    private void onSnakeClicked(View v) {
        if (gIndex == 0) {
            applySelection("2");
        }
    }

    private void onPlayClicked(View v) {
        // The keyboard is hidden first so any alert below is not covered.
        Utils.hideKeyBoard(betAmountEt, activity);
        //start timer
        if (eagleSnakeCountInt != 0) {
            if (validateBet()) {
                // Inputs are locked and gIndex is set before the spin starts, so repeated taps or
                // bet edits during the spin have no effect.
                giPlayAnim.setEnabled(false);
                giPlayAnim.setClickable(false);
                betAmountEt.setEnabled(false);
                gIndex = 1;
                objectAnimator.start();
                startSpin();
            }
        } else {
            gIndex = 0;
            Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), activity.getResources().getString(R.string.alert_eagle_snake_finish));
        }
    }

    public final boolean validateBet() {
        // The empty check runs first, so an empty field never reaches the parse below.
        if (Utils.isValidationEmpty(betAmountEt.getText().toString().trim())) {
            Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), activity.getResources().getString(R.string.error_empty_bet_amount));
            return false;
        } else if (SharedPreferences.getFloatName("KEY_CURRENT_BALANCE") < 10) {
            Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), activity.getResources().getString(R.string.alert_you_have_nt_enough_points));
            return false;
        } else if (Integer.parseInt(betAmountEt.getText().toString().trim()) < 10 || Integer.parseInt(betAmountEt.getText().toString().trim()) > 500) {
            Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), activity.getResources().getString(R.string.error_bet_amount));
            return false;
        } else if (!isEagleSnake) {
            Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), activity.getResources().getString(R.string.error_choose_eagle_or_snake));
            return false;
        }
        return true;
    }

    public final void startSpin() {
        // Draws 1, 2 or 3 with equal chance. Only one of these values matches a picked side, so a
        // round is won one time in three.
        int number = new Random().nextInt(3) + 1;
        int delay = 0;
        Log.e("TAG---", "stopRandomAnim: " + number);
        // Only 2 is even here. Snake wins, and the result arrives after 4510 ms.
        if (number % 2 == 0) {
            delay = 4510;
            if (whichSelect.equalsIgnoreCase("2")) {
                isWin = true;
            }
        } else if (number == 1) {
            // Eagle wins after 3000 ms. For example, if eagle is picked and 1 is drawn, isWin
            // becomes true and the win dialog opens 3 s later.
            delay = 3000;
            if (whichSelect.equalsIgnoreCase("1")) {
                isWin = true;
            }
        }else{
            // A draw of 3 favours neither side, so isWin stays false and the spin runs 8000 ms
            // before the loss.
            delay = 8000;
        }

        // The Handler uses the looper of the calling thread, the UI thread here, so the delayed
        // block can touch views.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            // Pausing freezes the container at its current angle while the result is shown.
            objectAnimator.pause();
            if (isWin) {
                showWinDialog(activity, whichSelect);
            } else {
                if (Utils.isNetworkAvailable(activity, true, false)) {
                    // A loss is reported with a won amount of "0". When offline, nothing is sent
                    // and the round is simply freed.
                    updatePointsOnServer("0", betAmountEt.getText().toString());
                } else {
                    setBetButtonEnabled(true);
                    gIndex = 0;
                }
            }
        }, delay);
    }

    public final void setBetButtonEnabled(boolean isActive) {
        // The bet field is always re-enabled. Both branches leave the play view clickable and
        // enabled, so alpha is the only visible difference: full when plays remain, half when none
        // do.
        betAmountEt.setEnabled(true);
        if (isActive) {
            giPlayAnim.setClickable(true);
            giPlayAnim.setEnabled(true);
            giPlayAnim.setAlpha(1.0f);
        } else {
            giPlayAnim.setClickable(true);
            giPlayAnim.setEnabled(true);
            giPlayAnim.setAlpha(.5f);
        }
    }

    /**
     * Both highlights and all round state are cleared before the new choice is applied. "1" marks
     * eagle and "2" marks snake. Any other value, such as "0" from try-again or "" after a server
     * reply, leaves nothing picked and empties the bet field.
     */
    public final void applySelection(String choice) {
        ColorDrawable color = new ColorDrawable(Color.TRANSPARENT);
        eagleImage.setBackground(color);
        snakeImage.setBackground(color);

        whichSelect = "";
        isEagleSnake = false;
        isWin = false;
        if (choice.equalsIgnoreCase("1")) { // Eagle
            isEagleSnake = true;
            whichSelect = "1";
            eagleImage.setBackground(AppCompatResources.getDrawable(activity, R.drawable.circle_oval_yellow));

        } else if (choice.equalsIgnoreCase("2")) { //Snake
            isEagleSnake = true;
            whichSelect = "2";
            snakeImage.setBackground(AppCompatResources.getDrawable(activity, R.drawable.circle_oval_yellow));

        } else {
            betAmountEt.setText("");
        }
    }

    public void showLossDialog(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog cannot be cancelled or dismissed by touching outside, so only the try button
        // closes it, and that button also resets the round.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_loss_snake);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button btnTry = dialog.findViewById(R.id.btnTryLoss);
        dialog.show();
        btnTry.setOnClickListener(view -> onTryAgainClicked(dialog, view));
    }

    private void onTryAgainClicked(Dialog dialog, View view) {
        // Frees the round and clears the pick and the bet before closing.
        gIndex = 0;
        applySelection("0");
        dialog.dismiss();
    }

    public void showWinDialog(Activity activity, String whichSelect) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Like the loss dialog, this one closes only through its button, so the result is always
        // collected.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_win_snake);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView ivWinImage = dialog.findViewById(R.id.ivWinImage);
        TextView tvName = dialog.findViewById(R.id.tvWinName);
        TextView tvPoint = dialog.findViewById(R.id.tvWinPoint);
        Button btnCollect = dialog.findViewById(R.id.btnCollectWin);
        String winnerName = "";
        String success = "";
        if (whichSelect.equalsIgnoreCase("1")) {
            winnerName = getResources().getString(R.string.eagle);
            ivWinImage.setImageResource(R.drawable.ic_eagle);
        } else if (whichSelect.equalsIgnoreCase("2")) {
            winnerName = getResources().getString(R.string.snake);
            ivWinImage.setImageResource(R.drawable.ic_snake);
        }
        // The title is the side's name followed by the win text. With no side picked, it would be
        // a space followed by the win text.
        success = winnerName + " " + getResources().getString(R.string.win);
        // The prize shown equals the bet text entered, for example "50" followed by the satoshi
        // label.
        tvPoint.setText(betAmountEt.getText().toString().trim() + " " + getResources().getString(R.string.satoshi));
        tvName.setText(success);
        dialog.show();
        btnCollect.setOnClickListener(view -> onCollectWinClicked(activity, dialog, view));
    }

    private void onCollectWinClicked(Activity activity, Dialog dialog, View view) {
        // gIndex is reset before the network check. When offline, the dialog stays open so the
        // player can tap again.
        gIndex = 0;
        String amount = betAmountEt.getText().toString();
        if (Utils.isNetworkAvailable(activity, true, false)) {
            // On a win, the bet text is sent as both the won amount and the stake.
            updatePointsOnServer(amount, betAmountEt.getText().toString());
            dialog.dismiss();
        }
    }

    public final void updatePointsOnServer(String amount, String betAmount) {
        // The progress dialog shown here is hidden first in both the response and the failure
        // callbacks.
        showProgressDialog(activity, activity.getString(R.string.loading));
        GetDataService myApiClient = RetrofitClientInstance.UserApiClient(activity,
                SharedPreferences.getStringName("token_login")).create(GetDataService.class);
        // Requires a stored login object. requireNonNull throws a NullPointerException before any
        // request if there is none.
        Call<CommonResponseModel> call = myApiClient.updatePointEagleSnack(Objects.requireNonNull(SharedPreferences.getLoginObject()).getUserId(), betAmount, amount);
        call.enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(@NonNull @NotNull Call<CommonResponseModel> call,
                                   @NonNull @NotNull Response<CommonResponseModel> response) {
                hideProgressDialog();

                if (response.isSuccessful()) {
                    CommonResponseModel commonResponseModel = response.body();
                    if (commonResponseModel != null && commonResponseModel.getResponseCode() == 1) {
                        // The balance is replaced with the server's total game amount after commas
                        // are removed, so "1,250" is stored as 1250.0.
                        SharedPreferences.seFloatName("KEY_CURRENT_BALANCE",
                                Float.valueOf(Utils.removeCommaFromAmount(commonResponseModel.getResult().getTotalGameAmount())));

                        // Stored counts, details and timer are only updated when the reply carries
                        // play data, so onResume later derives the same remaining count.
                        if (commonResponseModel.getResult().getGetEagleSnakeData() != null) {
                            SharedPreferences.setStringName(SharedPreferences.EagleSnakeCount,
                                    commonResponseModel.getResult().getGetEagleSnakeData().getEagleSnakeCount());
                            SharedPreferences.setStringName(SharedPreferences.EagleSnakeTotal,
                                    commonResponseModel.getResult().getGetEagleSnakeData().getTotalEagleSnake());
                            SharedPreferences.setEagleSnakeObjectDetails(commonResponseModel.getResult().getGetEagleSnakeData());
                            SharedPreferences.setStringName(SharedPreferences.EAGLE_SNAKE_TIMER, commonResponseModel.getResult().getGetEagleSnakeData().getLastEagleSnakeDate());
                        }

                        int count = 0;
                        try {
                            // If the play data is missing, the parse throws inside the try and
                            // count stays 0. The null check below then skips the recompute, so
                            // eagleSnakeCountInt keeps its previous value.
                            count = Integer.parseInt(commonResponseModel.getResult().getGetEagleSnakeData().getTotalEagleSnake());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (commonResponseModel.getResult().getGetEagleSnakeData() != null) {
                            // The same total-minus-used rule as onResume. For example, total 5 and
                            // used 3 leave 2 plays.
                            eagleSnakeCountInt = count - Integer.parseInt(commonResponseModel.getResult().getGetEagleSnakeData().getEagleSnakeCount());
                        }
                        if (eagleSnakeCountInt <= 0) {
                            setBetButtonEnabled(false);
                            countText.setText(activity.getString(R.string.you_will_get_new_eagle_snake_by_tomorrow));
                            countText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources()
                                    .getDimension(R.dimen._15ssp));
                        } else {
                            setBetButtonEnabled(true);
                            countText.setText(String.format(activity.getString(R.string.left_eagle_snake_colon_space), "" + eagleSnakeCountInt));
                            countText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources()
                                    .getDimension(R.dimen._20ssp));
                        }

                        // A loss dialog is only shown once the server has confirmed the loss. On a
                        // win, the win dialog has already been dismissed.
                        if (!isWin){
                            showLossDialog(activity);
                        }
                        // Clears the pick, the bet field and isWin for the next round.
                        applySelection("");
                    } else {
                        // Code 7 stores the server flag and live version code, then shows the
                        // update dialog.
                        if (commonResponseModel != null && commonResponseModel.getResponseCode() == 7) {
                            SharedPreferences.setStringName("is_no_thanks", commonResponseModel.getResult().getIsNoThanks());
                            if (!Utils.isEmpty(commonResponseModel.getResult().getAndroidVersion())) {
                                Constants.CurrentLiveApiVersionCode = Integer.parseInt(commonResponseModel.getResult().getAndroidVersion());
                            }
                            ApplicationUpdateAvailableDialog(activity, commonResponseModel.getResponseMessage());
                        } else if (commonResponseModel != null && commonResponseModel.getResponseCode() == 8) {
                            setBetButtonEnabled(true);
                            gIndex = 0;
                            SharedPreferences.setStringName("is_no_thanks", commonResponseModel.getResult().getIsNoThanks());
                            if (!Utils.isEmpty(commonResponseModel.getResult().getAndroidVersion())) {
                                Constants.CurrentLiveApiVersionCode = Integer.parseInt(commonResponseModel.getResult().getAndroidVersion());
                            }
                            if (activity != null && !activity.isFinishing()) {
                                LogOutAPI(activity, commonResponseModel.getResponseMessage());
                            }
                        } else if (commonResponseModel != null) {
                            // Any other code frees the round and shows the server's own message.
                            setBetButtonEnabled(true);
                            gIndex = 0;
                            Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), commonResponseModel.getResponseMessage());
                        }
                    }
                } else {
                    // An unsuccessful HTTP status frees the round and shows a generic error.
                    setBetButtonEnabled(true);
                    gIndex = 0;
                    Utils.showAlert(activity, getString(R.string.app_name),
                            getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(@NonNull @NotNull Call<CommonResponseModel> call, @NonNull @NotNull Throwable t) {
                t.printStackTrace();
                hideProgressDialog();
                Logger.e("21/05 onFailure ==-=--==->", t.getMessage());
                Logger.e("21/05 onFailure ==-=--==->", t.getLocalizedMessage());
                setBetButtonEnabled(true);
                gIndex = 0;
                Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), activity.getResources().getString(R.string.something_went_wrong));
            }
        });

    }
}
