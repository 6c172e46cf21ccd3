/*
 * Plays the bet games end to end against the server: scratch roulette, eagle versus snake, and
 * lucky 7 with its dice roll. Each test signs in or sets up state with GamesTest helpers, then
 * opens the game screen. It drives the screen through clicks, waits with until, and checks the
 * on-screen text, the result dialog and the balance the server ends up with. Expected balances are
 * worked out from the starting amounts, the stake and the payout asserted on screen. Some tests
 * replace the REST answers with everyCallAnswers, or go offline, to reach the refusal and failure
 * paths.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine;

import static com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.GamesTest.dialogWith;
import static com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.GamesTest.home;
import static com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.GamesTest.okOn;
import static com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.GamesTest.scratch;
import static com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.GamesTest.server;
import static com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.GamesTest.serverBalance;
import static com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.GamesTest.spinsPlayed;
import static com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.GamesTest.tile;
import static com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.GamesTest.uid;
import static com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.GamesTest.withView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.DiceWonActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.EagleAndSnakeActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.Lucky7Activity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.MainActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.RouletteScratchActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.SharedPreferences;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.AllDetailsObjectModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

/** Jobs 34-37: scratch roulette, eagle vs snake, lucky 7 and its dice roll. */
public class BetGamesTest extends AppTest {

    /**
     * DIGITS and POINTS run in parallel: the digit at index i is paid by the points label at index
     * i. playRound depends on this pairing.
     */
    private static final int[] DIGITS = {R.id.tvDigitFirst, R.id.tvDigitSecond, R.id.tvDigitThird, R.id.tvDigitFourth,
            R.id.tvDigitFifth, R.id.tvDigitSixth, R.id.tvDigitSeventh, R.id.tvDigitEighth, R.id.tvDigitNinth};
    private static final int[] POINTS = {R.id.tvFirstPoints, R.id.tvSecondPoints, R.id.tvThirdPoints, R.id.tvFourthPoints,
            R.id.tvFifthPoints, R.id.tvSixthPoints, R.id.tvSeventhPoints, R.id.tvEighthPoints, R.id.tvNinthPoints};

    // ------------------------------------------------------------------ 34: scratch roulette

    @Test
    public void twoRouletteRoundsPayTheMatchedNumbersCoin() throws IOException {
        signedInUser();
        spinsPlayed("45", "45");
        RouletteScratchActivity roulette = start(RouletteScratchActivity.class, tile(R.id.llScratchRoulette));
        // The button label only reads like this once the board has loaded, so the next checks do
        // not run against an empty screen.
        until(() -> "Let's Play 20 Points".equals(text(roulette, R.id.btnTryAgain)));
        assertEquals(string(R.string.left_roulette_colon_space, "3"), text(roulette, R.id.tvRouletteCount));
        roulette.findViewById(R.id.ivMoreCommon).performClick();
        dialogShowing(string(R.string.help_roulette_text, "20")).findViewById(R.id.btnOk).performClick();

        // 90 equals the two 45s given to spinsPlayed. After the first round, two of the three
        // daily rounds are left.
        playRound(roulette, 90f, "2");
        roulette.findViewById(R.id.btnTryAgain).performClick();
        // After Try Again, the test waits until the new board's last digit and answer are filled
        // in before scratching.
        until(() -> !text(roulette, R.id.tvDigitNinth).isEmpty() && !text(roulette, R.id.tvAnswer).isEmpty());
        // The second round starts from the balance the server reports after the first, so any
        // payout from round one is carried over.
        playRound(roulette, serverBalance(), "1");
    }

