// Stand-in for the Facebook core SDK (com.facebook.FacebookSdk): nothing to initialize.
package com.facebook;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    public static void fullyInitialize() {
    }
}
