// Stand-in for Google Play services Vision (com.google.android.gms.vision.CameraSource): no camera
// is opened. start only marks the source as running; while it runs, CameraSource.feed (called by
// the host: the run or a test) hands the given barcodes to its detector's processor.
package com.google.android.gms.vision;

import android.content.Context;
import android.util.SparseArray;
import android.view.SurfaceHolder;

import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CameraSource {
    private static final List<CameraSource> RUNNING = new ArrayList<>();

    private final Detector<?> detector;

    private CameraSource(Detector<?> detector) {
        this.detector = detector;
    }

    /**
     * The holder is ignored and nothing is thrown; the SDK opens the camera and previews on this
     * surface.
     */
    public CameraSource start(SurfaceHolder surfaceHolder) throws IOException {
        synchronized (RUNNING) {
            if (!RUNNING.contains(this)) {
                RUNNING.add(this);
            }
        }
        return this;
    }

    public void stop() {
        synchronized (RUNNING) {
            RUNNING.remove(this);
        }
    }

    public void release() {
        stop();
    }

    /** Host entry point: delivers the barcodes as one set of detections to every running barcode camera. */
    @SuppressWarnings("unchecked")
    public static void feed(Barcode... barcodes) {
        List<CameraSource> running;
        synchronized (RUNNING) {
            running = new ArrayList<>(RUNNING);
        }
        for (CameraSource source : running) {
            if (source.detector instanceof BarcodeDetector) {
                SparseArray<Barcode> items = new SparseArray<>();
                for (int i = 0; i < barcodes.length; i++) {
                    items.put(i, barcodes[i]);
                }
                ((Detector<Barcode>) source.detector).deliver(new Detector.Detections<>(items));
            }
        }
    }

    public static class Builder {
        private final Detector<?> detector;

        public Builder(Context context, Detector<?> detector) {
            this.detector = detector;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            return this;
        }

        public Builder setAutoFocusEnabled(boolean autoFocusEnabled) {
            return this;
        }

        public CameraSource build() {
            return new CameraSource(detector);
        }
    }
}
