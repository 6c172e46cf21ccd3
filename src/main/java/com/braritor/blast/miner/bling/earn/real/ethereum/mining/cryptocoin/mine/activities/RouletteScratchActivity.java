/*
 * Runs one scratch-card roulette round at a time. On creation it draws a target from 1 to 100,
 * hides the grid and the answer, and fetches nine numbers with point values from the server. Each
 * resume recomputes the remaining roulettes from preferences, and that count decides whether the
 * two scratch cards and the play button are active. When both cards are fully scratched, in either
 * order, the listener that finishes second compares the target to the nine numbers and submits the
 * round once. The submit response stores the new balance and counts, then shows a win or loss
 * dialog. Pressing the play button resets the texts, draws a new target, reloads the numbers and
 * resets both cards.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bellenor.adsdemo.AllNativeAdsFirstLoadDisplayAds;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.R;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.AdsIdOnDeviceStore;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Constants;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Logger;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.SharedPreferences;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Utils;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.AllDetailsObjectModel;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.CommonResponseModel;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.roulettescratch.RouletteData;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.roulettescratch.RouletteMainModel;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.splashad.AdvertiseDataModelClass;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.retrofitApi.GetDataService;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.retrofitApi.RetrofitClientInstance;
import com.facebook.ads.NativeAdLayout;
import com.google.firebase.database.annotations.NotNull;
import com.google.gson.Gson;

import dev.skymansandy.scratchcardlayout.listener.ScratchListener;
import dev.skymansandy.scratchcardlayout.ui.ScratchCardLayout;

import java.util.List;
import java.util.Objects;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Round state lives in public fields that are shared by the scratch listeners, the Retrofit
 * callbacks and the dialog buttons. On Android, Retrofit delivers enqueue callbacks on the main
 * thread, so all of these touch the fields from one thread.
 */
public class RouletteScratchActivity extends BaseActivity {

    /**
     * Assigned in onCreate before setupToolbar, bindViews and loadRouletteDetails run, because all
     * of them read resources or build dialogs through it. It is null before that point.
     */
    public Activity activity = null;


    public NativeAdLayout nativeAdContainer;
    public FrameLayout adPlaceholder;
    /**
     * Parent of both ad views. The native ad display callbacks show it on success and hide it on
     * close or failure.
     */
    public View selectionLayout;

    /**
     * Set when a submit starts and cleared by a handler one second later. A second completion
     * callback within that second therefore does not submit the round again.
     */
    public boolean resultPending = false;
    /**
     * Set by the first card's completion listener. The round is judged only when this and
     * answerCardScratched are both true, and only the win or loss dialog buttons clear it.
     */
    public boolean firstCardScratched = false;
    public boolean answerCardScratched = false;
    /**
     * Judging only ever sets this to true, on a match. It returns to false only through the dialog
     * buttons, so a round without a match leaves it false.
     */
    public boolean isWinner = false;

    public Button tryAgainButton;

    public TextView firstDigit, secondDigit, thirdDigit, fourthDigit, fifthDigit, sixthDigit, seventhDigit, eighthDigit, ninthDigit;
    public TextView firstPoints, secondPoints, thirdPoints, fourthPoints, fifthPoints, sixthPoints, seventhPoints, eighthPoints, ninthPoints;

    public TextView rouletteCountText, answerText;

    /**
     * requiredPoints comes from the detail response; it stays empty until a load succeeds. It is
     * shown on the play button and in the help text, and sent with every submit. wonPoints stays
     * "0" unless the target matches a roulette number, and resetRound sets it back to "0".
     */
    public String requiredPoints = "", wonPoints = "0";

    /**
     * targetNumber always lies in 1..100. remainingRoulettes is the stored total minus the stored
     * used count, recomputed in onResume and after each submit.
     */
    public int targetNumber, remainingRoulettes = 0;

    public ScratchCardLayout firstScratchCard, answerScratchCard;

    /**
     * Holds the list from the last successful detail load. The grid reads indexes 0 to 8, and
     * judging walks the whole list.
     */
    public List<RouletteData> rouletteData;

    /**
     * Separates the first onResume, which follows onCreate while the details are still loading,
     * from later resumes, when the numbers are already loaded.
     */
    public boolean resumed = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bindViews and setupToolbar look up their views.
        setContentView(R.layout.activity_roulette_scratch);

        // Must come before setupToolbar, which reads the title string through activity.
        activity = RouletteScratchActivity.this;

        Utils.setStatusBarGreenGradientActivity(RouletteScratchActivity.this);

