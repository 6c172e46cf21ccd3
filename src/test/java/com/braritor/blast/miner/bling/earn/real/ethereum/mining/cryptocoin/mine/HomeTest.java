/*
 * Checks Home against what the server stores. After a friend joins with the user's referral code
 * and three roulette rounds are played through the API, the dashboard must show the server's
 * balance, plan and counters and copy them into preferences. Other tests cover the maintenance
 * alert on a failed call, the offline alerts on each of Home's entry points, the daily bonus
 * video, and the update offer until it is declined. openHome and home are static so other test
 * classes, such as DealsTest, reuse them.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.BaseActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.BonusActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.DealsActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.MainActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.PlanListActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.SplashScreenActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Constants;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.SharedPreferences;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.AllDetailsObjectModel;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.roulettescratch.RouletteResult;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.retrofitApi.RetrofitClientInstance;

import org.junit.Test;

import java.io.IOException;
import java.util.UUID;

import standin.AdStandIn;

/** Jobs 12 and 14: the home dashboard and the daily free bonus. */
public class HomeTest extends AppTest {

    /** Starts the app from the launcher with the stored user and waits for Home's first answer. */
    static MainActivity openHome() {
        // Starts Main from the intent the splash screen queues, following the launcher path. It
        // then waits on the mining label, which stays empty until Home's first answer arrives.
        MainActivity main = start(MainActivity.class, nextScreen(start(SplashScreenActivity.class)));
        TextView label = main.findViewById(R.id.tvLblClickOnMining);
        until(() -> label.length() > 0);
        return main;
    }

    /** A friend signs up on the server with this referral code (both get the referral bonus). */
    static String friendJoins(String referralCode) throws IOException {
        // The random 8-character suffix makes the name, username, email and login id unique, so
        // repeated sign-ups never collide.
        String name = "friend" + UUID.randomUUID().toString().substring(0, 8);
        assertEquals(1L, (long) api().signUp("Friend " + name, name, name + "@example.com", "India", "1", "g-" + name,
                referralCode, "android", "", "0").execute().body().getResponseCode());
        // Returns the friend's display name, the same string passed to signUp.
        return "Friend " + name;
    }

    static AllDetailsObjectModel home() throws IOException {
        // Reads the user id straight from preferences and asks the server, bypassing the screens.
        return api().getHomeDataDetails(SharedPreferences.getStringName("USERS_ID")).execute().body().getResult();
    }

    @Test
    public void homeShowsBalancePlanCountersAndWalletAndUpgradeOpensThePlans() throws IOException {
        AllDetailsObjectModel user = signedInUser();
        // The user's username serves as the referral code; the stored referral value checked below
        // is "50".
        friendJoins(user.getUsername());
        for (int round = 0; round < 3; round++) { // plays all of today's roulettes
            RouletteResult game = api().getRouletteDetail(user.getUserId()).execute().body().getResult();
            // Each round plays the first offered coin with the game's required points and must
            // answer ResponseCode 1.
            assertEquals(1L, (long) api().updateRoulettePoints(user.getUserId(), game.getData().get(0).getCoin(), game.getGameRequiredPoint())
                    .execute().body().getResponseCode());
        }
        AllDetailsObjectModel server = home();

        MainActivity main = openHome();
        assertEquals("Free Plan", text(main, R.id.tvCurrentPlan));
        // The balance is shown with three decimals, for example "60" becomes "60.000".
        assertEquals(String.format("%.3f", Float.parseFloat(server.getTotalAmount())), text(main, R.id.tvTotalBalance));
        assertEquals(string(R.string.click_on_button_to_start_mining), text(main, R.id.tvLblClickOnMining));
        assertEquals(View.VISIBLE, main.findViewById(R.id.btnStartMining).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tvTime).getVisibility());
        assertEquals(Float.parseFloat(server.getTotalAmount()), SharedPreferences.getFloatName("KEY_CURRENT_BALANCE"), 0.001f);
        assertEquals("50", SharedPreferences.getStringName(SharedPreferences.REFERRAL_VALUE));
        // After three rounds the roulette count is "3", and the timer preference holds the
        // server's last roulette date.
        assertEquals("3", SharedPreferences.getStringName(SharedPreferences.ScratchRouletteCount));
        assertEquals(server.getGetRouletteData().getLastRouletteDate(), SharedPreferences.getStringName(SharedPreferences.SCRATCH_ROULETTE_TIMER));
        assertTrue(main.sideMenuItems.stream().anyMatch(item -> item.getName().equals(string(R.string.wallet))));

