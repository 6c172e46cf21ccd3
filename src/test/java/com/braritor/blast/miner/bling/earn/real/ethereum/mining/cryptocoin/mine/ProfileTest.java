/*
 * Covers the edit-profile screen reached from Settings and the order of its field checks. It also
 * covers the forgot-password screen reached from login with its server replies, and the terms and
 * privacy links on the login screen. Screens are started from intents captured with nextScreen,
 * and fields are filled with type. Each outcome is read from the dialog that appears, from the
 * stored login object, or from the server through api().
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.ForgotPasswordActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.LoginActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.MainActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.UpdateProfileActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.WebViewActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Constants;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.SharedPreferences;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.AllDetailsObjectModel;

import org.junit.Test;

/** Jobs 9, 10 and 11: edit the profile, forgot password, the terms and privacy pages (Settings' privacy row: SettingsTest). */
public class ProfileTest extends AppTest {

    /**
     * Replaces the field's whole text in one setText call.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Goes from the side menu to Settings to Edit profile and checks that the row opens
     * UpdateProfileActivity before starting it.
     */
    private static UpdateProfileActivity profileScreenFromSettings() {
        MainActivity main = start(MainActivity.class);
        openSideMenu(main, R.string.settings);
        main.findViewById(R.id.llEditProfile).performClick();
        Intent profile = nextScreen(main);
        assertEquals(UpdateProfileActivity.class.getName(), profile.getComponent().getClassName());
        return start(UpdateProfileActivity.class, profile);
    }

    @Test
    public void editingTheProfileSavesItOnTheServer() throws Exception {
        AllDetailsObjectModel user = signedInUser();
        UpdateProfileActivity profile = profileScreenFromSettings();
        // The form is prefilled from the signed-in user's record.
        assertEquals(user.getUsername(), ((EditText) profile.findViewById(R.id.etUserName)).getText().toString());
        type(profile, R.id.etFirstName, "Renamed User");
        profile.findViewById(R.id.btnUpdate).performClick();
        // Waits until the saved login object carries the new name, then dismisses the success
        // dialog, which must close the screen.
        until(() -> "Renamed User".equals(SharedPreferences.getLoginObject().getFullname()));
        dialogShowing("Your profile has been updated.").findViewById(R.id.tvYes).performClick();
        until(profile::isFinishing);
        // Reading the user back through isRegister with "g-" plus the user name proves the server
        // stored the new full name.
        assertEquals("Renamed User", api().isRegister("1", "g-" + user.getUsername(), "android", "").execute().body().getResult().getFullname());
    }

    @Test
    public void theProfileChecksItsFieldsAndUnlocksAFailingOne() {
        signedInUser();
        UpdateProfileActivity profile = start(UpdateProfileActivity.class);
        EditText userName = profile.findViewById(R.id.etUserName);
        EditText email = profile.findViewById(R.id.etEmail);
        // The user name starts locked. It is unlocked only after a check on it fails.
        assertEquals(false, userName.isEnabled());
        String name = userName.getText().toString();
        type(profile, R.id.etFirstName, "");
        profile.findViewById(R.id.btnUpdate).performClick();
        // The checks run in this order: full name, empty user name, length, letters and digits
        // only, empty e-mail, e-mail format. Each input fails exactly one check while the earlier
        // fields pass.
        dialogShowing(string(R.string.error_fullname));
        type(profile, R.id.etFirstName, "Ann Lee");
        type(profile, R.id.etUserName, "");
        profile.findViewById(R.id.btnUpdate).performClick();
        dialogShowing(string(R.string.error_usrname));
        // A failing user name check enables the field so it can be corrected. The same happens to
        // e-mail below.
        assertTrue(userName.isEnabled());
        type(profile, R.id.etUserName, "abc");
        profile.findViewById(R.id.btnUpdate).performClick();
        // "abc" is rejected for its length, and "ann-lee" below is rejected for its hyphen.
        dialogShowing(string(R.string.error_usrnamelength));
        type(profile, R.id.etUserName, "ann-lee");
        profile.findViewById(R.id.btnUpdate).performClick();
        dialogShowing(string(R.string.error_usrnamenumbersletters));
        // Putting the original name back lets the checks reach the e-mail field.
        type(profile, R.id.etUserName, name);
        type(profile, R.id.etEmail, "");
        profile.findViewById(R.id.btnUpdate).performClick();
        dialogShowing(string(R.string.error_email));
        assertTrue(email.isEnabled());
        type(profile, R.id.etEmail, "ann.example.com");
        profile.findViewById(R.id.btnUpdate).performClick();
        dialogShowing(string(R.string.error_valid_email));
        // With server calls failing, a form that passes every check ends in the maintenance
        // message.
        callsFail();
        type(profile, R.id.etEmail, "ann@example.com");
        profile.findViewById(R.id.btnUpdate).performClick();
        dialogShowing(string(R.string.regular_maintenance_time));
    }

