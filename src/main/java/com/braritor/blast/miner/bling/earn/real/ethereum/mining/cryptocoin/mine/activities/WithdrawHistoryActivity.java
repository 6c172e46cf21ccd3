/*
 * Shows the user's withdrawal history and stored balance on a screen framed by interstitial and
 * native ads. onCreate inflates the layout and fills the toolbar and view fields, then loads the
 * history only when Utils reports a network. The history call runs asynchronously: code 1 binds
 * the list newest-first, codes 7 and 8 lead to the update dialog or logout, and anything else
 * shows an alert. onStart preloads an interstitial and shows or loads a native ad into
 * llMainSelection. Back navigation goes through onBackPressed, which may show the preloaded
 * interstitial and finish only when it closes.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.adsdemo.AllInterstitialNewAd;
import com.bellenor.adsdemo.AllNativeAdsFirstLoadDisplayAds;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.R;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.adapters.WithdrawalHistoryListAdapter;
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

import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class WithdrawHistoryActivity extends BaseActivity {
    /**
     * Set to this in onCreate before any other use; the helpers and callbacks below use it as
     * their context.
     */
    public Activity activity = null;

    public RecyclerView rvWithdrawalhistory;

    public TextView tvCurrentBalance;
    /**
     * Stays null until a non-empty history arrives; each successful load replaces it with a new
     * adapter.
     */
    public WithdrawalHistoryListAdapter withdrawalHistoryListAdapter = null;
    /**
     * Holds the native ad views; displayNativeAd's callbacks show or hide it.
     */
    public View llMainSelection;

    public NativeAdLayout native_ad_container;
    public FrameLayout fl_adplaceholder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_history);

        // Must be assigned before setToolbar and initViews, because both read activity.
        activity = this;
        Utils.setStatusBarGradientActivity(this);

        setToolbar();
        initViews();

        // The balance comes from stored preferences, not from the history response, so it shows
        // even when offline.
        tvCurrentBalance.setText(Utils.FloatingAmountValuePoint3(SharedPreferences.getFloatName("KEY_CURRENT_BALANCE")));

        // Without a network no request is made, so the list stays empty and the no-data text stays
        // hidden.
        if (Utils.isNetworkAvailable(activity, true, false))
            loadWithdrawHistory();
    }

    public final void setToolbar() {
        TextView tvTitle = findViewById(R.id.tvTitleCommon);
        tvTitle.setText(activity.getString(R.string.history));
        // The back icon goes through onBackPressed, so it gets the same interstitial and close
        // handling as the system back key.
        findViewById(R.id.ivBackCommon).setOnClickListener(this::onBackButtonClicked);
    }

    public final void initViews() {

        llMainSelection = findViewById(R.id.llMainSelection);
        // The ad views are looked up inside llMainSelection rather than across the whole layout.
        native_ad_container = llMainSelection.findViewById(R.id.native_ad_container);
        fl_adplaceholder = llMainSelection.findViewById(R.id.fl_adplaceholder);

        // The no-data text starts hidden and is shown only when a load returns an empty list.
        findViewById(R.id.tvNoDataFound).setVisibility(View.GONE);

        tvCurrentBalance = findViewById(R.id.tvCurrentBalance);
        rvWithdrawalhistory = findViewById(R.id.rvWithdrawalhistory);
        // A vertical layout is set here, before any adapter is attached in the response callback.
        Utils.recyclerViewVerticalSet(activity,rvWithdrawalhistory);
    }

    private void onBackButtonClicked(View view) {
        onBackPressed();
    }

    /**
     * Used as the interstitial's close callback, so the screen finishes only after the ad closes,
     * with the same slide animation as the other paths; the argument is not read.
     */
    private void closeActivity(String myTempCallClose) {
        finish();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    @Override
    public void onBackPressed() {
        Utils.hideKeyBoard(activity.getCurrentFocus(), activity);

        // The interstitial is tried only when the Utils counter returns 2 and the stored
        // interstitial has an account type and a non-empty id. Otherwise the screen finishes at
        // once.
        if (Utils.getBackPressedNumberForAdvertise() == 2) {
            AdvertiseDataModelClass admc = AdsIdOnDeviceStore.GetInterstitial();
            if (admc.getAccountType() != null && admc.getId() != null && !admc.getId().equalsIgnoreCase("")) {
                AllInterstitialNewAd.getInstance().displayInterstitial(
                        activity,
                        admc.getAccountType(),
                        admc.getId(),
                        admc.getAccountNo(),
                        this::closeActivity,
                        true,true, Constants.PredChampInsideType
                );
            } else {
                finish();
                overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
            }
        } else {
            finish();
            overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
        }
    }

    public void loadWithdrawHistory() {
        // The dialog is shown before the request; onResponse and onFailure each hide it before
        // doing anything else.
        showProgressDialog(activity, activity.getString(R.string.loading));
        // The client is built with the stored login token, and the stored user id is passed as the
        // request argument.
        Retrofit retrofit = RetrofitClientInstance.UserApiClient(
                activity,
                SharedPreferences.getStringName("token_login")
        );
        GetDataService service = retrofit.create(GetDataService.class);

        service.getwithdrowHistoryList(SharedPreferences.getStringName("USERS_ID")).enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(@NonNull Call<CommonResponseModel> call, @NonNull Response<CommonResponseModel> response) {
                hideProgressDialog();
                if (response.isSuccessful()) {
                    CommonResponseModel model = response.body();
                    if (model != null) {
                        // The code picks the path: 1 fills the list or shows the no-data text, 7
                        // opens the update dialog, 8 logs out, and any other code shows the
                        // server's message.
                        if (model.getResponseCode() == 1) {
                            if (model.getResult() != null && model.getResult().getData() != null && model.getResult().getData().size() > 0) {
                                findViewById(R.id.rvWithdrawalhistory).setVisibility(View.VISIBLE);
                                findViewById(R.id.tvNoDataFound).setVisibility(View.GONE);

                                // Reverses the server's list in place before binding, so the last
                                // entry comes first: a list A, B, C shows as C, B, A.
                                Collections.reverse(model.getResult().getData());

                                withdrawalHistoryListAdapter = new WithdrawalHistoryListAdapter(
                                        activity,
                                        model.getResult().getData()
                                );
                                rvWithdrawalhistory.setAdapter(withdrawalHistoryListAdapter);
                            } else {
                                findViewById(R.id.rvWithdrawalhistory).setVisibility(View.GONE);
                                findViewById(R.id.tvNoDataFound).setVisibility(View.VISIBLE);
                            }
                        } else if (model.getResponseCode() == 7) {
                            // Codes 7 and 8 both store is_no_thanks. When the Android version is
                            // non-empty, they also parse it into
                            // Constants.CurrentLiveApiVersionCode before acting.
                            SharedPreferences.setStringName("is_no_thanks", model.getResult().getIsNoThanks());
                            if (!Utils.isEmpty(model.getResult().getAndroidVersion()))
                                Constants.CurrentLiveApiVersionCode = Integer.parseInt(model.getResult().getAndroidVersion());
                            ApplicationUpdateAvailableDialog(activity, model.getResponseMessage());
                        } else if (model.getResponseCode() == 8) {
                            SharedPreferences.setStringName("is_no_thanks", model.getResult().getIsNoThanks());
                            if (!Utils.isEmpty(model.getResult().getAndroidVersion()))
                                Constants.CurrentLiveApiVersionCode = Integer.parseInt(model.getResult().getAndroidVersion());
                            // Logout runs only if the screen is still alive, because the response
                            // can arrive after it has started to finish.
                            if (activity != null && !activity.isFinishing())
                                LogOutAPI(activity, model.getResponseMessage());
                        } else {
                            Utils.showAlert(activity, getResources().getString(R.string.app_name), model.getResponseMessage());
                        }
                    } else {
                        // A null body and a non-2xx status both give the same generic alert as a
                        // network failure.
                        Utils.showAlert(activity, getResources().getString(R.string.app_name), activity.getResources().getString(R.string.something_went_wrong));
                    }
                } else {
                    Utils.showAlert(activity, getResources().getString(R.string.app_name), activity.getResources().getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(@NonNull Call<CommonResponseModel> call, @NonNull Throwable t) {
                hideProgressDialog();
                t.printStackTrace();
                Utils.showAlert(activity, getResources().getString(R.string.app_name), activity.getResources().getString(R.string.something_went_wrong));
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        AdvertiseDataModelClass admc = AdsIdOnDeviceStore.GetInterstitial();
        // Preloads the interstitial on every start, so one may be ready when onBackPressed asks
        // for it.
        if (admc.getAccountType() != null && admc.getId() != null && !admc.getId().equalsIgnoreCase("")) {
            AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity, admc.getAccountType(), admc.getId(), admc.getAccountNo(),true, Constants.PredChampInsideType);
        }

            // Shows any ad already loaded first, then requests a new one. A successful load
            // displays again through displayNativeAd.
            displayNativeAd(Constants.SmallNative,Constants.PredChampInsideType);
            loadNativeAd(Constants.SmallNative,Constants.PredChampInsideType);

    }
    /**
     * Asks for a native ad for slot ads_pos, but only when stored ids exist for it. Close and
     * failure are only logged; on success the ad is displayed into this screen's placeholder.
     */
    public final void   loadNativeAd(final  int ads_pos, String insideType) {

        final AdvertiseDataModelClass admc = AdsIdOnDeviceStore.GetNativeAds(ads_pos);
        if (admc.getAccountType() != null && admc.getId() != null) {
            AllNativeAdsFirstLoadDisplayAds.getInstance().AllNatviAdsLodRequest(
                    activity,
                    admc.getAccountType(),
                    admc.getId(),

                    new AllNativeAdsFirstLoadDisplayAds.MyCallback() {
                        @Override
                        public void callbackCallClose() {
                            Logger.e(" Ads Exit Dlg ==>", "Close fb Yes");
                        }

                        @Override
                        public void callbackCallFail(String  msg) {
                            Logger.e("Ads Exit Dlg==>", "" + msg);
                        }

                        @Override
                        public void callbackCallSuccess(String  msg) {
                            Logger.e("Ads Exit Dlg==>", "" + msg);


                            // Displaying again after a load lets the ad that has just arrived
                            // replace the earlier call's result in llMainSelection.
                            displayNativeAd(ads_pos,Constants.PredChampInsideType);


                        }
                    }, ads_pos, fl_adplaceholder, insideType);

        }

    }
    /**
     * Displays the stored native ad for the slot: llMainSelection becomes visible on success and
     * is hidden on close or failure. When the account type or id is null, nothing changes.
     */
    public final void   displayNativeAd(int ads_pos,String insideType) {
        final AdvertiseDataModelClass admc = AdsIdOnDeviceStore.GetNativeAds(ads_pos);
        if (admc.getAccountType() != null && admc.getId()!=null)

            AllNativeAdsFirstLoadDisplayAds.getInstance().AllNativAdsDisplayThisAds(
                    activity,
                    admc.getAccountType(),
                    ads_pos,
                    new AllNativeAdsFirstLoadDisplayAds.MyCallback() {
                        @Override
                        public void callbackCallClose() {
                            llMainSelection.setVisibility(View.GONE);

                            Logger.e("Resmeg ==>", "Close fb Yes");
                        }

                        @Override
                        public void callbackCallFail(String msg) {
                            llMainSelection.setVisibility(View.GONE);
                            Logger.e("Display Nativ Ads==>", "" + msg);
                        }

                        @Override
                        public void callbackCallSuccess(String msg) {
                            llMainSelection.setVisibility(View.VISIBLE);

                            Logger.e("Display Nativ Ads==>", "" + msg);

                        }
                    }, native_ad_container, fl_adplaceholder,insideType);


    }

}