    /**
     * Scratches the board and answer, then finds the payout by matching each digit to the answer.
     * If several digits match, the last one wins. Each round costs 20: a 50-point match from 90
     * should leave 120 on the server, and no match leaves 70.
     */
    private static void playRound(RouletteScratchActivity roulette, float before, String left) {
        scratch(roulette, roulette.findViewById(R.id.sclFirst));
        scratch(roulette, roulette.findViewById(R.id.sclAnswer));
        int coin = 0;
        for (int i = 0; i < 9; i++) {
            if (text(roulette, DIGITS[i]).equals(text(roulette, R.id.tvAnswer))) {
                coin = Integer.parseInt(text(roulette, POINTS[i]).replace(" Points", ""));
            }
        }
        Dialog result = dialogWith(R.id.btnCollect);
        TextView won = result.findViewById(R.id.tvWinPoint);
        // A win dialog has tvWinPoint and a losing one has none, so checking that the view exists
        // tells which dialog appeared.
        assertEquals(coin > 0, won != null);
        if (won != null) {
            assertEquals("You won " + coin + " points congrats!", won.getText().toString());
        }
        assertEquals(before - 20 + coin, serverBalance(), 0.001f);
        assertEquals(string(R.string.left_roulette_colon_space, left), text(roulette, R.id.tvRouletteCount));
        result.findViewById(R.id.btnCollect).performClick();
        settle(1000);
    }

    @Test
    public void withNoRoulettesLeftPlayingSaysSo() throws IOException {
        signedInUser();
        spinsPlayed("45", "45");
        // Three detail-and-update pairs use up the day's three rounds on the server before the
        // screen opens. It should then show the come-back-tomorrow text and refuse to play.
        for (int i = 0; i < 3; i++) {
            api().getRouletteDetail(uid()).execute();
            api().updateRoulettePoints(uid(), "0", "20").execute();
        }
        RouletteScratchActivity roulette = start(RouletteScratchActivity.class, tile(R.id.llScratchRoulette));
        assertEquals(string(R.string.you_will_get_new_roulette_by_tomorrow), text(roulette, R.id.tvRouletteCount));
        until(() -> "Let's Play 20 Points".equals(text(roulette, R.id.btnTryAgain)));
        roulette.findViewById(R.id.btnTryAgain).performClick();
        okOn(string(R.string.alert_scratch_roulette_finish));
    }

    // ------------------------------------------------------------------ 35: eagle vs snake

    @Test
    public void anEagleBetIsWonOrLostOnTheServer() throws IOException {
        signedInUser();
        spinsPlayed("45");
        EagleAndSnakeActivity game = start(EagleAndSnakeActivity.class, tile(R.id.llSnakeEagle));
        assertEquals(string(R.string.left_eagle_snake_colon_space, "3"), text(game, R.id.tvEagleSnakeCount));
        game.findViewById(R.id.ivMoreCommon).performClick();
        dialogShowing(string(R.string.help_eagle_snake_text)).findViewById(R.id.btnOk).performClick();

        ((EditText) game.findViewById(R.id.etBetAmount)).setText("10");
        // The eagle is chosen before play starts. The checks below then show that back, the snake
        // choice and the bet field are locked while the wheel runs.
        game.findViewById(R.id.ivEagle).performClick();
        game.findViewById(R.id.giPlayAnim).performClick();
        game.onBackPressed();
        assertFalse("back is ignored during a round", game.isFinishing());
        game.findViewById(R.id.ivSnake).performClick();
        // whichSelect stays "1", the value set when the eagle was chosen before the round.
        assertEquals("the choice holds during a round", "1", game.whichSelect);
        assertFalse(game.findViewById(R.id.etBetAmount).isEnabled());
        until(() -> withView(R.id.btnCollectWin) || withView(R.id.btnTryLoss));
        Dialog result = ShadowDialog.getLatestDialog();
        boolean won = result.findViewById(R.id.btnCollectWin) != null;
        if (won) {
            assertEquals("Eagle Win", ((TextView) result.findViewById(R.id.tvWinName)).getText().toString());
            assertEquals("10 Satoshi", ((TextView) result.findViewById(R.id.tvWinPoint)).getText().toString());
            result.findViewById(R.id.btnCollectWin).performClick();
        } else {
            result.findViewById(R.id.btnTryLoss).performClick();
        }
        until(() -> string(R.string.left_eagle_snake_colon_space, "2").equals(text(game, R.id.tvEagleSnakeCount)));
        // Starting from 45 with a bet of 10, a win leaves 55 and a loss leaves 35. Both the server
        // and the locally stored balance must agree.
        assertEquals(won ? 55f : 35f, serverBalance(), 0.001f);
        assertEquals(won ? 55f : 35f, SharedPreferences.getFloatName("KEY_CURRENT_BALANCE"), 0.001f);
    }

