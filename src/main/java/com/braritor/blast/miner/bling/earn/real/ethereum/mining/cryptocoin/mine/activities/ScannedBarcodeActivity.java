/*
 * Scans a barcode with the camera and hands its value back to the calling activity as the
 * "LinkAddress" extra with RESULT_OK, then finishes. Each onResume builds a detector, a camera
 * source and a surface callback, and onPause releases the camera source. The surface callback
 * starts the camera once the preview surface exists and camera permission is held, and
 * surfaceReady lets a resume restart the camera on a surface that was kept. The first detection is
 * applied on the UI thread: it fills the text view, sets the result and closes the screen.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.R;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Utils;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import java.io.IOException;

public class ScannedBarcodeActivity extends AppCompatActivity {
    public SurfaceView surfaceView;
    public TextView valueTextView;
    public BarcodeDetector barcodeDetector;
    public CameraSource cameraSource;
    public Button actionButton;
    /**
     * scannedValue holds the last scanned value. It is either an email address or a barcode's
     * display value.
     */
    public String scannedValue = "";
    public Activity activity;
    public boolean isEmailBarcode;
    public SurfaceHolder.Callback surfaceCallback;
    /**
     * surfaceReady is set in surfaceCreated and cleared in surfaceDestroyed, so it tells
     * setupCameraAndDetector whether a surface already exists that will not be created again.
     */
    public boolean surfaceReady;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_barcode);
        activity = this;
        Utils.setStatusBarGradientActivity(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and above, a light status bar flag is added to the existing flags and the
            // status bar color is set, which overrides the gradient just applied.
            getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        bindViews();
    }

    public final void bindViews() {
        valueTextView = findViewById(R.id.txtBarcodeValue);
        surfaceView = findViewById(R.id.surfaceView);
        actionButton = findViewById(R.id.btnAction);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click only logs the text, and only once something has been scanned.
                if (scannedValue.length() > 0) {
                    Log.d("1/4 Dta Bardoced -- ", valueTextView.getText().toString() + "  ---");
                }
            }
        });
    }

    /**
     * Called from every onResume, so each resume builds a fresh detector and camera source, and
     * a surface callback in place of the last one. onPause releases the old source.
     */
    public final void setupCameraAndDetector() {
        barcodeDetector = new BarcodeDetector.Builder(this)
                .setBarcodeFormats(Barcode.ALL_FORMATS)
                .build();
        // The preview size is a request, and CameraSource uses the closest size the device
        // supports.
        cameraSource = new CameraSource.Builder(this, barcodeDetector)
                .setRequestedPreviewSize(1920, 1080)
                .setAutoFocusEnabled(true)
                .build();
        // The previous callback is removed before a new one is added, so a released camera source
        // from an earlier resume is never started again when the surface is created.
        surfaceView.getHolder().removeCallback(surfaceCallback);
        surfaceCallback = new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceReady = true;
                try {
                    // The camera starts only when permission is already granted. Otherwise
                    // permission is requested with code 201, and the camera starts on the resume
                    // that follows a grant.
                    if (ContextCompat.checkSelfPermission(ScannedBarcodeActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        cameraSource.start(surfaceView.getHolder());
                    } else {
                        ActivityCompat.requestPermissions(ScannedBarcodeActivity.this,
                                new String[]{Manifest.permission.CAMERA}, 201);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(ScannedBarcodeActivity.this, "Can't scan code", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surfaceReady = false;
                // Stopping the camera here frees it while the surface is gone, and a later
                // surfaceCreated starts it again.
                cameraSource.stop();
            }
        };
        surfaceView.getHolder().addCallback(surfaceCallback);
        // A surface that outlived the pause (as behind the permission dialog) is not created
        // again, so the new camera source starts on it here.
        if (surfaceReady && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            surfaceCallback.surfaceCreated(surfaceView.getHolder());
        }

        barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void release() {

            }

            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
                // Detections arrive off the UI thread, so the item array is captured and the view
                // updates are posted to the text view's thread.
                final SparseArray<Barcode> items = detections.getDetectedItems();
                if (items.size() != 0) {
                    valueTextView.post(new Runnable() {
                        @Override
                        public void run() {
                            // Only the first detected item is used. An email barcode returns its
                            // address, and any other barcode returns its display value.
                            if (items.valueAt(0).email != null) {
                                valueTextView.removeCallbacks(null);
                                scannedValue = items.valueAt(0).email.address;
                                valueTextView.setText(scannedValue);
                                isEmailBarcode = true;
                                actionButton.setText("ADD CONTENT TO THE MAIL");
                                Log.d("1/4 Dta Bardoced -- ", valueTextView.getText().toString() + "  ---");
                                try {
                                    Intent i = new Intent();
                                    // The caller reads the trimmed text view value under the
                                    // "LinkAddress" key. finish() then ends the scan after this
                                    // one result.
                                    i.putExtra("LinkAddress", valueTextView.getText().toString().trim());
                                    setResult(RESULT_OK, i);
                                    finish();
                                } catch (Exception e) {
                                    Toast.makeText(ScannedBarcodeActivity.this, "Can't scan code", Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                isEmailBarcode = false;
                                actionButton.setText("LAUNCH URL");
                                scannedValue = items.valueAt(0).displayValue;
                                valueTextView.setText(scannedValue);
                                try {
                                    Intent i = new Intent();
                                    i.putExtra("LinkAddress", valueTextView.getText().toString().trim());
                                    setResult(RESULT_OK, i);
                                    finish();
                                } catch (Exception e) {
                                    Toast.makeText(ScannedBarcodeActivity.this, "Can't scan code", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        setupCameraAndDetector();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera source is released on every pause, and onResume builds a new one, so no
        // source is reused after release.
        cameraSource.release();
    }
}
