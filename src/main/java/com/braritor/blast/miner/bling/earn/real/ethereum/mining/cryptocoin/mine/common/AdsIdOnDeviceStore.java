/*
 * Keeps ad unit descriptions as JSON strings in the app's SharedPreferences helper and turns them
 * back into AdvertiseDataModelClass objects, one getter per ad slot. Every getter first reads the
 * is_advertise_available flag. When the flag is empty or "1", the getter parses the JSON saved
 * under its slot's key with Gson, or returns a built-in default if nothing was saved. When it is
 * "2", the getter returns a fixed object with account type "3" and ignores saved data. Any other
 * value gives the built-in default with add size "1". A getter finds data written by SaveAdsId
 * only if the key matches one of the key fields below.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common;

import android.util.Log;

import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.splashad.AdvertiseDataModelClass;
import com.google.gson.Gson;

public class AdsIdOnDeviceStore {

    /**
     * Storage keys, one per ad slot. SaveAdsId callers and the getters must use the same string
     * for a saved ad to be found.
     */
    public static String interstitial_ad = "interstitial_ad";
    public static String native_ad = "native_ad";
    public static String rewarded_video_ad = "rewarded_video_ad";
    public static String banner_ad = "banner_ad";
    public static String native_banner_ad = "native_banner_ad";
    public static String small_native_banner_ad = "small_native_banner_ad";
    public static String small_native_banner_login_ad = "small_native_banner_login_ad";

    /**
     * Stores the JSON text as given without parsing it, so a malformed string only fails later,
     * when a getter hands it to Gson.
     */
    public static void SaveAdsId(String key, String jsonString) {
        SharedPreferences.SETSAVEADSID(key, jsonString);
    }

    public static AdvertiseDataModelClass GetInterstitial() {


        // An unset or empty flag counts the same as "1" (compared ignoring case), so saved ids are
        // used until the flag holds something else. The flag is read from storage again on every
        // call, so a change to it takes effect at the next getter call.
        if (Utils.isValidationEmpty(SharedPreferences.getStringName(Constants.is_advertise_available))
                || (!Utils.isValidationEmpty(SharedPreferences.getStringName(Constants.is_advertise_available)) && SharedPreferences.getStringName(Constants.is_advertise_available).equalsIgnoreCase("1"))) {
            Gson gson = new Gson();
            String json = SharedPreferences.GETSAVEADSID(interstitial_ad);
            // An empty stored string means nothing was saved for this slot and selects the
            // built-in default below.
            if (!json.equalsIgnoreCase("")) {
                // Gson fills only the fields present in the JSON. Fields the JSON lacks keep their
                // default values.
                AdvertiseDataModelClass admc = gson.fromJson(json, AdvertiseDataModelClass.class);

                Log.e("GetInt", "Int AccountType  " + admc.getAccountType());
                Log.e("GetInt", "Int AdsId  " + admc.getId());
                Log.e("GetInt", "Int AccountNo  " + admc.getAccountNo());

                return admc;

            } else {
                // Default when the slot is empty: account type "0" and a fixed interstitial unit
                // id. Unlike the final else branch, add size is left unset here.
                AdvertiseDataModelClass admc = new AdvertiseDataModelClass();
                admc.setAccountType("0");
                admc.setId("ca-app-pub-3940256099942544/1033173712");
                admc.setAccountNo("");
                return admc;
            }
        } else  if (!Utils.isValidationEmpty(SharedPreferences.getStringName(Constants.is_advertise_available))&& (SharedPreferences.getStringName(Constants.is_advertise_available).equalsIgnoreCase("2"))) {
            AdvertiseDataModelClass admc = new AdvertiseDataModelClass();
            admc.setAccountType("3");
            admc.setId("qureka");
            admc.setAccountNo("");
            return admc;
        } else {
            // Any other flag value, for example "0", gives the same fixed id as the empty-slot
            // default but also sets add size "1".
            AdvertiseDataModelClass admc = new AdvertiseDataModelClass();
            admc.setAccountType("0");
            admc.setId("ca-app-pub-3940256099942544/1033173712");
            admc.setAddSize("1");
            admc.setAccountNo("");
            return admc;
        }

    }

    /**
     * addType equal to Constants.BigNative (2) reads the native_ad slot. Any other value, such as
     * SmallNative (1) or SmallNativeBanner50 (50), reads native_banner_ad. Both slots share one
     * default id.
     */
    public static AdvertiseDataModelClass GetNativeAds(int addType) {

        if (Utils.isValidationEmpty(SharedPreferences.getStringName(Constants.is_advertise_available)) || (!Utils.isValidationEmpty(SharedPreferences.getStringName(Constants.is_advertise_available)) && SharedPreferences.getStringName(Constants.is_advertise_available).equalsIgnoreCase("1"))) {
            Gson gson = new Gson();
            String json;
            if (addType == Constants.BigNative) {
                json = SharedPreferences.GETSAVEADSID(native_ad);
            } else {
                json = SharedPreferences.GETSAVEADSID(native_banner_ad);
            }
            if (!json.equalsIgnoreCase("")) {
                AdvertiseDataModelClass admc = gson.fromJson(json, AdvertiseDataModelClass.class);

                Log.e("GetInt", "Native AccountType  " + admc.getAccountType());
                Log.e("GetInt", "Native AdsId  " + admc.getId());
                Log.e("GetInt", "Native AccountNo  " + admc.getAccountNo());

                return admc;

            } else {
                AdvertiseDataModelClass admc = new AdvertiseDataModelClass();
                admc.setAccountType("0");
                admc.setId("ca-app-pub-3940256099942544/2247696110");
                admc.setAccountNo("");
                return admc;
            }
        } else  if (!Utils.isValidationEmpty(SharedPreferences.getStringName(Constants.is_advertise_available))&& (SharedPreferences.getStringName(Constants.is_advertise_available).equalsIgnoreCase("2"))) {
            AdvertiseDataModelClass admc = new AdvertiseDataModelClass();
            admc.setAccountType("3");
            admc.setId("qureka");
            admc.setAccountNo("");
            return admc;
        } else {
            AdvertiseDataModelClass admc = new AdvertiseDataModelClass();
            admc.setAccountType("0");
            admc.setId("ca-app-pub-3940256099942544/2247696110");
            admc.setAddSize("1");
            admc.setAccountNo("");
            return admc;
        }


    }

    /**
     * Same flag branches as GetInterstitial.
     */
    public static AdvertiseDataModelClass GetRewardedVideo() {

        // Reads the rewarded_video_ad slot. Its defaults carry their own fixed id, and its log
        // lines reuse the interstitial labels.
        if (Utils.isValidationEmpty(SharedPreferences.getStringName(Constants.is_advertise_available)) || (!Utils.isValidationEmpty(SharedPreferences.getStringName(Constants.is_advertise_available)) && SharedPreferences.getStringName(Constants.is_advertise_available).equalsIgnoreCase("1"))) {
            Gson gson = new Gson();
            String json = SharedPreferences.GETSAVEADSID(rewarded_video_ad);

            if (!json.equalsIgnoreCase("")) {
                AdvertiseDataModelClass admc = gson.fromJson(json, AdvertiseDataModelClass.class);

                Log.e("GetInt", "Int AccountType  " + admc.getAccountType());
                Log.e("GetInt", "Int AdsId  " + admc.getId());
                Log.e("GetInt", "Int AccountNo  " + admc.getAccountNo());

                return admc;

            } else {
                AdvertiseDataModelClass admc = new AdvertiseDataModelClass();
                admc.setAccountType("0");
                admc.setId("ca-app-pub-3940256099942544/5224354917");
                admc.setAccountNo("");
                return admc;
            }
        } else  if (!Utils.isValidationEmpty(SharedPreferences.getStringName(Constants.is_advertise_available))&& (SharedPreferences.getStringName(Constants.is_advertise_available).equalsIgnoreCase("2"))) {
            AdvertiseDataModelClass admc = new AdvertiseDataModelClass();
            admc.setAccountType("3");
            admc.setId("qureka");
            admc.setAccountNo("");
            return admc;
        } else {
            AdvertiseDataModelClass admc = new AdvertiseDataModelClass();
            admc.setAccountType("0");
            admc.setId("ca-app-pub-3940256099942544/5224354917");
            admc.setAddSize("1");
            admc.setAccountNo("");
            return admc;
        }
    }

    /**
     * Unlike the interstitial, native and rewarded getters, the empty-slot default here also sets
     * add size "1". As a result, only the flag "2" branch returns an object without a size.
     */
    public static AdvertiseDataModelClass GetSmallNativeBanner() {

        if (Utils.isValidationEmpty(SharedPreferences.getStringName(Constants.is_advertise_available)) || (!Utils.isValidationEmpty(SharedPreferences.getStringName(Constants.is_advertise_available)) && SharedPreferences.getStringName(Constants.is_advertise_available).equalsIgnoreCase("1"))) {


            Gson gson = new Gson();
            String json = SharedPreferences.GETSAVEADSID(small_native_banner_ad);
            if (!json.equalsIgnoreCase("")) {
                AdvertiseDataModelClass admc = gson.fromJson(json, AdvertiseDataModelClass.class);

                Log.e("GetInt", "Banner AccountType  " + admc.getAccountType());
                Log.e("GetInt", "Banner AdsId  " + admc.getId());
                // Banner entries are the only ones whose add size is logged, since banner callers
                // read that field.
                Log.e("GetInt", "Banner Size  " + admc.getAddSize());
                Log.e("GetInt", "Banner AccountNo  " + admc.getAccountNo());

                return admc;

            } else {
                AdvertiseDataModelClass admc = new AdvertiseDataModelClass();
                admc.setAccountType("0");
                admc.setId("ca-app-pub-3940256099942544/6300978111");
                admc.setAddSize("1");
                admc.setAccountNo("");
                return admc;
            }
        } else  if (!Utils.isValidationEmpty(SharedPreferences.getStringName(Constants.is_advertise_available))&& (SharedPreferences.getStringName(Constants.is_advertise_available).equalsIgnoreCase("2"))) {
            AdvertiseDataModelClass admc = new AdvertiseDataModelClass();
            admc.setAccountType("3");
            admc.setId("qureka");
            admc.setAccountNo("");
            return admc;
        } else {
            AdvertiseDataModelClass admc = new AdvertiseDataModelClass();
            admc.setAccountType("0");
            admc.setId("ca-app-pub-3940256099942544/6300978111");
            admc.setAddSize("1");
            admc.setAccountNo("");
            return admc;
        }

    }

    /**
     * Same branches and the same defaults as GetSmallNativeBanner. Only the storage key,
     * small_native_banner_login_ad, differs.
     */
    public static AdvertiseDataModelClass GetSmallNativeLoginBanner() {

        if (Utils.isValidationEmpty(SharedPreferences.getStringName(Constants.is_advertise_available)) || (!Utils.isValidationEmpty(SharedPreferences.getStringName(Constants.is_advertise_available)) && SharedPreferences.getStringName(Constants.is_advertise_available).equalsIgnoreCase("1"))) {


            Gson gson = new Gson();
            String json = SharedPreferences.GETSAVEADSID(small_native_banner_login_ad);
            if (!json.equalsIgnoreCase("")) {
                // A saved login-banner entry is returned exactly as parsed, so its add size is
                // whatever the JSON holds, possibly none.
                AdvertiseDataModelClass admc = gson.fromJson(json, AdvertiseDataModelClass.class);

                Log.e("GetInt", "Banner AccountType  " + admc.getAccountType());
                Log.e("GetInt", "Banner AdsId  " + admc.getId());
                Log.e("GetInt", "Banner Size  " + admc.getAddSize());
                Log.e("GetInt", "Banner AccountNo  " + admc.getAccountNo());

                return admc;

            } else {
                AdvertiseDataModelClass admc = new AdvertiseDataModelClass();
                admc.setAccountType("0");
                admc.setId("ca-app-pub-3940256099942544/6300978111");
                admc.setAddSize("1");
                admc.setAccountNo("");
                return admc;
            }
        } else  if (!Utils.isValidationEmpty(SharedPreferences.getStringName(Constants.is_advertise_available))&& (SharedPreferences.getStringName(Constants.is_advertise_available).equalsIgnoreCase("2"))) {
            AdvertiseDataModelClass admc = new AdvertiseDataModelClass();
            admc.setAccountType("3");
            admc.setId("qureka");
            admc.setAccountNo("");
            return admc;
        } else {
            AdvertiseDataModelClass admc = new AdvertiseDataModelClass();
            admc.setAccountType("0");
            admc.setId("ca-app-pub-3940256099942544/6300978111");
            admc.setAddSize("1");
            admc.setAccountNo("");
            return admc;
        }

    }
}
