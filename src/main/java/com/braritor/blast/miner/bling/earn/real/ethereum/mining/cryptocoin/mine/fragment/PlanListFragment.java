/*
 * Shows the user's mining plans as a swipeable carousel and keeps a native ad slot on the same
 * screen. onCreateView inflates the layout, stores the host activity, wires the views through
 * initViews and then calls loadPlanList, which fetches plans for the logged-in user and fills
 * planList. After filling the list it installs a CustomPagerAdapter, whose pages read planList by
 * position. Tapping a page's button opens PlanDetailsActivity for a result, and an OK result with
 * the same request code triggers a fresh load. Each onStart shows any ready ad and then requests
 * another.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bellenor.adsdemo.AllNativeAdsFirstLoadDisplayAds;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.R;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.BaseActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.PlanDetailsActivity;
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
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.view.CarouselTransformer;
import com.facebook.ads.NativeAdLayout;
import com.google.firebase.database.annotations.NotNull;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Both the ad callbacks and the plan request touch rootView and activity, so they only work after
 * onCreateView has set those fields.
 */
public class PlanListFragment extends BaseFragment {

    /**
     * Set in onCreateView; initViews and the response handler in loadPlanList find their views
     * through it.
     */
    public View rootView = null;
    /**
     * Taken from getActivity() in onCreateView and used for resources, dialogs, the ad library and
     * the pager adapter.
     */
    public Activity activity;
    public ViewPager viewPager;

    public TextView nativeBannerAdText;
    public NativeAdLayout nativeAdContainer;
    public FrameLayout adPlaceholder;
    public View mainSelectionLayout;

    /**
     * Shared with the inner CustomPagerAdapter, which reads it for its count and every page;
     * loadPlanList clears and refills it in place.
     */
    public ArrayList<AllDetailsObjectModel> planList = new ArrayList<>();

    /**
     * Looks up the ad settings for adType and requests an ad into adPlaceholder only when both the
     * account type and the id are non-null. On success it calls displayNativeAd with
     * Constants.PredChampInsideType.
     */
    public final void loadNativeAd(int adType, String insideType) {
        AdvertiseDataModelClass advertiseDataModelClass = AdsIdOnDeviceStore.GetNativeAds(adType);
        if (advertiseDataModelClass.getAccountType() != null && advertiseDataModelClass.getId() != null) {
            // Close and fail only log; only success goes on to show the ad.
            AllNativeAdsFirstLoadDisplayAds.getInstance().AllNatviAdsLodRequest(activity, advertiseDataModelClass.getAccountType(), advertiseDataModelClass.getId(), new AllNativeAdsFirstLoadDisplayAds.MyCallback() {
                @Override
                public void callbackCallClose() {
                    Logger.e(" Ads Exit Dlg ==>", "Close fb Yes");
                }

                @Override
                public void callbackCallFail(String error) {
                    Logger.e("Ads Exit Dlg==>", "" + error);
                }

                @Override
                public void callbackCallSuccess(String value) {
                    Logger.e("Ads Exit Dlg==>", "" + value);
                    displayNativeAd(adType, Constants.PredChampInsideType);
                }
            }, adType, adPlaceholder, insideType);
        }
    }

    /**
     * Applies the same non-null gate and asks the ad library to show an ad in nativeAdContainer.
     * On success the ad layout is shown and nativeBannerAdText hidden; close or fail do the
     * reverse, so the text holds the slot whenever no ad is up.
     */
    public final void displayNativeAd(int adType, String insideType) {
        AdvertiseDataModelClass advertiseDataModelClass = AdsIdOnDeviceStore.GetNativeAds(adType);
        if (advertiseDataModelClass.getAccountType() != null && advertiseDataModelClass.getId() != null) {
            AllNativeAdsFirstLoadDisplayAds.getInstance().AllNativAdsDisplayThisAds(activity, advertiseDataModelClass.getAccountType(), adType, new AllNativeAdsFirstLoadDisplayAds.MyCallback() {
                @Override
                public void callbackCallClose() {
                    mainSelectionLayout.setVisibility(View.GONE);
                    nativeBannerAdText.setVisibility(View.VISIBLE);
                    Logger.e("Resmeg ==>", "Close fb Yes");
                }

                @Override
                public void callbackCallFail(String error) {
                    mainSelectionLayout.setVisibility(View.GONE);
                    nativeBannerAdText.setVisibility(View.VISIBLE);
                    Logger.e("Display Nativ Ads==>", "" + error);
                }

                @Override
                public void callbackCallSuccess(String value) {
                    Logger.e("Display Nativ Ads==>", "" + value);
                    mainSelectionLayout.setVisibility(View.VISIBLE);
                    nativeBannerAdText.setVisibility(View.GONE);
                }
            }, nativeAdContainer, adPlaceholder, insideType);
        }
    }


