/*
 * Stores ad placements in the form slot gives them, then drives real screens and checks what the
 * user sees and which screen opens next. Ad loads succeed unless AdStandIn.failLoads is set, and
 * house ads appear only when a house URL is set on AdvertiseUtils. Interstitial checks read
 * AllInterstitialNewAd's shared fields directly. Banner checks rely on resetBanner clearing that
 * library's singleton before each test.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.adsdemo.AllFbNativeBannerAndGoogleSmartBannerAds;
import com.bellenor.adsdemo.AllInterstitialNewAd;
import com.bellenor.adsdemo.common.AdvertiseUtils;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.DealsActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.HowItWorksActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.MainActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.ThankYouActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.AdsIdOnDeviceStore;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Constants;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.SharedPreferences;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.AllDetailsObjectModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import standin.AdStandIn;

/**
 * Jobs 44-48: the ad library's interstitials, native ads, rewarded video, banners and house ads,
 * through the screens that show them; account types come from the slots stored as the splash does.
 */
public class AdsTest extends AppTest {
    private static final String HOUSE_URL = "https://example.com/games";

    @Before
    public void resetBanner() {
        // The banner object is a static singleton. Without this reset, an ad loaded in one test
        // would still be held in the next.
        AllFbNativeBannerAndGoogleSmartBannerAds.instance = null;
    }

    /** Stores a placement as the splash stores the server's ad list. */
    static void slot(String key, String accountType, String addSize) {
        // "1" selects network ads. houseAdsWhenTheServerAsksForThem stores "2" instead, to get
        // house ads.
        SharedPreferences.setStringName(Constants.is_advertise_available, "1");
        // For key "k", type "2" and size "0" this stores
        // {"key":"k","acc_type":"2","id":"unit-k","acc_id":"account","add_size":"0","add_type":"k"}.
        AdsIdOnDeviceStore.SaveAdsId(key, "{\"key\":\"" + key + "\",\"acc_type\":\"" + accountType + "\",\"id\":\"unit-" + key
                + "\",\"acc_id\":\"account\",\"add_size\":\"" + addSize + "\",\"add_type\":\"" + key + "\"}");
        if (key.equals(AdsIdOnDeviceStore.small_native_banner_ad)) {
            // The small native banner's type is also stored under "AdvertiseType".
            SharedPreferences.setStringName("AdvertiseType", accountType);
        }
    }

