/*
 * Covers the login screen's Google sign-in and test login, and the registration screen with its
 * checks, referral code, push token and server refusals. loginScreen stores the test flag before
 * starting LoginActivity. signInWithGoogle clicks the Google button, pops both queued copies of
 * the started request and delivers a sign-in result to it. Tests that register build a random
 * Google ID and username per run, so repeated runs against the same server do not meet an existing
 * account.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.LoginActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.MainActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.RegisterActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Constants;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.SharedPreferences;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.UUID;

/** Jobs 3, 4 and 5: sign in with Google, the test login with e-mail and password, sign up. */
public class SignInTest extends AppTest {

    private static LoginActivity loginScreen() {
        // As the splash stores the server's testFlag.
        SharedPreferences.setStringName(Constants.TEST_FLAG, "1");
        return start(LoginActivity.class);
    }

    /** Clicks "Login with Google" and hands back the sign-in result the account chooser would. */
    private static void signInWithGoogle(LoginActivity login, Intent account) {
        login.findViewById(R.id.llLoginWithGoogle).performClick();
        // The click starts the account chooser for a result; the request is kept so the answer can
        // be sent back to it.
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        // Robolectric queues the same request as an ordinary started activity too; popping it
        // keeps it from being read later as the next screen.
        shadowOf(login).getNextStartedActivity();
        // RESULT_OK with the account intent reaches onActivityResult as the chooser's answer
        // would; an empty intent stands for no account.
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, account);
    }

    private static Intent account(String googleId) {
        // The email is derived from the ID, so one googleId gives the same account on every call.
        return new Intent().putExtra(GoogleSignIn.EXTRA_ID, googleId)
                .putExtra(GoogleSignIn.EXTRA_EMAIL, googleId + "@example.com")
                .putExtra(GoogleSignIn.EXTRA_DISPLAY_NAME, "Ann Lee");
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void aNewGoogleAccountRegistersAndSignsIn() throws Exception {
        // g followed by the first eight characters of a random UUID, for nine characters in all.
        String googleId = "g" + UUID.randomUUID().toString().substring(0, 8);
        LoginActivity login = loginScreen();
        signInWithGoogle(login, account(googleId));
        Intent register = nextScreen(login);
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());

        RegisterActivity registration = start(RegisterActivity.class, register);
        assertEquals("Ann Lee", ((EditText) registration.findViewById(R.id.etFullName)).getText().toString());
        // The Google ID doubles as the username: nine letters and digits pass both the length and
        // the letters-and-digits checks.
        type(registration, R.id.etUserName, googleId);
        registration.findViewById(R.id.btnSubmit).performClick();
        assertEquals(MainActivity.class.getName(), nextScreenClass(registration));
        // The stored login object comes from the registration answer.
        assertEquals(googleId, SharedPreferences.getLoginObject().getUsername());
        assertEquals("United States", SharedPreferences.getLoginObject().getCountry());
        // The server now knows the account: signing in again goes straight to the home screen.
        LoginActivity again = loginScreen();
        signInWithGoogle(again, account(googleId));
        // A second sign-in with the same ID skips registration.
        assertEquals(MainActivity.class.getName(), nextScreenClass(again));
    }

    @Test
    public void googleSignInWithoutAnAccountSaysItFailed() {
        // An empty result intent carries no account.
        signInWithGoogle(loginScreen(), new Intent());
        dialogShowing(string(R.string.alert_google_login_failed));
    }

    @Test
    public void theTestLoginSendsTheHashedPasswordAndSignsIn() {
        LoginActivity login = loginScreen();
        type(login, R.id.edtEmail, "tester@example.com");
        type(login, R.id.edtPassword, "secret1");
        login.findViewById(R.id.btnLogin).performClick();
        // A correct test login goes straight to home and stores the login object.
        assertEquals(MainActivity.class.getName(), nextScreenClass(login));
        assertEquals("tester@example.com", SharedPreferences.getLoginObject().getEmail());
    }

    @Test
    public void theTestLoginChecksItsFieldsAndShowsTheServersRefusal() {
        LoginActivity login = loginScreen();
        // Each click stops at the first failing check, in order: empty email, malformed email,
        // empty password; the last click passes them all and gets the server's refusal text.
        login.findViewById(R.id.btnLogin).performClick();
        dialogShowing(string(R.string.error_email));
        type(login, R.id.edtEmail, "tester.example.com");
        login.findViewById(R.id.btnLogin).performClick();
        dialogShowing(string(R.string.error_valid_email));
        type(login, R.id.edtEmail, "tester@example.com");
        login.findViewById(R.id.btnLogin).performClick();
        dialogShowing(string(R.string.error_password));
        type(login, R.id.edtPassword, "wrong");
        login.findViewById(R.id.btnLogin).performClick();
        dialogShowing("Invalid e-mail or password.");
        // A refused login starts no screen.
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void signUpChecksItsFields() {
        RegisterActivity registration = start(RegisterActivity.class,
                new Intent().putExtra("fullName", "").putExtra("email", "a@example.com").putExtra("googleID", "g1"));
        registration.findViewById(R.id.btnSubmit).performClick();
        dialogShowing(string(R.string.error_fullname));
        type(registration, R.id.etFullName, "Ann Lee");
        registration.findViewById(R.id.btnSubmit).performClick();
        dialogShowing(string(R.string.error_usrname));
        type(registration, R.id.etUserName, "abc");
        registration.findViewById(R.id.btnSubmit).performClick();
        dialogShowing(string(R.string.error_usrnamelength));
        type(registration, R.id.etUserName, "ann_lee");
        registration.findViewById(R.id.btnSubmit).performClick();
        dialogShowing(string(R.string.error_usrnamenumbersletters));
    }

    @Test
    public void signUpWithAReferralCodeJoinsTheReferrersTeam() throws Exception {
        // The signed-in user's username serves as the referral code.
        String referrer = signedInUser().getUsername();
        // The stored token is blanked so the registration that follows runs without the signed-in
        // user's token.
        SharedPreferences.setStringName("token_login", "");
        String googleId = "g" + UUID.randomUUID().toString().substring(0, 8);
        RegisterActivity registration = start(RegisterActivity.class,
                new Intent().putExtra("fullName", "Bo Kim").putExtra("email", googleId + "@example.com").putExtra("googleID", googleId));
        type(registration, R.id.etUserName, googleId);
        type(registration, R.id.etReferralCode, referrer);
        registration.findViewById(R.id.btnSubmit).performClick();
        assertEquals(MainActivity.class.getName(), nextScreenClass(registration));
        // The referrer's team now holds the new user.
        String referrerId = api().isRegister("1", "g-" + referrer, "android", "").execute().body().getResult().getUserId();
        // The stored token is blanked again before the team call.
        SharedPreferences.setStringName("token_login", "");
        // The first team member must be the user just registered.
        assertEquals("Bo Kim", api().teamList(referrerId).execute().body().getResult().getData().get(0).getFullname());
    }

    @Test
    public void signUpSendsThePushTokenOnceItIsFetched() {
        RegisterActivity registration = start(RegisterActivity.class,
                new Intent().putExtra("fullName", "Bo Kim").putExtra("email", "bo@example.com").putExtra("googleID", "g-bo"));
        // A fresh install: the token asked for at start has not been stored yet.
        SharedPreferences.setStringName("KEY_FB_DEVICE_TOKEN", "");
        type(registration, R.id.etUserName, "bokim");
        // Every call now answers ResponseCode 0, so registration stops at the server's message and
        // the test only inspects the request that was sent.
        everyCallAnswers(200, "{\"ResponseCode\":0,\"ResponseMessage\":\"Not now.\"}");
        registration.findViewById(R.id.btnSubmit).performClick();
        dialogShowing("Not now.");
        // The request must carry the token fetched from FirebaseMessaging; the trailing & ensures
        // the whole value matched, and lastRequest is shown if the check fails.
        assertTrue(lastRequest, lastRequest.contains("device_token=" + FirebaseMessaging.getInstance().getToken().getResult() + "&"));
    }

    @Test
    public void signUpWithoutAGoogleAccountCloses() {
        // With no extras there is no Google account to register.
        RegisterActivity registration = start(RegisterActivity.class, new Intent());
        // The error dialog is acknowledged, and that closes the screen.
        dialogShowing(string(R.string.something_went_wrong)).findViewById(R.id.tvYes).performClick();
        assertTrue(registration.isFinishing());
    }

    @Test
    public void aTakenUserNameShowsTheServersMessageAndLeadsBackToLogin() {
        // The signed-in user's username is reused with a different Google ID, so only the username
        // collides.
        String taken = signedInUser().getUsername();
        SharedPreferences.setStringName("token_login", "");
        RegisterActivity registration = start(RegisterActivity.class,
                new Intent().putExtra("fullName", "Bo Kim").putExtra("email", "bo@example.com").putExtra("googleID", "g-other-" + taken));
        type(registration, R.id.etUserName, taken);
        registration.findViewById(R.id.btnSubmit).performClick();
        // The dialog's tvCommon button leads back to the login screen.
        dialogShowing("This username is already taken").findViewById(R.id.tvCommon).performClick();
        assertEquals(LoginActivity.class.getName(), nextScreenClass(registration));
    }

    @Test
    public void theTestLoginReportsAFailedCall() {
        LoginActivity login = loginScreen();
        // callsFail makes the login call fail, which the screen reports as maintenance time rather
        // than the generic error.
        callsFail();
        type(login, R.id.edtEmail, "tester@example.com");
        type(login, R.id.edtPassword, "secret1");
        login.findViewById(R.id.btnLogin).performClick();
        dialogShowing(string(R.string.regular_maintenance_time));
    }
}
