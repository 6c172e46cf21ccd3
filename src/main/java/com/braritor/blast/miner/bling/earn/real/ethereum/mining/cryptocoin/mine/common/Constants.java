/*
 * Holds app-wide static values: display suffixes and URLs, input length limits, request codes, ad
 * size and ad account type codes, key names for stored preferences, and mutable global flags and
 * counters. Base URLs and keys are not Java strings here. They come from native methods backed by
 * the api_keys library, which the static block loads when the class is initialised.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common;

import android.annotation.SuppressLint;

public class Constants {
    /**
     * The leading space lets the suffix follow a number directly, e.g. "100" + space_stc gives
     * "100 SAT".
     */
    public static String space_stc = " SAT";
    public static String AmountSymbolUsd = " Usd";
    public static String AmountDollarSymbolUsd = "$";
    public static String PLAY_STORE_Tiny_URL = "https://app.example/download";
    //    Inside Types
    public static String PredChampInsideType = "0";
    public static String QurekaInsideType = "1";

    public static String STR_ISUPDATE_MESSAGE = "isUpdateMessage";

    public static String STR_LOGOUT_TYPE_0 = "0";
    public static String STR_LOGOUT_TYPE_1 = "1";

//    Play Store URL

    public static String PLAYSTORE_URL = "https://play.google.com/store/apps/details?id=";
    //    Terms and Condition URL
    public static final String TERMS_CONDITION = "https://app.example/terms-of-services.html";
    //    Privacy Policy URL
    public static final String PRIVACY_POLICY = "https://app.example/privacy-policy.html";

    /**
     * Compile-time constants like these, and the final String fields, are inlined by the compiler,
     * so reading them does not trigger the static block.
     */
    public static final int PASSWORD_LENGTH = 5;
    public static final int USER_NAME_LENGTH_START = 4;
    public static final int USER_NAME_LENGTH_END = 20;


    public static int REQUEST_CODE_PICK_IMAGE_CAPTURE = 1010;
    /**
     * Native ad size codes. AdsIdOnDeviceStore.GetNativeAds only tests for BigNative and sends
     * every other code to the native banner slot.
     */
    public static int SmallNative = 1;
    public static int BigNative = 2;
    public static int SmallNativeBanner50 = 50;



    public static final String DEVICE_TYPE = "android";

    /**
     * Mutable static state from here down is shared by the whole process and lasts only until the
     * process ends.
     */
    public static Boolean dialogTrue = true;

    public static boolean isHomeFreeBonusDialog = false;
    public static int btnIntValueForBack = 0;
    public static boolean IS_NETWORK_ACTIVITY_OPEN = false;

    public static int gameOptionsPressedClick = 1;
    public static int planDetailsPressedClick = 1;
    public static int contestOptionPressedClick = 1;
    public static int sideMenuPressedClick = 1;
    public static int inviteHomePressedClick = 1;
    public static int homePlanandinviteFriendsPressedClick = 1;
    public static int backPressedClick = 1;

    public static String spin = "spin";
    public static String coupon = "coupon";
    public static String jackpot = "jackpot";
    public static String quiz = "quiz";
    public static String scratchcard = "scratchcard";


    /**
     * Account type codes are strings, matched against AdvertiseDataModelClass account types.
     * AdsIdOnDeviceStore's defaults use "0", and its flag "2" branch uses "3", the value of the
     * constant below.
     */
    public static String ADS_ACCOUNT_TYPE_GOOGLE = "2";
    public static String ADS_ACCOUNT_TYPE_FACEBOOK = "1";
    public static String QurekaType = "3";

    public static String ISTERM = "isterm";

    public static String TEST_FLAG = "test_flag";

    /**
     * SuppressLint silences Android Lint's static field leak warning for this field. Whatever this
     * object references stays reachable as long as the class is loaded.
     */
    @SuppressLint("StaticFieldLeak")
    public static SocketUtilsData socketUtils;

    public static String IS_RAT_DIALOG = "is_rate_dialog";
    public static String IS_ADS_DIALOG = "is_ad_dialog";
    public static String IS_USER_DIALOG = "is_user_dialog";
    public static String IS_PLAY_STORE = "is_play_store";

    public static String LINK = "link";
    public static String App_VERSION_CODE = "app_version_code";
    public static String ADS_DIALOG_TIME = "ad_dialog_time";
    public static String USER_DIALOG_IMG = "user_dialog_img";
    public static String USER_DIALOG_TEXT = "user_dialog_text";
    public static String USER_DIALOG_URL = "user_dialog_url";
    public static String USER_DIALOG_BTN = "usr_dialog_btn";
    public static String RATE_TEXT_MESSAGE = "rate_text";
    public static String USER_DIALOG_UPDATE_TEXT = "user_dialog_update_text";
    public static int CurrentLiveApiVersionCode = 0;
    public static int Update_App_Request_Code = 5420;
    /**
     * 12 × 60 × 60 × 1000 = 43,200,000 ms, well inside the int range.
     */
    public static final int HOURS_12_MILLISECONDS = 12 * 60 * 60 * 1000;
    public static String GOOGLE_ID = "google_id";
    /**
     * Key of the flag that AdsIdOnDeviceStore reads. Empty or "1" means saved ad ids, "2" a fixed
     * account type "3" object, and anything else the built-in defaults.
     */
    public static String is_advertise_available = "is_advertise_available";
    public static String BONUS_ADS_VIDEO_ID = "bonus_ads_video_id";
    public static String isRoulettetFinish = " isRoulettetFinish";
    public static String FACEBOOK = "facebook";
    public static String GOOGLE = "google";
    public static String adcolony_app_id = "adcolony_app_id";

    /**
     * Implemented in the native library. The static block runs before the first call to any of
     * these, so the library is loaded by then.
     */
    public static native String getBaseUrl();
    public static native String getSocketBaseUrl();
    public static native String getHeaderKey();
    public static native String getEncryptionKey();
    public static native String getBaseUrlAd();

    static {
        // If the library cannot be loaded, UnsatisfiedLinkError escapes class initialisation, and
        // later uses of Constants fail with NoClassDefFoundError.
        System.loadLibrary("api_keys");
    }
}
