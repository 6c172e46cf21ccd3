// Stand-in for Google Play services Vision (com.google.android.gms.vision.barcode.Barcode): the
// fields the app reads, filled by the host that feeds a scanned code (see CameraSource.feed).
package com.google.android.gms.vision.barcode;

/**
 * Lacks the SDK's rawValue, format and other typed fields.
 */
public class Barcode {
    public static final int ALL_FORMATS = 0;

    public String displayValue;
    public Email email;

    public Barcode(String displayValue) {
        this.displayValue = displayValue;
    }

    public static class Email {
        public String address;
    }
}
