/*
 * Drives the home screen's mining button and the Bonus screen's speed-up rows against the test
 * server. It checks view state, stored preferences and the per-hour rate the server reports
 * through HomeTest's home(). The row, rowButton and openBonus helpers are package-visible for
 * other tests. openBonus goes through home's bonus icon, so every bonus test calls signedInUser
 * first. The AdStandIn flags change how the rewarded video ends or loads, and only the failure
 * test sets them.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine;

import static com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.HomeTest.home;
import static com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.HomeTest.openHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.text.Layout;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.BonusActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.LoginActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.MainActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.SharedPreferences;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.CommonResponseModel;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import standin.AdStandIn;

/** Jobs 13 and 15: start mining, speed it up with bonus videos and cancel the speed. */
public class MiningTest extends AppTest {

    /** The row at this position of the screen's list (Bonus and Deals share the list id). */
    static View row(Activity screen, int position) {
        // Bonus and Deals share this list id. getChildAt indexes attached rows, so the row at
        // position must be laid out on screen, which the wait below ensures.
        RecyclerView list = screen.findViewById(R.id.rvDeals);
        until(() -> list.getChildCount() > position);
        return list.getChildAt(position);
    }

    static String rowButton(Activity screen, int position) {
        // tvTotalVideo shows either the number of videos left for that speed or the collected
        // label, as the bonus test shows.
        return text(row(screen, position), R.id.tvTotalVideo);
    }

    static BonusActivity openBonus() {
        MainActivity main = openHome();
        main.findViewById(R.id.ivBonus).performClick();
        // The click only records an intent. start builds BonusActivity from that intent so the
        // test drives its lifecycle.
        BonusActivity bonus = start(BonusActivity.class, shadowOf(main).getNextStartedActivity());
        // tvMessage shows the select-speed text once the options have loaded, and the helper uses
        // that as its ready signal.
        until(() -> text(bonus, R.id.tvMessage).equals(string(R.string.select_speed_option)));
        return bonus;
    }

