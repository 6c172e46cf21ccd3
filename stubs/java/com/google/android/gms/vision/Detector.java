// Stand-in for Google Play services Vision (com.google.android.gms.vision.Detector): there is no
// camera here, so a detector only passes on to its processor the detections that the host feeds in
// through CameraSource.feed while its camera source is started.
package com.google.android.gms.vision;

import android.util.SparseArray;

/**
 * Not abstract and has no detect, isOperational or release, unlike the SDK class.
 */
public class Detector<T> {
    private Processor<T> processor;

    public void setProcessor(Processor<T> processor) {
        this.processor = processor;
    }

    void deliver(Detections<T> detections) {
        if (processor != null) {
            processor.receiveDetections(detections);
        }
    }

    public interface Processor<T> {
        void release();

        void receiveDetections(Detections<T> detections);
    }

    public static class Detections<T> {
        private final SparseArray<T> items;

        Detections(SparseArray<T> items) {
            this.items = items;
        }

        public SparseArray<T> getDetectedItems() {
            return items;
        }
    }
}