    @Test
    public void theBetIsCheckedBeforeARound() throws IOException {
        EagleAndSnakeActivity game = start(EagleAndSnakeActivity.class, tile(R.id.llSnakeEagle));
        // No signedInUser call is made here, and spinsPlayed has not been called yet. The first
        // two plays test an empty bet and a bet the balance cannot cover.
        play(game, "", false, string(R.string.error_empty_bet_amount));
        play(game, "10", true, string(R.string.alert_you_have_nt_enough_points));

        spinsPlayed("45");
        game = start(EagleAndSnakeActivity.class, tile(R.id.llSnakeEagle));
        play(game, "10", false, string(R.string.error_choose_eagle_or_snake));
        // 5 and 501 are refused as bet amounts while 10 passes, so both ends of the allowed range
        // are checked.
        play(game, "5", true, string(R.string.error_bet_amount));
        play(game, "501", true, string(R.string.error_bet_amount));

        // Three rounds recorded on the server use up the day's allowance. The refused play
        // afterwards must leave the server count at 3.
        for (int i = 0; i < 3; i++) {
            api().updatePointEagleSnack(uid(), "10", "0").execute();
        }
        game = start(EagleAndSnakeActivity.class, tile(R.id.llSnakeEagle));
        assertEquals(string(R.string.you_will_get_new_eagle_snake_by_tomorrow), text(game, R.id.tvEagleSnakeCount));
        play(game, "10", true, string(R.string.alert_eagle_snake_finish));
        assertEquals("3", server().getGetEagleSnakeData().getEagleSnakeCount());
    }

    @Test
    public void aBetTheServerRefusesLeavesTheGamePlayable() throws IOException {
        signedInUser();
        spinsPlayed("45");
        EagleAndSnakeActivity game = start(EagleAndSnakeActivity.class, tile(R.id.llSnakeEagle));
        ((EditText) game.findViewById(R.id.etBetAmount)).setText("200");
        game.findViewById(R.id.ivEagle).performClick();
        game.findViewById(R.id.giPlayAnim).performClick();
        until(() -> withView(R.id.btnCollectWin) || withView(R.id.tvYes));
        if (withView(R.id.btnCollectWin)) {
            ShadowDialog.getLatestDialog().findViewById(R.id.btnCollectWin).performClick();
        }
        okOn("You don't have enough points to bet.");
        assertTrue(game.findViewById(R.id.giPlayAnim).isEnabled());
        game.onBackPressed();
        assertTrue(game.isFinishing());
    }

    @Test
    public void aRoundLostOfflineLeavesTheGamePlayable() throws IOException {
        signedInUser();
        spinsPlayed("45");
        EagleAndSnakeActivity game = start(EagleAndSnakeActivity.class, tile(R.id.llSnakeEagle));
        ((EditText) game.findViewById(R.id.etBetAmount)).setText("10");
        game.findViewById(R.id.ivEagle).performClick();
        game.findViewById(R.id.giPlayAnim).performClick();
        // The wheel stops on the other side.
        game.isWin = false;
        offline();
        okOn(string(R.string.network_not_connected));
        assertTrue(game.findViewById(R.id.giPlayAnim).isEnabled());
        assertTrue(game.findViewById(R.id.etBetAmount).isEnabled());
        game.onBackPressed();
        assertTrue(game.isFinishing());
    }

    @Test
    public void anAnswerWithoutTheGamesOwnDataStillEndsTheRound() throws IOException {
        // The Result carries only totalAmount, none of the game's own fields. The round must still
        // end and take 40 as the balance.
        String bare = "{\"ResponseCode\":1,\"ResponseMessage\":\"\",\"Result\":{\"totalAmount\":\"40\"}}";
        signedInUser();
        spinsPlayed("45", "45");
        EagleAndSnakeActivity game = start(EagleAndSnakeActivity.class, tile(R.id.llSnakeEagle));
        // The roulette screen is opened before everyCallAnswers, so its board loads from the real
        // server while its later calls get the bare answer.
        RouletteScratchActivity roulette = start(RouletteScratchActivity.class);
        until(() -> "Let's Play 20 Points".equals(text(roulette, R.id.btnTryAgain)));
        everyCallAnswers(200, bare);
        ((EditText) game.findViewById(R.id.etBetAmount)).setText("10");
        game.findViewById(R.id.ivEagle).performClick();
        game.findViewById(R.id.giPlayAnim).performClick();
        until(() -> withView(R.id.btnCollectWin) || withView(R.id.btnTryLoss));
        if (withView(R.id.btnCollectWin)) {
            ShadowDialog.getLatestDialog().findViewById(R.id.btnCollectWin).performClick();
        }
        until(() -> SharedPreferences.getFloatName("KEY_CURRENT_BALANCE") == 40f);
        assertTrue(game.findViewById(R.id.giPlayAnim).isEnabled());

        // The local balance is set to 90 so the check below can show that the roulette's answer
        // brought it back to 40.
        SharedPreferences.seFloatName("KEY_CURRENT_BALANCE", 90f);
        scratch(roulette, roulette.findViewById(R.id.sclFirst));
        scratch(roulette, roulette.findViewById(R.id.sclAnswer));
        dialogWith(R.id.btnCollect);
        assertEquals(40f, SharedPreferences.getFloatName("KEY_CURRENT_BALANCE"), 0.001f);
    }

