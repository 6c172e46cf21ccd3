// Test switch for the ad SDK stand-ins (com.facebook.ads, com.google.android.gms.ads): not part of
// either SDK.
package standin;

/** Switches that only a test sets */
public final class AdStandIn {
    /** When true every stand-in ad load fails. */
    public static volatile boolean failLoads;
    /** When true the user closes a shown rewarded video before its end, so it earns no reward. */
    public static volatile boolean closeEarly;

    private AdStandIn() {
    }
}
