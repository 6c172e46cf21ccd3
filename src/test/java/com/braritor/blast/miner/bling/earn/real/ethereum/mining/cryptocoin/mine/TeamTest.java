/*
 * Checks that the side menu's team page first shows its empty state. Once a friend signs up with
 * the user's referral code, the page must list that friend with their balance.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine;

import static com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.HomeTest.friendJoins;
import static com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.HomeTest.openHome;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.MainActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.AllDetailsObjectModel;

import org.junit.Test;

import java.io.IOException;

/** Job 19: my team lists the friends who joined with my referral code. */
public class TeamTest extends AppTest {

    @Test
    public void myTeamListsTheFriendsWhoJoined() throws IOException {
        AllDetailsObjectModel user = signedInUser();
        MainActivity main = openHome();
        openSideMenu(main, R.string.my_team);
        // A new user has no team, so the empty message must appear before anything else is
        // checked.
        until(() -> main.findViewById(R.id.tvNoDataFound).getVisibility() == View.VISIBLE);
        assertEquals(string(R.string.my_team), text(main, R.id.tvTitleCommon));

        String friend = friendJoins(user.getUsername());
        // The page is opened again so that it fetches the team after the friend has joined.
        openSideMenu(main, R.string.my_team);
        RecyclerView team = main.findViewById(R.id.rvTeamMembers);
        until(() -> team.getChildCount() == 1);
        // Once a member exists, the empty message is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.tvNoDataFound).getVisibility());
        assertEquals(friend, text(team.getChildAt(0), R.id.tvName));
        // The expected text uses the same three-decimal format in the default locale, so 50 points
        // reads "50.000" in English.
        assertEquals(String.format("%.3f", 50f), text(team.getChildAt(0), R.id.tvCurrentBalance));
    }
}
