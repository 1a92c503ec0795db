/*
 * Drives a device camera through the legacy android.hardware.Camera API for a shared CDCamera
 * settings object, and feeds preview frames to CDDecoder. Opening and releasing run on the
 * decoder's background thread. Callers on other threads wait on a latch, and cdCamera.cameraLock
 * keeps an open from overlapping a pending release. Starting the preview reapplies the torch,
 * focus, white balance and exposure stored in cdCamera, so those settings carry over to each new
 * camera or session. Each accepted frame's luminance plane is copied into a direct buffer and,
 * when the decoder has a decode pending, posted to the decode handler. A nested SurfaceView sizes
 * itself to cover its parent at the camera's aspect ratio and resumes a requested preview once its
 * surface exists.
 */
package com.quasavex;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.quasavex.CDCamera.CDFocus;
import com.quasavex.CDCamera.CDPosition;
import com.quasavex.CDCamera.CDResolution;
import com.quasavex.CDCamera.CDTorch;
import com.quasavex.internal.Debug;
import com.quasavex.utils.PrefUtil;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Also acts as its own PreviewCallback, so onPreviewFrame receives frames from whichever camera it
 * was registered on, and has to check which one sent them.
 */
class CDCamera1 implements CameraController, Camera.PreviewCallback {

    // force mutual exclusion in camera calls
    private final Object lock = new Object();

    // camera instance
    private Camera camera;
    /**
     * Index passed to Camera.open for the open camera; getCameraRotation reads this camera's
     * CameraInfo, so the value must match the camera in use.
     */
    private int cameraId;

    /**
     * Shared settings and state. The constructor registers this controller on it, and setters
     * store requested values here so they can be reapplied after each open or preview start.
     */
    private CDCamera cdCamera;

    // camera state
    private boolean autoFocusRunning = false;
    /**
     * Set by startCameraPreview2 and cleared by stopCameraPreview2. It records that a preview is
     * wanted even while the surface is not ready, so surfaceCreated can start it later.
     */
    private boolean previewRequested = false;
    /**
     * True only after camera.startPreview has been called; startAutoFocus2 does not focus while it
     * is false.
     */
    private boolean previewStarted = false;

    /**
     * Flash and focus mode lists are read from the parameters at open, and are null until then.
     * They are reset to null on a position change, which makes hasTorch2 and supportsFocusMode
     * open the camera to fill them again.
     */
    private List flashModes;
    private List focusModes = null;
    /**
     * Created once by startCameraPreview2 and placed at index 0 of previewLayout.
     */
    private CameraPreview cameraPreview;

    // layout that holds the preview surface
    private RelativeLayout previewLayout;

    // offset of the preview inside its parent
    private int offsetX = 0;
    /**
     * onMeasure writes the negated centering translation here, e.g. 118 when the view is shifted
     * 118 px left.
     */
    private int offsetY = 0;

    // Buffers for onPreviewFrame
    private byte[] previewBuffer;
    /**
     * Direct buffer holding one frame's luminance bytes for the decoder. allocateBuffers replaces
     * it together with previewBuffer, whose length serves as the record of the current size.
     */
    private ByteBuffer grayBuffer;

    // starts an auto focus; posted again after each focus when an interval is requested
    private Runnable autoFocusRunnable = new Runnable() {
        @Override
        public void run() {
            Debug.debug("CDL.Camera1", "doAutoFocus.run()");
            // startAutoFocus2 decides whether a focus actually starts. It skips when the camera is
            // closed, not in auto mode or not previewing, which ends the interval loop.
            startAutoFocus2();
        }
    };

    // autofocus callback schedules the next focus when an interval is requested.
    Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            // Cleared first so stopCameraPreview2 no longer cancels a focus that has already
            // finished.
            autoFocusRunning = false;
            Debug.debug("CDL.Camera1", "onAutoFocus(success " + success + ")");

