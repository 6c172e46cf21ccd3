// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin.GoogleSignIn): the account is the
// one the host hands back in the sign-in result intent, in the EXTRA_* extras below (EXTRA_ID present
// means an account was chosen). With no account, or no intent, sign-in failed as cancelled (12501).
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    /** Result intent extras, all Strings: the account's id, email, display name, given and family name. */
    public static final String EXTRA_ID = "standin.signin.ID";
    public static final String EXTRA_EMAIL = "standin.signin.EMAIL";
    public static final String EXTRA_DISPLAY_NAME = "standin.signin.DISPLAY_NAME";
    public static final String EXTRA_GIVEN_NAME = "standin.signin.GIVEN_NAME";
    public static final String EXTRA_FAMILY_NAME = "standin.signin.FAMILY_NAME";

    /** GoogleSignInStatusCodes.SIGN_IN_CANCELLED. */
    private static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        // Both arguments are ignored, unlike the SDK, which configures the client from the
        // options.
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || !data.hasExtra(EXTRA_ID)) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED, "Sign-in cancelled")));
        }
        return Tasks.forResult(new GoogleSignInAccount(data.getStringExtra(EXTRA_ID),
                data.getStringExtra(EXTRA_EMAIL), data.getStringExtra(EXTRA_DISPLAY_NAME),
                data.getStringExtra(EXTRA_GIVEN_NAME), data.getStringExtra(EXTRA_FAMILY_NAME)));
    }
}
