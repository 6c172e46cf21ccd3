/*
 * Exercises the end of a session: logout from the side menu and from settings, the forced logout
 * when the home call reports a revoked token, and the two update dialogs raised when the home
 * answer carries response code 7. homeAnswerWithToken calls the home endpoint directly with a
 * chosen token, so a test can check whether the server still accepts a session. The update tests
 * stub every answer with everyCallAnswers and point BASE_URL back at TestServer when a real server
 * reply is needed.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.LoginActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.MainActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Constants;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.SharedPreferences;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.AllDetailsObjectModel;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.retrofitApi.GetDataService;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.retrofitApi.RetrofitClientInstance;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Jobs 6, 7 and 8: log out, the forced logout on code 8, the update dialog. */
public class SessionTest extends AppTest {

    /**
     * Builds a client that sends the given token, calls getHomeDataDetails synchronously and
     * returns only the ResponseCode of the body; a missing body would throw here.
     */
    private static long homeAnswerWithToken(String userId, String token) throws Exception {
        return RetrofitClientInstance.UserApiClient(RuntimeEnvironment.getApplication(), token).create(GetDataService.class)
                .getHomeDataDetails(userId).execute().body().getResponseCode();
    }

    @Test
    public void logoutFromTheSideMenuEndsTheSessionOnTheServerAndOnTheDevice() throws Exception {
        AllDetailsObjectModel user = signedInUser();
        MainActivity main = start(MainActivity.class);
        openSideMenu(main, R.string.logout);
        dialogShowing(string(R.string.logout_message)).findViewById(R.id.btnPositive).performClick();
        assertEquals(LoginActivity.class.getName(), nextScreenClass(main));
        assertEquals("", SharedPreferences.getStringName("USERS_ID"));
        assertEquals(null, SharedPreferences.getLoginObject());
        // Getting code 8 back with the old token shows the server ended the session too, not only
        // the device.
        assertEquals(8L, homeAnswerWithToken(user.getUserId(), user.getToken()));
    }

    @Test
    public void logoutFromSettingsAlsoClearsTheGameTimers() {
        signedInUser();
        // A timer stored before logout lets the test see that this path also clears it.
        SharedPreferences.setStringName(SharedPreferences.SPIN_TIMER, "12:00");
        MainActivity main = start(MainActivity.class);
        openSideMenu(main, R.string.settings);
        main.findViewById(R.id.llLogOut).performClick();
        dialogShowing(string(R.string.logout_message)).findViewById(R.id.btnPositive).performClick();
        assertEquals(LoginActivity.class.getName(), nextScreenClass(main));
        assertEquals("", SharedPreferences.getStringName(SharedPreferences.SPIN_TIMER));
        assertEquals("", SharedPreferences.getStringName("token_login"));
    }

    @Test
    public void aRevokedSessionIsLoggedOutWithTheServersMessage() {
        signedInUser();
        // A token the server does not know makes the first home call come back as revoked as soon
        // as MainActivity starts.
        SharedPreferences.setStringName("token_login", "revoked");
        MainActivity main = start(MainActivity.class);
        Intent login = nextScreen(main);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen receives the server's message through this extra, so it must be present
        // and non-empty.
        assertEquals(false, login.getStringExtra(Constants.STR_ISUPDATE_MESSAGE).isEmpty());
        assertEquals("", SharedPreferences.getStringName("USERS_ID"));
    }

    @Test
    public void anOptionalUpdateCanBeDeclined() {
        AllDetailsObjectModel user = signedInUser();
        // is_no_thanks 1 makes the decline button visible, and android_version 3 is copied into
        // Constants.CurrentLiveApiVersionCode.
        everyCallAnswers(200, "{\"ResponseCode\":7,\"ResponseMessage\":\"A new version is out\","
                + "\"Result\":{\"is_no_thanks\":\"1\",\"android_version\":\"3\"}}");
        MainActivity main = start(MainActivity.class);
        Dialog update = dialogShowing("A new version is out");
        assertEquals(3, Constants.CurrentLiveApiVersionCode);
        assertEquals(View.VISIBLE, update.findViewById(R.id.btnNoThanks).getVisibility());
        // The server answers the decline itself.
        RetrofitClientInstance.BASE_URL = "http://127.0.0.1:" + TestServer.PORT + "/api/";
        update.findViewById(R.id.btnNoThanks).performClick();
        // Declining makes a network call, so the test waits for the dialog to close instead of
        // asserting right after the click.
        until(() -> !update.isShowing());
        // is_app_update set to 1 is the stored record of the decline.
        assertEquals("1", SharedPreferences.getStringName("is_app_update"));
    }

    @Test
    public void aRequiredUpdateOnlyOffersTheStoreListing() {
        signedInUser();
        // is_no_thanks 0 hides the two-button row and leaves only the update button.
        everyCallAnswers(200, "{\"ResponseCode\":7,\"ResponseMessage\":\"Please update\",\"Result\":{\"is_no_thanks\":\"0\"}}");
        MainActivity main = start(MainActivity.class);
        Dialog update = dialogShowing("Please update");
        assertEquals(View.GONE, update.findViewById(R.id.llTwoButtons).getVisibility());
        update.findViewById(R.id.btnOnlyUpdateApp).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(true, store.getDataString().endsWith("id=" + main.getPackageName()));
        // The dialog is still showing after the store listing opens, so a required update cannot
        // be dismissed from it.
        assertEquals(true, update.isShowing());
    }
}
