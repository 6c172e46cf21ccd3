/*
 * Reads and writes one Android preferences file named after the app_name string, fetched from
 * MyApplicationClass's context on every call. It holds the key constants and typed get/set pairs.
 * Several AllDetailsObjectModel snapshots (login, spin, quiz, jackpot, scratch, scratch roulette,
 * eagle snake) are stored as Gson JSON under their own keys and read back as null when absent or
 * unparsable. Primitive and string setters use apply, while the object setters and seFloatName use
 * commit. Defaults differ by getter, so the getter used for a key matters.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common;

import android.content.Context;

import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.MyApplicationClass;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.R;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.AllDetailsObjectModel;
import com.google.gson.Gson;

public class SharedPreferences {

    /**
     * Stored data is found by these string values, so changing one leaves earlier values under the
     * old key unread.
     */
    public static final String KEY_USER_ID = "USERS_ID";
    public static final String KEY_LOGIN_OBJECT = "login_object";
    public static final String KEY_FB_DEVICE_TOKEN = "KEY_FB_DEVICE_TOKEN";
    public static final String KEY_TOKEN = "token_login";
    public static final String KEY_CURRENT_BALANCE = "KEY_CURRENT_BALANCE";
    public static final String isMiningComplete = "isMiningComplete";

    public static final String isWithdraw = "isWithdraw";

    public static final String is_app_update = "is_app_update";
    public static final String is_withdraw_option_enable = "is_withdraw_option_enable";
    public static final String is_no_thanks = "is_no_thanks";
    public static final String AdvertiseType = "AdvertiseType";
    public static final String AdvertiseTypeLogin = "AdvertiseTypeLogin";

    public static final String is90Toast = "is90Toast";
    public static final String is180Toast = "is180Toast";
    public static final String is270Toast = "is270Toast";

    /**
     * Unlike the keys above these are not final, so any reassignment changes the key used by every
     * later read and write.
     */
    public static String ScratchCardCount = "ScratchCardCount";
    public static String ScratchObject = "ScratchObject";
    public static String ScratchEntryAmount = "ScratchEntryAmount";
    public static String SpinObject = "SpinObject";
    public static String SpinCount = "SpinCount";
    public static String SpinEntryAmount = "SpinEntryAmount";
    /**
     * The key saved is the value "getQuizDataScratchObject", not the field name.
     */
    public static String getQuizDataObject = "getQuizDataScratchObject";
    public static String getJacpotDataObject = "getJacpotDataObject";
    public static String SCRATCH_TIMER = "scratch_timer";
    public static String QUIZ_TIMER = "quiz_timer";
    public static String SPIN_TIMER = "spin_timer";
    public static String JACKPOT_TIMER = "jackpot_timer";


    public static String SCRATCH_ROULETTE_TIMER = "scratch_roulette_timer";
    public static String ScratchRouletteObject = "ScratchRouletteObject";
    public static String ScratchRouletteTotal = "ScratchRouletteTotal";
    public static String ScratchRouletteCount = "ScratchRouletteCount";


    public static String isButtonEnable = "isButtonEnable";
    public static String withdraw_text = "withdraw_text";
    public static String withdraw_button_text = "withdraw_button_text";
    public static String telegram_link = "telegram_link";
    public static String KEY_START_TIME = "KEY_START_TIME";
    public static String REFERRAL_VALUE = "REFERRAL_VALUE";
    public static String UserMinimumWithdraw = "UserMinimumWithdraw";
    public static String WalletAddress = "WalletAddress";
    public static String totalCoupon = "totalCoupon";
    public static String totalSpin = "totalSpin";


    /**
     * Needs MyApplicationClass.getAppContext() to return a context before any call; a different
     * app_name string would open a separate, empty file.
     */
    public static android.content.SharedPreferences getPreferences() {
        return MyApplicationClass.getAppContext().getSharedPreferences(MyApplicationClass.getAppContext().getString(R.string.app_name), Context.MODE_PRIVATE);
    }


    /**
     * apply updates memory at once and writes to disk in the background, returning nothing;
     * String.valueOf turns a null key into "null".
     */
    public static void setBoolenValue(String key, boolean value) {
        android.content.SharedPreferences.Editor prefsEditor = getPreferences().edit();
        prefsEditor.putBoolean(String.valueOf(key), value).apply();

    }

    /**
     * Returns 0 when the key is unset.
     */
    public static int getInteger(String key) {


        return getPreferences().getInt(String.valueOf(key), 0);
    }

    public static void setInteger(String key, int value) {


        getPreferences().edit().putInt(String.valueOf(key), value).apply();

    }

    /**
     * Returns false when the key is unset.
     */
    public static boolean getBoolenValue(String key) {


        return getPreferences().getBoolean(String.valueOf(key), false);
    }

    /**
     * commit writes synchronously and returns whether it succeeded; a null model is stored as the
     * JSON text null.
     */
    public static boolean setLoginDetails(AllDetailsObjectModel userLoginDetailsObject) {
        Gson gson = new Gson();
        String str_user_details = gson.toJson(userLoginDetailsObject);
        return getPreferences().edit().putString(KEY_LOGIN_OBJECT, str_user_details).commit();
    }

    /**
     * A missing key yields "", which Gson parses to null, and malformed JSON is caught and also
     * yields null, so callers must handle null.
     */
    public static AllDetailsObjectModel getLoginObject() {
        Gson gson = new Gson();
        AllDetailsObjectModel userLoginDetailsObject;
        try {
            userLoginDetailsObject = gson.fromJson(getPreferences().getString(KEY_LOGIN_OBJECT, ""), AllDetailsObjectModel.class);
        } catch (Exception e) {
            e.printStackTrace();
            userLoginDetailsObject = null;
        }

        return userLoginDetailsObject;
    }




    /**
     * Same synchronous JSON write as setLoginDetails, under the SpinObject key.
     */
    public static boolean setSpinObjectDetails(AllDetailsObjectModel detailsObjectModel) {
        Gson gson = new Gson();
        String str_user_details = gson.toJson(detailsObjectModel);
        return getPreferences().edit().putString(SpinObject, str_user_details).commit();
    }

    /**
     * Null when the spin snapshot is missing or fails to parse.
     */
    public static AllDetailsObjectModel getSpinObject() {
        Gson gson = new Gson();
        AllDetailsObjectModel userLoginDetailsObject;
        try {
            userLoginDetailsObject = gson.fromJson(getPreferences().getString(SpinObject, ""), AllDetailsObjectModel.class);
        } catch (Exception e) {
            e.printStackTrace();
            userLoginDetailsObject = null;
        }

        return userLoginDetailsObject;
    }



    /**
     * Writes under the key held in getQuizDataObject.
     */
    public static boolean setQuizObjectDetails(AllDetailsObjectModel detailsObjectModel) {
        Gson gson = new Gson();
        String str_user_details = gson.toJson(detailsObjectModel);
        return getPreferences().edit().putString(getQuizDataObject, str_user_details).commit();
    }

    /**
     * Null when the quiz snapshot is missing or fails to parse.
     */
    public static AllDetailsObjectModel getQuizObject() {
        Gson gson = new Gson();
        AllDetailsObjectModel userLoginDetailsObject;
        try {
            userLoginDetailsObject = gson.fromJson(getPreferences().getString(getQuizDataObject, ""), AllDetailsObjectModel.class);
        } catch (Exception e) {
            e.printStackTrace();
            userLoginDetailsObject = null;
        }

        return userLoginDetailsObject;
    }



    /**
     * Writes under the key held in getJacpotDataObject.
     */
    public static boolean setJackpotObjectDetails(AllDetailsObjectModel detailsObjectModel) {
        Gson gson = new Gson();
        String str_user_details = gson.toJson(detailsObjectModel);
        return getPreferences().edit().putString(getJacpotDataObject, str_user_details).commit();
    }

    /**
     * Null when the jackpot snapshot is missing or fails to parse.
     */
    public static AllDetailsObjectModel getJackpotObject() {
        Gson gson = new Gson();
        AllDetailsObjectModel userLoginDetailsObject;
        try {
            userLoginDetailsObject = gson.fromJson(getPreferences().getString(getJacpotDataObject, ""), AllDetailsObjectModel.class);
        } catch (Exception e) {
            e.printStackTrace();
            userLoginDetailsObject = null;
        }

        return userLoginDetailsObject;
    }


    /**
     * Writes under the ScratchObject key.
     */
    public static boolean setScratchObjectDetails(AllDetailsObjectModel detailsObjectModel) {
        Gson gson = new Gson();
        String str_user_details = gson.toJson(detailsObjectModel);
        return getPreferences().edit().putString(ScratchObject, str_user_details).commit();
    }

    /**
     * Null when the scratch snapshot is missing or fails to parse.
     */
    public static AllDetailsObjectModel getScratchObject() {
        Gson gson = new Gson();
        AllDetailsObjectModel userLoginDetailsObject;
        try {
            userLoginDetailsObject = gson.fromJson(getPreferences().getString(ScratchObject, ""), AllDetailsObjectModel.class);
        } catch (Exception e) {
            e.printStackTrace();
            userLoginDetailsObject = null;
        }

        return userLoginDetailsObject;
    }


    /**
     * Writes under the ScratchRouletteObject key.
     */
    public static boolean setScratchRouletteObjectDetails(AllDetailsObjectModel detailsObjectModel) {
        Gson gson = new Gson();
        String str_user_details = gson.toJson(detailsObjectModel);
        return getPreferences().edit().putString(ScratchRouletteObject, str_user_details).commit();
    }

    /**
     * Null when the roulette snapshot is missing or fails to parse.
     */
    public static AllDetailsObjectModel getScratchRouletteObject() {
        Gson gson = new Gson();
        AllDetailsObjectModel userLoginDetailsObject;
        try {
            userLoginDetailsObject = gson.fromJson(getPreferences().getString(ScratchRouletteObject, ""), AllDetailsObjectModel.class);
        } catch (Exception e) {
            e.printStackTrace();
            userLoginDetailsObject = null;
        }

        return userLoginDetailsObject;
    }


    /**
     * Uses the key as given, without String.valueOf.
     */
    public static void SETSAVEADSID(String key, String value) {
        getPreferences().edit().putString(key, value).apply();

    }

    /**
     * Returns "" when the key is unset.
     */
    public static String GETSAVEADSID(String key) {

        return getPreferences().getString(key, "");
    }

    /**
     * Defaults to 1, unlike getInteger's 0, so an unset key reads 1 here and 0 there.
     */
    public static int getAdInteger(String key) {


        return getPreferences().getInt(key, 1);
    }

    public static void setAdInteger(String key, int value) {


        getPreferences().edit().putInt(String.valueOf(key), value).apply();

    }


    /**
     * Same as SETSAVEADSID: raw key, asynchronous write.
     */
    public static void setStringName(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    /**
     * Returns "" when the key is unset.
     */
    public static String getStringName(String key) {
        return getPreferences().getString(key, "");

    }


    /**
     * The radius is kept as text, so readers must parse it.
     */
    public static void setRadius(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    /**
     * Falls back to the text "25" when nothing is stored.
     */
    public static String getRadius(String key) {
        return getPreferences().getString(key, "25");

    }


    /**
     * commit blocks until written and its result is dropped; a null Float throws
     * NullPointerException on unboxing.
     */
    public static void seFloatName(String key, Float value) {
        getPreferences().edit().putFloat(key, value).commit();

    }

    /**
     * Returns 0.0 boxed when the key is unset.
     */
    public static Float getFloatName(String key) {
        return getPreferences().getFloat(key, 0);

    }


    /**
     * Keys for the eagle snake game's timer, snapshot, total and count.
     */
    public static String EAGLE_SNAKE_TIMER = "eagle_snake_timer";
    public static String EagleSnakeObject = "EagleSnakeObject";
    public static String EagleSnakeTotal = "EagleSnakeTotal";
    public static String EagleSnakeCount = "EagleSnakeCount";


    /**
     * Writes under the EagleSnakeObject key.
     */
    public static boolean setEagleSnakeObjectDetails(AllDetailsObjectModel detailsObjectModel) {
        Gson gson = new Gson();
        String str_user_details = gson.toJson(detailsObjectModel);
        return getPreferences().edit().putString(EagleSnakeObject, str_user_details).commit();
    }

    /**
     * Null when the eagle snake snapshot is missing or fails to parse.
     */
    public static AllDetailsObjectModel getEagleSnakeObject() {
        Gson gson = new Gson();
        AllDetailsObjectModel userLoginDetailsObject;
        try {
            userLoginDetailsObject = gson.fromJson(getPreferences().getString(EagleSnakeObject, ""), AllDetailsObjectModel.class);
        } catch (Exception e) {
            e.printStackTrace();
            userLoginDetailsObject = null;
        }

        return userLoginDetailsObject;
    }


}
