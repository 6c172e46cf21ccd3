/*
 * Shows the logged-in user's team list and hosts a small native ad block and an interstitial.
 * onCreateView inflates the layout, binds the views through initViews and, if the network check
 * passes, calls loadTeamList. loadTeamList sends a Retrofit request using the stored login token
 * and user id, then either fills the RecyclerView or shows the no-data text. The activity,
 * rootView and view fields set during creation are shared by every later method and callback, so
 * creation must finish before they run. Each onStart requests an interstitial, then calls
 * showNativeAd and loadNativeAd, and a successful load calls showNativeAd again.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.adsdemo.AllInterstitialNewAd;
import com.bellenor.adsdemo.AllNativeAdsFirstLoadDisplayAds;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.R;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.BaseActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.adapters.TeamMembersListAdapter;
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
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyTeamFragment extends BaseFragment {

    public Activity activity;
    /**
     * Backing list handed to the adapter; each successful response clears it and refills it in
     * place instead of replacing the object.
     */
    public ArrayList<AllDetailsObjectModel> teamMembers = new ArrayList<>();
    public NativeAdLayout nativeAdContainer;
    public FrameLayout adPlaceholder;
    public View mainSelectionView;
    public View rootView = null;
    public TeamMembersListAdapter adapter = null;
    public RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_my_team, container, false);
        // The activity is captured before initViews, because recyclerViewVerticalSet and every
        // later callback take it as their context.
        activity = getActivity();

        initViews();

        // If the check fails, no request is sent and the list keeps its layout defaults.
        if (Utils.isNetworkAvailable(activity, true, false)) {
            loadTeamList();
        }
        return rootView;
    }

    public final void initViews() {

        // The ad views are looked up inside llMainSelection, so this container's visibility
        // controls the whole ad area in showNativeAd's callbacks.
        mainSelectionView = rootView.findViewById(R.id.llMainSelection);
        nativeAdContainer = mainSelectionView.findViewById(R.id.native_ad_container);
        adPlaceholder = mainSelectionView.findViewById(R.id.fl_adplaceholder);
        recyclerView = rootView.findViewById(R.id.rvTeamMembers);
        Utils.recyclerViewVerticalSet(activity, recyclerView);
    }

    public final void loadTeamList() {

        // The dialog opens before the request, and both onResponse and onFailure hide it as their
        // first step.
        BaseActivity.showProgressDialog(activity, activity.getResources().getString(R.string.loading));

        /* Create handle for the RetrofitInstance interface*/
        GetDataService service = RetrofitClientInstance.UserApiClient(activity, SharedPreferences.getStringName("token_login")).create(GetDataService.class);

        // requireNonNull throws a NullPointerException when no login object is stored, and this
        // happens before the call is enqueued.
        Call<CommonResponseModel> call = service.teamList(Objects.requireNonNull(SharedPreferences.getLoginObject()).getUserId());
        // On Android, enqueue runs the request off the main thread and by default delivers these
        // callbacks on the main thread, so the views can be changed directly here.
        call.enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(@NonNull Call<CommonResponseModel> call, @NonNull Response<CommonResponseModel> response) {
                BaseActivity.hideProgressDialog();
                if (response.isSuccessful()) {
                    CommonResponseModel myTeamListApiResponseModel = response.body();
                    if (myTeamListApiResponseModel != null) {
                        // Response code 1 means data, 7 leads to the update dialog and 8 leads to
                        // logout. Any other code shows the server's message. A null body only
                        // hides the dialog.
                        if (myTeamListApiResponseModel.getResponseCode() == 1) {
                            // A null or empty data list hides the RecyclerView and shows
                            // tvNoDataFound instead.
                            if (myTeamListApiResponseModel.getResult().getData() != null && myTeamListApiResponseModel.getResult().getData().size() > 0) {

                                rootView.findViewById(R.id.tvNoDataFound).setVisibility(View.GONE);
                                rootView.findViewById(R.id.rvTeamMembers).setVisibility(View.VISIBLE);

                                teamMembers.clear();
                                teamMembers.addAll(myTeamListApiResponseModel.getResult().getData());
                                // A new adapter is built on every success, over the same
                                // teamMembers list object.
                                adapter = new TeamMembersListAdapter(activity, teamMembers);
                                recyclerView.setAdapter(adapter);

                            } else {

                                rootView.findViewById(R.id.rvTeamMembers).setVisibility(View.GONE);
                                rootView.findViewById(R.id.tvNoDataFound).setVisibility(View.VISIBLE);
                            }

                        } else if (myTeamListApiResponseModel.getResponseCode() == 7) {
                            // The no-thanks flag is saved before the update dialog appears.
                            SharedPreferences.setStringName("is_no_thanks", myTeamListApiResponseModel.getResult().getIsNoThanks());
                            if (!Utils.isEmpty(myTeamListApiResponseModel.getResult().getAndroidVersion())) {
                                // The version is parsed into the global
                                // Constants.CurrentLiveApiVersionCode only when it is non-empty;
                                // for example, "12" becomes 12.
                                Constants.CurrentLiveApiVersionCode = Integer.parseInt(myTeamListApiResponseModel.getResult().getAndroidVersion());
                            }
                            BaseActivity.ApplicationUpdateAvailableDialog(activity, myTeamListApiResponseModel.getResponseMessage());
                        } else if (myTeamListApiResponseModel.getResponseCode() == 8) {
                            SharedPreferences.setStringName("is_no_thanks", myTeamListApiResponseModel.getResult().getIsNoThanks());
                            if (!Utils.isEmpty(myTeamListApiResponseModel.getResult().getAndroidVersion())) {
                                Constants.CurrentLiveApiVersionCode = Integer.parseInt(myTeamListApiResponseModel.getResult().getAndroidVersion());
                            }
                            // Logout runs only while the activity exists and is not finishing;
                            // otherwise code 8 only updates the stored flag and version.
                            if (activity != null && !activity.isFinishing()) {
                                BaseActivity.LogOutAPI(activity, myTeamListApiResponseModel.getResponseMessage());
                            }
                        } else {
                            Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), myTeamListApiResponseModel.getResponseMessage());
                        }

                    }
                } else {

                    // This branch handles non-2xx HTTP replies. It shows a generic message instead
                    // of anything from the body.
                    Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), activity.getResources().getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(@NonNull Call<CommonResponseModel> call, @NonNull Throwable t) {
                t.printStackTrace();
                BaseActivity.hideProgressDialog();
                Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), activity.getResources().getString(R.string.something_went_wrong));
            }

        });
    }

    /**
     * Looks up the ad settings for adType and does nothing unless both the account type and the id
     * are non-null. The ad is requested into adPlaceholder, and on success the method hands off to
     * showNativeAd.
     */
    public final void loadNativeAd(int adType, String insideType) {
        AdvertiseDataModelClass admc = AdsIdOnDeviceStore.GetNativeAds(adType);
        if (admc.getAccountType() != null && admc.getId() != null) {
            AllNativeAdsFirstLoadDisplayAds.getInstance().AllNatviAdsLodRequest(activity, admc.getAccountType(), admc.getId(), new AllNativeAdsFirstLoadDisplayAds.MyCallback() {
                @Override
                public void callbackCallClose() {
                    Logger.e(" Ads Exit Dlg ==>", "Close fb Yes");
                }

                @Override
                public void callbackCallFail(String msg) {
                    Logger.e("Ads Exit Dlg==>", "" + msg);
                }

                @Override
                public void callbackCallSuccess(String msg) {
                    Logger.e("Ads Exit Dlg==>", "" + msg);
                    // This always passes Constants.PredChampInsideType, not the insideType given
                    // to loadNativeAd.
                    showNativeAd(adType, Constants.PredChampInsideType);
                }
            }, adType, adPlaceholder, insideType);

        }
    }

    /**
     * Displays a native ad for adType in nativeAdContainer, using the same null checks as
     * loadNativeAd. Success makes llMainSelection visible, while failure or close hides it.
     */
    public final void showNativeAd(int adType, String insideType) {
        AdvertiseDataModelClass admc = AdsIdOnDeviceStore.GetNativeAds(adType);
        if (admc.getAccountType() != null && admc.getId() != null) {
            AllNativeAdsFirstLoadDisplayAds.getInstance().AllNativAdsDisplayThisAds(activity, admc.getAccountType(), adType, new AllNativeAdsFirstLoadDisplayAds.MyCallback() {
                @Override
                public void callbackCallClose() {
                    mainSelectionView.setVisibility(View.GONE);
                    Logger.e("Resmeg ==>", "Close fb Yes");
                }

                @Override
                public void callbackCallFail(String msg) {
                    mainSelectionView.setVisibility(View.GONE);
                    Logger.e("Display Nativ Ads==>", "" + msg);
                }

                @Override
                public void callbackCallSuccess(String msg) {
                    Logger.e("Display Nativ Ads==>", "" + msg);
                    mainSelectionView.setVisibility(View.VISIBLE);
                }
            }, nativeAdContainer, adPlaceholder, insideType);

        }
    }

    /**
     * Runs on every start, so the interstitial and native ads are requested again each time the
     * fragment returns to the foreground.
     */
    @Override
    public void onStart() {
        super.onStart();
        AdvertiseDataModelClass admc = AdsIdOnDeviceStore.GetInterstitial();
        if (admc.getAccountType() != null && admc.getId() != null) {
            // An empty id skips the interstitial request, but the native ad calls below still run.
            if (!admc.getId().equalsIgnoreCase("")) {
                AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity, admc.getAccountType(), admc.getId(), admc.getAccountNo(), true, Constants.PredChampInsideType);
            }
        }
        // showNativeAd is called before loadNativeAd, so the ad area's visibility follows
        // whichever callback arrives first. A successful load later triggers showNativeAd a second
        // time.
        showNativeAd(Constants.SmallNative, Constants.PredChampInsideType);/* for native ads*/
        loadNativeAd(Constants.SmallNative, Constants.PredChampInsideType);/*native ad*/
    }
}
