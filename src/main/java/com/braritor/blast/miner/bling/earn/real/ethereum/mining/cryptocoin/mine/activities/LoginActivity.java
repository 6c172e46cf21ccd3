/*
 * Drives the login screen: a Google sign-in flow whose account id is checked against the server,
 * an email/password form shown only when the stored test flag is "1", a terms and privacy text
 * whose links open an in-app web view, and a big native ad refreshed on each start. A click on the
 * Google button signs out and launches the sign-in intent, and onActivityResult passes the
 * returned task to handleGoogleSignInResult, which calls registerUser and fills fullName.
 * registerUser fetches a messaging token, sends the check and branches on the numeric response
 * code: log in, show a message, open registration or show an update dialog. Both login paths store
 * the returned details and token in SharedPreferences and replace the task with MainActivity.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bellenor.adsdemo.AllBigNativeAdsFirstLoadDisplayAds;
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
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Login screen: Google sign-in and, when the test flag is set, an email/password test login.
 */
public class LoginActivity extends BaseActivity {

    /** Request code of the Google sign-in intent. */
    private static final int GOOGLE_SIGN_IN = 1250;

    /**
     * Shown only when the stored test flag equals "1", ignoring case. Otherwise it is hidden and
     * the email/password form cannot be reached.
     */
    public LinearLayout testingLoginBox;
    /**
     * Set to this in onCreate and used as the Context everywhere, including inside asynchronous
     * callbacks that run after the click that started them.
     */
    public Activity activity;
    public EditText emailInput, passwordInput;
    public Button loginButton;
    public TextView termsTextView;

    /**
     * Built in onCreate before any click listener is attached, so onGoogleLoginClicked and
     * startGoogleSignIn use it without a null check.
     */
    public GoogleSignInClient googleSignInClient = null;
    public GoogleSignInOptions googleSignInOptions = null;
    /**
     * Stays null unless SharedPreferences holds a non-empty value under Constants.TEST_FLAG when
     * setupLoginForm runs.
     */
    public String testFlag = null;
    /**
     * Reset to empty on each sign-in with a valid id, then filled from the Google name fields. The
     * code 3 branch of registerUser reads it and passes it to RegisterActivity.
     */
    public String fullName = "";
    /**
     * Kept from the last sign-in result because the code 3 branch of registerUser reads its email
     * and id after the server replies.
     */
    public GoogleSignInAccount googleAccount = null;
    /**
     * The big container is hidden when displaying the ad fails or the ad is closed, and made
     * visible only when the display succeeds.
     */
    public View bigAdContainerView, smallAdContainerView;
    public FrameLayout bigAdPlaceholder, smallAdPlaceholder;
    public NativeAdLayout bigNativeAdLayout;
    public TextView bigAdTextView;

    /**
     * Builds the Google client with requestEmail so the account email is available for
     * registration, then wires the views. FirebaseApp is initialised here, before registerUser
     * asks FirebaseMessaging for a token.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.enter, R.anim.exit);
        setContentView(R.layout.activity_login);
        activity = this;
        Utils.setStatusBarGradientActivity(activity);
        FirebaseApp.initializeApp(activity);

        googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(this, googleSignInOptions);

        // initViews also calls setupLoginForm, so the test login form is wired as part of view
        // setup.
        initViews();
        setupGoogleLoginButton();
    }

    /**
     * Sets up the Google login button and its click listener.
     */
    public final void setupGoogleLoginButton() {
        findViewById(R.id.llLoginWithGoogle).setOnClickListener(this::onGoogleLoginClicked);
    }

