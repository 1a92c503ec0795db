/*
 * Hosts a camera preview, a finder overlay and a flash button, and drives barcode scanning through
 * them. startScanning builds a Decoder once, then opens camera 0 on a pool thread and sets its
 * focus, torch and preview size there. Back on the UI thread it stores the camera in mCamera and
 * calls refreshSurface, which rotates the camera to match the display and restarts both the
 * preview and the decoder. Layout and configuration changes rerun refreshSurface while a camera is
 * held. stopScanning cancels a pending open, stops decoding and preview, releases the camera and
 * hides the preview views.
 */
package com.zalrelio.andscanner.view;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.zalrelio.andscanner.R;
import com.zalrelio.andscanner.decode.BarcodeFormatsToDecode;
import com.zalrelio.andscanner.decode.Decoder;
import com.zalrelio.andscanner.decode.OnDecodedCallback;
import com.zalrelio.andscanner.util.CameraUtils;

import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.ViewById;

@EViewGroup(resName = "scanner_view")
public class ScannerView extends FrameLayout implements BarcodeFormatsToDecode {

    /**
     * Both tuning values are read only when startScanning builds the Decoder, so changing them
     * afterwards does not affect a Decoder already built.
     */
    private static int DECODEINTERVAL;
    private static float RECTICLEFACTION;
    private static final String TAG = ScannerView.class.getName();
    private Context mContext;

    static {
        DECODEINTERVAL = 3500;
        RECTICLEFACTION = 0.7F;
    }

    /**
     * Filled by the three-argument constructor for camera id 0, the same id startScanning opens;
     * its facing and orientation feed the rotation math in getCameraDisplayOrientation.
     */
    private Camera.CameraInfo mCameraInfo = new Camera.CameraInfo();

    /**
     * Holds the user's torch choice. The open task reads it, so a reopened camera starts with the
     * torch in the same state, and onFlashClick flips it.
     */
    private boolean flashOn;
    private OnDecodedCallback mCallback;
    private Camera mCamera;
    private List<BarcodeFormat> mBarcodeFormatsToDecode;
    private Decoder mDecoder;
    /**
     * Kept only so stopScanning can cancel an open that is still in flight; each startScanning
     * call replaces it.
     */
    private AsyncTask<Void, Void, Exception> mStartCameraTask;
    @SystemService
    protected WindowManager mWindowManager;

    @ViewById(resName = "camera_preview")
    protected CameraPreview mPreview;

    @ViewById(resName = "finder_view")
    protected ScannerRectangleView mViewFinderView;

    @ViewById(resName = "flash_btn")
    protected ImageView mFlashBtn;

    public ScannerView(Context context) {
        this(context, null);
        mContext = context;
    }

    public ScannerView(Context context, AttributeSet attrSet) {
        this(context, attrSet, 0);
        mContext = context;
    }

    public ScannerView(Context context, AttributeSet attrSet, int style) {
        super(context, attrSet, style);
        mContext = context;
        // Reads the info for camera 0 before any camera is opened, so the rotation can be computed
        // as soon as refreshSurface runs.
        Camera.getCameraInfo(0, mCameraInfo);
    }

