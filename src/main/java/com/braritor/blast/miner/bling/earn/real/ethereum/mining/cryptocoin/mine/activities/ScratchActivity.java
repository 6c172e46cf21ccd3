/*
 * Runs a scratch-card screen that draws a prize for each card and sends each win on to
 * SpinWinActivity. onResume works out how many cards are left from two stored preference values
 * (total coupons minus cards already used). It then either shows a limit-over state or resets the
 * card and draws a prize through CalculateScreen. When a scratch completes, the listener built in
 * initViews opens SpinWinActivity with the prize or shows the limit-over state, guarded by a flag
 * that is cleared a second later. onStart shows a cached native ad and requests a fresh one, and
 * the ad callbacks swap between the ad container and a fallback text view.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.bellenor.adsdemo.AllNativeAdsFirstLoadDisplayAds;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.R;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.AdsIdOnDeviceStore;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Constants;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.DBHelperClass;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Logger;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.SharedPreferences;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Utils;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.splashad.AdvertiseDataModelClass;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.view.CustomScrollView;
import com.facebook.ads.NativeAdLayout;
import com.google.firebase.database.annotations.NotNull;

import dev.skymansandy.scratchcardlayout.listener.ScratchListener;
import dev.skymansandy.scratchcardlayout.ui.ScratchCardLayout;

public class ScratchActivity extends BaseActivity {
    /**
     * Set to this in onCreate before initToolbar and initViews run, because both read resources
     * and start activities through it.
     */
    public Activity activity = null;
    public ImageView ivNoScratchCardPlaceholder;
    public Button btnActionGet;
    public TextView tvScratchDescription;
    /**
     * tvWinningMessage stays null until CalculateScreen's non-zero branch points it at the same
     * view as tvWinningPrice, which is why onScratchComplete null-checks it.
     */
    public TextView tvWinningPrice, tvWinningMessage;
    public ImageView ivWinningTrophy;
    public TextView tvCurrentBalance;
    public TextView tvAvailableScratchCardCount;
    /**
     * Computed in onResume as total coupons minus used cards, so it can go negative when the used
     * count exceeds the total; CalculateScreen clamps it to 0 for display.
     */
    public int remainingCards = 0;
    public boolean scratchFinished;
    public ScratchCardLayout scratchCardLayout;
    public CustomScrollView scrollView;
    public TextView tvNativeBannerAd;
    public View llMainSelection;
    public FrameLayout fl_adplaceholder;
    public NativeAdLayout native_ad_container;
    /**
     * Called 500 ms after CalculateScreen hides the prize text, so the "You Won" message and
     * trophy only appear once the card is being scratched.
     */
    private void showWinningMessage(StringBuilder winningBuilder) {
        tvWinningMessage.setText(winningBuilder.toString());
        ivWinningTrophy.setVisibility(View.VISIBLE);
    }

    // Guards against handling the same scratch completion more than once
    public boolean scratchInProgress = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scratch_card);
        // Must be assigned before initToolbar and initViews, which dereference activity for
        // resources.
        activity = this;
        Utils.setStatusBarGradientActivity(this);
        new DBHelperClass(activity);
        initToolbar();
        initViews();


    }

    public final void initViews() {
        llMainSelection = findViewById(R.id.llMainSelection);
        tvNativeBannerAd = findViewById(R.id.tvNativeBannerAd);
        native_ad_container = llMainSelection.findViewById(R.id.native_ad_container);
        fl_adplaceholder = llMainSelection.findViewById(R.id.fl_adplaceholder);

        scratchCardLayout = findViewById(R.id.scratchCardLayout);
        LinearLayout llMainScratchInterface = findViewById(R.id.llMainScratchInterface);
        btnActionGet = findViewById(R.id.btnActionGet);
        tvAvailableScratchCardCount = findViewById(R.id.tvAvailableScratchCardCount);
        ivNoScratchCardPlaceholder = findViewById(R.id.ivNoScratchCardPlaceholder);
        tvScratchDescription = findViewById(R.id.tvScratchDescription);
        tvCurrentBalance = findViewById(R.id.tvCurrentBalance);
        scrollView = findViewById(R.id.scrollView);
        // With the reveal threshold at 50, scratching half the card counts as a full reveal.
        scratchCardLayout.setRevealFullAtPercent(50);
        tvWinningPrice = findViewById(R.id.tvWinningPrice);
        ivWinningTrophy = findViewById(R.id.ivWinningTrophy);

        //set palette image on scratch card
        scratchCardLayout.setScratchDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_scrach_bg, activity.getTheme()));
        // Turning scrolling off while the card has focus lets finger drags scratch the card
        // instead of moving the scroll view.
        scratchCardLayout.setOnFocusChangeListener((view, hasFocus) -> {
            Logger.e("24/02 scratchCardLayout onFocusChange -=-=-=>", "onFocusChange" + hasFocus);
            scrollView.setScrollingEnabled(!hasFocus);
        });

        // The scratch listener is only attached when the network check passes, so offline the card
        // can be scratched but no prize is handed out.
        if (Utils.isNetworkAvailable(activity, true,true)) {

            scratchCardLayout.setScratchListener(new ScratchListener() {
                @Override
                public void onScratchStarted() {

                    // Scrolling is switched off for the duration of a scratch and switched back on
                    // in onScratchComplete.
                    scrollView.setScrollingEnabled(false);
                    Log.d("4/9 ", "onScratchStarted");
                }

                @Override
                public void onScratchProgress(@NonNull @NotNull ScratchCardLayout scratchCardLayout, int i) {
                    Log.d("4/9 ", "onScratchProgress");
                }

                @Override
                public void onScratchComplete() {
                    Log.d("4/9 ", "onScratchComplete");
                    scrollView.setScrollingEnabled(true);

                    // The flag blocks repeated completions for one second; the delayed reset goes
                    // back through runOnUiThread so the flag is only cleared on the UI thread.
                    if (!scratchInProgress) {
                        scratchInProgress = true;
                        new Handler().postDelayed(() -> clearScratchInProgressOnUi(), 1000);
                        if (tvWinningMessage != null) {
                            tvWinningMessage.setVisibility(View.VISIBLE);
                        }
                        // With cards left, the prize is passed as a string extra, e.g. prizeAmount
                        // 40 becomes collectAmount "40", together with the scratchcard type.
                        if (remainingCards > 0) {

                            scratchFinished = true;
                            btnActionGet.setVisibility(View.GONE);
                            activity.startActivity(new Intent(activity, SpinWinActivity.class)
                                    .putExtra("collectAmount", String.valueOf(prizeAmount))
                                    .putExtra("type", Constants.scratchcard));

                        } else {
                            // Out of cards: the prize area shows the limit-over text, scratching
                            // is disabled, the count view ends on the check-tomorrow string at the
                            // smaller 15ssp size, and the card is revealed.
                            Toast.makeText(activity, "Limit of your scratch card is over", Toast.LENGTH_SHORT).show();
                            tvWinningPrice.setText(activity.getResources().getString(R.string.limit_over));
                            btnActionGet.setText(activity.getResources().getString(R.string.ok));
                            scratchCardLayout.setScratchEnabled(false);
                            tvAvailableScratchCardCount.setText("0");
                            tvAvailableScratchCardCount.setText(activity.getResources().getString(R.string.check_new_card_tomorrow));
                            tvAvailableScratchCardCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._15ssp));
                            scratchCardLayout.revealScratch();
                        }

                    }
                }

                // Runs on the UI thread via clearScratchInProgressOnUi, one second after the
                // completion that set the flag.
                private void clearScratchInProgress() {
                    scratchInProgress = false;
                }

                private void clearScratchInProgressOnUi() {
                    activity.runOnUiThread(() -> clearScratchInProgress());
                }
            });

        }

    }

    /**
     * Reads resources through activity, so onCreate must assign it before calling this method.
     */
    public final void initToolbar() {
        TextView tvTitle = findViewById(R.id.tvTitleCommon);
        tvTitle.setText(activity.getResources().getString(R.string.scratch_card));
        View ivBackCommon = findViewById(R.id.ivBackCommon);
        // The toolbar back icon routes through onBackPressed, so it gets the same keyboard hiding
        // and exit animation as the system back button.
        ivBackCommon.setOnClickListener(view -> onBackClicked(view));
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Finishes first and then sets the right-slide transition, which Android applies to this
        // activity's exit.
        Utils.hideKeyBoard(activity.getCurrentFocus(), activity);
        finish();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    /* points won on the current card */
    public int prizeAmount = 0;

    // Draws the prize for the current card and prepares the winning text
    public void CalculateScreen() {


        // A prize of 0 shows the better-luck text and reveals the card straight away. Any other
        // value resets the scratch layer and hides the message, then builds it for the delayed
        // showWinningMessage, e.g. 40 gives "You Won 40 Points".
        prizeAmount = DBHelperClass.NumberGenerator();
        if (prizeAmount == 0) {

            tvWinningPrice.setText(activity.getString(R.string.better_luck_next_time));
            scratchCardLayout.revealScratch();
            ivWinningTrophy.setVisibility(View.VISIBLE);

        } else {
            scratchCardLayout.resetScratch();
            tvWinningMessage = tvWinningPrice;
            StringBuilder sb = new StringBuilder().append("You Won ").append(prizeAmount).append(" Points");
            tvWinningMessage.setVisibility(View.GONE);
            new Handler().postDelayed(() -> showWinningMessage(sb), 500);


        }
        // Negative counts display as 0, e.g. -2 shows "0"; onResume replaces this text with the
        // formatted left-cards string right after calling this method.
        tvAvailableScratchCardCount.setText(new StringBuilder().append(remainingCards > 0 ? remainingCards : 0).toString());

    }

    @Override
    public void onResume() {

        super.onResume();
        // The balance is re-read on every resume, so changes made on other screens show up when
        // the user returns here.
        tvCurrentBalance.setText(Utils.FloatingAmountValuePoint3(SharedPreferences.getFloatName("KEY_CURRENT_BALANCE")));

        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.pop_in);
        scratchCardLayout.startAnimation(animation);
        String ScratchCardCount = "0";
        // An empty stored used-card count is treated as "0".
        if (!Utils.isValidationEmpty(SharedPreferences.getStringName(SharedPreferences.ScratchCardCount))) {
            ScratchCardCount = SharedPreferences.getStringName(SharedPreferences.ScratchCardCount);
        } else {
            ScratchCardCount = "0";
        }
        int totalCoupon = 0;
        // A missing or unparsable total coupon value falls back to 0, which leaves no cards unless
        // the used count is negative.
        try {
            totalCoupon = Integer.parseInt(SharedPreferences.getStringName(SharedPreferences.totalCoupon));
        } catch (Exception e) {
            e.printStackTrace();
            totalCoupon = 0;
        }
        // For example, a total of 5 and a used count of 3 gives 2 remaining cards.
        remainingCards = totalCoupon - Integer.parseInt(ScratchCardCount);


        Log.d("9/7 DataModel --- ", "" + remainingCards + "  -- ");
        tvAvailableScratchCardCount.setText(String.format(activity.getResources().getString(R.string.left_card_colon_space), "" + remainingCards));
        tvAvailableScratchCardCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._20ssp));
        // At zero or fewer cards the placeholder image is shown, the action button is hidden, and
        // the count text switches to the check-tomorrow message at 15ssp.
        if (remainingCards <= 0) {
            scratchCardLayout.onFullReveal();
            tvWinningPrice.setText(activity.getResources().getString(R.string.limit_over));
            btnActionGet.setVisibility(View.GONE);
            tvAvailableScratchCardCount.setText(activity.getResources().getString(R.string.check_new_card_tomorrow));
            tvAvailableScratchCardCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._15ssp));
            ivNoScratchCardPlaceholder.setVisibility(View.VISIBLE);
        } else {
            // Each resume with cards left resets the card and draws a new prize, including when
            // the user comes back from SpinWinActivity.
            scratchCardLayout.resetScratch();
            CalculateScreen();
            tvAvailableScratchCardCount.setText(String.format(activity.getResources().getString(R.string.left_card_colon_space), "" + remainingCards));
            ivNoScratchCardPlaceholder.setVisibility(View.GONE);
            tvAvailableScratchCardCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._20ssp));
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Showing before loading lets an ad that is already loaded appear at once; the load
        // request below shows its own result again on success.
        displayNativeAd(Constants.SmallNative, Constants.PredChampInsideType);
        loadNativeAd(Constants.SmallNative, Constants.PredChampInsideType);

    }

    public final void loadNativeAd(int position, String screenName) {

        // Both loadNativeAd and displayNativeAd quietly return when the stored ad config for this
        // position lacks an account type or id.
        AdvertiseDataModelClass admc = AdsIdOnDeviceStore.GetNativeAds(position);

        if (admc.getAccountType() == null || admc.getId() == null) {
            return;
        }
        // The load result fills fl_adplaceholder, and a successful load calls displayNativeAd for
        // the same position to make it visible.
        AllNativeAdsFirstLoadDisplayAds.getInstance().AllNatviAdsLodRequest(activity, admc.getAccountType(), admc.getId(), new AllNativeAdsFirstLoadDisplayAds.MyCallback() {
            @Override
            public void callbackCallFail(String s) {
                Logger.e("Ads Exit Dlg==>", s + "");
            }

            @Override
            public void callbackCallSuccess(String s) {
                Logger.e("Ads Exit Dlg==>", s + "");
                displayNativeAd(position, Constants.PredChampInsideType);
            }

            @Override
            public void callbackCallClose() {
                Logger.e(" Ads Exit Dlg ==>", "Close fb Yes");
            }
        }, position, fl_adplaceholder, screenName);
    }

    public final void displayNativeAd(int position, String screenName) {

        AdvertiseDataModelClass admc = AdsIdOnDeviceStore.GetNativeAds(position);

        if (admc.getAccountType() == null || admc.getId() == null) {
            return;
        }
        // A failed or closed ad hides the ad section and shows the fallback text view, while a
        // successful ad does the reverse.
        AllNativeAdsFirstLoadDisplayAds.getInstance().AllNativAdsDisplayThisAds(activity, admc.getAccountType(), position, new AllNativeAdsFirstLoadDisplayAds.MyCallback() {
            @Override
            public void callbackCallFail(String s) {
                llMainSelection.setVisibility(View.GONE);
                tvNativeBannerAd.setVisibility(View.VISIBLE);
                Logger.e("Display Nativ Ads==>", s + "");
            }

            @Override
            public void callbackCallSuccess(String s) {
                Logger.e("Display Nativ Ads==>", s + "");
                tvNativeBannerAd.setVisibility(View.GONE);
                llMainSelection.setVisibility(View.VISIBLE);
            }

            @Override
            public void callbackCallClose() {
                llMainSelection.setVisibility(View.GONE);
                tvNativeBannerAd.setVisibility(View.VISIBLE);

                Logger.e("Resmeg ==>", "Close fb Yes");
            }
        }, native_ad_container, fl_adplaceholder, screenName);
    }
}