        setupToolbar();
        bindViews();
        // The response handler enables the cards based on remainingRoulettes, the value onResume
        // computes.
        loadRouletteDetails();
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty stored count is treated as "0". For example, a stored total of "5" and a count
        // of "2" give remainingRoulettes = 3.
        String rouletteCount = (!Utils.isValidationEmpty(SharedPreferences.getStringName(SharedPreferences.ScratchRouletteCount)) ? SharedPreferences.getStringName(SharedPreferences.ScratchRouletteCount) : "0");
        int totalRoulettes = 0;
        try {
            // An unparsable or missing total leaves totalRoulettes at 0, which makes
            // remainingRoulettes zero or negative and shows the exhausted message.
            totalRoulettes = Integer.parseInt(SharedPreferences.getStringName(SharedPreferences.ScratchRouletteTotal));
        } catch (Exception e) {
            e.printStackTrace();
        }
        remainingRoulettes = totalRoulettes - Integer.parseInt(rouletteCount);

        // With no roulettes left, both cards are disabled and the play button stays clickable at
        // half opacity. Its click handler shows the finish alert when remainingRoulettes is
        // exactly 0.
        if (remainingRoulettes <= 0) {
            setScratchState(false, 1);
            rouletteCountText.setText(activity.getString(R.string.you_will_get_new_roulette_by_tomorrow));
            rouletteCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._15ssp));
        } else {
            if (resumed) {
                // a later resume: the round's numbers are loaded, allow interaction
                setScratchState(true, 1);
                rouletteCountText.setText(String.format(activity.getString(R.string.left_roulette_colon_space), ("" + remainingRoulettes)));
                rouletteCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._20ssp));
            } else {
                // first resume: interaction waits for the round's numbers to load
                resumed = true;
                rouletteCountText.setText(String.format(activity.getString(R.string.left_roulette_colon_space), ("" + remainingRoulettes)));
                rouletteCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._20ssp));
                // State 0 only disables the two cards and leaves the play button as it is. The
                // detail response enables the cards once the numbers arrive.
                setScratchState(false, 0);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The display call shows any ad that is already loaded. The load call then requests a
        // fresh one, and its success callback displays it again.
        displayNativeAd(Constants.SmallNative, Constants.PredChampInsideType);
        loadNativeAd(Constants.SmallNative, Constants.PredChampInsideType);
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void bindViews() {

        selectionLayout = findViewById(R.id.llMainSelection);
        // The ad container and placeholder are looked up inside selectionLayout, not in the
        // activity root.
        nativeAdContainer = selectionLayout.findViewById(R.id.native_ad_container);
        adPlaceholder = selectionLayout.findViewById(R.id.fl_adplaceholder);

        answerText = findViewById(R.id.tvAnswer);
        answerScratchCard = findViewById(R.id.sclAnswer);
        firstScratchCard = findViewById(R.id.sclFirst);
        tryAgainButton = findViewById(R.id.btnTryAgain);

        firstDigit = findViewById(R.id.tvDigitFirst);
        secondDigit = findViewById(R.id.tvDigitSecond);
        thirdDigit = findViewById(R.id.tvDigitThird);
        fourthDigit = findViewById(R.id.tvDigitFourth);
        fifthDigit = findViewById(R.id.tvDigitFifth);
        sixthDigit = findViewById(R.id.tvDigitSixth);
        seventhDigit = findViewById(R.id.tvDigitSeventh);
        eighthDigit = findViewById(R.id.tvDigitEighth);
        ninthDigit = findViewById(R.id.tvDigitNinth);

        firstPoints = findViewById(R.id.tvFirstPoints);
        secondPoints = findViewById(R.id.tvSecondPoints);
        thirdPoints = findViewById(R.id.tvThirdPoints);
        fourthPoints = findViewById(R.id.tvFourthPoints);
        fifthPoints = findViewById(R.id.tvFifthPoints);
        sixthPoints = findViewById(R.id.tvSixthPoints);
        seventhPoints = findViewById(R.id.tvSeventhPoints);
        eighthPoints = findViewById(R.id.tvEighthPoints);
        ninthPoints = findViewById(R.id.tvNinthPoints);

        rouletteCountText = findViewById(R.id.tvRouletteCount);

        // Clear the answer, digit and point texts.
        clearDigitTexts();

        Random random = new Random();
        // nextInt(100) returns 0..99, so adding 1 gives 1..100: a draw of 0 becomes 1 and a draw
        // of 99 becomes 100. The answer is written now but stays hidden until the answer card is
        // scratched.
        targetNumber = random.nextInt(100) + 1;
        answerText.setText(String.valueOf(targetNumber));
        // State 2 hides both the digit grid and the answer, so nothing is revealed before
        // scratching.
        setDisplayVisibility(false, 2);

        // Both cards stay locked until the detail response or a later onResume enables them.
        firstScratchCard.setScratchEnabled(false);
        answerScratchCard.setScratchEnabled(false);

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Starting a new round hides the button, hides the grid and the answer, and calls
                // resetRound. The button shows again only through setScratchState or a dialog
                // button.
                if (remainingRoulettes != 0) {
                    tryAgainButton.setEnabled(false);
                    tryAgainButton.setClickable(false);
                    tryAgainButton.setVisibility(View.GONE);
                    setDisplayVisibility(false, 2);
                    resetRound();
                } else
                    Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), activity.getResources().getString(R.string.alert_scratch_roulette_finish));
            }
        });

        firstScratchCard.setScratchListener(new ScratchListener() {
            @Override
            public void onScratchStarted() {
                Log.d("4/9 ", "onScratchStarted");
            }

            @Override
            public void onScratchProgress(@NotNull ScratchCardLayout scratchCardLayout, int i) {
                Log.d("4/9 ", "onScratchProgress");
            }

            @Override
            public void onScratchComplete() {
                Log.d("4/9 ", "onScratchComplete");
                // Finishing the first card reveals the digit and point grid (state 0).
                setDisplayVisibility(true, 0);
                firstCardScratched = true;
                // Whichever card finishes second does the judging. Each entry's number string must
                // parse as an int. If several entries equal the target, the last one's coin wins.
                // Example: target 42 and entry "42" with coin "10" give isWinner = true and
                // wonPoints = "10".
                if (answerCardScratched) {
                    // check whether the answer matches a roulette number and submit the round
                    for (int i = 0; i < rouletteData.size(); i++) {
                        if (targetNumber == Integer.parseInt(rouletteData.get(i).getNumber())) {
                            isWinner = true;
                            wonPoints = rouletteData.get(i).getCoin();
                        }
                    }
                    if (!resultPending) {
                        resultPending = true;

                        // Handler() without arguments binds to the current thread's looper, here
                        // the main one, so the flag clears on the UI thread after 1000 ms.
                        new Handler().postDelayed(() -> activity.runOnUiThread(() -> resultPending = false), 1000L);

                        // The finish flag is written to preferences before the submit request goes
                        // out, whether or not that request succeeds.
                        SharedPreferences.setBoolenValue(Constants.isRoulettetFinish, true);

                        if (isWinner) {
                            submitWinRound();
                        } else {
                            submitLossRound();
                        }
                    }
                }
            }
        });

        // This listener mirrors the first card's listener and judges the round with the same loop.
        // Any change to the judging has to be made in both places.
        answerScratchCard.setScratchListener(new ScratchListener() {
            @Override
            public void onScratchStarted() {
                Log.d("4/9 ", "onScratchStarted");
            }

            @Override
            public void onScratchProgress(@NotNull ScratchCardLayout scratchCardLayout, int i) {
                Log.d("4/9 ", "onScratchProgress");
            }

            @Override
            public void onScratchComplete() {
                Log.d("4/9 ", "onScratchComplete");
                // Finishing the answer card reveals only the answer number (state 1).
                setDisplayVisibility(true, 1);
                answerCardScratched = true;
                if (firstCardScratched) {
                    // check whether the answer matches a roulette number and submit the round
                    for (int i = 0; i < rouletteData.size(); i++) {
                        if (targetNumber == Integer.parseInt(rouletteData.get(i).getNumber())) {
                            isWinner = true;
                            wonPoints = rouletteData.get(i).getCoin();
                        }
                    }
                    if (!resultPending) {
                        resultPending = true;

                        new Handler().postDelayed(() -> activity.runOnUiThread(() -> resultPending = false), 1000L);

                        SharedPreferences.setBoolenValue(Constants.isRoulettetFinish, true);

                        if (isWinner) {
                            submitWinRound();
                        } else {
                            submitLossRound();
                        }
                    }
                }
            }
        });
    }

    /**
     * Reads strings through activity, so it must run after activity is assigned in onCreate.
     */
    public final void setupToolbar() {

        final ImageView imgMore = findViewById(R.id.ivMoreCommon);
        imgMore.setImageResource(R.drawable.ic_help);
        imgMore.setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tvTitleCommon)).setText(activity.getResources().getString(R.string.scratch_roulette));
        // The back icon behaves like the system back button, and the help icon opens the help
        // dialog.
        findViewById(R.id.ivBackCommon).setOnClickListener(this::onBackClick);
        imgMore.setOnClickListener(this::showHelpDialog);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Builds a borderless, centred help dialog. Its text is the help string with requiredPoints
     * inserted, which is still empty if no detail load has succeeded.
     */
    private void showHelpDialog(View view) {

        final Dialog dialog = new Dialog(activity);
        Utils.setStatusBarGradientDialog(activity, dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Window attributes are copied from the dialog's own window and then changed for gravity
        // and animation, so the other attributes keep their defaults.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.windowAnimations = R.style.DialogTheme;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_help_app);
        // The size is set after setContentView, so the dialog fills the width and wraps its
        // height.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        final TextView tvUpdate = dialog.findViewById(R.id.tvUpdate);
        final String helpDescription = String.format(getResources().getString(R.string.help_roulette_text), requiredPoints);
        tvUpdate.setText(helpDescription);

        final Button btnOk = dialog.findViewById(R.id.btnOk);
        btnOk.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Hides all nine digits and all nine point labels. setDisplayVisibility calls it before
     * deciding whether to show them again.
     */
    public void textHide() {
        firstDigit.setVisibility(View.GONE);
        secondDigit.setVisibility(View.GONE);
        thirdDigit.setVisibility(View.GONE);
        fourthDigit.setVisibility(View.GONE);
        fifthDigit.setVisibility(View.GONE);
        sixthDigit.setVisibility(View.GONE);
        seventhDigit.setVisibility(View.GONE);
        eighthDigit.setVisibility(View.GONE);
        ninthDigit.setVisibility(View.GONE);

        firstPoints.setVisibility(View.GONE);
        secondPoints.setVisibility(View.GONE);
        thirdPoints.setVisibility(View.GONE);
        fourthPoints.setVisibility(View.GONE);
        fifthPoints.setVisibility(View.GONE);
        sixthPoints.setVisibility(View.GONE);
        seventhPoints.setVisibility(View.GONE);
        eighthPoints.setVisibility(View.GONE);
        ninthPoints.setVisibility(View.GONE);
    }

    public void textShow() {
        firstDigit.setVisibility(View.VISIBLE);
        secondDigit.setVisibility(View.VISIBLE);
        thirdDigit.setVisibility(View.VISIBLE);
        fourthDigit.setVisibility(View.VISIBLE);
        fifthDigit.setVisibility(View.VISIBLE);
        sixthDigit.setVisibility(View.VISIBLE);
        seventhDigit.setVisibility(View.VISIBLE);
        eighthDigit.setVisibility(View.VISIBLE);
        ninthDigit.setVisibility(View.VISIBLE);

        firstPoints.setVisibility(View.VISIBLE);
        secondPoints.setVisibility(View.VISIBLE);
        thirdPoints.setVisibility(View.VISIBLE);
        fourthPoints.setVisibility(View.VISIBLE);
        fifthPoints.setVisibility(View.VISIBLE);
        sixthPoints.setVisibility(View.VISIBLE);
        seventhPoints.setVisibility(View.VISIBLE);
        eighthPoints.setVisibility(View.VISIBLE);
        ninthPoints.setVisibility(View.VISIBLE);
    }

    /**
     * The state picks the target: 0 is the grid, 1 the answer, 2 both. The target is always hidden
     * first and shown again only when visible is true. Any other state value changes nothing.
     */
    public final void setDisplayVisibility(boolean visible, int state) {
        if (state == 0) {
            // digits and points grid
            textHide();
            if (visible) {
                textShow();
            }
        } else if (state == 1) {
            // answer number
            answerText.setVisibility(View.GONE);
            if (visible) {
                answerText.setVisibility(View.VISIBLE);
            }
        } else if (state == 2) {
            // grid and answer number
            textHide();
            answerText.setVisibility(View.GONE);
            if (visible) {
                textShow();
                answerText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * State 0 disables both cards and ignores the enabled flag and the button. State 1 with
     * enabled turns the cards on and sets the button to full opacity. State 1 without enabled
     * turns the cards off but leaves the button visible and clickable at 0.5 alpha. Any other
     * state is a no-op.
     */
    public final void setScratchState(boolean enabled, int state) {
        if (state == 0) {
            firstScratchCard.setScratchEnabled(false);
            answerScratchCard.setScratchEnabled(false);
        } else if (state == 1) {
            if (enabled) {
                tryAgainButton.setVisibility(View.VISIBLE);
                tryAgainButton.setClickable(true);
                tryAgainButton.setEnabled(true);
                tryAgainButton.setAlpha(1.0f);
                firstScratchCard.setScratchEnabled(true);
                answerScratchCard.setScratchEnabled(true);
            } else {
                tryAgainButton.setVisibility(View.VISIBLE);
                tryAgainButton.setClickable(true);
                tryAgainButton.setEnabled(true);
                tryAgainButton.setAlpha(0.5f);
                firstScratchCard.setScratchEnabled(false);
                answerScratchCard.setScratchEnabled(false);
            }
        }

    }

    /**
     * Also clears answerText, so each caller writes the new target afterwards; bindViews and
     * resetRound both do.
     */
    public final void clearDigitTexts() {
        answerText.setText("");
        firstDigit.setText("");
        secondDigit.setText("");
        thirdDigit.setText("");
        fourthDigit.setText("");
        fifthDigit.setText("");
        sixthDigit.setText("");
        seventhDigit.setText("");
        eighthDigit.setText("");
        ninthDigit.setText("");

        firstPoints.setText("");
        secondPoints.setText("");
        thirdPoints.setText("");
        fourthPoints.setText("");
        fifthPoints.setText("");
        sixthPoints.setText("");
        seventhPoints.setText("");
        eighthPoints.setText("");
        ninthPoints.setText("");
    }

    /**
     * Only wonPoints is reset here. isWinner and the two scratched flags are cleared by the dialog
     * buttons, and rouletteData keeps the old list until the new response replaces it.
     */
    public final void resetRound() {
        // clean the answer, digit and point texts
        clearDigitTexts();
        // a new round starts with no points won
        wonPoints = "0";

        // generate a new target number and display it
        Random random = new Random();
        // Same draw as in bindViews, so the target again lies in 1..100.
        targetNumber = random.nextInt(100) + 1;
        answerText.setText(String.valueOf(targetNumber));

        // reload the roulette numbers and points
        loadRouletteDetails();


        // reset scratch
        answerScratchCard.resetScratch();
        // The cards are reset last, after the texts underneath them have been rewritten.
        firstScratchCard.resetScratch();
    }

    /**
     * Shows a progress dialog and builds a client with the stored login token.
     * Objects.requireNonNull throws if no login object is stored. The response handler hides the
     * progress in every branch; a null body shows nothing more.
     */
    public final void loadRouletteDetails() {

        BaseActivity.showProgressDialog(activity, activity.getString(R.string.loading));

        GetDataService getDataService = RetrofitClientInstance.UserApiClient(activity, SharedPreferences.getStringName("token_login")).create(GetDataService.class);
        Call<RouletteMainModel> call = getDataService.getRouletteDetail(Objects.requireNonNull(SharedPreferences.getLoginObject()).getUserId());
        call.enqueue(new Callback<RouletteMainModel>() {
            @Override
            public void onResponse(@NonNull Call<RouletteMainModel> call, @NonNull Response<RouletteMainModel> response) {
                BaseActivity.hideProgressDialog();
                if (response.isSuccessful()) {
                    RouletteMainModel mainModel = response.body();
                    // The detail response code is compared as a string, ignoring case. Code "1"
                    // fills the grid, "7" opens the update dialog, "8" logs out while the activity
                    // is alive, and any other code shows the server message.
                    if (mainModel != null && mainModel.getResponseCode().equalsIgnoreCase("1")) {
                        // The model is serialised only to write it to the log.
                        String luckyTimeGameJSON = new Gson().toJson(mainModel);
                        Logger.e("09/08", luckyTimeGameJSON);

                        // The grid assumes the list has at least nine entries, since indexes 0 to
                        // 8 are read directly.
                        rouletteData = mainModel.getResult().getData();
                        firstDigit.setText(rouletteData.get(0).getNumber());
                        secondDigit.setText(rouletteData.get(1).getNumber());
                        thirdDigit.setText(rouletteData.get(2).getNumber());
                        fourthDigit.setText(rouletteData.get(3).getNumber());
                        fifthDigit.setText(rouletteData.get(4).getNumber());
                        sixthDigit.setText(rouletteData.get(5).getNumber());
                        seventhDigit.setText(rouletteData.get(6).getNumber());
                        eighthDigit.setText(rouletteData.get(7).getNumber());
                        ninthDigit.setText(rouletteData.get(8).getNumber());

                        // Each label is the coin string followed by " Points", so a coin of "25"
                        // shows as "25 Points".
                        firstPoints.setText(rouletteData.get(0).getCoin() + " Points");
                        secondPoints.setText(rouletteData.get(1).getCoin() + " Points");
                        thirdPoints.setText(rouletteData.get(2).getCoin() + " Points");
                        fourthPoints.setText(rouletteData.get(3).getCoin() + " Points");
                        fifthPoints.setText(rouletteData.get(4).getCoin() + " Points");
                        sixthPoints.setText(rouletteData.get(5).getCoin() + " Points");
                        seventhPoints.setText(rouletteData.get(6).getCoin() + " Points");
                        eighthPoints.setText(rouletteData.get(7).getCoin() + " Points");
                        ninthPoints.setText(rouletteData.get(8).getCoin() + " Points");

                        requiredPoints = mainModel.getResult().getGameRequiredPoint();

                        // With requiredPoints "10", the button reads "Let's Play 10 Points".
                        tryAgainButton.setText("Let's Play " + requiredPoints + " Points");
                        // The cards are enabled only while roulettes remain. Otherwise the button
                        // is dimmed and the cards stay locked.
                        setScratchState(remainingRoulettes > 0, 1);

                    } else if (mainModel != null && mainModel.getResponseCode().equalsIgnoreCase("7")) {
                        ApplicationUpdateAvailableDialog(activity, mainModel.getResponseMessage());
                    } else if (mainModel != null && mainModel.getResponseCode().equalsIgnoreCase("8")) {

                        if (activity != null && !activity.isFinishing())
                            LogOutAPI(activity, mainModel.getResponseMessage());

                    } else if (mainModel != null) {
                        Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), mainModel.getResponseMessage());
                    }
                } else {
                    // A non-2xx HTTP status shows the generic error alert.
                    Utils.showAlert(activity, getString(R.string.app_name), getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(@NonNull Call<RouletteMainModel> call, @NonNull Throwable t) {
                t.printStackTrace();
                hideProgressDialog();
                Log.d("01512"," ----- "+t.getMessage());
                Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), activity.getResources().getString(R.string.something_went_wrong));
            }
        });

    }

    /**
     * Sends the user id, wonPoints and requiredPoints to the server. The body of this method
     * matches submitLossRound except for the final dialog. Here the response code is compared as a
     * long, unlike the string check used for the detail response.
     */
    public final void submitWinRound() {

        BaseActivity.showProgressDialog(activity, activity.getString(R.string.loading));

        GetDataService getDataService = RetrofitClientInstance.UserApiClient(activity, SharedPreferences.getStringName("token_login")).create(GetDataService.class);
        Call<CommonResponseModel> call = getDataService.updateRoulettePoints(Objects.requireNonNull(SharedPreferences.getLoginObject()).getUserId(), wonPoints, requiredPoints);
        call.enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(@NonNull Call<CommonResponseModel> call, @NonNull Response<CommonResponseModel> response) {
                BaseActivity.hideProgressDialog();
                if (response.isSuccessful()) {
                    CommonResponseModel commonResponseModel = response.body();
                    if (commonResponseModel != null && commonResponseModel.getResponseCode().longValue() == 1) {
                        String luckyTimeGameJSON = new Gson().toJson(commonResponseModel);
                        Logger.e("10/08", luckyTimeGameJSON);

                        // The returned total amount passes through Utils.removeCommaFromAmount and
                        // must then parse as a float, or Float.valueOf throws.
                        SharedPreferences.seFloatName("KEY_CURRENT_BALANCE", Float.valueOf(Utils.removeCommaFromAmount(commonResponseModel.getResult().getTotalGameAmount())));
                        // The count, total, roulette object and last roulette date are stored only
                        // when the response carries roulette data.
                        if (commonResponseModel.getResult().getGetRouletteData() != null) {
                            SharedPreferences.setStringName(SharedPreferences.ScratchRouletteCount, commonResponseModel.getResult().getGetRouletteData().getRouletteCount());
                            SharedPreferences.setStringName(SharedPreferences.ScratchRouletteTotal, commonResponseModel.getResult().getGetRouletteData().getTotalRoulette());
                            SharedPreferences.setScratchRouletteObjectDetails(commonResponseModel.getResult().getGetRouletteData());
                            SharedPreferences.setStringName(SharedPreferences.SCRATCH_ROULETTE_TIMER, commonResponseModel.getResult().getGetRouletteData().getLastRouletteDate());
                        }
                        int totalRoulettes = 0;
                        // When the roulette data is null, the call throws, the catch absorbs it
                        // and the total stays 0. The block below is then skipped, so
                        // remainingRoulettes keeps its previous value.
                        try {
                            totalRoulettes = Integer.parseInt(commonResponseModel.getResult().getGetRouletteData().getTotalRoulette());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (commonResponseModel.getResult().getGetRouletteData() != null) {
                            // For example, a total of 5 and a count of 3 give 2 remaining.
                            remainingRoulettes = totalRoulettes - Integer.parseInt(commonResponseModel.getResult().getGetRouletteData().getRouletteCount());
                        }

                        // Same button, card and label update as onResume, now driven by the
                        // server's counts.
                        if (remainingRoulettes <= 0) {
                            setScratchState(false, 1);
                            rouletteCountText.setText(activity.getString(R.string.you_will_get_new_roulette_by_tomorrow));
                            rouletteCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._15ssp));
                        } else {
                            setScratchState(true, 1);
                            rouletteCountText.setText(String.format(activity.getString(R.string.left_roulette_colon_space), ("" + remainingRoulettes)));
                            rouletteCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._20ssp));
                        }

                        // The dialog is shown after the state update. It hides the play button
                        // until its collect button is pressed.
                        showWinDialog();
                    } else if (commonResponseModel != null && commonResponseModel.getResponseCode().longValue() == 7) {
                        // Code 7 stores the is_no_thanks value and, when the Android version is
                        // non-empty, parses it into Constants.CurrentLiveApiVersionCode before
                        // showing the update dialog.
                        SharedPreferences.setStringName("is_no_thanks", commonResponseModel.getResult().getIsNoThanks());
                        if (!Utils.isEmpty(commonResponseModel.getResult().getAndroidVersion()))
                            Constants.CurrentLiveApiVersionCode = Integer.parseInt(commonResponseModel.getResult().getAndroidVersion());

                        ApplicationUpdateAvailableDialog(activity, commonResponseModel.getResponseMessage());
                    } else if (commonResponseModel != null && commonResponseModel.getResponseCode().longValue() == 8) {
                        // Code 8 stores the same two values and then logs out, but only while the
                        // activity is not finishing.
                        SharedPreferences.setStringName("is_no_thanks", commonResponseModel.getResult().getIsNoThanks());
                        if (!Utils.isEmpty(commonResponseModel.getResult().getAndroidVersion()))
                            Constants.CurrentLiveApiVersionCode = Integer.parseInt(commonResponseModel.getResult().getAndroidVersion());

                        if (activity != null && !activity.isFinishing())
                            LogOutAPI(activity, commonResponseModel.getResponseMessage());

                    } else if (commonResponseModel != null) {
                        // Any other code shows the server's message as an alert.
                        Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), commonResponseModel.getResponseMessage());
                    }

                } else {
                    Utils.showAlert(activity, getString(R.string.app_name), getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(@NonNull Call<CommonResponseModel> call, @NonNull Throwable t) {
                t.printStackTrace();
                hideProgressDialog();
                Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), activity.getResources().getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Sends the same request as submitWinRound. wonPoints is "0" here, since no match set it after
     * the field's initial value or the last resetRound. The response handling is identical, except
     * that it ends in the loss dialog.
     */
    public final void submitLossRound() {

        BaseActivity.showProgressDialog(activity, activity.getString(R.string.loading));

        GetDataService getDataService = RetrofitClientInstance.UserApiClient(activity, SharedPreferences.getStringName("token_login")).create(GetDataService.class);
        Call<CommonResponseModel> call = getDataService.updateRoulettePoints(Objects.requireNonNull(SharedPreferences.getLoginObject()).getUserId(), wonPoints, requiredPoints);
        call.enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(@NonNull Call<CommonResponseModel> call, @NonNull Response<CommonResponseModel> response) {
                BaseActivity.hideProgressDialog();
                if (response.isSuccessful()) {
                    CommonResponseModel commonResponseModel = response.body();
                    if (commonResponseModel != null && commonResponseModel.getResponseCode().longValue() == 1) {
                        String luckyTimeGameJSON = new Gson().toJson(commonResponseModel);
                        Logger.e("10/08", luckyTimeGameJSON);

                        // The total amount must parse as a float after
                        // Utils.removeCommaFromAmount.
                        SharedPreferences.seFloatName("KEY_CURRENT_BALANCE", Float.valueOf(Utils.removeCommaFromAmount(commonResponseModel.getResult().getTotalGameAmount())));
                        if (commonResponseModel.getResult().getGetRouletteData() != null) {
                            SharedPreferences.setStringName(SharedPreferences.ScratchRouletteCount, commonResponseModel.getResult().getGetRouletteData().getRouletteCount());
                            SharedPreferences.setStringName(SharedPreferences.ScratchRouletteTotal, commonResponseModel.getResult().getGetRouletteData().getTotalRoulette());
                            SharedPreferences.setScratchRouletteObjectDetails(commonResponseModel.getResult().getGetRouletteData());
                            SharedPreferences.setStringName(SharedPreferences.SCRATCH_ROULETTE_TIMER, commonResponseModel.getResult().getGetRouletteData().getLastRouletteDate());
                        }
                        int totalRoulettes = 0;
                        // A null roulette data object makes this throw. Then total stays 0 and the
                        // skipped block below leaves remainingRoulettes unchanged.
                        try {
                            totalRoulettes = Integer.parseInt(commonResponseModel.getResult().getGetRouletteData().getTotalRoulette());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (commonResponseModel.getResult().getGetRouletteData() != null) {
                            // Remaining equals total minus used; 5 and 5 give 0, which selects the
                            // exhausted branch.
                            remainingRoulettes = totalRoulettes - Integer.parseInt(commonResponseModel.getResult().getGetRouletteData().getRouletteCount());
                        }
                        if (remainingRoulettes <= 0) {
                            setScratchState(false, 1);
                            rouletteCountText.setText(activity.getString(R.string.you_will_get_new_roulette_by_tomorrow));
                            rouletteCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._15ssp));
                        } else {
                            setScratchState(true, 1);
                            rouletteCountText.setText(String.format(activity.getString(R.string.left_roulette_colon_space), ("" + remainingRoulettes)));
                            rouletteCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._20ssp));
                        }
                        // Shown after the counters are updated. Its button clears the round flags.
                        showLossDialog();

                    } else if (commonResponseModel != null && commonResponseModel.getResponseCode().longValue() == 7) {
                        // Code 7 stores is_no_thanks and an optional live version code before
                        // showing the update dialog.
                        SharedPreferences.setStringName("is_no_thanks", commonResponseModel.getResult().getIsNoThanks());
                        if (!Utils.isEmpty(commonResponseModel.getResult().getAndroidVersion()))
                            Constants.CurrentLiveApiVersionCode = Integer.parseInt(commonResponseModel.getResult().getAndroidVersion());

                        ApplicationUpdateAvailableDialog(activity, commonResponseModel.getResponseMessage());
                    } else if (commonResponseModel != null && commonResponseModel.getResponseCode().longValue() == 8) {
                        // Code 8 stores the same values and then logs out if the activity is still
                        // alive.
                        SharedPreferences.setStringName("is_no_thanks", commonResponseModel.getResult().getIsNoThanks());
                        if (!Utils.isEmpty(commonResponseModel.getResult().getAndroidVersion()))
                            Constants.CurrentLiveApiVersionCode = Integer.parseInt(commonResponseModel.getResult().getAndroidVersion());

                        if (activity != null && !activity.isFinishing())
                            LogOutAPI(activity, commonResponseModel.getResponseMessage());

                    } else if (commonResponseModel != null) {
                        Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), commonResponseModel.getResponseMessage());
                    }

                } else {
                    Utils.showAlert(activity, getString(R.string.app_name), getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(@NonNull Call<CommonResponseModel> call, @NonNull Throwable t) {
                t.printStackTrace();
                hideProgressDialog();
                Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), activity.getResources().getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Looks up the stored ad configuration for the given slot and requests an ad only when both
     * the account type and the id are present. Success triggers displayNativeAd; close and failure
     * are only logged.
     */
    public final void loadNativeAd(int nNative, String typeFrom) {

        AdvertiseDataModelClass admc = AdsIdOnDeviceStore.GetNativeAds(nNative);
        if (admc.getAccountType() != null && admc.getId() != null) {
            AllNativeAdsFirstLoadDisplayAds.getInstance().AllNatviAdsLodRequest(activity, admc.getAccountType(), admc.getId(), new AllNativeAdsFirstLoadDisplayAds.MyCallback() {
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
                    displayNativeAd(nNative, Constants.PredChampInsideType);

                }
            }, nNative, adPlaceholder, typeFrom);
        }
    }

    /**
     * Uses the same slot lookup. The callbacks toggle selectionLayout: visible on success, gone on
     * close or failure.
     */
    public final void displayNativeAd(int nNative, String typeFrom) {

        AdvertiseDataModelClass admc = AdsIdOnDeviceStore.GetNativeAds(nNative);
        if (admc.getAccountType() != null && admc.getId() != null) {
            AllNativeAdsFirstLoadDisplayAds.getInstance().AllNativAdsDisplayThisAds(activity, admc.getAccountType(), nNative, new AllNativeAdsFirstLoadDisplayAds.MyCallback() {
                @Override
                public void callbackCallClose() {
                    selectionLayout.setVisibility(View.GONE);
                    Logger.e("Resmeg ==>", "Close fb Yes");
                }

                @Override
                public void callbackCallFail(String msg) {
                    selectionLayout.setVisibility(View.GONE);
                    Logger.e("Display Nativ Ads==>", "" + msg);
                }

                @Override
                public void callbackCallSuccess(String msg) {
                    Logger.e("Display Nativ Ads==>", "" + msg);
                    selectionLayout.setVisibility(View.VISIBLE);

                }
            }, nativeAdContainer, adPlaceholder, typeFrom);
        }
    }

    /**
     * Hides the play button and opens a dialog that cannot be cancelled by back or an outside
     * touch, so only its collect button closes it.
     */
    public final void showLossDialog() {

        tryAgainButton.setVisibility(View.GONE);

        final Dialog dialog = new Dialog(activity);
        Utils.setStatusBarGradientDialog(activity, dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.windowAnimations = R.style.DialogTheme;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_loss_roulette);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        final Button btnCollect = dialog.findViewById(R.id.btnCollect);
        btnCollect.setOnClickListener(view -> dismissLossDialog(dialog, view));
    }

    /**
     * Clears the round flags so the next pair of completions is judged fresh, then brings the play
     * button back. The cards keep their scratched look until resetRound runs.
     */
    private void dismissLossDialog(Dialog dialog, View view) {
        isWinner = false;
        answerCardScratched = false;
        firstCardScratched = false;
        tryAgainButton.setVisibility(View.VISIBLE);
        dialog.dismiss();
    }

    /**
     * Builds the same non-cancellable dialog and writes a coloured HTML message into it. With
     * wonPoints "10", the text reads "You won 10 points congrats!".
     */
    public final void showWinDialog() {

        tryAgainButton.setVisibility(View.GONE);

        final Dialog dialog = new Dialog(activity);
        Utils.setStatusBarGradientDialog(activity, dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.windowAnimations = R.style.DialogTheme;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_win_roulette);
        final TextView tvWinPoint = dialog.findViewById(R.id.tvWinPoint);
        // The colours are inserted as the int values that getColor returns, and the markup is
        // rendered with Html.fromHtml.
        tvWinPoint.setText(Html.fromHtml("<font color=" + activity.getResources().getColor(R.color.text_green) + ">You won </font>" +
                "<font color=" + activity.getResources().getColor(R.color.text_color_medium_blue) + ">" + wonPoints + " points" + "</font>" +
                "<font color=" + activity.getResources().getColor(R.color.text_green) + "> congrats!" + "</font>"));

        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        final Button btnCollect = dialog.findViewById(R.id.btnCollect);
        btnCollect.setOnClickListener(view -> dismissWinDialog(dialog, view));
    }

    /**
     * Same reset as dismissLossDialog, so the win and loss paths leave identical state before the
     * next round.
     */
    private void dismissWinDialog(Dialog dialog, View view) {
        isWinner = false;
        answerCardScratched = false;
        firstCardScratched = false;
        tryAgainButton.setVisibility(View.VISIBLE);
        dialog.dismiss();
    }

}
