/*
 * Checks the two share paths: the invite screen opened from home, with its referral code to copy
 * and share, and the share row in settings. sharedText unpacks the chooser intent the click
 * started and returns the plain text of the send intent inside it. reenabledAfterASecond checks
 * that the clicked view is disabled right after the click and enabled again once a little over a
 * second has passed.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine;

import static com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.HomeTest.openHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.MainActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Constants;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.AllDetailsObjectModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 17 and 18: invite friends with the referral code, and share the app. */
public class ShareTest extends AppTest {

    /** Checks the chooser the screen opened and returns the text it shares. */
    private static String sharedText(MainActivity main, int title) {
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(string(title), chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the actual ACTION_SEND intent in EXTRA_INTENT, so the type and text
        // are read from that inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    /** The share view is disabled while the chooser opens and enabled again after a second. */
    private static void reenabledAfterASecond(View view) {
        assertFalse(view.isEnabled());
        // 1100 ms is just past one second, so the view must be enabled again by then.
        settle(1100);
        assertTrue(view.isEnabled());
    }

    @Test
    public void inviteShowsTheReferralCodeToCopyAndShare() {
        AllDetailsObjectModel user = signedInUser();
        MainActivity main = openHome();
        // Constants.inviteHomePressedClick is static and outlives a single test, so it is reset to
        // 0 before the click.
        Constants.inviteHomePressedClick = 0;
        main.findViewById(R.id.llInviteYourFriends).performClick();
        // The invite screen is not in place at once after the click, so the test waits until its
        // share button exists.
        until(() -> main.findViewById(R.id.btnShare) != null);
        assertEquals(string(R.string.share_and_earn), text(main, R.id.tvTitleCommon));
        // The user's username is the referral code shown.
        assertEquals(user.getUsername(), text(main, R.id.tvReferralCode));
        // Both the button and the description format the reward as 50.
        assertEquals(string(R.string.get_s_satoshi, "50"), text(main, R.id.btnGetsSatoshi));
        assertEquals(string(R.string.you_and_your_friend_will_get_100_free_satoshi_when_your_friend_join_bitmine_community, "50"),
                text(main, R.id.tvDescription));

        main.findViewById(R.id.llReferralCode).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Tapping the code copies the username and confirms with a toast.
        assertEquals(user.getUsername(), clipboard.getText().toString());
        assertEquals(string(R.string.copied_to_clipboard), ShadowToast.getTextOfLatestToast());

        View share = main.findViewById(R.id.btnShare);
        share.performClick();
        // The invite text is the app text followed by the referral line with the username, two
        // line breaks, then the download link.
        assertEquals(string(R.string.download_the_space) + string(R.string.app_name) + string(R.string.app_to_mine_ethcoin_for_your_good_future)
                        + string(R.string.use_my_referral_code_colon_space) + user.getUsername() + "\n\n"
                        + string(R.string.check_your_below_link_slash_n) + "\nhttps://app.example/download",
                sharedText(main, R.string.share_link_colon));
        reenabledAfterASecond(share);
    }

    @Test
    public void settingsShareSendsTheAppLink() {
        signedInUser();
        MainActivity main = openHome();
        openSideMenu(main, R.string.settings);
        View share = main.findViewById(R.id.llShare);
        share.performClick();
        // Without the referral line, and with a chooser titled share_link instead of
        // share_link_colon.
        assertEquals(string(R.string.download_the_space) + string(R.string.app_name) + string(R.string.app_to_mine_ethcoin_for_your_good_future)
                + string(R.string.check_your_below_link_slash_n) + "\nhttps://app.example/download", sharedText(main, R.string.share_link));
        reenabledAfterASecond(share);
    }
}