            // do a focus interval if requested.
            CDCamera cdCamera = CDCamera1.this.cdCamera;
            // Each callback schedules the next run after cdCamera.focusInterval. Focusing
            // therefore repeats (focus, callback, delay, focus) for as long as autoFocus stays on
            // and startAutoFocus2 keeps starting a focus.
            if ((cdCamera.autoFocus)) {
                CDDecoder.shared.postBackgroundDelayed(autoFocusRunnable,
                        cdCamera.focusInterval);
            }
        }
    };

    public CDCamera1(CDCamera camera) {
        cdCamera = camera;
        // Code that goes through cdCamera.cameraController, such as setFocus2 and onMeasure,
        // reaches this instance because of this assignment.
        cdCamera.cameraController = this;
    }

    /**
     * Returns the camera preview widget.
     */
    @Override
    public View getCameraView() {
        if (previewLayout == null) {
            // Built lazily. startCameraPreview2 creates the layout and preview surface, marks the
            // preview as requested and tries to start it.
            previewLayout = (RelativeLayout) startCameraPreview2();
        }

        return previewLayout;
    }

    @Override
    public void setCameraPosition(CDPosition position) {
        // An unsupported position is printed and ignored, leaving cdCamera.position unchanged.
        if (!hasCameraFacing(position)) {
            System.out.println(position + " position not supported");
            return;
        }

        if (cdCamera.position != position) {

            CDDecoder reader = CDDecoder.shared;
            // remember camera state
            boolean decoderEnabled = reader.getDecoding();
            // A preview that was only requested but not yet started also counts, so it is
            // restarted after the switch.
            boolean wasPreviewStarted = previewRequested || previewStarted;
            boolean wasCameraOpen = camera != null;

            // An open camera is torn down in order (decoding, preview, then release), each
            // synchronously, so the new camera is not opened while the old one is still held.
            if (wasCameraOpen) {
                reader.stopDecoding2();
                stopCameraPreview2(true);
                releaseCamera2(true);
            }

            cdCamera.position = position;

            // keep these closed until the camera is open
            flashModes = null;
            // The old camera's mode lists may not match the new camera; null makes the next query
            // open the camera and read them again.
            focusModes = null;

            // A camera that was closed stays closed, and openCameraSynchronous2 uses the new
            // position the next time it opens.
            if (wasCameraOpen) {
                if (!openCamera2()) {
                    // If the reopen fails, the preview and decoding stay stopped.
                    return;
                }
                if (wasPreviewStarted) {
                    startCameraPreview2();
                }
                if (decoderEnabled) {
                    reader.startDecoding2();
                }
            }

        } else {
            cdCamera.position = position;
        }
    }

    /**
     * Returns the current camera position.
     */
    @Override
    public CDPosition getCameraPosition() {
        return cdCamera.position;
    }

    /**
     * public interfaces
     */

    /**
     * Returns whether the camera supports the given focus mode.
     */
    @Override
    public boolean isFocusModeSupported(CDFocus focus) {
        // auto counts as supported when any of continuous picture, continuous video or plain auto
        // is listed. fixed needs the fixed mode, and other values return false. Each check may
        // open the camera to read the list.
        switch (focus) {
            case auto:
                return supportsFocusMode("continuous-picture") ||
                        supportsFocusMode("continuous-video") ||
                        supportsFocusMode("auto");

            case fixed:
                return supportsFocusMode("fixed");

            default:
                return false;
        }
    }

    /**
     * getFocus():
     *
     * Returns the current autofocus mode.
     */
    @Override
    public CDFocus getFocus() {
        return cdCamera.focus;
    }

    /**
     * setFocus(mode):
     *
     * Set the autofocus mode.
     * <p>
     * Params:
     * mode: one of the autofocus select options
     * <p>
     * Returns:
     * boolean indicating the success of setting the mode
     * false if auto focus modes are not supported on this device
     */
    @Override
    public boolean setFocus2(CDFocus focus) {
        Debug.debug("CDL.Camera1", "cameraV1 setFocus(" + focus + ")");

        // Goes through cdCamera.cameraController, which is this instance, so the camera is opened
        // if needed and focusModes is filled before it is used below.
        if (!cdCamera.cameraController.openCamera2()) {
            return false;
        }

        try {
            // With cdCamera.autoFocus on, plain auto mode is applied whatever value is passed,
            // because startAutoFocus2 only focuses in FOCUS_MODE_AUTO. The passed value is still
            // stored.
            if ((cdCamera.autoFocus)) {
                Debug.debug("CDL.Camera1", "setFocusMode(FOCUS_MODE_AUTO)");
                applyFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                cdCamera.focus = focus;

                return true;
            } else {
                switch (focus) {
                    case auto:
                        // Continuous picture is tried first, then continuous video. cdCamera.focus
                        // changes only when one of them is applied, so a false result keeps the
                        // old value.
                        if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                            Debug.debug("CDL.Camera1", "setFocusMode(FOCUS_MODE_CONTINUOUS_PICTURE)");
                            if (applyFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                                cdCamera.focus = focus;

                                return true;
                            }
                        }
                        if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                            Debug.debug("CDL.Camera1", "setFocusMode(FOCUS_MODE_CONTINUOUS_VIDEO)");
                            if (applyFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                                cdCamera.focus = focus;

                                return true;
                            }
                        }

                        return false;
                    // Fixed focus is never applied here and returns false, even where
                    // isFocusModeSupported reports it.
                    case fixed:
                    default:
                        return false;
                }
            }
        } catch (Exception e) {
            Debug.error("CDL.Camera1", "setFocus: " + e.getMessage());
        }

        return false;
    }

    /**
     * Fixed focus range is not supported with Camera1; logs an error.
     */

    @Override
    public void setFixedFocusRange(float focusRange) {
        Debug.error("CDL.Camera1", "Since using Camera1, Could not set fixed focus range to " + focusRange);
    }

    /**
     * Fixed focus range is not supported with Camera1; always returns false.
     */

    @Override
    public boolean trySetFixedFocusRange(float focusRange) {
        Debug.error("CDL.Camera1", "Since using Camera1, Could not support fixed focus range: " + focusRange);
        return false;
    }

    /**
     * Fixed focus range is not supported with Camera1; returns an empty array.
     */

    @Override
    public float[] getFixedFocusRange() {
        Debug.error("CDL.Camera1", "Since using Camera1, Could not support fixed focus range");
        return new float[0];
    }

    /**
     * getTorch():
     * <p>
     * Returns the current torch mode.
     */
    @Override
    public CDTorch getTorch() {
        return cdCamera.torch;
    }

    /**
     * hasTorch():
     * <p>
     * Returns whether the current device/camera has a flashlight/torch.
     */
    @Override
    public boolean hasTorch2() {
        Debug.debug("CDL.Camera1", "hasTorch()");
        boolean hasTorch = false;

        // The list is read at open, so a null list first tries to open the camera. A camera that
        // reports no flash modes leaves it null, and the answer is false.
        if (flashModes == null) {
            if (!openCamera2()) {
                return false;
            }

            if (flashModes == null) {
                return false;
            }
        }

        try {
            Iterator i = flashModes.iterator();
            while (i.hasNext()) {
                String flashMode = (String) (i.next());
                // Torch support means FLASH_MODE_TORCH appears among the supported flash modes.
                if (flashMode.equals(Camera.Parameters.FLASH_MODE_TORCH)) {
                    hasTorch = true;
                    break;
                }
            }
        } catch (RuntimeException x) {
            Debug.debug("CDL.Camera1", "Error in retreiving supported flash modes");
        }

        return hasTorch;
    }

    /**
     * setTorch(mode):
     * <p>
     * Sets the torch to the given mode.
     */
    @Override
    public void setTorch2(CDTorch torch) {
        Debug.debug("CDL.Camera1", "setTorch(" + torch + ")");

        // With no open camera the request is dropped and cdCamera.torch keeps its old value, so it
        // is not remembered for a later open.
        if (camera == null) {
            return;
        }

        try {
            Camera.Parameters parameters = camera.getParameters();

            // Stored before the parameters are applied, so startCameraPreview2 reapplies this
            // value even if setParameters fails below.
            cdCamera.torch = torch;

            switch (torch) {
                case on:
                    Debug.verbose("CDL.Camera1", "parameters.setFlashMode(FLASH_MODE_TORCH)");
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    break;
                case off:
                    Debug.verbose("CDL.Camera1", "parameters.setFlashMode(FLASH_MODE_OFF)");
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    break;
                default:
                    // other modes are not implemented for camera1
                    break;
            }

            camera.setParameters(parameters);
        } catch (RuntimeException x) {
            Debug.error("CDL.Camera1", "Could not set flash mode to " + torch + ":" + x.getMessage());
        }
    }

    /**
     * getResolution():
     *
     * Returns the resolution for decoding, as a CDResolution constant.
     */
    @Override
    public CDResolution getResolution() {
        // developers can call getPreviewSize() for the actual dimensions
        return cdCamera.resolution;
    }

    /**
     * setResolution(mode):
     *
     * Set the resolution for decoding, as a CDResolution constant.
     * <p>
     * Params:
     * resolution: one of the resolution select options
     */
    @Override
    public void setDecoderResolution2(CDResolution resolution) {
        Debug.debug("CDL.Camera1", "setDecoderResolution(" + resolution + ")");
        // Stored first because openCameraSynchronous2 calls this method right after opening, which
        // applies the value to a camera that is closed now.
        cdCamera.resolution = resolution;
        if (camera == null)
            return; // changes will be applied in openCamera()

        try {
            // Fetch preview size corresponding to the set resolution mode
            Size resolutionSize = CDUtilities.resolutionToSize(resolution);
            // The requested size is matched against the camera's own sizes. The returned size, not
            // the requested one, is what gets stored and applied.
            Size size = CDUtilities.getClosestPreviewSize3(camera, resolutionSize.getWidth(), resolutionSize.getHeight());
            if (size != null) {
                cdCamera.previewWidth = size.getWidth();
                cdCamera.previewHeight = size.getHeight();

                Camera.Parameters p = camera.getParameters();
                Debug.debug("CDL.Camera1", "p.setPreviewSize(" + size.getWidth() + ", " + size.getHeight() + ")");
                p.setPreviewSize(size.getWidth(), size.getHeight());
                cdCamera.previewSize = size;
                // The preview size is committed before the picture size is tried, so a camera that
                // rejects the matching picture size keeps the new preview size.
                camera.setParameters(p);

                try {
                    // Trying to match picture size to preview size
                    p.setPictureSize(size.getWidth(), size.getHeight());
                    camera.setParameters(p);
                } catch (Exception x) {
                    Debug.error("CDL.Camera1", "Could not set picture size to match preview size: " + x.getMessage());
                }
            } else {
                // Without a match only the stored width and height change, to the requested
                // values. previewSize and the camera's parameters stay as they were.
                Debug.debug("CDL.Camera1", "Could not retreive best size in setDecoderResolution");
                cdCamera.previewHeight = resolutionSize.getHeight();
                cdCamera.previewWidth = resolutionSize.getWidth();
            }
        } catch (Exception x) {
            Debug.error("CDL.Camera1", "setDecoderResolution(" + resolution + "):" + x.getMessage());
        }
    }

    /**
     * getCameraRotation()
     *
     * Returns a clockwise rotation integer value, given the current device orientation.
     *
     */
    @Override
    public int getCameraRotation() {
        WindowManager windowManager =
                (WindowManager) PrefUtil.getContext().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return 0;
        }

        // The display rotation is combined with the sensor orientation of cameraId to give the
        // value passed to setDisplayOrientation.
        int rotation = windowManager.getDefaultDisplay().getRotation();

        int degrees = 0;

        // A rotation value outside the four constants leaves degrees at 0.
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }

        Camera.CameraInfo info =
                new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        Debug.debug("CDL.Camera1", "Camera rotation " + info.orientation);
        Debug.debug("CDL.Camera1", "Display rotation " + degrees);


        // Front cameras are mirrored, so the sum is taken and inverted: orientation 270 with
        // display 90 gives (360 - 0) % 360 = 0, and with display 0 gives 90. Back cameras
        // subtract: orientation 90 with display 270 gives (90 - 270 + 360) % 360 = 180.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        } else {  // back-facing
            return (info.orientation - degrees + 360) % 360;
        }
    }

    /**
     * Stops the camera preview and cancels a running auto focus.
     */
    @Override
    public void stopCameraPreview2(boolean synchronous) {
        Debug.debug("CDL.Camera1", "stopCameraPreview(synchronous " + synchronous + ")");
        // Cleared before the early return, so a preview that was only requested is not started
        // when the surface appears.
        previewRequested = false;
        if (camera == null || !previewStarted) {
            Debug.debug("CDL.Camera1", "stopCameraPreview(): Preview is already stopped");
            return;
        }
        // Marked stopped at once, before an asynchronous stop runs, so startAutoFocus2 and
        // resumePreviewIfNeeded see the new state immediately.
        previewStarted = false;
        if (autoFocusRunning) {
            // A pending focus is cancelled here; stopCameraPreviewSynchronous2 clears the flag
            // afterwards.
            camera.cancelAutoFocus();
            Debug.debug("CDL.Camera1", "cancelled auto focus");
        }

        try {
            if (synchronous) {
                stopCameraPreviewSynchronous2();
            } else {
                // Asynchronous stops run on the decoder's background thread, the same thread that
                // opens and releases the camera.
                CDDecoder.shared.postBackground(new Runnable() {
                    @Override
                    public void run() {
                        stopCameraPreviewSynchronous2();
                    }
                });
            }

        } catch (Exception x) {
            Debug.error("CDL.Camera1", "Error in stopCameraPreview(): " + x.getMessage());
        }
    }

    /**
     * Closes the camera.
     */
    @Override
    public void releaseCamera2(boolean synchronous) {
        Debug.debug("CDL.Camera1", "releaseCamera(synchronous " + synchronous + ")");

        if (camera == null) {
            Debug.debug("CDL.Camera1", "releaseCamera(): camera already closed");
            // Opening the lock even with no camera clears any closed state, so openCamera2 will
            // not wait on it.
            cdCamera.cameraLock.open();
            return;
        }

        // prevent overlapping release/close calls
        if (!cdCamera.cameraLock.block(1)) {
            Debug.debug("CDL.Camera1", "releaseCamera(): releaseCamera() already pending");
            return;
        }

        // Closed here and opened again by releaseCameraSynchronous2 once the camera is gone, so
        // openCamera2 waits for the release to finish.
        cdCamera.cameraLock.close();

        if (synchronous) {
            releaseCameraSynchronous2();
        } else {
            CDDecoder.shared.postBackground(new Runnable() {
                @Override
                public void run() {
                    releaseCameraSynchronous2();
                }
            });
        }
    }


    /**
     * Starts or stops the camera preview together with the preview callback.
     */
    @Override
    public void setVideoCapturing(boolean bVideoCapturing) {
        if (!bVideoCapturing) {
            // Stopping is asynchronous. On devices that are not excluded, it also clears the
            // preview callback and stops decoding; on excluded devices the callback set at open
            // stays in place.
            stopCameraPreview2(false);

            if (!CDDevice.isExcludedDevice()) {
                Debug.debug("CDL.Camera1", "setVideoCapturing - mCamera.setPreviewCallback(null)");

                // camera is null after release or a failed open, so the callback is cleared only
                // when a camera is open.
                if (camera != null) {
                    camera.setPreviewCallback(null);
                }
                cdCamera.videoCapturing = false;
                CDDecoder.shared.stopDecoding2();
            }
        }

        if (bVideoCapturing) {
            // Opening, orientation and zoom come from startCamera2 and the preview from
            // startCameraPreview2; the frame callback is set after both.
            startCamera2();
            startCameraPreview2();

            if (!CDDevice.isExcludedDevice()) {
                Debug.debug("CDL.Camera1", "setVideoCapturing - mCamera.setPreviewCallback(null)");

                if (camera != null) {
                    camera.setPreviewCallback(this);
                }
                cdCamera.videoCapturing = true;
            }
        }
    }

    @Override
    public void setSensitivityBoost() {
        try {
            Camera.Parameters mParameters = camera.getParameters();
            // Writes cdCamera.isoValue under the iso key. A camera that rejects it fails in
            // setParameters, which is caught and logged.
            mParameters.set("iso", cdCamera.isoValue);
            camera.setParameters(mParameters);
        } catch (Exception x) {
            Debug.error("CDL.Camera1", "Error in setting Sensitivity Boost(ISO): " + x.getMessage());
        }
    }

    /**
     * getSensitivityBoostValue()
     *
     * Returns the camera's present/current sensitivity boost value, if retrievable.
     */
    @Override
    public String getSensitivityBoostValue() {
        // The empty string is returned on failure; Parameters.get returns null when the camera has
        // no iso key.
        String isoValue = "";
        try {
            Camera.Parameters params = camera.getParameters();
            isoValue = params.get("iso");

        } catch (Exception x) {
            Debug.error("CDL.Camera1", "Error in getSensitivityBoostValue: " + x.getMessage());
        }
        return isoValue;
    }

    /**
     * Returns the camera ids, numbered from 1.
     */
    @Override
    public List getCameraIds() {

        // Ids are 1-based strings, so two cameras give ["1", "2"] rather than the 0-based indexes
        // Camera.open takes. Arrays.asList returns a fixed-size list.
        int numCameras = Camera.getNumberOfCameras();

        //temp array to store ids
        String[] id = new String[numCameras];
        for (int i = 0; i < numCameras; i++) {
            id[i] = String.valueOf(i + 1);
        }
        return Arrays.asList(id);
    }

    /**
     *  Feature unavailable in camera1; returns null.
     */
    @Override
    public long[] getSupportedFpsRanges() {
        return null;
    }

    /**
     * Not available with Camera1; returns 0.
     */
    @Override
    public long getExposureTime() {
        return 0L;
    }

    /**
     * Nothing to release with Camera1.
     */
    @Override
    public void releaseResources() {
        // stub for consistency
    }

    /**
     * Returns the supported preview sizes;
     * an empty list if the camera could not be queried.
     */
    @Override
    public List getSupportedPreviewSizes2() {
        // Each Camera.Size is converted to android.util.Size. With no open camera or a failed
        // query, the list stays empty.
        List sizes = new ArrayList();
        try {
            Camera.Parameters params = camera.getParameters();
            List<Camera.Size> supportedSizes = params.getSupportedPreviewSizes();
            for (Camera.Size size : supportedSizes) {
                sizes.add(new Size(size.width, size.height));
            }
        } catch (Exception x) {
            Debug.error("CDL.Camera1", "Could not retrieve the list of Camera1 preview sizes supported: " + x.getMessage());
        }

        return sizes;
    }

    @Override
    public void setScaleType2(final PreviewView.ScaleType scaleType) {
        // Scaling can only be done with CameraX. So we warn the user
        // if it is attempted with Camera1.
        Log.w("setScaleType()", "Scaling can only be used with cameraX api");
    }

    @Override
    public PreviewView.ScaleType getScaleType2() {
        // Scaling can only be done with CameraX. So we warn the user if it is attempted with Camera1.
        Log.w("getScaleType()", "Scaling can only be used with cameraX api");

        return null;
    }

    /**
     * setCameraLens(CDCameraLens cameraLens)
     *
     * Not supported with Camera1; logs an error.
     *
     */

    @Override
    public void setCameraLens(CDCamera.CDCameraLens cameraLens) {
        Debug.error("CDL.Camera1", "Cannot setCamera lens with Camera1 API, please use Camera2 API");
    }

    /**
     * getCameraLens()
     *
     * Camera1 API: unimplemented, returns null
     */
    @Override
    public CDCamera.CDCameraLens getCameraLens() {
        return null;
    }

    /**
     * setZoom(zoomLevel)
     *
     * Set zoom level of camera within the supported zoom ratio range.
     */
    @Override
    public void setZoom(float zoomLevel) {
        try {
            // The level must lie within [min, max] from getZoomRatioRange, inclusive. Outside it
            // nothing changes and an error is logged.
            float[] zoomRange = getZoomRatioRange();
            // Checking if the passed zoomLevel is in the range
            if (!(zoomLevel > zoomRange[1]) && !(zoomLevel < zoomRange[0])) {
                Camera.Parameters parameters;
                parameters = camera.getParameters();
                // Zoom ratios are in hundredths, so the level is scaled by 100 to search them.
                // Level 1.75 with ratios [100, 150, 200] gives 175, which is not found.
                // binarySearch returns -3, and abs(-3) - 1 = 2 picks the 200 ratio, the next one
                // up.
                int zoom = (int) (zoomLevel * 100);
                // Stored only after the range check, so startCamera2 and startCameraPreview2
                // reapply the last accepted level.
                cdCamera.zoomLevel = zoomLevel;
                float[] zoom_ratios;
                List<Integer> ratios = parameters.getZoomRatios();

                zoom_ratios = new float[ratios.size()];
                for (int i = 0; i < ratios.size(); i++) {
                    zoom_ratios[i] = (float) ratios.get(i);
                }
                // Search a range between 0 to zoomRatio array's size(max)
                int index = Arrays.binarySearch(zoom_ratios, zoom);
                if (index < 0) {
                    index = Math.abs(index) - 1;
                }

                // Only an insertion point past the last ratio can exceed getMaxZoom; such an index
                // is skipped.
                if (index <= parameters.getMaxZoom() && index >= 0) {
                    parameters.setZoom(index);
                    camera.setParameters(parameters);
                }
            } else {
                Debug.error("CDL.Camera1", "Passed zoom value in setZoom is not in the supported range");
            }
        } catch (Exception e) {
            Debug.error("CDL.Camera1", "Error in setting Camera Zoom: " + e.getMessage());
        }
    }

    /**
     * Returns the lowest and highest zoom ratio as [min, max],
     * or null if they could not be retrieved.
     */
    @Override
    public float[] getZoomRatioRange() {
        float[] zoomValues;
        try {
            Camera.Parameters parameters = camera.getParameters();
            List<Integer> rangeList = parameters.getZoomRatios();
            zoomValues = new float[2];
            // Ratios are hundredths, so a list running from 100 to 400 gives [1.0, 4.0]. The first
            // and last entries are taken as min and max, since the list is ascending.
            zoomValues[0] = rangeList.get(0) / 100.0F;
            // Last element is the highest zoomratio
            zoomValues[1] = rangeList.get(rangeList.size() - 1) / 100.0F;
            return zoomValues;
        } catch (Exception e) {
            Debug.error("CDL.Camera1", "Error in retrieving Zoom Ratios: " + e.getMessage());
            return null;
        }
    }

    /**
     * Returns the current zoom level.
     */

    @Override
    public float getZoom() {
        return cdCamera.zoomLevel;
    }

    /**
     * Returns the ISO values listed by the camera,
     * or null if they could not be retrieved.
     */
    @Override
    public ArrayList getSupportedIsoValues() {
        ArrayList<String> isoValues;
        try {
            Camera.Parameters params = camera.getParameters();
            // The iso-values string is split on commas, e.g. "auto,100,200" gives three entries. A
            // missing or empty string gives an empty list, and a failure gives null.
            String isoVal = params.get("iso-values");
            if (isoVal == null || isoVal.equals(""))
                isoValues = new ArrayList<>();
            else {
                String[] isoStr = isoVal.split(",");
                isoValues = new ArrayList<>();
                for (String i : isoStr)
                    isoValues.add(String.copyValueOf(i.toCharArray()));
            }
        } catch (Exception e) {
            isoValues = null;
            Debug.error("CDL.Camera1", "Error in retrieving ISO values: " + e.getMessage());
        }
        return isoValues;
    }

    /**
     * Returns Device's exposure compensation range or null if not available.
     *
     * @return Integer Array corresponding to [min, max].
     */
    @Override
    public int[] getExposureCompensationRange() {
        // These are compensation indexes, not EV; getExposureCompensationStep gives the EV per
        // index. The result is null when the camera can't be queried.
        int[] exposureRanges = new int[2];
        int minExpVal;
        int maxExpVal;
        try {
            Camera.Parameters parameters = camera.getParameters();
            maxExpVal = parameters.getMaxExposureCompensation();
            minExpVal = parameters.getMinExposureCompensation();
            exposureRanges[0] = minExpVal;
            exposureRanges[1] = maxExpVal;
            return exposureRanges;
        } catch (Exception e) {
            Debug.error("CDL.Camera1", "Error in getExposureCompensationRange(): " + e.getMessage());
            return null;
        }
    }

    /**
     * setExposureCompensation2()
     *
     * Attempts to set device's exposure to integer INDEX value supported by device
     * Will do nothing if exposure float step isn't retrievable.
     */
    @Override
    public void setExposureCompensation2() {
        try {
            Camera.Parameters parameter = camera.getParameters();
            int minVal = parameter.getMinExposureCompensation();
            int maxVal = parameter.getMaxExposureCompensation();
            float stepSize = parameter.getExposureCompensationStep();
            // If the device has a range of 0, Camera 1 API doesn't support ExposureCompensation Parameter
            if (!(maxVal == 0 && minVal == 0) && !(stepSize <= 0)) {
                parameter.setExposureCompensation(cdCamera.exposureCompensation);
                camera.setParameters(parameter);
            }
        } catch (Exception e) {
            Debug.error("CDL.Camera1", "Error in setExposureCompensation(): " + e.getMessage());
        }
    }

    /**
     * Returns the preview size for camera/current resolution, as an android.util.Size.
     */
    @Override
    public Size getPreviewSize2() {

        // launch the camera if not already done
        if (!openCamera2()) {
            return null;
        }

        // Read from the camera's current parameters, so it reflects what setDecoderResolution2
        // actually applied. It is null if the query fails; onMeasure calls this, so layout can
        // open the camera.
        Size size = null;
        try {
            Camera.Parameters params = camera.getParameters();
            Camera.Size cameraSize = params.getPreviewSize();
            size = new Size(cameraSize.width, cameraSize.height);
        } catch (Exception x) {
            Debug.error("CDL.Camera1", "Error in getPreviewSize(): " + x.getMessage());
        }
        return size;
    }

    /**
     * Sets the camera white balance mode when enabled.
     *
     * @param enabled
     */

    public void setWhiteBalance(boolean enabled, String currentIsoValue) {
        // When enabled, currentIsoValue is passed to setWhiteBalance, and both the flag and the
        // value are stored for startCameraPreview2 to reapply. Disabling only clears the flag and
        // leaves the camera's white balance as it is.
        try {
            Camera.Parameters params = camera.getParameters();
            if (params != null) {
                if (enabled) {
                    params.setWhiteBalance(currentIsoValue);
                    camera.setParameters(params);
                    cdCamera.whiteBalanceEnabled = true;
                    cdCamera.isoMode = currentIsoValue;
                } else {
                    cdCamera.whiteBalanceEnabled = false;
                }
            }
        } catch (Exception e) {
            Debug.error("CDL.Camera1", "Could not set White Balance mode to " + currentIsoValue + ":" + e.getMessage());
        }

    }

    /**
     * Scans the cameras in index order and returns true at the first one whose facing matches. A
     * position other than back or front always gives false.
     */
    public boolean hasCameraFacing(CDPosition position) {
        int cameraCount = 0;

        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        cameraCount = Camera.getNumberOfCameras();
        for (int camIdx = 0; camIdx < cameraCount; camIdx++) {
            Camera.getCameraInfo(camIdx, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK && position == CDPosition.back) {
                return true;
            } else if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT && position == CDPosition.front) {
                return true;
            }
        }
        return false;
    }

    /**
     * private interfaces
     */

    /**
     * Change focus mode to the given string and restart the auto focus.
     *
     * @param focusMode:
     *
     * Camera1 API: Camera.Parameters.setFocusMode(FOCUS_MODE_)
     */
    private boolean applyFocusMode(String focusMode) {
        // Commits the mode, then calls startAutoFocus2, which starts a focus only in auto mode
        // with the preview running. So true means the mode was committed, not that a focus began.
        try {
            synchronized (lock) {
                Camera.Parameters params = camera.getParameters();
                params.setFocusMode(focusMode);

                camera.setParameters(params);

                // reset the focus
                startAutoFocus2();

                return true;
            }
        } catch (Exception x) {
            Debug.error("CDL.Camera1", "Error in setFocusMode(" + focusMode + "): " + x.getMessage());
        }
        return false;
    }

    // query the focus mode.
    private String getFocusMode2() {
        try {
            Camera.Parameters params = camera.getParameters();
            return params.getFocusMode();
        } catch (Exception e) {
            Debug.error("CDL.Camera1", "Error in getFocusMode(): " + e.getMessage());
            return null;
        }
    }

    // query whether the given focus mode is supported by the camera
    private boolean supportsFocusMode(String focusMode) {
        try {
            // A null list opens the camera to read it. If the list is still null after opening,
            // the iterator call throws and the catch returns false.
            if (focusModes == null) {
                if (!openCamera2()) {
                    return false;
                }
            }

            boolean hasFocusMode = false;

            Iterator i = focusModes.iterator();
            while (i.hasNext()) {
                String supportedFocusMode = (String) (i.next());
                if (supportedFocusMode.equals(focusMode)) {
                    hasFocusMode = true;
                    break;
                }
            }
            return hasFocusMode;
        } catch (Exception x) {
            Debug.error("CDL.Camera1", "Error in hasFocusMode(" + focusMode + "): " + x.getMessage());
        }
        return false;
    }

    /**
     * Enable video stabilization.
     *
     * @param enabled
     */
    private void setVideoStabilization(boolean enabled) {
        try {
            Camera.Parameters params = camera.getParameters();

            // Stabilization is changed only where the camera supports it; the parameters are
            // committed either way.
            if (params.isVideoStabilizationSupported()) {
                params.setVideoStabilization(enabled);
            }

            camera.setParameters(params);
        } catch (Exception x) {
            Debug.error("CDL.Camera1", "Error in setEIS(" + enabled
                    + "): " + x.getMessage());
        }
    }

    /**
     * Change ois setting from OFF to Still and vice-versa
     *
     * @param enabled
     */
    private void setOis(boolean enabled) {
        try {
            Camera.Parameters params = camera.getParameters();

            // Sets ois to still when enabled and 0 when disabled, only where ois-supported reads
            // true. A camera without that key ends in the catch.
            if (params.get("ois-supported").equals("true")) {
                if (enabled)
                    params.set("ois", "still");
                else
                    params.set("ois", 0);
            }

            camera.setParameters(params);
        } catch (Exception x) {
            Debug.error("CDL.Camera1",
                    "Error in setOIS(" + enabled + "): " + x.getMessage());
        }
    }

    /**
     * Turn Zero Shutter Lag (ZSL) on or off
     * when the camera lists ZSL values.
     *
     * @param enabled
     */
    private void setZsl(boolean enabled) {
        try {
            Camera.Parameters params = camera.getParameters();

            // ZSL is changed only when the camera lists zsl-values.
            if (params.get("zsl-values") != null) {
                if (enabled)
                    params.set("zsl", "on");
                else
                    params.set("zsl", "off");
            }

            camera.setParameters(params);
        } catch (Exception x) {
            Debug.error("CDL.Camera1",
                    "Error in setZSL(" + enabled + "): " + x.getMessage());
        }
    }

    private void notifyPreviewListeners() {
        // Runs on the main thread, posted from onPreviewFrame.
        BarcodeResult.notifyListeners(cdCamera.resultListeners);
    }

    private boolean openCameraSynchronous2() {
        Debug.debug("CDL.Camera1", "openCameraSynchronous()");

        synchronized (lock) {
            // Cameras are tried in index order, and the first one that matches the position and
            // opens is kept.
            int numCameras = Camera.getNumberOfCameras();

            for (int camIdx = 0; camIdx < numCameras; camIdx++) {
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(camIdx, cameraInfo);

                // A camera matches when its facing agrees with the requested position. The loop
                // stops at the first matching camera that opens, which is kept in camera and
                // cameraId.
                if ((cameraInfo.facing != Camera.CameraInfo.CAMERA_FACING_BACK || cdCamera.position == CDPosition.back) &&
                        (cameraInfo.facing != Camera.CameraInfo.CAMERA_FACING_FRONT || cdCamera.position == CDPosition.front)) {
                    Debug.debug("CDL.Camera1", "mCamera = Camera.open(" + camIdx + ")");
                    try {
                        // A missing permission throws inside the try. It is logged and the loop
                        // moves on to the next matching camera, so the method ends with false.
                        if (ContextCompat.checkSelfPermission(PrefUtil.getContext(),
                                android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            throw new SecurityException("Requires camera permission to be granted.");
                        }
                        camera = Camera.open(camIdx);
                        if (camera != null) {

                            cameraId = camIdx;

                            cdCamera.legacyCamera = camera;

                            Camera.Parameters params = camera.getParameters();
                            // The mode lists are read once per open; hasTorch2, supportsFocusMode
                            // and setFocus2 rely on them.
                            flashModes = params.getSupportedFlashModes();
                            focusModes = params.getSupportedFocusModes();

                            // Excluded devices keep the frame callback for the camera's whole
                            // life: it is set here and cleared in releaseCameraSynchronous2. Other
                            // devices set it when the preview starts and clear it when the preview
                            // stops.
                            if (CDDevice.isExcludedDevice()) {
                                Debug.debug("CDL.Camera1", "mCamera.setPreviewCallback(this)");
                                camera.setPreviewCallback(this);
                            }

                            // set initial parameters
                            setDecoderResolution2(cdCamera.resolution);

                            // The preview view is created and laid out on the main thread. Because
                            // startCameraPreview2 sets previewRequested, every successful open
                            // also marks the preview as wanted.
                            CDDecoder.shared.mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Debug.debug("CDL.Camera1", "getCameraPreview().requestLayout();");
                                    startCameraPreview2().requestLayout();
                                }
                            });

                            // Focus and metering areas are set before the device-specific
                            // parameters, each in its own setParameters call.
                            setCenterFocus2();
                            setCenterMetering2();

                            // Devices matching this CDDevice check get the vendor parameter set,
                            // which turns stabilization off; all others get stabilization on.
                            if (CDDevice.isSamsungBeepDevice()) {
                                setGalaxyParameters2();
                            } else {
                                setVideoStabilization(true);
                            }
                            // Stops at the first camera that opens. A null result from Camera.open
                            // returns false instead of trying later cameras.
                            break;
                        } else {
                            Debug.error("CDL.Camera1", "Could not open camera!");
                            return false;
                        }
                    } catch (Exception e) {
                        Debug.error("CDL.Camera1", "Camera.open(): " + e.getMessage());
                    }
                }
            }

            return (camera != null);
        }
    }

    private void setCenterFocus2() {
        List<Camera.Area> areas = new ArrayList<Camera.Area>();
        // Camera.Area coordinates run from -1000 to 1000 on each axis, so this box is centred and
        // spans a quarter of the width and height, with weight 1.
        Rect areaRect = new Rect(-250, -250, 250, 250);
        areas.add(new Camera.Area(areaRect, 1));

        try {
            Camera.Parameters params = camera.getParameters();
            // Focus areas are set only when the camera accepts at least one.
            if (params.getMaxNumFocusAreas() > 0)
                params.setFocusAreas(areas);

            camera.setParameters(params);
        } catch (Exception e) {
            Debug.error("CDL.Camera1", "Error in setCenterFocus(): " + e.getMessage());
        }
    }

    private void setCenterMetering2() {
        List<Camera.Area> areas = new ArrayList<Camera.Area>();
        Rect areaRect = new Rect(-250, -250, 250, 250);
        areas.add(new Camera.Area(areaRect, 1));

        try {
            Camera.Parameters params = camera.getParameters();
            // Metering areas are set only when the camera accepts at least one.
            if (params.getMaxNumMeteringAreas() > 0)
                params.setMeteringAreas(areas);

            camera.setParameters(params);
        } catch (Exception e) {
            Debug.error("CDL.Camera1", "Error in setCenterMetering(): " + e.getMessage());
        }
    }

    /**
     * Changes to phase-af, metering and denoise are committed before the stabilization, OIS and
     * ZSL helpers run, which each fetch and commit their own parameter copy afterwards.
     */
    private void setGalaxyParameters2() {
        try {
            Camera.Parameters params = camera.getParameters();

            // Each vendor key is changed only when its values list is present: phase AF is turned
            // on, metering set to spot, and denoise turned off.
            if (params.get("phase-af-values") != null) {
                if (!params.get("phase-af").equals("on")) {
                    params.set("phase-af", "on");
                }
            }

            if ((params.get("metering-values") != null && !params.get("metering-values").isEmpty()) ||
                    (params.get("auto-exposure-values") != null && !params.get("auto-exposure-values").isEmpty())) {
                if (!params.get("metering").equals("spot")) {
                    params.set("metering", "spot");
                }
            }

            if (params.get("denoise-values") != null &&
                    !params.get("denoise-values").isEmpty()) {
                if (!params.get("denoise").equals("denoise-off")) {
                    params.set("denoise", "denoise-off");
                }
            }

            camera.setParameters(params);

            // Stabilization is turned off in both branches. OIS is turned on unless the
            // special-device check holds, in which case it is turned off.
            if(!CDDevice.isSamsungSpecialDevice()) {
                setVideoStabilization(false);
                setOis(true);
            } else{
                setVideoStabilization(false);
                setOis(false);
            }

            setZsl(true);

        } catch (Exception e) {
            Debug.error("CDL.Camera1", "Error in setGalaxyParameters(): " + e.getMessage());
        }
    }

    private void startAutoFocus2() {

        Debug.debug("CDL.Camera1", "startAutoFocus() mCamera=" + camera + " mFocusMode=" + cdCamera.focus + " mPreviewStarted=" + previewStarted);
        // Requires an open camera, FOCUS_MODE_AUTO in the current parameters, and a started
        // preview. Continuous modes focus on their own and get no request.
        if (camera != null && Camera.Parameters.FOCUS_MODE_AUTO.equals(getFocusMode2()) && previewStarted) {
            try {
                Debug.debug("CDL.Camera1", "mCamera.autoFocus(autoFocusCallback)");
                // queue up a focus request; the result arrives in autoFocusCallback
                camera.autoFocus(autoFocusCallback);
                // Set after the call so stopCameraPreview2 knows a focus may need cancelling;
                // autoFocusCallback clears it.
                autoFocusRunning = true;
            } catch (Exception x) {
                Debug.error("CDL.Camera1", "mCamera.autoFocus(autoFocusCallback): " + x.getMessage());
            }
        } else {
            Debug.debug("CDL.Camera1", ("Skipping mCamera.autoFocus(autoFocusCallback)"));
        }
    }

    private void stopCameraPreviewSynchronous2() {
        Debug.debug("CDL.Camera1", "stopCameraPreviewSynchronous()");
        try {
            synchronized (lock) {
                // A null camera means there is nothing to stop, e.g. after a release has already
                // run.
                if (camera == null) {
                    Debug.error("CDL.Camera1", "stopCameraPreviewSynchronous(): mCamera is null!");
                    return;
                }
                if (!CDDevice.isExcludedDevice()) {
                    Debug.debug("CDL.Camera1", "mCamera.setPreviewCallback(null)");
                    camera.setPreviewCallback(null);
                }
                Debug.debug("CDL.Camera1", "mCamera.stopPreview()");
                camera.stopPreview();
                // Cleared after the stop, so a later stop does not cancel a focus again.
                autoFocusRunning = false;
            }
        } catch (Exception x) {
            Debug.error("CDL.Camera1", "Error in stopCameraPreviewSynchronous(): " + x.getMessage());
        }
    }

    void releaseCameraSynchronous2() {
        Debug.debug("CDL.Camera1", "releaseCameraSynchronous()");
        try {
            // The preview is stopped first; then, under the lock, the camera is released,
            // cdCamera.legacyCamera is cleared and cameraLock is opened so a waiting openCamera2
            // can go on.
            stopCameraPreviewSynchronous2();

            synchronized (lock) {
                if (camera == null) {
                    Debug.debug("CDL.Camera1", "releaseCamera(): camera already closed");

                    cdCamera.cameraLock.open();

                    return;
                }
                // Closed again here as well, so the lock stays closed for the whole release even
                // when this is called directly rather than through releaseCamera2.
                cdCamera.cameraLock.close();

                if (CDDevice.isExcludedDevice()) {
                    Debug.debug("CDL.Camera1", "mCamera.setPreviewCallback(null)");
                    camera.setPreviewCallback(null);
                }

                Debug.debug("CDL.Camera1", "mCamera.release()");
                camera.release();
                // A null camera is how every other method tells that the camera is closed.
                camera = null;

                cdCamera.legacyCamera = null;
                cdCamera.cameraLock.open();
            }
        } catch (Exception x) {
            Debug.error("CDL.Camera1", "Error in releaseCameraSynchronous(): " + x.getMessage());
        }
    }

    /**
     * openCamera2():
     * <p>
     * Starts the camera by obtaining an instance of the device camera.
     * The camera is opened on the decoder's background thread.
     */
    @Override
    public synchronized boolean openCamera2() {
        Debug.debug("CDL.Camera1", "openCamera()");

        // if we're in the process of releasing the camera, wait until it's fully closed before re-opening
        if (!cdCamera.cameraLock.block(5000)) {
            Debug.error("CDL.Camera1", "openCamera(): Timeout waiting for camera to close!");
        }

        // An open camera is returned as it is. A timeout on the release wait above only logs, and
        // opening goes on.
        if (camera != null) {
            return true;
        }

        // handle this synchronously when already on the background thread
        if (Thread.currentThread() == CDDecoder.shared.backgroundThread) {
            Debug.warn("CDL.Camera1", "openCamera() called on background thread!");
            return openCameraSynchronous2();
        }

        // the runnable reports its result through an array;
        // wait for it with a timeout.
        final CountDownLatch latch = new CountDownLatch(1);
        // A one-element array lets the anonymous runnable write its result to a final local.
        final boolean opened[] = new boolean[1];

        CDDecoder.shared.postBackground(new Runnable() {
            @Override
            public void run() {
                opened[0] = openCameraSynchronous2();

                latch.countDown();
            }
        });

        Debug.debug("CDL.Camera1", "Waiting for camera to open...");
        try {
            latch.await(5000, TimeUnit.MILLISECONDS);
            // The result is read whether or not the latch reached zero. If the wait times out
            // before the runnable writes, opened[0] is still false, so false is returned.
            if (!opened[0] || camera == null) {
                return false;
            }

        } catch (InterruptedException _x) {
            Debug.error("CDL.Camera1", "Timeout waiting for camera to open");
            return false;
        }

        return true;
    }

    /**
     * Opens the camera if needed and applies display orientation and zoom.
     */
    @Override
    public void startCamera2() {
        Debug.debug("CDL.Camera1", "startCamera()");
        // One retry after a failed open; a second failure skips orientation and zoom.
        if (!openCamera2()) {
            Debug.error("CDL.Camera1", "startCameraPreview(): could not start camera!");
            // try once more
            if (!openCamera2()) {
                return;
            }
        }

        try {
            synchronized (lock) {
                // Orientation is also set in startCameraPreview2 and surfaceChanged, since the
                // display can rotate between these calls.
                int rotation = getCameraRotation();
                Debug.debug("CDL.Camera1", "mCamera.setDisplayOrientation(" + rotation + ")");
                camera.setDisplayOrientation(rotation);
                Debug.info("Camera Running", "Camera1");
                setZoom(cdCamera.zoomLevel);
            }
        } catch (Exception x) {
            Debug.error("CDL.Camera1", "startCamera: " + x.getMessage());
        }
    }

    /**
     * startPreview():
     * <p>
     * Start displaying the preview for the camera.
     */

    @Override
    @SuppressWarnings("deprecation")
    public View startCameraPreview2() {
        Debug.debug("CDL.Camera1", "startCameraPreview()");
        // Marked first so that, if the surface is not ready yet, surfaceCreated can call this
        // method again through resumePreviewIfNeeded.
        previewRequested = true;

        // create the preview view if not already created.
        if (cameraPreview == null) {
            cameraPreview = new CameraPreview(PrefUtil.getContext());

            // previewLayout is created here on first use and holds the preview view at index 0.
            if (previewLayout == null) {
                previewLayout = new RelativeLayout(PrefUtil.getContext());
                previewLayout.addView(cameraPreview, 0);
            }
        }

        // A running preview returns at once without reapplying settings.
        if (previewStarted && previewLayout != null) {
            Debug.debug("CDL.Camera1", "startPreview() preview already started");
            return previewLayout;
        }

        try {
            synchronized (lock) {
                Debug.debug("CDL.Camera1", "mHolder " + cdCamera.surfaceHolder);
                Debug.debug("CDL.Camera1", "mSurfaceCreated " + cdCamera.surfaceCreated);

                // The surface is attached only once it exists. Until then startPreview is skipped
                // and previewStarted stays false.
                if (cdCamera.surfaceHolder != null && cdCamera.surfaceCreated) {
                    Debug.debug("CDL.Camera1", "mCamera.setPreviewDisplay(mHolder)");
                    camera.setPreviewDisplay(cdCamera.surfaceHolder);
                }
                int rotation = getCameraRotation();
                Debug.debug("CDL.Camera1", "mCamera.setDisplayOrientation(" + rotation + ")");
                camera.setDisplayOrientation(rotation);
                Debug.info("Camera Running", "Camera1");



                setZoom(cdCamera.zoomLevel);

                if (cdCamera.surfaceCreated) {
                    Debug.debug("CDL.Camera1", "mCamera.startPreview()");
                    // The settings stored in cdCamera are reapplied after each start, in this
                    // order: torch, focus, white balance, exposure.
                    camera.startPreview();
                    previewStarted = true;

                    setTorch2(cdCamera.torch);
                    setFocus2(cdCamera.focus);

                    setWhiteBalance( cdCamera.whiteBalanceEnabled,  cdCamera.isoMode);

                    if(!cdCamera.manualExposure)
                    {
                        // Unless exposure is manual, the stored preference
                        // custom_exposure_comp_val (default 0) is loaded and clamped to the
                        // camera's index range. For example, 5 with range [-3, 3] becomes 3, and
                        // -4 becomes -3.
                        cdCamera.exposureCompensation = cdCamera.preferences.getInt("custom_exposure_comp_val", 0);
                        // Clamp the stored value to the range supported by this camera
                        if(cdCamera.exposureCompensation >= this.getExposureCompensationRange()[1])
                        cdCamera.exposureCompensation = this.getExposureCompensationRange()[1];
                        else if(cdCamera.exposureCompensation <= this.getExposureCompensationRange()[0])
                        cdCamera.exposureCompensation = this.getExposureCompensationRange()[0];
                        setExposureCompensation2();
                    }

                }

                // On devices that are not excluded, the frame callback is set here whether or not
                // the preview started.
                if (!CDDevice.isExcludedDevice()) {
                    Debug.debug("CDL.Camera1", "mCamera.setPreviewCallback(this)");
                    camera.setPreviewCallback(this);
                }
            }
        } catch (Exception x) {
            Debug.error("CDL.Camera1", "startCameraPreview: " + x.getMessage());
        }

        return previewLayout;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera previewCamera) {
        Debug.verbose("CDL.Camera1", "onPreviewFrame()");
        // Frames from a camera other than the open one, such as one released during a switch, are
        // dropped.
        if (previewCamera != camera) {
            Debug.error("CDL.Camera1", "Got preview frame for wrong camera!");
            return;
        }
        if (!CDDecoder.shared.getDecoding()) {
            Debug.verbose("CDL.Camera1", "onPreviewFrame(): Dropping frame while decoding is disable");
            return;
        }

        // notify the listeners on the main thread
        List<BarcodeResult> listeners = cdCamera.resultListeners;
        // Listeners are notified on the main thread for each accepted frame, before the frame
        // itself is processed.
        if (listeners != null && listeners.size() > 0) {
            try {
                new Handler(Looper.getMainLooper()).post(() -> notifyPreviewListeners());
            } catch (Exception x) {
                Debug.error("CDL.Camera1", x.getMessage());
            }
        }

        try {
            // Processing holds lock, so parameter changes and release do not run while the preview
            // size is read and the frame is copied.
            synchronized (lock) {
                processPreviewFrame(data);
            }
        } catch (Exception x) {
            Debug.error("CDL.Camera1", "Error in onPreviewFrame:" + x.getMessage());
        }
    }

    void processPreviewFrame(byte[] originalData) {
        Debug.verbose("CDL.Camera1", "cameraV1 onPreviewFrame2()");
        CDDecoder shared = CDDecoder.shared;

        // Skip processing frame if decoding is disable.
        if (!shared.getDecoding()) {
            Debug.verbose("CDL.Camera1", "onPreviewFrame2 dropping frame while decoding is disable");
            return;
        }

        long previewStart = System.currentTimeMillis();

        // The size is read from the current parameters for every frame, so the buffers follow a
        // resolution change.
        Camera.Size cameraSize = camera.getParameters().getPreviewSize();

        int previewWidth = cameraSize.width;
        int previewHeight = cameraSize.height;

        // make sure the local buffer is big enough for the new preview.
        allocateBuffers(previewWidth, previewHeight);

        // For example, 1280 x 720 gives 921,600 bytes, the whole luminance plane; the chroma bytes
        // after it are not copied.
        int imageSize = previewWidth * previewHeight;

        // the grayscale data is packed at the beginning of
        // the NV21 image. just copy it over, but only if a
        // decode is pending.
        if (shared.decodeState == 1) {
            ((Buffer) grayBuffer).rewind();
            // Rewinding before the put writes from position 0, and rewinding after it lets the
            // decoder read from position 0.
            grayBuffer.put(originalData, 0, imageSize);
            ((Buffer) grayBuffer).rewind();
        }

        Debug.verbose("CDL.Camera1", "NV21 to grayscale conversion time " + (System.currentTimeMillis() - previewStart) + " ms");

        // Skip processing this frame if decoding is disable.
        if (!shared.getDecoding()) {
            Debug.verbose("CDL.Camera1", "onPreviewFrame2 dropping frame while decoding is disable");
            return;
        }

        // Decoding is checked before the copy, after it, and again in the decode runnable, since
        // it can be turned off from another thread at any point. The AGC counters count each frame
        // that gets this far, and MODE2 also keeps its own count.
        CDCamera cdCam = CDCamera.shared;
        // update frame stats for AGC
        if (cdCam.getAGCMode() == CDCamera.CDAGCMode.MODE1) {
            CameraStats.getInstance().agcFrameCount++;
        }
        if (cdCam.getAGCMode() == CDCamera.CDAGCMode.MODE2) {
            CameraStats stats = CameraStats.getInstance();
            stats.agcFrameCount++;
            stats.agcMode2FrameCount++;
        }

        if (shared.decodeState == 1) {
            // Reset to 0 before posting, so later frames skip the copy and the post until
            // decodeState is 1 again.
            shared.decodeState = 0;

            // Run an auto focus before decoding: after 20 frames
            // in delayed mode, or on every frame when autofocus
            // with interval is requested.
            if (cdCamera.delayedAutoFocus) {

                // The counter is checked before it is incremented, so pending decodes 1 to 20 skip
                // focusing and the 21st and every later one focuses.
                if (!(cdCamera.delayedAutoFocusFrames < 20)) {
                    applyFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                    autoFocusRunnable.run();
                }

                cdCamera.delayedAutoFocusFrames++;
            } else if (cdCamera.autoFocus) {
                applyFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                autoFocusRunnable.run();
            }

            // hand the grayscale frame to the decode handler
            shared.decodeHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Runs on the decode handler. previewWidth is passed as both the width and the
                    // row stride because the copied plane is packed row after row.
                    CDDecoder shared = CDDecoder.shared;
                    // Skip processing frame if decoding is disable while executing in background
                    if (!shared.getDecoding()) {
                        Debug.verbose("CDL.Camera1", "onPreviewFrame2 dropping frame while decoding is disable");
                        return;
                    }
                    // analyze the existing image data
                    shared.decodeCameraFrame(grayBuffer, previewWidth, previewHeight, previewWidth);
                }

            });
        }

    }

    private void allocateBuffers(int width, int height) {
        int imageSize = width * height;
        long allocTime = System.currentTimeMillis();
        // Reallocated only when the pixel count changes, so 1280 x 720 and 720 x 1280 share
        // 921,600 bytes and keep the same buffers.
        if (previewBuffer == null || previewBuffer.length != imageSize) {
            previewBuffer = new byte[imageSize];
            grayBuffer = ByteBuffer.allocateDirect(imageSize);
        }
        Debug.verbose("CDL.Camera1", "Allocation time " + (System.currentTimeMillis() - allocTime) + " ms");
    }

    /**
     * Preview surface whose holder is stored in cdCamera. Its callbacks set
     * cdCamera.surfaceCreated, which startCameraPreview2 checks before attaching the holder and
     * starting the preview.
     */
    public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

        @SuppressWarnings("deprecation")
        private CameraPreview(Context context) {
            super(context);
            Debug.debug("CDL.CameraPreview", "CameraPreview(Context)");

            // The holder is shared through cdCamera so startCameraPreview2 can attach it with
            // setPreviewDisplay.
            cdCamera.surfaceHolder = getHolder();
            cdCamera.surfaceHolder.addCallback(this);

            cdCamera.surfaceHolder
                    .setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            Debug.debug("CDL.CameraPreview", "surfaceCreated()");

            cdCamera.surfaceCreated = true;
            // A preview requested before the surface existed is started now.
            resumePreviewIfNeeded();
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            Debug.debug("CDL.CameraPreview", "surfaceDestroyed");

            cdCamera.surfaceCreated = false;
            // stopCameraPreview2 also clears previewRequested, so a later surfaceCreated does not
            // restart the preview on its own.
            stopCameraPreview2(cdCamera.stopPreviewSynchronously);
        }

        private void resumePreviewIfNeeded() {
            if (previewRequested && !previewStarted) {
                startCameraPreview2();
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
            Debug.debug("CDL.CameraPreview", "surfaceChanged(" + w + ", " + h + ")");

            // Orientation is reapplied after every surface change. With no open camera the call
            // fails and only logs.
            int rotation = getCameraRotation();
            try {
                camera.setDisplayOrientation(rotation);
            } catch (Exception e) {
                Debug.error("CDL.CameraPreview", "setDisplayOrientation() is called on a null Camera1 object");
            }
        }

        // measure the camera to match the preview size
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            Debug.debug("CDL.CameraPreview", "onMeasure()");

            // measure first
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            // parent allocated width and height
            int w = getMeasuredWidth();
            int h = getMeasuredHeight();

            Debug.debug("CDL.CameraPreview", "onMeasure(): super-measured size: " + w + " x " + h);

            // Goes through the controller, which may open the camera. Without a size, the
            // measurement from super.onMeasure is kept.
            Size cameraSize = cdCamera.cameraController.getPreviewSize2();
            if (cameraSize == null) {
                return;
            }

            // camera image size
            int cw = cameraSize.getWidth();
            int ch = cameraSize.getHeight();

            // camera orientation
            int rotation = getCameraRotation();
            // For example, a 1280 x 720 size at rotation 90 keeps cw 1280 and ch 720; at rotation
            // 0 they become 720 and 1280.
            if (rotation != 90 && rotation != 270) {
                //
                // swap width/height unless the image is rotated by 90 or 270 degrees
                //
                int temp = cw;
                cw = ch;
                ch = temp;
            }
            Debug.debug("CDL.CameraPreview", "onMeasure(): " + "camera image size: " + ch + " x " + cw);

            // pick scale value that covers the
            // entire area of the parent widget.
            int scaledW = w * cw;
            int scaledH = h * ch;

            // final dimensions are the maximum (just like with a text view)
            int finalWidth;
            int finalHeight;

            if (scaledW < scaledH) {
                finalWidth =  scaledH / cw;
                finalHeight = h;
            } else {
                finalWidth = w;
                finalHeight = scaledW / ch;
            }

            setMeasuredDimension(finalWidth, finalHeight);

            Debug.debug("CDL.CameraPreview", "onMeasure: window final size: " + finalWidth + " x " + finalHeight);

            // center the preview inside the parent

            // pixel measurements
            float imageW = finalWidth;
            float imageH = finalHeight;
            float windowW = w;
            float windowH = h;

            // Offsets centre the enlarged view on its parent: (1080 - 1316) / 2 = -118 shifts it
            // 118 px left, and offsetX stores the positive 118.
            float offsetXf = (windowW - imageW)/2.0f;
            float offsetYf = (windowH - imageH)/2.0f;

            float finalOffsetX = -offsetXf;
            float finalOffsetY = -offsetYf;

            // set the results
            offsetX = (int)finalOffsetX;
            offsetY = (int)finalOffsetY;

            Debug.debug("CDL.CameraPreview", String.format(Locale.getDefault(), "onMeasure: offset %f %f", offsetXf, offsetYf));

            // translate the view window
            setTranslationX(offsetXf);
            setTranslationY(offsetYf);
        }

    }
}
