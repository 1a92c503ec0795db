package com.quasavex;

import android.util.Size;
import android.view.View;

import androidx.camera.view.PreviewView;

import java.util.List;

/**
 * The camera backend in the terms of the platform camera controller ({@link CDCamera1}); the
 * {@link CameraBackend} calls that CDCamera makes are answered through them.
 */
interface CameraController extends CameraBackend {

    View getCameraView();

    boolean isFocusModeSupported(CDCamera.CDFocus focus);

    boolean setFocus2(CDCamera.CDFocus focus);

    boolean trySetFixedFocusRange(float focusRange);

    float[] getFixedFocusRange();

    boolean hasTorch2();

    void setTorch2(CDCamera.CDTorch torch);

    void setDecoderResolution2(CDCamera.CDResolution resolution);

    int getCameraRotation();

    void stopCameraPreview2(boolean synchronous);

    void releaseCamera2(boolean synchronous);

    void setSensitivityBoost();

    String getSensitivityBoostValue();

    List getCameraIds();

    long[] getSupportedFpsRanges();

    long getExposureTime();

    void releaseResources();

    List getSupportedPreviewSizes2();

    void setScaleType2(PreviewView.ScaleType scaleType);

    PreviewView.ScaleType getScaleType2();

    void setCameraLens(CDCamera.CDCameraLens cameraLens);

    CDCamera.CDCameraLens getCameraLens();

    float[] getZoomRatioRange();

    void setExposureCompensation2();

    Size getPreviewSize2();

    boolean openCamera2();

    void startCamera2();

    View startCameraPreview2();

    @Override
    default View startPreview() {
        return startCameraPreview2();
    }

    /**
     * The preview is stopped on the background thread; with keepPreview the preview view stays.
     */
    @Override
    default void stopPreview(boolean keepPreview) {
        stopCameraPreview2(false);
    }

    @Override
    default void startCamera() {
        startCamera2();
    }

    @Override
    default void stopCamera(boolean keepPreview) {
        stopCameraPreview2(false);
        releaseCamera2(false);
    }

    @Override
    default View getCameraPreview() {
        return getCameraView();
    }

    @Override
    default int getSensorOrientation() {
        return getCameraRotation();
    }

    @Override
    default void setCamera(CDCamera.CDCameraLens lens) {
        setCameraLens(lens);
    }

    @Override
    default CDCamera.CDCameraLens getCamera() {
        return getCameraLens();
    }

    @SuppressWarnings("unchecked")
    @Override
    default List<String> getConnectedCameras() {
        return getCameraIds();
    }

    @Override
    default void setResolution(CDCamera.CDResolution resolution) {
        setDecoderResolution2(resolution);
    }

    @SuppressWarnings("unchecked")
    @Override
    default List<Size> getSupportedResolutions() {
        return getSupportedPreviewSizes2();
    }

    @Override
    default boolean setFocus(CDCamera.CDFocus focus) {
        return setFocus2(focus);
    }

    @Override
    default boolean isFocusSupported(CDCamera.CDFocus focus) {
        return isFocusModeSupported(focus);
    }

    @Override
    default float[] getSupportedFixedFocusRange() {
        return getFixedFocusRange();
    }

    @Override
    default boolean isFixedFocusRangeSupported(float range) {
        return trySetFixedFocusRange(range);
    }

    @Override
    default void setTorch(CDCamera.CDTorch torch) {
        setTorch2(torch);
    }

    @Override
    default boolean isTorchSupported() {
        return hasTorch2();
    }

    @Override
    default float[] getSupportedZoomRange() {
        return getZoomRatioRange();
    }

    @Override
    default void setScaleType(PreviewView.ScaleType scaleType) {
        setScaleType2(scaleType);
    }

    @Override
    default PreviewView.ScaleType getScaleType() {
        return getScaleType2();
    }

    @Override
    default void applyExposureCompensation() {
        setExposureCompensation2();
    }

    @Override
    default void applyExposureSettings() {
        setSensitivityBoost();
    }

    @Override
    default long getCurrentExposureTime() {
        return getExposureTime();
    }

    /**
     * The platform camera gives no exposure time range.
     */
    @Override
    default long[] getExposureTimeRange() {
        return null;
    }

    @Override
    default String getCurrentIso() {
        return getSensitivityBoostValue();
    }
}
