/*
 * Drives the deals screen through its UI. It opens the screen from Home's deals icon, taps a row's
 * video button, and checks the row's button text along with the balance the server reports. One
 * test lets the ad play to the end and expects the points to be credited. The other makes the ad
 * close early and then fail to load, and expects the two alerts with no change to the row or the
 * balance.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine;

import static com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.HomeTest.home;
import static com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.HomeTest.openHome;
import static com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.MiningTest.row;
import static com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.MiningTest.rowButton;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.DealsActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.MainActivity;

import org.junit.Test;

import java.io.IOException;

import standin.AdStandIn;

/** Job 16: earn points from deals, one video at a time. */
public class DealsTest extends AppTest {

    /**
     * Opens Home the way a launch does, clicks the deals icon, and starts DealsActivity from the
     * intent that click queued, so the screen gets the same extras it would get in the app.
     */
    private static DealsActivity openDeals() {
        MainActivity main = openHome();
        main.findViewById(R.id.ivDeals).performClick();
        return start(DealsActivity.class, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void watchingADealsVideosCollectsItsPoints() throws IOException {
        signedInUser();
        DealsActivity deals = openDeals();
        // A fresh user's first row offers one video for 10 points; the second row, checked after
        // collecting, asks for three videos.
        assertEquals("Watch 1 video, get 10 points", text(row(deals, 0), R.id.tvTitle));
        assertEquals(string(R.string.s_video, "1"), rowButton(deals, 0));

        row(deals, 0).findViewById(R.id.rlVideo).performClick();
        // Collecting waits on the ad and then on a server call, so the test polls until the button
        // reads collected before it checks the disabled row and the balance.
        until(() -> rowButton(deals, 0).equals(string(R.string.collected)));
        assertFalse(row(deals, 0).findViewById(R.id.rlVideo).isEnabled());
        assertEquals(string(R.string.s_video, "3"), rowButton(deals, 1));
        // home() asks the server directly, so this proves the points were stored and not only
        // shown: the balance goes from 0 to 10 after one video.
        assertEquals("10", home().getTotalAmount());
    }

    @Test
    public void dealVideoClosedEarlyOrMissingCountsNothing() throws IOException {
        signedInUser();
        DealsActivity deals = openDeals();
        // With both flags set, the first tap ends in the full-video alert and the second tap in
        // the no-video alert; neither tap changes the row's button or the server balance of 0.
        AdStandIn.closeEarly = true;
        AdStandIn.failLoads = true;
        row(deals, 0).findViewById(R.id.rlVideo).performClick();
        dialogShowing(string(R.string.alert_you_have_to_watch_full_video_to_get_deals)).findViewById(R.id.tvYes).performClick();

        row(deals, 0).findViewById(R.id.rlVideo).performClick();
        dialogShowing(string(R.string.alert_no_video_available_to_watch));
        assertEquals(string(R.string.s_video, "1"), rowButton(deals, 0));
        assertEquals("0", home().getTotalAmount());
    }
}
