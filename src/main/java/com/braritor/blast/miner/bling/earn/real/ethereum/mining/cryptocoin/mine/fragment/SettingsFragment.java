/*
 * Runs the settings screen: it shows the stored balance and registration date, opens other screens
 * when their rows are tapped, logs the user out through a network call, shares an app link and
 * fills a small banner ad slot. onCreateView inflates the layout and binds every view field.
 * onResume and onStart read those fields, so they depend on that binding having run first. onStart
 * preloads an interstitial that optionClickHandle may later show, then asks the ad library for a
 * banner. The banner's callbacks switch the same banner views between the ad and the placeholder
 * text. Logging out clears the stored session and restarts the app at LoginActivity in a new task.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bellenor.adsdemo.AllFbNativeBannerAndGoogleSmartBannerAds;
import com.bellenor.adsdemo.AllInterstitialNewAd;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.R;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.BaseActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.ContactUsActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.HowItWorksActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.LoginActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.MiningHistoryActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.UpdateProfileActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.WebViewActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.WithdrawActivity;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingsFragment extends BaseFragment {

    /**
     * Set once in onCreateView and used as the context for every intent, dialog, ad request and
     * string lookup below.
     */
    public Activity activity;
    public View rootView = null;
    public TextView smallNativeBannerText;
    public LinearLayout bannerLayout;
    public NativeAdLayout nativeAdContainer;
    public FrameLayout adPlaceholder;
    /**
     * Ad slot container that the banner callbacks show or hide; nativeAdContainer and
     * adPlaceholder are looked up inside it.
     */
    public View mainSelectionView;

    public TextView currentBalanceView;
    public TextView registrationDateView;


    public SettingsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The view is inflated without attaching it to the container, because the fragment
        // framework attaches the view that is returned.
        rootView = inflater.inflate(R.layout.fragment_settings, container, false);
        activity = getActivity();

        // Views are bound before any lifecycle callback that uses them runs, since onStart and
        // onResume dereference these fields without null checks.
        bindViews();

        return rootView;
    }

    public final void bindViews() {

        smallNativeBannerText = rootView.findViewById(R.id.tvSNBAd);
        bannerLayout = rootView.findViewById(R.id.llBanner50);
        mainSelectionView = rootView.findViewById(R.id.llMainSelection50);
        nativeAdContainer = mainSelectionView.findViewById(R.id.native_ad_container_50);
        adPlaceholder = mainSelectionView.findViewById(R.id.fl_adplaceholder_50);


        currentBalanceView = rootView.findViewById(R.id.tvCurrentBalance);
        registrationDateView = rootView.findViewById(R.id.tvRegistrationDate);

        // Edit profile, mining history, how it works and contact us all go through
        // optionClickHandle, so an interstitial may come before them. Privacy policy, log out,
        // share and wallet do not.
        rootView.findViewById(R.id.llEditProfile).setOnClickListener(this::openEditProfile);
        rootView.findViewById(R.id.llMiningHistory).setOnClickListener(this::openMiningHistory);
        rootView.findViewById(R.id.llHowItWorks).setOnClickListener(this::openHowItWorks);
        rootView.findViewById(R.id.llPrivacyPolicy).setOnClickListener(this::openPrivacyPolicy);
        rootView.findViewById(R.id.llContactUs).setOnClickListener(this::openContactUs);
        rootView.findViewById(R.id.llLogOut).setOnClickListener(this::showLogOutDialog);
        // The row is disabled on tap so quick repeated taps cannot open several share choosers;
        // shareApp re-enables it 1000 ms later.
        rootView.findViewById(R.id.llShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled until the share chooser has been shown; re-enabled after a delay
                view.setEnabled(false);
                shareApp();
            }
        });

        // The wallet row opens WithdrawActivity directly, with no chance of an interstitial first.
        rootView.findViewById(R.id.llWalletAddress).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), WithdrawActivity.class);
                startActivity(intent);
            }
        });
    }

    private void openEditProfile(View view) {

        optionClickHandle(UpdateProfileActivity.class);
    }

    private void openMiningHistory(View view) {
        optionClickHandle(MiningHistoryActivity.class);
    }

    private void openHowItWorks(View view) {
        optionClickHandle(HowItWorksActivity.class);
    }

    private void openPrivacyPolicy(View view) {

        // Opens the policy page in the in-app WebViewActivity with ISTERM set to false and the
        // policy link as the URL extra.
        startActivity(new Intent(activity, WebViewActivity.class)
                .putExtra(Constants.ISTERM, false)
                .putExtra(Constants.LINK, Constants.PRIVACY_POLICY));
    }

    private void openContactUs(View view) {

        optionClickHandle(ContactUsActivity.class);
    }

    private void showLogOutDialog(View view) {

        // The confirm dialog is shown first, and then its Yes/No listener is registered through a
        // static setter on Utils, not passed to the dialog.
        Utils.showCustomTwoButtonDialog(activity, activity.getResources().getString(R.string.logout_message), activity.getString(R.string.yes), activity.getString(R.string.no));
        Utils.setAlertYesNoEventListener(new Utils.AlertYesNoEventListener() {
            @Override
            public void onYesClick() {
                // Logout is only attempted when Utils reports a network connection; otherwise the
                // tap does nothing more here.
                if (Utils.isNetworkAvailable(activity, true, false)) {
                    logOut();
                }
            }

            @Override
            public void onNoClick() {
            }
        });
    }

    /**
     * Both labels are refreshed on every resume, so a balance changed on another screen shows up
     * when the user returns here.
     */
    @Override
    public void onResume() {
        super.onResume();

        currentBalanceView.setText(Utils.FloatingAmountValuePoint3(SharedPreferences.getFloatName("KEY_CURRENT_BALANCE")));

        // The login object's created_at string is converted to a display date by Utils before it
        // is shown.
        registrationDateView.setText(Utils.convert_Date_yyyy_MM_dd_HH_mm_ss_To_mmm_dd_yyyyISTTimeZoneToMyTimeZone(SharedPreferences.getLoginObject().getCreated_at()));

    }

    /**
     * Requests a small banner from the ad library using the stored small-native-banner settings,
     * then switches the banner views according to the ad type the callback reports.
     */
    public final void loadSmallNativeBannerAd(String insideType) {

        AdvertiseDataModelClass admc = AdsIdOnDeviceStore.GetSmallNativeBanner();

        // A request is only made when both account type and id are non-null; unlike the
        // interstitial check, an empty id is not excluded here.
        if (admc.getAccountType() != null && admc.getId() != null) {

            AllFbNativeBannerAndGoogleSmartBannerAds.getInstance().AllFbNativeBannerAndGoogleSmartBannerRequestAds(activity, admc.getAccountType(), admc.getAddSize(), admc.getId(), new AllFbNativeBannerAndGoogleSmartBannerAds.MyCallback() {
                @Override
                public void callbackCallSuccess(View view, String adType) {
                    Logger.e("04/12 adType -=-=-=-=>", adType);
                    // A non-null view from Google, the Google account type or Qureka goes straight
                    // into bannerLayout, replacing anything already there.
                    if (view != null && (adType.equals(Constants.GOOGLE) || adType.equals(Constants.ADS_ACCOUNT_TYPE_GOOGLE) || adType.equals(Constants.QurekaType))) {

                        mainSelectionView.setVisibility(View.VISIBLE);
                        bannerLayout.setVisibility(View.VISIBLE);
                        smallNativeBannerText.setVisibility(View.GONE);
                        bannerLayout.removeAllViews();
                        bannerLayout.addView(view);

                    } else {
                        // Any other success, such as a Facebook type or a null view, is handed to
                        // displaySmallBannerAd, which renders into the native ad container.
                        displaySmallBannerAd(Constants.PredChampInsideType);
                        smallNativeBannerText.setVisibility(View.GONE);
                    }
                }

                @Override
                public void callbackCallClose(String adType) {
                    Logger.e("04/12 adType -=-=-=-=>", adType);

                    // When the ad is closed, the placeholder text is shown again.
                    smallNativeBannerText.setVisibility(View.VISIBLE);
                }

                @Override
                public void callbackCallFail(String error, String adType) {
                    Logger.e("04/12 adType -=-=-=-=>", adType);

                    // Failures only change the layout for the two Google types; for other types
                    // the views are left as they are.
                    if (adType.equals(Constants.GOOGLE) || adType.equals(Constants.ADS_ACCOUNT_TYPE_GOOGLE)) {

                        if (bannerLayout != null) {
                            mainSelectionView.setVisibility(View.GONE);
                            bannerLayout.setVisibility(View.GONE);
                            smallNativeBannerText.setVisibility(View.VISIBLE);
                            bannerLayout.removeAllViews();
                        }
                    }
                }
            }, admc.getAccountNo(), insideType);

        }
    }

    /**
     * Logs the user out on the server, sending the user id, logout type and current balance. Only
     * when the server returns response code 1 is the local session wiped and the app restarted at
     * the login screen.
     */
    public final void logOut() {

        // The progress dialog is hidden again in both onResponse and onFailure, so every outcome
        // dismisses it.
        BaseActivity.showProgressDialog(activity, activity.getString(R.string.loading));

        // The client is built with the stored login token. The balance float is sent as text by
        // string concatenation, so 12.5f is sent as "12.5".
        RetrofitClientInstance.UserApiClient(activity, SharedPreferences.getStringName("token_login"))
                .create(GetDataService.class)
                .logOutApi(SharedPreferences.getStringName("USERS_ID"), Constants.STR_LOGOUT_TYPE_0, SharedPreferences.getFloatName("KEY_CURRENT_BALANCE") + "")
                .enqueue(new Callback<CommonResponseModel>() {

                    @Override
                    public void onResponse(@NonNull Call<CommonResponseModel> call, @NonNull Response<CommonResponseModel> response) {
                        BaseActivity.hideProgressDialog();
                        // A non-2xx status and a null body are handled the same way, with the
                        // generic something-went-wrong alert.
                        if (response.isSuccessful() && response.body() != null) {

                            CommonResponseModel resourcesModel = response.body();

                            // Response code 1 means the logout succeeded. Any other code shows the
                            // server message, and only if that message is non-empty.
                            if (resourcesModel.getResponseCode() == 1) {

                                // The reply can arrive after the user has left, so cleanup and
                                // navigation are skipped when the activity is null or finishing.
                                if (activity != null && !activity.isFinishing()) {
                                    // The shared socket is disconnected only when it exists and is
                                    // connected, so a missing or already closed socket is left
                                    // alone.
                                    if (Constants.socketUtils != null && Constants.socketUtils.getSocket() != null) {
                                        if (Constants.socketUtils.getSocket().connected()) {
                                            Constants.socketUtils.getSocket().disconnect();
                                        }
                                    }
                                    Utils.ShowToastNormal(activity, resourcesModel.getResponseMessage());

                                    // Session id, token, start time, login details, wallet address
                                    // and the spin, scratch, quiz and jackpot timers are reset
                                    // before the login screen starts. This keeps the next user
                                    // from inheriting them.
                                    SharedPreferences.setStringName("USERS_ID", "");
                                    SharedPreferences.setStringName("token_login", "");
                                    SharedPreferences.setStringName(SharedPreferences.KEY_START_TIME, "");
                                    SharedPreferences.setLoginDetails(null);
                                    SharedPreferences.setStringName(SharedPreferences.WalletAddress, "");
                                    SharedPreferences.setStringName(SharedPreferences.SPIN_TIMER, "");
                                    SharedPreferences.setStringName(SharedPreferences.SCRATCH_TIMER, "");
                                    SharedPreferences.setStringName(SharedPreferences.QUIZ_TIMER, "");
                                    SharedPreferences.setStringName(SharedPreferences.JACKPOT_TIMER, "");
                                    // CLEAR_TASK together with NEW_TASK starts LoginActivity as
                                    // the root of a fresh task. finishAffinity also finishes this
                                    // activity and the ones below it in the same affinity.
                                    activity.startActivity(new Intent(activity, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
                                    activity.finishAffinity();
                                }

                            } else {
                                if (!Utils.isEmpty(resourcesModel.getResponseMessage())) {
                                    Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), resourcesModel.getResponseMessage());
                                }
                            }
                        } else {
                            Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), activity.getString(R.string.something_went_wrong));
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<CommonResponseModel> call, @NonNull Throwable t) {
                        BaseActivity.hideProgressDialog();
                        // On a network or conversion failure the user sees the maintenance
                        // message, and the stack trace is printed.
                        Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), activity.getResources().getString(R.string.regular_maintenance_time));
                        t.printStackTrace();
                    }
                });
    }

    /**
     * Opens the given screen, sometimes after an interstitial ad.
     */
    public void optionClickHandle(Class<?> cls) {

        // An interstitial is only considered when Utils.random4Generate() returns 4; any other
        // value opens the screen straight away.
        if (Utils.random4Generate() == 4) {
            AdvertiseDataModelClass admc = AdsIdOnDeviceStore.GetInterstitial();

            // The interstitial needs a non-null account type and a non-null, non-empty id;
            // otherwise the screen opens with no ad.
            if (admc.getAccountType() != null && admc.getId() != null && !admc.getId().equalsIgnoreCase("")) {

                // The ad library calls back with the ad type once it is done, and the callback
                // opens the target screen through openActivity.
                AllInterstitialNewAd.getInstance().displayInterstitial(activity, admc.getAccountType(), admc.getId(), admc.getAccountNo(), adType -> openActivity(cls, adType), true, true, Constants.PredChampInsideType);
            } else {
                Intent intent = new Intent(activity, cls);
                startActivity(intent);
            }

        } else {
            Intent intent = new Intent(activity, cls);
            startActivity(intent);
        }
    }

    /**
     * Ignores adType; the callback signature only requires it to be accepted.
     */
    private void openActivity(Class<?> cls, String adType) {

        startActivity(new Intent(activity, cls));
    }

    /**
     * Share App Via
     */
    public final void shareApp() {
        try {
            // A plain-text ACTION_SEND intent is wrapped in a chooser, so the user picks the app
            // to share with.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
            String extraText = activity.getString(R.string.download_the_space)
                    + activity.getString(R.string.app_name) + activity.getString(R.string.app_to_mine_ethcoin_for_your_good_future);

            // The message is made of the download text, the app name, the tagline and the link
            // intro, followed by a newline and the Play Store short URL.
            sendIntent.putExtra(Intent.EXTRA_TEXT, extraText + activity.getString(R.string.check_your_below_link_slash_n) + "\n" + Constants.PLAY_STORE_Tiny_URL);
            startActivity(Intent.createChooser(sendIntent, activity.getString(R.string.share_link)));
        } catch (Exception e) {
            // Failures are only printed. The re-enable below lies outside the try, so the share
            // button comes back even after an exception.
            e.printStackTrace();
        }

        // Handler() binds to the calling thread's looper. Since shareApp is called from a click,
        // the re-enable runs on the main thread 1000 ms later.
        new Handler().postDelayed(() -> enableShareButtonOnUi(), 1000);
    }

    private void enableShareButtonOnUi() {

        activity.runOnUiThread(() -> enableShareButton());
    }

    private void enableShareButton() {

        // The row is looked up again by id rather than kept in a field; this is the same view that
        // was disabled in the click listener.
        rootView.findViewById(R.id.llShare).setEnabled(true);
    }

    /**
     * Runs on every start, so the interstitial is preloaded and the banner is requested again each
     * time the fragment becomes visible.
     */
    @Override
    public void onStart() {
        super.onStart();

        // Preloading here lets displayInterstitial in optionClickHandle show an ad without
        // waiting, and it uses the same non-empty id check.
        AdvertiseDataModelClass admc = AdsIdOnDeviceStore.GetInterstitial();
        if (admc.getAccountType() != null && admc.getId() != null && !admc.getId().equalsIgnoreCase("")) {

            AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity, admc.getAccountType(), admc.getId(), admc.getAccountNo(), true, Constants.PredChampInsideType);
        }

        // Both load and display are used when the stored ad type is Facebook (either constant) and
        // the availability flag is empty or "1". In every other case only load is called, and its
        // success callback may still fall through to display.
        if (!Utils.isValidationEmpty(SharedPreferences.getStringName("AdvertiseType")) &&
                ((SharedPreferences.getStringName("AdvertiseType").equalsIgnoreCase(Constants.FACEBOOK) ||
                        SharedPreferences.getStringName("AdvertiseType").equalsIgnoreCase(Constants.ADS_ACCOUNT_TYPE_FACEBOOK)) &&
                        (Utils.isValidationEmpty(SharedPreferences.getStringName(Constants.is_advertise_available)) ||
                                (!Utils.isValidationEmpty(SharedPreferences.getStringName(Constants.is_advertise_available)) && SharedPreferences.getStringName(Constants.is_advertise_available).equalsIgnoreCase("1"))))
        ) {

            loadSmallNativeBannerAd(Constants.PredChampInsideType);
            displaySmallBannerAd(Constants.PredChampInsideType);
        } else {
            loadSmallNativeBannerAd(Constants.PredChampInsideType);
        }
    }

    /**
     * Renders the small banner through the ad library into nativeAdContainer and adPlaceholder,
     * then switches the slot and placeholder text according to the ad type reported back.
     */
    public final void displaySmallBannerAd(String insideType) {

        AdvertiseDataModelClass admc = AdsIdOnDeviceStore.GetSmallNativeBanner();
        if (admc.getAccountType() != null && admc.getId() != null) {

            AllFbNativeBannerAndGoogleSmartBannerAds.getInstance().AllFbNativeBannerAndGoogleSmartBannerDisplayAds(
                    activity, admc.getAccountType(), admc.getAddSize(), new AllFbNativeBannerAndGoogleSmartBannerAds.MyCallback() {
                        @Override
                        public void callbackCallSuccess(View adView, String adType) {
                            Logger.e("04/12 adType -=-=-=-=>", adType);
                            Logger.e("AA_S Small Banner Ad", "Show Success");
                            // A Facebook ad is drawn into the native container passed below, so
                            // bannerLayout is only emptied here and not filled.
                            if (adType.equals(Constants.FACEBOOK) || adType.equals(Constants.ADS_ACCOUNT_TYPE_FACEBOOK)) {
                                mainSelectionView.setVisibility(View.VISIBLE);
                                smallNativeBannerText.setVisibility(View.GONE);
                                bannerLayout.removeAllViews();
                            } else if (adView != null && (adType.equals(Constants.GOOGLE) || adType.equals(Constants.ADS_ACCOUNT_TYPE_GOOGLE) || adType.equals(Constants.QurekaType))) {

                                mainSelectionView.setVisibility(View.VISIBLE);
                                bannerLayout.setVisibility(View.VISIBLE);
                                smallNativeBannerText.setVisibility(View.GONE);
                                bannerLayout.removeAllViews();
                                bannerLayout.addView(adView);
                            }
                        }

                        @Override
                        public void callbackCallClose(String adType) {
                            Logger.e("04/12 adType -=-=-=-=>", adType);
                            if (!adType.equals(Constants.GOOGLE) || adType.equals(Constants.ADS_ACCOUNT_TYPE_GOOGLE)) {

                                mainSelectionView.setVisibility(View.GONE);
                                smallNativeBannerText.setVisibility(View.VISIBLE);
                                Logger.e("Resmeg ==>", "Close fb Yes");
                            }
                        }

                        @Override
                        public void callbackCallFail(String error, String adType) {
                            Logger.e("04/12 adType -=-=-=-=>", adType);
                            Logger.e("AA_S Small Banner Ad", "Show Fail");
                            // Only a Facebook failure hides the slot and shows the placeholder
                            // text; other types leave the layout as it is.
                            if (adType.equals(Constants.FACEBOOK) || adType.equals(Constants.ADS_ACCOUNT_TYPE_FACEBOOK)) {
                                mainSelectionView.setVisibility(View.GONE);
                                smallNativeBannerText.setVisibility(View.VISIBLE);
                            }
                        }
                    }, nativeAdContainer, adPlaceholder, insideType);

        }
    }

}
