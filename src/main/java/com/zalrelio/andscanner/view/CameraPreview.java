/*
 * Starts and stops the camera preview on this SurfaceView as its surface is created, changed and
 * destroyed; it never opens or releases the camera itself. startCameraPreview and surfaceCreated
 * each record their half of the condition and call startIfReady, which starts the preview only
 * when a camera is set, the surface is ready and no preview is running. surfaceChanged restarts
 * the preview, and surfaceDestroyed stops it.
 */
package com.zalrelio.andscanner.view;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * The surface the camera draws its preview on. The preview starts once both the camera is handed in and the
 * surface exists, in either order.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private static final String TAG = CameraPreview.class.getName();

    private Camera camera;
    private int displayOrientation;
    private boolean surfaceReady;
    /**
     * Guards against a second startPreview, and against a stopPreview when nothing runs.
     */
    private boolean previewing;

    public CameraPreview(Context context) {
        this(context, null);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registered in the constructor so no surface event is missed.
        getHolder().addCallback(this);
    }

    public void startCameraPreview(Camera camera, int displayOrientation) {
        this.camera = camera;
        this.displayOrientation = displayOrientation;
        startIfReady();
    }

    public void stopCameraPreview() {
        if (camera != null && previewing) {
            try {
                camera.stopPreview();
            } catch (RuntimeException e) {
                Log.w(TAG, "stopPreview failed: " + e.getMessage());
            }
        }
        // Cleared even when stopPreview threw, so a later startIfReady tries again.
        previewing = false;
    }

    private void startIfReady() {
        if (camera == null || !surfaceReady || previewing) {
            return;
        }
        try {
            // Orientation and display are set before startPreview, the order the camera expects.
            camera.setDisplayOrientation(displayOrientation);
            camera.setPreviewDisplay(getHolder());
            camera.startPreview();
            // Set only after startPreview returns; on failure the error is logged, previewing
            // stays false, and the next surface event retries.
            previewing = true;
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "startPreview failed: " + e.getMessage());
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startIfReady();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Stopping first makes startIfReady pass its previewing check, so the preview restarts on
        // the changed surface.
        stopCameraPreview();
        startIfReady();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        stopCameraPreview();
        // The preview is stopped before the flag is cleared, while the surface still exists.
        surfaceReady = false;
    }
}
