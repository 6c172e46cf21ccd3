/*
 * Checks how the app starts. The test confirms the application class is in use. It then checks
 * where the splash screen sends the user: to login without a stored login, to home with one, and
 * nowhere when there is no network (it shows an alert and closes). Each test first prepares state
 * through AppTest helpers or the server address fields, then starts the splash and reads which
 * screen it asked to open next.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;


import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.LoginActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.MainActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.SplashScreenActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Constants;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.SharedPreferences;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.retrofitApi.RetrofitClientInstance;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Jobs 1 and 2: the application's start-up, and the launcher screen routing to the next screen. */
public class LaunchTest extends AppTest {

    @Test
    public void withoutLoginTheSplashStoresTheConfigAndOpensLogin() {
        // Confirms that Robolectric built the app's own application class, so its start-up code
        // ran before the splash is started.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplicationClass);
        SplashScreenActivity splash = start(SplashScreenActivity.class);
        assertEquals(LoginActivity.class.getName(), nextScreenClass(splash));
        // A successful config call shows up as TEST_FLAG stored as "1". The third test shows the
        // flag stays empty when that call fails.
        assertEquals("1", SharedPreferences.getStringName(Constants.TEST_FLAG));
    }

    @Test
    public void withAStoredLoginTheSplashOpensHome() {
        signedInUser();
        assertEquals(MainActivity.class.getName(), nextScreenClass(start(SplashScreenActivity.class)));
    }

    @Test
    public void withoutTheConfigTheSplashStillOpensLogin() {
        // Points the config address at local port 1 so the call fails. Login must still open, and
        // TEST_FLAG is left empty.
        RetrofitClientInstance.BASE_AD_URL = "http://127.0.0.1:1/adconfig";
        assertEquals(LoginActivity.class.getName(), nextScreenClass(start(SplashScreenActivity.class)));
        assertEquals("", SharedPreferences.getStringName(Constants.TEST_FLAG));
    }

    @Test
    public void withoutANetworkTheSplashSaysSoAndCloses() {
        offline();
        SplashScreenActivity splash = start(SplashScreenActivity.class);
        // The alert's tvYes button is the only way out. Tapping it must finish the splash, so a
        // null next activity is the expected result.
        dialogShowing(string(R.string.network_not_connected)).findViewById(R.id.tvYes).performClick();
        assertTrue(splash.isFinishing());
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void theApplicationStoresThePushTokenAndBuildsItsSocket() {
        // The push token is stored later, not during the test's own steps, so the test waits until
        // the stored key is non-empty. The socket exists but is expected not to be connected here.
        until(() -> !SharedPreferences.getStringName(SharedPreferences.KEY_FB_DEVICE_TOKEN).isEmpty());
        assertFalse(MyApplicationClass.getApp().getSocket().connected());
    }
}
