/*
 * Holds a single shared camera facade. It reads the default shared preferences and builds a
 * backend that matches the selected camera API. Most public getters and setters pass straight
 * through to that backend, which is given this instance when it is built. Package-visible fields
 * hold camera state such as exposure, ISO, focus and preview size. startCamera must run before
 * setVideoCapturing can change anything. Exposure time and ISO are clamped to ranges reported by
 * the backend before backend.applyExposureSettings runs. The AGC methods store targets here and
 * reset the counters held in AgcSettings.
 */
package com.quasavex;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.ConditionVariable;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.Size;
import android.view.SurfaceHolder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.camera.view.transform.CoordinateTransform;

import com.quasavex.internal.Debug;
import com.quasavex.listeners.CDCameraDecodeListener;
import com.quasavex.utils.PrefUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CDCamera {

    public enum CDTorch {
        off,
        on,
        auto
    }

    public enum CDFocus {
        auto,
        fixed
    }

    public enum CDResolution {
        res3840x2160,  //4K
        res1920x1080,
        res1280x720,  //HD
        res640x360     //LOW
    }

    public enum CDPosition {
        back,
        front
    }

    public enum CDCameraAPI {
        camera1,
        camera2,
        cameraX,
        autoSelect
    }

    public enum CDAGCMode {
        DISABLE,
        MODE1,
        MODE2,
        AUTO
    }

    public enum AGCExposureTime {
        INITIAL,
        MIN,
        MAX,
    }

    public enum AGCIso {
        INITIAL,
        MIN,
        MAX,
    }

    public enum CDCameraLens {
        wideAngle,
        ultraWide
    }
    protected CDCameraDecodeListener cameraDecodeListener;
    protected CoordinateTransform frameToPreviewTransform;
    protected CoordinateTransform previewToFrameTransform;
    boolean highlightBarcodes = false;
    private static CDCamera instance;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    boolean cameraStarted;
    CDTorch torch;
    CDFocus focus;
    CameraBackend backend;
    boolean decoding;
    SurfaceHolder surfaceHolder;
    Size previewSize;
    /**
     * Stays null until setDefaultRegionOfInterest2 first allocates it; after that the same Rect
     * object is reused.
     */
    Rect  regionOfInterest = null;
    boolean manualExposure = false;
    CDResolution resolution = CDResolution.res1280x720;

    CDCameraLens lens = CDCameraLens.wideAngle;

    /**
     * Created in the open state, so a first block() returns at once.
     */
    ConditionVariable cameraLock = new ConditionVariable(true);
    boolean keepPreview = false;
    CDPosition position = CDPosition.back;
    boolean autoFocus = false, autoTorch = false;
    int focusInterval = 50;
    int exposureInterval = 20;
    boolean decodeEnabled = false;

    float fixedFocusRange = 10f;

    String isoValue = "";

    Long exposureTime = 0L;

    int exposureCompensation = 0;

    float zoomLevel = 1.0f;

    boolean manualIso = false;

    String isoMode = "auto";

    int focusPosition = 0;

    Camera legacyCamera = null;

    StreamConfigurationMap streamConfig = null;
    int previewWidth = 0;
    int previewHeight = 0;
    boolean videoCapturing = false;
    CameraController cameraController;
    boolean whiteBalanceEnabled = false;
    boolean surfaceCreated = false;
    boolean delayedAutoFocus = false;
    int delayedAutoFocusFrames = 0;
    boolean stopPreviewSynchronously = false;

    private NativeLib nativeLib;
    private CDPerformanceFeatures performanceFeatures;

    /**
     * Fetches CDPerformanceFeatures.shared once and caches it; initialize calls this so the cache
     * is filled during construction.
     */
    private CDPerformanceFeatures getPerformanceFeatures(){
        if(performanceFeatures == null){
            performanceFeatures = CDPerformanceFeatures.shared;
        }
        return performanceFeatures;
    }

    public void stopPreview() {

        Debug.debug("CDL","stopPreview()");
        // instance is null only until getInstance has stored the singleton, so this skips calls
        // made before construction finishes.
        if(instance == null) {
            return;
        }
        backend.stopPreview(keepPreview);
    }



    /**
     * Order matters: the new API is stored first, then the old backend is stopped, and
     * createBackend reads getCameraAPI to pick the replacement. Any exception is logged, not
     * rethrown.
     */
    public void setCameraAPI(CDCameraAPI cameraApi) {
        try{

            this.cameraApi = cameraApi;
            stopCamera();
            createBackend();

        }
        catch (Exception e){
            Debug.error("CDL", "unable to setCameraAPI: "+e.getMessage());
        }

    }

    /**
     * Instance field initializers run before the constructor body, so this is already autoSelect
     * when initialize calls createBackend. That means the first backend is always CameraXBackend.
     */
    private CDCameraAPI cameraApi = CDCameraAPI.autoSelect;

    protected List<BarcodeResult> resultListeners  = new ArrayList<>();
    protected int highlightColor = Color.argb(150,50,205,50);

    private void initialize()
    {
        getNativeLib();
        getPerformanceFeatures();
        this.preferences = PreferenceManager.getDefaultSharedPreferences(PrefUtil.getContext());
        this.editor = preferences.edit();


        createBackend();

    }

    /**
     * Resets torch, position, focus and cameraStarted to their defaults each time a backend is
     * swapped, so values set on the previous backend are not carried over.
     */
    private void createBackend(){
        torch = CDTorch.off;
        position = CDPosition.back;
        focus = CDFocus.auto;
        cameraStarted = false;

        // cameraX and autoSelect both use the CameraX backend
        switch (getCameraAPI()) {
            case camera1:
                backend = new CDCamera1(this);
                break;
            case camera2:
                backend = new com.quasavex.CDCamera2(this);
                break;
            case cameraX:
            default:
                backend = new CameraXBackend(this);
        }

        // A fresh empty list replaces the old one, so result listeners added before the swap are
        // dropped.
        resultListeners =  new ArrayList<>();

    }

    /**
     * Built from the stored resolution field (default res1280x720), not from
     * backend.getResolution.
     */
    protected Size getDecoderVideoSize() {
        Debug.debug("CDL","currentSizeOfDecoderVideo()");
        return CDUtilities.resolutionToSize(resolution);
    }

    protected int getSensorOrientation(){
        return backend.getSensorOrientation();
    }

    /**
     * Writes to shared rather than this; because the constructor is private, both refer to the
     * same object.
     */
    public void setAutoFocusAndInterval(boolean autoFocus) {
        shared.autoFocus = autoFocus;
    }

    public void setHighLightBarcodes(boolean highLightBarcodes){
        if(highLightBarcodes != this.highlightBarcodes){
            this.highlightBarcodes = highLightBarcodes;
        }
    }

    public void setAutoFocusAndInterval(boolean autoFocus, int focusInterval) {
        setAutoFocusAndInterval(autoFocus);
        shared.focusInterval = focusInterval;
    }

    public void setHighLightBarcodes(boolean highLightBarcodes,int highlightColor){
        if(highLightBarcodes != this.highlightBarcodes){
            this.highlightBarcodes = highLightBarcodes;
        }

        try{
            this.highlightColor = highlightColor;
        }
        catch (Exception ex){
            Debug.error("CDL","Error in setHighLightBarcodes: "+ex.getMessage());
        }
    }
    protected long getCurrentExposureTime() {
        return backend.getCurrentExposureTime();
    }

    protected long[] getExposureTimeRange() {
        return backend.getExposureTimeRange();
    }

    /**
     * Worked example with a range of {100, 1000}: 50 becomes 100, 2000 becomes 1000, and 500 stays
     * 500. If the range is null or does not have two entries, the value is stored unchanged. The
     * argument must be non-null whenever a range exists, because the comparisons unbox it.
     */
    protected void applyExposureTime(Long exposureTime) {
        long[] range = getExposureTimeRange();
        long min, max;
        if (range != null && range.length == 2) {
            min = range[0];
            max = range[1];
            // Clamp between MIN and MAX
            if (exposureTime < min) {
                exposureTime = min;
            } else if (exposureTime > max) {
                exposureTime = max;
            }
            Log.d("CDCamera", "Clamped exposureTime: " + exposureTime + " (Range: " + min + " - " + max + ")");
        } else {
            Log.w("CDCamera", "Exposure time range is unavailable. Skipping clamping.");
        }
        // Both fields are set before applyExposureSettings, so the backend reads the new value
        // when it applies the settings.
        this.exposureTime = exposureTime;
        appliedExposureTime = exposureTime;
        backend.applyExposureSettings();
    }

    /**
     * Takes the first and last supported entries as the minimum and maximum, so the list must be
     * in ascending order and hold integer strings. newIso is parsed as a float and truncated. For
     * example, with a list from "100" to "3200", the input "6400.0" becomes 3200. With fewer than
     * two entries the method returns "" and leaves isoValue and the backend untouched.
     */
    protected String applyIso(String newIso) {

        ArrayList<String> isoValues = getSupportedIsoValues();
        if (isoValues != null && isoValues.size() >= 2) {
            int minIso = Integer.parseInt(isoValues.get(0));
            int maxIso = Integer.parseInt(isoValues.get(isoValues.size() - 1));
            int[] isoRange = new int[]{minIso, maxIso};
            int clampedIso = clampToRange((int) Float.parseFloat(newIso), isoRange);
            isoValue = String.valueOf(clampedIso);
            Log.d("CDCamera", "Clamped ISO: " + isoValue);
            appliedIso = clampedIso;
            backend.applyExposureSettings();
            return isoValue;
        }
        else {
            return "";
        }
    }

    /**
     * range[0] is the lower bound and range[1] the upper; both bounds are inclusive.
     */
    private int clampToRange(int value, int[] range) {
        if(value < range[0]) return range[0];
        if(value > range[1]) return range[1];
        return value;
    }


    protected void setManualExposure(boolean manualExposure) {
        this.manualExposure = manualExposure;
    }

    /**
     * Converts origin and size to Rect edges. For example, (10, 20, 100, 50) gives left 10, top
     * 20, right 110 and bottom 70.
     */
    protected void setDefaultRegionOfInterest2(int x, int y, int width, int height) {
        Debug.debug("CDL",String.format(Locale.getDefault(),"setDefaultRegionOfInterest(%d, %d, %d, %d)", x, y, width, height));
        if (regionOfInterest == null) {
            regionOfInterest = new Rect(0, 0, 0, 0);
        }
        regionOfInterest.left = x;
        regionOfInterest.right = x + width;
        regionOfInterest.top = y;
        regionOfInterest.bottom = y + height;
    }

    private CDCamera() {
        initialize();
    }

    private NativeLib getNativeLib(){
        if(nativeLib == null){
            nativeLib = NativeLib.instance;
        }
        return nativeLib;
    }

    /**
     * synchronized so that concurrent first calls cannot build two instances; the static field
     * shared also calls it once during class initialization.
     */
    private static synchronized CDCamera getInstance() {
        if (instance == null) {
            instance = new CDCamera();
        }
        return instance;
    }

    public static final CDCamera shared = getInstance();

    /**
     * The listener is stored before the backend starts. setVideoCapturing treats a non-null
     * listener as proof that this method has already run.
     */
    public void startCamera(@NonNull CDCameraDecodeListener decodeListener) {
        this.cameraDecodeListener = decodeListener;

        backend.startCamera();
        videoCapturing = true;
    }

    public boolean getDecodedImageRetrieval(){
        return decodedImageRetrieval;
    }


    /**
     * Starts the camera preview
     *
     * @return preview view
     */
    public View startPreview() {
        Debug.debug("CDL","startCameraPreview()");
        return  backend.startPreview();
    }

    public void setVideoCapturing(boolean videoCapturing) {

        if (cameraDecodeListener == null) {
            Debug.error("CDL","Must call CDCamera.shared.startCamera(...) once to start the camera before resuming video capturing");
            return;
        }
        this.videoCapturing = videoCapturing;

        backend.setVideoCapturing(videoCapturing);
    }

    public boolean getVideoCapturing(){
        return videoCapturing;
    }

    public void stopCamera() {
        try{
            Debug.debug("CDL","stopCamera()");
            // keepPreview is false unless changed elsewhere; the same flag is passed to
            // stopPreview.
            backend.stopCamera(keepPreview);
            Debug.error("CDL","Camera Stopped");
        }
        catch (Exception ex){
            // failures while stopping are ignored
        }
    }

public void setScaleType(PreviewView.ScaleType scaleType){
    backend.setScaleType(scaleType);
}


    public void setFixedFocusRange(float range) {
        this.fixedFocusRange = range;
        backend.setFixedFocusRange(range);
    }

    public void setCameraPosition(CDPosition cameraPosition){
        backend.setCameraPosition(cameraPosition);
    }

    public CDPosition getCameraPosition(){
        return  backend.getCameraPosition();
    }

    public void setDecodedImageRetrieval(boolean enableDecodedImageRetrieval){
        this.decodedImageRetrieval = enableDecodedImageRetrieval;
    }

    private boolean decodedImageRetrieval = false;

    public float getFixedFocusRange() {
        return fixedFocusRange;
    }

    protected String getCurrentIso() {
        return  backend.getCurrentIso();
    }

    /**
     * Outside manual exposure, the value is also written under custom_exposure_comp_val with a
     * synchronous commit. The backend applies the value from the field afterwards.
     */
    public void setExposureCompensation(int exposureCompensation) {
        this.exposureCompensation = exposureCompensation;
        if (!manualExposure) {
            editor.putInt("custom_exposure_comp_val", exposureCompensation);
            editor.commit();
        }

        backend.applyExposureCompensation();
    }


    public int[] getExposureCompensationRange() {
       return backend.getExposureCompensationRange();
    }


    public void setTorch(CDTorch torch) {
        backend.setTorch(torch);
    }

    public CDTorch getTorch() {
       return backend.getTorch();
    }

    public List<String> getConnectedCameras(){
        return backend.getConnectedCameras();
    }

    public void setCamera(CDCameraLens lens) throws CameraAccessException, InterruptedException {
        backend.setCamera(lens);
    }

    public CDCameraLens getCamera(){
        return backend.getCamera();
    }

    public CDCameraAPI getCameraAPI() {
        return cameraApi;
    }

    public boolean isTorchSupported() {
        return backend.isTorchSupported();
    }

    public boolean getHighlightBarcodes(){
        return this.highlightBarcodes;
    }

    protected View getCameraPreview2(){

        Debug.debug("CDL","getCameraPreview()");
        return backend.getCameraPreview();
    }

    public float getZoom() {
        return backend.getZoom();
    }

    public void setZoom(float zoom) {
        backend.setZoom(zoom);
    }

    public float[] getSupportedZoomRange() {

        return backend.getSupportedZoomRange();
    }

    public PreviewView.ScaleType getScaleType() {
        return  backend.getScaleType();
    }

    //AGC variables
    private CDCamera.CDAGCMode agcMode = CDCamera.CDAGCMode.DISABLE;
    private  int  agcDelay = 20;
    private int agcTargetBrightness = 115;
    private long agcExposureTime = -1;
    private float agcIso = -1;
    Integer appliedIso = null;
    Long appliedExposureTime = null;


    protected ArrayList<String> getSupportedIsoValues() {
        return  backend.getSupportedIsoValues();
    }

    public float[] getSupportedFixedFocusRange() {

        return  backend.getSupportedFixedFocusRange();
    }

    public boolean isFixedFocusRangeSupported(float range){
        return backend.isFixedFocusRangeSupported(range);
    }
    public boolean isFocusSupported(CDFocus focus){
        return  backend.isFocusSupported(focus);
    }
    /**
     * Relies on Size.equals comparing width and height, so the Size mapped from the enum must
     * match a listed Size in both dimensions. The backend list must be non-null.
     */
    public boolean isResolutionSupported(CDResolution resolution) {
        List<Size> resolutions = backend.getSupportedResolutions();
        if ((resolutions.contains(CDUtilities.resolutionToSize(resolution)))) {
            return true;
        } else {
            return false;
        }
    }
    public boolean setFocus(CDFocus focus) {
        return backend.setFocus(focus);


    }

    public void setResolution(CDResolution resolution) {
        backend.setResolution(resolution);
    }

    public CDResolution getResolution(){
        return backend.getResolution();
    }

    public CDFocus getFocus() {
        return backend.getFocus();
    }

    /**
     * Under the camera1 API the call returns before anything changes, including the stored mode.
     * In every other case the sample, delay and stable counters are reset. AUTO turns manual
     * exposure off and re-applies each stored initial value that is not -1. MODE1 and MODE2 resend
     * the target brightness and turn manual exposure on. DISABLE only stores the mode and leaves
     * manualExposure as it was.
     */
    public void setAGCMode(CDAGCMode agcMode) {
        if(shared.getCameraAPI().equals(CDCameraAPI.camera1)){
            return;
        }
        AgcSettings agcSettings = AgcSettings.getInstance();
        this.agcMode = agcMode;
        agcSettings.sampleCount = 0;
        agcSettings.delayCount = 0;
        agcSettings.stableCount = 0;
        if (getAGCMode() == CDAGCMode.AUTO) {
            shared.setManualExposure(false);
            if (agcSettings.initialIso != -1)
                shared.applyIso(String.valueOf(agcSettings.initialIso));
            if (agcSettings.initialExposureTime != -1)
                shared.applyExposureTime(agcSettings.initialExposureTime);
            if (agcSettings.initialExposureCompensation != -1)
                shared.setExposureCompensation(agcSettings.initialExposureCompensation);

        }
        else if(getAGCMode() != CDAGCMode.DISABLE)
        {
            setAGCTargetBrightness(agcTargetBrightness);
            shared.setManualExposure(true);
        }
    }

    /**
     * Negative counts are raised to zero, so -5 becomes 0. Resetting the delay and stable counters
     * makes the new delay count from the start.
     */
    public void setAGCDelay(int countForAgcDelay) {
        AgcSettings agcSettings = AgcSettings.getInstance();
        agcSettings.delayCount = 0;
        agcSettings.stableCount = 0;
        agcDelay = Math.max(countForAgcDelay, 0);
    }

    /**
     * The field keeps the requested value while exposureTime holds the clamped one. With a range
     * of {100, 1000}, 5000 is stored here as 5000 but applied as 1000.
     */
    public  void  setAGCExposureTime(long agcExposureTime){
        this.agcExposureTime = agcExposureTime;
        shared.applyExposureTime(agcExposureTime);
    }

    /**
     * String.valueOf on a float gives text such as "800.0", which is why applyIso parses with
     * Float.parseFloat before truncating.
     */
    public  void  setAGCIso(float agcIso){
        this.agcIso = agcIso;
        shared.applyIso(String.valueOf(agcIso));
    }

    /**
     * Clamps to the range 115 to 255, so 300 becomes 255, 50 becomes 115 and 200 stays 200. The
     * clamped value is then passed to the native library, whose reference initialize sets through
     * getNativeLib.
     */
    public void setAGCTargetBrightness(int agcTargetBrightness) {
        if(agcTargetBrightness >= 255)
            agcTargetBrightness = 255;
        if(agcTargetBrightness <= 115)
            agcTargetBrightness = 115;
        this.agcTargetBrightness = agcTargetBrightness;
        nativeLib.CRD_Set(1,30,agcTargetBrightness);
    }

    /**
     * MIN and MAX read the first and last supported ISO strings and return 0 if the list is null.
     * INITIAL, and any flag that matches no branch, returns the stored initial ISO.
     */
    public float getAGCIso(AGCIso flag) {
        AgcSettings agcSettings = AgcSettings.getInstance();
        if(flag == AGCIso.INITIAL) {
            return agcSettings.initialIso;
        }
        else if (flag == AGCIso.MIN) {
            return shared.getSupportedIsoValues() != null ? Float.parseFloat(shared.getSupportedIsoValues().get(0)) : 0;
        }
        else if (flag == AGCIso.MAX) {
            if (shared.getSupportedIsoValues() != null) {
                shared.getCurrentIso();
                return Float.parseFloat(shared.getSupportedIsoValues().get(shared.getSupportedIsoValues().size() - 1));
            }
            return 0;
        }

        return agcSettings.initialIso;
    }

    /**
     * MIN and MAX read index 0 and 1 of the backend range and return 0 if it is null. Any other
     * flag returns the stored initial exposure time.
     */
    public long getAGCExposureTime(AGCExposureTime flag) {
        AgcSettings agcSettings = AgcSettings.getInstance();
        if(flag == AGCExposureTime.INITIAL) {
            return agcSettings.initialExposureTime;
        }
        else if (flag == AGCExposureTime.MIN) {
            return shared.getExposureTimeRange() != null ? shared.getExposureTimeRange()[0] : 0;
        }
        else if (flag == AGCExposureTime.MAX) {
            return shared.getExposureTimeRange() != null ? shared.getExposureTimeRange()[1] : 0;
        }

        return agcSettings.initialExposureTime;
    }

    public int getAGCDelay(){
        return this.agcDelay;
    }

    public CDAGCMode getAGCMode(){
        return this.agcMode;
    }

    public int getAGCTargetBrightness(){
        return agcTargetBrightness;
    }
}
