/*
 * Drives a camera through the Camera2 API on its own handler thread and hands luminance frames to
 * the decoding path inherited from CameraXBackend. startCamera picks the first camera whose lens
 * faces cdCamera.position and opens it. Once it is open, a capture session is built whose only
 * output is the ImageReader, and once that session is configured, repeatRequest starts streaming
 * with the current focus and torch. setTorch and setFocus store the choice in cdCamera and send
 * the request again. stopCamera releases the session, device, reader and thread in that order.
 */
package com.quasavex;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.quasavex.internal.Debug;
import com.quasavex.utils.PrefUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The Camera2 backend: the camera facing the chosen position streams YUV frames into an
 * {@link ImageReader}, whose luminance plane goes to the decoder as in the other backends. The
 * camera settings it does not apply itself are kept as in {@link CameraXBackend}.
 */
class CDCamera2 extends CameraXBackend {

    /**
     * Set in onOpened and cleared on disconnect, on error or by stopCamera; null means no camera
     * is open.
     */
    private CameraDevice device;
    /**
     * Set only when the session is configured; repeatRequest does nothing until both the device
     * and the session are set.
     */
    private CameraCaptureSession session;
    /**
     * The only output surface of the session; its identity also tells an open callback whether it
     * belongs to the current start.
     */
    private ImageReader reader;
    /**
     * Camera callbacks, session callbacks and image callbacks all run on this thread.
     */
    private HandlerThread cameraThread;
    private Handler cameraHandler;
    /**
     * Chosen by startCamera. While it is null, sensor orientation falls back to 90 and torch
     * support to false.
     */
    private String cameraId;

    CDCamera2(CDCamera cdCamera) {
        super(cdCamera);
    }

    /**
     * Fetches the CameraManager from PrefUtil's context on each call.
     */
    private CameraManager manager() {
        return (CameraManager) PrefUtil.getContext().getSystemService(Context.CAMERA_SERVICE);
    }

    private CameraCharacteristics characteristics() throws CameraAccessException {
        return manager().getCameraCharacteristics(cameraId);
    }

    @Override
    public void startCamera() {
        // Set before anything can fail, so it stays true even when no camera matches or the
        // permission is missing.
        cdCamera.cameraStarted = true;
        try {
            CameraManager manager = manager();
            int facing = cdCamera.position == CDCamera.CDPosition.front
                    ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK;
            // Reset so that an id from an earlier start is not reused; the loop takes the first
            // match in getCameraIdList order.
            cameraId = null;
            for (String id : manager.getCameraIdList()) {
                Integer lensFacing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                if (lensFacing != null && lensFacing == facing) {
                    cameraId = id;
                    break;
                }
            }
            if (cameraId == null) {
                Debug.error("CDL.Camera2", "startCamera: no camera for " + cdCamera.position);
                return;
            }
            // Checked before the thread and reader are made. The SecurityException is caught below
            // and only logged, so the start ends with no camera open.
            if (ContextCompat.checkSelfPermission(PrefUtil.getContext(),
                    android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                throw new SecurityException("Requires camera permission to be granted.");
            }
            cameraThread = new HandlerThread("CDCamera2");
            cameraThread.start();
            cameraHandler = new Handler(cameraThread.getLooper());
            // The reader uses YUV_420_888 with at most two images at a time, at the size derived
            // from cdCamera.resolution.
            Size size = CDUtilities.resolutionToSize(cdCamera.resolution);
            reader = ImageReader.newInstance(size.getWidth(), size.getHeight(), ImageFormat.YUV_420_888, 2);
            reader.setOnImageAvailableListener(this::onImageAvailable, cameraHandler);
            // Captures this start's reader. If stopCamera or another startCamera replaces the
            // reader before the device opens, onOpened closes that camera instead of using it.
            final ImageReader openReader = reader;
            manager.openCamera(cameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(@NonNull CameraDevice camera) {
                    if (reader != openReader) {
                        camera.close();
                        return;
                    }
                    device = camera;
                    createSession();
                }

                @Override
                public void onDisconnected(@NonNull CameraDevice camera) {
                    // Only the device is cleared here; session keeps its value until stopCamera.
                    camera.close();
                    device = null;
                }

                @Override
                public void onError(@NonNull CameraDevice camera, int error) {
                    Debug.error("CDL.Camera2", "camera error " + error);
                    camera.close();
                    device = null;
                }
            }, cameraHandler);
        } catch (CameraAccessException | SecurityException x) {
            Debug.error("CDL.Camera2", "startCamera: " + x.getMessage());
        }
    }