    /**
     * Needs rootView and activity already set. mainSelectionLayout must be found first because the
     * ad container and placeholder are looked up inside it.
     */
    public final void initViews() {
        mainSelectionLayout = rootView.findViewById(R.id.llMainSelection);
        nativeBannerAdText = rootView.findViewById(R.id.tvNativeBannerAd);
        nativeAdContainer = mainSelectionLayout.findViewById(R.id.native_ad_container);
        adPlaceholder = mainSelectionLayout.findViewById(R.id.fl_adplaceholder);
        viewPager = rootView.findViewById(R.id.viewpager);
        viewPager.setPageTransformer(false, new CarouselTransformer(activity));
        // With clipping off and the same side padding on both edges, the neighbouring pages stay
        // partly visible beside the current one, giving the carousel look that CarouselTransformer
        // animates.
        viewPager.setClipToPadding(false);
        viewPager.setPadding((int) activity.getResources().getDimension(R.dimen._30sdp), 0, (int) activity.getResources().getDimension(R.dimen._30sdp), 0);
        // Pixel gap between pages, added on top of the side padding set just above.
        viewPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen._20sdp));
    }


    /**
     * Inner, not static, so it can read the fragment's planList and call the fragment's
     * startActivityForResult, which sends the result back to this fragment.
     */
    public class CustomPagerAdapter extends PagerAdapter {

        public final Activity activity;

        public CustomPagerAdapter(Activity activity) {
            this.activity = activity;
        }

        @Override
        public int getCount() {
            // Follows planList as it is at the moment of the call.
            return planList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page object is the inflated layout itself, because instantiateItem returns the
            // same view it adds to the container.
            return view == object;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The page index is appended to the app name, so position 2 yields the app name
            // followed by "2".
            return activity.getString(R.string.app_name) + position;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated without attaching; it is added to the container explicitly just before
            // returning.
            final ViewGroup layout = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.row_viewpager_plan, container, false);

            TextView tvPlanName = layout.findViewById(R.id.tvPlanName);
            ImageView ivRating = layout.findViewById(R.id.ivRating);
            TextView tvPlanPrice = layout.findViewById(R.id.tvPlanPrice);
            TextView tvPlanSpeed = layout.findViewById(R.id.tvPlanSpeed);
            TextView tvPlanAvailability = layout.findViewById(R.id.tvPlanAvailability);
            TextView tvPlanWithdrawal = layout.findViewById(R.id.tvPlanWithdrawal);
            ImageView ivPopular = layout.findViewById(R.id.ivPopular);
            Button btnPurchaseNow = layout.findViewById(R.id.btnPurchaseNow);

            // Hidden by default and shown further down only for popular plans; the blink animation
            // is attached in either case.
            ivPopular.setVisibility(View.GONE);
            ivPopular.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.blink));


            tvPlanName.setText(planList.get(position).getPlanName());
            // Ratings "1", "2" and "3" (case-insensitive) pick three drawables. Any other value,
            // including one flagged by Utils.isValidationEmptyWithZero, falls back to the same
            // drawable as "1".
            if (!Utils.isValidationEmptyWithZero(planList.get(position).getPlan_rating()) && planList.get(position).getPlan_rating().equalsIgnoreCase("1")) {
                ivRating.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_rating, activity.getTheme()));
            } else if (!Utils.isValidationEmptyWithZero(planList.get(position).getPlan_rating()) && planList.get(position).getPlan_rating().equalsIgnoreCase("2")) {
                ivRating.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_rating_2, activity.getTheme()));
            } else if (!Utils.isValidationEmptyWithZero(planList.get(position).getPlan_rating()) && planList.get(position).getPlan_rating().equalsIgnoreCase("3")) {
                ivRating.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_rating_3, activity.getTheme()));
            } else {
                ivRating.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_rating, activity.getTheme()));
            }


            // Plain string concatenation: the price is followed by Constants.AmountSymbolUsd, and
            // the speed by the per-second unit string.
            String planPrice = planList.get(position).getPrice() + Constants.AmountSymbolUsd;
            String planSpeed = planList.get(position).getGhPerSecond() + activity.getString(R.string.space_gh_per_second);
            tvPlanPrice.setText(planPrice);
            tvPlanSpeed.setText(planSpeed);

            // Both "1" and "2" get the purchased text and yellow style; anything else gets the
            // green purchase-now style. The click listener below is set in every case.
            if (!Utils.isValidationEmptyWithZero(planList.get(position).getIsPurchase()) && (planList.get(position).getIsPurchase().equalsIgnoreCase("1") || planList.get(position).getIsPurchase().equalsIgnoreCase("2"))) {
                btnPurchaseNow.setText(activity.getResources().getString(R.string.purchased));
                btnPurchaseNow.setBackground(getResources().getDrawable(R.drawable.btn_bg_yellow));
                btnPurchaseNow.setTextColor(getResources().getColor(R.color.text_color_brown));
                btnPurchaseNow.setShadowLayer(0.5f, 0f, 3f, getResources().getColor(R.color.text_color_brown_shadow));
            } else {
                btnPurchaseNow.setText(activity.getResources().getString(R.string.purchase_now));
                btnPurchaseNow.setBackground(getResources().getDrawable(R.drawable.btn_bg_green));
                btnPurchaseNow.setTextColor(getResources().getColor(R.color.text_color_dark_green));
                btnPurchaseNow.setShadowLayer(0.5f, 0f, 3f, getResources().getColor(R.color.text_color_jackport_dark_green));
            }


            // Only "1" counts as in stock; any other value, empty or missing, shows out of stock.
            if (!Utils.isValidationEmptyWithZero(planList.get(position).getInStock()) && planList.get(position).getInStock().equalsIgnoreCase("1")) {
                tvPlanAvailability.setText(activity.getString(R.string.in_stock));
            } else {
                tvPlanAvailability.setText(activity.getString(R.string.out_of_stock));
            }

            tvPlanWithdrawal.setText(planList.get(position).getWithdrow());

            if (!Utils.isValidationEmptyWithZero(planList.get(position).getIsPopular()) && planList.get(position).getIsPopular().equalsIgnoreCase("1")) {
                ivPopular.setVisibility(View.VISIBLE);
            }


            // The lambda captures this page's position; the clicked view is passed along but
            // openPlanDetails does not use it.
            btnPurchaseNow.setOnClickListener(v -> openPlanDetails(position, v));
            container.addView(layout);
            return layout;
        }

        /**
         * Sends the chosen plan and the whole list as extras, so both must be types that Intent
         * extras accept. Request code 5451 must match the check in onActivityResult, or the reload
         * will not run.
         */
        private void openPlanDetails(int position, View v) {
            startActivityForResult(new Intent(activity, PlanDetailsActivity.class)
                    .putExtra("planDetailsModel", planList.get(position))
                    .putExtra("planListModelArrayList", planList), 5451);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
            // Undoes the addView from instantiateItem for pages the pager no longer keeps.
            container.removeView((View) object);
        }
    }

    /**
     * Shows a progress dialog and builds the API client with the stored login token.
     * Objects.requireNonNull throws NullPointerException before the call is queued if no login
     * object is stored.
     */
    public final void loadPlanList() {
        BaseActivity.showProgressDialog(activity, activity.getResources().getString(R.string.loading));

        GetDataService apiService = RetrofitClientInstance.UserApiClient(activity, SharedPreferences.getStringName("token_login")).create(GetDataService.class);
        Call<CommonResponseModel> call = apiService.planList(Objects.requireNonNull(SharedPreferences.getLoginObject()).getUserId());
        call.enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(@NonNull @NotNull Call<CommonResponseModel> call, @NonNull @NotNull Response<CommonResponseModel> response) {
                // Every response path hides the dialog first, and onFailure does the same.
                BaseActivity.hideProgressDialog();
                if (response.isSuccessful()) {
                    CommonResponseModel commonResponse = response.body();
                    // A successful HTTP reply with a null body only dismisses the dialog; nothing
                    // else changes.
                    if (commonResponse != null) {
                        // Server codes: 1 carries plan data, 7 leads to the update dialog, 8 to
                        // logout, and any other code shows the server's message in an alert.
                        if (commonResponse.getResponseCode() == 1) {
                            // On a null or empty list the no-data text replaces the pager, and the
                            // old planList and adapter are left as they were.
                            if (commonResponse.getResult().getData() != null && commonResponse.getResult().getData().size() > 0) {
                                rootView.findViewById(R.id.tvNoDataFound).setVisibility(View.GONE);
                                rootView.findViewById(R.id.viewpager).setVisibility(View.VISIBLE);
                                planList.clear();
                                planList.addAll(commonResponse.getResult().getData());
                                // A new adapter is set after each refill, so the pager rebuilds
                                // every page from the current list.
                                viewPager.setAdapter(new CustomPagerAdapter(activity));
                            } else {
                                rootView.findViewById(R.id.viewpager).setVisibility(View.GONE);
                                rootView.findViewById(R.id.tvNoDataFound).setVisibility(View.VISIBLE);
                            }
                        } else if (commonResponse.getResponseCode() == 7) {
                            // Stores the is_no_thanks flag for later use. A non-empty version
                            // string is parsed into CurrentLiveApiVersionCode, so "42" becomes 42
                            // and a non-numeric value throws NumberFormatException.
                            SharedPreferences.setStringName("is_no_thanks", commonResponse.getResult().getIsNoThanks());
                            if (!Utils.isEmpty(commonResponse.getResult().getAndroidVersion())) {
                                Constants.CurrentLiveApiVersionCode = Integer.parseInt(commonResponse.getResult().getAndroidVersion());
                            }
                            BaseActivity.ApplicationUpdateAvailableDialog(activity, commonResponse.getResponseMessage());
                        } else if (commonResponse.getResponseCode() == 8) {
                            SharedPreferences.setStringName("is_no_thanks", commonResponse.getResult().getIsNoThanks());
                            if (!Utils.isEmpty(commonResponse.getResult().getAndroidVersion())) {
                                Constants.CurrentLiveApiVersionCode = Integer.parseInt(commonResponse.getResult().getAndroidVersion());
                            }
                            // This activity check guards only the logout path.
                            if (activity != null && !activity.isFinishing()) {
                                BaseActivity.LogOutAPI(activity, commonResponse.getResponseMessage());
                            }
                        } else {
                            Utils.showAlert(activity, activity.getResources().getString(R.string.app_name),
                                    commonResponse.getResponseMessage());
                        }
                    }
                } else {
                    // Reached for HTTP replies outside the 2xx range.
                    Utils.showAlert(activity, activity.getResources().getString(R.string.app_name),
                            activity.getResources().getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(@NonNull @NotNull Call<CommonResponseModel> call, @NonNull @NotNull Throwable t) {
                // Runs when the request itself fails, for example on a network error or an
                // unreadable body.
                t.printStackTrace();
                BaseActivity.hideProgressDialog();
                Utils.showAlert(activity, activity.getResources().getString(R.string.app_name),
                        activity.getResources().getString(R.string.something_went_wrong));
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.e("08/02 requestCode -=-=-=-=>", requestCode);
        Logger.e("08/02 resultCode -=-=-=-=>", resultCode);

        // Reload the plans after returning from the plan details screen
        if (requestCode == 5451 && resultCode == Activity.RESULT_OK) {
            // The same network gate as in onCreateView; with no network the old pages stay.
            if (Utils.isNetworkAvailable(activity, true, false)) {
                loadPlanList();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_plan_list, container, false);
        activity = getActivity();
        initViews();

        if (Utils.isNetworkAvailable(activity, true, false)) {
            loadPlanList();
        }

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        displayNativeAd(Constants.SmallNative, Constants.PredChampInsideType);
        loadNativeAd(Constants.SmallNative, Constants.PredChampInsideType);
    }
}