    /**
     * Handles clicks on the Google login button, signing out and initiating the sign-in process if a network connection is available.
     * Clears any existing Google sign-in session and starts the Google sign-in flow if network connectivity is present.
     *
     * @param view the view that was clicked
     */
    private void onGoogleLoginClicked(View view) {
        try {
            // Clearing the previous Google session first makes each click start a new sign-in
            // instead of reusing the account from an earlier attempt. A failure here is only
            // logged, and the flow continues.
            googleSignInClient.signOut();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // No sign-in intent is launched when Utils reports no network.
        if (Utils.isNetworkAvailable(activity, true, false)) {
            startGoogleSignIn();
        }
    }

    /**
     * Initialize views
     */
    public final void initViews() {
        bigAdContainerView = findViewById(R.id.llMainSelectionBig);
        bigAdTextView = bigAdContainerView.findViewById(R.id.tvNativeAd);
        bigNativeAdLayout = bigAdContainerView.findViewById(R.id.native_ad_container_big);
        bigAdPlaceholder = bigAdContainerView.findViewById(R.id.fl_adplaceholder_big);
        smallAdContainerView = findViewById(R.id.llMainSelection);
        NativeAdLayout smallNativeAdLayout = smallAdContainerView.findViewById(R.id.native_ad_container);
        smallAdPlaceholder = smallAdContainerView.findViewById(R.id.fl_adplaceholder);
        termsTextView = findViewById(R.id.tvTermsCond);
        // The text is built from four HTML segments: white paragraph one, yellow terms link, white
        // paragraph two, yellow privacy link.
        String paragraph1Color = "<font color=" + activity.getResources().getColor(R.color.colorWhite) + ">" + activity.getResources().getString(R.string.paragraph_1) + "</font>\n";
        // Each href is a string resource followed by ":", so a tapped link yields a VIEW intent
        // whose scheme equals that resource, and the startActivity override matches on it. For
        // example, if link_terms_conditions were "terms", the href would be "terms:" and the
        // scheme "terms".
        String link1Color = "<font color= '#FFD600'><a href=\"" +
                activity.getResources().getString(R.string.link_terms_conditions) + ":\">" +
                activity.getResources().getString(R.string.hint_link_term_service) +
                "</a></font>\n";
        String paragraph2Color = "<font color=" + activity.getResources().getColor(R.color.colorWhite) + ">" + activity.getResources().getString(R.string.paragraph_2) + "</font>\n";
        String link2Color = "<font color= '#FFD600'> <a href=\"" +
                activity.getResources().getString(R.string.link_privacy_policy) + ":\">" +
                activity.getResources().getString(R.string.hint_link_privacy_policy) +
                "</a></font>\n";
        String finalString = paragraph1Color + link1Color + paragraph2Color + link2Color;
        termsTextView.setText(Html.fromHtml(finalString));
        // Without LinkMovementMethod the anchors would render but would not respond to taps.
        termsTextView.setMovementMethod(LinkMovementMethod.getInstance());

        setupLoginForm();
    }

    /**
     * Validates the email and password format
     *
     * @return true if the inputs are valid, false otherwise
     */
    public final boolean validateInputs() {
        if (Utils.isValidationEmpty(emailInput.getText().toString().trim())) {
            Utils.showAlert(activity, activity.getResources().getString(R.string.app_name),
                    activity.getResources().getString(R.string.error_email));
            return false;
        } else if (!Utils.isValidEmailBOOLEAN(emailInput.getText().toString().trim())) {
            Utils.showAlert(activity, activity.getResources().getString(R.string.app_name),
                    activity.getResources().getString(R.string.error_valid_email));
            return false;
        } else if (Utils.isValidationEmpty(passwordInput.getText().toString().trim())) {
            Utils.showAlert(activity, activity.getResources().getString(R.string.app_name),
                    activity.getResources().getString(R.string.error_password));
            return false;
        }
        return true;
    }


    /**
     * Opens the terms and privacy policy links in the in-app web view.
     *
     * @param intent intent to start, possibly from a clicked link
     */
    @Override
    public void startActivity(Intent intent) {
        // Link taps from the terms text arrive here as ordinary startActivity calls. Intents with
        // no scheme, or an unmatched one, go straight to the platform. The two matched schemes are
        // replaced by a WebViewActivity intent whose ISTERM extra is true for terms and false for
        // privacy.
        if (intent != null && intent.getScheme() != null) {
            if (intent.getScheme().equalsIgnoreCase(activity.getResources().getString(R.string.link_privacy_policy))) {
                if (activity != null && !activity.isFinishing())
                    startActivity(new Intent(activity, WebViewActivity.class).
                            putExtra(Constants.ISTERM, false).
                            putExtra(Constants.LINK, "https://app-site.example/privacy-policy.html"));
            } else if (intent.getScheme().equalsIgnoreCase(activity.getResources().getString(R.string.link_terms_conditions))) {
                if (activity != null && !activity.isFinishing()) {
                    startActivity(new Intent(activity, WebViewActivity.class).
                            putExtra(Constants.ISTERM, true).putExtra(Constants.LINK, "https://app-site.example/terms-of-services.html"));
                }
            } else {
                super.startActivity(intent);
            }
        } else {
            super.startActivity(intent);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Display is tried before loading, and the load's success callback repeats the display.
        // The container is therefore updated both from whatever is already available for the key
        // and from the new load.
        displayNativeAd(Constants.BigNative, Constants.PredChampInsideType);
        loadBigNativeAd(Constants.BigNative, Constants.PredChampInsideType);
    }

    /**
     * Requests a native ad using the account type and id stored under nativeAdKey, and requests
     * nothing when either is null. A successful load triggers displayNativeAd; close and failure
     * are only logged.
     */
    public final void loadBigNativeAd(int nativeAdKey, String insideType) {
        AdvertiseDataModelClass advertiseDataModelClass = AdsIdOnDeviceStore.GetNativeAds(nativeAdKey);
        if (advertiseDataModelClass.getAccountType() != null && advertiseDataModelClass.getId() != null) {
            AllBigNativeAdsFirstLoadDisplayAds.getInstance().AllNatviAdsLodRequest(activity, advertiseDataModelClass.getAccountType(),
                    advertiseDataModelClass.getId(), new AllBigNativeAdsFirstLoadDisplayAds.MyCallback() {
                        @Override
                        public void callbackCallClose() {
                            Logger.e(" Ads Exit Dlg ==>", "Close fb Yes");
                        }

                        @Override
                        public void callbackCallFail(String s) {
                            Logger.e("Ads Exit Dlg==>", "" + s);
                        }

                        @Override
                        public void callbackCallSuccess(String s) {
                            Logger.e("Ads Exit Dlg==>", "" + s);
                            displayNativeAd(nativeAdKey, Constants.PredChampInsideType);
                        }
                    }, nativeAdKey, bigAdPlaceholder, insideType);
        }
    }

    /**
     * Renders the ad for nativeAdKey into bigNativeAdLayout. The big container's visibility
     * follows the callback: visible on success, gone on failure or close. When the account type or
     * id is null, visibility is left as it was.
     */
    public final void displayNativeAd(int nativeAdKey, String insideType) {
        AdvertiseDataModelClass advertiseDataModelClass = AdsIdOnDeviceStore.GetNativeAds(nativeAdKey);
        if (advertiseDataModelClass.getAccountType() != null && advertiseDataModelClass.getId() != null) {
            AllBigNativeAdsFirstLoadDisplayAds.getInstance().AllNativAdsDisplayThisAds(activity, advertiseDataModelClass.getAccountType(),
                    nativeAdKey, new AllBigNativeAdsFirstLoadDisplayAds.MyCallback() {
                        @Override
                        public void callbackCallClose() {
                            bigAdContainerView.setVisibility(View.GONE);
                            Logger.e("Resmeg ==>", "Close fb Yes");
                        }

                        @Override
                        public void callbackCallFail(String s) {
                            bigAdContainerView.setVisibility(View.GONE);
                            Logger.e("Display Nativ Ads==>", "" + s);
                        }

                        @Override
                        public void callbackCallSuccess(String s) {
                            Logger.e("Display Nativ Ads==>", "" + s);
                            bigAdContainerView.setVisibility(View.VISIBLE);
                        }
                    }, bigNativeAdLayout, bigAdPlaceholder, insideType);
        }
    }


    @Override
    public void onBackPressed() {
        // The keyboard is hidden and the right-slide exit animation applied after the default back
        // handling.
        super.onBackPressed();
        Utils.hideKeyBoard(activity.getCurrentFocus(), activity);
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    /**
     * Handles the Google sign-in result: checks the account on the server and builds the full name,
     * or shows an error message if the account data is missing.
     */
    public final void handleGoogleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in failed, and the catch below shows the
            // same alert as an account without an id.
            googleAccount =
                    completedTask.getResult(ApiException.class);
            if (googleAccount != null && !Utils.isValidationEmpty(googleAccount.getId())) {
                // registerUser is asynchronous: its token listener and server response run later
                // on the main thread. The fullName computed below is therefore already set when
                // the code 3 branch reads it.
                if (Utils.isNetworkAvailable(activity, true, false)) {
                    registerUser(googleAccount.getId());
                }
                fullName = "";
                // Name preference: display name, else "given family" when both exist, else
                // whichever one exists, else empty. For example, with no display name, given "Ann"
                // and an empty family name, the result is "Ann".
                if (!Utils.isValidationEmpty(googleAccount.getDisplayName())) {
                    fullName = googleAccount.getDisplayName();
                } else if (!Utils.isValidationEmpty(googleAccount.getGivenName()) || !Utils.isValidationEmpty(googleAccount.getFamilyName())) {
                    if (!Utils.isValidationEmpty(googleAccount.getGivenName()) && !Utils.isValidationEmpty(googleAccount.getFamilyName()))
                        fullName = googleAccount.getGivenName() + " " + googleAccount.getFamilyName();
                    else if (!Utils.isValidationEmpty(googleAccount.getGivenName()))
                        fullName = googleAccount.getGivenName();
                    else if (!Utils.isValidationEmpty(googleAccount.getFamilyName()))
                        fullName = googleAccount.getFamilyName();
                }
            } else {
                Utils.showAlert(activity, activity.getString(R.string.app_name), activity.getString(R.string.alert_google_login_failed));
            }
        } catch (ApiException e) {
            Logger.e("02/03 -=-=-=>", "signInResult:failed code=" + e.getStatusCode());
            Utils.showAlert(activity, activity.getString(R.string.app_name), activity.getString(R.string.alert_google_login_failed));
        }
    }

    /**
     * Checks the Google account on the server and logs in, opens registration or shows the server's message.
     *
     * @param id Google Id
     */
    public final void registerUser(String id) {
        // The dialog stays up through both the token fetch and the server call, and is hidden in
        // both onResponse and onFailure.
        BaseActivity.showProgressDialog(activity, activity.getString(R.string.loading));
        // Get token, then check the account with it (with the last stored one when the request
        // fails)
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            // Only a successful task overwrites the stored token.
            if (task.isSuccessful()) {
                // Get new FCM registration token
                String fbToken = task.getResult();
                SharedPreferences.setStringName("KEY_FB_DEVICE_TOKEN", fbToken);
            }

            // The client is built with the last stored login token. The check sends the fixed
            // values "1" and "android" together with the Google id and the stored messaging token.
            Call<CommonResponseModel> call = RetrofitClientInstance.UserApiClient(activity, SharedPreferences.getStringName("token_login")).
                    create(GetDataService.class).isRegister("1", id, "android", SharedPreferences.getStringName("KEY_FB_DEVICE_TOKEN"));
            call.enqueue(new Callback<CommonResponseModel>() {
                @Override
                public void onResponse(@NonNull Call<CommonResponseModel> call, @NonNull Response<CommonResponseModel> response) {
                    hideProgressDialog();
                    if (response.isSuccessful() && response.body() != null) {
                        CommonResponseModel commonResponseModel = response.body();
                        // Codes handled: 1 logs in, 2 shows the server message in a dialog, 3
                        // opens registration with the Google details, and 7 and 8 both show the
                        // update dialog. Any other code shows the message only when it is
                        // non-empty.
                        if (commonResponseModel.getResponseCode().longValue() == 1L) {
                            // Login details, user id and token are stored before MainActivity
                            // starts, so later screens and later UserApiClient calls can read
                            // them. NEW_TASK with CLEAR_TASK drops this screen from the back
                            // stack, and finish closes it.
                            SharedPreferences.setLoginDetails(response.body().getResult());
                            SharedPreferences.setStringName("USERS_ID", response.body().getResult().getUserId());
                            SharedPreferences.setStringName("token_login", response.body().getResult().getToken());
                            startActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            finish();
                        } else if (commonResponseModel.getResponseCode().longValue() == 2L) {
                            Utils.showCustomDialog(activity, activity.getResources().getString(R.string.app_name),
                                    commonResponseModel.getResponseMessage(), activity.getResources().getString(R.string.ok),
                                    (dialog, which) -> {
                                    }, "", null, false, false);
                        } else if (commonResponseModel.getResponseCode().longValue() == 3L) {
                            // Registration receives fullName plus the email and id from
                            // googleAccount. This screen is not finished, so Back returns here.
                            startActivity(new Intent(activity, RegisterActivity.class).putExtra(
                                    "fullName", fullName
                            ).putExtra("email", googleAccount.getEmail()).putExtra("googleID", googleAccount.getId()));
                        } else if (commonResponseModel.getResponseCode().longValue() == 7L) {
                            // Stores the no-thanks value. When the server sends a version, it is
                            // parsed into the shared static Constants.CurrentLiveApiVersionCode
                            // (for example "42" becomes 42) before the update dialog shows the
                            // server message.
                            SharedPreferences.setStringName("is_no_thanks", commonResponseModel.getResult().getIsNoThanks());
                            if (!Utils.isEmpty(commonResponseModel.getResult().getAndroidVersion()))
                                Constants.CurrentLiveApiVersionCode = Integer.parseInt(commonResponseModel.getResult().getAndroidVersion());
                            ApplicationUpdateAvailableDialog(activity, commonResponseModel.getResponseMessage());
                        } else if (commonResponseModel.getResponseCode().longValue() == 8L) {
                            SharedPreferences.setStringName("is_no_thanks", commonResponseModel.getResult().getIsNoThanks());
                            if (!Utils.isEmpty(commonResponseModel.getResult().getAndroidVersion()))
                                Constants.CurrentLiveApiVersionCode = Integer.parseInt(commonResponseModel.getResult().getAndroidVersion());
                            ApplicationUpdateAvailableDialog(activity, commonResponseModel.getResponseMessage());
                        } else {
                            if (!Utils.isEmpty(commonResponseModel.getResponseMessage()))
                                Utils.showAlert(activity, getString(R.string.app_name), commonResponseModel.getResponseMessage());
                        }
                    } else {
                        // A non-success status or an empty body shows the generic error. Transport
                        // or conversion failures go to onFailure and show the maintenance message
                        // instead.
                        Utils.showAlert(activity, activity.getResources().getString(R.string.app_name),
                                activity.getResources().getString(R.string.something_went_wrong));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<CommonResponseModel> call, @NonNull Throwable t) {
                    hideProgressDialog();
                    t.printStackTrace();
                    Utils.showAlert(activity, activity.getResources().getString(R.string.app_name),
                            activity.getResources().getString(R.string.regular_maintenance_time));
                }
            });
        });
    }

