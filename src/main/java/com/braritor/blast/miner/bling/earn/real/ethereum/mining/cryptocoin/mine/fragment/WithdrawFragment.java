/*
 * Drives the withdraw screen: it shows the cached balance, limit and withdraw text from
 * preferences, then refreshes them and the recent withdrawal list from the server, and lets the
 * user enter or scan a wallet address and submit an amount. Server data is written into
 * SharedPreferences first and the views are then painted from those stored values, so preferences
 * are the state shared between loadRecentWithdrawals, updateWithdrawInfo, updateLapProgress and
 * onWithdrawClick. The address dialog, the camera permission request and the scanner result form
 * one chain that ends in dialogWalletInput. A withdrawal must pass the local checks in
 * onWithdrawClick before submitWithdraw posts it, and a successful post sends the user back to
 * MainActivity.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.adsdemo.AllInterstitialNewAd;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.R;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.BaseActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.MainActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.ScannedBarcodeActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.adapters.RecentWithdrawalListAdapter;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.AdsIdOnDeviceStore;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Constants;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Logger;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.SharedPreferences;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Utils;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.CommonResponseModel;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.splashad.AdvertiseDataModelClass;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.withdrawmodels.WithdrawHomeModel;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.retrofitApi.GetDataService;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.retrofitApi.RetrofitClientInstance;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Views are bound once in onCreateView, and every handler below reads the view fields directly, so
 * each one needs initViews to have run first.
 */
public class WithdrawFragment extends BaseFragment {
    /**
     * Inflated layout, kept so loadRecentWithdrawals can look up the list and empty-state views by
     * id when its callback returns.
     */
    public View rootView;
    /**
     * Host activity captured in onCreateView and used as the Context for dialogs, alerts,
     * permissions and network checks; it stays null until then.
     */
    public Activity activity = null;

    /* views */
    public RecyclerView recentWithdrawalList;
    public TextView recentHistoryView;
    public TextView currentBalanceView;
    public TextView minimumWithdrawView;
    public TextView withdrawTextView;
    public Button withdrawButton;
    public EditText walletAddressInput;
    public EditText amountInput;

    //    Mining Counter
    public TextView miningCounterText;
    public ProgressBar progressBar;
    /**
     * Lap time labels that updateLapProgress recolours between the light green and yellow text
     * colours.
     */
    public TextView time0Text, time90Text, time180Text, time270Text;
    public LinearLayout progressBarLayout;
    /**
     * Lap markers at 0, 90, 180 and 270; updateLapProgress swaps their drawables between green and
     * yellow.
     */
    public View lap0View, lap90View, lap180View, lap270View;
    /**
     * Both are shown only when the stored isWithdraw value is "1", otherwise hidden.
     */
    public LinearLayout withdrawOptionLayout, minimumWithdrawBox;

    /**
     * Bonus amounts from the last successful load; updateLapProgress reads entries 0, 1 and 2 for
     * the toasts at 90, 180 and 270, guarding each read by the list size.
     */
    public List<String> bonusPoints = new ArrayList<>();

    /**
     * Address field of the most recently opened scan dialog. It is null until
     * showScanAddressDialog first runs, and onActivityResult writes the scanned address into it.
     */
    public EditText dialogWalletInput = null;

    /**
     * This and onWalletInputClick open the same address dialog, whose submit writes the chosen
     * address back into walletAddressInput.
     */
    private void onWalletAddressClick(View view) {
        showScanAddressDialog();

    }

    private void onWalletInputClick(View view) {
        showScanAddressDialog();
    }