    @Test
    public void startMiningRunsTheCountdownAndTheBalanceGrows() throws IOException {
        signedInUser();
        MainActivity main = openHome();
        main.findViewById(R.id.btnStartMining).performClick();
        until(() -> "Mining started.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, main.findViewById(R.id.btnStartMining).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ivBalanceGIF).getVisibility());
        assertEquals(string(R.string.mining_will_be_stop_afetr), text(main, R.id.tvLblClickOnMining));
        // The countdown starts at 12 hours and has ticked at least once, so any 11:59:ss value
        // passes.
        assertTrue(text(main, R.id.tvTime).matches("11:59:[0-5]\\d"));
        assertFalse(SharedPreferences.getStringName(SharedPreferences.KEY_START_TIME).isEmpty());
        assertTrue(home().getIsMining());

        // Both sides go through String.format, so the default locale's decimal mark matches. The
        // first growth step shows 0.001.
        until(() -> text(main, R.id.tvTotalBalance).equals(String.format("%.3f", 0.001f)));
        assertTrue(SharedPreferences.getFloatName("KEY_CURRENT_BALANCE") > 0);

        // A total written with a decimal comma keeps growing too.
        CommonResponseModel answer = api().getHomeDataDetails(SharedPreferences.getStringName("USERS_ID")).execute().body();
        // A total with a decimal comma, such as "12,5", cannot be read by Float.parseFloat as it
        // stands. The edited answer is served for every call, and the new home screen must still
        // show a balance above 12.5.
        answer.getResult().setTotalAmount("12,5");
        everyCallAnswers(200, new Gson().toJson(answer));
        MainActivity again = start(MainActivity.class);
        until(() -> !text(again, R.id.tvTotalBalance).isEmpty()
                && Float.parseFloat(text(again, R.id.tvTotalBalance)) > 12.5f);
    }

    @Test
    public void startMiningWithAnEndedSessionLogsOut() throws IOException {
        signedInUser();
        MainActivity main = openHome();
        // Replacing the stored token makes the server refuse the start call. That refusal must
        // clear USERS_ID and open login.
        SharedPreferences.setStringName("token_login", "ended-session");
        main.findViewById(R.id.btnStartMining).performClick();
        assertEquals(LoginActivity.class.getName(), nextScreenClass(main));
        assertEquals("", SharedPreferences.getStringName("USERS_ID"));
    }

    @Test
    public void bonusVideosSpeedUpMiningUntilCancelled() throws IOException {
        signedInUser();
        BonusActivity bonus = openBonus();
        assertEquals("Speed 2X", text(row(bonus, 0), R.id.tvTitle));
        assertEquals(string(R.string.s_video, "2"), rowButton(bonus, 0));

        // Speed 2X needs two videos: the first click drops the count from 2 to 1, and the second
        // completes the set and brings up the speed-up dialog.
        row(bonus, 0).findViewById(R.id.rlVideo).performClick();
        until(() -> rowButton(bonus, 0).equals(string(R.string.s_video, "1")));
        row(bonus, 0).findViewById(R.id.rlVideo).performClick();
        Dialog speedUp = dialogShowing("Your mining speed is now 2X until you cancel it.");
        // After 500 ms exactly one showing dialog has a tvDialogMessage, so the speed-up reply did
        // not open the dialog twice.
        settle(500);
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.tvDialogMessage) != null).count());
        for (int id : new int[]{R.id.tvDialogMessage, R.id.btnCancelSpeed, R.id.btnCollect}) {
            assertWholeWordsShow(speedUp.findViewById(id));
        }
        assertEquals(string(R.string.enjoy_speed, "2X"), text(bonus, R.id.tvMessage));
        assertEquals(string(R.string.collected), rowButton(bonus, 0));
        assertFalse(row(bonus, 0).findViewById(R.id.rlVideo).isEnabled());
        // The server's per-hour rate is "1" while 2X is on and returns to "0.5" after cancelling.
        assertEquals("1", home().getPerHourMining());

        speedUp.findViewById(R.id.btnCancelSpeed).performClick();
        until(() -> rowButton(bonus, 0).equals(string(R.string.s_video, "2")));
        assertEquals(string(R.string.select_speed_option), text(bonus, R.id.tvMessage));
        assertEquals("0.5", home().getPerHourMining());
    }

    /** Every line of the view fits in it, and no line breaks inside a word. */
    private static void assertWholeWordsShow(TextView view) {
        Layout layout = view.getLayout();
        // The text layout must fit inside the view's height minus its top and bottom padding, so
        // no line is cut off.
        assertTrue(layout.getHeight() <= view.getHeight() - view.getTotalPaddingTop() - view.getTotalPaddingBottom());
        // Every line but the last must end in a space, meaning the break fell between words. The
        // last line ends at the text's end, so it is skipped.
        for (int line = 0; line < layout.getLineCount() - 1; line++) {
            assertEquals(' ', layout.getText().charAt(layout.getLineEnd(line) - 1));
        }
    }

    @Test
    public void bonusVideoClosedEarlyOrMissingCountsNothing() throws IOException {
        signedInUser();
        BonusActivity bonus = openBonus();
        // These flags make the first video close before it finishes and make the next one fail to
        // load. Neither attempt may be counted.
        AdStandIn.closeEarly = true;
        AdStandIn.failLoads = true;
        row(bonus, 0).findViewById(R.id.rlVideo).performClick();
        dialogShowing(string(R.string.alert_you_have_to_watch_full_video)).findViewById(R.id.tvYes).performClick();

        row(bonus, 0).findViewById(R.id.rlVideo).performClick();
        dialogShowing(string(R.string.alert_no_video_available_to_watch));
        // The row still asks for 2 videos and the rate is still 0.5, which proves neither attempt
        // counted.
        assertEquals(string(R.string.s_video, "2"), rowButton(bonus, 0));
        assertEquals("0.5", home().getPerHourMining());
    }
}
