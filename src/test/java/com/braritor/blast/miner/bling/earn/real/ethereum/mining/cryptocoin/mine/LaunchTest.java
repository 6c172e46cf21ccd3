package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.LoginActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.SplashScreenActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Constants;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.SharedPreferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 1: the launcher screen stores the server's config and routes to the next screen. */
public class LaunchTest extends AppTest {

    @Test
    public void withoutLoginTheSplashStoresTheConfigAndOpensLogin() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplicationClass);
        SplashScreenActivity splash = start(SplashScreenActivity.class);
        assertEquals(LoginActivity.class.getName(), nextScreenClass(splash));
        assertEquals("1", SharedPreferences.getStringName(Constants.TEST_FLAG));
    }
}
