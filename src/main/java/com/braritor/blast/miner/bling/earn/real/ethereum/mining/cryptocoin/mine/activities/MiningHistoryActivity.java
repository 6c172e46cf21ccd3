/*
 * Shows the signed-in user's mining history in a paged list, together with the stored balance, an
 * interstitial ad and a small native ad. onCreate builds the views and starts one server request;
 * the reply fills allHistoryItems, and appendPageItems then hands slices of it to the adapter. A
 * scroll listener calls appendPageItems again when the last row comes into view, with
 * isMoreAvailable acting as a lock while a page is added. Ad requests run on every onStart. The
 * balance text is refreshed on every onResume.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.adsdemo.AllInterstitialNewAd;
import com.bellenor.adsdemo.AllNativeAdsFirstLoadDisplayAds;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.R;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.adapters.ETHminingPageHistoryListAdapter;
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

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MiningHistoryActivity extends BaseActivity {

    /**
     * Set in onCreate and passed to every helper that needs a Context or Activity, including the
     * network and ad callbacks.
     */
    public Activity currentActivity = null;

    public TextView tvCurrentBalance;

    //HISTORY
    public RecyclerView historyRecyclerView;
    /**
     * Created once in initViews; pages are appended to it through addItems and never replaced.
     */
    public ETHminingPageHistoryListAdapter historyAdapter = null;
    /**
     * Full list from the last successful server reply; replaced as a whole, not merged, when a
     * reply arrives.
     */
    public List<AllDetailsObjectModel> allHistoryItems = new ArrayList<>();
    /**
     * Non-null items already handed to the adapter; its size is where the next page starts reading
     * allHistoryItems.
     */
    public List<AllDetailsObjectModel> loadedHistoryItems = new ArrayList<>();

    //pagination
    public ProgressBar pbMore;
    /**
     * Counts every index appendPageItems has walked, null items included; the scroll listener
     * compares it with allHistoryItems.size() to detect the end.
     */
    public int loadedCount = 0;
    /**
     * Cleared while a page is being appended and when everything is loaded, so repeated scroll
     * events do not append the same page twice.
     */
    public boolean isMoreAvailable = true;

    //ADS
    public TextView tvNativeBannerAd;
    /**
     * Wrapper around the native ad views; it is shown on ad success and hidden in favour of
     * tvNativeBannerAd on close or failure.
     */
    public View llMainSelection;
    public NativeAdLayout native_ad_container;
    public FrameLayout fl_adplaceholder;

    private void goBack(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applied after super so the slide-out animation replaces the default exit transition of
        // the finishing activity.
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mining_history);
        currentActivity = this;
        Utils.setStatusBarGradientActivity(this);

        setupToolbar();
        // Must follow setContentView, because initViews looks up views from that layout and may
        // start the network request at once.
        initViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        //LOAD INTERSTITIAL
        AdvertiseDataModelClass interstitialModel = AdsIdOnDeviceStore.GetInterstitial();
        // The interstitial is requested only when an account type is set and the id is non-null
        // and non-empty.
        if (interstitialModel.getAccountType() != null && interstitialModel.getId() != null && !interstitialModel.getId().equalsIgnoreCase("")) {
            AllInterstitialNewAd.getInstance().AllInterstitialNewAd(currentActivity, interstitialModel.getAccountType(), interstitialModel.getId(), interstitialModel.getAccountNo(), true, Constants.PredChampInsideType);
        }

        // Display runs before load, so an ad already cached for this slot can show right away; a
        // successful load calls displayNativeAd again.
        displayNativeAd(Constants.SmallNative, Constants.PredChampInsideType);
        loadNativeAd(Constants.SmallNative, Constants.PredChampInsideType);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on each resume rather than once, so a balance changed on another screen appears
        // when the user comes back.
        tvCurrentBalance.setText("" + Utils.FloatingAmountValuePoint3(SharedPreferences.getFloatName("KEY_CURRENT_BALANCE")));
    }

    public final void initViews() {
        pbMore = findViewById(R.id.pbMore);
        llMainSelection = findViewById(R.id.llMainSelection);
        tvNativeBannerAd = findViewById(R.id.tvNativeBannerAd);
        native_ad_container = llMainSelection.findViewById(R.id.native_ad_container);
        fl_adplaceholder = llMainSelection.findViewById(R.id.fl_adplaceholder);

        // Hidden until a reply reports an empty history, so the message does not flash during
        // loading.
        findViewById(R.id.tvNoDataFound).setVisibility(View.GONE);

        tvCurrentBalance = findViewById(R.id.tvCurrentBalance);

        historyRecyclerView = findViewById(R.id.rvETHMininghistory);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        historyRecyclerView.setLayoutManager(layoutManager);
        historyAdapter = new ETHminingPageHistoryListAdapter(currentActivity);
        historyRecyclerView.setAdapter(historyAdapter);

        // Without a network the list stays empty and no request is made.
        if (Utils.isNetworkAvailable(currentActivity, true, false)) {
            loadHistoryFromServer();
        }

        historyRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // check for scroll down
                if (dy > 0) {
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                    // When every fetched index has been walked, paging stops for good; the next
                    // server reply does not set the flag back to true.
                    if (allHistoryItems.size() == loadedCount) {
                        isMoreAvailable = false;
                        return;
                    }

                    if (isMoreAvailable) {
                        // True when the last adapter row is on screen. For example, with 31 rows,
                        // 8 visible and the first visible at 23, 8 + 23 = 31 >= 31, so the next
                        // page is appended.
                        if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount) {
                            Log.e("...", "Last Item Wow !");
                            // Do pagination.. i.e. append next part of the list
                            appendPageItems(true);
                        }
                    }
                }
            }
        });
    }

    public final void setupToolbar() {
        ((TextView) findViewById(R.id.tvTitleCommon)).setText(currentActivity.getString(R.string.your_mining_history));
        findViewById(R.id.ivBackCommon).setOnClickListener(ivBackCommon -> goBack(ivBackCommon));
    }

    /**
     * isMoreLoading is true for scroll-driven pages, which show pbMore and hold the lock; the
     * first page after a server reply passes false.
     */
    public final void appendPageItems(boolean isMoreLoading) {
        int count = 0;
        if (isMoreLoading) {
            pbMore.setVisibility(View.VISIBLE);
            isMoreAvailable = false;
        }

        Log.e("TAG---->", "miningAllHistoryList: " + allHistoryItems.size());
        List<AllDetailsObjectModel> newItems = new ArrayList<>();
        // Starts where the previous page stopped, using the count of non-null items already shown.
        for (int i = loadedHistoryItems.size(); i < allHistoryItems.size(); i++) {
            // count runs from 0 to 30 inclusive, so each call takes up to 31 entries. With 100
            // items, the first call covers indices 0–30 and the next starts at 31.
            if (count <= 30) {
                loadedCount++;
                count++;
                AllDetailsObjectModel model = allHistoryItems.get(i);
                // Null entries still use up a slot in the page and in loadedCount, but are not
                // shown.
                if (model != null) {
                    newItems.add(model);
                    loadedHistoryItems.add(model);
                }
            } else {
                break;
            }
        }

        if (newItems.size() > 0) {
            historyAdapter.addItems(newItems);

            // The spinner and lock are reset only when items were actually added.
            if (isMoreLoading) {
                pbMore.setVisibility(View.GONE);
                isMoreAvailable = true;
            }
        }
    }

    public void loadHistoryFromServer() {
        // The dialog is hidden in both onResponse and onFailure, whatever the outcome.
        showProgressDialog(currentActivity, currentActivity.getString(R.string.loading));
        // The client is built with the stored login token, and the request is sent with the stored
        // user id.
        GetDataService service = RetrofitClientInstance.UserApiClient(currentActivity, SharedPreferences.getStringName("token_login")).create(GetDataService.class);
        Call<CommonResponseModel> call = service.getHistoryList(SharedPreferences.getStringName("USERS_ID"));
        call.enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(@NonNull Call<CommonResponseModel> call, @NonNull Response<CommonResponseModel> response) {
                if (response.isSuccessful()) {
                    // Response Success or Fail
                    CommonResponseModel responseModel = response.body();
                    if (responseModel != null) {

                        // Code 1 is the normal reply; 7 leads to the app-update dialog, 8 leads to
                        // logout, and any other code shows the server's message.
                        if (responseModel.getResponseCode() == 1) {
                            if (responseModel.getResult() != null && responseModel.getResult().getData() != null && responseModel.getResult().getData().size() > 0) {
                                //History Available

                                findViewById(R.id.rvETHMininghistory).setVisibility(View.VISIBLE);
                                findViewById(R.id.tvNoDataFound).setVisibility(View.GONE);

                                // A new list replaces the old one, so an earlier reply's items are
                                // not kept.
                                allHistoryItems = new ArrayList<>();
                                allHistoryItems.addAll(responseModel.getResult().getData());
                                appendPageItems(false);

                            } else {
                                //History Not Available
                                findViewById(R.id.rvETHMininghistory).setVisibility(View.GONE);
                                findViewById(R.id.tvNoDataFound).setVisibility(View.VISIBLE);
                            }
                        } else if (responseModel.getResponseCode() == 7) {
                            // The server's update details are stored before the dialog is shown,
                            // so other code can read the live version and the no-thanks choice.
                            SharedPreferences.setStringName("is_no_thanks", responseModel.getResult().getIsNoThanks());
                            if (!Utils.isEmpty(response.body().getResult().getAndroidVersion())) {
                                Constants.CurrentLiveApiVersionCode = Integer.parseInt(responseModel.getResult().getAndroidVersion());
                            }
                            ApplicationUpdateAvailableDialog(currentActivity, responseModel.getResponseMessage());
                        } else if (responseModel.getResponseCode() == 8) {
                            SharedPreferences.setStringName("is_no_thanks", responseModel.getResult().getIsNoThanks());
                            if (!Utils.isEmpty(response.body().getResult().getAndroidVersion())) {
                                Constants.CurrentLiveApiVersionCode = Integer.parseInt(responseModel.getResult().getAndroidVersion());
                            }
                            // Logout runs only while the activity is still alive, since the reply
                            // can arrive after the user has left.
                            if (currentActivity != null && !currentActivity.isFinishing()) {
                                LogOutAPI(currentActivity, responseModel.getResponseMessage());
                            }
                        } else {
                            Utils.showAlert(currentActivity, getResources().getString(R.string.app_name), responseModel.getResponseMessage());
                        }
                    } else {
                        Utils.showAlert(currentActivity, getResources().getString(R.string.app_name), currentActivity.getResources().getString(R.string.something_went_wrong));
                    }

                } else {
                    Utils.showAlert(currentActivity, getResources().getString(R.string.app_name), currentActivity.getResources().getString(R.string.something_went_wrong));
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(@NonNull Call<CommonResponseModel> call, @NonNull Throwable t) {
                hideProgressDialog();
                // error case
                t.printStackTrace();
                Utils.showAlert(currentActivity, getResources().getString(R.string.app_name), currentActivity.getResources().getString(R.string.something_went_wrong));
            }
        });
    }

    public final void loadNativeAd(int NativeAdsPosition, String type) {
        AdvertiseDataModelClass admc = AdsIdOnDeviceStore.GetNativeAds(NativeAdsPosition);
        if (admc.getAccountType() != null && admc.getId() != null) {
            // On success the callback calls displayNativeAd, so the fresh ad fills the same
            // placeholder.
            AllNativeAdsFirstLoadDisplayAds.getInstance().AllNatviAdsLodRequest(currentActivity, admc.getAccountType(), admc.getId(), new AllNativeAdsFirstLoadDisplayAds.MyCallback() {
                @Override
                public void callbackCallClose() {
                    Logger.e(" Ads Exit Dlg ==>", "Close fb Yes");
                }

                @Override
                public void callbackCallFail(String value) {
                    Logger.e("Ads Exit Dlg==>", "" + value);

                }

                @Override
                public void callbackCallSuccess(String value) {
                    Logger.e("Ads Exit Dlg==>", "" + value);
                    displayNativeAd(NativeAdsPosition, Constants.PredChampInsideType);
                }
            }, NativeAdsPosition, fl_adplaceholder, type);
        }
    }

    public final void displayNativeAd(int NativeAdsPosition, String type) {
        AdvertiseDataModelClass admc = AdsIdOnDeviceStore.GetNativeAds(NativeAdsPosition);
        if (admc.getAccountType() != null && admc.getId() != null) {
            AllNativeAdsFirstLoadDisplayAds.getInstance().AllNativAdsDisplayThisAds(currentActivity, admc.getAccountType(), NativeAdsPosition, new AllNativeAdsFirstLoadDisplayAds.MyCallback() {
                @Override
                public void callbackCallClose() {
                    // On close or failure the native container is swapped for the plain banner
                    // text view.
                    llMainSelection.setVisibility(View.GONE);
                    tvNativeBannerAd.setVisibility(View.VISIBLE);
                    Logger.e("Resmeg ==>", "Close fb Yes");
                }

                @Override
                public void callbackCallFail(String value) {
                    llMainSelection.setVisibility(View.GONE);
                    tvNativeBannerAd.setVisibility(View.VISIBLE);
                    Logger.e("Display Nativ Ads==>", "" + value);

                }

                @Override
                public void callbackCallSuccess(String value) {
                    Logger.e("Display Nativ Ads==>", "" + value);
                    llMainSelection.setVisibility(View.VISIBLE);
                    tvNativeBannerAd.setVisibility(View.GONE);
                }
            }, native_ad_container, fl_adplaceholder, type);
        }
    }
}