    @Test
    public void forgotPasswordIsReachedFromLoginAndSendsTheReset() {
        // Stores TEST_FLAG as "1", as the splash does after a successful config call, before login
        // starts.
        SharedPreferences.setStringName(Constants.TEST_FLAG, "1");
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(R.id.tvForgotPassword).performClick();
        Intent forgot = nextScreen(login);
        assertEquals(ForgotPasswordActivity.class.getName(), forgot.getComponent().getClassName());
        ForgotPasswordActivity screen = start(ForgotPasswordActivity.class, forgot);
        type(screen, R.id.etEmail, "tester@example.com");
        screen.findViewById(R.id.btnSend).performClick();
        // The success dialog's tvCommon button, labelled OK, must close the screen.
        dialogShowing(string(R.string.ok)).findViewById(R.id.tvCommon).performClick();
        until(screen::isFinishing);
    }

    @Test
    public void forgotPasswordChecksTheAddressAndOffersToResendTheConfirmation() {
        ForgotPasswordActivity screen = start(ForgotPasswordActivity.class);
        screen.findViewById(R.id.btnSend).performClick();
        // An empty address and one without @ fail locally. An unknown address gets the server's No
        // account reply.
        dialogShowing(string(R.string.error_email));
        type(screen, R.id.etEmail, "tester.example.com");
        screen.findViewById(R.id.btnSend).performClick();
        dialogShowing(string(R.string.error_valid_email));
        type(screen, R.id.etEmail, "nobody@example.com");
        screen.findViewById(R.id.btnSend).performClick();
        dialogShowing("No account");
        // The account of settings.json whose e-mail is not confirmed yet (code 2) is offered a new confirmation.
        type(screen, R.id.etEmail, "unconfirmed@example.com");
        screen.findViewById(R.id.btnSend).performClick();
        Dialog unconfirmed = dialogShowing("is not confirmed yet");
        // The dialog's button is relabelled re-send, and tapping it asks the server to send the
        // confirmation again.
        assertEquals(string(R.string.re_send), ((TextView) unconfirmed.findViewById(R.id.tvCommon)).getText().toString());
        unconfirmed.findViewById(R.id.tvCommon).performClick();
        dialogShowing("We have sent the confirmation e-mail to unconfirmed@example.com again.");
    }

    @Test
    public void theLoginScreensLinksOpenTheTermsAndPrivacyPages() {
        SharedPreferences.setStringName(Constants.TEST_FLAG, "1");
        LoginActivity login = start(LoginActivity.class);
        TextView terms = login.findViewById(R.id.tvTermsCond);
        // The terms text carries two URL spans in order: terms first, privacy second.
        URLSpan[] links = ((Spanned) terms.getText()).getSpans(0, terms.getText().length(), URLSpan.class);
        links[0].onClick(terms);
        Intent termsPage = nextScreen(login);
        // Clicking a span must start a screen carrying the page address in Constants.LINK, which
        // WebViewActivity then loads.
        assertEquals("https://app-site.example/terms-of-services.html", termsPage.getStringExtra(Constants.LINK));
        WebViewActivity page = start(WebViewActivity.class, termsPage);
        assertEquals("https://app-site.example/terms-of-services.html", shadowOf((WebView) page.findViewById(R.id.webView1)).getLastLoadedUrl());
        links[1].onClick(terms);
        assertEquals("https://app-site.example/privacy-policy.html", nextScreen(login).getStringExtra(Constants.LINK));
    }
}
