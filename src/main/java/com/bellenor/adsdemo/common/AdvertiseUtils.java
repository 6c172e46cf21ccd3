/*
 * Keeps the three house-ad URLs as public static fields and turns whichever are set into randomly
 * chosen house-ad models. The validators decide which strings count as unset. Both public getters
 * share randomHouseAd, so they return the same kind of model.
 */
package com.bellenor.adsdemo.common;

import android.app.Activity;

import com.bellenor.adsdemo.R;
import com.bellenor.adsdemo.model.QurekaandPreadChampAdvertiseModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * House ads: the three fallback URLs set from the server's config at splash, and the cards built
 * from them when no network ad is shown.
 */
public class AdvertiseUtils {
    public static String PredChampURL = "";
    public static String GameURL = "";
    public static String BitcoinURL = "";

    private static final Random random = new Random();

    /** True for null, "", blank or "null". */
    public static boolean isValidatEmpty(String value) {
        // Trims before testing, so "  " counts as empty. "NULL" and "Null" match as well, because
        // the comparison ignores case.
        return value == null || value.trim().isEmpty() || value.equalsIgnoreCase("null");
    }

    /** Like isValidatEmpty, and also true for "0". */
    public static boolean isValidationEmptyWithZero(String value) {
        // The "0" test is exact: " 0 " is trimmed by isValidatEmpty, which then returns false, and
        // equals("0") also fails, so the result is false.
        return isValidatEmpty(value) || value.equals("0");
    }

    /** A house-ad card with title and description for one of the known URLs, or null when none is set. */
    public static QurekaandPreadChampAdvertiseModel getPredchampHeaderTitleDescriptionList(Activity activity) {
        return randomHouseAd();
    }

    /** A house banner for one of the known URLs, or null when none is set. */
    public static QurekaandPreadChampAdvertiseModel getSmartBannerModelRandom(Activity activity) {
        return randomHouseAd();
    }

    private static QurekaandPreadChampAdvertiseModel randomHouseAd() {
        // The list is rebuilt on every call, so a URL assigned later, for example at splash, takes
        // effect on the next call.
        List<QurekaandPreadChampAdvertiseModel> ads = new ArrayList<>();
        if (!isValidatEmpty(PredChampURL)) {
            ads.add(new QurekaandPreadChampAdvertiseModel("PredChamp", "Predict and win",
                    "Predict today's matches and win prizes.", R.drawable.house_banner_predchamp, R.drawable.house_icon_predchamp, PredChampURL));
        }
        if (!isValidatEmpty(GameURL)) {
            ads.add(new QurekaandPreadChampAdvertiseModel("Games", "Play free games",
                    "Hundreds of free games, no install needed.", R.drawable.house_banner_game, R.drawable.house_icon_game, GameURL));
        }
        if (!isValidatEmpty(BitcoinURL)) {
            ads.add(new QurekaandPreadChampAdvertiseModel("Bitcoin", "Earn bitcoin",
                    "Complete simple tasks and earn bitcoin.", R.drawable.house_banner_bitcoin, R.drawable.house_icon_bitcoin, BitcoinURL));
        }
        // The pick is uniform over the URLs that are set. With only GameURL set, size is 1,
        // nextInt(1) is 0, and the Games card is always returned.
        return ads.isEmpty() ? null : ads.get(random.nextInt(ads.size()));
    }
}
