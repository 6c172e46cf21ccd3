/*
 * Checks what Home does on back: the exit sheet with its native ad, its yes, no and rate buttons,
 * and the thank-you screen that follows. It also covers the promoted-app dialog driven by stored
 * preferences, the menu GIFs that open a house URL, and the typeface the sheet's buttons draw
 * with. Preferences and static fields such as Constants.dialogTrue and AdvertiseUtils.GameURL are
 * set before MainActivity starts, because the assertions check what the screen shows right after
 * it starts. Outgoing links are checked through the intents Robolectric records, so nothing is
 * actually opened.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;

import com.bellenor.adsdemo.common.AdvertiseUtils;
import com.bellenor.adsdemo.view.CustomButton;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.MainActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.ThankYouActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.AdsIdOnDeviceStore;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Constants;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.SharedPreferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Jobs 41, 42 and 49: the exit sheet, the thank-you screen, the promoted app and the custom-font buttons. */
public class ExitTest extends AppTest {
    /**
     * The store link the promoted-app dialog should open. Its package id is the one installed in
     * the no-promotion test to keep the dialog from showing.
     */
    private static final String PROMOTED = "https://play.google.com/store/apps/details?id=com.example.promoted";

    /**
     * Back on Home does not finish the activity; it shows the sheet. The sheet is found by its
     * question text, so changing that prompt breaks every caller of this helper.
     */
    private static Dialog exitSheet(MainActivity main) {
        main.onBackPressed();
        return dialogShowing("Do you want to exit the app?");
    }

    @Test
    public void backShowsTheExitSheetAndExitEndsOnTheThankYouScreen() {
        signedInUser();
        // Configures the native banner slot through AdsTest.slot before Home starts, so the sheet
        // has a sample ad to show.
        AdsTest.slot(AdsIdOnDeviceStore.native_banner_ad, "1", "0");
        MainActivity main = start(MainActivity.class);
        // Lets Home's startup work run before back is pressed, so the sheet is not raced by Home's
        // first answer.
        settle(1000);
        Dialog sheet = exitSheet(main);
        // The ad fills in after the sheet appears, so the test waits for it instead of asserting
        // at once.
        until(() -> AdsTest.shows(sheet.findViewById(R.id.llMainSelectionBig), "Sample ad"));
        sheet.findViewById(R.id.btnYes).performClick();
        assertFalse(sheet.isShowing());

        // Yes hides the sheet and queues the thank-you screen, which is started here from that
        // queued intent.
        ThankYouActivity thanks = start(ThankYouActivity.class, nextScreen(main));
        thanks.onBackPressed();
        // Back is swallowed on the thank-you screen. Only Exit leaves it, by sending a
        // HOME-category intent and finishing.
        assertFalse(thanks.isFinishing());
        thanks.findViewById(R.id.btnExit).performClick();
        assertTrue(shadowOf(thanks).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(thanks.isFinishing());
    }

    @Test
    public void rateNowOpensThePlayListingAndNoStaysInTheApp() {
        signedInUser();
        MainActivity main = start(MainActivity.class);
        settle(1000);
        Dialog sheet = exitSheet(main);
        sheet.findViewById(R.id.btnRateNow).performClick();
        assertFalse(sheet.isShowing());
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rating link is built from the app's own package name, not a fixed id.
        assertEquals("https://play.google.com/store/apps/details?id=" + main.getPackageName(), rate.getDataString());

        Dialog again = exitSheet(main);
        again.findViewById(R.id.btnNo).performClick();
        assertFalse(again.isShowing());
        // The rate intent was already taken off the queue above, so a null here shows that No
        // started nothing and left Home running.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());
    }

    /**
     * Sets every switch the promoted-app dialog depends on in these tests: ads available, the
     * user-dialog flag, its URL, its HTML text and the static dialogTrue. The second test shows
     * the URL's package must also not be installed.
     */
    private static void promote() {
        SharedPreferences.setStringName(Constants.is_advertise_available, "1");
        SharedPreferences.setBoolenValue(Constants.IS_USER_DIALOG, true);
        SharedPreferences.setStringName(Constants.USER_DIALOG_URL, PROMOTED);
        SharedPreferences.setStringName(Constants.USER_DIALOG_TEXT, "<b>Mine</b> faster with our new app");
        Constants.dialogTrue = true;
    }

    @Test
    public void thePromotedAppDialogAndTheMenuGifsOpenTheirLinks() {
        signedInUser();
        promote();
        AdvertiseUtils.GameURL = "https://example.com/games";
        MainActivity main = start(MainActivity.class);
        Dialog promo = main.dialog;
        assertTrue(promo.isShowing());
        assertTrue(AdsTest.shows(promo.findViewById(R.id.tvTitle), string(R.string.new_app_launched)));
        // The description is rendered from HTML, so the bold tag disappears and only the plain
        // words are expected.
        assertTrue(AdsTest.shows(promo.findViewById(R.id.txtDescription), "Mine faster with our new app"));
        // Clicking the dialog body both dismisses it and opens the promoted link.
        promo.findViewById(R.id.rlClick).performClick();
        assertFalse(promo.isShowing());
        assertEquals(PROMOTED, shadowOf(main).getNextStartedActivity().getDataString());

        // Both GIFs are visible because GameURL was set before start, and each click opens exactly
        // that URL.
        for (int gif : new int[]{R.id.gifView1, R.id.gifView2}) {
            View view = main.findViewById(gif);
            assertEquals(View.VISIBLE, view.getVisibility());
            view.performClick();
            assertEquals(AdvertiseUtils.GameURL, shadowOf(main).getNextStartedActivity().getDataString());
        }
    }

    @Test
    public void noPromotionForAnInstalledAppAndNoGifsWithoutAHouseUrl() {
        signedInUser();
        promote();
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.promoted";
        // Registering a package with the promoted id in Robolectric's package manager makes the
        // app look installed, so Home offers no dialog.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        MainActivity main = start(MainActivity.class);
        settle(300);
        assertNull(main.dialog);
        // This test sets no GameURL, so both GIFs stay hidden.
        assertEquals(View.GONE, main.findViewById(R.id.gifView1).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.gifView2).getVisibility());
        // A flag without a value in the link is read as empty.
        SharedPreferences.setStringName(Constants.USER_DIALOG_URL, PROMOTED + "&launch");
        // The altered link must still resolve to the installed package, so a fresh Home again
        // leaves dialog null.
        assertNull(start(MainActivity.class).dialog);
    }

    @Test
    public void theExitSheetButtonsUseTheBundledFont() {
        signedInUser();
        MainActivity main = start(MainActivity.class);
        settle(500);
        Dialog sheet = exitSheet(main);
        Typeface bundled = Typeface.createFromAsset(main.getAssets(), "font/DejaVuSans-Bold.ttf");
        Typeface standard = new Button(main).getTypeface();
        // Measures each label with three paints that differ only in typeface. The shown width must
        // match the bundled asset font within 0.01 px and differ from a plain Button's default
        // typeface, which shows the bundled font really reached the drawing paint.
        for (int id : new int[]{R.id.btnYes, R.id.btnNo, R.id.btnRateNow}) {
            CustomButton button = sheet.findViewById(id);
            Paint shown = button.getPaint();
            Paint font = new Paint(shown);
            font.setTypeface(bundled);
            Paint plain = new Paint(shown);
            plain.setTypeface(standard);
            String text = button.getText().toString();
            assertEquals(font.measureText(text), shown.measureText(text), 0.01f);
            assertNotEquals(plain.measureText(text), shown.measureText(text), 0.01f);
        }
    }
}
