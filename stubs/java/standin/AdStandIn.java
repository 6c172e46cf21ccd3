// Test switch for the ad SDK stand-ins (com.facebook.ads, com.google.android.gms.ads): not part of
// either SDK.
package standin;

/** Switch that only a test sets: when true every stand-in ad load fails */
public final class AdStandIn {
    public static volatile boolean failLoads;

    private AdStandIn() {
    }
}