        main.findViewById(R.id.btnUpgrade).performClick();
        assertEquals(PlanListActivity.class.getName(), nextScreenClass(main));
    }

    @Test
    public void homeCallFailureShowsMaintenanceAlertAndStartMining() {
        signedInUser();
        // Points the client at a base URL where the home call fails, so Home shows the maintenance
        // alert but still offers mining.
        RetrofitClientInstance.BASE_URL = "http://127.0.0.1:9/api/";
        MainActivity main = openHome();
        dialogShowing(string(R.string.regular_maintenance_time));
        assertEquals(View.VISIBLE, main.findViewById(R.id.btnStartMining).getVisibility());
    }

    @Test
    public void withoutNetworkTheScreensAlertAndSendNothing() throws IOException {
        signedInUser();
        MainActivity main = openHome();
        offline();

        main.findViewById(R.id.btnStartMining).performClick();
        dialogShowing(string(R.string.network_not_connected)).dismiss();
        // The server still reports not mining, so the offline click sent nothing.
        assertFalse(home().getIsMining());

        main.findViewById(R.id.ivBonus).performClick();
        BonusActivity bonus = start(BonusActivity.class, shadowOf(main).getNextStartedActivity());
        dialogShowing(string(R.string.network_not_connected)).findViewById(R.id.tvYes).performClick();
        assertTrue(bonus.isFinishing());

        main.findViewById(R.id.ivDeals).performClick();
        DealsActivity deals = start(DealsActivity.class, shadowOf(main).getNextStartedActivity());
        dialogShowing(string(R.string.network_not_connected)).findViewById(R.id.tvYes).performClick();
        assertTrue(deals.isFinishing());

        openSideMenu(main, R.string.my_team);
        dialogShowing(string(R.string.network_not_connected)).dismiss();
        // The team list never gets an adapter, because its data call was not made.
        assertNull(((RecyclerView) main.findViewById(R.id.rvTeamMembers)).getAdapter());

        openSideMenu(main, R.string.home);
        dialogShowing(string(R.string.network_not_connected));
        // Back on Home while offline, the start-mining button is hidden as well as the alert being
        // shown.
        assertEquals(View.GONE, main.findViewById(R.id.btnStartMining).getVisibility());
    }

    /** Home offers the daily bonus once the realtime channel is up: coming back to Home makes sure it is. */
    private static Dialog dailyBonusOffer(MainActivity main) {
        openSideMenu(main, R.string.home);
        return dialogShowing("Daily Free Bonus");
    }

    @Test
    public void dailyBonusVideoAddsThePoints() throws IOException {
        signedInUser();
        MainActivity main = openHome();
        Dialog bonus = dailyBonusOffer(main);
        // A fresh user is offered 25 points.
        assertEquals("25", text(bonus.getWindow().getDecorView(), R.id.tvDailyPoints));
        bonus.findViewById(R.id.rlCollect).performClick();
        // The balance on screen updates only after the video and the server call, so the test
        // waits for "25.000".
        until(() -> text(main, R.id.tvTotalBalance).equals(String.format("%.3f", 25f)));
        assertFalse(bonus.isShowing());
        assertEquals(25f, SharedPreferences.getFloatName("KEY_CURRENT_BALANCE"), 0.001f);
        AllDetailsObjectModel server = home();
        // The server records the reward as taken ("1") and the total as 25.
        assertEquals("1", server.getIs_daily_reward_withdraw());
        assertEquals("25", server.getTotalAmount());
    }

    @Test
    public void dailyBonusVideoClosedEarlyAddsNothing() throws IOException {
        signedInUser();
        MainActivity main = openHome();
        AdStandIn.closeEarly = true;
        dailyBonusOffer(main).findViewById(R.id.rlCollect).performClick();
        dialogShowing(string(R.string.alert_you_have_to_watch_full_video_to_daily_rewards));
        // Closing the video early leaves the server's daily-reward flag at "0".
        assertEquals("0", home().getIs_daily_reward_withdraw());
    }

    @Test
    public void homeOffersAnAnnouncedUpdateUntilTheUserDeclinesIt() throws IOException {
        signedInUser();
        // As the splash stores an ad-config app_version_code above the app's own 2, and its update text.
        SharedPreferences.setStringName(Constants.App_VERSION_CODE, "3");
        SharedPreferences.setStringName(Constants.USER_DIALOG_UPDATE_TEXT, "A new version is out.");
        start(MainActivity.class);
        // The offer shows the stored update text.
        Dialog update = dialogShowing("A new version is out.");
        update.findViewById(R.id.btnNoThanks).performClick();
        until(() -> !update.isShowing());
        // The server remembers the decline: Home offers no update again.
        assertEquals("1", api().getHomeDataDetails(SharedPreferences.getStringName("USERS_ID")).execute().body().getIs_update());
        TextView label = start(MainActivity.class).findViewById(R.id.tvLblClickOnMining);
        until(() -> label.length() > 0);
        // Once the second Home has loaded, the static update dialog was never created.
        assertNull(BaseActivity.dialog_Update);
    }
}
