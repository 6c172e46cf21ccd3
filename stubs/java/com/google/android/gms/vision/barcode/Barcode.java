// Stand-in for Google Play services Vision (com.google.android.gms.vision.barcode.Barcode): the
// fields the app reads, filled by the host that feeds a scanned code (see CameraSource.feed).
package com.google.android.gms.vision.barcode;

public class Barcode {
    public static final int ALL_FORMATS = 0;
    public static final int EMAIL = 2;
    public static final int TEXT = 7;

    public int valueFormat;
    public String rawValue;
    public String displayValue;
    public Email email;

    public Barcode(int valueFormat, String rawValue, String displayValue) {
        this.valueFormat = valueFormat;
        this.rawValue = rawValue;
        this.displayValue = displayValue;
    }

    /** An e-mail barcode: valueFormat EMAIL with the address in email.address. */
    public Barcode(String rawValue, Email email) {
        this(EMAIL, rawValue, email.address);
        this.email = email;
    }

    public static class Email {
        public String address;

        public Email(String address) {
            this.address = address;
        }
    }
}
