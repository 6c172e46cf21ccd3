/*
 * Drives the settings screen reached from the home side menu, the how-it-works screen and the
 * contact form. settings() starts MainActivity, lets a second of scheduled work run and opens the
 * side menu; open() clicks a row and returns the intent it started, so each row is checked by the
 * screen or action it targets. The contact tests walk the form's checks one field at a time, then
 * its success, failed-call and offline paths.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.ContactUsActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.HowItWorksActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.MainActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.MiningHistoryActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.UpdateProfileActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.WebViewActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.WithdrawActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Constants;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.AdsIdOnDeviceStore;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.AllDetailsObjectModel;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.retrofitApi.RetrofitClientInstance;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

/** Jobs 38-40: the settings screen, how it works and contact support. */
public class SettingsTest extends AppTest {

    /** Opens Settings from the side menu of a fresh home screen. */
    static MainActivity settings() {
        MainActivity main = start(MainActivity.class);
        // Letting scheduled work run before the menu opens gives the home screen's startup work
        // time to finish, so the settings rows show loaded data.
        settle(1000);
        openSideMenu(main, R.string.settings);
        return main;
    }

    private static Intent open(MainActivity main, int row) {
        main.findViewById(row).performClick();
        // nextScreen consumes the started intent, so rows can be opened one after another on the
        // same activity and each check sees only its own click.
        return nextScreen(main);
    }

    @Test
    public void settingsShowBalanceAndRegistrationDateAndOpenEachRow() throws Exception {
        AllDetailsObjectModel user = signedInUser();
        // Crediting 25 points through the API before opening settings gives a known balance; the
        // screen shows it with three decimals, so 25 reads as 25.000 in the default locale.
        api().updateSpinPoints(user.getUserId(), "25", "spin").execute();
        MainActivity main = settings();
        assertEquals(String.format("%.3f", 25f), ((TextView) main.findViewById(R.id.tvCurrentBalance)).getText().toString());
        // The server's created_at is read as yyyy-MM-dd HH:mm:ss in UTC and shown as MMM dd, yyyy
        // in the device's zone, so a late-evening UTC time can show as the next day.
        SimpleDateFormat server = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        server.setTimeZone(TimeZone.getTimeZone("UTC"));
        assertEquals(new SimpleDateFormat("MMM dd, yyyy").format(server.parse(user.getCreated_at())),
                ((TextView) main.findViewById(R.id.tvRegistrationDate)).getText().toString());

        assertEquals(UpdateProfileActivity.class.getName(), open(main, R.id.llEditProfile).getComponent().getClassName());
        assertEquals(MiningHistoryActivity.class.getName(), open(main, R.id.llMiningHistory).getComponent().getClassName());
        assertEquals(HowItWorksActivity.class.getName(), open(main, R.id.llHowItWorks).getComponent().getClassName());
        assertEquals(ContactUsActivity.class.getName(), open(main, R.id.llContactUs).getComponent().getClassName());
        assertEquals(WithdrawActivity.class.getName(), open(main, R.id.llWalletAddress).getComponent().getClassName());
        Intent privacy = open(main, R.id.llPrivacyPolicy);
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("https://app.example/privacy-policy.html", privacy.getStringExtra(Constants.LINK));
        // Share opens a system chooser rather than a named screen, so only the action is checked.
        assertEquals(Intent.ACTION_CHOOSER, open(main, R.id.llShare).getAction());
        // Log out here only raises the confirmation dialog; it is not confirmed.
        main.findViewById(R.id.llLogOut).performClick();
        dialogShowing(string(R.string.logout_message));
    }