    /**
     * Runs on cameraThread for each frame. acquireLatestImage drops older queued frames so the
     * decoder sees the newest one, and returns null when none is ready.
     */
    void onImageAvailable(ImageReader imageReader) {
        Image image = imageReader.acquireLatestImage();
        if (image == null) {
            return;
        }
        try {
            // Only plane 0, the luminance plane of YUV_420_888, is passed. Its row stride is
            // passed too, since it can be larger than the width; for example, width 1280 may have
            // a stride of 1344.
            if (frameWanted()) {
                Image.Plane luminance = image.getPlanes()[0];
                handFrame(luminance.getBuffer(), image.getWidth(), image.getHeight(), luminance.getRowStride());
            }
        } finally {
            // Closed in finally so the reader gets the buffer back; with a limit of two images,
            // images left open would use up the pool.
            image.close();
        }
    }

    private void createSession() {
        try {
            // The reader's surface is the only output, so frames reach the decoder without a
            // Camera2 preview surface.
            device.createCaptureSession(Arrays.asList(reader.getSurface()), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(@NonNull CameraCaptureSession captureSession) {
                    session = captureSession;
                    Debug.info("Camera Running", "Camera2");
                    // The first repeating request is sent only here, once the session exists.
                    repeatRequest();
                }

                @Override
                public void onConfigureFailed(@NonNull CameraCaptureSession captureSession) {
                    // On failure the session stays null, so repeatRequest, and with it setTorch
                    // and setFocus, has no effect.
                    Debug.error("CDL.Camera2", "capture session not configured");
                }
            }, cameraHandler);
        } catch (CameraAccessException x) {
            Debug.error("CDL.Camera2", "createSession: " + x.getMessage());
        }
    }

    /** The repeating request that streams frames with the current focus and torch settings. */
    private void repeatRequest() {
        if (device == null || session == null) {
            return;
        }
        try {
            // The request is built from scratch on each call from the preview template, so it
            // reflects the current cdCamera.focus and cdCamera.torch.
            CaptureRequest.Builder request = device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            request.addTarget(reader.getSurface());
            // Auto gives continuous-picture autofocus; any other focus value turns autofocus off.
            request.set(CaptureRequest.CONTROL_AF_MODE, cdCamera.focus == CDCamera.CDFocus.auto
                    ? CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE : CaptureRequest.CONTROL_AF_MODE_OFF);
            request.set(CaptureRequest.FLASH_MODE, cdCamera.torch == CDCamera.CDTorch.on
                    ? CaptureRequest.FLASH_MODE_TORCH : CaptureRequest.FLASH_MODE_OFF);
            // Replaces any earlier repeating request; the null listener means there are no
            // per-capture callbacks.
            session.setRepeatingRequest(request.build(), null, cameraHandler);
        } catch (CameraAccessException | IllegalStateException x) {
            Debug.error("CDL.Camera2", "repeatRequest: " + x.getMessage());
        }
    }

    @Override
    public void stopCamera(boolean keepPreview) {
        // The session is closed before the device and the reader, and the thread last, because the
        // callbacks run on it; quitSafely lets queued messages finish first. A pending open then
        // finds reader null and closes its camera.
        cdCamera.cameraStarted = false;
        if (session != null) {
            session.close();
            session = null;
        }
        if (device != null) {
            device.close();
            device = null;
        }
        if (reader != null) {
            reader.close();
            reader = null;
        }
        if (cameraThread != null) {
            cameraThread.quitSafely();
            cameraThread = null;
        }
        stopPreview(keepPreview);
    }

    @Override
    public int getSensorOrientation() {
        try {
            // Falls back to 90 when no camera has been chosen, when the value is not reported or
            // when the query fails.
            Integer orientation = cameraId == null ? null : characteristics().get(CameraCharacteristics.SENSOR_ORIENTATION);
            return orientation == null ? 90 : orientation;
        } catch (CameraAccessException x) {
            return 90;
        }
    }

    @Override
    public List<String> getConnectedCameras() {
        try {
            // Copied into a mutable list; it lists every camera, whatever way it faces.
            return new ArrayList<>(Arrays.asList(manager().getCameraIdList()));
        } catch (CameraAccessException x) {
            return new ArrayList<>();
        }
    }

    @Override
    public void setTorch(CDCamera.CDTorch torch) {
        // The value is stored even without a session, and the next repeatRequest after
        // configuration applies it.
        cdCamera.torch = torch;
        repeatRequest();
    }

    @Override
    public boolean isTorchSupported() {
        try {
            Boolean flash = cameraId == null ? null : characteristics().get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
            // False when no camera has been chosen, when flash availability is not reported or
            // when the query fails.
            return flash != null && flash;
        } catch (CameraAccessException x) {
            return false;
        }
    }

    @Override
    public boolean setFocus(CDCamera.CDFocus focus) {
        cdCamera.focus = focus;
        repeatRequest();
        // Always returns true; the focus is stored and requested without checking support.
        return true;
    }
}
