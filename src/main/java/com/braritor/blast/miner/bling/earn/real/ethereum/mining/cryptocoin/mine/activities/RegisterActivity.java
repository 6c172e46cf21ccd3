/*
 * Runs a sign-up screen. The caller passes a name, email and Google ID as intent extras, and the
 * user fills in a full name, user name, country and referral code, which are sent to the server.
 * onCreate reads the extras, loads the country list, binds views and wires the buttons in a set
 * order, and the spinner listener keeps selectedCountry matched to the list. A submit runs
 * validateInputs, then a network check, then an FCM token fetch, then the signUp call, whose
 * response code picks the next screen or dialog. A small native ad slot is shown and reloaded on
 * each onStart.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.bellenor.adsdemo.AllNativeAdsFirstLoadDisplayAds;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.R;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.adapters.CountryNameListAdapter;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.AdsIdOnDeviceStore;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Constants;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Logger;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.SharedPreferences;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Utils;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.CommonResponseModel;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.CountryModel;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.splashad.AdvertiseDataModelClass;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.retrofitApi.GetDataService;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.retrofitApi.RetrofitClientInstance;
import com.facebook.ads.NativeAdLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own spinner listener, so the chosen country reaches validation and the
 * signUp call only through selectedCountry.
 */
public class RegisterActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {

    // Views
    public Spinner countrySpinner;
    public EditText fullNameInput, userNameInput, referralCodeInput;
    public View mainSelectionLayout;
    public TextView nativeBannerAdText;
    public NativeAdLayout nativeAdContainer;
    public FrameLayout adPlaceholder;