    /**
     * Runs the withdraw checks in a fixed order and shows only the first failing one as an alert;
     * submitWithdraw is called only when every check passes. Inputs are the amount field, the
     * balance text shown on screen and the stored UserMinimumWithdraw preference.
     */
    private void onWithdrawClick(View view) {


        // Connectivity is checked first so nothing is parsed while offline; the final else shows
        // the not-connected alert.
        if (Utils.isNetworkAvailable(activity, true, false)) {
            // The stored limit is parsed up front, before any input check; parseFloat throws
            // NumberFormatException for any result that is not a number.
            float minimumAmount = Float.parseFloat(Utils.removeCommaFromAmount(SharedPreferences.getStringName(SharedPreferences.UserMinimumWithdraw)));
            // The empty case is caught here because charAt(0) below would throw on an empty
            // string.
            if (amountInput.getText().toString().trim().isEmpty()) {
                Utils.showAlert(activity, activity.getString(R.string.app_name), activity.getString(R.string.alert_enter_satoshi));
                return;
            }
            // First character of the untrimmed text. A lone dot, or any entry starting with a dot
            // such as ".5", is rejected before parsing.
            String firstAmount = String.valueOf(amountInput.getText().toString().charAt(0));
            if (amountInput.getText().toString().equalsIgnoreCase(".") || firstAmount.equalsIgnoreCase(".")) {
                Utils.showAlert(activity, activity.getString(R.string.app_name), activity.getString(R.string.alert_enter_satoshi));
                return;
            }
            // Parsed from the trimmed text, so surrounding spaces do not affect the value used by
            // all later comparisons.
            float enterAmount = Float.parseFloat(Utils.removeCommaFromAmount(amountInput.getText().toString().trim()));
            Log.d("08564", " miniAmount -> " + minimumAmount);
            Log.d("08564", " enterAmount -> " + enterAmount);
            // Order of checks: address, amount present, amount non-zero, balance present, balance
            // large enough, then the limit rules.
            if (Utils.isValidationEmpty(walletAddressInput.getText().toString().trim())) {
                Utils.showAlert(activity, activity.getString(R.string.app_name), activity.getString(R.string.alert_enter_wallet_address));
            } else if (Utils.isValidationEmpty(amountInput.getText().toString().trim())) {
                Utils.showAlert(activity, activity.getString(R.string.app_name), activity.getString(R.string.alert_enter_satoshi));
            } else if (Utils.isValidationEmptyWithZero(amountInput.getText().toString().trim())) {
                Utils.showAlert(activity, activity.getString(R.string.app_name), activity.getString(R.string.alert_enter_valid_satoshi));
            } else if (Utils.isValidationEmpty(currentBalanceView.getText().toString().trim())) {
                Utils.showAlert(activity, activity.getString(R.string.app_name), activity.getString(R.string.alert_you_have_nt_enough_satoshi));
            } else if (Float.parseFloat(Utils.removeCommaFromAmount(currentBalanceView.getText().toString().trim() + "")) < Float.parseFloat(Utils.removeCommaFromAmount(enterAmount + ""))) {
                Utils.showAlert(activity, activity.getString(R.string.app_name), activity.getString(R.string.alert_you_have_nt_enough_satoshi));
            } else if (minimumAmount != 0 && minimumAmount > 0) {
                // The entered amount must not exceed the stored value, which acts here as a
                // ceiling. Example: stored 50 and entered 60 gives 50 < 60, so the over-withdraw
                // alert shows; entering 50 or 40 moves on.
                if (Float.parseFloat(Utils.removeCommaFromAmount(minimumAmount + "")) < Float.parseFloat(Utils.removeCommaFromAmount(enterAmount + "")) && Float.parseFloat(Utils.removeCommaFromAmount(minimumAmount + "")) != 0) {
                    Utils.showAlert(activity, activity.getString(R.string.app_name), activity.getString(R.string.alert_enter_over_withdraw_satoshi));
                } else if (!Utils.isCheckValidAmount(enterAmount + "")) {
                    Utils.showAlert(activity, activity.getString(R.string.app_name), activity.getString(R.string.alert_enter_valid_satoshi));
                } else if (!Utils.isCheckValidAmount(minimumAmount + "")) {
                    Utils.showAlert(activity, activity.getString(R.string.app_name), activity.getString(R.string.something_went_wrong));
                } else if (Utils.isNetworkAvailable(activity, true, false)) {
                    submitWithdraw();
                }
            } else if (!Utils.isCheckValidAmount(enterAmount + "")) {
                Utils.showAlert(activity, activity.getString(R.string.app_name), activity.getString(R.string.alert_enter_valid_satoshi));
            } else if (!Utils.isCheckValidAmount(minimumAmount + "")) {
                Utils.showAlert(activity, activity.getString(R.string.app_name), activity.getString(R.string.something_went_wrong));
            } else if (Utils.isNetworkAvailable(activity, true, false)) {
                submitWithdraw();
            }
        } else {
            Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), getResources().getString(R.string.network_not_connected));
        }
    }

    /**
     * Saves the dialog's address to preferences and to the screen field, then shows an
     * interstitial if one is configured. An empty entry leaves the dialog open and shows an alert.
     */
    private void onSubmitAddress(Dialog dialog, View view) {
        if (Utils.isValidationEmpty(dialogWalletInput.getText().toString().trim())) {
            Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), activity.getResources().getString(R.string.pls_ent_add));
        } else {
            dialog.dismiss();
            // Persisted so updateWithdrawInfo and the next opened dialog prefill with this
            // address.
            SharedPreferences.setStringName(SharedPreferences.WalletAddress, dialogWalletInput.getText().toString().trim());
            walletAddressInput.setText(dialogWalletInput.getText().toString().trim());
            AdvertiseDataModelClass admc = AdsIdOnDeviceStore.GetInterstitial();
            // The ad is shown only when the stored config has a type and a non-empty id; the
            // completion callback ignores its result.
            if (admc.getAccountType() != null && admc.getId() != null && !admc.getId().equalsIgnoreCase("")) {
                AllInterstitialNewAd.getInstance().displayInterstitial(activity, admc.getAccountType(), admc.getId(), admc.getAccountNo(), result -> {
                }, true, true, Constants.PredChampInsideType);
            }
        }
    }

    private void onScanClick(View view) {
        DexterPermission();

    }

    /**
     * Requests the camera permission and opens the scanner when it is granted. A denial that is
     * not permanent calls this method again, so the request repeats until the user grants it or
     * denies it permanently, and a permanent denial shows an alert instead.
     */
    public void DexterPermission() {
        Dexter.withContext(activity).withPermissions(Manifest.permission.CAMERA).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {
                    Intent intent = new Intent(activity, ScannedBarcodeActivity.class);
                    // Started from the fragment, so the scanner's result returns to this
                    // fragment's onActivityResult under the same request code.
                    startActivityForResult(intent, Constants.REQUEST_CODE_PICK_IMAGE_CAPTURE);
                } else {
                    if (report.isAnyPermissionPermanentlyDenied()) {
                        Utils.showAlert(activity, activity.getString(R.string.app_name), activity.getString(R.string.alert_enable_camera_storage_permission));
                    } else {
                        DexterPermission();
                    }
                }

            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {

            }
        }).withErrorListener(dexterError -> {

        }).onSameThread().check();
    }

    /**
     * Binds the three click targets; needs rootView, so it runs after inflation in onCreateView.
     */
    public final void setClickListeners() {
        rootView.findViewById(R.id.llWalletAddress).setOnClickListener(this::onWalletAddressClick);
        rootView.findViewById(R.id.etWallet).setOnClickListener(this::onWalletInputClick);
        rootView.findViewById(R.id.btnWithDraw).setOnClickListener(this::onWithdrawClick);
    }

    /**
     * Looks up every view once; needs activity to be set, because the horizontal recycler setup
     * takes it as the context.
     */
    public final void initViews(View view) {
        recentWithdrawalList = view.findViewById(R.id.rvRecentWithdrawal);
        Utils.recyclerViewHorizontalSet(activity, recentWithdrawalList);
        // The empty-state text starts hidden; loadRecentWithdrawals decides later whether to show
        // it.
        view.findViewById(R.id.tvNoDataFound).setVisibility(View.GONE);
        recentHistoryView = view.findViewById(R.id.tvRecentHistory);
        currentBalanceView = view.findViewById(R.id.tvCurrentBalance);
        minimumWithdrawView = view.findViewById(R.id.tvMinimumWithdrawAmount);
        withdrawTextView = view.findViewById(R.id.tvWithDrawText);
        withdrawButton = view.findViewById(R.id.btnWithDraw);
        walletAddressInput = view.findViewById(R.id.etWallet);
        amountInput = view.findViewById(R.id.etAmount);

//        Mining Counter
        miningCounterText = view.findViewById(R.id.txt_show_mining_counter);
        progressBar = view.findViewById(R.id.pb_progressbar);
        lap0View = view.findViewById(R.id.vvLap0);
        lap90View = view.findViewById(R.id.vvLap90);
        lap180View = view.findViewById(R.id.vvLap180);
        lap270View = view.findViewById(R.id.vvLap270);
        time0Text = view.findViewById(R.id.tv0Time);
        time90Text = view.findViewById(R.id.tv90Time);
        time180Text = view.findViewById(R.id.tv180Time);
        time270Text = view.findViewById(R.id.tv270Time);
        progressBarLayout = view.findViewById(R.id.ll_pb_layout);
        withdrawOptionLayout = view.findViewById(R.id.ll_withdrawOptionLayout);
        minimumWithdrawBox = view.findViewById(R.id.ll_minimum_withdraw_amount_box);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == Constants.REQUEST_CODE_PICK_IMAGE_CAPTURE) {
            if (resultCode == Activity.RESULT_OK) {
                // A null data intent throws at the first getStringExtra and ends in the generic
                // alert of the outer catch.
                try {
                    Logger.e("02/07 LinkAddress =----> ", data.getStringExtra("LinkAddress"));
                    String linkAddress = data.getStringExtra("LinkAddress");
                    try {
                        // The prefix is removed only from text that passes the empty-or-zero
                        // check; an exception in this step is logged and the text is used as it
                        // is.
                        if (!Utils.isValidationEmptyWithZero(linkAddress)) {
                            linkAddress = linkAddress.replace("bitcoin:", "");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Written only after a dialog has been opened, and always into the field of
                    // the latest dialog.
                    if (dialogWalletInput != null)
                        dialogWalletInput.setText(linkAddress.trim());
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.showAlert(activity, activity.getString(R.string.app_name), activity.getString(R.string.something_went_wrong));
                }

            }
        }
    }

    /**
     * Builds the screen in a fixed order: inflate, capture the activity, bind views, attach
     * listeners, paint cached values, then refresh from the server when online. initViews and
     * setClickListeners read activity and rootView, so those two assignments must come first.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_withdraw, container, false);
        activity = getActivity();
        initViews(rootView);
        setClickListeners();

        // Cached preference values appear at once; the network load below overwrites them when it
        // succeeds.
        updateWithdrawInfo();
        if (Utils.isNetworkAvailable(activity, true, false)) {
            // The list load starts only when online; offline, the list stays empty and the
            // empty-state text stays hidden.
            loadRecentWithdrawals();
        }
        return rootView;
    }

    /**
     * Each start passes the stored interstitial config to the ad helper, skipped when the type or
     * id is missing or the id is empty.
     */
    @Override
    public void onStart() {
        super.onStart();
        AdvertiseDataModelClass admc = AdsIdOnDeviceStore.GetInterstitial();
        if (admc.getAccountType() != null && admc.getId() != null && !admc.getId().equalsIgnoreCase("")) {
            AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity, admc.getAccountType(), admc.getId(), admc.getAccountNo(), true, Constants.PredChampInsideType);
        }
    }


    /**
     * Fetches recent withdrawals and account state, stores the state in preferences, and repaints
     * the list, balance, limit, lap progress and button. Response code 1 is success, 7 opens the
     * update dialog, 8 logs out while the activity is not finishing, and any other code shows the
     * server message.
     */
    public void loadRecentWithdrawals() {
        // Shown before the call is enqueued; both callbacks hide it as their first step.
        BaseActivity.showProgressDialog(activity, activity.getString(R.string.loading));
        // Uses the saved login token for the client and the saved user id as the request argument.
        retrofit2.Call<WithdrawHomeModel> recentWithdraw = RetrofitClientInstance.UserApiClient(activity, SharedPreferences.getStringName("token_login")).create(GetDataService.class).recentWithdraw(SharedPreferences.getStringName("USERS_ID"));
        recentWithdraw.enqueue(new Callback<WithdrawHomeModel>() {
            @Override
            public void onResponse(@NonNull Call<WithdrawHomeModel> call, @NonNull Response<WithdrawHomeModel> response) {
                BaseActivity.hideProgressDialog();
                // The user may have left the screen while the list was loading
                if (!isAdded()) {
                    return;
                }
                if (response.isSuccessful()) {
                    WithdrawHomeModel withdrawHomeModel = response.body();
                    if (withdrawHomeModel != null) {
                        if (withdrawHomeModel.getResponseCode() == 1) {
                            // A non-empty list gets a new adapter and shows the history header;
                            // otherwise the empty-state text takes the list's place.
                            if (withdrawHomeModel.getResult() != null && withdrawHomeModel.getResult().getData() != null && withdrawHomeModel.getResult().getData().size() > 0) {
                                rootView.findViewById(R.id.rvRecentWithdrawal).setVisibility(View.VISIBLE);
                                rootView.findViewById(R.id.tvNoDataFound).setVisibility(View.GONE);
                                RecentWithdrawalListAdapter rwh = new RecentWithdrawalListAdapter(activity, withdrawHomeModel.getResult().getData());
                                recentWithdrawalList.setAdapter(rwh);
                                recentHistoryView.setVisibility(View.VISIBLE);
                            } else {
                                rootView.findViewById(R.id.rvRecentWithdrawal).setVisibility(View.GONE);
                                rootView.findViewById(R.id.tvNoDataFound).setVisibility(View.VISIBLE);
                            }
                            // Every preference is written before updateLapProgress runs, because
                            // updateLapProgress reads withdraw_text and isWithdraw back from
                            // preferences rather than from this response.
                            SharedPreferences.seFloatName("KEY_CURRENT_BALANCE", Float.parseFloat(Utils.removeCommaFromAmount(withdrawHomeModel.getResult().getCurrentBalance())));
                            // The limit is stored as the server's raw string; onWithdrawClick and
                            // the limit text below both parse it from here.
                            SharedPreferences.setStringName(SharedPreferences.UserMinimumWithdraw, withdrawHomeModel.getResult().getMinimumWithdrow());
                            // The mining progress stored here is the value updateLapProgress
                            // receives a few lines below.
                            SharedPreferences.setInteger("isMiningComplete", withdrawHomeModel.getResult().getIsMiningComplate());
                            SharedPreferences.setStringName(SharedPreferences.withdraw_button_text, withdrawHomeModel.getResult().getWithdrowButtonText());
                            SharedPreferences.setStringName("isWithdraw", withdrawHomeModel.getResult().getIsWithdorw());
                            Log.d("08564", " UserMinimumWithdraw -> " + SharedPreferences.getStringName(SharedPreferences.UserMinimumWithdraw));
                            Log.d("08564", " isWithdraw -> " + SharedPreferences.getStringName("isWithdraw"));

                            // bonusPoints is filled before updateLapProgress so the lap toasts
                            // can index it. An empty list still shows an alert, and the rest of
                            // the update goes on without the lap toasts.
                            bonusPoints.clear();
                            if (!withdrawHomeModel.getResult().getBonusPoints().isEmpty()) {
                                bonusPoints.addAll(withdrawHomeModel.getResult().getBonusPoints());
                            } else {
                                Utils.showAlert(activity, getString(R.string.app_name), activity.getString(R.string.something_went_wrong));
                            }

                            SharedPreferences.setStringName(SharedPreferences.withdraw_text, withdrawHomeModel.getResult().getWithdrawText());

                            updateLapProgress(SharedPreferences.getInteger("isMiningComplete"));

                            // The balance is read back from preferences and shown with three
                            // decimals, so 12.5 becomes "12.500"; onWithdrawClick later parses
                            // this text.
                            currentBalanceView.setText(String.format("%.3f", Double.parseDouble(Utils.removeCommaFromAmount(SharedPreferences.getFloatName("KEY_CURRENT_BALANCE") + "")
                            )));
                            if (!Utils.isValidationEmpty(SharedPreferences.getStringName(SharedPreferences.UserMinimumWithdraw))) {
                                // A stored "0" shows the unlimited label; any other value is
                                // parsed and printed as a double, so "50" shows as "50.0" followed
                                // by Constants.space_stc.
                                if (SharedPreferences.getStringName(SharedPreferences.UserMinimumWithdraw).equalsIgnoreCase("0")) {
                                    minimumWithdrawView.setText(getResources().getString(R.string.unlimited) + Constants.space_stc);

                                } else {
                                    minimumWithdrawView.setText(Double.parseDouble(Utils.removeCommaFromAmount(SharedPreferences.getStringName(SharedPreferences.UserMinimumWithdraw))
                                    ) + Constants.space_stc);
                                }
                            }

                            // Button label comes from the same preference that updateWithdrawInfo
                            // reads.
                            withdrawButton.setText(SharedPreferences.getStringName(SharedPreferences.withdraw_button_text));

                        } else if (withdrawHomeModel.getResponseCode() == 7) {
                            BaseActivity.ApplicationUpdateAvailableDialog(activity, withdrawHomeModel.getResponseMessage());
                        } else if (withdrawHomeModel.getResponseCode() == 8) {
                            // Logout is skipped when the activity is null or already finishing.
                            if (activity != null) {
                                if (!activity.isFinishing()) {
                                    BaseActivity.LogOutAPI(activity, withdrawHomeModel.getResponseMessage());
                                }
                            }
                        } else {
                            Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), withdrawHomeModel.getResponseMessage());
                        }
                    } else {
                        Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), activity.getResources().getString(R.string.something_went_wrong));
                    }
                } else {
                    Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), activity.getResources().getString(R.string.something_went_wrong));
                }
            }

            // Failure hides the progress dialog and shows the generic alert; the cached values
            // painted in onCreateView stay on screen.
            @Override
            public void onFailure(@NonNull Call<WithdrawHomeModel> call, @NonNull Throwable t) {
                BaseActivity.hideProgressDialog();
                t.printStackTrace();
                Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), activity.getResources().getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Paints the screen from preferences alone: balance, limit, withdraw text, button label and
     * saved address. It makes no network call, so it shows whatever the last successful load
     * stored.
     */
    public final void updateWithdrawInfo() {
        // Uses the Utils three-decimal helper here, while loadRecentWithdrawals formats the same
        // value with String.format.
        currentBalanceView.setText(Utils.FloatingAmountValuePoint3(SharedPreferences.getFloatName("KEY_CURRENT_BALANCE")));
        if (!Utils.isValidationEmpty(SharedPreferences.getStringName(SharedPreferences.UserMinimumWithdraw))) {
            if (SharedPreferences.getStringName(SharedPreferences.UserMinimumWithdraw).equalsIgnoreCase("0")) {
                minimumWithdrawView.setText(getResources().getString(R.string.unlimited) + Constants.space_stc);

            } else {
                minimumWithdrawView.setText(Double.parseDouble(Utils.removeCommaFromAmount(SharedPreferences.getStringName(SharedPreferences.UserMinimumWithdraw))
                ) + Constants.space_stc);
            }
        }
        // Html.fromHtml with a mode flag exists from API 24; older devices use the single-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            withdrawTextView.setText(Html.fromHtml(SharedPreferences.getStringName(SharedPreferences.withdraw_text), Html.FROM_HTML_MODE_COMPACT));
        } else {
            withdrawTextView.setText(Html.fromHtml(SharedPreferences.getStringName(SharedPreferences.withdraw_text)));
        }
        withdrawButton.setText(SharedPreferences.getStringName(SharedPreferences.withdraw_button_text));
        // The saved address is prefilled, or the field is cleared when none is stored.
        walletAddressInput.setText(!Utils.isValidationEmpty(SharedPreferences.getStringName(SharedPreferences.WalletAddress)) ? SharedPreferences.getStringName(SharedPreferences.WalletAddress) : "");

    }

    /**
     * Moves the counter label along the bar, shows or hides the withdraw controls, and colours the
     * lap markers for the given progress. Exact values 1, 90, 180, 270 and 0 are tested before the
     * range branches, so 180 and 270 never reach the range cases.
     */
    public final void updateLapProgress(int progressValue) {
        // At or below 270 the bar and the label take the value and the label sits at width × value
        // / 293. Example: a 586 px layout at 90 gives 586 × 90 / 293 = 180 px.
        if (progressValue <= 270) {
            progressBar.setProgress(progressValue);
            miningCounterText.setText(String.valueOf(progressValue));
            // getWidth returns 0 until the layout has been measured, which puts the label at x 0.
            miningCounterText.setX((progressBarLayout.getWidth() * ((float) progressValue)) / 293);
        } else {
            // Above 270 the bar and label text keep their previous values and only the position
            // moves, shifted left by half the value. Example: width 586 and value 280 give 560 −
            // 140 = 420 px.
            miningCounterText.setX(((progressBarLayout.getWidth() * ((float) progressValue)) / 293) - (Float.parseFloat(String.valueOf(progressValue)) / 2));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            withdrawTextView.setText(Html.fromHtml(SharedPreferences.getStringName(SharedPreferences.withdraw_text), Html.FROM_HTML_MODE_COMPACT));
        } else {
            withdrawTextView.setText(Html.fromHtml(SharedPreferences.getStringName(SharedPreferences.withdraw_text)));
        }

        // "1" in isWithdraw shows both the withdraw options and the limit box; any other or empty
        // value hides them.
        if (!Utils.isValidationEmpty(SharedPreferences.getStringName("isWithdraw")) && SharedPreferences.getStringName("isWithdraw").equalsIgnoreCase("1")) {
            withdrawOptionLayout.setVisibility(View.VISIBLE);
            minimumWithdrawBox.setVisibility(View.VISIBLE);
        } else {
            withdrawOptionLayout.setVisibility(View.GONE);
            minimumWithdrawBox.setVisibility(View.GONE);
        }

        // Value 1 clears all three toast flags so each lap toast can show once more in the next
        // cycle.
        if (progressValue == 1) {
            miningCounterText.setTextColor(getResources().getColor(R.color.start_and_end_color));
            miningCounterText.setBackground(ContextCompat.getDrawable(activity, R.drawable.indicator_unselect));
            if (SharedPreferences.getInteger("is90Toast") == 1) {
                SharedPreferences.setInteger("is90Toast", 0);
            }

            if (SharedPreferences.getInteger("is180Toast") == 1) {
                SharedPreferences.setInteger("is180Toast", 0);
            }
            if (SharedPreferences.getInteger("is270Toast") == 1) {
                SharedPreferences.setInteger("is270Toast", 0);
            }

        } else if (progressValue == 90) {
            // The flag in preferences makes this toast show once per cycle, even across fragment
            // recreations, until value 1 resets it; it also needs bonusPoints to have a first
            // entry.
            if (SharedPreferences.getInteger("is90Toast") == 0 && bonusPoints.size() > 0) {
//            90th completed toast
                Toast.makeText(activity, "" + String.format(activity.getString(R.string.lapToast), bonusPoints.get(0).trim()), Toast.LENGTH_SHORT).show();
                SharedPreferences.setInteger("is90Toast", 1);
            }
            miningCounterText.setTextColor(getResources().getColor(R.color.start_and_end_color));
            miningCounterText.setBackground(ContextCompat.getDrawable(activity, R.drawable.indicator_select));
            time0Text.setTextColor(getResources().getColor(R.color.text_color_green_light));
            time90Text.setTextColor(getResources().getColor(R.color.text_color_green_light));
            lap0View.setBackground(ContextCompat.getDrawable(activity, R.drawable.green_indicator));
            lap90View.setBackground(ContextCompat.getDrawable(activity, R.drawable.green_indicator));
        } else if (progressValue == 180) {
            // Same once-per-cycle rule, using the second bonus entry, so at least two items are
            // needed.
            if (SharedPreferences.getInteger("is180Toast") == 0 && bonusPoints.size() > 1) {
//            180th completed toast
                Toast.makeText(activity, "" + String.format(activity.getString(R.string.lapToast), bonusPoints.get(1).trim()), Toast.LENGTH_SHORT).show();
                SharedPreferences.setInteger("is180Toast", 1);
            }
            miningCounterText.setTextColor(getResources().getColor(R.color.start_and_end_color));
            miningCounterText.setBackground(ContextCompat.getDrawable(activity, R.drawable.indicator_select));
            time0Text.setTextColor(getResources().getColor(R.color.text_color_green_light));
            time90Text.setTextColor(getResources().getColor(R.color.text_color_green_light));
            time180Text.setTextColor(getResources().getColor(R.color.text_color_green_light));
            lap0View.setBackground(ContextCompat.getDrawable(activity, R.drawable.green_indicator));
            lap90View.setBackground(ContextCompat.getDrawable(activity, R.drawable.green_indicator));
            lap180View.setBackground(ContextCompat.getDrawable(activity, R.drawable.green_indicator));
        } else if (progressValue == 270) {
            // Same rule again with the third bonus entry, so at least three items are needed.
            if (SharedPreferences.getInteger("is270Toast") == 0 && bonusPoints.size() > 2) {
//            270th completed toast
                Toast.makeText(activity, "" + String.format(activity.getString(R.string.lapToast), bonusPoints.get(2).trim()), Toast.LENGTH_SHORT).show();
                SharedPreferences.setInteger("is270Toast", 1);
            }
            miningCounterText.setTextColor(getResources().getColor(R.color.start_and_end_color));
            miningCounterText.setBackground(ContextCompat.getDrawable(activity, R.drawable.indicator_select));
            time0Text.setTextColor(getResources().getColor(R.color.text_color_green_light));
            time90Text.setTextColor(getResources().getColor(R.color.text_color_green_light));
            time180Text.setTextColor(getResources().getColor(R.color.text_color_green_light));
            time270Text.setTextColor(getResources().getColor(R.color.text_color_green_light));
            lap0View.setBackground(ContextCompat.getDrawable(activity, R.drawable.green_indicator));
            lap90View.setBackground(ContextCompat.getDrawable(activity, R.drawable.green_indicator));
            lap180View.setBackground(ContextCompat.getDrawable(activity, R.drawable.green_indicator));
            lap270View.setBackground(ContextCompat.getDrawable(activity, R.drawable.green_indicator));
        } else if (progressValue == 0) {
            // Value 0 marks only the start lap green and the other three yellow.
            miningCounterText.setTextColor(getResources().getColor(R.color.start_and_end_color));
            miningCounterText.setBackground(ContextCompat.getDrawable(activity, R.drawable.indicator_select));
            time0Text.setTextColor(getResources().getColor(R.color.text_color_green_light));
            time90Text.setTextColor(getResources().getColor(R.color.text_color_yellow));
            time180Text.setTextColor(getResources().getColor(R.color.text_color_yellow));
            time270Text.setTextColor(getResources().getColor(R.color.text_color_yellow));
            lap0View.setBackground(ContextCompat.getDrawable(activity, R.drawable.green_indicator));
            lap90View.setBackground(ContextCompat.getDrawable(activity, R.drawable.yellow_indicator));
            lap180View.setBackground(ContextCompat.getDrawable(activity, R.drawable.yellow_indicator));
            lap270View.setBackground(ContextCompat.getDrawable(activity, R.drawable.yellow_indicator));
        } else if (progressValue > 90 && progressValue < 180) {
            // Values 91 to 179 make the first two laps green; the other markers are not touched,
            // so they keep their previous drawables.
            miningCounterText.setTextColor(getResources().getColor(R.color.start_and_end_color));
            miningCounterText.setBackground(ContextCompat.getDrawable(activity, R.drawable.indicator_unselect));
            time0Text.setTextColor(getResources().getColor(R.color.text_color_green_light));
            time90Text.setTextColor(getResources().getColor(R.color.text_color_green_light));
            lap0View.setBackground(ContextCompat.getDrawable(activity, R.drawable.green_indicator));
            lap90View.setBackground(ContextCompat.getDrawable(activity, R.drawable.green_indicator));
        } else if (progressValue > 180) {
            // Values 181 to 269, and any above 270: three laps green, the last one yellow.
            miningCounterText.setTextColor(getResources().getColor(R.color.start_and_end_color));
            miningCounterText.setBackground(ContextCompat.getDrawable(activity, R.drawable.indicator_unselect));
            time0Text.setTextColor(getResources().getColor(R.color.text_color_green_light));
            time90Text.setTextColor(getResources().getColor(R.color.text_color_green_light));
            time180Text.setTextColor(getResources().getColor(R.color.text_color_green_light));
            time270Text.setTextColor(getResources().getColor(R.color.text_color_yellow));
            lap0View.setBackground(ContextCompat.getDrawable(activity, R.drawable.green_indicator));
            lap90View.setBackground(ContextCompat.getDrawable(activity, R.drawable.green_indicator));
            lap180View.setBackground(ContextCompat.getDrawable(activity, R.drawable.green_indicator));
            lap270View.setBackground(ContextCompat.getDrawable(activity, R.drawable.yellow_indicator));
        } else {
            // The remaining values, 2 to 89 and negatives, only restyle the counter label.
            miningCounterText.setTextColor(getResources().getColor(R.color.start_and_end_color));
            miningCounterText.setBackground(ContextCompat.getDrawable(activity, R.drawable.indicator_unselect));
        }

    }

    /**
     * Builds a new address dialog on every call and points dialogWalletInput at its field, so a
     * later scan result lands in the newest dialog. The field is prefilled with the saved address.
     */
    public void showScanAddressDialog() {
        Dialog dialog = new Dialog(activity, R.style.Theme_Dialog);
        Utils.setStatusBarGradientDialog(activity, dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_withdraw_scan_address);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        Button cancel = dialog.findViewById(R.id.btnCancel);
        Button submit = dialog.findViewById(R.id.btnSubmit);

        ImageView btnscan = dialog.findViewById(R.id.ivScan);
        dialogWalletInput = dialog.findViewById(R.id.etWalletAddress);
        dialogWalletInput.setText(!Utils.isValidationEmpty(SharedPreferences.getStringName(SharedPreferences.WalletAddress)) ? SharedPreferences.getStringName(SharedPreferences.WalletAddress) : "");

        // Submit goes through onSubmitAddress, which dismisses the dialog only when the address is
        // non-empty.
        submit.setOnClickListener(view -> onSubmitAddress(dialog, view));

        cancel.setOnClickListener(view -> dialog.dismiss());

        // Scan starts the camera permission flow; its result returns through onActivityResult into
        // dialogWalletInput.
        btnscan.setOnClickListener(this::onScanClick);

        // Any exception from show() is logged and the dialog stays hidden.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts the withdrawal with the saved token and user id, sending the address and amount as the
     * trimmed field text rather than the parsed float. Codes 7, 8 and the rest are handled like
     * loadRecentWithdrawals, while success shows a confirmation that returns to MainActivity.
     */
    public final void submitWithdraw() {
        if (Utils.isNetworkAvailable(activity, true, false)) {
            BaseActivity.showProgressDialog(activity, activity.getResources().getString(R.string.loading));
            retrofit2.Call<CommonResponseModel> withdrawPoints = RetrofitClientInstance.UserApiClient(activity, SharedPreferences.getStringName("token_login")).create(GetDataService.class).withdrowPoint(SharedPreferences.getStringName("USERS_ID"), walletAddressInput.getText().toString().trim(), amountInput.getText().toString().trim());
            withdrawPoints.enqueue(new Callback<CommonResponseModel>() {
                @Override
                public void onResponse(@NonNull Call<CommonResponseModel> call, @NonNull Response<CommonResponseModel> response) {
                    BaseActivity.hideProgressDialog();
                    if (response.isSuccessful()) {
                        CommonResponseModel commonResponseModel = response.body();
                        if (commonResponseModel != null) {
                            // The success dialog is built only while the activity is alive; back
                            // and outside taps cannot close it, so its yes button is the only way
                            // out.
                            if (commonResponseModel.getResponseCode() == 1) {
                                if (activity != null && !activity.isFinishing()) {
                                    final Dialog dialog = new Dialog(activity);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setContentView(R.layout.dialog_with_simple);
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    dialog.setCancelable(false);
                                    dialog.setCanceledOnTouchOutside(false);
                                    dialog.setTitle("");
                                    TextView tvTitle = dialog.findViewById(R.id.tvTitle);
                                    tvTitle.setText(activity.getString(R.string.app_name));
                                    TextView tvmsg = dialog.findViewById(R.id.tvMessage);
                                    // The server message is rendered as HTML, with the API 24 mode
                                    // flag when available.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        tvmsg.setText(Html.fromHtml(commonResponseModel.getResponseMessage(), Html.FROM_HTML_MODE_COMPACT));
                                    } else {
                                        tvmsg.setText(Html.fromHtml(commonResponseModel.getResponseMessage()));
                                    }
                                    TextView btnYes = dialog.findViewById(R.id.tvYes);
                                    btnYes.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // With an ad configured, navigation waits for the ad
                                            // callback; without one it happens at once.
                                            AdvertiseDataModelClass admc = AdsIdOnDeviceStore.GetInterstitial();
                                            if (admc.getAccountType() != null && admc.getId() != null && !admc.getId().equalsIgnoreCase("")) {
                                                AllInterstitialNewAd.getInstance().displayInterstitial(activity, admc.getAccountType(), admc.getId(), admc.getAccountNo(), result -> {
                                                    openMain(dialog, result);
                                                }, true, true, Constants.PredChampInsideType);
                                            } else {
                                                dialog.dismiss();
                                                activity.startActivity(new Intent(activity, MainActivity.class));
                                                // finishAffinity closes this activity and those
                                                // below it in the task that share its affinity, so
                                                // MainActivity is left on its own.
                                                activity.finishAffinity();
                                            }
                                        }

                                        // Same navigation as the no-ad branch; the ad result
                                        // string is not used.
                                        private void openMain(Dialog dialog, String adLoadInfo) {
                                            dialog.dismiss();
                                            activity.startActivity(new Intent(activity, MainActivity.class));
                                            activity.finishAffinity();
                                        }
                                    });
                                    try {
                                        dialog.show();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else if (commonResponseModel.getResponseCode() == 7) {
                                // Codes 7 and 8 store is_no_thanks and, when present, replace the
                                // static CurrentLiveApiVersionCode with the server's version,
                                // which parseInt needs as an integer string.
                                SharedPreferences.setStringName("is_no_thanks", commonResponseModel.getResult().getIsNoThanks());
                                if (!Utils.isEmpty(commonResponseModel.getResult().getAndroidVersion())) {
                                    Constants.CurrentLiveApiVersionCode = Integer.parseInt(commonResponseModel.getResult().getAndroidVersion());
                                }
                                BaseActivity.ApplicationUpdateAvailableDialog(activity, commonResponseModel.getResponseMessage());
                            } else if (commonResponseModel.getResponseCode() == 8) {
                                SharedPreferences.setStringName("is_no_thanks", commonResponseModel.getResult().getIsNoThanks());
                                if (!Utils.isEmpty(commonResponseModel.getResult().getAndroidVersion())) {
                                    Constants.CurrentLiveApiVersionCode = Integer.parseInt(commonResponseModel.getResult().getAndroidVersion());
                                }
                                if (activity != null) {
                                    if (!activity.isFinishing()) {
                                        BaseActivity.LogOutAPI(activity, commonResponseModel.getResponseMessage());
                                    }
                                }
                            } else {
                                // Any other code shows the server message only when it is
                                // non-empty.
                                if (!(commonResponseModel.getResponseMessage()).isEmpty()) {
                                    Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), commonResponseModel.getResponseMessage());
                                }
                            }
                        } else {
                            Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), activity.getResources().getString(R.string.something_went_wrong));
                        }
                    } else {
                        Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), activity.getResources().getString(R.string.something_went_wrong));
                    }
                }

                // The message depends on connectivity at the moment of failure: offline gives the
                // maintenance text, online gives the generic error.
                @Override
                public void onFailure(@NonNull Call<CommonResponseModel> call, @NonNull Throwable t) {
                    BaseActivity.hideProgressDialog();
                    if (!Utils.isNetworkAvailable(activity, true, false)) {
                        Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), activity.getResources().getString(R.string.regular_maintenance_time));
                    } else {
                        Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), activity.getResources().getString(R.string.something_went_wrong));
                    }
                    t.printStackTrace();
                }
            });
        }
    }

}
