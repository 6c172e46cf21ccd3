/*
 * Base class for the app's activities, plus static helpers shared across screens. Instances force
 * an English locale, play enter and back animations, and tint the status bar. The static side owns
 * two app-wide dialogs: a progress spinner shown around each network call here, and an update
 * prompt. The prompt's "No thanks" button calls a Retrofit endpoint, and its update buttons open
 * the store page. LogOutAPI calls the logout endpoint and, on success, disconnects the socket,
 * clears stored session values and restarts at LoginActivity. Dialogs live in static fields, so at
 * most one of each exists at a time.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.R;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Constants;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.ContextWrapper;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.SharedPreferences;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.TransparentProgressDialog;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Utils;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.CommonResponseModel;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.retrofitApi.GetDataService;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.retrofitApi.RetrofitClientInstance;
import com.google.firebase.database.annotations.NotNull;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseActivity extends AppCompatActivity {

    /**
     * The single update dialog for the whole app. ApplicationUpdateAvailableDialog replaces any
     * earlier one, and a successful "No thanks" call clears it.
     */
    public static Dialog dialog_Update;
    /**
     * Last activity passed to ApplicationUpdateAvailableDialog; within this class it is only
     * written.
     */
    public static Activity mactivity;
    /**
     * Shared progress dialog. showProgressDialog replaces it and hideProgressDialog nulls it, so a
     * second show replaces the first rather than stacking.
     */
    public static TransparentProgressDialog progressDialog;

    /**
     * Builds a non-cancelable update dialog and shows it only when the activity is non-null and
     * not finishing. strmessage is rendered as HTML; if it is empty, the layout's own text stays.
     * Any exception is caught and printed, so a failure just leaves no dialog on screen.
     */
    public static void ApplicationUpdateAvailableDialog(Activity mContext, String strmessage) {
        try {
            mactivity = mContext;

            // Dismisses a visible earlier dialog first. Every branch leaves the field null before
            // a new dialog is built.
            if (dialog_Update != null && dialog_Update.isShowing()) {
                dialog_Update.dismiss();
                dialog_Update = null;
            } else if (dialog_Update != null) {
                dialog_Update = null;
            }
            dialog_Update = null;

            if (mContext != null && !mContext.isFinishing()) {
                dialog_Update = new Dialog(mContext);
                Utils.setStatusBarGradientDialog(mContext, dialog_Update);

                if (dialog_Update.getWindow() != null) {
                    dialog_Update.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }

                dialog_Update.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog_Update.setContentView(R.layout.dialog_update_app);
                dialog_Update.setCancelable(false);
                dialog_Update.setCanceledOnTouchOutside(false);
                dialog_Update.setTitle("");

                // Both button groups start hidden; the is_no_thanks check below makes exactly one
                // of them visible.
                dialog_Update.findViewById(R.id.llTwoButtons).setVisibility(View.GONE);
                dialog_Update.findViewById(R.id.btnOnlyUpdateApp).setVisibility(View.GONE);
                TextView tvUpdate = dialog_Update.findViewById(R.id.tvUpdate);

                if (!Utils.isEmpty(strmessage)) {
                    // The flags overload of Html.fromHtml exists from API 24 (N); older versions
                    // use the single-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                        tvUpdate.setText(Html.fromHtml(strmessage, Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH | Html.FROM_HTML_MODE_COMPACT));
                    else
                        tvUpdate.setText(Html.fromHtml(strmessage));
                }

                // Both update buttons reset is_app_update to "0" before opening the store page.
                dialog_Update.findViewById(R.id.btnUpdateApp).setOnClickListener(v -> {
                    SharedPreferences.setStringName("is_app_update", "0");
                    OpenPlayStoreWhenClickUpdate(mContext);
                });

                dialog_Update.findViewById(R.id.btnOnlyUpdateApp).setOnClickListener(v -> {
                    SharedPreferences.setStringName("is_app_update", "0");
                    OpenPlayStoreWhenClickUpdate(mContext);
                });

                Button btnNoThanks = dialog_Update.findViewById(R.id.btnNoThanks);

                // If is_no_thanks is stored and is anything but "1" (case-insensitive), only the
                // single update button shows. If it is empty or "1", the two-button row with "No
                // thanks" shows. For example, "0" gives one button, while "1" or "" gives two.
                if (!Utils.isValidationEmpty(SharedPreferences.getStringName("is_no_thanks")) && !SharedPreferences.getStringName("is_no_thanks").equalsIgnoreCase("1")) {
                    dialog_Update.findViewById(R.id.llTwoButtons).setVisibility(View.GONE);
                    dialog_Update.findViewById(R.id.btnOnlyUpdateApp).setVisibility(View.VISIBLE);
                } else {
                    dialog_Update.findViewById(R.id.llTwoButtons).setVisibility(View.VISIBLE);
                    dialog_Update.findViewById(R.id.btnOnlyUpdateApp).setVisibility(View.GONE);
                }

                btnNoThanks.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The API is called only when Utils.isNetworkAvailable passes; otherwise
                        // the tap does nothing more here.
                        if (Utils.isNetworkAvailable(mContext, true, false)) {
                            CallNoUpdateThanksApi(mContext);
                        }
                    }
                });

                dialog_Update.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the spinner, then sends the stored user id to notUpdate with the login token. Both
     * callbacks hide the spinner first. responseCode 1 stores is_app_update as "1" and closes the
     * update dialog. Any other code shows the server's message, and an empty body, an HTTP error
     * or a failure shows a generic alert.
     */
    public static void CallNoUpdateThanksApi(Activity mContext) {
        showProgressDialog(mContext, mContext.getResources().getString(R.string.loading));
        GetDataService service_api = RetrofitClientInstance.UserApiClient(mContext, SharedPreferences.getStringName("token_login")).create(GetDataService.class);
        Call<CommonResponseModel> caller = service_api.notUpdate(SharedPreferences.getStringName("USERS_ID"));

        caller.enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(Call<CommonResponseModel> call, Response<CommonResponseModel> response) {
                hideProgressDialog();
                if (response.isSuccessful()) {
                    CommonResponseModel model = response.body();
                    if (model != null) {
                        // response.body() is the same object already held in model.
                        if (response.body().getResponseCode() == 1) {

                            SharedPreferences.setStringName("is_app_update", "1");
                            if (dialog_Update != null && dialog_Update.isShowing()) {
                                dialog_Update.dismiss();
                            }

                            dialog_Update = null;
                        } else {
                            Utils.showAlert(mContext, mContext.getString(R.string.app_name), model.getResponseMessage());
                        }
                    } else {
                        Utils.showAlert(mContext, mContext.getResources().getString(R.string.app_name), mContext.getResources().getString(R.string.something_went_wrong));
                    }

                } else {
                    Utils.showAlert(mContext, mContext.getResources().getString(R.string.app_name), mContext.getResources().getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<CommonResponseModel> call, Throwable t) {
                hideProgressDialog();
                t.printStackTrace();
                Utils.showAlert(mContext, mContext.getResources().getString(R.string.app_name), mContext.getResources().getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Runs only when the network check passes. It sends the user id, Constants.STR_LOGOUT_TYPE_1
     * and the stored balance as text; a float of 12.5 is sent as "12.5".
     */
    public static void LogOutAPI(Activity mContext, String strmessage) {
        if (Utils.isNetworkAvailable(mContext, true, false)) {
            showProgressDialog(mContext, mContext.getString(R.string.loading));

            GetDataService service_api = RetrofitClientInstance.UserApiClient(mContext, SharedPreferences.getStringName("token_login")).create(GetDataService.class);
            Call<CommonResponseModel> call = service_api.logOutApi(SharedPreferences.getStringName("USERS_ID"), Constants.STR_LOGOUT_TYPE_1, SharedPreferences.getFloatName("KEY_CURRENT_BALANCE") + "");
            call.enqueue(new Callback<CommonResponseModel>() {
                @Override
                public void onResponse(@NotNull Call<CommonResponseModel> call, @NotNull Response<CommonResponseModel> response) {
                    hideProgressDialog();
                    // A successful HTTP status with a null body falls to the generic alert, like
                    // an HTTP error.
                    if (response.isSuccessful() && response.body() != null) {
                        CommonResponseModel model = response.body();
                        if (model.getResponseCode() == 1) {
                            // The activity may have finished while the request ran. If so, the
                            // socket, the stored session values and the navigation are all left
                            // untouched.
                            if (mContext != null && !mContext.isFinishing()) {
                                // Each link in the chain is null-checked, and disconnect is called
                                // only on a connected socket.
                                if (Constants.socketUtils != null && Constants.socketUtils.getSocket() != null) {
                                    if (Constants.socketUtils.getSocket().connected()) {
                                        Constants.socketUtils.getSocket().disconnect();
                                    }
                                }
                                Utils.ShowToastNormal(mContext, model.getResponseMessage());
                                // Session keys are cleared before LoginActivity starts, so the
                                // next screen sees no logged-in user.
                                SharedPreferences.setStringName("USERS_ID", "");
                                SharedPreferences.setStringName("token_login", "");
                                SharedPreferences.setStringName(SharedPreferences.KEY_START_TIME, "");
                                SharedPreferences.setLoginDetails(null);
                                SharedPreferences.setStringName(SharedPreferences.WalletAddress, "");
                                // CLEAR_TASK with NEW_TASK makes LoginActivity the only activity
                                // in a fresh task. strmessage travels to it as the
                                // STR_ISUPDATE_MESSAGE extra.
                                mContext.startActivity(new Intent(mContext, LoginActivity.class)
                                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK)
                                        .putExtra(Constants.STR_ISUPDATE_MESSAGE, strmessage));
                                mContext.finishAffinity();
                            }
                        } else {
                            if (!Utils.isEmpty(model.getResponseMessage())) {
                                Utils.showAlert(mContext, mContext.getResources().getString(R.string.app_name), model.getResponseMessage());
                            }
                        }
                    } else {
                        Utils.showAlert(mContext, mContext.getResources().getString(R.string.app_name), mContext.getString(R.string.something_went_wrong));
                    }
                }

                @Override
                public void onFailure(@NotNull Call<CommonResponseModel> call, @NotNull Throwable t) {
                    hideProgressDialog();
                    // A network failure shows the maintenance message rather than the generic one
                    // used for bad responses.
                    Utils.showAlert(mContext, mContext.getResources().getString(R.string.app_name), mContext.getResources().getString(R.string.regular_maintenance_time));
                    t.printStackTrace();
                }
            });
        }
    }

    /**
     * Opens this package's store page with ACTION_VIEW for a result under
     * Constants.Update_App_Request_Code. It does nothing for a null or finishing activity, and
     * ActivityNotFoundException is caught when no app handles the link.
     */
    public static void OpenPlayStoreWhenClickUpdate(Activity mContext) {
        if (mContext != null && !mContext.isFinishing()) {
            try {
                mContext.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine")), Constants.Update_App_Request_Code);
            } catch (ActivityNotFoundException anfe) {
                anfe.printStackTrace();
            }
        }
    }

    /**
     * Can be called when no dialog exists; in that case it only clears the field.
     */
    public static void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    /**
     * Replaces any visible spinner. A new non-cancelable TransparentProgressDialog is shown only
     * for a live activity; otherwise the field stays null.
     */
    public static void showProgressDialog(Activity context, String message) {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            progressDialog = null;

            if (context != null && !context.isFinishing()) {
                progressDialog = new TransparentProgressDialog(context);
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context with an English locale, so resources resolve in English whatever
        // the device language is.
        super.attachBaseContext(ContextWrapper.wrap(newBase, new Locale("en")));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The back transition is applied after super.onBackPressed has started finishing the
        // activity.
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the enter and exit animations as each activity is created.
        overridePendingTransition(R.anim.enter, R.anim.exit);
        setDarkpurpleStatusBar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only acts from API 23 (M). It lets the window draw the system bar background and colors it
     * with colorPrimaryDark; earlier versions keep the theme's color.
     */
    public void setDarkpurpleStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
    }

}
