/*
 * Shows the game menu: six tiles each open a game screen, sometimes after an interstitial ad,
 * while native ads fill a big slot and a small slot. onCreateView inflates the layout and caches
 * the host activity, then binds views and click handlers, and both steps depend on that inflation.
 * onResume turns each game's stored progress into a pending counter, and the quiz tile checks its
 * counter before opening. onStart requests the big native ad at once, the small one a second
 * later, and preloads the interstitial. Each load*NativeAd success callback calls the matching
 * display*NativeAd, whose callbacks switch the ad containers and fallback text between visible and
 * gone.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bellenor.adsdemo.AllBigNativeAdsFirstLoadDisplayAds;
import com.bellenor.adsdemo.AllInterstitialNewAd;
import com.bellenor.adsdemo.AllNativeAdsFirstLoadDisplayAds;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.R;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.EagleAndSnakeActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.JackPotActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.QuizActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.RouletteScratchActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.ScratchActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.SpinActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.AdsIdOnDeviceStore;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Constants;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Logger;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.SharedPreferences;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Utils;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.AllDetailsObjectModel;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.splashad.AdvertiseDataModelClass;
import com.facebook.ads.NativeAdLayout;

/**
 * Hosts the game tiles and both native ad slots; it extends BaseFragment, so it attaches with the
 * English-locale context.
 */
public class GameFragment extends BaseFragment {

    /**
     * Set in onCreateView; bindViews and bindClickListeners search inside it, so they must run
     * only after inflation.
     */
    public View rootView=null;
    /**
     * Host activity cached in onCreateView and used as the context for intents, toasts and every
     * ad call; it also starts the jackpot screen.
     */
    public Activity activity;
    /**
     * Request codes that onActivityResult compares against to tell a returning jackpot screen from
     * a returning quiz screen.
     */
    public int jackpotRequestCode=11111;
    public int quizRequestCode=22222;
    /**
     * Ad containers, placeholders and fallback text set by bindViews; the big pair is driven by
     * the big native ad methods, and the small pair plus nativeBannerText by the small ones.
     */
    public NativeAdLayout nativeAdLayout,bigNativeAdLayout;
    public View selectionView,bigSelectionView;
    public FrameLayout adPlaceholder,bigAdPlaceholder;
    public TextView nativeBannerText;

    /**
     * Games left per category, recomputed in onResume as total minus used. They stay 0 until
     * stored data is read, and onQuizClick refuses to open the quiz while pendingQuizCount is 0 or
     * less.
     */
    public int pendingQuizCount=0,pendingJackpotCount=0,pendingSpinCount=0,pendingScratchCount=0,pendingRouletteCount=0,pendingEagleSnakeCount=0;

    public GameFragment() {
        // Required empty public constructor
    }

    /**
     * Tells a returning jackpot screen from a returning quiz screen by request code and reads that
     * game's timer entry from SharedPreferences; resultCode and data are not inspected.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode==jackpotRequestCode){
            SharedPreferences.getStringName(SharedPreferences.JACKPOT_TIMER);
        }else if (requestCode==quizRequestCode){
            SharedPreferences.getStringName(SharedPreferences.QUIZ_TIMER);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView= inflater.inflate(R.layout.fragment_game, container, false);
        // Cached here because click handlers and ad callbacks need a context; onStart runs after
        // onCreateView, so the ad requests there see it already set.
        activity=getActivity();

        // Views are bound first because the ad callbacks later read the fields bindViews sets, and
        // a listener can only be attached to a view found in rootView.
        bindViews();
        bindClickListeners();
        return rootView;

    }

    public final void bindViews() {
        // Ad views are looked up inside their own container, so the big and small layouts each
        // resolve their own children; the fallback text sits beside its container, so it is
        // looked up from rootView.
        bigSelectionView = rootView.findViewById(R.id.llMainSelectionBig);
        bigNativeAdLayout = bigSelectionView.findViewById(R.id.native_ad_container_big);
        bigAdPlaceholder = bigSelectionView.findViewById(R.id.fl_adplaceholder_big);

        selectionView = rootView.findViewById(R.id.llMainSelection);
        nativeBannerText = rootView.findViewById(R.id.tvNativeBannerAd);
        nativeAdLayout = selectionView.findViewById(R.id.native_ad_container);
         adPlaceholder = selectionView.findViewById(R.id.fl_adplaceholder);

    }

    /**
     * Wires each of the six tiles to its own handler; each handler decides whether an interstitial
     * runs before its game screen opens.
     */
    public final void bindClickListeners() {
        View eagleSnakeTile=rootView.findViewById(R.id.llSnakeEagle);
        eagleSnakeTile.setOnClickListener(v -> {
            onEagleSnakeClick(v);
        });

        View rouletteTile=rootView.findViewById(R.id.llScratchRoulette);
        rouletteTile.setOnClickListener(v -> {
            onRouletteClick(v);
        });

        View spinTile=rootView.findViewById(R.id.llSpinWheel);
        spinTile.setOnClickListener( v -> {
            onSpinClick(v);
        });

        View scratchCardTile=rootView.findViewById(R.id.llScratchCard);
        scratchCardTile.setOnClickListener(v -> {
            onScratchCardClick(v);
        });

        View quizTile=rootView.findViewById(R.id.llQuiz);
        quizTile.setOnClickListener(v -> {
            onQuizClick(v);
        });

        View jackpotTile=rootView.findViewById(R.id.llJackpot);
        jackpotTile.setOnClickListener(v -> {
            onJackpotClick(v);
        });



    }

