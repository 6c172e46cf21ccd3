// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin.GoogleSignInClient): the sign-in
// intent is for the host to answer (see GoogleSignIn); no account is kept, so signing out just succeeds.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    public static final String ACTION_SIGN_IN = "standin.signin.SIGN_IN";

    GoogleSignInClient() {
    }

    public Intent getSignInIntent() {
        // Implicit intent; the SDK's opens its own sign-in activity.
        return new Intent(ACTION_SIGN_IN);
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
