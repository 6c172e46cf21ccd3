/*
 * Runs a three-reel fruit slot machine in which each spin uses one of the user's jackpot plays.
 * The number of plays left comes from the stored jackpot object in onStart and onResume. A tap on
 * the spin button scrolls all three WheelView reels and posts a delayed message to handLotto.
 * handLotto reads the stops the scroll-finished listeners recorded, classifies the combination for
 * logging and sends the three values to the server. A successful reply stores the new jackpot data
 * and balance and opens SpinWinActivity, which calls back through onBackClick. The shared flag
 * Constants.btnIntValueForBack blocks back navigation while a spin is running, and native ads are
 * loaded and shown in a placeholder alongside.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.bellenor.adsdemo.AllNativeAdsFirstLoadDisplayAds;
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
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.slotmachine.ISlotMachineItem;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.slotmachine.WheelView;
import com.facebook.ads.NativeAdLayout;
import com.google.firebase.database.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements SpinWinActivity.onBackData so that the reward screen opened after a successful submit
 * can also close this screen through onBackClick.
 */
public class JackPotActivity extends BaseActivity implements SpinWinActivity.onBackData {

    /**
     * Static listener registered through setListener and notified from onBackClick just before
     * this activity finishes. Because it is static, it stays set across instances until it is
     * replaced.
     */
    public static onBackClicked backData;
    /**
     * Assigned in onCreate and used as the context for resources, dialogs, ads and network calls,
     * so nothing that reads it may run before onCreate.
     */
    public Activity activity = null;
    public TextView tvNativeBannerAd;
    public NativeAdLayout nativeAdLayout;
    public WheelView wheel1, wheel2, wheel3;
    /**
     * The last index each reel reported through its scroll-finished listener. handLotto subtracts
     * one before using it as an index into the value arrays.
     */
    public int wheel1Selection, wheel2Selection, wheel3Selection;
    public TextView tv_jackpot;
    public ImageView btnSpinner;
    public List<ISlotMachineItem> wheel1Items;
    public List<ISlotMachineItem> wheel2Items;
    public List<ISlotMachineItem> wheel3Items;
    public Random rand;
    public MediaPlayer sound;
    /**
     * Plays remaining, assigned only in onResume. While it is zero or less, the spin button only
     * shows an alert.
     */
    public int NoOfJackpots = 0;

    /**
     * One drawable per symbol index from 0 to 9. WheelItem picks an entry by its symbolIndex, so
     * each array needs an entry for every item added to its reel.
     */
    public final int[] wheel1Images = new int[]{R.drawable.ic_apple, R.drawable.ic_banana, R.drawable.ic_dragon_fruit,
            R.drawable.ic_orange, R.drawable.ic_lemon, R.drawable.ic_mango, R.drawable.ic_papaya,
            R.drawable.ic_pineapple, R.drawable.ic_strawberry, R.drawable.ic_watermelon};

    public final int[] wheel2Images = new int[]{R.drawable.ic_apple, R.drawable.ic_banana, R.drawable.ic_dragon_fruit,
            R.drawable.ic_orange, R.drawable.ic_lemon, R.drawable.ic_mango, R.drawable.ic_papaya,
            R.drawable.ic_pineapple, R.drawable.ic_strawberry, R.drawable.ic_watermelon};

    public final int[] wheel3Images = new int[]{R.drawable.ic_apple, R.drawable.ic_banana, R.drawable.ic_dragon_fruit,
            R.drawable.ic_orange, R.drawable.ic_lemon, R.drawable.ic_mango, R.drawable.ic_papaya,
            R.drawable.ic_pineapple, R.drawable.ic_strawberry, R.drawable.ic_watermelon};

