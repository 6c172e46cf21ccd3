package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.LoginActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.MainActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.MiningHistoryActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.ScannedBarcodeActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.WithdrawActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.WithdrawHistoryActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.SharedPreferences;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.AllDetailsObjectModel;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.retrofitApi.RetrofitClientInstance;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.barcode.Barcode;
import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;

/** Jobs 25-28: withdraw to a wallet address (typed or scanned), the withdrawal history and the mining history. */
public class WalletTest extends AppTest {
    /**
     * The same value is used as the typed, scanned and stored address, so every assertion compares
     * against one string.
     */
    private static final String ADDRESS = "1BoatSLRHtKNngkdXEeobR76b53LETtpyT";

    @Test
    public void withdrawFromTheSideMenuWallet() throws IOException {
        // One friend gives 50 points, and the earlier withdrawal of 5 leaves 45, the balance the
        // wallet page must show.
        AllDetailsObjectModel user = userWithFriends(1);
        api().withdrowPoint(user.getUserId(), "earlier-address", "5").execute();
        MainActivity main = start(MainActivity.class);
        openSideMenu(main, R.string.wallet);
        // Balances show three decimals, so 45 points reads "45.000".
        until(() -> text(main, R.id.tvCurrentBalance).equals("45.000"));
        assertEquals(string(R.string.wallet), text(main, R.id.tvTitleCommon));
        // The side-menu wallet shows the withdraw limit, a lap counter at 0 and the single earlier
        // withdrawal.
        assertEquals("500.0 SAT", text(main, R.id.tvMinimumWithdrawAmount));
        assertEquals("Withdraw up to 500 points at a time to your wallet address.", text(main, R.id.tvWithDrawText));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_withdrawOptionLayout).getVisibility());
        assertEquals(0, ((ProgressBar) main.findViewById(R.id.pb_progressbar)).getProgress());
        assertEquals("0", text(main, R.id.txt_show_mining_counter));
        RecyclerView recent = main.findViewById(R.id.rvRecentWithdrawal);
        until(() -> recent.getChildCount() == 1);
        assertEquals("earlier-address", ((TextView) recent.getChildAt(0).findViewById(R.id.tvWalletAddress)).getText().toString());

        // The address is set only through this dialog. Submitting it copies the address into
        // etWallet and into SharedPreferences, and both are checked below.
        Dialog addressDialog = openAddressDialog(main);
        ((EditText) addressDialog.findViewById(R.id.etWalletAddress)).setText(ADDRESS);
        addressDialog.findViewById(R.id.btnSubmit).performClick();
        assertEquals(ADDRESS, text(main, R.id.etWallet));
        assertEquals(ADDRESS, SharedPreferences.getStringName(SharedPreferences.WalletAddress));
        ((EditText) main.findViewById(R.id.etAmount)).setText("20");
        main.findViewById(R.id.btnWithDraw).performClick();

        // Success shows a confirmation that names the amount. Pressing its yes button starts
        // MainActivity again and finishes this one.
        Dialog done = dialogShowing("Your withdrawal of 20 points has been requested.");
        done.findViewById(R.id.tvYes).performClick();
        assertEquals(MainActivity.class.getName(), nextScreenClass(main));
        assertTrue(main.isFinishing());
        // The server lists withdrawals oldest first, so the new one is at index 1. The balance
        // drops from 45 to 20 less, that is 25.
        List<AllDetailsObjectModel> history = api().getwithdrowHistoryList(user.getUserId()).execute().body().getResult().getData();
        assertEquals(2, history.size());
        assertEquals(ADDRESS, history.get(1).getWalletAddress());
        assertEquals("20", history.get(1).getPoint());
        assertEquals("25", api().recentWithdraw(user.getUserId()).execute().body().getResult().getCurrentBalance());
    }

    @Test
    public void withdrawChecksItsInputsInOrder() throws IOException {
        // Eleven friends give 550 points, which is enough to reach both the over-balance check
        // (600) and the over-limit check (520).
        AllDetailsObjectModel user = userWithFriends(11);
        WithdrawActivity screen = start(WithdrawActivity.class);
        until(() -> text(screen, R.id.tvCurrentBalance).equals("550.000"));
        // The screen checks in a fixed order. Empty and ".5" get the same amount alert. "5" passes
        // that check but fails for the missing address, so the amount format is checked before the
        // address. "0" fails only once an address is set, then 600 exceeds the 550 balance, 520
        // exceeds the 500 limit, and last the network is checked.
        withdraw(screen, "");
        alert(R.string.alert_enter_satoshi);
        withdraw(screen, ".5");
        alert(R.string.alert_enter_satoshi);
        withdraw(screen, "5");
        alert(R.string.alert_enter_wallet_address);
        Dialog addressDialog = openAddressDialog(screen);
        ((EditText) addressDialog.findViewById(R.id.etWalletAddress)).setText(ADDRESS);
        addressDialog.findViewById(R.id.btnSubmit).performClick();
        withdraw(screen, "0");
        alert(R.string.alert_enter_valid_satoshi);
        withdraw(screen, "600");
        alert(R.string.alert_you_have_nt_enough_satoshi);
        withdraw(screen, "520");
        alert(R.string.alert_enter_over_withdraw_satoshi);
        offline();
        withdraw(screen, "20");
        alert(R.string.network_not_connected);
        // The empty history shows that none of these attempts reached the server.
        assertTrue(api().getwithdrowHistoryList(user.getUserId()).execute().body().getResult().getData().isEmpty());
    }

    @Test
    public void withdrawShowsWhatTheServerAnswers() throws IOException {
        // One friend gives 50 points, and the stored address lets an amount pass the screen's
        // checks and reach the server.
        AllDetailsObjectModel user = userWithFriends(1);
        SharedPreferences.setStringName(SharedPreferences.WalletAddress, ADDRESS);
        WithdrawActivity screen = start(WithdrawActivity.class);
        until(() -> text(screen, R.id.tvCurrentBalance).equals("50.000"));
        // "0" is refused on the device, but "0.0" gets past the screen, and the alert expected is
        // plain text rather than a string resource.
        withdraw(screen, "0.0");
        alert("Please enter a valid amount.");
        // Nothing listens on port 1, so the call fails and the screen shows its generic error.
        RetrofitClientInstance.BASE_URL = "http://127.0.0.1:1/api/";
        withdraw(screen, "20");
        alert(R.string.something_went_wrong);
        RetrofitClientInstance.BASE_URL = "http://127.0.0.1:" + TestServer.PORT + "/api/";
        // Logging out on the server leaves the stored token stale. The next withdrawal then sends
        // the user to LoginActivity and empties token_login.
        api().logOutApi(user.getUserId(), "1", "0").execute();
        withdraw(screen, "20");
        assertEquals(LoginActivity.class.getName(), nextScreenClass(screen));
        assertEquals("", SharedPreferences.getStringName("token_login"));
    }

    @Test
    public void scanTheWalletAddressFromSettings() {
        // Granting the camera first means the scan icon opens the scanner directly, not the
        // permission screen seen in addressNeedsTextAndTheCamera.
        userWithFriends(0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = start(MainActivity.class);
        openSideMenu(main, R.string.settings);
        // The settings row for the wallet address starts WithdrawActivity, which is built here
        // from the intent MainActivity sent.
        main.findViewById(R.id.llWalletAddress).performClick();
        WithdrawActivity screen = start(WithdrawActivity.class, nextScreen(main));
        until(() -> !text(screen, R.id.tvCurrentBalance).isEmpty());
        screen.findViewById(R.id.llWalletAddress).performClick();
        Dialog addressDialog = ShadowDialog.getLatestDialog();
        addressDialog.findViewById(R.id.ivScan).performClick();

        Intent scan = nextScreen(screen);
        ScannedBarcodeActivity scanner = start(ScannedBarcodeActivity.class, scan);
        surfaceCreated(scanner);
        // The scanned value carries a "bitcoin:" prefix, yet the dialog ends up holding only
        // ADDRESS, so the prefix is dropped on the way.
        CameraSource.feed(new Barcode("bitcoin:" + ADDRESS));
        until(scanner::isFinishing);
        // Robolectric does not deliver the scanner's result by itself. Its result code and intent
        // are therefore handed to the withdraw screen by hand, with the same intent that started
        // the scan.
        shadowOf(screen).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertEquals(ADDRESS, ((EditText) addressDialog.findViewById(R.id.etWalletAddress)).getText().toString());
        addressDialog.findViewById(R.id.btnSubmit).performClick();
        assertEquals(ADDRESS, text(screen, R.id.etWallet));
        assertEquals(ADDRESS, SharedPreferences.getStringName(SharedPreferences.WalletAddress));
    }

    @Test
    public void addressNeedsTextAndTheCamera() {
        userWithFriends(0);
        WithdrawActivity screen = start(WithdrawActivity.class);
        Dialog addressDialog = openAddressDialog(screen);
        // Submitting the dialog while it is empty is refused with pls_ent_add.
        addressDialog.findViewById(R.id.btnSubmit).performClick();
        alert(R.string.pls_ent_add);

        // Without the camera permission, the scan icon opens Dexter's permission screen, and
        // denying there leads to the permission alert.
        addressDialog.findViewById(R.id.ivScan).performClick();
        Intent ask = nextScreen(screen);
        DexterActivity permission = Robolectric.buildActivity(DexterActivity.class, ask).setup().get();
        int request = shadowOf(permission).getLastRequestedPermission().requestCode;
        permission.onRequestPermissionsResult(request, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        alert(R.string.alert_enable_camera_storage_permission);

        // A scanner opened while the permission is still missing asks for it itself, with request
        // code 201, once its surface exists.
        ActivityController<ScannedBarcodeActivity> controller = Robolectric.buildActivity(ScannedBarcodeActivity.class).setup();
        ScannedBarcodeActivity scanner = controller.get();
        surfaceCreated(scanner);
        assertEquals(201, shadowOf(scanner).getLastRequestedPermission().requestCode);
        // Granted in the dialog over the screen: the camera starts as the screen resumes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        controller.pause().resume();
        SurfaceView surface = scanner.findViewById(R.id.surfaceView);
        // Pausing and resuming does not register a second surface callback, so exactly one is
        // attached when the barcode arrives.
        assertEquals(1, shadowOf(surface).getFakeSurfaceHolder().getCallbacks().size());
        CameraSource.feed(new Barcode(ADDRESS));
        until(scanner::isFinishing);
        // A bare address with no prefix comes back unchanged under the LinkAddress extra.
        assertEquals(ADDRESS, shadowOf(scanner).getResultIntent().getStringExtra("LinkAddress"));
    }

    /** A wallet answer whose bonus list is empty, at the first lap. */
    private static final String NO_BONUS = "{\"ResponseCode\":1,\"ResponseMessage\":\"\",\"Result\":{\"data\":[],\"bonus_points\":[],"
            + "\"current_balance\":\"50\",\"is_mining_complate\":90,\"is_withdorw\":\"1\",\"minimum_withdrow\":\"500\"}}";

    @Test
    public void aWalletAnswerWithoutBonusPointsStillShowsTheLap() {
        userWithFriends(0);
        // Every call gets NO_BONUS, whose empty bonus list makes the screen show its error. The
        // lap count of 90 from the same answer must still reach the counter.
        everyCallAnswers(200, NO_BONUS);
        WithdrawActivity screen = start(WithdrawActivity.class);
        alert(R.string.something_went_wrong);
        assertEquals("90", text(screen, R.id.txt_show_mining_counter));
    }

    @Test
    public void leavingTheWalletBeforeItsAnswerArrivesIsHarmless() {
        userWithFriends(0);
        MainActivity main = start(MainActivity.class);
        // Lets the home screen finish its own calls before answers are delayed and replaced.
        settle(500);
        answerDelay = 500;
        everyCallAnswers(200, NO_BONUS);
        // Leaving for settings right away means the wallet's delayed answer arrives after its page
        // is gone. Waiting 5000 ms lets that answer land, and the title must still read settings.
        openSideMenu(main, R.string.wallet);
        openSideMenu(main, R.string.settings);
        until(() -> lastRequest != null);
        settle(5000);
        assertEquals(string(R.string.settings), text(main, R.id.tvTitleCommon));
    }

    @Test
    public void withdrawalHistoryShowsNewestFirst() throws IOException {
        // 50 points less withdrawals of 5 and 7 leaves 38.
        AllDetailsObjectModel user = userWithFriends(1);
        api().withdrowPoint(user.getUserId(), "first-address", "5").execute();
        api().withdrowPoint(user.getUserId(), "second-address", "7").execute();
        MainActivity main = start(MainActivity.class);
        openSideMenu(main, R.string.wallet);
        until(() -> text(main, R.id.tvCurrentBalance).equals("38.000"));
        main.findViewById(R.id.btnHistory).performClick();
        WithdrawHistoryActivity history = start(WithdrawHistoryActivity.class, nextScreen(main));
        RecyclerView list = history.findViewById(R.id.rvWithdrawalhistory);
        // This list shows the newer withdrawal first, the reverse of the server order seen in
        // withdrawFromTheSideMenuWallet, and formats amounts with three decimals.
        until(() -> list.getChildCount() == 2);
        assertEquals("38.000", text(history, R.id.tvCurrentBalance));
        assertEquals("second-address", ((TextView) list.getChildAt(0).findViewById(R.id.tvWalletAddress)).getText().toString());
        assertEquals("7.000", ((TextView) list.getChildAt(0).findViewById(R.id.tvAmount)).getText().toString());
        assertEquals("first-address", ((TextView) list.getChildAt(1).findViewById(R.id.tvWalletAddress)).getText().toString());
    }

    @Test
    public void miningHistoryPagesAsTheListScrolls() {
        // Forty friends give forty referral entries, more than the first load holds.
        userWithFriends(40);
        MainActivity main = start(MainActivity.class);
        openSideMenu(main, R.string.settings);
        main.findViewById(R.id.llMiningHistory).performClick();
        MiningHistoryActivity history = start(MiningHistoryActivity.class, nextScreen(main));
        RecyclerView list = history.findViewById(R.id.rvETHMininghistory);
        // The first load fills 31 items. Each entry is one friend's referral bonus of 50.
        until(() -> list.getAdapter().getItemCount() == 31);
        assertEquals("Referral bonus for Friend", ((TextView) list.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("50", ((TextView) list.getChildAt(0).findViewById(R.id.tvAmount)).getText().toString());
        // Scrolls on every check, so later pages keep being requested until all 40 items are there
        // and pbMore is hidden.
        until(() -> {
            list.scrollBy(0, 1000);
            return list.getAdapter().getItemCount() == 40;
        });
        assertEquals(View.GONE, history.findViewById(R.id.pbMore).getVisibility());
    }

    @Test
    public void historiesNeedTheNetwork() {
        userWithFriends(0);
        offline();
        // While offline, the withdrawal history never gets an adapter, but the mining history has
        // one that stays empty.
        WithdrawHistoryActivity withdrawals = start(WithdrawHistoryActivity.class);
        alert(R.string.network_not_connected);
        assertNull(((RecyclerView) withdrawals.findViewById(R.id.rvWithdrawalhistory)).getAdapter());
        MiningHistoryActivity mining = start(MiningHistoryActivity.class);
        alert(R.string.network_not_connected);
        assertEquals(0, ((RecyclerView) mining.findViewById(R.id.rvETHMininghistory)).getAdapter().getItemCount());
    }

    /** A signed-in user whose balance holds the referral bonus of each friend who signed up with their code. */
    private static AllDetailsObjectModel userWithFriends(int friends) {
        AllDetailsObjectModel user = signedInUser();
        try {
            for (int i = 0; i < friends; i++) {
                // Prefixing the index keeps each friend's name and email distinct. The user's name
                // is passed as the code whose bonus credits the user.
                String name = i + user.getUsername();
                api().signUp("Friend", name, name + "@example.com", "India", "1", "g-" + name, user.getUsername(), "android", "", "0").execute();
            }
        } catch (IOException e) {
            // Wraps the I/O failure in an unchecked exception so tests can call this without
            // declaring it.
            throw new IllegalStateException(e);
        }
        return user;
    }

    private static Dialog openAddressDialog(Activity screen) {
        screen.findViewById(R.id.etWallet).performClick();
        // The dialog opened by the click is the latest one Robolectric recorded.
        return ShadowDialog.getLatestDialog();
    }

    private static void withdraw(Activity screen, String amount) {
        ((EditText) screen.findViewById(R.id.etAmount)).setText(amount);
        screen.findViewById(R.id.btnWithDraw).performClick();
    }

    private static void alert(int message) {
        alert(string(message));
    }

    private static void alert(String message) {
        // Dismissing the alert lets the next expected alert be found as a fresh dialog.
        dialogShowing(message).dismiss();
    }

    private static void surfaceCreated(ScannedBarcodeActivity scanner) {
        SurfaceView surface = scanner.findViewById(R.id.surfaceView);
        // Robolectric's fake surface holder never creates a surface, so each registered callback
        // is told directly that one exists. Without this, the scanner's surface code would never
        // run.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
    }
}