    /**
     * Recomputes the pending counters every time the fragment resumes, so counts changed by a game
     * screen are seen when the user comes back to this menu.
     */
    @Override
    public void onResume() {
        super.onResume();

        // A null object skips its whole block below, leaving that counter at its previous value (0
        // on first resume).
        AllDetailsObjectModel quizData=SharedPreferences.getQuizObject();
        AllDetailsObjectModel jackpotData=SharedPreferences.getJackpotObject();
        AllDetailsObjectModel spinData=SharedPreferences.getSpinObject();
        AllDetailsObjectModel scratchCoinData=SharedPreferences.getScratchObject();
        AllDetailsObjectModel scratchRouletteData=SharedPreferences.getScratchRouletteObject();
        AllDetailsObjectModel eagleSnakeData=SharedPreferences.getEagleSnakeObject();



        if (spinData!=null){

            int spinCount=0,spinTotal=0;
            // Totals and counts are stored as strings, so they are parsed before subtracting.
            try {
                spinTotal=Integer.parseInt(spinData.getTotalSpin());

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Example: total "10" and count "3" give 7 spins pending. If the total fails to parse
            // it stays 0, so the result becomes minus the count and falls into the none-left
            // branch below.
            spinCount=spinTotal-Integer.parseInt(spinData.getSpinCount());
            pendingSpinCount=spinCount;

            Log.e("TAG--RJ", "onResume: pendingSpinCount->"+pendingSpinCount);

            // Zero or below means no spins remain, and the stored spin timer entry is read.
            if (pendingSpinCount<=0){
                String spinTime = SharedPreferences.getStringName(SharedPreferences.SPIN_TIMER);
                if (spinTime!=null){
                    spinTime.trim().length();
                }

            }

        }

        // Same total-minus-used steps as the spin block, using the coupon total and coupon count.
        if (scratchCoinData!=null){

            int scratchCount=0,scatchCoinTotal=0;
            try {
                scatchCoinTotal=Integer.parseInt(scratchCoinData.getTotalCoupon());
            } catch (Exception e) {
                e.printStackTrace();
            }

            scratchCount=scatchCoinTotal-Integer.parseInt(scratchCoinData.getCouponCount());
            pendingScratchCount=scratchCount;

            if (pendingScratchCount<=0){
                String scratchTime = SharedPreferences.getStringName(SharedPreferences.SCRATCH_TIMER);
                if (scratchTime!=null){
                    scratchTime.trim().length();
                }

            }
        }

        // Unlike the other blocks, both parses sit inside the try, so a bad value leaves
        // pendingQuizCount at its previous value instead of making it negative. Example: total "5"
        // and count "5" give 0, and the quiz tile then shows the finished toast.
        if (quizData!=null){

            int quizCount=0,quizTotal=0;
            try {
                quizTotal=Integer.parseInt(quizData.getTotalQuiz());
                Log.e("TAG---", "onResume-totalQuiz:-->"+quizTotal );

                quizCount=quizTotal-Integer.parseInt(quizData.getQuizCount());
                Log.e("TAG---", "onResume-getQuizCount:-->"+quizData.getQuizCount() );
                pendingQuizCount=quizCount;
                Log.e("TAG---", "onResume-pendingQuizCount:-->"+pendingQuizCount );

                if (pendingQuizCount<=0){
                    SharedPreferences.getStringName(SharedPreferences.QUIZ_TIMER);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Jackpot takes its total from getTotalCoupon and its used count from getJackpotCount,
        // then follows the same steps as the spin block.
        if (jackpotData!=null){

            int jackpotCount=0,jackpotTotal=0;
            try {
                jackpotTotal=Integer.parseInt(jackpotData.getTotalCoupon());
            } catch (Exception e) {
                e.printStackTrace();
            }

            jackpotCount=jackpotTotal-Integer.parseInt(jackpotData.getJackpotCount());
            pendingJackpotCount=jackpotCount;

            if (pendingJackpotCount<=0){
                SharedPreferences.getStringName(SharedPreferences.JACKPOT_TIMER);
            }
        }

        // Roulette follows the spin pattern with its own total, count and timer key.
        if (scratchRouletteData!=null){

            int scratchRouletteCount=0,scratchRouletteTotal=0;
            try {
                scratchRouletteTotal=Integer.parseInt(scratchRouletteData.getTotalRoulette());
            } catch (Exception e) {
                e.printStackTrace();
            }

            scratchRouletteCount=scratchRouletteTotal-Integer.parseInt(scratchRouletteData.getRouletteCount());
            pendingRouletteCount=scratchRouletteCount;

            if (pendingRouletteCount<=0){
                SharedPreferences.getStringName(SharedPreferences.SCRATCH_ROULETTE_TIMER);
            }
        }

        // Eagle-and-snake follows the spin pattern with its own total, count and timer key.
        if (eagleSnakeData!=null){

            int eagleSnakeCount=0,eagleSnakeTotal=0;
            try {
                eagleSnakeTotal=Integer.parseInt(eagleSnakeData.getTotalEagleSnake());
            } catch (Exception e) {
                e.printStackTrace();
            }

            eagleSnakeCount=eagleSnakeTotal-Integer.parseInt(eagleSnakeData.getEagleSnakeCount());
            pendingEagleSnakeCount=eagleSnakeCount;

            if (pendingEagleSnakeCount<=0){
                SharedPreferences.getStringName(SharedPreferences.EAGLE_SNAKE_TIMER);
            }
        }



    }


    /**
     * Runs on every start, so ads are requested again each time the fragment becomes visible, not
     * only on first creation.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Display is requested before the load. A successful load calls display again through
        // displayBigNativeAd.
        displayBigNativeAd(Constants.BigNative, Constants.PredChampInsideType);
        loadBigNativeAd(Constants.BigNative, Constants.PredChampInsideType);

        // Handler() takes the current thread's looper, and onStart runs on the main thread, so
        // loadSmallNativeAds runs on the UI thread 1000 ms after the big ad request.
        new Handler().postDelayed(() -> {
            loadSmallNativeAds();
        },1000);

        // Preloads an interstitial so a later tile click can show one; it is skipped when the
        // stored account type or id is null or the id is empty.
        AdvertiseDataModelClass interstitial = AdsIdOnDeviceStore.GetInterstitial();
        if (interstitial.getAccountType() != null && interstitial.getId() != null && !interstitial.getId().equalsIgnoreCase("")) {
            AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity, interstitial.getAccountType(), interstitial.getId(), interstitial.getAccountNo(), true, Constants.PredChampInsideType);

        }

    }

    /**
     * Uses the same display-then-load order as the big ad in onStart; a successful load shows the
     * ad through displaySmallNativeAd.
     */
    private void loadSmallNativeAds() {
        displaySmallNativeAd(Constants.SmallNative, Constants.PredChampInsideType);
        loadSmallNativeAd(Constants.SmallNative, Constants.PredChampInsideType);
    }

    /**
     * An interstitial is attempted only when the random helper, called with 1 and 8, returns 1.
     * Otherwise, or when no usable interstitial id is stored, the game opens at once.
     */
    private void onEagleSnakeClick(View v) {
        int delayClick = 1;
        int getRandomNumber = Utils.getRandomNumber(1, 8);
        if (getRandomNumber == delayClick){
            AdvertiseDataModelClass interstitial = AdsIdOnDeviceStore.GetInterstitial();
            if (interstitial.getAccountType() != null && interstitial.getId() != null && !interstitial.getId().equalsIgnoreCase("")) {

                // The game screen opens from the callback once the ad flow reports back, so it
                // starts after the ad rather than beneath it.
                AllInterstitialNewAd.getInstance().displayInterstitial(activity, interstitial.getAccountType(), interstitial.getId(), interstitial.getAccountNo(), state -> openEagleAndSnakeActivity(state), true, true, Constants.PredChampInsideType);
            }else{
                openEagleAndSnakeActivity("ad");
            }

        }else {
            openEagleAndSnakeActivity("random");
        }
    }

    /**
     * Plain startActivity, so no result comes back from this game.
     */
    private void openEagleAndSnakeActivity(String state) {
        Intent intent=new Intent(activity,EagleAndSnakeActivity.class);
        startActivity(intent);

    }

    /**
     * Same random interstitial gating as onEagleSnakeClick, ending in the roulette screen.
     */
    private void onRouletteClick(View v) {
        int delayClick = 1;
        int getRandomNumber = Utils.getRandomNumber(1, 8);
        if (getRandomNumber == delayClick){

            AdvertiseDataModelClass interstitial = AdsIdOnDeviceStore.GetInterstitial();
            if (interstitial.getAccountType() != null && interstitial.getId() != null && !interstitial.getId().equalsIgnoreCase("")) {

                AllInterstitialNewAd.getInstance().displayInterstitial(activity, interstitial.getAccountType(), interstitial.getId(), interstitial.getAccountNo(), state -> openRouletteScratchActivity(state), true, true, Constants.PredChampInsideType);
            }else{
                openRouletteScratchActivity("ad");
            }

        }else {
            openRouletteScratchActivity("random");
        }
    }

    private void openRouletteScratchActivity(String state) {
        Intent intent=new Intent(activity,RouletteScratchActivity.class);
        startActivity(intent);

    }

    /**
     * Same random interstitial gating as onEagleSnakeClick, ending in the spin screen.
     */
    private void onSpinClick(View v) {

        int delayClick = 1;
        int getRandomNumber = Utils.getRandomNumber(1, 8);
        if (getRandomNumber == delayClick){

            AdvertiseDataModelClass interstitial = AdsIdOnDeviceStore.GetInterstitial();
            if (interstitial.getAccountType() != null && interstitial.getId() != null && !interstitial.getId().equalsIgnoreCase("")) {

                AllInterstitialNewAd.getInstance().displayInterstitial(activity, interstitial.getAccountType(), interstitial.getId(), interstitial.getAccountNo(), state -> openSpinActivity(state), true, true, Constants.PredChampInsideType);
            }else{
                openSpinActivity("ads");
            }

        }else {
            openSpinActivity("noAds");
        }
    }

    private void openSpinActivity(String state){
        Intent intent=new Intent(activity,SpinActivity.class);
        startActivity(intent);
    }

    /**
     * Same random interstitial gating as onEagleSnakeClick, ending in the jackpot screen.
     */
    private void onJackpotClick(View v) {
        int delayClick = 1;
        int getRandomNumber = Utils.getRandomNumber(1, 8);
        if (getRandomNumber == delayClick){
            AdvertiseDataModelClass interstitial = AdsIdOnDeviceStore.GetInterstitial();
            if (interstitial.getAccountType() != null && interstitial.getId() != null && !interstitial.getId().equalsIgnoreCase("")) {

                AllInterstitialNewAd.getInstance().displayInterstitial(activity, interstitial.getAccountType(), interstitial.getId(), interstitial.getAccountNo(), state -> openJackpotActivity(state), true, true, Constants.PredChampInsideType);
            }else{
                openJackpotActivity("ads");
            }

        }else {
            openJackpotActivity("noAds");
        }
    }

    private void openJackpotActivity(String state) {
        Intent intent=new Intent(activity,JackPotActivity.class);

        // Started through the host activity, so the result under jackpotRequestCode goes to the
        // activity's onActivityResult; this fragment's override sees it only if the activity
        // passes it on.
        activity.startActivityForResult(intent,jackpotRequestCode);

    }

    /**
     * Checks pendingQuizCount from the last onResume first. With none left it only shows a toast,
     * with no ad and no screen; otherwise it applies the same random interstitial gating as the
     * other tiles.
     */
    private void onQuizClick(View v) {

        if (pendingQuizCount>0) {
            int delayClick = 1;
            int getRandomNumber = Utils.getRandomNumber(1, 8);
            if (getRandomNumber == delayClick){

                AdvertiseDataModelClass interstitial = AdsIdOnDeviceStore.GetInterstitial();
                if (interstitial.getAccountType() != null && interstitial.getId() != null && !interstitial.getId().equalsIgnoreCase("")) {

                    AllInterstitialNewAd.getInstance().displayInterstitial(activity, interstitial.getAccountType(), interstitial.getId(), interstitial.getAccountNo(), state -> openQuizActivity(state), true, true, Constants.PredChampInsideType);
                }else{
                    openQuizActivity("ads");
                }

            }else {
                openQuizActivity("no-ads");
            }
        }else{
            Toast.makeText(activity,activity.getString(R.string.alert_quiz_competition_finish),Toast.LENGTH_SHORT).show();
        }
    }

    private void openQuizActivity(String state){
        Intent intent=new Intent(activity,QuizActivity.class);
        // Started through the fragment, so the result comes back to this fragment's
        // onActivityResult under quizRequestCode.
        startActivityForResult(intent,quizRequestCode);
    }

    /**
     * Same random interstitial gating as onEagleSnakeClick, ending in the scratch card screen.
     */
    private void onScratchCardClick(View v) {


        int delayClick = 1;
        int getRandomNumber = Utils.getRandomNumber(1, 8);
        if (getRandomNumber == delayClick){
            AdvertiseDataModelClass interstitial = AdsIdOnDeviceStore.GetInterstitial();
            if (interstitial.getAccountType() != null && interstitial.getId() != null && !interstitial.getId().equalsIgnoreCase("")) {

                AllInterstitialNewAd.getInstance().displayInterstitial(activity, interstitial.getAccountType(), interstitial.getId(), interstitial.getAccountNo(), state -> openScratchActivity(state), true, true, Constants.PredChampInsideType);
            }else{
                openScratchActivity("ads");
            }

        }else {
            openScratchActivity("no-alds");
        }


    }

    private void openScratchActivity(String state){
        Intent intent=new Intent(activity,ScratchActivity.class);
        startActivity(intent);
    }

    /**
     * Asks the small native loader to fetch an ad for the stored account into adPlaceholder. Only
     * success leads on to display; close and failure just log. Nothing is requested when the
     * account type or id is null, and then no callback runs.
     */
    public final void loadSmallNativeAd(int type, String insideType) {
        AdvertiseDataModelClass apiNativeData = AdsIdOnDeviceStore.GetNativeAds(type);
        if (apiNativeData.getAccountType() != null && apiNativeData.getId() != null) {
            AllNativeAdsFirstLoadDisplayAds.getInstance().AllNatviAdsLodRequest(activity, apiNativeData.getAccountType(), apiNativeData.getId(), new AllNativeAdsFirstLoadDisplayAds.MyCallback() {
                @Override
                public void callbackCallClose() {
                    Logger.e(" Ads Exit Dlg ==>", "Close fb " + "Yes");
                }

                @Override
                public void callbackCallFail(String msg) {
                    Logger.e("Ads Exit Dlg==>", msg + "");
                }

                @Override
                public void callbackCallSuccess(String msg) {
                    Logger.e("Ads Exit Dlg==>", msg + "");
                    // Passes PredChampInsideType rather than insideType; the shown callers pass
                    // that same constant, so the two agree.
                    displaySmallNativeAd(type, Constants.PredChampInsideType);
                }
            }, type, adPlaceholder, insideType);
        }
    }

    /**
     * Shows a loaded small native ad in nativeAdLayout. On success selectionView is shown and
     * nativeBannerText hidden, while close or failure does the reverse so the text takes the empty
     * slot's place. Called once before any load and again after each load success.
     */
    public final void displaySmallNativeAd(int type, String insideType) {

        AdvertiseDataModelClass apiNativeData = AdsIdOnDeviceStore.GetNativeAds(type);
        if (apiNativeData.getAccountType() != null && apiNativeData.getId() != null) {
            AllNativeAdsFirstLoadDisplayAds.getInstance().AllNativAdsDisplayThisAds(activity, apiNativeData.getAccountType(), type, new AllNativeAdsFirstLoadDisplayAds.MyCallback() {
                @Override
                public void callbackCallClose() {
                    selectionView.setVisibility(View.GONE);
                    nativeBannerText.setVisibility(View.VISIBLE);
                    Logger.e("Resmeg ==>", "Close fb " + "Yes");
                }

                @Override
                public void callbackCallFail(String msg) {
                    selectionView.setVisibility(View.GONE);
                    nativeBannerText.setVisibility(View.VISIBLE);
                    Logger.e("Display Nativ Ads==>", msg + "");
                }

                @Override
                public void callbackCallSuccess(String msg) {
                    Logger.e("Display Nativ Ads==>", msg + "");
                    selectionView.setVisibility(View.VISIBLE);
                    nativeBannerText.setVisibility(View.GONE);
                }
            }, nativeAdLayout, adPlaceholder, insideType);
        }
    }
    /**
     * Big-slot counterpart of loadSmallNativeAd, loading into bigAdPlaceholder; success leads on
     * to displayBigNativeAd, and nothing is requested when the account type or id is null.
     */
    public final void loadBigNativeAd(int type, String insideType) {
        AdvertiseDataModelClass apiNativeData = AdsIdOnDeviceStore.GetNativeAds(type);
        if (apiNativeData.getAccountType() != null && apiNativeData.getId() != null) {
            AllBigNativeAdsFirstLoadDisplayAds.getInstance().AllNatviAdsLodRequest(activity, apiNativeData.getAccountType(), apiNativeData.getId(), new AllBigNativeAdsFirstLoadDisplayAds.MyCallback() {
                @Override
                public void callbackCallClose() {
                    Logger.e(" Ads Exit Dlg ==>", "Close fb " + "Yes");
                }

                @Override
                public void callbackCallFail(String msg) {
                    Logger.e("Ads Exit Dlg==>", msg + "");
                }

                @Override
                public void callbackCallSuccess(String msg) {
                    Logger.e("Ads Exit Dlg==>", msg + "");
                    // Like the small loader, this passes PredChampInsideType instead of
                    // insideType, matching what onStart passes.
                    displayBigNativeAd(type, Constants.PredChampInsideType);
                }
            }, type, bigAdPlaceholder, insideType);
        }
    }

    /**
     * Shows a loaded big native ad in bigNativeAdLayout. Success makes bigSelectionView visible;
     * close or failure hides it, and unlike the small slot no fallback text takes its place.
     */
    public final void displayBigNativeAd(int type, String insideType) {

        AdvertiseDataModelClass apiNativeData = AdsIdOnDeviceStore.GetNativeAds(type);
        if (apiNativeData.getAccountType() != null && apiNativeData.getId() != null) {
            AllBigNativeAdsFirstLoadDisplayAds.getInstance().AllNativAdsDisplayThisAds(activity, apiNativeData.getAccountType(), type, new AllBigNativeAdsFirstLoadDisplayAds.MyCallback() {
                @Override
                public void callbackCallClose() {
                    bigSelectionView.setVisibility(View.GONE);
                    Logger.e("Resmeg ==>", "Close fb " + "Yes");
                }

                @Override
                public void callbackCallFail(String msg) {
                    bigSelectionView.setVisibility(View.GONE);
                    Logger.e("Display Nativ Ads==>", msg + "");
                }

                @Override
                public void callbackCallSuccess(String msg) {
                    Logger.e("Display Nativ Ads==>", msg + "");
                    bigSelectionView.setVisibility(View.VISIBLE);
                }
            }, bigNativeAdLayout, bigAdPlaceholder, insideType);
        }
    }

}
