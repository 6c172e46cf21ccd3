/*
 * Exercises the game screens reached from Home's side menu: the spin wheel, the win screen that
 * collects points, the scratch card, the quiz and the jackpot. It also covers their daily limits,
 * refused, failed or bare server answers, a logout from elsewhere, and the offline check. The
 * helpers start Home, wait until its call has stored the game data, click a tile and hand back the
 * queued intent for start(...). Other helpers read the user's stored record straight from the API,
 * so the assertions check what the server kept and not only what the screen shows. Tests that need
 * a used-up day play the rounds through the API before the screen opens, because the screens read
 * their counts when they open.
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
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.JackPotActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.LoginActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.Lucky7Activity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.MainActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.QuizActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.ScratchActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.SpinActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.SpinWinActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Constants;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.SharedPreferences;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.AllDetailsObjectModel;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.retrofitApi.RetrofitClientInstance;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.AdStandIn;

/** Jobs 29-33: the spin wheel, the win screen, the scratch card, the quiz and the jackpot; the games' network check. */
public class GamesTest extends AppTest {

    /**
     * Runs before every test, so each sound source the games create gets a MediaInfo and sound
     * creation has data to work with.
     */
    @Before
    public void deviceSounds() {
        // The device decodes the app's raw sounds (MediaPlayer.create) as a phone would.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    // ------------------------------------------------------------------ helpers

    /** The home screen, then side menu Games. */
    static MainActivity games() {
        // Home must have answered first; otherwise the games view could open without counts.
        MainActivity main = home();
        openSideMenu(main, R.string.games);
        // The side menu swaps the games layout into Home; waiting for the spin tile ensures that
        // layout is inflated before a tile is clicked.
        until(() -> main.findViewById(R.id.llSpinWheel) != null);
        return main;
    }

    /** Signs a user up unless one is signed in, and opens the home screen until its call has stored the games. */
    static MainActivity home() {
        // Reuses a user a test has already signed up, for example after it played rounds through
        // the API, so those rounds count for the account that opens the screen.
        if (SharedPreferences.getLoginObject() == null) {
            signedInUser();
        }
        // Cleared so that the wait below sees this screen's own answer.
        SharedPreferences.setStringName(SharedPreferences.totalSpin, "");
        MainActivity main = start(MainActivity.class);
        // totalSpin is written when Home's answer is stored, so a non-empty value means this
        // screen's games data has arrived.
        until(() -> !empty(SharedPreferences.getStringName(SharedPreferences.totalSpin)));
        return main;
    }

    /** Clicks a game tile and returns the intent of the screen it opens. */
    static Intent tile(int tileId) {
        MainActivity main = games();
        main.findViewById(tileId).performClick();
        // Returns only the queued intent; the caller starts the game activity from it, as the app
        // would.
        return nextScreen(main);
    }

    static boolean empty(String s) {
        // Treats a missing preference and an empty one alike.
        return s == null || s.isEmpty();
    }

    static String uid() {
        return SharedPreferences.getLoginObject().getUserId();
    }

    /** What the server has stored for the user (its home answer). */
    static AllDetailsObjectModel server() {
        try {
            // The synchronous call's IOException is wrapped in an unchecked exception, so this can
            // be used inside the lambdas that until(...) polls.
            return api().getHomeDataDetails(uid()).execute().body().getResult();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static float serverBalance() {
        // The total comes back as a string, for example "25" becomes 25.0f.
        return Float.parseFloat(server().getTotalAmount());
    }

    /** Plays spins on the server for the signed-in user (as another device would), e.g. to earn points. */
    static void spinsPlayed(String... points) throws IOException {
        for (String point : points) {
            // Each play must answer ResponseCode 1. Because a fresh wheel shows 3 spins left,
            // three calls use up the day. A "0" records a zero-point spin.
            assertEquals(1L, (long) api().updateSpinPoints(uid(), point, Constants.spin).execute().body().getResponseCode());
        }
    }

    /** The latest dialog, once it shows the view. */
    static Dialog dialogWith(int viewId) {
        // Game dialogs appear after a server call or an animation, so this waits until the latest
        // dialog is showing and holds the view before returning it.
        until(() -> withView(viewId));
        return ShadowDialog.getLatestDialog();
    }

    static boolean withView(int viewId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(viewId) != null;
    }

    /** Taps OK on the alert showing the text. */
    static void okOn(String text) {
        dialogShowing(text).findViewById(R.id.tvYes).performClick();
    }

    /** Drags a finger over the whole card, row by row, through the activity's window. */
    static void scratch(Activity activity, View card) {
        // Scrolls the whole card into view first, so window coordinates land on it.
        card.requestRectangleOnScreen(new Rect(0, 0, card.getWidth(), card.getHeight()), true);
        settle(100);
        int[] at = new int[2];
        // Takes window coordinates because the events go through the activity's dispatch, not
        // straight to the card.
        card.getLocationInWindow(at);
        long down = SystemClock.uptimeMillis();
        // Every event shares one down time, so the sweep is a single gesture. The 1-pixel inset
        // keeps the touches inside the card's edges.
        touch(activity, down, MotionEvent.ACTION_DOWN, at[0] + 1, at[1] + 1);
        // Makes a left-to-right stroke every 20 px down the card. A 200 px high card gets strokes
        // at y = 1, 21, …, 181: 10 rows and 20 move events.
        for (int y = 1; y < card.getHeight(); y += 20) {
            touch(activity, down, MotionEvent.ACTION_MOVE, at[0] + 1, at[1] + y);
            touch(activity, down, MotionEvent.ACTION_MOVE, at[0] + card.getWidth() - 1, at[1] + y);
        }
        touch(activity, down, MotionEvent.ACTION_UP, at[0] + card.getWidth() - 1, at[1] + card.getHeight() - 1);
        settle(100);
    }

    private static void touch(Activity activity, long down, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        // Dispatched through the activity, so the event reaches whichever view is under the point,
        // as a real touch would.
        activity.dispatchTouchEvent(event);
        // The event came from MotionEvent.obtain's pool, so it is recycled once dispatched.
        event.recycle();
    }

    /** Collects on the win screen and waits until it closes. */
    static void collect(Intent win) {
        SpinWinActivity screen = start(SpinWinActivity.class, win);
        screen.findViewById(R.id.btnAmountCollect).performClick();
        // The win screen finishes only after its collect call succeeds, so this wait is really a
        // wait on the server.
        until(screen::isFinishing);
    }

    // ------------------------------------------------------------------ 29, 30: spin wheel and its win screen

    @Test
    public void theWheelStopsOnASliceWhosePointsAreCollected() {
        SpinActivity spin = start(SpinActivity.class, tile(R.id.llSpinWheel));
        // A fresh user starts with 3 spins.
        assertEquals(string(R.string.left_spin_colon_space, "3"), text(spin, R.id.tvSpinCount));
        spin.findViewById(R.id.btnSpin).performClick();
        // Back pressed mid-spin must be ignored; the wheel keeps the screen open until it stops.
        spin.onBackPressed();
        assertFalse("back is ignored while the wheel turns", spin.isFinishing());
        // The wheel ends one of two ways: it starts the win screen, or for the zero slice it shows
        // a dialog with a close button. peek leaves the intent on the queue so the next line can
        // take it.
        until(() -> shadowOf(spin).peekNextStartedActivity() != null || withView(R.id.tvActionClose));
        Intent win = shadowOf(spin).getNextStartedActivity();
        if (win == null) {
            // The "0" slice: closing its dialog sends the zero.
            dialogWith(R.id.tvActionClose).findViewById(R.id.tvActionClose).performClick();
            until(() -> string(R.string.left_spin_colon_space, "2").equals(text(spin, R.id.tvSpinCount)));
            // Even the zero slice uses a spin: the server count is 1 in both branches.
            assertEquals("1", server().getGetSpinData().getSpinCount());
            return;
        }
        String amount = win.getStringExtra("collectAmount");
        // Only these non-zero slice values may reach the win screen.
        assertTrue(amount, Arrays.asList("10", "15", "20", "25", "30", "35", "40", "45", "50").contains(amount));
        SpinWinActivity screen = start(SpinWinActivity.class, win);
        assertEquals(string(R.string.congratulation), text(screen, R.id.ivCongratsandOops));
        assertEquals(amount + " Point", text(screen, R.id.tvWinningCollectAmount));
        screen.findViewById(R.id.btnAmountCollect).performClick();
        until(screen::isFinishing);
        assertEquals("1", server().getGetSpinData().getSpinCount());
        // A new user's balance starts at 0, so after one collect it equals the slice amount.
        assertEquals(Float.parseFloat(amount), serverBalance(), 0.001f);
    }

    @Test
    public void withNoSpinsLeftTheWheelSaysSoAndTheServersRefusalIsShown() throws IOException {
        signedInUser();
        // Three plays (10, 0 and 45 points) use up the day's spins before the wheel opens.
        spinsPlayed("10", "0", "45");
        SpinActivity spin = start(SpinActivity.class, tile(R.id.llSpinWheel));
        assertEquals(string(R.string.you_will_get_new_spin_by_tomorrow), text(spin, R.id.tvSpinCount));
        spin.findViewById(R.id.btnSpin).performClick();
        okOn(string(R.string.alert_faucet_wheel_finish));

        // A win still to collect when no spins are left: the server refuses, its message shows, the button comes back.
        SpinWinActivity screen = start(SpinWinActivity.class, new Intent().putExtra("collectAmount", "20"));
        View button = screen.findViewById(R.id.btnAmountCollect);
        button.performClick();
        // The alert text here is the server's own refusal message.
        okOn("no spins left");
        assertTrue(button.isEnabled());
        // A failed call: the same.
        RetrofitClientInstance.BASE_URL = "http://127.0.0.1:1/api/";
        button.performClick();
        okOn(string(R.string.something_went_wrong));
        assertTrue(button.isEnabled());
        // After both failures the screen stays open with its button enabled, so the user can
        // retry.
        assertFalse(screen.isFinishing());
    }

    // ------------------------------------------------------------------ 31: scratch card (30: collected as a coupon)

    @Test
    public void aScratchedCardOpensItsPrizeWhichIsCollectedAsACoupon() {
        ScratchActivity card = start(ScratchActivity.class, tile(R.id.llScratchCard));
        assertEquals(string(R.string.left_card_colon_space, "3"), text(card, R.id.tvAvailableScratchCardCount));
        // Gives the card time to fill in its prize text before reading it.
        settle(600);
        // The text must match the whole pattern. Group 1 is the points, for example "You Won 25
        // Points" gives "25", which must equal the win screen's extra and the stored balance.
        Matcher prize = Pattern.compile("You Won (\\d+) Points").matcher(text(card, R.id.tvWinningPrice));
        assertTrue(text(card, R.id.tvWinningPrice), prize.matches());

        scratch(card, card.findViewById(R.id.scratchCardLayout));
        Intent win = nextScreen(card);
        assertEquals(prize.group(1), win.getStringExtra("collectAmount"));
        collect(win);
        AllDetailsObjectModel stored = server();
        // The scratch card is collected as a coupon, so it counts under the coupon data, not the
        // spin data.
        assertEquals("1", stored.getGetCouponData().getCouponCount());
        assertEquals(Float.parseFloat(prize.group(1)), Float.parseFloat(stored.getTotalAmount()), 0.001f);
    }

    @Test
    public void withNoCardsLeftTheCardSaysTheLimitIsOver() throws IOException {
        signedInUser();
        for (int i = 0; i < 3; i++) {
            // Three coupon plays of 5 points use up the day's cards before the screen opens.
            api().updateSpinPoints(uid(), "5", Constants.coupon).execute();
        }
        ScratchActivity card = start(ScratchActivity.class, tile(R.id.llScratchCard));
        assertEquals(string(R.string.limit_over), text(card, R.id.tvWinningPrice));
        assertEquals(string(R.string.check_new_card_tomorrow), text(card, R.id.tvAvailableScratchCardCount));
        assertEquals(View.VISIBLE, card.findViewById(R.id.ivNoScratchCardPlaceholder).getVisibility());
        // Besides the text and placeholder, the limit is also announced in a toast.
        assertEquals("Limit of your scratch card is over", ShadowToast.getTextOfLatestToast());
    }

    // ------------------------------------------------------------------ 32: quiz

    @Test
    public void theQuizCountsTheRightAnswersAndTheirPointsAreShown() {
        QuizActivity quiz = start(QuizActivity.class, tile(R.id.llQuiz));
        until(() -> string(R.string.question_colon_space, "1/5").equals(text(quiz, R.id.tvQuestionNumber)));
        for (int page = 0; page < 5; page++) {
            int p = page;
            // On each page it waits for three things: the pager shows page p, that page's fragment
            // view exists, and its list has laid out all 4 options.
            until(() -> quiz.quizPager.getCurrentItem() == p && options(quiz, p) != null && options(quiz, p).getChildCount() == 4);
            String right = quiz.questions.get(page).getCorrectAnswer();
            RecyclerView options = options(quiz, page);
            for (int row = 0; row < options.getChildCount(); row++) {
                View option = options.getChildAt(row);
                // The first three are answered right, the last two wrong.
                if (right.equals(((TextView) option.findViewById(R.id.tvOption)).getText().toString()) == (page < 3)) {
                    option.findViewById(R.id.llMain).performClick();
                    break;
                }
            }
            settle(100);
        }
        assertEquals(string(R.string.submit), text(quiz, R.id.btnSubmitORNext));
        quiz.findViewById(R.id.btnSubmitORNext).performClick();
        Intent win = nextScreen(quiz);
        // Three right answers out of five are worth 15 points.
        assertEquals("15", win.getStringExtra("collectAmount"));
        collect(win);
        until(quiz::isFinishing);
        // Once the win is collected, the quiz finishes with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(quiz).getResultCode());
        AllDetailsObjectModel stored = server();
        assertEquals("1", stored.getGetQuizDataObject().getQuizCount());
        assertEquals(15f, Float.parseFloat(stored.getTotalAmount()), 0.001f);
    }

    private static RecyclerView options(QuizActivity quiz, int page) {
        // Returns null until the adapter has registered the page's fragment and created its view,
        // so the wait above can keep polling.
        androidx.fragment.app.Fragment fragment = quiz.pagerAdapter.getRegisteredFragment(page);
        return fragment == null || fragment.getView() == null ? null : fragment.getView().findViewById(R.id.rvOptions);
    }

    @Test
    public void withTheQuizPlayedTheTileAndTheQuizSayItIsFinished() throws IOException {
        signedInUser();
        // Fetching the questions and then submitting a score of 0 uses up the day's quiz on the
        // server.
        api().questionList(uid()).execute();
        api().updateQuizPoint(uid(), "0").execute();
        MainActivity main = games();
        main.findViewById(R.id.llQuiz).performClick();
        assertEquals(string(R.string.alert_quiz_competition_finish), ShadowToast.getTextOfLatestToast());
        // With the quiz played, the tile only shows a toast and opens nothing.
        assertNull(shadowOf(main).getNextStartedActivity());

        // Opened directly, the quiz still shows the finished alert, and OK closes it.
        QuizActivity quiz = start(QuizActivity.class);
        okOn(string(R.string.alert_quiz_competition_finish));
        assertTrue(quiz.isFinishing());
    }

    // ------------------------------------------------------------------ 33: jackpot

    @Test
    public void theJackpotReelsStopAndTheServersScoreIsCollected() {
        JackPotActivity jackpot = start(JackPotActivity.class, tile(R.id.llJackpot));
        assertEquals(string(R.string.left_jackpot_colon_space, "3"), text(jackpot, R.id.tvJackpotCount));
        jackpot.findViewById(R.id.ivBtnSpin).performClick();
        jackpot.onBackPressed();
        assertFalse("back is ignored while the reels turn", jackpot.isFinishing());
        Intent win = nextScreen(jackpot);
        // The reel result comes from the server: its stored wonPoint is exactly what the win
        // screen receives.
        String points = server().getGetJackpotData().getWonPoint();
        assertEquals(points, win.getStringExtra("collectAmount"));
        collect(win);
        until(jackpot::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(jackpot).getResultCode());
        AllDetailsObjectModel stored = server();
        assertEquals("1", stored.getGetJackpotData().getJackpotCount());
        assertEquals(Float.parseFloat(points), Float.parseFloat(stored.getTotalAmount()), 0.001f);
    }

    @Test
    public void withNoJackpotsLeftTheSpinSaysSo() throws IOException {
        signedInUser();
        for (int i = 0; i < 3; i++) {
            // Three jackpot plays through the API use up the day before the screen opens.
            api().updateJackportPoint(uid(), "1", "5", "9").execute();
        }
        JackPotActivity jackpot = start(JackPotActivity.class, tile(R.id.llJackpot));
        assertEquals(string(R.string.you_will_get_new_jackpot_by_tomorrow), text(jackpot, R.id.tvJackpotCount));
        jackpot.findViewById(R.id.ivBtnSpin).performClick();
        okOn(string(R.string.alert_jacpot_competition_finish));
    }

    @Test
    public void aSessionEndedElsewhereLogsOutFromAGame() throws IOException {
        JackPotActivity jackpot = start(JackPotActivity.class, tile(R.id.llJackpot));
        // Ends the session on the server, so the next spin's call answers as logged out and the
        // game sends the user to Login.
        api().logOutApi(uid(), "0", "0").execute();
        jackpot.findViewById(R.id.ivBtnSpin).performClick();
        assertEquals(LoginActivity.class.getName(), nextScreenClass(jackpot));
    }

    @Test
    public void aJackpotSpinThatEndsOfflineLetsBackCloseTheScreen() {
        JackPotActivity jackpot = start(JackPotActivity.class, tile(R.id.llJackpot));
        jackpot.findViewById(R.id.ivBtnSpin).performClick();
        // Goes offline after the spin has started. After the network alert, back closes the
        // screen, unlike the ignored back during a spin.
        offline();
        okOn(string(R.string.network_not_connected));
        jackpot.onBackPressed();
        assertTrue(jackpot.isFinishing());
    }

    @Test
    public void anAnswerWithoutTheGamesOwnDataLeavesTheGameOpen() {
        // A JSON answer with ResponseCode 1 that carries only a total amount and none of the
        // game's own data.
        String bare = "{\"ResponseCode\":1,\"ResponseMessage\":\"\",\"Result\":{\"total_amount\":\"40\"}}";
        JackPotActivity jackpot = start(JackPotActivity.class, tile(R.id.llJackpot));
        // All three games are started before every call is switched to the bare answer.
        SpinActivity spin = start(SpinActivity.class);
        QuizActivity quiz = start(QuizActivity.class);
        everyCallAnswers(200, bare);
        jackpot.findViewById(R.id.ivBtnSpin).performClick();
        // The jackpot still stores the total of 40 as the balance and re-enables its spin button.
        until(() -> SharedPreferences.getFloatName("KEY_CURRENT_BALANCE") == 40f && jackpot.findViewById(R.id.ivBtnSpin).isEnabled());
        // The spin and quiz update methods are called directly, so the bare answer reaches their
        // result handling.
        spin.updateSpinPoints("0");
        quiz.updateQuizPoints("0");
        settle(500);
        // None of the three games may start a screen or close after the bare answer.
        for (Activity game : new Activity[]{jackpot, spin, quiz}) {
            assertNull(shadowOf(game).getNextStartedActivity());
            assertFalse(game.isFinishing());
        }
        assertTrue(spin.findViewById(R.id.btnSpin).isEnabled());
    }

    @Test
    public void theGamesNativeAdFallsBackToItsText() {
        // With every ad load failing, the games' native ad spot falls back to its "Advertisement"
        // text.
        AdStandIn.failLoads = true;
        MainActivity main = games();
        until(() -> AdsTest.shows(main.getWindow().getDecorView(), "Advertisement"));
    }

    // ------------------------------------------------------------------ network

    @Test
    public void withoutANetworkTheGamesSendNothing() {
        SpinActivity spin = start(SpinActivity.class, tile(R.id.llSpinWheel));
        // Goes offline only after the wheel has opened, so the network check happens on each
        // action.
        offline();

        spin.findViewById(R.id.btnSpin).performClick();
        okOn(string(R.string.network_not_connected));
        // The count is unchanged: nothing was sent.
        assertEquals(string(R.string.left_spin_colon_space, "3"), text(spin, R.id.tvSpinCount));

        ScratchActivity card = start(ScratchActivity.class);
        okOn(string(R.string.network_not_connected));
        // The scratch card, quiz and Lucky 7 each check the network when they open. The card
        // finishes after OK, the quiz never builds its pager adapter, and Lucky 7 hides its
        // options.
        assertTrue(card.isFinishing());

        QuizActivity quiz = start(QuizActivity.class);
        okOn(string(R.string.network_not_connected));
        assertNull(quiz.pagerAdapter);

        Lucky7Activity lucky = start(Lucky7Activity.class);
        okOn(string(R.string.network_not_connected));
        assertEquals(View.GONE, lucky.findViewById(R.id.llMainOption).getVisibility());
        // The server's spin count is still 0, which confirms no game call got through.
        assertEquals("0", server().getGetSpinData().getSpinCount());
    }
}
