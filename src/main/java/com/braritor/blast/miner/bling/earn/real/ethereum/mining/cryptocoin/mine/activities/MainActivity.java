/*
 * Runs the app's main screen: a drawer side menu whose entries swap fragments into one container
 * and retitle a shared toolbar, plus an exit bottom sheet, a one-time promotional dialog and
 * server logout. onCreate must call initViews before setupSideMenu and loadHomeFragment, because
 * those read drawerLayout and sideMenuListView. Menu taps go through onSideMenuSelected, which
 * matches the tapped label against string resources and then pairs a setupToolbar call with a
 * loadFragment call. The activity field, set in onCreate, is the context every helper and callback
 * uses. HomeFragment calls back through updateContent to rebuild the menu.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.bellenor.adsdemo.AllBigNativeAdsFirstLoadDisplayAds;
import com.bellenor.adsdemo.AllInterstitialNewAd;
import com.bellenor.adsdemo.common.AdvertiseUtils;
import com.bellenor.adsdemo.model.QurekaandPreadChampAdvertiseModel;
import com.bellenor.adsdemo.view.CustomButton;
import com.bumptech.glide.Glide;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.R;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.adapters.SideMenuAdapter;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.AdsIdOnDeviceStore;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Constants;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Logger;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.SharedPreferences;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Utils;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.fragment.GameFragment;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.fragment.HomeFragment;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.fragment.MyTeamFragment;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.fragment.PlanListFragment;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.fragment.ReferAFriendFragment;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.fragment.SettingsFragment;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.fragment.WithdrawFragment;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.CommonResponseModel;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.SideMenuModel;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.splashad.AdvertiseDataModelClass;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.retrofitApi.GetDataService;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.retrofitApi.RetrofitClientInstance;
import com.facebook.ads.NativeAdLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Objects;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements HomeFragment.UpdateMenu so the home fragment can ask for the side menu to be rebuilt
 * through updateContent.
 */
public class MainActivity extends BaseActivity implements HomeFragment.UpdateMenu {
    public ListView sideMenuListView;
    public SideMenuAdapter sideMenuAdapter;
    /**
     * Backs the drawer adapter; setupSideMenu clears and refills it, so a ListView position
     * indexes straight into this list.
     */
    public ArrayList<SideMenuModel> sideMenuItems = new ArrayList<>();
    public DrawerLayout drawerLayout;
    /**
     * Two animated banners; initViews hides them first, and onResume hides them again each time
     * before deciding whether to show them.
     */
    public GifImageView adGifView1, adGifView2;

