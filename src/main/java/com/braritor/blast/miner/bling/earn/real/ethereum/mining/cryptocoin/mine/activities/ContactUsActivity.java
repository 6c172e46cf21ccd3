/*
 * Collects a contact message (full name, email, subject, body), posts it to the server through
 * Retrofit, and shows interstitial and native ads around the form. onCreate binds the views, wires
 * the back and submit buttons and prefills name and email from the stored login object. A submit
 * click runs validateForm, then a network check, then submitContactForm, whose callback picks a
 * dialog by the server's response code. onStart requests an interstitial and shows, then loads, a
 * small native ad into views that bindViews must already have filled. The activity field holds
 * this instance and every callback uses it for dialogs and resources.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactUsActivity extends BaseActivity {

    /**
     * Set in onCreate before any other method runs; the Retrofit, dialog and ad callbacks read it
     * instead of the outer instance.
     */
    public Activity activity;


    public EditText fullNameField;
    public EditText emailField;
    public ImageView emailEyeIcon;
    public EditText subjectField;
    public EditText messageField;

    public TextView nativeBannerAdLabel;

    /**
     * Holds the native ad container and placeholder; displayNativeAd's callbacks show either this
     * view or nativeBannerAdLabel, never both.
     */
    public View mainSelectionView;
    public NativeAdLayout nativeAdContainer;
    public FrameLayout adPlaceholder;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The activity field must be set before setupToolbar, which reads resources through it.
        setContentView(R.layout.activity_contact_us);
        activity = this;

        Utils.setStatusBarGradientActivity(this);
        setupToolbar();
        // bindViews must run before populateUserDetails, which writes into the bound fields and
        // would hit nulls otherwise.
        bindViews();
        setupSubmitButton();
        populateUserDetails();
    }

    public final void setupToolbar() {
        TextView commonHeaderTitle = findViewById(R.id.tvTitleCommon);
        commonHeaderTitle.setText(activity.getResources().getString(R.string.contact_us));
        View commonBackButton = findViewById(R.id.ivBackCommon);
        commonBackButton.setOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    public final void bindViews() {
        mainSelectionView = findViewById(R.id.llMainSelection);
        nativeBannerAdLabel = findViewById(R.id.tvNativeBannerAd);
        nativeAdContainer = mainSelectionView.findViewById(R.id.native_ad_container);
        adPlaceholder = mainSelectionView.findViewById(R.id.fl_adplaceholder);
        fullNameField = findViewById(R.id.etFullName);
        emailField = findViewById(R.id.etEmail);
        emailEyeIcon = findViewById(R.id.ivEmailEye);
        subjectField = findViewById(R.id.etSubject);
        messageField = findViewById(R.id.etMessage);
    }

    public final void setupSubmitButton() {
        View submitButton = findViewById(R.id.btnSubmit);
        submitButton.setOnClickListener(this::onSubmitClicked);
    }

    private void onSubmitClicked(View v) {
        // The && short-circuits, so the network check and its alert only happen once every field
        // has passed validation.
        if (validateForm() && Utils.isNetworkAvailable(activity, true, false)) {
            submitContactForm();
        }
    }

    /**
     * With no stored login, the fields keep their layout defaults. A stored email fills the field
     * and locks it, so the address sent is the stored one; an empty stored name leaves the name
     * field untouched.
     */
    public final void populateUserDetails() {
        AllDetailsObjectModel userData = SharedPreferences.getLoginObject();
        if (userData != null) {
            if (!Utils.isEmpty(userData.getFullname()))
                fullNameField.setText(userData.getFullname());

            if (!Utils.isEmpty(userData.getEmail())) {
                emailField.setText(userData.getEmail());
                emailField.setEnabled(false);
                emailEyeIcon.setVisibility(View.VISIBLE);
            } else {
                emailField.setEnabled(true);
                emailEyeIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one alert shows per
     * click. Each value is trimmed first, so a field of only spaces is checked as an empty string.
     * For example, a name "Ann" passes and an email "ann@" goes on to isValidEmailBOOLEAN.
     */
    public final boolean validateForm() {
        if (Utils.isEmptyCheck(fullNameField.getText().toString().trim())) {
            Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), activity.getResources().getString(R.string.error_fullname));
            return false;
        }
        if (Utils.isEmptyCheck(emailField.getText().toString().trim())) {
            Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), activity.getResources().getString(R.string.error_email));
            // Both email failures hide the eye icon that populateUserDetails may have shown.
            emailEyeIcon.setVisibility(View.GONE);
            return false;
        } else if (!Utils.isValidEmailBOOLEAN(emailField.getText().toString().trim())) {
            Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), activity.getResources().getString(R.string.error_valid_email));
            emailEyeIcon.setVisibility(View.GONE);
            return false;
        }
        if (Utils.isEmptyCheck(subjectField.getText().toString().trim())) {
            Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), activity.getString(R.string.alert_subject));
            return false;
        }
        if (Utils.isEmptyCheck(messageField.getText().toString().trim())) {
            Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), activity.getString(R.string.alert_message));
            return false;
        }
        return true;
    }

    /**
     * Shows a progress dialog, reads the token stored under "token_login", and sends the same
     * trimmed values that validateForm checked. The call runs asynchronously; both callback paths
     * hide the progress dialog and re-enable the submit button before doing anything else.
     */
    public final void submitContactForm() {
        // Kept in a local so the anonymous callback can capture it; it is checked later to avoid
        // building a dialog on a finishing activity.
        Activity passActivity = activity;
        showProgressDialog(passActivity, activity.getResources().getString(R.string.loading));
        String token_api = SharedPreferences.getStringName("token_login");
        GetDataService service = RetrofitClientInstance.UserApiClient(passActivity, token_api).create(GetDataService.class);
        Call<CommonResponseModel> contactCall = service.ContactUs(
                fullNameField.getText().toString().trim(),
                emailField.getText().toString().trim(),
                subjectField.getText().toString().trim(),
                messageField.getText().toString().trim()
        );
        // Make the API call
        contactCall.enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onFailure(@NonNull Call<CommonResponseModel> call, @NonNull Throwable t) {
                // Reached when no HTTP response arrives at all, such as a transport error; the
                // user only sees the generic alert.
                hideProgressDialog();
                findViewById(R.id.btnSubmit).setEnabled(true);
                t.printStackTrace();
                Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), activity.getResources().getString(R.string.something_went_wrong));
            }

            @Override
            public void onResponse(@NonNull Call<CommonResponseModel> call, @NonNull Response<CommonResponseModel> response) {
                hideProgressDialog();
                findViewById(R.id.btnSubmit).setEnabled(true);
                // isSuccessful means an HTTP 2xx status; any other status falls through to the
                // generic alert in the last else.
                if (response.isSuccessful()) {

                    CommonResponseModel responseModel = response.body();
                    if (responseModel != null) {
                        // Only a response code of 1 leads to the dialog that closes the screen; 7
                        // and 8 share one branch, and every other code shows the server's message.
                        if (responseModel.getResponseCode() == 1) {
                            // The response can arrive after the user has left, so the dialog is
                            // only built while the activity is still alive.
                            if (passActivity != null && !passActivity.isFinishing()) {
                                final Dialog dialog = new Dialog(passActivity);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.dialog_with_simple);
                                dialog.getWindow().setBackgroundDrawable(new
                                        ColorDrawable(Color.TRANSPARENT));
                                // With cancel and outside-touch both off, the only way out of the
                                // dialog is tvYes, which always finishes the activity.
                                dialog.setCancelable(false);
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.setTitle("");
                                TextView mytitle = dialog.findViewById(R.id.tvTitle);
                                mytitle.setText(activity.getString(R.string.app_name));
                                TextView tvMessage = dialog.findViewById(R.id.tvMessage);
                                // The two-argument Html.fromHtml exists from API 24 (N) on; older
                                // devices use the one-argument form. Either way the server message
                                // may carry HTML markup.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    tvMessage.setText(Html.fromHtml(responseModel.getResponseMessage(), Html.FROM_HTML_MODE_COMPACT));
                                } else {
                                    tvMessage.setText(Html.fromHtml(responseModel.getResponseMessage()));
                                }
                                TextView tvYes = dialog.findViewById(R.id.tvYes);
                                tvYes.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // Uses the same interstitial check as onStart: an account
                                        // type and a non-empty id. When an ad is configured, the
                                        // dialog stays open until the ad's callback; otherwise the
                                        // dialog closes and the screen finishes at once. Both
                                        // paths end with the same slide transition.
                                        AdvertiseDataModelClass InterAdsOnDevice = AdsIdOnDeviceStore.GetInterstitial();
                                        if (InterAdsOnDevice.getAccountType() != null && InterAdsOnDevice.getId() != null && !InterAdsOnDevice.getId().equalsIgnoreCase("")) {
                                            AllInterstitialNewAd.getInstance().displayInterstitial(activity, InterAdsOnDevice.getAccountType(), InterAdsOnDevice.getId(),
                                                    InterAdsOnDevice.getAccountNo(), s -> {
                                                        dialog.dismiss();
                                                        finish();
                                                        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
                                                    }, true, true, Constants.PredChampInsideType);
                                        } else {
                                            dialog.dismiss(); // Dismiss the dialog without waiting for callback if no ad
                                            finish();
                                            overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
                                        }
                                    }
                                });
                                // show is wrapped because the activity window may no longer be
                                // valid by the time it runs.
                                try {
                                    dialog.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else if (responseModel.getResponseCode() == 7) {
                            // For codes 7 and 8 the result object must be present. A non-empty
                            // androidVersion must be a decimal integer, or parseInt throws inside
                            // the callback.
                            SharedPreferences.setStringName("is_no_thanks", responseModel.getResult().getIsNoThanks());
                            if (!Utils.isEmpty(responseModel.getResult().getAndroidVersion())) {
                                Constants.CurrentLiveApiVersionCode = Integer.parseInt(responseModel.getResult().getAndroidVersion());
                            }
                            ApplicationUpdateAvailableDialog(activity, responseModel.getResponseMessage());
                        } else if (responseModel.getResponseCode() == 8) {
                            SharedPreferences.setStringName("is_no_thanks", responseModel.getResult().getIsNoThanks());
                            if (!Utils.isEmpty(responseModel.getResult().getAndroidVersion())) {
                                Constants.CurrentLiveApiVersionCode = Integer.parseInt(responseModel.getResult().getAndroidVersion());
                            }
                            ApplicationUpdateAvailableDialog(activity, responseModel.getResponseMessage());
                        } else {
                            // Any other response code shows the server's own message text in a
                            // plain alert.
                            Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), responseModel.getResponseMessage());
                        }
                    } else {
                        Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), activity.getResources().getString(R.string.something_went_wrong));
                    }
                } else {
                    // API request failed or returned an error response
                    Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), activity.getResources().getString(R.string.something_went_wrong));
                }
            }
        });
    }

    /**
     * Runs each time the screen becomes visible, so ads are requested again after returning from
     * another screen. displayNativeAd first shows any ad already loaded; loadNativeAd then fetches
     * a fresh one and shows it again on success.
     */
    @Override
    public void onStart() {
        super.onStart();
        // The interstitial is requested here only when an account type and a non-empty id are
        // stored, so it can be ready for the success dialog's OK button.
        AdvertiseDataModelClass InterAdsOnDevice = AdsIdOnDeviceStore.GetInterstitial();
        if (InterAdsOnDevice.getAccountType() != null && InterAdsOnDevice.getId() != null && !InterAdsOnDevice.getId().equalsIgnoreCase("")) {
            AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity, InterAdsOnDevice.getAccountType(),
                    InterAdsOnDevice.getId(), InterAdsOnDevice.getAccountNo(), true, Constants.PredChampInsideType);
        }
        displayNativeAd(Constants.SmallNative, Constants.PredChampInsideType);
        loadNativeAd(Constants.SmallNative, Constants.PredChampInsideType);

    }

    /**
     * Needs only a non-null account type and id; unlike the interstitial check, an empty id still
     * goes ahead. Close and failure are only logged, and success calls displayNativeAd so the
     * newly loaded ad replaces whatever is shown.
     */
    public final void loadNativeAd(int NativeAdType, String TypeFrom) {
        AdvertiseDataModelClass NativAdsOnDevice = AdsIdOnDeviceStore.GetNativeAds(NativeAdType);
        if (NativAdsOnDevice.getAccountType() != null && NativAdsOnDevice.getId() != null) {
            AllNativeAdsFirstLoadDisplayAds.getInstance().AllNatviAdsLodRequest(activity, NativAdsOnDevice.getAccountType(),
                    NativAdsOnDevice.getId(), new AllNativeAdsFirstLoadDisplayAds.MyCallback() {
                        @Override
                        public void callbackCallClose() {
                            Logger.e(" Ads Exit Dlg ==>", "Close fb Yes");
                        }

                        @Override
                        public void callbackCallFail(String text) {
                            Logger.e("Ads Exit Dlg==>", text + "");
                        }

                        @Override
                        public void callbackCallSuccess(String text) {
                            Logger.e("Ads Exit Dlg==>", text + "");
                            displayNativeAd(NativeAdType, Constants.PredChampInsideType);
                        }
                    }, NativeAdType, adPlaceholder, TypeFrom);
        }
    }
    /**
     * Close and failure hide the ad container and show the banner label; success does the reverse.
     * If no ad config is stored, neither view changes.
     */
    public final void displayNativeAd(int NativeAdType, String TypeFrom) {
        AdvertiseDataModelClass NativAdsOnDevice = AdsIdOnDeviceStore.GetNativeAds(NativeAdType);
        if (NativAdsOnDevice.getAccountType() != null && NativAdsOnDevice.getId() != null) {
            AllNativeAdsFirstLoadDisplayAds.getInstance().AllNativAdsDisplayThisAds(activity,
                    NativAdsOnDevice.getAccountType(), NativeAdType, new AllNativeAdsFirstLoadDisplayAds.MyCallback() {
                        @Override
                        public void callbackCallClose() {
                            mainSelectionView.setVisibility(View.GONE);
                            nativeBannerAdLabel.setVisibility(View.VISIBLE);
                            Logger.e("Resmeg ==>", "Close fb Yes");
                        }

                        @Override
                        public void callbackCallFail(String text) {
                            mainSelectionView.setVisibility(View.GONE);
                            nativeBannerAdLabel.setVisibility(View.VISIBLE);
                            Logger.e("Display Nativ Ads==>", text + "");
                        }

                        @Override
                        public void callbackCallSuccess(String text) {
                            Logger.e("Display Nativ Ads==>", text + "");
                            nativeBannerAdLabel.setVisibility(View.GONE);
                            mainSelectionView.setVisibility(View.VISIBLE);
                        }
                    }, nativeAdContainer, adPlaceholder, TypeFrom);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The transition is applied after super has started finishing the activity, matching the
        // exit animation used after a successful submit.
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }
}