    /**
     * Enters the bet, taps the eagle when asked, presses play and dismisses the expected alert.
     * The eagle choice stays set for later plays on the same screen, and the animator must not
     * have started.
     */
    private static void play(EagleAndSnakeActivity game, String bet, boolean eagle, String alert) {
        ((EditText) game.findViewById(R.id.etBetAmount)).setText(bet);
        if (eagle) {
            game.findViewById(R.id.ivEagle).performClick();
        }
        game.findViewById(R.id.giPlayAnim).performClick();
        okOn(alert);
        assertFalse(game.objectAnimator.isStarted());
    }

    // ------------------------------------------------------------------ 36, 37: lucky 7 and the dice roll

    @Test
    public void aLucky7StakeOnAnOptionIsRolledAndSettled() throws IOException {
        signedInUser();
        spinsPlayed("45", "45", "45");
        MainActivity main = home();
        main.findViewById(R.id.ivGiftBox).performClick();
        Lucky7Activity lucky = start(Lucky7Activity.class, nextScreen(main));
        // The stake starts at 100. Plus adds 500, giving 600, and minus will not go below 100, so
        // two minuses from 600 stop at 100. Each row's amount is the stake times its ratio: 100
        // times 5 is 500, 600 times 5 is 3000, and 100 times 2 is 200.
        until(() -> "100".equals(text(lucky, R.id.tvUsedPoints)));
        assertEquals("7", text(lucky, R.id.tv1XDice));
        assertEquals("5x", text(lucky, R.id.tv1XSpeed));
        assertEquals("500", text(lucky, R.id.tv1XAmount));
        assertEquals("2 to 6", text(lucky, R.id.tv2XDice));
        lucky.findViewById(R.id.tvPlus).performClick();
        assertEquals("600", text(lucky, R.id.tvUsedPoints));
        assertEquals("3000", text(lucky, R.id.tv1XAmount));
        lucky.findViewById(R.id.tvMinus).performClick();
        lucky.findViewById(R.id.tvMinus).performClick();
        assertEquals("100", text(lucky, R.id.tvUsedPoints));
        assertEquals("200", text(lucky, R.id.tv2XAmount));
        // Selecting the 2X row shows its check mark. The roll then carries the stake as game_point
        // and that row's payout as won_point.
        lucky.findViewById(R.id.rl2XCB).performClick();
        assertEquals(View.VISIBLE, lucky.findViewById(R.id.cb2X).getVisibility());
        lucky.findViewById(R.id.rlRollDice).performClick();
        Intent roll = nextScreen(lucky);
        assertEquals("100", roll.getStringExtra("game_point"));
        assertEquals("200", roll.getStringExtra("won_point"));
        DiceWonActivity dice = start(DiceWonActivity.class, roll);
        // The balance starts at 135, three spins of 45. It changing from that is the sign that the
        // roll has been settled.
        until(() -> dice.findViewById(R.id.btnAmountCollect).getVisibility() == View.VISIBLE
                && SharedPreferences.getFloatName("KEY_CURRENT_BALANCE") != 135f);
        int sum = face(dice, R.id.dice) + face(dice, R.id.dice2);
        // The 2X option pays on a total from 2 to 6. A win gives 135 - 100 + 200 = 235, and a loss
        // gives 35.
        boolean won = sum <= 6;
        assertEquals(string(won ? R.string.you_won : R.string.you_lost), text(dice, R.id.tvWonorLossText));
        assertEquals(won ? View.VISIBLE : View.GONE, dice.findViewById(R.id.llWonAmount).getVisibility());
        assertEquals(won ? 235f : 35f, serverBalance(), 0.001f);
        dice.findViewById(R.id.btnAmountCollect).performClick();
        until(dice::isFinishing);
    }