    /**
     * Launches the Google Sign-In intent.
     */
    public final void startGoogleSignIn() {
        // The result comes back through onActivityResult with GOOGLE_SIGN_IN as its request code.
        Intent signInIntent = googleSignInClient.getSignInIntent();
        activity.startActivityForResult(signInIntent, GOOGLE_SIGN_IN);
    }

    /**
     * Sets up the login form UI and initializes the login button.
     */
    public final void setupLoginForm() {
        // Only a non-empty stored value replaces the null default.
        if (!Utils.isValidationEmpty(SharedPreferences.getStringName(Constants.TEST_FLAG))) {
            testFlag = SharedPreferences.getStringName(Constants.TEST_FLAG);
        }
        testingLoginBox = findViewById(R.id.llTestingLoginBox);
        emailInput = findViewById(R.id.edtEmail);
        passwordInput = findViewById(R.id.edtPassword);
        loginButton = findViewById(R.id.btnLogin);
        findViewById(R.id.tvForgotPassword).setOnClickListener(v -> startActivity(new Intent(activity, ForgotPasswordActivity.class)));

        // Any other value, or no value at all, hides the test form.
        if (!Utils.isValidationEmpty(testFlag) && testFlag.equalsIgnoreCase("1"))
            testingLoginBox.setVisibility(View.VISIBLE);
        else
            testingLoginBox.setVisibility(View.GONE);

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // validateInputs runs first, so an invalid form shows its alert and the network
                // check never runs.
                if (validateInputs() && Utils.isNetworkAvailable(activity,
                        true, false)) {
                    performLogin();
                }
            }
        });
    }

    /**
     * Performs the login operation using the provided email and password.
     */
    public final void performLogin() {
        // Sends the trimmed email and the trimmed password passed through Utils.getMD5 to the test
        // login endpoint, using a client built with the last stored login token.
        showProgressDialog(activity, activity.getString(R.string.loading));
        Call<CommonResponseModel> call = RetrofitClientInstance.UserApiClient(activity, SharedPreferences.getStringName("token_login")).
                create(GetDataService.class).loginTest("" + emailInput.getText().toString().trim(),
                        "" + Utils.getMD5(passwordInput.getText().toString().trim()));
        call.enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(@NonNull Call<CommonResponseModel> call, @NonNull Response<CommonResponseModel> response) {
                hideProgressDialog();
                if (response.isSuccessful() && response.body() != null) {
                    CommonResponseModel commonResponseModel = response.body();
                    // Only code 1 logs in, storing the same details as the Google path and
                    // replacing the task with MainActivity. The isFinishing guard skips this when
                    // the screen is already closing. Other codes show the server message only when
                    // it is non-empty.
                    if (commonResponseModel.getResponseCode().longValue() == 1L) {
                        if (activity != null && !activity.isFinishing()) {
                            SharedPreferences.setLoginDetails(response.body().getResult());
                            SharedPreferences.setStringName("USERS_ID", response.body().getResult().getUserId());
                            SharedPreferences.setStringName("token_login", response.body().getResult().getToken());
                            startActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            finish();
                        }
                    } else {
                        if (!Utils.isEmpty(commonResponseModel.getResponseMessage()))
                            Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), commonResponseModel.getResponseMessage());
                    }
                } else {
                    Utils.showAlert(activity, activity.getResources().getString(R.string.app_name),
                            activity.getString(R.string.something_went_wrong));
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
    public void onActivityResult(int requestCode, int resultCode, Intent returnedIntent) {
        // Only the GOOGLE_SIGN_IN request is handled. The returned intent becomes a task; if the
        // user cancelled, getResult throws and handleGoogleSignInResult shows the failure alert.
        super.onActivityResult(requestCode, resultCode, returnedIntent);
        if (requestCode == GOOGLE_SIGN_IN) {
            Task<GoogleSignInAccount> task =
                    GoogleSignIn.getSignedInAccountFromIntent(returnedIntent);
            handleGoogleSignInResult(task);
        }
    }
}
