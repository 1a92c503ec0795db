/*
 * Declares the contract every camera implementation fulfils, so callers can drive preview, lens,
 * resolution, focus, torch, zoom and exposure through one type without knowing which camera API
 * sits behind it.
 */
package com.quasavex;

import android.hardware.camera2.CameraAccessException;
import android.util.Size;
import android.view.View;

import androidx.camera.view.PreviewView;

import java.util.ArrayList;
import java.util.List;

/**
 * One camera API behind {@link CDCamera}: CDCamera picks the backend for the chosen
 * {@link CDCamera.CDCameraAPI} and hands every camera call on to it.
 */
interface CameraBackend {

    View startPreview();

    void stopPreview(boolean keepPreview);

    void startCamera();

    void stopCamera(boolean keepPreview);

    void setVideoCapturing(boolean videoCapturing);

    View getCameraPreview();

    int getSensorOrientation();

    void setCameraPosition(CDCamera.CDPosition position);

    CDCamera.CDPosition getCameraPosition();

    /**
     * Declares both a camera2 access error and thread interruption as checked exceptions, so every
     * caller switching the lens must handle or pass on both.
     */
    void setCamera(CDCamera.CDCameraLens lens) throws CameraAccessException, InterruptedException;

    CDCamera.CDCameraLens getCamera();

    List<String> getConnectedCameras();

    void setResolution(CDCamera.CDResolution resolution);

    CDCamera.CDResolution getResolution();

    List<Size> getSupportedResolutions();

    /**
     * Returns a boolean, unlike most setters here; isFocusSupported lets a caller check a mode
     * before setting it.
     */
    boolean setFocus(CDCamera.CDFocus focus);

    CDCamera.CDFocus getFocus();

    boolean isFocusSupported(CDCamera.CDFocus focus);

    void setFixedFocusRange(float range);

    float[] getSupportedFixedFocusRange();

    boolean isFixedFocusRangeSupported(float range);

    void setTorch(CDCamera.CDTorch torch);

    CDCamera.CDTorch getTorch();

    boolean isTorchSupported();

    void setZoom(float zoom);

    float getZoom();

    float[] getSupportedZoomRange();

    void setScaleType(PreviewView.ScaleType scaleType);

    PreviewView.ScaleType getScaleType();

    void applyExposureCompensation();

    int[] getExposureCompensationRange();

    void applyExposureSettings();

    long getCurrentExposureTime();

    long[] getExposureTimeRange();

    /**
     * Gives the ISO as a string, the same type as the entries of getSupportedIsoValues, so the two
     * can be compared directly.
     */
    String getCurrentIso();

    ArrayList<String> getSupportedIsoValues();
}