    /**
     * Combines the display rotation in degrees with the sensor orientation so the preview appears
     * upright. Example: a back camera with orientation 90 on a display rotated 90 gives (90 - 90 +
     * 360) % 360 = 0; at rotation 0 it gives 90.
     */
    private static int getCameraDisplayOrientation(Display display, Camera.CameraInfo cameraInfo) {
        int rotation = display.getRotation();
        int degrees = 0;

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

        // A front camera's preview is mirrored, so the sum is taken and then inverted: orientation
        // 270 at rotation 0 gives (360 - 270 % 360) % 360 = 90.
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // compensate the mirror
            return (360 - (cameraInfo.orientation + degrees) % 360) % 360;
        } else { // back-facing
            // Adding 360 before the modulo keeps the result non-negative when degrees exceed the
            // orientation, e.g. 0 - 270 + 360 = 90.
            return (cameraInfo.orientation - degrees + 360) % 360;
        }
    }

    /**
     * Runs on the open task's pool thread before the camera reaches the UI thread. It prefers
     * macro focus and falls back to auto. It turns on the torch only when requested and supported,
     * and picks a preview size near the display size. Every change is applied in the single
     * setParameters call at the end, so a RuntimeException anywhere is swallowed and the camera
     * keeps its previous parameters.
     */
    private static void optimizeCameraParams(Camera camera, boolean flashOn, Display display){
        try {
            Camera.Parameters cameraParameters = camera.getParameters();
            List<String> focusModes = cameraParameters.getSupportedFocusModes();
            // Macro focus is skipped for one device model, which then takes the auto branch if
            // auto focus is supported.
            if (focusModes.contains(Camera.Parameters.FOCUS_MODE_MACRO) && !"SM-G920F".equals(Build.MODEL)) {
                cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_MACRO);
            }
            else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }

            if(flashOn){
                List<String> flashModes = cameraParameters.getSupportedFlashModes();
                // getSupportedFlashModes returns null on cameras without flash, hence the null
                // check.
                if(flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                    cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                }
            }
            cameraParameters.setRecordingHint(true);
            // The display size at open time is passed in, and refreshSurface does not recompute it
            // on rotation, so the preview size chosen here stays fixed.
            Point cameraResolution = CameraUtils.findBestPreviewSizeValue(cameraParameters,
                    new Point(display.getWidth(), display.getHeight()));
            cameraParameters.setPreviewSize(cameraResolution.x, cameraResolution.y);
            camera.setParameters(cameraParameters);
        } catch (RuntimeException e) {

        }
    }

    /**
     * Runs after each successful open and each geometry change. The preview and the decoder both
     * take the display orientation, so each is stopped and restarted with the new value. It does
     * nothing until the open task has stored a camera.
     */
    private void refreshSurface(){
        if(mCamera != null){
            int displayOrientation = getCameraDisplayOrientation(mWindowManager.getDefaultDisplay(), mCameraInfo);
            mCamera.setDisplayOrientation(displayOrientation);
            mPreview.stopCameraPreview();
            mPreview.startCameraPreview(mCamera, displayOrientation);
            // mDecoder is non-null whenever mCamera is, because startScanning builds it before the
            // open task can set mCamera.
            mDecoder.stopDecoding();
            mDecoder.startDecoding(mCamera, displayOrientation);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration){
        super.onConfigurationChanged(configuration);
        refreshSurface();
    }

    /**
     * Swaps the icon to show the new state, applies that state to the camera, then flips flashOn,
     * so the preference persists for later opens even when no camera is open now.
     */
    @Click(resName = "flash_btn")
    protected void onFlashClick(){
        mFlashBtn.setImageDrawable(getResources().getDrawable(flashOn ?
                R.drawable.ic_flash_inactive :
                R.drawable.ic_flash_active));
        setFlash(!flashOn);
        flashOn = !flashOn;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Only a change in size or position restarts the preview; plain relayouts leave it
        // running.
        if(changed)
            refreshSurface();
    }


    @Override
    public void setBarcodeFormatsToDecode(List<BarcodeFormat> formats) {
        mBarcodeFormatsToDecode = formats;
    }

    public void setCallback(OnDecodedCallback callback) {
        mCallback = callback;
    }

    /**
     * Returns early when the requested mode is already set, which avoids a redundant setParameters
     * call. The method is skipped with no open camera or no flash feature, and a RuntimeException
     * from the camera leaves the mode as it was.
     */
    public void setFlash(boolean newFlashState){
        try {
            if (mCamera != null) {
                PackageManager pm = mContext.getPackageManager();
                if (pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                    Camera.Parameters parameters = mCamera.getParameters();
                    if(newFlashState) {
                        if(parameters.getFlashMode().equals(Camera.Parameters.FLASH_MODE_TORCH))
                            return;
                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    } else {
                        if(parameters.getFlashMode().equals(Camera.Parameters.FLASH_MODE_OFF))
                            return;
                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    }
                    mCamera.setParameters(parameters);
                }
            }
        } catch (RuntimeException e){
            return;
        }
    }

    /**
     * Called from ScannerWithPreviewView's layout listener to offset the button by the same amount
     * its holder is shifted up.
     */
    public void setFlashBtnY(int y) {
        mFlashBtn.setY(y);
    }

    /**
     * Formats and callback are read only on the first call, when the Decoder is built. Setting
     * them later does not reach the existing Decoder, so both setters must run before the first
     * call.
     */
    public final void startScanning() {
        if (mDecoder == null) {
            mDecoder = new Decoder(DECODEINTERVAL, RECTICLEFACTION, mBarcodeFormatsToDecode);
            mDecoder.setOnDecodedCallback(mCallback);
        }

        mStartCameraTask = new AsyncTask<Void, Void, Exception>() {
            private Camera mOpenedCamera;

            @Override
            protected Exception doInBackground(Void... params) {
                try {
                    // The camera is opened on a pool thread so the UI thread does not block;
                    // it is handed to mCamera on the UI thread in onPostExecute.
                    mOpenedCamera = Camera.open(0);
                } catch(RuntimeException e) {
                    // Open failures are returned rather than thrown, so onPostExecute can log them
                    // on the UI thread and leave mCamera null.
                    return e;
                }
                optimizeCameraParams(mOpenedCamera, ScannerView.this.flashOn, mWindowManager.getDefaultDisplay());
                return null;
            }

            @Override
            protected void onCancelled(Exception e) {
                if (mOpenedCamera != null) {
                    mOpenedCamera.release();
                    mOpenedCamera = null;
                }
            }

            @Override
            protected void onPostExecute(Exception e) {
                if(e != null) {
                    Log.w(TAG, "Exception while opening camera: " + e.getMessage());
                    mCamera = null;
                } else {
                    mCamera = mOpenedCamera;
                    // A failure while starting the preview or the decoder is swallowed; the camera
                    // stays in mCamera, so stopScanning still releases it.
                    try {
                        refreshSurface();
                        mPreview.setVisibility(View.VISIBLE);
                        mViewFinderView.setVisibility(View.VISIBLE);
                    }
                    catch(RuntimeException re){
                    }
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public final void stopScanning() {
        // Cancelling first keeps a late onPostExecute from storing a camera after this method has
        // run.
        if(mStartCameraTask != null){
            mStartCameraTask.cancel(true);
        }
        if (mCamera != null) {
            mDecoder.stopDecoding();
            mPreview.stopCameraPreview();
            mCamera.release();
            mCamera = null;
        }

        // The views are hidden even when no camera was held, so they stay invisible until the next
        // successful open.
        mPreview.setVisibility(View.INVISIBLE);
        mViewFinderView.setVisibility(View.INVISIBLE);
    }
}
