/*
 * Lets the signed-in user edit their full name, username, email and country, and sends them to the
 * profile update endpoint, with ad slots around the form. onCreate loads the country list, wires
 * the views and prefills them from the stored login object. The spinner listener keeps
 * selectedCountry in step with the chosen row. The update button runs validateInput and a network
 * check, then callApi fetches a push token, posts the form and branches on the server's response
 * code. onStart preloads an interstitial and fills the big native ad slot; when an interstitial is
 * configured, it is shown before the screen closes after a successful update.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.bellenor.adsdemo.AllBigNativeAdsFirstLoadDisplayAds;
import com.bellenor.adsdemo.AllInterstitialNewAd;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.R;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.adapters.CountryNameListAdapter;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.AdsIdOnDeviceStore;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Constants;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Logger;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.SharedPreferences;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Utils;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.AllDetailsObjectModel;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.CommonResponseModel;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.CountryModel;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.splashad.AdvertiseDataModelClass;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.retrofitApi.GetDataService;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.retrofitApi.RetrofitClientInstance;
import com.facebook.ads.NativeAdLayout;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own spinner listener, so country selections land directly in
 * selectedCountry.
 */
public class UpdateProfileActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Set to this activity at the start of onCreate; dialogs, alerts and ad calls use it as their
     * Context.
     */
    public Activity hostActivity;
    public EditText fullNameField, userNameField, emailField;
    public ImageView userNameEye, emailEye;
    public Spinner countrySpinner;
    /**
     * Filled by Utils.listCountry in onCreate before initViews runs, because the spinner adapter
     * and findCountryIndex both index into this same list.
     */
    public ArrayList<CountryModel> countries = new ArrayList<>();
    /**
     * Starts empty and is set only by onItemSelected; validateInput rejects the form while it is
     * blank after trimming.
     */
    public String selectedCountry = "";
    /**
     * Wraps the native ad views: it is shown and nativeAdText hidden when an ad displays, and the
     * reverse happens on close or failure.
     */
    public View mainSelectionView;
    public TextView nativeAdText;
    public NativeAdLayout nativeAdContainer;
    public FrameLayout adPlaceholder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_profile);
        hostActivity = this;
        Utils.setStatusBarGradientActivity(this);

        // The countries must be loaded before initViews builds the adapter from them.
        countries = Utils.listCountry(hostActivity);
        setUpToolbar();
        initViews();
        onClicks();
        // setData runs last so the fields and spinner it writes to already exist; its country
        // selection overrides the default that initViews set.
        setData();
    }

    public final void setUpToolbar() {
        TextView tvToolbarTitle = findViewById(R.id.tvTitleCommon);
        tvToolbarTitle.setText(hostActivity.getResources().getString(R.string.edit_profile));
        View ivBack = findViewById(R.id.ivBackCommon);
        ivBack.setOnClickListener(v -> onBackClicked(v));
    }

    public final void initViews() {
        mainSelectionView = findViewById(R.id.llMainSelection);
        nativeAdText = findViewById(R.id.tvNativeAd);
        nativeAdContainer = mainSelectionView.findViewById(R.id.native_ad_container_big);
        adPlaceholder = mainSelectionView.findViewById(R.id.fl_adplaceholder_big);

        fullNameField = findViewById(R.id.etFirstName);
        userNameField = findViewById(R.id.etUserName);
        emailField = findViewById(R.id.etEmail);

        userNameEye = findViewById(R.id.ivUserNameEye);
        emailEye = findViewById(R.id.ivEmailEye);

        countrySpinner = findViewById(R.id.spCountryList);
        // The adapter gets the same list object, so a spinner position maps straight to
        // countries.get(position).
        CountryNameListAdapter countryNameListAdapter = new CountryNameListAdapter(hostActivity, countries, true);
        countrySpinner.setAdapter(countryNameListAdapter);
        // Preselects position 230, the same fallback findCountryIndex returns when no stored
        // country matches.
        countrySpinner.setSelection(230);
        // The listener is attached after the default selection; Spinner reports the selected row
        // once it is laid out, which fills selectedCountry before the user picks anything.
        countrySpinner.setOnItemSelectedListener(this);
    }

    public final void onClicks() {
        View btnUpdate = findViewById(R.id.btnUpdate);
        btnUpdate.setOnClickListener(v -> onUpdateClicked(v));
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onUpdateClicked(View view) {
        // Validation runs first, so the network check and request happen only for a valid form,
        // and both must pass before callApi.
        if (validateInput() && Utils.isNetworkAvailable(hostActivity, true, false)) {
            callApi();
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, showing one alert for it
     * and returning false; it returns true only when every check passes. Username and email
     * failures re-enable the field and hide its eye icon, because setData may have locked a
     * prefilled value that now needs editing.
     */
    public final boolean validateInput() {
        boolean validationResult = true;

        if (Utils.isEmpty(fullNameField.getText().toString().trim())) {
            Utils.showAlert(hostActivity, hostActivity.getResources().getString(R.string.app_name), hostActivity.getResources().getString(R.string.error_fullname));
            validationResult = false;
        } else if (Utils.isEmpty(userNameField.getText().toString().trim())) {
            userNameField.setEnabled(true);
            userNameEye.setVisibility(View.GONE);
            Utils.showAlert(hostActivity, hostActivity.getResources().getString(R.string.app_name), hostActivity.getResources().getString(R.string.error_usrname));
            validationResult = false;
        } else if (userNameField.getText().toString().trim().length() < Constants.USER_NAME_LENGTH_START || userNameField.getText().toString().trim().length() > Constants.USER_NAME_LENGTH_END) {
            userNameField.setEnabled(true);
            userNameEye.setVisibility(View.GONE);
            Utils.showAlert(hostActivity, hostActivity.getResources().getString(R.string.app_name), hostActivity.getResources().getString(R.string.error_usrnamelength));
            validationResult = false;
        } else if (!Utils.isValidUserName(userNameField.getText().toString().trim())) {
            userNameField.setEnabled(true);
            userNameEye.setVisibility(View.GONE);
            Utils.showAlert(hostActivity, hostActivity.getResources().getString(R.string.app_name), hostActivity.getResources().getString(R.string.error_usrnamenumbersletters));
            validationResult = false;
        } else if (Utils.isEmpty(emailField.getText().toString().trim())) {
            emailField.setEnabled(true);
            emailEye.setVisibility(View.GONE);
            Utils.showAlert(hostActivity, hostActivity.getResources().getString(R.string.app_name), hostActivity.getResources().getString(R.string.error_email));
            validationResult = false;
        } else if (!Utils.isValidEmailBOOLEAN(emailField.getText().toString().trim())) {
            emailField.setEnabled(true);
            emailEye.setVisibility(View.GONE);
            Utils.showAlert(hostActivity, hostActivity.getResources().getString(R.string.app_name), hostActivity.getResources().getString(R.string.error_valid_email));
            validationResult = false;
        } else if (Utils.isEmpty(selectedCountry.trim())) {
            Utils.showAlert(hostActivity, hostActivity.getResources().getString(R.string.app_name), hostActivity.getResources().getString(R.string.error_select_country));
            validationResult = false;
        }

        return validationResult;
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first. The keyboard is then hidden using the current
        // focus, and the slide-right transition replaces the default exit animation.
        super.onBackPressed();
        Utils.hideKeyBoard(hostActivity.getCurrentFocus(), hostActivity);
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    /**
     * Prefills the form from SharedPreferences.getLoginObject; with no stored object nothing is
     * filled and the spinner keeps its default. A stored username or email is shown read-only with
     * its eye icon visible, while an empty one leaves the field editable with the icon hidden. The
     * full name always stays editable.
     */
    public final void setData() {
        AllDetailsObjectModel dataModel = SharedPreferences.getLoginObject();
        if (dataModel != null) {

            if (!Utils.isEmpty(dataModel.getFullname())) {
                fullNameField.setText(dataModel.getFullname());
            }

            if (!Utils.isEmpty(dataModel.getUsername())) {
                userNameField.setText(dataModel.getUsername());
                userNameField.setEnabled(false);
                userNameEye.setVisibility(View.VISIBLE);
            } else {
                userNameField.setEnabled(true);
                userNameEye.setVisibility(View.GONE);
            }

            if (!Utils.isEmpty(dataModel.getEmail())) {
                emailField.setText(dataModel.getEmail());
                emailField.setEnabled(false);
                emailEye.setVisibility(View.VISIBLE);
            } else {
                emailField.setEnabled(true);
                emailEye.setVisibility(View.GONE);
            }

            // An empty stored country keeps the default selection from initViews.
            if (!Utils.isEmpty(dataModel.getCountry())) {

                Logger.e("14/12 dataModel.getCountry() --=-=-=>", dataModel.getCountry());
                int itemPosition = findCountryIndex(dataModel.getCountry());
                countrySpinner.setSelection(itemPosition);


            }
        }
    }

    /**
     * Does a linear search comparing trimmed names without regard to case and returns the first
     * match; for example, a stored " india " matches a list entry "India". With no match, or an
     * empty list, it returns 230.
     */
    public final int findCountryIndex(String countryToBeFound) {
        int pos = 230;
        for (int i = 0; i < countries.size(); i++) {
            String itemValue = countries.get(i).getName().trim();

            if (itemValue.equalsIgnoreCase(countryToBeFound.trim())) {
                pos = i;
                break;
            }
        }
        return pos;
    }

    public final void callApi() {
        // The progress dialog is shown before the token fetch starts; both onResponse and
        // onFailure hide it.
        showProgressDialog(hostActivity, hostActivity.getString(R.string.loading));

        // The token arrives asynchronously, so the request is built once it has been stored. A
        // failed fetch leaves the stored value unchanged, and the request sends that.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // Get new FCM registration pushToken
                String pushToken = task.getResult();
                // The fresh token overwrites the stored one, and the request below reads it back
                // from storage.
                SharedPreferences.setStringName("KEY_FB_DEVICE_TOKEN", pushToken);
            }

            // The client is built with the stored login token, and the user id below also comes
            // from storage rather than from the form.
            GetDataService getDataService = RetrofitClientInstance.UserApiClient(hostActivity, SharedPreferences.getStringName("token_login")).create(GetDataService.class);
            // Arguments in order: stored user id, trimmed full name, username, email and country,
            // the platform string "android", then the stored push token.
            Call<CommonResponseModel> call = getDataService.updateProfileApi(SharedPreferences.getStringName("USERS_ID"),
                    fullNameField.getText().toString().trim(),
                    userNameField.getText().toString().trim(),
                    emailField.getText().toString().trim(),
                    selectedCountry.trim(),
                    "android",
                    SharedPreferences.getStringName("KEY_FB_DEVICE_TOKEN"));

            call.enqueue(new Callback<CommonResponseModel>() {
                @Override
                public void onResponse(@androidx.annotation.NonNull Call<CommonResponseModel> call, @androidx.annotation.NonNull final Response<CommonResponseModel> response) {

                    hideProgressDialog();

                    // A non-2xx status or an empty body falls through to the generic error alert;
                    // otherwise the response code picks the branch.
                    if (response.isSuccessful() && response.body() != null) {

                        CommonResponseModel resObj = response.body();
                        // Code 1 is success: the returned result replaces the stored login
                        // details, user id and login token, so later requests use the new values.
                        if (resObj.getResponseCode().longValue() == 1) {
                            SharedPreferences.setLoginDetails(response.body().getResult());

                            SharedPreferences.setStringName("USERS_ID", response.body().getResult().getUserId());
                            SharedPreferences.setStringName("token_login", response.body().getResult().getToken());

                            Utils.showAlert(hostActivity, getString(R.string.app_name), resObj.getResponseMessage());

                            // The screen is closed from this listener rather than directly. If an
                            // interstitial is configured with a non-empty id, it is shown first
                            // and the screen finishes in its callback; otherwise the screen
                            // finishes at once.
                            Utils.setOnRegisterCompleteListener(() -> {

                                AdvertiseDataModelClass dataObj = AdsIdOnDeviceStore.GetInterstitial();
                                if (dataObj.getAccountType() != null && dataObj.getId() != null && !dataObj.getId().equalsIgnoreCase("")) {
                                    AllInterstitialNewAd.getInstance().displayInterstitial(hostActivity, dataObj.getAccountType(), dataObj.getId(), dataObj.getAccountNo(), message -> {
                                        finish();
                                        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
                                    }, true, true, Constants.PredChampInsideType);

                                } else {
                                    finish();
                                    overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
                                }

                            });

                        } else if (resObj.getResponseCode().longValue() == 2) {

                            // Code 2 shows a dialog whose OK button opens LoginActivity, and
                            // finishAffinity removes this task's activities below it. The guard
                            // skips this when the activity is already finishing.
                            Utils.showCustomDialog(hostActivity, hostActivity.getResources().getString(R.string.app_name),
                                    resObj.getResponseMessage(),
                                    hostActivity.getResources().getString(R.string.ok),
                                    (dialog, which) -> {

                                        if (hostActivity != null && !hostActivity.isFinishing()) {
                                            Intent intent = new Intent(hostActivity, LoginActivity.class);
                                            startActivity(intent);
                                            ActivityCompat.finishAffinity(hostActivity);
                                        }

                                    }, "", null, false, false);

                        } else if (resObj.getResponseCode().longValue() == 7) {
                            // Codes 7 and 8 take identical steps: store the is_no_thanks flag,
                            // record the server's Android version code when one is given, then
                            // show the update dialog. Integer.parseInt needs the version string to
                            // be a decimal integer.
                            SharedPreferences.setStringName("is_no_thanks", resObj.getResult().getIsNoThanks());
                            if (!Utils.isEmpty(resObj.getResult().getAndroidVersion())) {
                                Constants.CurrentLiveApiVersionCode = Integer.parseInt(resObj.getResult().getAndroidVersion());
                            }
                            ApplicationUpdateAvailableDialog(hostActivity, resObj.getResponseMessage());

                        } else if (resObj.getResponseCode().longValue() == 8) {
                            SharedPreferences.setStringName("is_no_thanks", resObj.getResult().getIsNoThanks());
                            if (!Utils.isEmpty(resObj.getResult().getAndroidVersion())) {
                                Constants.CurrentLiveApiVersionCode = Integer.parseInt(resObj.getResult().getAndroidVersion());
                            }
                            ApplicationUpdateAvailableDialog(hostActivity, resObj.getResponseMessage());

                        } else if (!Utils.isEmpty(resObj.getResponseMessage())) {
                            // Any other code shows the server's message, or nothing at all when
                            // that message is empty.
                            Utils.showAlert(hostActivity, getString(R.string.app_name), resObj.getResponseMessage());
                        }

                    } else {
                        Utils.showAlert(hostActivity, hostActivity.getResources().getString(R.string.app_name), hostActivity.getResources().getString(R.string.something_went_wrong));
                    }
                }

                @Override
                public void onFailure(@androidx.annotation.NonNull Call<CommonResponseModel> call, @androidx.annotation.NonNull Throwable t) {

                    // Network or conversion failures hide the dialog and show the maintenance
                    // message instead of the error detail.
                    hideProgressDialog();
                    t.printStackTrace();
                    Utils.showAlert(hostActivity, hostActivity.getResources().getString(R.string.app_name), hostActivity.getResources().getString(R.string.regular_maintenance_time));
                }
            });
        });
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Stores the country name rather than the position; callApi sends it and validateInput
        // checks it.
        selectedCountry = countries.get(position).getName();
    }

    /**
     * Leaves selectedCountry at its last value.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }


    /**
     * onStart runs each time the screen comes back into view, so the ad setup repeats then. The
     * interstitial is preloaded only when its type and id are set and the id is non-empty, the
     * same test used before showing it after an update.
     */
    @Override
    public void onStart() {
        super.onStart();

        AdvertiseDataModelClass dataObj = AdsIdOnDeviceStore.GetInterstitial();
        if (dataObj.getAccountType() != null && dataObj.getId() != null && !dataObj.getId().equalsIgnoreCase("")) {
            AllInterstitialNewAd.getInstance().AllInterstitialNewAd(hostActivity, dataObj.getAccountType(), dataObj.getId(), dataObj.getAccountNo(), true, Constants.PredChampInsideType);
        }

        // Display is tried first with whatever ad is already loaded, then a fresh load is
        // requested; a successful load calls displayNativeAd again.
        displayNativeAd(Constants.BigNative, Constants.PredChampInsideType);
        loadNativeAd(Constants.BigNative, Constants.PredChampInsideType);
    }


    /**
     * Requests a native ad for the given slot when its type and id are set. Only success triggers
     * display; failure and close are just logged. The success path passes PredChampInsideType
     * rather than pageName to the display call.
     */
    public final void loadNativeAd(final int index, String pageName) {
        final AdvertiseDataModelClass dataObj = AdsIdOnDeviceStore.GetNativeAds(index);
        if (dataObj.getAccountType() != null && dataObj.getId() != null) {
            AllBigNativeAdsFirstLoadDisplayAds.getInstance().AllNatviAdsLodRequest(hostActivity, dataObj.getAccountType(), dataObj.getId(), new AllBigNativeAdsFirstLoadDisplayAds.MyCallback() {
                @Override
                public void callbackCallClose() {
                    Logger.e(" Ads Exit Dlg ==>", "Close fb Yes");
                }

                @Override
                public void callbackCallFail(String Msg) {
                    Logger.e("Ads Exit Dlg==>", "" + Msg);

                }

                @Override
                public void callbackCallSuccess(String msg) {
                    Logger.e("Ads Exit Dlg==>", "" + msg);
                    displayNativeAd(index, Constants.PredChampInsideType);
                }
            }, index, adPlaceholder, pageName);
        }
    }

    /**
     * Shows an already loaded ad in the container. Success reveals mainSelectionView and hides
     * nativeAdText; failure or close does the reverse, so the text label takes the slot's place.
     */
    public final void displayNativeAd(final int index, String pageName) {
        final AdvertiseDataModelClass dataObj = AdsIdOnDeviceStore.GetNativeAds(index);
        if (dataObj.getAccountType() != null && dataObj.getId() != null) {
            AllBigNativeAdsFirstLoadDisplayAds.getInstance().AllNativAdsDisplayThisAds(hostActivity, dataObj.getAccountType(), index, new AllBigNativeAdsFirstLoadDisplayAds.MyCallback() {
                @Override
                public void callbackCallClose() {
                    nativeAdText.setVisibility(View.VISIBLE);
                    mainSelectionView.setVisibility(View.GONE);
                    Logger.e("Resmeg ==>", "Close fb Yes");

                }

                @Override
                public void callbackCallFail(String Msg) {
                    nativeAdText.setVisibility(View.VISIBLE);
                    mainSelectionView.setVisibility(View.GONE);
                    Logger.e("Display Nativ Ads==>", "" + Msg);
                }

                @Override
                public void callbackCallSuccess(String msg) {

                    Logger.e("Display Nativ Ads==>", "" + msg);
                    mainSelectionView.setVisibility(View.VISIBLE);
                    nativeAdText.setVisibility(View.GONE);
                }
            }, nativeAdContainer, adPlaceholder, pageName);
        }
    }
}