    @Test
    public void howItWorksShowsItsTextAndANativeAd() {
        signedInUser();
        // The native banner slot is configured before the screen starts, so the screen's ad
        // request uses it.
        AdsTest.slot(AdsIdOnDeviceStore.native_banner_ad, "1", "0");
        // The screen starts from the intent the settings row produced, so any extras it passes are
        // kept.
        HowItWorksActivity how = start(HowItWorksActivity.class, open(settings(), R.id.llHowItWorks));
        assertEquals(string(R.string.how_it_works), ((TextView) how.findViewById(R.id.tvTitleCommon)).getText().toString());
        assertTrue(((TextView) how.findViewById(R.id.tvDesc)).getText().toString().startsWith("1. Start mining"));
        // The ad loads asynchronously, so the test polls until its container shows the sample ad
        // text.
        until(() -> AdsTest.shows(how.findViewById(R.id.native_ad_container), "Sample ad"));
        // No Advertisement label may appear anywhere in the window.
        assertFalse(AdsTest.shows(how.getWindow().getDecorView(), "Advertisement"));
    }

    private static void type(ContactUsActivity contact, int field, String text) {
        ((EditText) contact.findViewById(field)).setText(text);
    }

    @Test
    public void contactUsSendsTheMessageAndCloses() {
        AllDetailsObjectModel user = signedInUser();
        ContactUsActivity contact = start(ContactUsActivity.class, open(settings(), R.id.llContactUs));
        // Name and email come prefilled from the signed-in user.
        assertEquals(user.getFullname(), ((EditText) contact.findViewById(R.id.etFullName)).getText().toString());
        EditText email = contact.findViewById(R.id.etEmail);
        assertEquals(user.getEmail(), email.getText().toString());
        // The email field is locked, so the message is tied to the account's address.
        assertFalse(email.isEnabled());
        type(contact, R.id.etSubject, "Withdrawal");
        type(contact, R.id.etMessage, "When is my withdrawal paid?");
        contact.findViewById(R.id.btnSubmit).performClick();
        // Confirming the thank-you dialog closes the contact screen.
        dialogShowing("Thank you for your message").findViewById(R.id.tvYes).performClick();
        assertTrue(contact.isFinishing());
    }

    @Test
    public void contactUsChecksEveryField() {
        // With no user signed in every field starts empty, so each submit stops at the first
        // failing check in order: name, empty email, email format, subject, message.
        ContactUsActivity contact = start(ContactUsActivity.class);
        contact.findViewById(R.id.btnSubmit).performClick();
        dialogShowing(string(R.string.error_fullname));
        type(contact, R.id.etFullName, "Ann Lee");
        contact.findViewById(R.id.btnSubmit).performClick();
        dialogShowing(string(R.string.error_email));
        type(contact, R.id.etEmail, "ann.example.com");
        contact.findViewById(R.id.btnSubmit).performClick();
        dialogShowing(string(R.string.error_valid_email));
        type(contact, R.id.etEmail, "ann@example.com");
        contact.findViewById(R.id.btnSubmit).performClick();
        dialogShowing(string(R.string.alert_subject));
        type(contact, R.id.etSubject, "Hello");
        contact.findViewById(R.id.btnSubmit).performClick();
        dialogShowing(string(R.string.alert_message));
        // Failed checks leave the screen open.
        assertFalse(contact.isFinishing());
    }

    @Test
    public void contactUsReportsAFailedCallAndAMissingNetwork() {
        ContactUsActivity contact = start(ContactUsActivity.class);
        type(contact, R.id.etFullName, "Ann Lee");
        type(contact, R.id.etEmail, "ann@example.com");
        type(contact, R.id.etSubject, "Hello");
        type(contact, R.id.etMessage, "Hi there");
        // Port 1 on the local host refuses the connection, so the call fails and the generic error
        // dialog shows.
        RetrofitClientInstance.BASE_URL = "http://127.0.0.1:1/api/";
        contact.findViewById(R.id.btnSubmit).performClick();
        dialogShowing(string(R.string.something_went_wrong));

        // Offline, the same submit is stopped by the network check and shows a different message.
        offline();
        contact.findViewById(R.id.btnSubmit).performClick();
        dialogShowing(string(R.string.network_not_connected));
    }
}