    /**
     * Assigned to this in onCreate and null before that, so setupToolbar, setupSideMenu and every
     * callback that reads it only work once onCreate has set it.
     */
    public Activity activity = null;
    /**
     * Holds the promotional dialog from showUserHomeDialog; the close button nulls it, and
     * onDialogLinkClick acts only while it is non-null and showing.
     */
    public Dialog dialog = null;

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only when the drawer is already shut does it show the
        // exit sheet, and it never finishes the activity directly.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            showExitDialog();
        }
    }


    /**
     * Builds a non-cancelable bottom sheet, so only its buttons close it: No dismisses, Rate Now
     * dismisses and opens the store page, Yes dismisses and shows an interstitial before
     * ThankYouActivity. Any exception while building is printed and the sheet is not shown.
     */
    public final void showExitDialog() {
        try {
            // This local shadows the dialog field, so the exit sheet never touches the promotional
            // dialog stored there.
            final BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.DialogThemeBottomAnim);
            Utils.setStatusBarGradientDialog(activity, dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_exit_app);
            // Both flags are off, so neither back nor a tap outside the sheet closes it.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            CustomButton btnYes = dialog.findViewById(R.id.btnYes);
            CustomButton btnNo = dialog.findViewById(R.id.btnNo);
            CustomButton btnRateNow = dialog.findViewById(R.id.btnRateNow);

            // The native ad views live inside the llMainSelectionBig container; showNativeAd hides
            // that container on close or failure and shows it on success.
            View view = dialog.findViewById(R.id.llMainSelectionBig);
            NativeAdLayout native_ad_containerBig = view.findViewById(R.id.native_ad_container_big);
            FrameLayout fl_adplaceholderBig = view.findViewById(R.id.fl_adplaceholder_big);

            // Display is attempted first with whatever is already loaded, then a fresh load is
            // requested; a successful load calls showNativeAd again with the same views.
            showNativeAd(Constants.SmallNative, Constants.PredChampInsideType, view, native_ad_containerBig, fl_adplaceholderBig);
            loadBigNativeAd(Constants.SmallNative, Constants.PredChampInsideType, view, native_ad_containerBig, fl_adplaceholderBig);

            btnNo.setOnClickListener(v -> {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            });
            btnRateNow.setOnClickListener(v -> openPlayStoreRating(dialog, v));
            btnYes.setOnClickListener(v -> showInterstitialThenThankYou(dialog, v));
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setupToolbar reads activity.getResources(), so activity must be assigned before
        // setupToolbar runs; the views must exist before setupSideMenu and loadHomeFragment.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        activity = this;
        Utils.setStatusBarGradientActivity(this);
        setupToolbar("home");

        initViews();
        setupSideMenu();
        loadHomeFragment();

        // Plan taps from the home fragment open PlanListActivity as a new screen, while the menu's
        // Upgrade Plan entry swaps in PlanListFragment instead.
        HomeFragment.setOnPlanClickListener(() -> openPlanList());

        // Constants.dialogTrue is cleared only after the installed-app check passes; if the
        // package from Utils.getPackgeName is installed, the flag stays set and the check repeats
        // on the next onCreate. The dialog then also needs the IS_USER_DIALOG preference to be
        // true.
        if (Constants.dialogTrue) {
            if (!Utils.appAlreadyInstalled(activity, Utils.getPackgeName())) {
                Constants.dialogTrue = false;
                if (SharedPreferences.getBoolenValue(Constants.IS_USER_DIALOG)) {
                    showUserHomeDialog();
                }
            }
        }
    }

    private void openPlanList() {
        startActivity(new Intent(MainActivity.this, PlanListActivity.class));
    }

    /**
     * Banners and their wrappers start hidden; all four are shown only when
     * Utils.isValidationEmptyWithZero returns false for the stored is_advertise_available value.
     */
    public final void initViews() {
        drawerLayout = findViewById(R.id.drawer_layout);
        sideMenuListView = findViewById(R.id.lvSideMenu);
        adGifView1 = findViewById(R.id.gifView1);
        adGifView1.setVisibility(View.GONE);
        adGifView2 = findViewById(R.id.gifView2);
        adGifView2.setVisibility(View.GONE);
        findViewById(R.id.rlGifView1).setVisibility(View.GONE);
        findViewById(R.id.rlGifView2).setVisibility(View.GONE);
        if (!Utils.isValidationEmptyWithZero(SharedPreferences.getStringName(Constants.is_advertise_available))) {
            adGifView1.setVisibility(View.VISIBLE);
            adGifView2.setVisibility(View.VISIBLE);
            findViewById(R.id.rlGifView1).setVisibility(View.VISIBLE);
            findViewById(R.id.rlGifView2).setVisibility(View.VISIBLE);
        }
    }

    /**
     * A new HomeFragment is built on every call, so both listeners are attached again each time
     * the user returns to Home.
     */
    public final void loadHomeFragment() {
        HomeFragment homeFragment = new HomeFragment();
        homeFragment.setListener(this);
        homeFragment.setOnInviteClickListener(new HomeFragment.InviteClickListener() {
            @Override
            public void onInviteClick() {
                // An interstitial is tried only when Utils.getAdsEvery4Click returns 4; any other
                // value opens the share screen straight away.
                if (Utils.getAdsEvery4Click() == 4) {
                    AdvertiseDataModelClass advertiseDataModelClass = AdsIdOnDeviceStore.GetInterstitial();
                    // The ad is requested only with a non-null account type and a non-null,
                    // non-empty id; otherwise the share screen opens at once, so every branch ends
                    // in showShareAndEarn.
                    if (advertiseDataModelClass.getAccountType() != null && advertiseDataModelClass.getId() != null && !advertiseDataModelClass.getId().equalsIgnoreCase("")) {
                        AllInterstitialNewAd.getInstance().displayInterstitial(activity, advertiseDataModelClass.getAccountType(), advertiseDataModelClass.getId(), advertiseDataModelClass.getAccountNo(), new AllInterstitialNewAd.MyCallback() {

                            @Override
                            public void callbackCall(String mes) {
                                // Runs once the interstitial reports back, whatever message it
                                // passes.
                                showShareAndEarn();
                            }
                        }, true, true, Constants.PredChampInsideType);
                    } else {
                        showShareAndEarn();
                    }
                } else {
                    showShareAndEarn();
                }
            }
        });

        loadFragment(homeFragment);
    }

    /**
     * A null fragment is ignored; otherwise the drawer is closed and the fragment replaces
     * whatever sits in flContainer with no back-stack entry, so back goes to onBackPressed rather
     * than to the earlier fragment.
     */
    public void loadFragment(Fragment fragment) {
        if (fragment != null) {
            drawerLayout.closeDrawer(GravityCompat.START);
            getSupportFragmentManager().beginTransaction().replace(R.id.flContainer, fragment).commit();
        }
    }

    /**
     * The left icon is always the menu icon and always opens the drawer, and the history button is
     * hidden for every action but wallet; an action that matches no branch leaves the previous
     * title in place. For example, "wallet" sets the wallet title and shows history, which opens
     * WithdrawHistoryActivity.
     */
    public final void setupToolbar(String action) {
        ImageView ivBackCommon = findViewById(R.id.ivBackCommon);
        TextView tvTitleCommon = findViewById(R.id.tvTitleCommon);
        TextView btnHistory = findViewById(R.id.btnHistory);

        ivBackCommon.setOnClickListener(v -> openSideMenu(v));

        tvTitleCommon.setVisibility(View.VISIBLE);
        btnHistory.setVisibility(View.GONE);
        ivBackCommon.setImageResource(R.drawable.ic_menu);
        if (action.equalsIgnoreCase("home")) {
            tvTitleCommon.setText(activity.getResources().getString(R.string.home));
        } else if (action.equalsIgnoreCase("team")) {
            tvTitleCommon.setText(activity.getResources().getString(R.string.my_team));
        } else if (action.equalsIgnoreCase("plan")) {
            tvTitleCommon.setText(activity.getResources().getString(R.string.upgrade_plan));
        } else if (action.equalsIgnoreCase("game")) {
            tvTitleCommon.setText(activity.getResources().getString(R.string.games));
        } else if (action.equalsIgnoreCase("settings")) {
            tvTitleCommon.setText(activity.getResources().getString(R.string.settings));
        } else if (action.equalsIgnoreCase("share_and_earn")) {
            tvTitleCommon.setText(activity.getResources().getString(R.string.share_and_earn));
        } else if (action.equalsIgnoreCase("wallet")) {
            tvTitleCommon.setText(activity.getResources().getString(R.string.wallet));
            btnHistory.setVisibility(View.VISIBLE);
            btnHistory.setOnClickListener(v -> openWithdrawHistory(v));
        }
    }

    private void openWithdrawHistory(View v) {
        startActivity(new Intent(activity, WithdrawHistoryActivity.class));
    }

    private void openSideMenu(View v) {
        drawerLayout.openDrawer(GravityCompat.START);
    }

    /**
     * Clearing first keeps a second call from updateContent from duplicating entries. The wallet
     * entry appears only when is_withdraw_option_enable is non-empty and equals "1" ignoring case,
     * which shifts later positions: with it Games is index 5 and Logout 7, without it Games is 4
     * and Logout 6.
     */
    public final void setupSideMenu() {
        sideMenuItems.clear();
        sideMenuItems.add(new SideMenuModel(R.drawable.ic_home_bottom_home, activity.getString(R.string.home)));
        sideMenuItems.add(new SideMenuModel(R.drawable.ic_side_menu_upgrade_plan, activity.getString(R.string.upgrade_plan)));
        sideMenuItems.add(new SideMenuModel(R.drawable.ic_side_menu_share, activity.getString(R.string.share_and_earn)));
        sideMenuItems.add(new SideMenuModel(R.drawable.ic_team_work, activity.getString(R.string.my_team)));
        if (!Utils.isValidationEmpty(SharedPreferences.getStringName("is_withdraw_option_enable"))) {
            if (SharedPreferences.getStringName("is_withdraw_option_enable").equalsIgnoreCase("1")) {
                sideMenuItems.add(new SideMenuModel(R.drawable.ic_side_menu_wallet, activity.getString(R.string.wallet)));
            }
        }
        sideMenuItems.add(new SideMenuModel(R.drawable.ic_home_bottom_game, activity.getString(R.string.games)));
        sideMenuItems.add(new SideMenuModel(R.drawable.ic_side_menu_settings, activity.getString(R.string.settings)));
        sideMenuItems.add(new SideMenuModel(R.drawable.ic_home_bottom_logout, activity.getString(R.string.logout)));


        // A new adapter is set on every rebuild, so the ListView always shows the current
        // sideMenuItems.
        sideMenuAdapter = new SideMenuAdapter(activity, sideMenuItems);
        sideMenuListView.setAdapter(sideMenuAdapter);
        sideMenuListView.setOnItemClickListener((parent, view, position, id) -> onSideMenuItemClick(parent, view, position, id));
    }

    private void onSideMenuItemClick(AdapterView<?> parent, View view, int position, long id) {
        onSideMenuSelected(position);
    }

    /**
     * Dispatch matches the tapped entry's label rather than its position, so the optional wallet
     * entry does not misroute later items; labels come from the same string resources
     * setupSideMenu uses. Share and Earn goes through showShareAndEarn, which sets its own title,
     * and Logout closes the drawer itself because it loads no fragment.
     */
    public final void onSideMenuSelected(int position) {
        if (sideMenuItems.get(position).getName().equalsIgnoreCase(activity.getString(R.string.home))) {
            setupToolbar("home");
            loadHomeFragment();
        } else if (sideMenuItems.get(position).getName().equalsIgnoreCase(activity.getString(R.string.my_team))) {
            setupToolbar("team");
            loadFragment(new MyTeamFragment());
        } else if (sideMenuItems.get(position).getName().equalsIgnoreCase(activity.getString(R.string.upgrade_plan))) {
            setupToolbar("plan");
            loadFragment(new PlanListFragment());
        } else if (sideMenuItems.get(position).getName().equalsIgnoreCase(activity.getString(R.string.wallet))) {
            setupToolbar("wallet");
            loadFragment(new WithdrawFragment());
        } else if (sideMenuItems.get(position).getName().equalsIgnoreCase(activity.getString(R.string.share_and_earn))) {
            showShareAndEarn();
        } else if (sideMenuItems.get(position).getName().equalsIgnoreCase(activity.getString(R.string.games))) {
            setupToolbar("game");
            loadFragment(new GameFragment());
        } else if (sideMenuItems.get(position).getName().equalsIgnoreCase(activity.getString(R.string.settings))) {
            setupToolbar("settings");
            loadFragment(new SettingsFragment());
        } else if (sideMenuItems.get(position).getName().equalsIgnoreCase(activity.getString(R.string.logout))) {
            drawerLayout.closeDrawer(GravityCompat.START);
            Utils.showCustomTwoButtonDialog(activity, activity.getResources().getString(R.string.logout_message), activity.getString(R.string.yes), activity.getString(R.string.no));
            // The listener is registered on Utils right after the dialog is shown; Yes calls
            // logout only when Utils.isNetworkAvailable returns true, and No does nothing.
            Utils.setAlertYesNoEventListener(new Utils.AlertYesNoEventListener() {
                @Override
                public void onYesClick() {
                    if (Utils.isNetworkAvailable(activity, true, false)) {
                        logout();
                    }

                }

                @Override
                public void onNoClick() {
                }
            });
        }
    }

    /**
     * Shared by the menu entry and the home fragment's invite flow, so both end on the same title
     * and fragment.
     */
    public final void showShareAndEarn() {
        setupToolbar("share_and_earn");
        loadFragment(new ReferAFriendFragment());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both gif views are hidden on every resume; each is shown again only if at least one of
        // the three AdvertiseUtils URL fields is non-empty and its own lookup returns a model.
        adGifView1.setVisibility(View.GONE);
        adGifView2.setVisibility(View.GONE);
        if (!Utils.isValidationEmpty(AdvertiseUtils.BitcoinURL) || !Utils.isValidationEmpty(AdvertiseUtils.GameURL) || !Utils.isValidationEmpty(AdvertiseUtils.PredChampURL)) {
            QurekaandPreadChampAdvertiseModel model = AdvertiseUtils.getPredchampHeaderTitleDescriptionList(activity);
            if (model != null) {
                adGifView1.setVisibility(View.VISIBLE);
                adGifView1.setImageResource(model.getGifView());
                adGifView1.setOnClickListener(v -> openAdLink(model, v));
            }
            // A separate lookup from the first banner's, so the second banner gets its own model
            // and can be shown or hidden independently.
            QurekaandPreadChampAdvertiseModel gifModel = AdvertiseUtils.getPredchampHeaderTitleDescriptionList(activity);
            if (gifModel != null) {
                adGifView2.setVisibility(View.VISIBLE);
                adGifView2.setImageResource(gifModel.getGifView());
                adGifView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tap does nothing when isValidationEmptyWithZero rejects the model's
                        // url; otherwise the drawer closes before the url opens in a viewing app.
                        if (!AdvertiseUtils.isValidationEmptyWithZero(gifModel.getUrl())) {
                            drawerLayout.closeDrawer(GravityCompat.START);
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(gifModel.getUrl())));
                        }
                    }
                });
            }
        }
    }

    /**
     * Same rule as the second banner: a url rejected by isValidationEmptyWithZero makes the tap do
     * nothing, and otherwise the drawer is closed before leaving.
     */
    private void openAdLink(QurekaandPreadChampAdvertiseModel model, View v) {
        if (!AdvertiseUtils.isValidationEmptyWithZero(model.getUrl())) {
            drawerLayout.closeDrawer(GravityCompat.START);
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(model.getUrl())));
        }
    }

    /**
     * Sends the stored user id, the logout type constant and the current balance as text;
     * concatenating the float with an empty string turns 12.5f into "12.5". The progress dialog
     * shown here is hidden in both callbacks.
     */
    public final void logout() {
        showProgressDialog(activity, activity.getString(R.string.loading));
        Call<CommonResponseModel> logoutCall = RetrofitClientInstance.UserApiClient(activity, SharedPreferences.getStringName("token_login")).create(GetDataService.class).logOutApi(SharedPreferences.getStringName("USERS_ID"), Constants.STR_LOGOUT_TYPE_0, SharedPreferences.getFloatName("KEY_CURRENT_BALANCE") + "");
        logoutCall.enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(@NonNull Call<CommonResponseModel> call, @NonNull Response<CommonResponseModel> response) {
                hideProgressDialog();
                if (response.isSuccessful() && response.body() != null) {
                    CommonResponseModel commonResponseModel = response.body();
                    // Only response code 1 counts as success; any other code shows the server
                    // message when it is not empty, and nothing otherwise.
                    if (commonResponseModel.getResponseCode() == 1) {
                        // The callback can arrive after the activity has finished, so the session
                        // is cleared and navigation done only while it is still alive.
                        if (activity != null && !activity.isFinishing()) {
                            // The shared socket is disconnected only when it exists and reports
                            // connected.
                            if (Constants.socketUtils != null && Constants.socketUtils.getSocket() != null && Constants.socketUtils.getSocket().connected()) {
                                Constants.socketUtils.getSocket().disconnect();
                            }

                            Utils.ShowToastNormal(activity, commonResponseModel.getResponseMessage());
                            // Session values are blanked before LoginActivity starts; NEW_TASK
                            // with CLEAR_TASK plus finishAffinity leaves no earlier screen to go
                            // back to.
                            SharedPreferences.setStringName("USERS_ID", "");
                            SharedPreferences.setStringName("token_login", "");
                            SharedPreferences.setStringName(SharedPreferences.KEY_START_TIME, "");
                            SharedPreferences.setLoginDetails(null);
                            SharedPreferences.setStringName(SharedPreferences.WalletAddress, "");
                            Intent intent = new Intent(activity, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(intent);
                            activity.finishAffinity();
                        }
                    } else {
                        if (!Utils.isEmpty(commonResponseModel.getResponseMessage())) {
                            Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), commonResponseModel.getResponseMessage());
                        }
                    }
                } else {
                    // A non-2xx response or an empty body shows the generic error alert.
                    Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), activity.getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(@NonNull Call<CommonResponseModel> call, @NonNull Throwable e) {
                hideProgressDialog();
                // Network or parsing failures show the maintenance message rather than the error
                // text, which is only printed.
                Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), activity.getResources().getString(R.string.regular_maintenance_time));
                e.printStackTrace();
            }
        });
    }

    /**
     * Looks up the stored ad settings for nType and asks the shared display instance to render
     * into the given layouts, but only when account type and id are non-null. The wrapper view is
     * hidden on close or failure and shown on success, so its visibility follows the latest
     * result.
     */
    public final void showNativeAd(int nType, String nLocation, View view, NativeAdLayout nativeAdLayout, FrameLayout flAdPlaceholder) {
        AdvertiseDataModelClass admc = AdsIdOnDeviceStore.GetNativeAds(nType);
        if (admc.getAccountType() != null && admc.getId() != null) {
            AllBigNativeAdsFirstLoadDisplayAds.getInstance().AllNativAdsDisplayThisAds(activity, admc.getAccountType(), nType, new AllBigNativeAdsFirstLoadDisplayAds.MyCallback() {

                @Override
                public void callbackCallClose() {
                    view.setVisibility(View.GONE);
                    Logger.e("Resmeg ==>", "Close fb Yes");
                }

                @Override
                public void callbackCallFail(String msg) {
                    view.setVisibility(View.GONE);
                    Logger.e("Display Nativ Ads==>", msg + "");

                }

                @Override
                public void callbackCallSuccess(String mes) {
                    Logger.e("Display Nativ Ads==>", mes + "");
                    view.setVisibility(View.VISIBLE);
                }
            }, nativeAdLayout, flAdPlaceholder, nLocation);
        }
    }

    /**
     * Requests a load with the same null checks as showNativeAd; close and failure only log, while
     * success triggers a fresh display.
     */
    public final void loadBigNativeAd(int nType, String nLocation, View view, NativeAdLayout nativeAdLayout, FrameLayout flAdPlaceholder) {
        AdvertiseDataModelClass admc = AdsIdOnDeviceStore.GetNativeAds(nType);
        if (admc.getAccountType() != null && admc.getId() != null) {
            AllBigNativeAdsFirstLoadDisplayAds.getInstance().AllNatviAdsLodRequest(activity, admc.getAccountType(), admc.getId(), new AllBigNativeAdsFirstLoadDisplayAds.MyCallback() {
                @Override
                public void callbackCallClose() {
                    Logger.e(" Ads Exit Dlg ==>", "Close fb Yes");
                }

                @Override
                public void callbackCallFail(String msg) {
                    Logger.e("Ads Exit Dlg==>", msg + "");
                }

                @Override
                public void callbackCallSuccess(String mes) {
                    Logger.e("Ads Exit Dlg==>", mes + "");
                    // Re-displays with the same type, location and views that were passed in.
                    showNativeAd(nType, nLocation, view, nativeAdLayout, flAdPlaceholder);
                }
            }, nType, flAdPlaceholder, nLocation);
        }
    }

    /**
     * Builds a full-screen dialog kept in the dialog field so its handlers can dismiss it. The
     * description is rendered as HTML on API 24 and above and set as plain text below that, so
     * markup shows as literal tags on older devices. Any exception is printed and the dialog is
     * not shown.
     */
    public final void showUserHomeDialog() {
        try {
            dialog = new Dialog(activity, R.style.DialogTheme);
            Utils.setStatusBarGradientDialog(activity, dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(null);
            dialog.setContentView(R.layout.dialog_user_home_screen);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            RoundedImageView ivUserImage = dialog.findViewById(R.id.ivUserImage);
            TextView tvTitle = dialog.findViewById(R.id.tvTitle);
            TextView txtDescription = dialog.findViewById(R.id.txtDescription);
            TextView txtDownload = dialog.findViewById(R.id.txtDownload);
            ImageView relativeClosBtn = dialog.findViewById(R.id.relativeClosBtn);
            RelativeLayout rlClick = dialog.findViewById(R.id.rlClick);

            relativeClosBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                        dialog = null;
                    }
                }
            });
            tvTitle.setText(getResources().getString(R.string.new_app_launched));
            if (!Utils.isValidationEmpty(SharedPreferences.getStringName(Constants.USER_DIALOG_TEXT))) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    txtDescription.setText(Html.fromHtml(SharedPreferences.getStringName(Constants.USER_DIALOG_TEXT), Html.FROM_HTML_MODE_COMPACT));
                } else {
                    txtDescription.setText(SharedPreferences.getStringName(Constants.USER_DIALOG_TEXT));
                }
            }

            // Both values are read once when the dialog is built, so later preference changes do
            // not affect this dialog.
            final String url = SharedPreferences.getStringName(Constants.USER_DIALOG_URL);
            final String img = SharedPreferences.getStringName(Constants.USER_DIALOG_IMG);
            // The image loads only when it is non-empty and passes Utils.isValidationUrl, with the
            // launcher icon as placeholder; otherwise the layout's default image stays.
            if (!Utils.isValidationEmpty(img) && Utils.isValidationUrl(img)) {
                Glide.with(activity).load(img).placeholder(R.drawable.ic_launcher).into(ivUserImage);

            }

            txtDownload.setOnClickListener((View v) -> onDialogLinkClick(url, v));
            // A tap anywhere in rlClick is forwarded to txtDownload, so both share one handler.
            rlClick.setOnClickListener((View v) -> txtDownload.performClick());

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing unless the dialog is still showing; it is dismissed without nulling the field,
     * and the url opens only when it is non-empty and passes Utils.isValidationUrl.
     */
    private void onDialogLinkClick(String url, View v) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            if (!Utils.isValidationEmpty(url)) {
                if (Utils.isValidationUrl(url)) {
                    openUrl(url);
                }
            }
        }
    }

    /**
     * NEW_TASK is added to the view intent; when no app can handle it, the exception is printed
     * and the tap has no visible effect.
     */
    public final void openUrl(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by HomeFragment; rebuilding the menu makes the wallet entry follow the current
     * is_withdraw_option_enable value.
     */
    @Override
    public void updateContent() {
        setupSideMenu();
    }

    /**
     * Dismisses the exit sheet first. With valid interstitial settings, ThankYouActivity starts
     * only from onInterstitialClosed after the ad reports back; otherwise it starts at once. This
     * activity is not finished here.
     */
    private void showInterstitialThenThankYou(BottomSheetDialog dialog, View V) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        AdvertiseDataModelClass advertiseDataModelClass = AdsIdOnDeviceStore.GetInterstitial();
        if (advertiseDataModelClass.getAccountType() != null && advertiseDataModelClass.getId() != null && !advertiseDataModelClass.getId().equalsIgnoreCase("")) {
            AllInterstitialNewAd.getInstance().displayInterstitial(activity, advertiseDataModelClass.getAccountType(), advertiseDataModelClass.getId(), advertiseDataModelClass.getAccountNo(), this::onInterstitialClosed, true, true, Constants.PredChampInsideType);
        } else {
            if (activity != null && !activity.isFinishing()) {
                startActivity(new Intent(activity, ThankYouActivity.class));
            }
        }
    }

    /**
     * Opens the store details page for this app's package after dismissing the sheet; a missing
     * handler is caught and printed.
     */
    private void openPlayStoreRating(BottomSheetDialog dialog, View V) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine")));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The finishing check guards against the ad callback arriving after the activity has closed.
     */
    private void onInterstitialClosed(String mes) {
        Logger.d("ads -- inter", mes);
        if (activity != null && !activity.isFinishing()) {
            startActivity(new Intent(activity, ThankYouActivity.class));
        }
    }

}
