/*
 * Lets a user ask the server to email a password reset, and shows a small login banner ad on the
 * same screen. onCreate binds the views and click handlers. Pressing send validates the email,
 * checks connectivity, hides the keyboard and calls requestPasswordReset, which sends the trimmed
 * email through a Retrofit service. The server's response code picks the dialog: 1 confirms and
 * leaves the screen, 2 offers a re-send that calls resendConfirmRequest, and 7 or 8 store update
 * details and show an update dialog. Banner ads start in onStart, and their callbacks share
 * bannerLayout and selectionLayout, which bindViews fills in onCreate before any ad call can
 * happen.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.bellenor.adsdemo.AllFbNativeBannerAndGoogleSmartBannerAds;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordActivity extends BaseActivity {
    /**
     * Set to this in onCreate and used as the Context for dialogs, network checks, the API client
     * and the ad library.
     */
    public Activity activity;
    public EditText emailField;
    public LinearLayout bannerLayout;
    public View selectionLayout;
    public NativeAdLayout nativeAdContainer;
    public FrameLayout adPlaceholder;

    /**
     * Sends nothing unless validateEmail passes and the network check passes; validateEmail has
     * already shown its own alert when it fails.
     */
    private void onSendClicked(View view) {
        if (validateEmail()) {
            boolean networkAvailable = Utils.isNetworkAvailable(activity, true, false);
            if (networkAvailable) {
                // The keyboard is hidden before the request starts so it does not cover the
                // progress dialog or the result dialogs.
                Utils.hideKeyBoard(emailField, activity);
                requestPasswordReset();
            }
        }
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Reads the stored small-native login banner config and does nothing when its account type or
     * id is null. A successful Google or QurekaType ad with a view is placed straight into
     * bannerLayout. Any other success goes on to displayBannerAd.
     */
    public final void requestBannerAd(String isInsidePage) {
        AdvertiseDataModelClass admc = AdsIdOnDeviceStore.GetSmallNativeLoginBanner();
        if (admc.getAccountType() != null && admc.getId() != null) {
            AllFbNativeBannerAndGoogleSmartBannerAds.getInstance()
                    .AllFbNativeBannerAndGoogleSmartBannerRequestAds(activity, admc.getAccountType(), admc.getAddSize(), admc.getId(), new AllFbNativeBannerAndGoogleSmartBannerAds.MyCallback() {
                        @Override
                        public void callbackCallClose(String adType) {
                            Logger.e("04/12 adType -=-=-=-=>", adType);
                        }

                        @Override
                        public void callbackCallFail(String error,String adType) {
                            Logger.e("04/12 adType -=-=-=-=>", adType);
                            // Only Google failures collapse and empty the ad area so it leaves no
                            // blank space; failures of other types leave the layouts unchanged.
                            if (adType.equals(Constants.GOOGLE) || adType.equals(Constants.ADS_ACCOUNT_TYPE_GOOGLE)) {
                                if(bannerLayout != null){
                                    selectionLayout.setVisibility(View.GONE);
                                    bannerLayout.setVisibility(View.GONE);
                                    bannerLayout.removeAllViews();
                                }
                            }
                        }

                        @Override
                        public void callbackCallSuccess(View view,String adType) {
                            Logger.e("04/12 adType -=-=-=-=>", adType);
                            // A success with a null view, or any other adType such as a Facebook
                            // one, falls to the else branch.
                            if (view != null && (adType.equals(Constants.GOOGLE) || adType.equals(Constants.ADS_ACCOUNT_TYPE_GOOGLE) || adType.equals(Constants.QurekaType))) {

                                selectionLayout.setVisibility(View.VISIBLE);
                                bannerLayout.setVisibility(View.VISIBLE);
                                // Clearing first keeps repeated successes (onStart runs on every
                                // return to the screen) from stacking banners.
                                bannerLayout.removeAllViews();
                                bannerLayout.addView(view);
                            }
                            else {
                                // Passes the fixed PredChampInsideType rather than the
                                // isInsidePage value this method received.
                                displayBannerAd(Constants.PredChampInsideType);

                            }
                        }
                    }, admc.getAccountNo(), isInsidePage);
        }
    }


    /**
     * Shows an ad that has already been requested, using the same stored config and null guard as
     * requestBannerAd. nativeAdContainer and adPlaceholder are passed so the library can render
     * into them directly, instead of handing back a view.
     */
    public final void displayBannerAd(String isInsidePage) {
        AdvertiseDataModelClass admc = AdsIdOnDeviceStore.GetSmallNativeLoginBanner();
        if (admc.getAccountType() != null && admc.getId() != null) {
            AllFbNativeBannerAndGoogleSmartBannerAds.getInstance()
                    .AllFbNativeBannerAndGoogleSmartBannerDisplayAds(activity, admc.getAccountType(), admc.getAddSize(), new AllFbNativeBannerAndGoogleSmartBannerAds.MyCallback() {
                        @Override
                        public void callbackCallClose(String adType) {
                            Logger.e("04/12 adType -=-=-=-=>", adType);
                            if (!adType.equals(Constants.GOOGLE) || adType.equals(Constants.ADS_ACCOUNT_TYPE_GOOGLE)) {
                                selectionLayout.setVisibility(View.GONE);
                                Logger.e("Resmeg ==>", "Close fb Yes");
                            }
                        }

                        @Override
                        public void callbackCallFail(String error,String adType) {
                            Logger.e("04/12 adType -=-=-=-=>", adType);
                            Logger.e("AA_S Small Banner Ad", "Show Fail");
                            if (adType.equals(Constants.FACEBOOK) || adType.equals(Constants.ADS_ACCOUNT_TYPE_FACEBOOK)) {
                                selectionLayout.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void callbackCallSuccess(View view,String adType) {
                            Logger.e("04/12 adType -=-=-=-=>", adType);
                            Logger.e("AA_S Small Banner Ad", "Show Success");
                            // The containers given to the library sit inside selectionLayout, so
                            // showing selectionLayout reveals the Facebook ad. bannerLayout is
                            // emptied so an earlier Google banner does not show beside it.
                            if (adType.equals(Constants.FACEBOOK) || adType.equals(Constants.ADS_ACCOUNT_TYPE_FACEBOOK)) {
                                selectionLayout.setVisibility(View.VISIBLE);
                                bannerLayout.removeAllViews();
                            } else {
                                if (view != null && (adType.equals(Constants.GOOGLE) || adType.equals(Constants.ADS_ACCOUNT_TYPE_GOOGLE) || adType.equals(Constants.QurekaType))) {
                                    selectionLayout.setVisibility(View.VISIBLE);
                                    bannerLayout.setVisibility(View.VISIBLE);
                                    bannerLayout.removeAllViews();
                                    bannerLayout.addView(view);
                                }

                            }
                        }
                    }, nativeAdContainer, adPlaceholder, isInsidePage);
        }
    }

    /**
     * Runs the same request and response flow as requestPasswordReset but calls resendConfirm.
     * Code 1 only shows an alert and keeps the screen open, and there is no code 2 branch. The
     * progress dialog opened here is closed in both callbacks before anything else happens.
     */
    public final void resendConfirmRequest() {
        showProgressDialog(activity, activity.getString(R.string.loading));
        // The client is built on each call with the currently stored "token_login" value.
        final GetDataService getDataService = RetrofitClientInstance.UserApiClient(activity, SharedPreferences.getStringName("token_login")).create(GetDataService.class);
        Call<CommonResponseModel> call = getDataService.resendConfirm(emailField.getText().toString().trim());
        call.enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(@NonNull Call<CommonResponseModel> call, @NonNull Response<CommonResponseModel> response) {
                hideProgressDialog();
                if (response.isSuccessful() && response.body() != null) {
                    CommonResponseModel commonResponse = response.body();
                    // Codes 7 and 8 are handled the same way. Any other code shows the server
                    // message only if it is non-empty, so an unknown code with an empty message
                    // shows nothing.
                    if (commonResponse.getResponseCode() == 1) {
                        Utils.showAlert(activity, getString(R.string.app_name), commonResponse.getResponseMessage());
                    } else if (commonResponse.getResponseCode() == 7) {
                        SharedPreferences.setStringName("is_no_thanks", commonResponse.getResult().getIsNoThanks());
                        // The global version code changes only when the server sends a non-empty
                        // version; for example "42" sets CurrentLiveApiVersionCode to 42.
                        if (!Utils.isEmpty(commonResponse.getResult().getAndroidVersion())) {
                            Constants.CurrentLiveApiVersionCode = Integer.parseInt(commonResponse.getResult().getAndroidVersion());
                        }
                        ApplicationUpdateAvailableDialog(activity, commonResponse.getResponseMessage());
                    } else if (commonResponse.getResponseCode() == 8) {
                        SharedPreferences.setStringName("is_no_thanks", commonResponse.getResult().getIsNoThanks());
                        if (!Utils.isEmpty(commonResponse.getResult().getAndroidVersion())) {
                            Constants.CurrentLiveApiVersionCode = Integer.parseInt(commonResponse.getResult().getAndroidVersion());
                        }
                        ApplicationUpdateAvailableDialog(activity, commonResponse.getResponseMessage());
                    } else if (!Utils.isEmpty(commonResponse.getResponseMessage())) {
                        Utils.showAlert(activity, getString(R.string.app_name), commonResponse.getResponseMessage());
                    }
                } else {
                    // Covers non-2xx responses and successful responses with no body.
                    Utils.showAlert(activity, getString(R.string.app_name), activity.getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(@NonNull Call<CommonResponseModel> call, @NonNull Throwable t) {
                hideProgressDialog();
                // Used for transport or conversion failures, where no response code is available.
                Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), activity.getResources().getString(R.string.regular_maintenance_time));
                t.printStackTrace();
            }
        });
    }

    /**
     * Posts the trimmed email to forgotPassword behind a progress dialog, then picks a dialog from
     * the response code. The two private helpers below act as the dialog button handlers.
     */
    public final void requestPasswordReset() {
        showProgressDialog(activity, activity.getString(R.string.loading));
        final GetDataService getDataService = RetrofitClientInstance.UserApiClient(activity, SharedPreferences.getStringName("token_login")).create(GetDataService.class);
        Call<CommonResponseModel> call = getDataService.forgotPassword(emailField.getText().toString().trim());
        call.enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(@NonNull Call<CommonResponseModel> call, @NonNull Response<CommonResponseModel> response) {
                hideProgressDialog();
                if (response.isSuccessful() && response.body() != null) {
                    CommonResponseModel commonResponse = response.body();
                    if (commonResponse.getResponseCode() == 1) {
                        // Code 1: a single OK button whose handler, closeDialog, leaves the
                        // screen.
                        Utils.showCustomDialog(activity, getResources().getString(R.string.app_name), commonResponse.getResponseMessage(), getResources().getString(R.string.ok), (dialog, which) -> closeDialog(dialog, which), "", null, false, false);
                    } else if (commonResponse.getResponseCode() == 2) {
                        // Code 2: the re-send button runs retryDialog, and the cancel button has
                        // no listener, so it only dismisses the dialog.
                        Utils.showCustomDialog(activity, getResources().getString(R.string.app_name), commonResponse.getResponseMessage(), getResources().getString(R.string.re_send), (dialog, which) -> retryDialog(dialog, which), getResources().getString(R.string.cancel), null, false, false);
                    } else if (commonResponse.getResponseCode() == 7) {
                        SharedPreferences.setStringName("is_no_thanks", commonResponse.getResult().getIsNoThanks());
                        if (!Utils.isEmpty(commonResponse.getResult().getAndroidVersion())) {
                            Constants.CurrentLiveApiVersionCode = Integer.parseInt(commonResponse.getResult().getAndroidVersion());
                        }
                        ApplicationUpdateAvailableDialog(activity, commonResponse.getResponseMessage());
                    } else if (commonResponse.getResponseCode() == 8) {
                        SharedPreferences.setStringName("is_no_thanks", commonResponse.getResult().getIsNoThanks());
                        if (!Utils.isEmpty(commonResponse.getResult().getAndroidVersion())) {
                            Constants.CurrentLiveApiVersionCode = Integer.parseInt(commonResponse.getResult().getAndroidVersion());
                        }
                        ApplicationUpdateAvailableDialog(activity, commonResponse.getResponseMessage());
                    } else if (!Utils.isEmpty(commonResponse.getResponseMessage())) {
                        Utils.showAlert(activity, getString(R.string.app_name), commonResponse.getResponseMessage());
                    }
                } else {
                    Utils.showAlert(activity, getString(R.string.app_name), activity.getString(R.string.something_went_wrong));
                }
            }

            // Ignores its arguments; leaving through onBackPressed also hides the keyboard and
            // plays the exit slide.
            private void closeDialog(DialogInterface dialog, int which) {
                onBackPressed();
            }

            // Checks the network again, because it may have dropped since the first request; when
            // offline, no re-send is made.
            private void retryDialog(DialogInterface dialog, int which) {
                boolean networkAvailable = Utils.isNetworkAvailable(activity, true, false);
                if (networkAvailable) {
                    resendConfirmRequest();
                }
            }

            @Override
            public void onFailure(@NonNull Call<CommonResponseModel> call, @NonNull Throwable t) {
                hideProgressDialog();
                Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), activity.getResources().getString(R.string.regular_maintenance_time));
                t.printStackTrace();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first. The keyboard hide and the reverse slide then apply to
        // the screen that is closing.
        super.onBackPressed();
        Utils.hideKeyBoard(emailField, activity);
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.enter, R.anim.exit);
        setContentView(R.layout.activity_forgot_password);
        // Assigned before the click handlers are wired, since every handler and ad callback uses
        // this field.
        activity = this;
        Utils.setStatusBarGradientActivity(this);
        setupBackButton();
        bindViews();
        setupSendButton();
    }

    @Override
    public void onStart() {
        // Runs on every return to the screen, so the banner is requested again each time.
        super.onStart();
        // Facebook login banners need an explicit display call after the request
        if (!Utils.isValidationEmpty(SharedPreferences.getStringName("AdvertiseTypeLogin"))
                && (SharedPreferences.getStringName("AdvertiseTypeLogin").equalsIgnoreCase(Constants.FACEBOOK) || SharedPreferences.getStringName("AdvertiseTypeLogin").equalsIgnoreCase(Constants.ADS_ACCOUNT_TYPE_FACEBOOK))
                && ((Utils.isValidationEmpty(SharedPreferences.getStringName(Constants.is_advertise_available))) || (!Utils.isValidationEmpty(SharedPreferences.getStringName(Constants.is_advertise_available)) && SharedPreferences.getStringName(Constants.is_advertise_available).equalsIgnoreCase("1")))) {
            requestBannerAd(Constants.PredChampInsideType);
            displayBannerAd(Constants.PredChampInsideType);
        } else {
            requestBannerAd(Constants.PredChampInsideType);
        }
    }

    public final void setupSendButton() {
        // The send button is wired after bindViews, so emailField is set before any click.
        findViewById(R.id.btnSend).setOnClickListener(this::onSendClicked);
    }

    public final void setupBackButton() {
        findViewById(R.id.ivBack).setOnClickListener(this::onBackClicked);
    }

    /**
     * selectionLayout has to be found before the ad container and placeholder, because both are
     * looked up inside it.
     */
    public final void bindViews() {
        bannerLayout = findViewById(R.id.llBanner50);
        selectionLayout = findViewById(R.id.llMainSelection50);
        nativeAdContainer = selectionLayout.findViewById(R.id.native_ad_container_50);
        adPlaceholder = selectionLayout.findViewById(R.id.fl_adplaceholder_50);
        emailField = findViewById(R.id.etEmail);
    }

    /**
     * Both checks use the trimmed text, and only the first failing check shows an alert. For
     * example, "   " trims to empty, so the method shows error_email and returns false without
     * checking the format.
     */
    public final boolean validateEmail() {
        if (Utils.isEmpty(emailField.getText().toString().trim())) {
            Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), activity.getResources().getString(R.string.error_email));
            return false;
        } else if (!Utils.isValidEmailBOOLEAN(emailField.getText().toString().trim())) {
            Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), activity.getResources().getString(R.string.error_valid_email));
            return false;
        }
        return true;
    }
}