    @Test
    public void aDiceRollCutShortByLeavingTheAppRollsAgainOnReturn() throws IOException {
        signedInUser();
        spinsPlayed("45", "45", "45");
        AllDetailsObjectModel option = new AllDetailsObjectModel();
        option.setWin_dice_number("2 to 6");
        // The intent is built by hand with the same extras Lucky7Activity sends, so the dice
        // screen can be paused and resumed on its own controller.
        Intent roll = new Intent().putExtra("game_point", "100").putExtra("won_point", "200").putExtra("optionDetailsObject", option);
        ActivityController<DiceWonActivity> controller = Robolectric.buildActivity(DiceWonActivity.class, roll).setup();
        DiceWonActivity dice = controller.get();
        settle(1000);
        // The screen is stopped one second into the roll and kept away for six seconds, then
        // brought back. Settlement must still follow, with the same 235 or 35 outcome.
        controller.pause().stop();
        settle(6000);
        controller.restart().resume();
        until(() -> dice.findViewById(R.id.btnAmountCollect).getVisibility() == View.VISIBLE && serverBalance() != 135f);
        boolean won = face(dice, R.id.dice) + face(dice, R.id.dice2) <= 6;
        assertEquals(won ? 235f : 35f, serverBalance(), 0.001f);
    }

    @Test
    public void aRowTheOptionsLeaveEmptyCannotBeRolled() {
        signedInUser();
        SharedPreferences.seFloatName("KEY_CURRENT_BALANCE", 500f);
        // The answer holds only the 1X row, 7 at ratio 5 with a minimum of 100, so 1X shows 500
        // and the 2X row stays empty. The balance is set to 500 locally, so points are not what
        // stops the roll.
        everyCallAnswers(200, "{\"ResponseCode\":1,\"ResponseMessage\":\"\",\"Result\":{\"min_coin\":\"100\",\"data\":[{\"win_ratio\":\"5\",\"win_dice_number\":\"7\"}]}}");
        Lucky7Activity lucky = start(Lucky7Activity.class);
        until(() -> "500".equals(text(lucky, R.id.tv1XAmount)));
        lucky.findViewById(R.id.rl2XCB).performClick();
        lucky.findViewById(R.id.rlRollDice).performClick();
        okOn(string(R.string.alert_select_at_least_1_option));
        assertNull(shadowOf(lucky).getNextStartedActivity());
    }

    /** The face a die shows. */
    private static int face(DiceWonActivity dice, int id) {
        // The drawable's source resource is looked up in diceFaceIds. An index of 0 to 5 gives a
        // face of 1 to 6.
        int shown = shadowOf(((ImageView) dice.findViewById(id)).getDrawable()).getCreatedFromResId();
        for (int face = 0; face < 6; face++) {
            if (dice.diceFaceIds[face] == shown) {
                return face + 1;
            }
        }
        throw new AssertionError("no die face shown");
    }

    @Test
    public void rollingNeedsAnOptionAndEnoughPoints() {
        // No user is signed in here. Picking 1X passes the option check and then fails on points,
        // so no screen is started.
        MainActivity main = home();
        main.findViewById(R.id.ivGiftBox).performClick();
        Lucky7Activity lucky = start(Lucky7Activity.class, nextScreen(main));
        until(() -> "100".equals(text(lucky, R.id.tvUsedPoints)));
        lucky.findViewById(R.id.rlRollDice).performClick();
        okOn(string(R.string.alert_select_at_least_1_option));
        lucky.findViewById(R.id.rl1XCB).performClick();
        lucky.findViewById(R.id.rlRollDice).performClick();
        okOn(string(R.string.alert_you_have_nt_enough_points));
        assertTrue(shadowOf(lucky).getNextStartedActivity() == null);
    }
}