    /**
     * The numeric value of each symbol index, shown under the image and sent to the server. The
     * mapping is the identity, so index 4 has value 4.
     */
    public final int[] wheel1_values = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
    public final int[] wheel2_values = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
    public final int[] wheel3_values = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jackpot);
        activity = JackPotActivity.this;
        Utils.setStatusBarGradientActivity(activity);

        initToolbar();
        initViews();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is created in init, which initViews calls from onCreate, so it exists by the
        // time the activity is destroyed.
        sound.release();
        // Drops a pending evaluation message so handleMessage cannot touch views or start a
        // request after the screen is gone.
        handLotto.removeMessages(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Plays left are the total coupon count minus the jackpots already used. For example, a
        // total of "5" and a count of "3" leave 2, shown in the larger text size with the button
        // fully opaque.
        AllDetailsObjectModel jackpotObject = SharedPreferences.getJackpotObject();
        if (jackpotObject != null) {
            // A total that fails to parse is treated as zero plays, so the screen falls into the
            // no-plays branch.
            int totalPlay = 0;
            try {
                totalPlay = Integer.parseInt(jackpotObject.getTotalCoupon());
            } catch (Exception e) {
                e.printStackTrace();
            }
            NoOfJackpots = totalPlay - Integer.parseInt(jackpotObject.getJackpotCount());
            // With zero or fewer plays left, the screen shows the come-back message in the smaller
            // size and dims the button to half opacity. The click handler checks NoOfJackpots
            // itself, because dimming alone does not block taps.
            if (NoOfJackpots <= 0) {
                tv_jackpot.setText(activity.getResources().getString(R.string.you_will_get_new_jackpot_by_tomorrow));
                tv_jackpot.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._15ssp));
                btnSpinner.setAlpha(0.5f);
            } else {
                tv_jackpot.setText(String.format(activity.getResources().getString(R.string.left_jackpot_colon_space), NoOfJackpots + ""));
                tv_jackpot.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._20ssp));
                btnSpinner.setAlpha(1f);
            }
        }

    }

    private void init() {
        rand = new Random();
        wheel1Items = new ArrayList<>();
        wheel2Items = new ArrayList<>();
        wheel3Items = new ArrayList<>();
        sound = MediaPlayer.create(JackPotActivity.this, R.raw.slot_level_pull);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Shows any ad that is already loaded, then requests a fresh one. The load's success
        // callback calls displayNativeAd again.
        displayNativeAd(Constants.SmallNative, Constants.PredChampInsideType);
        loadNativeAd(Constants.SmallNative, Constants.PredChampInsideType);

        // Repeats the onResume calculation but into a local variable, so NoOfJackpots is not set
        // here. On a normal start, onResume follows and sets it.
        AllDetailsObjectModel jackpotObject = SharedPreferences.getJackpotObject();
        if (jackpotObject != null) {
            int totalPlay = 0;
            try {
                totalPlay = Integer.parseInt(jackpotObject.getTotalCoupon());
            } catch (Exception e) {
                e.printStackTrace();
            }
            int leftJackpots = totalPlay - Integer.parseInt(jackpotObject.getJackpotCount());
            if (leftJackpots <= 0) {
                tv_jackpot.setText(activity.getResources().getString(R.string.you_will_get_new_jackpot_by_tomorrow));
                tv_jackpot.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._15ssp));
                btnSpinner.setAlpha(0.5f);
            } else {
                tv_jackpot.setText(String.format(activity.getResources().getString(R.string.left_jackpot_colon_space), leftJackpots + ""));
                tv_jackpot.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._20ssp));
                btnSpinner.setAlpha(1f);
            }
        }
    }

    /**
     * Order matters here: mainSelectionView must be found before the ad views looked up inside it,
     * and init must run before the item lists are filled.
     */
    public final void initViews() {
        tv_jackpot = findViewById(R.id.tvJackpotCount);

        mainSelectionView = findViewById(R.id.llMainSelection);
        tvNativeBannerAd = findViewById(R.id.tvNativeBannerAd);
        nativeAdLayout = mainSelectionView.findViewById(R.id.native_ad_container);
        adPlaceholder = mainSelectionView.findViewById(R.id.fl_adplaceholder);

        // Creates the random source, the three item lists and the pull sound that the code below
        // and the click handler rely on.
        init();

        // SETUP WHEELS
        wheel1 = findViewById(R.id.wheel1);
        wheel2 = findViewById(R.id.wheel2);
        wheel3 = findViewById(R.id.wheel3);

        //ADD ITEMS TO WHEELS
        //WHEEL 1

        wheel1Items.add(new WheelItem(1, 0));
        wheel1Items.add(new WheelItem(1, 1));
        wheel1Items.add(new WheelItem(1, 2));
        wheel1Items.add(new WheelItem(1, 3));
        wheel1Items.add(new WheelItem(1, 4));
        wheel1Items.add(new WheelItem(1, 5));
        wheel1Items.add(new WheelItem(1, 6));
        wheel1Items.add(new WheelItem(1, 7));
        wheel1Items.add(new WheelItem(1, 8));
        wheel1Items.add(new WheelItem(1, 9));

        wheel1.setSlotItems(wheel1Items);

        //WHEEL 2
        wheel2Items.add(new WheelItem(2, 0));
        wheel2Items.add(new WheelItem(2, 1));
        wheel2Items.add(new WheelItem(2, 2));
        wheel2Items.add(new WheelItem(2, 3));
        wheel2Items.add(new WheelItem(2, 4));
        wheel2Items.add(new WheelItem(2, 5));
        wheel2Items.add(new WheelItem(2, 6));
        wheel2Items.add(new WheelItem(2, 7));
        wheel2Items.add(new WheelItem(2, 8));
        wheel2Items.add(new WheelItem(2, 9));

        wheel2.setSlotItems(wheel2Items);

        //WHEEL 3
        wheel3Items.add(new WheelItem(3, 0));
        wheel3Items.add(new WheelItem(3, 1));
        wheel3Items.add(new WheelItem(3, 2));
        wheel3Items.add(new WheelItem(3, 3));
        wheel3Items.add(new WheelItem(3, 4));
        wheel3Items.add(new WheelItem(3, 5));
        wheel3Items.add(new WheelItem(3, 6));
        wheel3Items.add(new WheelItem(3, 7));
        wheel3Items.add(new WheelItem(3, 8));
        wheel3Items.add(new WheelItem(3, 9));

        wheel3.setSlotItems(wheel3Items);

        // With one visible item per reel, the stop position is the single symbol the user sees.
        wheel1.setNumberOfVisibleItems(1);
        wheel2.setNumberOfVisibleItems(1);
        wheel3.setNumberOfVisibleItems(1);

        wheel1.setWheelBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_jackpot_box, activity.getTheme()));
        wheel2.setWheelBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_jackpot_box, activity.getTheme()));
        wheel3.setWheelBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_jackpot_box, activity.getTheme()));

        // Each listener only records the final index. The evaluation reads these fields, so a reel
        // that has not reported since the last spin leaves its older index in place.
        wheel1.setScrollFinishedListener(selection -> {
            setFirstSelectionIndex(selection);
        });

        wheel2.setScrollFinishedListener(selection -> {
            setSecondSelectionIndex(selection);
        });

        wheel3.setScrollFinishedListener(selection -> {
            setThirdSelectionIndex(selection);
        });

        // Looked up after the reels, but before any lifecycle callback that changes its alpha
        // runs.
        btnSpinner = findViewById(R.id.ivBtnSpin);

        btnSpinner.setOnClickListener(view -> {
            if (NoOfJackpots > 0) {
                // Takes a pooled Message. Its what field is set to 0 below, which is the only
                // value handLotto acts on.
                Message msg = Message.obtain();
                sound.start();
                // Disabling the button and setting the flag to 1 ignore both a second tap and the
                // back button until handLotto clears them.
                btnSpinner.setEnabled(false);
                Constants.btnIntValueForBack = 1;

                // nextInt(9) returns 0 to 8, so the first scroll argument ranges from 4000 to 4800
                // in steps of 100. For example, 3 gives 4300. Each reel draws its own number, so
                // the stops are independent.
                int testWheel1 = rand.nextInt(9);
                wheel1.scroll(testWheel1 * 100 + 4000, 2500);

                int testWheel2 = rand.nextInt(9);
                wheel2.scroll(testWheel2 * 100 + 4000, 2500);

                int testWheel3 = rand.nextInt(9);
                wheel3.scroll(testWheel3 * 100 + 4000, 2500);

                msg.what = 0;

                // Evaluate the result once the wheels have stopped
                handLotto.sendMessageDelayed(msg, 3500);

            } else {
                // With no plays left, the flag stays at 0 so back navigation keeps working, and an
                // alert explains why the spin did not start.
                Constants.btnIntValueForBack = 0;
                Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), activity.getResources().getString(R.string.alert_jacpot_competition_finish));
            }

        });

    }

    public final void initToolbar() {
        TextView tvTitleCommon = findViewById(R.id.tvTitleCommon);
        tvTitleCommon.setText(activity.getResources().getString(R.string.jackpot));
        View ivBackCommon = findViewById(R.id.ivBackCommon);

        // Routes the toolbar back icon through onBackPressed, so it obeys the same
        // spin-in-progress flag.
        ivBackCommon.setOnClickListener(view -> {
            onBackButtonClicked(view);
        });

    }

    private void onBackButtonClicked(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {

        // While a spin is running, the flag is 1 and the back press is ignored entirely. Otherwise
        // the screen hides the keyboard, returns RESULT_CANCELED and slides out.
        if (Constants.btnIntValueForBack == 0) {
            Utils.hideKeyBoard(activity.getCurrentFocus(), activity);
            setResult(Activity.RESULT_CANCELED, new Intent());
            finish();
            overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
        }
    }

    /**
     * Created without an explicit Looper, so it binds to the looper of the thread that constructs
     * the activity. handleMessage therefore runs on the same thread that updates the views.
     */
    public final Handler handLotto = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 0) {

                // Each reported selection is lowered by one before indexing. For example, a reel
                // that reported 5 reads values[4], which is 4.
                wheel1Selection -= 1;
                wheel2Selection -= 1;
                wheel3Selection -= 1;

                Logger.e("15/04 wheel1Selection -=-==->", wheel1Selection + "");
                Logger.e("15/04 wheel2Selection -=-==->", wheel2Selection + "");
                Logger.e("15/04 wheel3Selection -=-==->", wheel3Selection + "");

                // These three values are what gets sent to the server, whatever the classification
                // below decides.
                int firstSlotValue = wheel1_values[wheel1Selection];
                int secondSlotValue = wheel2_values[wheel2Selection];
                int thirdSlotValue = wheel3_values[wheel3Selection];

                Logger.e("15/04 strFirstSlotValue -=-==->", firstSlotValue + "");
                Logger.e("15/04 strSecondSlotValue -=-==->", secondSlotValue + "");
                Logger.e("15/04 strThirdSlotValue -=-==->", thirdSlotValue + "");

                // The checks run in order: all three equal first, then any equal pair, then all
                // distinct. Among distinct values, consecutive ascending values such as 3,4,5 or
                // descending values such as 5,4,3 get their own log line. Only logging happens
                // here.
                if (wheel2_values[wheel2Selection] == wheel1_values[wheel1Selection] && wheel3_values[wheel3Selection] == wheel1_values[wheel1Selection]) {
                    Logger.e("15/04 3 value match -=-=-=>", "3 value match");
                } else if ((wheel1_values[wheel1Selection] == wheel2_values[wheel2Selection]) || (wheel2_values[wheel2Selection] == wheel3_values[wheel3Selection]) || (wheel3_values[wheel3Selection] == wheel1_values[wheel1Selection])) {
                    Logger.e("15/04 2 value match -=-=-=>", "2 value match");
                } else if ((firstSlotValue != secondSlotValue) && (secondSlotValue != thirdSlotValue) && (thirdSlotValue != firstSlotValue)) {
                    if ((secondSlotValue == firstSlotValue + 1) && (thirdSlotValue == secondSlotValue + 1)) {
                        Logger.e("15/04 2 Assending like 1,2,3 -=-=-=>", "Assending like 1,2,3");
                    } else if ((firstSlotValue == secondSlotValue + 1) && (secondSlotValue == thirdSlotValue + 1)) {
                        Logger.e("15/04 2 Desending like 3,2,1 -=-=-=>", "Desending like 3,2,1 ");
                    }
                }

                // Re-enables spinning and back navigation. If the network is reachable, the button
                // is disabled again while the request is in flight, and every callback of
                // submitJackpotPoints re-enables it. Without a network, nothing is sent and the
                // button stays enabled.
                btnSpinner.setEnabled(true);
                Constants.btnIntValueForBack = 0;

                if (Utils.isNetworkAvailable(activity, true, false)) {
                    btnSpinner.setEnabled(false);
                    submitJackpotPoints(firstSlotValue, secondSlotValue, thirdSlotValue);
                }
            }
        }
    };

    /**
     * An inner class, so it uses this activity's inflater and image and value arrays. wheelNumber
     * picks which pair of arrays to read, and symbolIndex picks the entry.
     */
    public class WheelItem implements ISlotMachineItem {

        public int wheelNumber = 1;
        public int symbolIndex = 0;

        public WheelItem(int _wheelNumber, int _symbolIndex) {
            wheelNumber = _wheelNumber;
            symbolIndex = _symbolIndex;
        }

        @Override
        public View getView() {

            // Inflates a new view on every call, with no parent attached. The reel decides when to
            // call it.
            View itemView = getLayoutInflater().inflate(R.layout.slot_item_layout, null, false);

            ImageView img = itemView.findViewById(R.id.itemImage);
            TextView txt = itemView.findViewById(R.id.itemTxt);

            // Any wheelNumber other than 1, 2 or 3 leaves the image and text as the layout defines
            // them.
            switch (wheelNumber) {
                case 1:
                    img.setImageResource(wheel1Images[symbolIndex]);
                    txt.setText(String.valueOf(wheel1_values[symbolIndex]));
                    break;
                case 2:
                    img.setImageResource(wheel2Images[symbolIndex]);
                    txt.setText(String.valueOf(wheel2_values[symbolIndex]));
                    break;
                case 3:
                    img.setImageResource(wheel3Images[symbolIndex]);
                    txt.setText(String.valueOf(wheel3_values[symbolIndex]));
                    break;
            }

            return itemView;

        }
    }

    /**
     * Called from wheel1's scroll-finished listener. It only stores the index, and handLotto
     * adjusts it before use.
     */
    private void setFirstSelectionIndex(int selectionIndex) {
        wheel1Selection = selectionIndex;
    }

    private void setSecondSelectionIndex(int selectionIndex) {
        wheel2Selection = selectionIndex;
    }

    private void setThirdSelectionIndex(int selectionIndex) {
        wheel3Selection = selectionIndex;
    }

    /**
     * Sends the three slot values with the stored user id to the server, using a client built with
     * the saved login token. Objects.requireNonNull throws if no login object is stored. A
     * progress dialog covers the request and is hidden in both callbacks.
     */
    public final void submitJackpotPoints(int firstSlotValue, int secondSlotValue, int thirdSlotValue) {

        // Clears the back-blocking flag, so the user can leave while the request is pending.
        Constants.btnIntValueForBack = 0;
        showProgressDialog(activity, activity.getString(R.string.alert_collection_your_rewards));

        GetDataService service = RetrofitClientInstance.UserApiClient(activity, SharedPreferences.getStringName("token_login")).create(GetDataService.class);
        Call<CommonResponseModel> call = service.updateJackportPoint(Objects.requireNonNull(SharedPreferences.getLoginObject()).getUserId(), firstSlotValue + "", secondSlotValue + "", thirdSlotValue + "");

        call.enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(@NonNull @NotNull Call<CommonResponseModel> call, @NonNull @NotNull Response<CommonResponseModel> response) {
                hideProgressDialog();

                // Response code 1 means success, 7 shows the update dialog, 8 logs the user out
                // and any other code shows the server's message. Every path re-enables the spin
                // button.
                if (response.isSuccessful()) {

                    final CommonResponseModel commonResponseModel = response.body();

                    if (commonResponseModel != null) {
                        if (commonResponseModel.getResponseCode() == 1) {
                            // Only when jackpot data is present does the code store it and its
                            // last jackpot date under the timer key. It then registers this screen
                            // as SpinWinActivity's listener before launching it, with the won
                            // points and the jackpot type.
                            if (commonResponseModel.getResult().getGetJackpotData() != null) {
                                SharedPreferences.setJackpotObjectDetails(commonResponseModel.getResult().getGetJackpotData());
                                SharedPreferences.setStringName(SharedPreferences.JACKPOT_TIMER, commonResponseModel.getResult().getGetJackpotData().getLastJackpotDate());
                                SpinWinActivity.setListener(JackPotActivity.this);
                                activity.startActivity(new Intent(activity, SpinWinActivity.class).putExtra("collectAmount", String.valueOf(commonResponseModel.getResult().getGetJackpotData().getWonPoint())).putExtra("type", Constants.jackpot));
                            }
                            // Stores the new balance with commas removed, so "1,250.5" becomes
                            // 1250.5. This runs on code 1 even when no jackpot data came back.
                            SharedPreferences.seFloatName("KEY_CURRENT_BALANCE", Float.valueOf(Utils.removeCommaFromAmount(commonResponseModel.getResult().getTotalAmount())));
                            btnSpinner.setEnabled(true);
                            btnSpinner.setClickable(true);
                        } else if (commonResponseModel.getResponseCode() == 7) {
                            btnSpinner.setEnabled(true);
                            btnSpinner.setClickable(true);
                            SharedPreferences.setStringName("is_no_thanks", commonResponseModel.getResult().getIsNoThanks());
                            if (!Utils.isEmpty(commonResponseModel.getResult().getAndroidVersion())) {
                                // The version string is parsed only when it is not empty, and the
                                // result is kept in the shared constant for other screens to
                                // compare against.
                                Constants.CurrentLiveApiVersionCode = Integer.parseInt(commonResponseModel.getResult().getAndroidVersion());
                            }
                            BaseActivity.ApplicationUpdateAvailableDialog(activity, commonResponseModel.getResponseMessage());
                        } else if (commonResponseModel.getResponseCode() == 8) {
                            btnSpinner.setEnabled(true);
                            btnSpinner.setClickable(true);
                            SharedPreferences.setStringName("is_no_thanks", commonResponseModel.getResult().getIsNoThanks());
                            if (!Utils.isEmpty(commonResponseModel.getResult().getAndroidVersion())) {
                                Constants.CurrentLiveApiVersionCode = Integer.parseInt(commonResponseModel.getResult().getAndroidVersion());
                            }
                            // Logs out only while this screen is still alive, so the logout dialog
                            // is never attached to a finishing activity.
                            if (activity != null && !activity.isFinishing()) {
                                BaseActivity.LogOutAPI(activity, commonResponseModel.getResponseMessage());
                            }
                        } else {
                            btnSpinner.setEnabled(true);
                            btnSpinner.setClickable(true);
                            Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), commonResponseModel.getResponseMessage());
                        }
                    }
                } else {
                    // A non-2xx HTTP status gets a generic alert, and the server body is not read.
                    btnSpinner.setEnabled(true);
                    btnSpinner.setClickable(true);
                    Utils.showAlert(activity, getString(R.string.app_name), getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(@NonNull @NotNull Call<CommonResponseModel> call, @NonNull @NotNull Throwable t) {
                t.printStackTrace();
                hideProgressDialog();
                btnSpinner.setEnabled(true);
                btnSpinner.setClickable(true);
                Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), activity.getResources().getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Assigned in initViews and passed to both the ad load and the ad display as the container
     * they render into.
     */
    public FrameLayout adPlaceholder;

    /**
     * Looks up the ad configuration stored for this position and returns without a request if its
     * account type or id is missing. On success, it displays the ad using
     * Constants.PredChampInsideType.
     */
    public final void loadNativeAd(int position, String insideType) {

        AdvertiseDataModelClass admc = AdsIdOnDeviceStore.GetNativeAds(position);
        if (admc.getAccountType() == null || admc.getId() == null) {
            return;
        }
        AllNativeAdsFirstLoadDisplayAds.getInstance().AllNatviAdsLodRequest(activity, admc.getAccountType(), admc.getId(), new AllNativeAdsFirstLoadDisplayAds.MyCallback() {
            @Override
            public void callbackCallClose() {
                Logger.e(" Ads Exit Dlg ==>", "Close fb Yes");
            }

            @Override
            public void callbackCallFail(String error) {
                Logger.e("Ads Exit Dlg==>", error + "");
            }

            @Override
            public void callbackCallSuccess(String error) {
                Logger.e("Ads Exit Dlg==>", error + "");
                displayNativeAd(position, Constants.PredChampInsideType);
            }
        }, position, adPlaceholder, insideType);

    }

    /**
     * Uses the same configuration check as loadNativeAd. A close or a failure hides the ad
     * container and shows the fallback text view, while success does the reverse.
     */
    public final void displayNativeAd(int position, String insideType) {

        AdvertiseDataModelClass admc = AdsIdOnDeviceStore.GetNativeAds(position);
        if (admc.getAccountType() == null || admc.getId() == null) {
            return;
        }
        AllNativeAdsFirstLoadDisplayAds.getInstance().AllNativAdsDisplayThisAds(activity, admc.getAccountType(), position, new AllNativeAdsFirstLoadDisplayAds.MyCallback() {
            @Override
            public void callbackCallClose() {
                mainSelectionView.setVisibility(View.GONE);
                tvNativeBannerAd.setVisibility(View.VISIBLE);
                Logger.e("Resmeg ==>", "Close fb Yes");
            }

            @Override
            public void callbackCallFail(String error) {
                mainSelectionView.setVisibility(View.GONE);
                tvNativeBannerAd.setVisibility(View.VISIBLE);
                Logger.e("Display Nativ Ads==>", error + "");
            }

            @Override
            public void callbackCallSuccess(String error) {
                Logger.e("Display Nativ Ads==>", error + "");
                mainSelectionView.setVisibility(View.VISIBLE);
                tvNativeBannerAd.setVisibility(View.GONE);
            }
        }, nativeAdLayout, adPlaceholder, insideType);
    }

    @Override
    public void onBackClick() {
        // The log tag and message are fixed strings and carry no state.
        Log.e("TAG__", "onBackClick: ");
        // Forwards the event before finishing, so whoever registered through setListener also
        // hears that the reward screen was closed.
        if (backData != null) {
            backData.onBackClick();
        }
        // Returns RESULT_OK here instead of the RESULT_CANCELED that onBackPressed uses, so a
        // caller can tell the reward path from a plain back press.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * Implemented by the screen that wants to know when the jackpot flow ends through the reward
     * screen, and registered with setListener.
     */
    public interface onBackClicked {
        void onBackClick();
    }

    /**
     * Replaces any earlier listener. Only one is kept.
     */
    public static void setListener(onBackClicked listener) {
        backData = listener;
    }

    /**
     * The container for the native ad views, found in initViews and shown or hidden by the display
     * callbacks.
     */
    public View mainSelectionView;
}
