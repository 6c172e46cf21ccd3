// Stand-in for Google Play services Vision (com.google.android.gms.vision.barcode.BarcodeDetector):
// it decodes nothing; it receives the barcodes the host feeds in through CameraSource.feed.
package com.google.android.gms.vision.barcode;

import android.content.Context;

import com.google.android.gms.vision.Detector;

public class BarcodeDetector extends Detector<Barcode> {
    private BarcodeDetector() {
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder setBarcodeFormats(int formats) {
            // Formats are ignored; the SDK restricts decoding to them.
            return this;
        }

        public BarcodeDetector build() {
            return new BarcodeDetector();
        }
    }
}