    // Data
    public Activity currentActivity;
    /**
     * readIntentExtras overwrites fullName and googleId with the intent extras, and getStringExtra
     * returns null for a key the caller did not put, so these fields can end up null even though
     * they start as "".
     */
    public String fullName = "", email, googleId = "";
    /**
     * onCreate replaces this list with Utils.listCountry before bindViews hands it to the adapter,
     * so a spinner position is also an index into this list.
     */
    public ArrayList<CountryModel> countries = new ArrayList<>();
    public String selectedCountry = "";

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes countries directly because the adapter was built on the same list,
        // and only the country's name is kept for the request.
        selectedCountry = countries.get(position).getName();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.enter, R.anim.exit);
        setContentView(R.layout.activity_register);

        currentActivity = this;
        Utils.setStatusBarGradientActivity(this);
        FirebaseApp.initializeApp(currentActivity);
        readIntentExtras();
        // The country list must be loaded before bindViews, which builds the spinner adapter from
        // it.
        countries = Utils.listCountry(currentActivity);
        setupBackButton();
        bindViews();
        setupSubmitButton();
        // This must come after readIntentExtras, which sets fullName, and after bindViews, which
        // finds fullNameInput, so the order of these calls matters.
        fillFullName();

        // Registration needs the Google ID passed by the caller
        if (Utils.isValidationEmpty(googleId)) {
            Utils.showAlertWithFinish(currentActivity, currentActivity.getString(R.string.app_name), currentActivity.getString(R.string.something_went_wrong), true);
        }
    }

    private void onSubmitClicked(View view) {
        // A request is sent only when validation passes and the network check returns true.
        // Otherwise the screen stays as it is.
        if (validateInputs()) {
            if (Utils.isNetworkAvailable(currentActivity, true, false)) {
                submitRegistration();
            }
        }
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The keyboard is hidden using whatever view still has focus after super.onBackPressed,
        // and the reverse transition animation is applied to the exit.
        Utils.hideKeyBoard(currentActivity.getCurrentFocus(), currentActivity);
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Utils.hideKeyBoard(currentActivity.getCurrentFocus(), currentActivity);
    }

    // ---------------- Ads ----------------

    @Override
    public void onStart() {
        super.onStart();
        // displayNativeAd runs before loadNativeAd, and a successful load calls displayNativeAd
        // again, so the slot can be filled a second time once the request finishes.
        displayNativeAd(Constants.SmallNative, Constants.PredChampInsideType);
        loadNativeAd(Constants.SmallNative, Constants.PredChampInsideType);
    }

    public final void loadNativeAd(int position, String insideType) {
        AdvertiseDataModelClass admc = AdsIdOnDeviceStore.GetNativeAds(position);
        // No ad request is made when the stored entry for this position has no account type or id.
        if (admc.getAccountType() != null && admc.getId() != null) {
            AllNativeAdsFirstLoadDisplayAds.getInstance().AllNatviAdsLodRequest(currentActivity, admc.getAccountType(), admc.getId(), new AllNativeAdsFirstLoadDisplayAds.MyCallback() {
                @Override
                public void callbackCallClose() {
                    Logger.e(" Ads Exit Dlg ==>", "Close fb Yes");
                }

                @Override
                public void callbackCallFail(String add) {
                    Logger.e("Ads Exit Dlg==>", "" + add);
                }

                @Override
                public void callbackCallSuccess(String add) {
                    Logger.e("Ads Exit Dlg==>", "" + add);
                    // A successful load displays the ad at once, always with PredChampInsideType
                    // as the inside type.
                    displayNativeAd(position, Constants.PredChampInsideType);
                }
            }, position, adPlaceholder, insideType);
        }
    }

    public final void displayNativeAd(int position, String insideType) {
        AdvertiseDataModelClass admc = AdsIdOnDeviceStore.GetNativeAds(position);
        // The same null guard applies here, so with no stored ad config the layout visibility is
        // left unchanged.
        if (admc.getAccountType() != null && admc.getId() != null) {
            AllNativeAdsFirstLoadDisplayAds.getInstance().AllNativAdsDisplayThisAds(currentActivity, admc.getAccountType(), position, new AllNativeAdsFirstLoadDisplayAds.MyCallback() {
                @Override
                public void callbackCallClose() {
                    // On close or failure, the ad layout is collapsed and the text view shown in
                    // its place. A success reverses this.
                    mainSelectionLayout.setVisibility(View.GONE);
                    nativeBannerAdText.setVisibility(View.VISIBLE);
                    Logger.e("Resmeg ==>", "Close fb Yes");
                }

                @Override
                public void callbackCallFail(String add) {
                    mainSelectionLayout.setVisibility(View.GONE);
                    nativeBannerAdText.setVisibility(View.VISIBLE);
                    Logger.e("Display Nativ Ads==>", "" + add);
                }

                @Override
                public void callbackCallSuccess(String add) {
                    Logger.e("Display Nativ Ads==>", "" + add);
                    mainSelectionLayout.setVisibility(View.VISIBLE);
                    nativeBannerAdText.setVisibility(View.GONE);
                }
            }, nativeAdContainer, adPlaceholder, insideType);
        }
    }

    // ---------------- Init Helpers ----------------

    public final void readIntentExtras() {
        // The extra keys must match what the caller puts, including the spelling "googleID".
        fullName = getIntent().getStringExtra("fullName");
        email = getIntent().getStringExtra("email");
        googleId = getIntent().getStringExtra("googleID");
    }

    public final void bindViews() {
        mainSelectionLayout = findViewById(R.id.llMainSelection);
        nativeBannerAdText = findViewById(R.id.tvNativeBannerAd);
        nativeAdContainer = mainSelectionLayout.findViewById(R.id.native_ad_container);
        adPlaceholder = mainSelectionLayout.findViewById(R.id.fl_adplaceholder);

        fullNameInput = findViewById(R.id.etFullName);
        userNameInput = findViewById(R.id.etUserName);
        referralCodeInput = findViewById(R.id.etReferralCode);
        countrySpinner = findViewById(R.id.spCountryList);

        // Setup spinner
        CountryNameListAdapter countryNameAdapter = new CountryNameListAdapter(currentActivity, countries, true);
        countrySpinner.setAdapter(countryNameAdapter);
        // Index 230 is preselected before the listener is attached. When the spinner lays out, it
        // reports its current item to onItemSelected, which fills selectedCountry from that index.
        countrySpinner.setSelection(230);
        countrySpinner.setOnItemSelectedListener(RegisterActivity.this);
    }

    public final void setupSubmitButton() {
        // Both buttons are wired through lambdas that forward the clicked view to private
        // handlers.
        findViewById(R.id.btnSubmit).setOnClickListener(v -> onSubmitClicked(v));
    }

    public final void setupBackButton() {
        findViewById(R.id.ivBack).setOnClickListener(v -> onBackClicked(v));
    }

    public final void fillFullName() {
        fullNameInput.setText(fullName);
    }

    // ---------------- Validation ----------------

    public final boolean validateInputs() {
        // The checks run in order, and the first failure shows its own alert and returns false, so
        // only one error shows at a time. Every field is trimmed first, so input made only of
        // whitespace counts as empty.
        if (Utils.isEmpty(fullNameInput.getText().toString().trim())) {
            Utils.showAlert(currentActivity, currentActivity.getResources().getString(R.string.app_name), currentActivity.getResources().getString(R.string.error_fullname));
            return false;
        }

        if (Utils.isEmpty(userNameInput.getText().toString().trim())) {
            Utils.showAlert(currentActivity, currentActivity.getResources().getString(R.string.app_name), currentActivity.getResources().getString(R.string.error_usrname));
            return false;
        }
        // User name must be 4 to 20 characters long
        if (userNameInput.getText().toString().trim().length() < Constants.USER_NAME_LENGTH_START || userNameInput.getText().toString().trim().length() > Constants.USER_NAME_LENGTH_END) {
            Utils.showAlert(currentActivity, currentActivity.getResources().getString(R.string.app_name), currentActivity.getResources().getString(R.string.error_usrnamelength));
            return false;
        }
        if (!Utils.isValidUserName(userNameInput.getText().toString().trim())) {
            Utils.showAlert(currentActivity, currentActivity.getResources().getString(R.string.app_name), currentActivity.getResources().getString(R.string.error_usrnamenumbersletters));
            return false;
        }
        // selectedCountry is set only by onItemSelected, so it stays empty until the spinner has
        // reported a selection.
        if (Utils.isEmpty(selectedCountry.trim())) {
            Utils.showAlert(currentActivity, currentActivity.getResources().getString(R.string.app_name), currentActivity.getResources().getString(R.string.error_select_country));
            return false;
        }

        return true;
    }

    // ---------------- Submit Registration ----------------

    public final void submitRegistration() {
        // The progress dialog opened here is closed in both onResponse and onFailure. A failed
        // token fetch still goes on to the request, so the dialog is always closed by one of those
        // callbacks.
        BaseActivity.showProgressDialog(currentActivity, currentActivity.getString(R.string.loading));

        // Store the FCM device token once it is available, then sign up with it (with the last
        // stored one when the request fails)
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                String token = task.getResult();
                SharedPreferences.setStringName("KEY_FB_DEVICE_TOKEN", token);
            }

            // The client is built with the login token from any earlier session. A successful
            // sign-up then replaces that token with the one the server returns.
            GetDataService api = RetrofitClientInstance.UserApiClient(currentActivity, SharedPreferences.getStringName("token_login")).create(GetDataService.class);

            // Every user-entered value is trimmed again here. The fixed strings and the stored
            // device token are passed as they are.
            Call<CommonResponseModel> callCommonresponseCall = api.signUp(
                    fullNameInput.getText().toString().trim(),
                    userNameInput.getText().toString().trim(),
                    email,
                    selectedCountry.trim(),
                    "1",
                    googleId,
                    referralCodeInput.getText().toString().trim(),
                    "android",
                    SharedPreferences.getStringName("KEY_FB_DEVICE_TOKEN"),
                    "0"
            );

            callCommonresponseCall.enqueue(new Callback<CommonResponseModel>() {
                @Override
                public void onResponse(@NonNull Call<CommonResponseModel> call, @NonNull Response<CommonResponseModel> response) {
                    BaseActivity.hideProgressDialog();
                    // The response is handled by code only when the HTTP status is successful and
                    // the body parsed. Otherwise a generic error alert is shown.
                    if (response.isSuccessful() && response.body() != null) {

                        CommonResponseModel responseModel = response.body();
                        if (responseModel.getResponseCode() == 1) {
                            // Code 1 saves the login details, user id and new token before
                            // navigating, so the next screen can read them from preferences.
                            SharedPreferences.setLoginDetails(response.body().getResult());
                            SharedPreferences.setStringName("USERS_ID", response.body().getResult().getUserId());
                            SharedPreferences.setStringName("token_login", response.body().getResult().getToken());

                            // NEW_TASK together with CLEAR_TASK clears the existing task, so Back
                            // from the main screen cannot return to this sign-up screen. finish()
                            // also closes this activity.
                            startActivity(new Intent(currentActivity, MainActivity.class).addFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            finish();
                        } else if (responseModel.getResponseCode() == 2) {
                            DialogInterface.OnClickListener okListener = (dialog, which) -> {
                                // The OK handler may run after the activity has started finishing,
                                // so it moves to login and calls finishAffinity only while the
                                // activity is still alive.
                                if (currentActivity != null && !currentActivity.isFinishing()) {
                                    startActivity(new Intent(currentActivity, LoginActivity.class));
                                    ActivityCompat.finishAffinity(currentActivity);
                                }
                            };
                            Utils.showCustomDialog(currentActivity, currentActivity.getResources().getString(R.string.app_name),
                                    responseModel.getResponseMessage(),
                                    currentActivity.getResources().getString(R.string.ok),
                                    okListener, "", null, false, false);
                        } else if (responseModel.getResponseCode() == 7) {
                            // Codes 7 and 8 are handled the same way. They store the is_no_thanks
                            // flag, parse the server's Android version as an integer into the
                            // shared version code when it is not empty, and show the update dialog
                            // with the server message.
                            SharedPreferences.setStringName("is_no_thanks", responseModel.getResult().getIsNoThanks());
                            if (!Utils.isEmpty(responseModel.getResult().getAndroidVersion())) {
                                Constants.CurrentLiveApiVersionCode = Integer.parseInt(responseModel.getResult().getAndroidVersion());
                            }
                            BaseActivity.ApplicationUpdateAvailableDialog(currentActivity, responseModel.getResponseMessage());
                        } else if (responseModel.getResponseCode() == 8) {
                            SharedPreferences.setStringName("is_no_thanks", responseModel.getResult().getIsNoThanks());
                            if (!Utils.isEmpty(responseModel.getResult().getAndroidVersion())) {
                                Constants.CurrentLiveApiVersionCode = Integer.parseInt(responseModel.getResult().getAndroidVersion());
                            }
                            BaseActivity.ApplicationUpdateAvailableDialog(currentActivity, responseModel.getResponseMessage());
                        } else {
                            // For any other code, the server message is shown only if it is not
                            // empty. An empty message leaves the user with just the progress
                            // dialog closed.
                            if (!Utils.isEmpty(responseModel.getResponseMessage())) {
                                Utils.showAlert(currentActivity, getString(R.string.app_name), responseModel.getResponseMessage());
                            }
                        }
                    } else {
                        Utils.showAlert(currentActivity, currentActivity.getResources().getString(R.string.app_name), currentActivity.getResources().getString(R.string.something_went_wrong));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<CommonResponseModel> callback, @NonNull Throwable t) {
                    BaseActivity.hideProgressDialog();
                    t.printStackTrace();
                    // A transport failure, as opposed to an HTTP error, shows the maintenance
                    // message instead of the generic error.
                    Utils.showAlert(currentActivity, currentActivity.getResources().getString(R.string.app_name), currentActivity.getResources().getString(R.string.regular_maintenance_time));
                }
            });
        });
    }
}