    /** True when the view or one of its children is shown with this text. */
    static boolean shows(View view, String text) {
        // The check stops at any view that is not VISIBLE. Text inside a hidden or gone parent
        // therefore never counts. Views above the one passed in are not checked.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // The whole text must match exactly. Partial or case-different text does not count.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Opens the exit sheet on a fresh home screen and taps its exit button. */
    private static MainActivity exitThroughTheSheet() {
        MainActivity main = start(MainActivity.class);
        settle(1000);
        main.onBackPressed();
        // The back press must open the exit sheet first. The yes button is found inside the dialog
        // that shows this question.
        dialogShowing("Do you want to exit the app?").findViewById(R.id.btnYes).performClick();
        return main;
    }

    @Test
    public void interstitialShowsBeforeTheNextScreenWhichOpensOnce() {
        signedInUser();
        // Runs once with Facebook ("1") and once with Google ("2"), using the same shared
        // interstitial object.
        for (String type : new String[]{"1", "2"}) {
            slot(AdsIdOnDeviceStore.interstitial_ad, type, "0");
            MainActivity main = exitThroughTheSheet();
            // While the interstitial is up, no activity has been started yet.
            assertNull("the ad is showing", shadowOf(main).peekNextStartedActivity());
            assertEquals(ThankYouActivity.class.getName(), nextScreenClass(main));
            settle(500);
            // After the ad flow, no second start is queued, so the next screen opens exactly once.
            assertNull(shadowOf(main).peekNextStartedActivity());
            AllInterstitialNewAd ads = AllInterstitialNewAd.getInstance();
            // Facebook must report loaded. For Google a non-null field is enough, because showing
            // clears it and only the reload fills it again.
            assertTrue("the next ad is loaded", type.equals("1") ? ads.facebookInterstitialAd != null && ads.facebookInterstitialAd.isAdLoaded() : ads.googleInterstitialAd != null);
        }
    }

    @Test
    public void withoutALoadedOrConfiguredInterstitialTheNextScreenOpensAtOnce() {
        signedInUser();
        // With loads failing, the Google slot never holds an ad, so displayInterstitial reports
        // "not loaded" and the next screen opens at once.
        AdStandIn.failLoads = true;
        slot(AdsIdOnDeviceStore.interstitial_ad, "2", "0");
        assertEquals(ThankYouActivity.class.getName(), shadowOf(exitThroughTheSheet()).getNextStartedActivity().getComponent().getClassName());
        AdStandIn.failLoads = false;
        // Type "0" takes the default branch, which reports at once without trying any network.
        slot(AdsIdOnDeviceStore.interstitial_ad, "0", "0");
        assertEquals(ThankYouActivity.class.getName(), shadowOf(exitThroughTheSheet()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nativeAdsFillTheSmallAndBigSlots() {
        signedInUser();
        // Google serves the small slot and Facebook serves the big one, so one screen exercises
        // both networks.
        slot(AdsIdOnDeviceStore.native_banner_ad, "2", "0");
        slot(AdsIdOnDeviceStore.native_ad, "1", "0");
        MainActivity main = exitThroughTheSheet();
        ThankYouActivity thanks = start(ThankYouActivity.class, nextScreen(main));
        View small = thanks.findViewById(R.id.llMainSelectionSmall);
        View big = thanks.findViewById(R.id.llMainSelectionBig);
        until(() -> shows(small.findViewById(R.id.fl_adplaceholder), "A placeholder ad from the stand-in ad network.")
                && shows(big.findViewById(R.id.native_ad_container_big), "Sample ad"));
        // Only the big slot has a media view, and it must be visible.
        assertEquals(View.VISIBLE, big.findViewById(R.id.native_ad_media).getVisibility());
        // The fallback text must not show once a real ad fills the slot.
        assertFalse(shows(thanks.findViewById(R.id.tvNativeBannerAd), "Advertisement"));
    }

    @Test
    public void aNativeAdThatFailsShowsTheHouseAdOrThePlaceholder() {
        signedInUser();
        AdStandIn.failLoads = true;
        // A failed load falls back to a house card. With only GameURL set, the card is always the
        // Games one.
        AdvertiseUtils.GameURL = HOUSE_URL;
        slot(AdsIdOnDeviceStore.native_banner_ad, "1", "0");
        Activity how = start(HowItWorksActivity.class);
        until(() -> shows(how.findViewById(R.id.fl_adplaceholder), "Play free games"));

        // With no URL set, randomHouseAd returns null. The ad area is then hidden and the
        // "Advertisement" fallback text shows instead.
        AdvertiseUtils.GameURL = "";
        Activity noHouseAd = start(HowItWorksActivity.class);
        settle(1500);
        assertEquals(View.GONE, noHouseAd.findViewById(R.id.llMainSelection).getVisibility());
        assertTrue("the fallback text shows", shows(noHouseAd.getWindow().getDecorView(), "Advertisement"));
    }

    /** Taps the first deal's video button once it is offered. */
    private static DealsActivity watchFirstDeal() {
        DealsActivity deals = start(DealsActivity.class);
        RecyclerView list = deals.findViewById(R.id.rvDeals);
        until(() -> list.getChildCount() > 0);
        settle(1000);
        list.getChildAt(0).findViewById(R.id.rlVideo).performClick();
        settle(1500);
        return deals;
    }

    @Test
    public void aWatchedFacebookRewardedVideoCountsForTheDeal() throws Exception {
        AllDetailsObjectModel user = signedInUser();
        slot(AdsIdOnDeviceStore.rewarded_video_ad, "1", "0");
        DealsActivity deals = watchFirstDeal();
        RecyclerView list = deals.findViewById(R.id.rvDeals);
        until(() -> shows(list.getChildAt(0), string(R.string.collected)));
        // The server must also record the watch: the first deal's available_video drops to "0".
        assertEquals("0", api().getDealsOptionList(user.getUserId()).execute().body().getResult().getData().get(0).getAvailable_video());
    }

    @Test
    public void settingsShowsAGoogleOrAFacebookBanner() {
        signedInUser();
        // Size "3" asks for the taller Google banner.
        slot(AdsIdOnDeviceStore.small_native_banner_ad, "2", "3");
        MainActivity main = SettingsTest.settings();
        ViewGroup banner = main.findViewById(R.id.llBanner50);
        until(() -> banner.getChildCount() == 1 && shows(banner, "Ad"));
        // The banner must be 100 dp tall. At density 2.0 that is Math.round(200.0) = 200 px.
        assertEquals(Math.round(100 * main.getResources().getDisplayMetrics().density), banner.getChildAt(0).getHeight());

        // Cleared again so that the Facebook run builds a new banner object instead of reusing the
        // Google one.
        AllFbNativeBannerAndGoogleSmartBannerAds.instance = null;
        slot(AdsIdOnDeviceStore.small_native_banner_ad, "1", "0");
        MainActivity facebook = SettingsTest.settings();
        until(() -> shows(facebook.findViewById(R.id.native_ad_container_50), "Sample ad"));
        // Once the ad shows, tvSNBAd is hidden.
        assertEquals(View.GONE, facebook.findViewById(R.id.tvSNBAd).getVisibility());
    }

    @Test
    public void aFacebookBannerAskedForAfterAFailedOneIsWaitedFor() {
        signedInUser();
        slot(AdsIdOnDeviceStore.small_native_banner_ad, "1", "0");
        // The first request fails. The second request, made after loads work again, must still
        // produce an ad instead of staying stuck on the failure.
        AdStandIn.failLoads = true;
        SettingsTest.settings();
        settle(1500);
        AdStandIn.failLoads = false;
        MainActivity facebook = SettingsTest.settings();
        until(() -> shows(facebook.findViewById(R.id.native_ad_container_50), "Sample ad"));
    }

    @Test
    public void aBannerThatFailsShowsTheHouseBanner() {
        signedInUser();
        AdStandIn.failLoads = true;
        AdvertiseUtils.GameURL = HOUSE_URL;
        // A Google banner that fails to load is replaced by the house banner, whose tap must open
        // HOUSE_URL.
        slot(AdsIdOnDeviceStore.small_native_banner_ad, "2", "3");
        MainActivity main = SettingsTest.settings();
        ViewGroup banner = main.findViewById(R.id.llBanner50);
        until(() -> banner.getChildCount() == 1);
        banner.findViewById(R.id.rlAdvertiseMain).performClick();
        assertEquals(HOUSE_URL, shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void houseAdsWhenTheServerAsksForThem() {
        signedInUser();
        // "2" makes every ad place use house ads in place of network ads.
        SharedPreferences.setStringName(Constants.is_advertise_available, "2");
        AdvertiseUtils.GameURL = HOUSE_URL;
        Activity how = start(HowItWorksActivity.class);
        until(() -> shows(how.findViewById(R.id.fl_adplaceholder), "Play free games"));
        how.findViewById(R.id.rlAdvertiseMain).performClick();
        assertEquals(HOUSE_URL, shadowOf(how).getNextStartedActivity().getDataString());

        MainActivity main = exitThroughTheSheet();
        // On exit, the interstitial is the house dialog, and the next screen waits behind it.
        Dialog houseAd = ShadowDialog.getLatestDialog();
        assertTrue(houseAd.isShowing());
        assertNull(shadowOf(main).peekNextStartedActivity());
        ((ViewGroup) houseAd.findViewById(android.R.id.content)).getChildAt(0).performClick();
        // The tap on the dialog's content view first opens the house URL. The action and data are
        // joined so that both are checked in one assert.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " " + HOUSE_URL, opened.getAction() + " " + opened.getDataString());
        // The dismiss caused by the tap reports to the callback, and only then does the next
        // screen open.
        assertEquals(ThankYouActivity.class.getName(), nextScreenClass(main));
    }
}
