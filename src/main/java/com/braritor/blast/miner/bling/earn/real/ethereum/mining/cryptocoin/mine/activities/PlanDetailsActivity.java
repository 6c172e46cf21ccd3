/*
 * Shows one subscription mining plan and lets the user buy it through Google Play Billing or a
 * crypto web checkout, restore an earlier Play subscription, or open Play's subscription page. The
 * plan comes in through the intent and is redrawn by setPurchaseOrNot whenever the server status
 * check, a purchase record or the crypto result changes the shared model. On create, a billing
 * connection loads the plan's product details and scans purchase history to find any subscription
 * still within its term. The pay and restore buttons then use those flags to refuse a second plan.
 * The iTrueFalse field locks the buttons while any billing or server flow runs, and every
 * completion path unlocks them again. Finishing returns RESULT_OK only when the server reported a
 * change.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.bellenor.adsdemo.AllInterstitialNewAd;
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
import com.google.firebase.crashlytics.internal.model.ImmutableList;
import com.google.firebase.database.annotations.NotNull;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Nearly all state is shared instance fields that the intent loader, billing callbacks, Retrofit
 * callbacks and click handlers read and write, so they must all run on the main thread in the
 * order the callbacks arrive.
 */
public class PlanDetailsActivity extends BaseActivity {
    /**
     * Set to this activity in onCreate and used as the context for dialogs, billing clients and
     * Retrofit calls, so nothing may use it before onCreate runs.
     */
    Activity activity;
    /*Controls*/
    private BillingClient billingClient;
    List<QueryProductDetailsParams.Product> products = new ArrayList<>();
    /**
     * Holds every plan passed in through the intent extra; the history scan and the crypto term
     * check search it by product id to find a purchased plan's term length.
     */
    ArrayList<AllDetailsObjectModel> allAvailablePlansList = new ArrayList<>();
    private Button RestoreCommon, CryptoPaymentCommon, PlaystorePaymentCommon, CancelPaymentCommon;
    /**
     * Reset at the start of each purchase-history response and set when any history record lists
     * the shown plan's product id.
     */
    private boolean boolPurchasedPlan = false;
    /**
     * The first plan in the intent list whose purchase flag is "1" or "2"; the crypto term check
     * in loadIntentData reads its product id.
     */
    AllDetailsObjectModel purchaseDetailModel;
    private TextView plan_cost, ghs_speed, available_stock, target_withdraw, plan_description, contract_expair, scratch_card, spin_wheel;
    private TextView quiz, jackpot, eagle_snake, roulette, purchase_plan, playstore_fee_charges, crypto_fee_charges;
    private FrameLayout adPlaceholder;
    View llMainSelection;
    /**
     * The plan on screen; it starts as the intent extra and is replaced whenever the status API
     * returns plan details, so later reads always see the server's latest copy.
     */
    private AllDetailsObjectModel model = null;
    /**
     * Original JSON of the first history record found still within its plan term; the Restore
     * click compares its productId with the shown plan.
     */
    private String purchaseInfo = "";
    /**
     * True when any plan in the intent list has purchase flag "2"; it blocks both pay buttons and
     * Restore with the pending-mode alert.
     */
    boolean boolPendingPurchase = false;
    /**
     * True when a plan paid by crypto is still within its term; like boolPlanPurchaseFromAnother,
     * it blocks new purchases of any plan.
     */
    boolean boolPurchased_1_OtherPlan = false;
    /**
     * Set whenever the server confirms a status or purchase change; onBackPressed turns it into
     * RESULT_OK so the caller knows to reload.
     */
    boolean boolAnyChanges = false;
    /**
     * Both stay at their defaults until the product-details query finds the shown plan's product;
     * startPurchaseBilling refuses to launch while either is unset.
     */
    int selectedProductIndex = -1;
    ProductDetails skuDetails = null;

    /**
     * Busy lock: 1 means idle, so clicks are accepted, and 0 means a billing or server flow is
     * under way. Every success, cancel and failure path sets it back to 1, so a new path that sets
     * 0 must also reset it on every exit.
     */
    private int iTrueFalse = 1;


    /**
     * Runs once the Play-store click's new connection is set up. Without loaded product details it
     * ends the connection, unlocks and shows a closing alert. Otherwise it launches the Play
     * purchase sheet, whose result arrives at purchasesUpdatedListener.
     */
    private void startPurchaseBilling() {
        if (skuDetails == null || selectedProductIndex == -1) {
            billingClient.endConnection();
            BaseActivity.hideProgressDialog();
            iTrueFalse = 1;
            Utils.showAlertWithFinish(activity, activity.getString(R.string.app_name), activity.getString(R.string.alert_plan_not_available_or_closed), true);
            return;
        }
        Logger.e("09/02 skuDetails -=-=-=-=>", new Gson().toJson(skuDetails));
        // Picks the subscription offer at position selectedProductIndex; for example, a match
        // found first in the details list uses the token of offer 0.
        String token = skuDetails.getSubscriptionOfferDetails().get(selectedProductIndex).getOfferToken();
        Log.e("TAG--->", "purchaseBilling: " + token);

        // Subscriptions need both the product details and an offer token, packed here as a
        // single-item list.
        ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
                ImmutableList.from(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                                .setProductDetails(skuDetails)
                                .setOfferToken(token)
                                .build()
                );

        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build();

        // Launch the billing flow
        billingClient.launchBillingFlow(activity, billingFlowParams);
    }

    /**
     * Handles one purchase from either a new buy (isRestore false) or a restore (true). Only
     * PURCHASED state goes further, so pending purchases just unlock. An unacknowledged purchase
     * is acknowledged, and then it is recorded on the server. An already acknowledged one only
     * unlocks, with no server call.
     */
    public void acknowledgePurchase(Purchase purchase, boolean isRestore) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            Log.e("TAG___00", "purchase.getPurchaseState():--> " + purchase.getPurchaseState());
            Log.e("TAG___01", "purchase.isAcknowledged():--> " + purchase.isAcknowledged());
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();

                // The server record is made inside the acknowledgement callback, so it is only
                // attempted after Play has answered the acknowledge request.
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult -> {
                    // Handle acknowledgement result here.
                    Logger.e("TAG___5", "onPurchaseHistoryResponse: ");
                    Logger.e("08/02 AA_S-onAcknowledgePurchaseResponse", purchase.getProducts() + " -- " + purchase.getPackageName());
                    // Records only when the shown plan is not yet marked purchased by
                    // Utils.isValidationEmptyWithZero and the purchase covers this plan's product,
                    // so a purchase of another product never marks this plan.
                    if (model != null && Utils.isValidationEmptyWithZero(model.getIsPurchase()) && (purchase.getProducts().contains(model.getProductId()))) {
                        if (Utils.isNetworkAvailable(activity, true, false)) {
                            // Relocks the buttons until MakePlanPurchaseAPI's response or failure
                            // unlocks them.
                            iTrueFalse = 0;
                            Log.e("TAG___6", "onPurchaseHistoryResponse: ");
                            Logger.e("25/02 purchasesResult.getPurchasesList().get(i) 222222 -=-=-=>", purchase.getOrderId());
                            Logger.e("25/02 purchasesResult.getPurchasesList().get(i) getPurchaseTime 2222222-=-=-=>", purchase.getPurchaseTime());
                            Logger.e("25/02 purchasesResult.getPurchasesList().get(i) getPurchaseTime 2222222 purchase.getPurchaseTime()-=-=-=>", Utils.timeInMillisToUTCYYYY_MM_DD_HH_MM_SS(purchase.getPurchaseTime()));
                            // Plan type "1" marks the plan bought; the order id and the purchase
                            // time converted to a UTC text timestamp identify it, and the last
                            // value is "1" for a restore and "0" for a fresh buy.
                            MakePlanPurchaseAPI("1", false, purchase.getOrderId(), Utils.timeInMillisToUTCYYYY_MM_DD_HH_MM_SS(purchase.getPurchaseTime()), isRestore ? "1" : "0");
                        }
                    }
                });
            } else {
                // Already acknowledged purchases were recorded before, so only the lock is
                // released.
                iTrueFalse = 1;
            }

        } else {
            iTrueFalse = 1;
        }
    }

    /**
     * Runs on every onStart with a network connection and asks the server for this user's status
     * on the shown plan. Code 1 replaces the model and redraws it, and code 2 does the same and
     * also shows the server message. Code 7 stores the update settings and shows the update
     * dialog, and code 8 stores them and logs out. Any other code is ignored, while an HTTP error
     * or transport failure shows the generic alert.
     */
    private void GetPlanStatusAPI() {
        BaseActivity.showProgressDialog(activity, activity.getString(R.string.loading));
        String user_auth_token = SharedPreferences.getStringName("token_login");
        GetDataService service = RetrofitClientInstance.UserApiClient(activity, user_auth_token).create(GetDataService.class);

        AllDetailsObjectModel user_model = SharedPreferences.getLoginObject();
        // Throws NullPointerException when no login object is stored, before the request is built.
        Objects.requireNonNull(user_model);
        Call<CommonResponseModel> call = service.checkPaymentStatus(user_model.getUserId(), model.getPlanId());
        call.enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(@NotNull Call<CommonResponseModel> call, @NotNull Response<CommonResponseModel> response) {
                BaseActivity.hideProgressDialog();
                if (response.isSuccessful()) {
                    CommonResponseModel ModelClass = response.body();
                    if (ModelClass != null && ModelClass.getResponseCode() == 1) {
                        // Marked as changed even if the result has no plan detail, so the caller
                        // still reloads on return.
                        boolAnyChanges = true;
                        if (ModelClass.getResult() != null && ModelClass.getResult().getPlanDetail() != null) {
                            model = new AllDetailsObjectModel();
                            model = ModelClass.getResult().getPlanDetail();
                            setPurchaseOrNot();
                        }
                    } else if (ModelClass != null && ModelClass.getResponseCode() == 2) {
                        boolAnyChanges = true;
                        if (ModelClass.getResult() != null && ModelClass.getResult().getPlanDetail() != null) {
                            model = new AllDetailsObjectModel();
                            model = ModelClass.getResult().getPlanDetail();
                            setPurchaseOrNot();
                        }

                        Utils.showAlert(activity, activity.getString(R.string.app_name), ModelClass.getResponseMessage());
                    } else if (ModelClass != null && ModelClass.getResponseCode() == 7) {
                        // Codes 7 and 8 both save the "is_no_thanks" preference and, when present,
                        // the live version number used by the update prompt.
                        SharedPreferences.setStringName("is_no_thanks", ModelClass.getResult().getIsNoThanks());
                        if (!Utils.isEmpty(ModelClass.getResult().getAndroidVersion())) {
                            Constants.CurrentLiveApiVersionCode = Integer.parseInt(ModelClass.getResult().getAndroidVersion());
                        }
                        ApplicationUpdateAvailableDialog(activity, ModelClass.getResponseMessage());
                    } else if (ModelClass != null && ModelClass.getResponseCode() == 8) {
                        SharedPreferences.setStringName("is_no_thanks", ModelClass.getResult().getIsNoThanks());
                        if (!Utils.isEmpty(ModelClass.getResult().getAndroidVersion())) {
                            Constants.CurrentLiveApiVersionCode = Integer.parseInt(ModelClass.getResult().getAndroidVersion());
                        }
                        // Logout is started only while the activity is alive, so a late response
                        // after finishing does nothing here.
                        if (activity != null && !activity.isFinishing()) {
                            LogOutAPI(activity, ModelClass.getResponseMessage());
                        }

                    }
                } else {
                    Utils.showAlert(activity, getString(R.string.app_name), getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(@NotNull Call<CommonResponseModel> call, @NotNull Throwable t) {
                t.printStackTrace();
                BaseActivity.hideProgressDialog();
                Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), activity.getResources().getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Records a Play purchase, or a removal for any plan_type other than "1", on the server for
     * the shown plan. Any HTTP response ends the billing connection and unlocks the buttons,
     * whatever the response code. Code 1 updates the local purchase flag and redraws, codes 7 and
     * 8 handle update and logout, and other codes show the server message.
     */
    private void MakePlanPurchaseAPI(String plan_type, boolean boolPaymentUsingCrypto, String orderId, String purchase_date, String is_auto_renew) {
        // The progress dialog appears only for crypto payments; the only caller here passes false,
        // since the Play purchase sheet already showed and hid its own dialog.
        if (boolPaymentUsingCrypto) {
            BaseActivity.showProgressDialog(activity, activity.getString(R.string.loading));
        }
        String user_auth_token = SharedPreferences.getStringName("token_login");
        GetDataService service = RetrofitClientInstance.UserApiClient(activity, user_auth_token).create(GetDataService.class);

        AllDetailsObjectModel user_model = SharedPreferences.getLoginObject();
        Objects.requireNonNull(user_model);
        Call<CommonResponseModel> call = service.planPurchase(user_model.getUserId(), model.getPlanId(), plan_type, is_auto_renew, orderId, purchase_date);
        call.enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(@NotNull Call<CommonResponseModel> call, @NotNull Response<CommonResponseModel> response) {
                BaseActivity.hideProgressDialog();
                if (response.isSuccessful()) {
                    CommonResponseModel ModelClass = response.body();
                    billingClient.endConnection();
                    iTrueFalse = 1;
                    if (ModelClass != null && ModelClass.getResponseCode() == 1) {
                        boolAnyChanges = true;
                        // "1" becomes purchased ("1") and any other type becomes "0", which
                        // setPurchaseOrNot draws as not purchased with the pay sections shown.
                        if (plan_type.equalsIgnoreCase("1")) {
                            model.setIsPurchase("1");
                        } else {
                            model.setIsPurchase("0");
                        }
                        setPurchaseOrNot();
                        Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), ModelClass.getResponseMessage());

                    } else if (ModelClass != null && ModelClass.getResponseCode() == 7) {
                        SharedPreferences.setStringName("is_no_thanks", ModelClass.getResult().getIsNoThanks());
                        if (!Utils.isEmpty(ModelClass.getResult().getAndroidVersion())) {
                            Constants.CurrentLiveApiVersionCode = Integer.parseInt(ModelClass.getResult().getAndroidVersion());
                        }
                        ApplicationUpdateAvailableDialog(activity, ModelClass.getResponseMessage());

                    } else if (ModelClass != null && ModelClass.getResponseCode() == 8) {
                        SharedPreferences.setStringName("is_no_thanks", ModelClass.getResult().getIsNoThanks());
                        if (!Utils.isEmpty(ModelClass.getResult().getAndroidVersion())) {
                            Constants.CurrentLiveApiVersionCode = Integer.parseInt(ModelClass.getResult().getAndroidVersion());
                        }
                        if (activity != null && !activity.isFinishing()) {
                            LogOutAPI(activity, ModelClass.getResponseMessage());
                        }

                    } else if (ModelClass != null) {
                        Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), ModelClass.getResponseMessage());
                    }
                } else {
                    // An HTTP error still ends the billing connection and unlocks, the same as a
                    // transport failure, so the buttons never stay locked.
                    billingClient.endConnection();
                    iTrueFalse = 1;
                    Utils.showAlert(activity, getString(R.string.app_name), getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(@NotNull Call<CommonResponseModel> call, @NotNull Throwable t) {
                t.printStackTrace();
                BaseActivity.hideProgressDialog();
                billingClient.endConnection();
                iTrueFalse = 1;
                Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), activity.getResources().getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Asks the server to start a crypto payment for the shown plan. On code 1 with a non-empty
     * hosted URL, it opens CryptoWebViewActivity for result 45200, and onActivityResult finishes
     * the flow. Codes 7 and 8 handle update and logout as in the other API calls.
     */
    private void CryptoPaymentAPI() {
        BaseActivity.showProgressDialog(activity, activity.getString(R.string.loading));
        String user_auth_token = SharedPreferences.getStringName("token_login");
        GetDataService service = RetrofitClientInstance.UserApiClient(activity, user_auth_token).create(GetDataService.class);

        AllDetailsObjectModel user_model = SharedPreferences.getLoginObject();
        Objects.requireNonNull(user_model);
        Call<CommonResponseModel> call = service.paymentWithCrypto(user_model.getUserId(), model.getPlanId());
        call.enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(@NotNull Call<CommonResponseModel> call, @NotNull Response<CommonResponseModel> response) {
                BaseActivity.hideProgressDialog();
                if (response.isSuccessful()) {
                    CommonResponseModel ModelClass = response.body();
                    // Unlocks as soon as the server answers, so the buttons are already usable
                    // while the checkout page is open.
                    iTrueFalse = 1;
                    if (ModelClass != null && ModelClass.getResponseCode() == 1) {
                        if (!Utils.isValidationEmpty(ModelClass.getResult().getHosted_url())) {
                            // Request code 45200 must match the check in onActivityResult, or the
                            // checkout result is ignored.
                            activity.startActivityForResult(new Intent(activity, CryptoWebViewActivity.class).putExtra("url", ModelClass.getResult().getHosted_url()), 45200);
                        } else {
                            Utils.showAlert(activity, activity.getString(R.string.app_name), activity.getString(R.string.something_went_wrong));
                        }
                    } else if (ModelClass != null && ModelClass.getResponseCode() == 7) {
                        SharedPreferences.setStringName("is_no_thanks", ModelClass.getResult().getIsNoThanks());
                        if (!Utils.isEmpty(ModelClass.getResult().getAndroidVersion())) {
                            Constants.CurrentLiveApiVersionCode = Integer.parseInt(ModelClass.getResult().getAndroidVersion());
                        }
                        ApplicationUpdateAvailableDialog(activity, ModelClass.getResponseMessage());

                    } else if (ModelClass != null && ModelClass.getResponseCode() == 8) {
                        SharedPreferences.setStringName("is_no_thanks", ModelClass.getResult().getIsNoThanks());
                        if (!Utils.isEmpty(ModelClass.getResult().getAndroidVersion())) {
                            Constants.CurrentLiveApiVersionCode = Integer.parseInt(ModelClass.getResult().getAndroidVersion());
                        }
                        if (activity != null && !activity.isFinishing()) {
                            LogOutAPI(activity, ModelClass.getResponseMessage());
                        }
                    } else if (ModelClass != null) {
                        Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), ModelClass.getResponseMessage());
                    }
                } else {
                    iTrueFalse = 1;
                    Utils.showAlert(activity, getString(R.string.app_name), getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(@NotNull Call<CommonResponseModel> call, @NotNull Throwable t) {
                t.printStackTrace();
                BaseActivity.hideProgressDialog();
                iTrueFalse = 1;
                Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), activity.getResources().getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Set by the purchase-history scan when any listed plan has a subscription still within its
     * term; nothing in this file resets it, so it blocks new purchases until the activity is
     * recreated.
     */
    boolean boolPlanPurchaseFromAnother = false;


    /**
     * The toolbar arrow goes through onBackPressed so it returns the same result code as the
     * system back button.
     */
    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Draws the model onto the views, or shows a closing alert when there is no model or product
     * id. Purchase flag "2" shows the Pending badge, "1" shows Purchased, and any other value
     * hides the badge. A bought, pending or out-of-stock plan hides the description and both pay
     * sections and shows the cancel button.
     */
    private void setPurchaseOrNot() {
        if (model != null && !Utils.isValidationEmptyWithZero(model.getProductId())) {
            if (!Utils.isValidationEmptyWithZero(model.getIsPurchase()) && (model.getIsPurchase().equalsIgnoreCase("1") || model.getIsPurchase().equalsIgnoreCase("2"))) {
                if (model.getIsPurchase().equalsIgnoreCase("2")) {
                    purchase_plan.setText(activity.getString(R.string.pending));
                } else {
                    purchase_plan.setText(activity.getString(R.string.purchased));
                }
                purchase_plan.setVisibility(View.VISIBLE);
            } else {
                purchase_plan.setVisibility(View.GONE);
            }
            // The else branch leaves the Play-store pay and cancel buttons as they were, so their
            // visibility comes from the layout or an earlier call.
            if ((!Utils.isValidationEmptyWithZero(model.getIsPurchase()) && (model.getIsPurchase().equalsIgnoreCase("1") || model.getIsPurchase().equalsIgnoreCase("2"))) || Utils.isValidationEmptyWithZero(model.getInStock())) {
                findViewById(R.id.tvPlanDescription).setVisibility(View.GONE);
                findViewById(R.id.llPlayStorePurchase).setVisibility(View.GONE);
                findViewById(R.id.llCryptoPurchase).setVisibility(View.GONE);
                findViewById(R.id.btnPlayStorePurchase).setVisibility(View.GONE);
                findViewById(R.id.btnPlayStoreCancel).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.tvPlanDescription).setVisibility(View.VISIBLE);
                findViewById(R.id.llPlayStorePurchase).setVisibility(View.VISIBLE);
                findViewById(R.id.llCryptoPurchase).setVisibility(View.VISIBLE);
            }

            // Each fee label falls back to "+0" when the charge is blank, zero or fails
            // Utils.isCheckValidAmount.
            if (!Utils.isValidationEmptyWithZero(model.getPayWithGoogleCharges()) && Utils.isCheckValidAmount(model.getPayWithGoogleCharges())) {
                playstore_fee_charges.setText("+" + model.getPayWithGoogleCharges() + Constants.AmountSymbolUsd);
            } else {
                playstore_fee_charges.setText("+0" + Constants.AmountSymbolUsd);
            }
            if (!Utils.isValidationEmptyWithZero(model.getPayWithCryptoCharges()) && Utils.isCheckValidAmount(model.getPayWithCryptoCharges())) {
                crypto_fee_charges.setText("+" + model.getPayWithCryptoCharges() + Constants.AmountSymbolUsd);
            } else {
                crypto_fee_charges.setText("+0" + Constants.AmountSymbolUsd);
            }

            ghs_speed.setText(model.getGhPerSecond() + activity.getString(R.string.space_gh_per_second));
            // Only exactly "1" counts as in stock; any other value, including blank, shows out of
            // stock.
            if (!Utils.isValidationEmptyWithZero(model.getInStock()) && model.getInStock().equalsIgnoreCase("1")) {
                available_stock.setText(activity.getString(R.string.in_stock));
            } else {
                available_stock.setText(activity.getString(R.string.out_of_stock));
            }

            target_withdraw.setText(model.getWithdrow());
            plan_description.setText(model.getPlanDescription());
            contract_expair.setText(model.getPlanTime() + activity.getString(R.string.space_days));
            plan_cost.setText(model.getPrice() + Constants.AmountSymbolUsd);
            scratch_card.setText(model.getCardCount() + "/" + activity.getString(R.string.day));
            spin_wheel.setText(model.getSpinCount() + "/" + activity.getString(R.string.day));
            quiz.setText(model.getQuizCount() + "/" + activity.getString(R.string.day));
            jackpot.setText(model.getJackpotCount() + "/" + activity.getString(R.string.day));
            eagle_snake.setText(model.getEagleSnakeCount() + "/" + activity.getString(R.string.day));
            roulette.setText(model.getRouletteCount() + "/" + activity.getString(R.string.day));

            // Each button total is the plan price plus that method's charge; for example, price
            // "10" with Play charges "0.5" gives 10.5, which is formatted by FloatingValuePoint2
            // after the dollar symbol.
            Float gpayPrice = (Float.parseFloat(Utils.removeCommaFromAmount(model.getPrice())) + Float.parseFloat(Utils.removeCommaFromAmount(model.getPayWithGoogleCharges())));
            Float cryptoPayPrice = (Float.parseFloat(Utils.removeCommaFromAmount(model.getPrice())) + Float.parseFloat(Utils.removeCommaFromAmount(model.getPayWithCryptoCharges())));

            PlaystorePaymentCommon.setText(activity.getString(R.string.pay_space) + Constants.AmountDollarSymbolUsd + Utils.FloatingValuePoint2(gpayPrice));
            CryptoPaymentCommon.setText(activity.getString(R.string.pay_space) + Constants.AmountDollarSymbolUsd + Utils.FloatingValuePoint2(cryptoPayPrice));
        } else {
            Utils.showAlertWithFinish(activity, activity.getString(R.string.app_name), activity.getString(R.string.something_went_wrong), true);
        }
    }

    /*Retrieve the current plan purchased or not*/
    private void restorePlan(boolean query_active_history) {
        // False scans Play purchase history at startup to set the blocking flags, and true (from
        // Restore) queries the currently owned subscriptions and acknowledges and records any
        // matching this plan.
        if (!query_active_history) {
            billingClient.queryPurchaseHistoryAsync(
                    QueryPurchaseHistoryParams
                            .newBuilder()
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build(),
                    new PurchaseHistoryResponseListener() {
                        @Override
                        public void onPurchaseHistoryResponse(@NonNull BillingResult listener, List<PurchaseHistoryRecord> purchaseHistory) {
                            // Cleared on each response so the flag reflects only this history
                            // result.
                            boolPurchasedPlan = false;
                            for (int i = 0; i < purchaseHistory.size(); i++) {
                                // Age of the purchase from Utils.differenceTwoDate between its
                                // purchase date and today, compared below with the plan term that
                                // the screen shows in days.
                                String date = Utils.differenceTwoDate(Utils.millisecondToDate(purchaseHistory.get(i).getPurchaseTime()), Utils.currentDate());
                                AllDetailsObjectModel modelRetrive = null;
                                // Finds the listed plan whose product id equals the record's
                                // productId; a record that matches no listed plan is not checked
                                // for its term.
                                for (int j = 0; j < allAvailablePlansList.size(); j++) {
                                    AllDetailsObjectModel modelCom = allAvailablePlansList.get(j);

                                    JSONObject json = null;
                                    try {
                                        json = new JSONObject(purchaseHistory.get(i).getOriginalJson());
                                        if (modelCom.getProductId().equalsIgnoreCase(json.optString("productId"))) {
                                            modelRetrive = modelCom;
                                            break;
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // An empty age string or an unmatched plan skips the term check;
                                // for example, an age of 10 with a plan time of "30" counts as
                                // running, because 10 < 30.
                                if (date.length() > 0 && modelRetrive != null) {
                                    int day = Integer.parseInt(date);
                                    if (modelRetrive.getPlanTime() != null && modelRetrive.getPlanTime().trim().length() > 0 && (day < Integer.parseInt(modelRetrive.getPlanTime()))) {
                                        // Only the first running record is kept in purchaseInfo,
                                        // and later ones cannot overwrite it.
                                        if (!boolPlanPurchaseFromAnother) {
                                            purchaseInfo = purchaseHistory.get(i).getOriginalJson();
                                            Log.e("TAG__purchasePlanInfo", "onPurchaseHistoryResponse: " + purchaseInfo);
                                            boolPlanPurchaseFromAnother = true;
                                        }
                                    }
                                }
                                if (purchaseHistory.get(i).getProducts().contains(model.getProductId())) {
                                    boolPurchasedPlan = true;
                                }
                            }
                        }
                    });
        } else {
            // Owned subscriptions are listed, and each PURCHASED one covering the shown plan goes
            // to acknowledgePurchase as a restore, so auto-renew is sent as "1".
            billingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(), (billingResult, list) -> {
                        Log.e("TAG___1", "onPurchaseHistoryResponse:-->" + list);
                        if (!list.isEmpty()) {
                            Log.e("TAG___2", "onPurchaseHistoryResponse: " + list);
                            for (Purchase purchase : list) {
                                Log.e("TAG___3", "onPurchaseHistoryResponse: " + purchase.getOriginalJson());
                                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && purchase.getProducts().contains(model.getProductId())) {
                                    Log.e("TAG___4", "onPurchaseHistoryResponse-getPurchaseTime-->:" + purchase.getPurchaseTime());
                                    acknowledgePurchase(purchase, true);
                                }
                            }
                        }
                    }
            );
        }

    }

    /**
     * Reads the shown plan and the full plan list from the intent and derives the blocking flags
     * before any view is drawn. The first purchased or pending plan becomes purchaseDetailModel.
     * Any pending plan sets boolPendingPurchase. A crypto-paid plan still within its term sets
     * boolPurchased_1_OtherPlan.
     */
    private void loadIntentData() {
        model = new AllDetailsObjectModel();
        // The fresh object is replaced by the extra at once, so the model is null when the extra
        // is missing, and setPurchaseOrNot then shows its closing alert.
        model = (AllDetailsObjectModel) getIntent().getSerializableExtra("planDetailsModel");
        // The old list is cleared before the intent's list replaces it, so nothing from an earlier
        // load remains.
        allAvailablePlansList.clear();
        allAvailablePlansList = (ArrayList<AllDetailsObjectModel>) getIntent().getSerializableExtra("planListModelArrayList");

        if (allAvailablePlansList != null) {
            for (int i = 0; i < allAvailablePlansList.size(); i++) {
                AllDetailsObjectModel p_model = allAvailablePlansList.get(i);
                if (!Utils.isValidationEmptyWithZero(p_model.getIsPurchase()) && (p_model.getIsPurchase().equalsIgnoreCase("1") || p_model.getIsPurchase().equalsIgnoreCase("2"))) {
                    purchaseDetailModel = p_model;
                    break;
                }
            }
        }

        products.clear();
        // Both flags are reset before the scan so the results depend only on the current intent
        // list.
        boolPendingPurchase = false;
        boolPurchased_1_OtherPlan = false;

        if (allAvailablePlansList != null && allAvailablePlansList.size() > 0) {
            for (int i = 0; i < allAvailablePlansList.size(); i++) {
                if (!Utils.isValidationEmptyWithZero(allAvailablePlansList.get(i).getProductId())) {
                    if (!Utils.isValidationEmptyWithZero(allAvailablePlansList.get(i).getIsPurchase()) && allAvailablePlansList.get(i).getIsPurchase().equalsIgnoreCase("2")) {
                        boolPendingPurchase = true;
                    }
                    if (!Utils.isValidationEmptyWithZero(allAvailablePlansList.get(i).getIsPurchase()) && allAvailablePlansList.get(i).getIsPurchase().equalsIgnoreCase("1")) {
                        // Only crypto-paid plans are checked here; Play-paid ones are checked
                        // through the purchase-history scan in restorePlan instead.
                        if (allAvailablePlansList.get(i).getPaymentType().equalsIgnoreCase("crypto")) {
                            String purchase_date = allAvailablePlansList.get(i).getPurchaseDate();
                            if (purchase_date != null && purchase_date.trim().length() > 0) {
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                                try {
                                    Date date = simpleDateFormat.parse(purchase_date);
                                    if (date != null) {
                                        String date_string = Utils.differenceTwoDate(Utils.millisecondToDate(date.getTime()), Utils.currentDate());
                                        AllDetailsObjectModel modelRetrive = null;
                                        for (int j = 0; j < allAvailablePlansList.size(); j++) {
                                            AllDetailsObjectModel modelCom = allAvailablePlansList.get(j);
                                            // The term used is that of purchaseDetailModel's plan,
                                            // the first purchased or pending one in the list, and
                                            // the purchase date comes from plan i.
                                            if (modelCom.getProductId().equalsIgnoreCase(purchaseDetailModel.getProductId())) {
                                                modelRetrive = modelCom;
                                                break;
                                            }
                                        }
                                        if (date_string.length() > 0 && modelRetrive != null) {
                                            int day = Integer.parseInt(date_string);
                                            // For example, a crypto purchase 5 days ago on a plan
                                            // with plan time "30" sets the flag, while one 30 or
                                            // more days ago does not.
                                            if (modelRetrive.getPlanTime() != null && modelRetrive.getPlanTime().trim().length() > 0 && (day < Integer.parseInt(modelRetrive.getPlanTime()))) {
                                                boolPurchased_1_OtherPlan = true;
                                            }
                                        }
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Runs after the first billing connection reports OK. It queries details for the shown plan's
     * subscription product and saves the matching entry and its position for startPurchaseBilling.
     */
    private void loadProducts() {
        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(
                        ImmutableList.from(
                                QueryProductDetailsParams.Product.newBuilder()
                                        .setProductId(model.getProductId())
                                        .setProductType(BillingClient.ProductType.SUBS)
                                        .build()))
                .build();

        billingClient.queryProductDetailsAsync(
                queryProductDetailsParams,
                (billingResult2, productDetailsList) -> {
                    Log.d("01245", " - " + productDetailsList.size());
                    for (int i = 0; i < productDetailsList.size(); i++) {
                        if (productDetailsList.get(i).getProductId().equalsIgnoreCase(model.getProductId())) {
                            skuDetails = productDetailsList.get(i);
                            selectedProductIndex = i;
                            break;
                        }
                    }
                });
        // The history scan starts right away without waiting for the product query, so the two
        // callbacks may arrive in either order.
        restorePlan(false);
    }


    /**
     * Finishes the crypto checkout from CryptoWebViewActivity. With RESULT_OK, response code 1
     * marks the plan purchased, redraws it and flags the change. A missing result object shows the
     * generic alert, and any other response code is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 45200) {
            if (resultCode == RESULT_OK) {
                CommonResponseModel ModelClass = (CommonResponseModel) data.getSerializableExtra("result");
                if (ModelClass != null) {
                    if (ModelClass.getResponseCode() == 1) {
                        boolAnyChanges = true;
                        model.setIsPurchase("1");
                        setPurchaseOrNot();
                        iTrueFalse = 1;
                        Utils.showAlert(activity, getResources().getString(R.string.app_name), ModelClass.getResponseMessage());

                    }
                } else {
                    Utils.showAlert(activity, activity.getString(R.string.app_name), activity.getString(R.string.something_went_wrong));
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The result code tells the caller whether the server changed anything, and the slide
        // animation must follow finish to take effect.
        Utils.hideKeyBoard(activity.getCurrentFocus(), activity);
        if (boolAnyChanges) {
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Intent data loads before the toolbar, which shows the plan name, and bindView runs
        // before setClicks and setPurchaseOrNot, which use the bound views. The billing client is
        // built last, and a successful connection starts loadProducts.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_details);
        activity = PlanDetailsActivity.this;
        Utils.setStatusBarGradientActivity(PlanDetailsActivity.this);
        loadIntentData();
        setToolbar();
        bindView();
        setClicks();
        setPurchaseOrNot();
        billingClient = BillingClient.newBuilder(activity).setListener(purchasesUpdatedListener).enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull @NotNull BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    loadProducts();
                }
            }
            @Override
            public void onBillingServiceDisconnected() {
                Log.e("AA_S_onBillingSD", "onBillingServiceDisconnected");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes whichever billing client the field holds at that moment, including one built by a
        // later click.
        billingClient.endConnection();
    }

    @Override
    protected void onStart() {
        // The plan status is refreshed every time the screen becomes visible, such as after coming
        // back from the checkout or Play's subscription page.
        super.onStart();
        loadInterStitial();
        if (Utils.isNetworkAvailable(activity, true, false)) {
            GetPlanStatusAPI();
        }
    }

    private void setToolbar() {
        // The title shows the plan name and falls back to the generic plan string when the model
        // or its name is missing.
        TextView tvTitle = findViewById(R.id.tvTitleCommon);
        tvTitle.setTextColor(activity.getResources().getColor(R.color.white));
        if (model != null && !Utils.isValidationEmpty(model.getPlanName())) {
            tvTitle.setText(model.getPlanName());
        } else {
            tvTitle.setText(activity.getString(R.string.plan));
        }

        findViewById(R.id.ivBackCommon).setOnClickListener(this::onBackClick);
    }

    /*Bind View*/
    protected void bindView() {
        // The ad views are looked up inside the main selection layout, and the other views from
        // the whole activity.
        llMainSelection = findViewById(R.id.llMainSelection);
        NativeAdLayout nativeAdLayout = llMainSelection.findViewById(R.id.native_ad_container);
        adPlaceholder = llMainSelection.findViewById(R.id.fl_adplaceholder);

        RestoreCommon = findViewById(R.id.btnPlayStoreRestore);
        CryptoPaymentCommon = findViewById(R.id.btnCryptoPurchase);
        PlaystorePaymentCommon = findViewById(R.id.btnPlayStorePurchase);
        CancelPaymentCommon = findViewById(R.id.btnPlayStoreCancel);

        plan_cost = findViewById(R.id.tvPlanAmount);
        ghs_speed = findViewById(R.id.tvPlanSpeed);
        available_stock = findViewById(R.id.tvPlanAvailability);
        target_withdraw = findViewById(R.id.tvPlanWithdrawAmount);
        contract_expair = findViewById(R.id.tvPlanContract);
        plan_description = findViewById(R.id.tvPlanDescription);
        scratch_card = findViewById(R.id.tvScratchCard);
        spin_wheel = findViewById(R.id.tvSpinWheel);
        quiz = findViewById(R.id.tvExtraQuiz);
        jackpot = findViewById(R.id.tvExtraJackpot);
        eagle_snake = findViewById(R.id.tvExtraEagleSnake);
        roulette = findViewById(R.id.tvExtraScratchRoulette);
        purchase_plan = findViewById(R.id.tvPlanPurchased);
        // The badge stays hidden until setPurchaseOrNot decides it from the purchase flag.
        purchase_plan.setVisibility(View.GONE);
        playstore_fee_charges = findViewById(R.id.tvPlayStoreFeeCharges);
        crypto_fee_charges = findViewById(R.id.tvCryptoFeeCharges);
    }


    /**
     * Receives Play purchase-sheet results for clients built with it. It hides the dialog from the
     * pay click and unlocks in every branch. On OK with purchases, each one goes to
     * acknowledgePurchase as a fresh buy, which may lock the buttons again while the server record
     * runs.
     */
    public final PurchasesUpdatedListener purchasesUpdatedListener = (billingResult, purchases) -> {
        BaseActivity.hideProgressDialog();
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            iTrueFalse = 1;
            for (int i = 0; i < purchases.size(); i++) {
                Logger.e("08/02 purchasesUpdatedListener AA_S", purchases.get(i).getProducts() + " -- " + purchases.get(i).isAutoRenewing());
                acknowledgePurchase(purchases.get(i), false);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            iTrueFalse = 1;
        } else {
            iTrueFalse = 1;
        }
    };

    /**
     * Wires the four buttons. Pay and Restore act only while iTrueFalse is 1 and check the
     * blocking flags first, so a running or pending plan gets an alert instead of a new flow.
     */
    private void setClicks() {

        // A running plan from history or from crypto takes priority over the pending alert,
        // because it is tested first.
        PlaystorePaymentCommon.setOnClickListener(v -> {
            if (iTrueFalse == 1) {
                if (!boolPlanPurchaseFromAnother && !boolPurchased_1_OtherPlan) {
                    if (boolPendingPurchase) {
                        billingClient.endConnection();
                        Utils.showAlert(activity, activity.getString(R.string.app_name), activity.getString(R.string.alert_already_plan_in_pending_mode));
                    } else if (Utils.isNetworkAvailable(activity, true, false)) {
                        iTrueFalse = 0;
                        BaseActivity.showProgressDialog(activity, activity.getString(R.string.loading));
                        // Each purchase builds and connects a new client in place of the field's
                        // old one, with purchasesUpdatedListener handling the purchase-sheet
                        // result.
                        billingClient = BillingClient.newBuilder(activity)
                                .setListener(purchasesUpdatedListener)
                                .enablePendingPurchases().build();

                        billingClient.startConnection(new BillingClientStateListener() {
                            @Override
                            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                                startPurchaseBilling();

                            }

                            @Override
                            public void onBillingServiceDisconnected() {
                                BaseActivity.hideProgressDialog();
                                iTrueFalse = 1;
                                Utils.showAlertWithFinish(activity, activity.getString(R.string.app_name), activity.getString(R.string.something_went_wrong), true);
                            }
                        });
                    }
                } else {
                    billingClient.endConnection();
                    Utils.showAlert(activity, activity.getString(R.string.app_name), activity.getString(R.string.alert_already_purchased_1_subscription));

                }
            }
        });

        // Restore checks run from most to least specific: this plan already running, another plan
        // running, a crypto plan running, and then a pending plan. Only when none applies is a
        // connection made to query owned subscriptions.
        RestoreCommon.setOnClickListener(v -> {
            if (iTrueFalse == 1) {
                if (Utils.isNetworkAvailable(activity, true, false)) {
                    boolean boolTemp = false;
                    if (purchaseInfo != null && purchaseInfo.trim().length() > 0) {
                        JSONObject jObject;
                        try {
                            jObject = new JSONObject(purchaseInfo);
                            if (jObject.optString("productId").equalsIgnoreCase(model.getProductId())) {
                                boolTemp = true;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (boolTemp) {
                        Utils.showAlert(activity, activity.getString(R.string.app_name), activity.getString(R.string.alert_already_purchased_running_subscription));
                    } else if (boolPlanPurchaseFromAnother) {
                        Utils.showAlert(activity, activity.getString(R.string.app_name), activity.getString(R.string.alert_already_purchased_restore_subscription));
                    } else if (boolPurchased_1_OtherPlan) {
                        Utils.showAlert(activity, activity.getString(R.string.app_name), activity.getString(R.string.alert_already_purchased_1_subscription));
                    } else if (boolPendingPurchase) {
                        Utils.showAlert(activity, activity.getString(R.string.app_name), activity.getString(R.string.alert_already_plan_in_pending_mode));
                    } else {
                        iTrueFalse = 0;
                        BaseActivity.showProgressDialog(activity, activity.getString(R.string.loading));
                        // This client's purchase listener only hides the dialog; restored
                        // purchases are handled by restorePlan(true) through the
                        // owned-subscription query.
                        billingClient = BillingClient.newBuilder(activity).setListener((responseCode1, purchases) -> {
                            BaseActivity.hideProgressDialog();
                            Log.e("<----TAG---->", "onClick: Restore Plan Listener");
                        }).enablePendingPurchases().build();

                        billingClient.startConnection(new BillingClientStateListener() {
                            @Override
                            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                                BaseActivity.hideProgressDialog();
                                // Unlocks before the query, and acknowledgePurchase locks again
                                // only when it goes on to record a purchase.
                                iTrueFalse = 1;
                                restorePlan(true);
                            }
                            @Override
                            public void onBillingServiceDisconnected() {
                                iTrueFalse = 1;
                                BaseActivity.hideProgressDialog();
                                Utils.showAlertWithFinish(activity, activity.getString(R.string.app_name), activity.getString(R.string.something_went_wrong), true);
                            }
                        });
                    }
                }
            }
        });

        // Crypto uses the same blocking checks as the Play button but needs no billing connection;
        // CryptoPaymentAPI unlocks when the server answers.
        CryptoPaymentCommon.setOnClickListener(v -> {
            if (iTrueFalse == 1) {
                if (!boolPlanPurchaseFromAnother && !boolPurchased_1_OtherPlan) {
                    if (boolPendingPurchase) {
                        Utils.showAlert(activity, activity.getString(R.string.app_name), activity.getString(R.string.alert_already_plan_in_pending_mode));
                    } else if (Utils.isNetworkAvailable(activity, true, false)) {
                        iTrueFalse = 0;
                        CryptoPaymentAPI();
                    }
                } else {
                    Utils.showAlert(activity, activity.getString(R.string.app_name), activity.getString(R.string.alert_already_purchased_1_subscription));
                }
            }
        });

        CancelPaymentCommon.setOnClickListener(v -> {
            // Opens Play's subscription management page for this app, passing the plan id as the
            // sku parameter.
            String url = "http://play.google.com/store/account/subscriptions?package=com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine&sku=" + model.getPlanId();
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        });

    }

    private void loadInterStitial() {
        // Reads the stored interstitial ad settings and hands them to the shared ad loader each
        // time the screen starts.
        AdvertiseDataModelClass admc = AdsIdOnDeviceStore.GetInterstitial();
        AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity, admc.getAccountType(), admc.getId(), admc.getAccountNo(), true, Constants.PredChampInsideType);
    }

}
