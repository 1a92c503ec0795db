package com.quasavex;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.ConditionVariable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.util.Size;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.OptIn;
import androidx.camera.core.ImageProxy;
import androidx.camera.view.TransformExperimental;
import androidx.camera.view.transform.CoordinateTransform;

import com.quasavex.internal.Debug;
import com.quasavex.listeners.CDCameraDecodeListener;
import com.quasavex.listeners.CDImageDecodeListener;
import com.quasavex.listeners.CDMultiFrameDecodeCountListener;
import com.quasavex.utils.PrefUtil;

import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

/**
 * The CDDecoder class is central to the operation of the Cortex Decoder SDK.
 * <p>
 * This class describes various configuration options and allows you to decode an image.
 * Static access is provided to {@link CDDecoder#shared} for convenience.
 */

public class CDDecoder {

    /**
     * Log tag used by most Debug calls in this class.
     */
    private static final String CC = "CDDecoder";

    /**
     * Backing field for the singleton; getInstance creates it on the first call, and
     * decodeInternal returns at once while it is still null.
     */
    private static CDDecoder instance;

    /**
     * Class-level count of decode calls that reached the success branch of decodeInternal; unlike
     * decodeCount it is static and never reset here.
     */
    private static int successCount;

    /**
     * Initialized during class loading, so the private constructor runs here, before any
     * non-constant static field declared below this line (such as isoTable) has been assigned; the
     * constructor must not read those fields.
     */
    public static final CDDecoder shared = getInstance();

    /**
     * Ascending exposure steps for adjustAgc: nearestIsoIndex matches the camera exposure time
     * divided by MEGA_10D against these entries, and in MODE2 the chosen entry times MEGA_10D
     * becomes the new exposure time. Each entry doubles the one before, so one index step doubles
     * or halves the exposure.
     */
    private static final double[] isoTable = {1.0, 2.0, 4.0, 8.0, 16.0, 32.0, 64.0, 128.0};

    /**
     * Scale between camera exposure time values and isoTable entries, e.g. an exposure time of
     * 8,000,000 divides to 8.0, which is index 3.
     */
    private static final double MEGA_10D = 1000000.0;

    /**
     * Encoding type for barcode data.
     */
    public enum CDEncodingCharacter {
        /**
         * The US-ASCII encoding - 7-bit Latin.
         */
        ASCII,
        /**
         * The ISO-8859-1 encoding - ISO Latin Alphabet No.1.
         */
        ISO8859_1,
        /**
         * The UTF-8 encoding - Eight-bit UCS Transformation Format.
         */
        UTF8,
        /**
         * The UTF-16 encoding - Sixteen-bit UCS Transformation Format, byte order identified by an
         * optional byte-order mark.
         */
        UTF16,
        /**
         * The UTF-16BE encoding - Sixteen-bit UCS Transformation Format, big-endian byte order.
         */
        UTF16BE,
        /**
         * The UTF-16LE encoding - Sixteen-bit UCS Transformation Format, little-endian byte order.
         */
        UTF16LE,
        /**
         * The Shift_JIS encoding.
         */
        SHIFTJIS,
        /**
         * Encodes data into a hexadecimal representation of the received bytes.
         */
        HEX,
    }

    /**
     * Security level to use during barcode decoding.
     */
    public enum CDSecurityLevel {
        /**
         * Each constant maps to the number in its name (level11 to 11, level61 to 61) through
         * setSecurityLevel, and back through getSecurityLevel; the number is sent with every
         * decode.
         */
        level0,
        level1,
        level2,
        level3,
        level11,
        level12,
        level21,
        level61
    }

    /**
     * Custom Mode name.
     */
    public enum CDCustomMode {
        /**
         * Turns off Custom Mode.
         */
        disable,
        /**
         * Sent to native parameter 372 as 1 by setCustomMode; disable is sent as 0.
         */
        shortRange,
    }

    /**
     * List of available Preprocess Types.
     */
    public enum CDPreProcessType {
        /**
         * Preprocess is disabled.
         */
        disable,
        /**
         * Written to native parameter 43 as 2 by setPreprocessType.
         */
        lowPass2,
        /**
         * Written to native parameter 43 as 5; getPreprocessType maps 5 back to this constant.
         */
        deblur1dMethod1,
    }

    /**
     * Different options for Image Saving of frames from the camera.
     */
    public enum CDImageSaving {
        /**
         * Image Saving is disabled.
         */
        disable,
        /**
         * The first frame after decoding starts is saved.
         */
        first,
        /**
         * The decoded frame is saved.
         */
        firstDecoded,
    }

    /**
     * Selects the ISO formula in adjustAgc; the agcMethod field starts at METHOD3.
     */
    private enum AgcMethod {
        METHOD1, METHOD2, METHOD3;
    }

    /**
     * Last mode passed to setCustomMode; getCustomMode falls back to it only when the native value
     * is neither 0 nor 1.
     */
    private CDCustomMode customMode;
    /**
     * Listener for image decodes; each decode overload replaces it, so the most recent caller's
     * listener receives results from processResults and notifyResults.
     */
    private CDImageDecodeListener imageDecodeListener;
    /**
     * Receives the running count of distinct barcodes collected in multi-frame mode; may be null.
     */
    private CDMultiFrameDecodeCountListener multiFrameListener;
    /**
     * Thread and handler that run bitmap saves; created and cleared together by
     * startImageSavingThread2 and stopImageSavingThread2, and null while image saving is off.
     */
    private HandlerThread imageSavingThread;
    protected Handler imageSavingHandler;
    /**
     * Reusable ARGB scratch array for buildBitmap, reallocated only when the frame's pixel count
     * changes.
     */
    private int[] pixelBuffer;
    /**
     * General background thread started by the constructor; postBackground and
     * postBackgroundDelayed log and drop tasks when its handler is null.
     */
    HandlerThread backgroundThread;
    Handler backgroundHandler;
    /**
     * Decode thread and its handler; non-null only between startDecodeThread and
     * stopDecoderThread2, and decode(ByteBuffer, ...) logs a warning while this thread is alive.
     */
    Handler decodeHandler;
    HandlerThread decodeThread;
    /**
     * Working result for the current decode call, replaced at the start of decodeInternal and
     * overwritten on every barcode pass in processResults, which is why stored results are copies.
     */
    private CDResult result;
    /**
     * Results gathered for one call; set to null after delivery, so code that adds to it first
     * recreates it.
     */
    private List<CDResult> results;
    /**
     * Multi-frame accumulators: multiFrameResults keeps result copies in arrival order, and
     * multiFrameData keeps the barcode strings used to reject a barcode already collected.
     */
    private LinkedHashSet<CDResult> multiFrameResults;
    private LinkedHashSet<String> multiFrameData;
    /**
     * Gate for camera frames: decodeInternal ignores type 0 buffers while this is false. A
     * single-frame success clears it unless multi-frame mode or a duplicate delay is active.
     */
    private boolean decoding = true;
    /**
     * Per-instance count of successful decodes, used only for logging.
     */
    private int decodeCount = 0;
    /**
     * Charset name, or HEX, used to turn raw barcode bytes into barcodeData; changed through
     * setEncodingCharsetName.
     */
    private String encodingCharset = "UTF-8";
    /**
     * Number of barcodes requested per decode, kept between 1 and 20 (or 256 with the multicode
     * feature) by setBarcodesToDecode; it also multiplies the time limit outside multi-frame mode.
     */
    private int barcodesToDecode = 1;
    /**
     * Explicit time limit in milliseconds; -1 means none was set, so applyTimeLimit uses the
     * per-call default.
     */
    private int timeLimit = -1;
    private boolean pendingFlag = false;
    private boolean codewords = false;
    private boolean multiCodeOutputByPriority = false;
    private boolean imageSavingEnabled = false;
    /**
     * Starts open; decodeInternal closes it just before the native decode and opens it right
     * after, so a thread blocking on it waits until no native decode is running.
     */
    private final ConditionVariable decodeLock = new ConditionVariable(true);
    /**
     * When true the native decode is given barcodesToDecode as its argument; when false it is
     * given 0. Multi-frame mode forces this to false.
     */
    private boolean decodeExactly = true;
    /**
     * When false, isDuplicate empties seenSymbols on every call and reports nothing as a
     * duplicate.
     */
    private boolean duplicateCheck = false;
    /**
     * Keys of barcode data plus symbology name already delivered while duplicate checking is on;
     * the number only presizes the set.
     */
    private final HashSet<String> seenSymbols = new HashSet<>(2000);
    private boolean multiFrame = false;
    /**
     * Distinct barcodes multi-frame mode collects before delivering. Set only by
     * setBarcodesToDecode while multiFrame is already on, so multi-frame must be enabled before
     * the count is set; otherwise it stays 0.
     */
    private int multiFrameTarget = 0;
    /**
     * Numeric security value (0, 1, 2, 3, 11, 12, 21 or 61) sent as native parameter 311 on every
     * decode.
     */
    private int securityLevel = 0;
    /**
     * Preview-coordinate corner lists for the barcodes of the current call, posted to the main
     * thread for drawing; cleared at the start of processResults and by setMultiFrameDecoding.
     */
    private final List<List<PointF>> highlightPoints = new ArrayList<>();
    /**
     * Size of the last decoded buffer; a change of either value triggers initVerifier.
     */
    private int frameWidth = 0;
    private int frameHeight = 0;
    /**
     * Debug bitmaps waiting to be saved: the latest frame, the first frame after decoding starts,
     * and the frame that decoded. Each save task clears its field after writing.
     */
    private Bitmap currentBitmap = null;
    private Bitmap firstBitmap = null;
    private Bitmap decodedBitmap = null;
    /**
     * Wall-clock duration of the last camera decode, in milliseconds, passed to buildBitmap for
     * the decoded image.
     */
    private long lastDecodeTime = 0L;
    private CDImageSaving imageSaving = CDImageSaving.disable;
    /**
     * True while a non-empty region of interest is set; decodeInternal then sends regionOfInterest
     * instead of centring on the frame.
     */
    private boolean roiEnabled = false;
    /**
     * Kept between 0 and 10 and sent to native parameter 313 multiplied by 100.
     */
    private int picklistMode = 10;
    /**
     * Counts camera frames painted in first-image mode since the last reset; the first frame is
     * saved only when this reaches 1.
     */
    private int firstImageCount = 0;
    /**
     * 1 while decoding runs or after any camera decode, 0 after stopDecoding2.
     */
    protected int decodeState = 1;
    /**
     * ROI settings from applyRegionOfInterest: roiFlag is sent as native flag 350, roiToPreview
     * tells whether the rectangle is in preview coordinates, roiConversionFailed makes
     * decodeInternal retry the mapping on each camera frame, and roiResetOnClear keeps the setFlag
     * argument.
     */
    protected boolean roiFlag = false;
    protected boolean roiToPreview = true;
    protected boolean roiConversionFailed = false;
    protected boolean roiResetOnClear = false;
    /**
     * regionOfInterest holds the frame-coordinate rectangle sent to native code; roiRect holds the
     * rectangle as the caller passed it.
     */
    private Rect regionOfInterest = new Rect();
    private Rect roiRect = new Rect();
    /**
     * Last accepted barcode text and its timestamp for the duplicate delay filter; both reset by
     * setDuplicateDelay.
     */
    private String lastBarcode = "";
    private long lastDecodeStamp = 0L;
    /**
     * Milliseconds within which the same single barcode is dropped; 0 turns the filter off.
     */
    private long duplicateDelay = 0L;
    /**
     * AGC state: agcMethod picks the ISO formula, agcGain records the last ISO applied, and agcIso
     * the last exposure time applied in MODE2.
     */
    private AgcMethod agcMethod = AgcMethod.METHOD3;
    private float agcGain = 0.0F;
    private long agcIso = 0L;
    /**
     * Handler on the main looper, used to draw highlights on the UI thread.
     */
    Handler mainHandler;

    /**
     * CDDecoder Instance
     *
     * @return CDDecoder
     */
    private static synchronized CDDecoder getInstance() {

        // Synchronized on the class so concurrent first calls still create one instance; the
        // static field shared makes the first call during class loading.
        if (instance == null) {
            instance = new CDDecoder();
        }
        return instance;
    }

    /**
     * Privately initialized since this is a singleton
     * <p>
     * Called by getInstance
     */
    private CDDecoder() {

        // getExternalFilesDir can return null when storage is unavailable; the resulting
        // exception, like any failure creating the folder, is only logged so construction
        // continues.
        try {
            File folder = PrefUtil.getContext().getExternalFilesDir(null);
            if (!folder.exists()) {
                Debug.debug(CC, "init prefs file dir " + String.valueOf(folder.mkdirs()));
            }
        } catch (Exception e) {
            Debug.error(CC, "Failed to create Cortex Decoder dir at app sandbox- " + e.getMessage());
        }

        // Created here so decode threads can post highlight drawing to the UI thread.
        mainHandler = new Handler(Looper.getMainLooper());

        // The background thread exists from construction on; later calls to startBackgroundThread
        // return early.
        startBackgroundThread();

        highlightPoints.clear();
        // Writes the current vibration and audio settings back through their own setters once at
        // startup.
        final CDDevice device = CDDevice.shared;
        device.setVibration(device.getVibration());
        device.setAudio(device.getAudio());
    }

    /**
     * Draws the highlight for one barcode on the camera preview.
     *
     * @param lines  the preview coordinates of the barcode
     * @param layout the camera preview layout
     */
    private static void drawHighlights(final List lines, RelativeLayout layout) {
        // Runs on the main thread through mainHandler; the highlight colour and result listeners
        // come from the shared CDCamera.
        final CDCamera camera = CDCamera.shared;
        BarcodeHighlighter.drawHighlights(lines, layout, camera.resultListeners, camera.highlightColor);
    }

    /**
     * Reads back the results of a successful decode call and notifies the listeners.
     *
     * @param image            the decoded frame
     * @param imageWidth       the width of the frame
     * @param imageHeight      the height of the frame
     * @param decodeStatusCode the number of decoded barcodes
     * @param decodeType       0 for camera frames, 1 for images
     * @return true when the results were handled
     */
    private boolean processResults(ByteBuffer image, int imageWidth, int imageHeight, final int decodeStatusCode, final int decodeType) {

        boolean decocdeSuccess;

        // With image saving on, stopDecoding2 runs first: decoding becomes false and the decode
        // thread is ended, so later camera frames are skipped until decoding is started again.
        if (imageSavingEnabled) {
            stopDecoding2();
        }

        // Highlights from the previous call are dropped so only this call's barcodes are drawn.
        if (highlightPoints.size() > 0) {
            highlightPoints.clear();
        }

        // The sets are created lazily and kept across calls, which is how multi-frame mode
        // accumulates barcodes from frame to frame.
        if (multiFrame) {

            if (multiFrameResults == null) {
                multiFrameResults = new LinkedHashSet<>();
            }
            if (multiFrameData == null) {
                multiFrameData = new LinkedHashSet<>();
            }
        }

        // mask picks the symbology table for the native value: maskLow for a non-zero value from
        // parameter 402, maskHigh when that value is 0 and parameter 412 is used instead.
        final int maskLow = 0;
        final int maskHigh = 1;

        int mask = maskLow;

        // One pass per decoded barcode; the index i selects that barcode in each per-barcode
        // native read below.
        for (int i = 0; i < decodeStatusCode; i++) {

            // Fresh coordinate lists on each pass, so copies stored from earlier passes keep their
            // own points.
            result.frameCoordinates = new ArrayList<>(4);
            result.previewCoordinates = new ArrayList<>(4);

            // read back the length of the data string
            final int resultDataLen = getNativeParam(403, i);
            Debug.verbose(CC, "Barcode result length " + resultDataLen);

            // Reads exactly resultDataLen bytes for barcode i and converts them with
            // encodingCharset; rawData keeps the bytes as read.
            result.rawData = nativeGetBytes(404, resultDataLen, i);
            result.barcodeData = CDUtilities.bytesToStringWithEncoding(result.rawData, encodingCharset);

            // Duplicate delay filter, applied only when one barcode is requested. With a 2000 ms
            // delay, the same text 1500 ms after the last accepted read is skipped; at 2500 ms it
            // passes and the stamp moves to now. Skipped reads do not refresh the stamp, and a
            // different text is accepted at once and becomes the new reference.
            if (duplicateDelay > 0L && barcodesToDecode == 1) {

                if (TextUtils.equals(lastBarcode, result.barcodeData)) {
                    if (System.currentTimeMillis() - lastDecodeStamp <= duplicateDelay) {
                        // ignore the same barcode within the duplicate delay
                        continue;
                    }
                    Debug.verbose(CC, "update mResult.barcodeData time:" + result.barcodeData);
                    lastDecodeStamp = System.currentTimeMillis();
                } else {
                    lastBarcode = result.barcodeData;
                    lastDecodeStamp = System.currentTimeMillis();
                }
            }

            // Per-barcode decode time from native parameter 411; totalDecodeTime reads the same
            // parameter at the last requested index, barcodesToDecode - 1.
            final int decodeTime = getNativeParam(411, i);
            Debug.verbose(CC, "mResult.decodeTime[" + i + "]: " + decodeTime);
            result.decodeTime = decodeTime;
            result.totalDecodeTime = getNativeParam(411, barcodesToDecode - 1);

            // The 32 bytes hold four corners of 8 bytes each: x from the first four bytes and y
            // from the next four, passed to packBytesToInt in reverse byte order.
            final byte[] resultSpatial = nativeGetBytes(400, 32, i);

            int point = 0;

            for (int j = 0; j < 4; j++) {

                final int x = CDUtilities.packBytesToInt(resultSpatial[point + 3], resultSpatial[point + 2], resultSpatial[point + 1], resultSpatial[point]);
                final int y = CDUtilities.packBytesToInt(resultSpatial[point + 7], resultSpatial[point + 6], resultSpatial[point + 5], resultSpatial[point + 4]);

                // Camera frames get both frame and preview coordinates; images get frame
                // coordinates and a (0,0) preview point for each corner.
                if (decodeType == 0) {

                    final float[] xy = { x, y };

                    result.frameCoordinates.add(j, new PointF(x, y));

                    CDCamera camera = CDCamera.shared;

                    // Camera1 and camera2 use this class's own scaling in toPreviewPoint; cameraX
                    // and autoSelect use the CoordinateTransform held by CDCamera.
                    if (camera.getCameraAPI() != CDCamera.CDCameraAPI.cameraX && camera.getCameraAPI() != CDCamera.CDCameraAPI.autoSelect) {

                        final PointF previewPoint = toPreviewPoint(new PointF(x, y));

                        result.previewCoordinates.add(j, previewPoint);

                    } else {

                        final CoordinateTransform transform = camera.frameToPreviewTransform;

                        // Without a transform the frame coordinates pass through unchanged as
                        // preview coordinates.
                        if (transform != null) {
                            transform.mapPoints(xy);
                        }

                        // Mapped coordinates are truncated to whole pixels before being stored as
                        // floats.
                        final int previewX = (int) xy[0];
                        final int previewY = (int) xy[1];

                        result.previewCoordinates.add(j, new PointF(previewX, previewY));
                    }

                } else if (decodeType == 1) {

                    result.frameCoordinates.add(j, new PointF(x, y));
                    result.previewCoordinates.add(j, new PointF(0, 0));
                }

                point += 8; // next point set to 8 bytes
            }

            int symbology = getNativeParam(402, i);
            mask = maskLow;

            // A symbology value of 0 means the barcode type is reported by the second parameter
            // and must be mapped with the high mask table. The mask starts low again for every
            // barcode of this call.
            if (symbology == 0) { // 0 indicates we check the end of the scale
                symbology = getNativeParam(412, i);
                mask = maskHigh;
            }

            if (mask == maskLow) {
                result.rawSymbology = CDUtilities.symbologyFromMaskLow(symbology);
            } else {
                result.rawSymbology = CDUtilities.symbologyFromMaskHigh(symbology);
                if (decodeType == 1) {
                    mask = maskLow;
                }
            }
            // symbology keeps the enum constant's name as text; the configuration-code branch
            // below later replaces rawSymbology but leaves this string as it is.
            result.symbology = result.rawSymbology.name();

            // Codeword details are read only after setCodewords(true); the before and after byte
            // arrays are fetched only for a positive count and otherwise stay null.
            if (codewords) {

                final int numCodewords = getNativeParam(421, i);
                Debug.verbose(CC, "numCodewords " + numCodewords);
                final int numCwBlocksShort = getNativeParam(424, i);
                Debug.verbose(CC, "numCwBlocks Short " + numCwBlocksShort);
                final int numCwBlocksLong = getNativeParam(425, i);
                Debug.verbose(CC, "numCwBlocks Long " + numCwBlocksLong);
                final int codedData = getNativeParam(426, i);
                Debug.verbose(CC, "numCwBlocks mResult.rawData " + codedData);
                final int num2ECBlocks = getNativeParam(427, i);
                Debug.verbose(CC, "numCwBlocks ec " + num2ECBlocks);

                final byte[] codewordsBefore;
                final byte[] codewordsAfter;

                if (numCodewords > 0) {
                    codewordsBefore = nativeGetBytes(422, numCodewords, i);
                    Debug.verbose(CC, "eccBefore " + CDUtilities.bytesToStringWithEncoding(codewordsBefore, encodingCharset));
                    codewordsAfter = nativeGetBytes(423, numCodewords, i);
                    Debug.verbose(CC, "eccAfter " + CDUtilities.bytesToStringWithEncoding(codewordsAfter, encodingCharset));
                } else {
                    codewordsBefore = null;
                    codewordsAfter = null;
                }

                result.codewords = new CDResult.CDCodewords(numCodewords, numCwBlocksShort, numCwBlocksLong, codedData, num2ECBlocks, codewordsBefore, codewordsAfter);
            }

            // Grades are read only when the shared performance features enable a verifier. Every
            // read here uses index 0 rather than i, so in a multi-barcode call each result
            // receives the values read at index 0.
            final CDPerformanceFeatures performanceFeatures = CDPerformanceFeatures.shared;

            Debug.debug(CC, "p_result verificationType: " + performanceFeatures.getVerification());

            if (performanceFeatures.getVerification() != CDPerformanceFeatures.CDVerifier.disable) {

                result.verification = new CDResult.CDVerification();

                final int paramIndex = 0;

                result.verification.gradeFinal = nativeCall2(470, paramIndex);
                Debug.debug(CC, "P_RESULT_GRADE_FINAL 0~4: " + result.verification.gradeFinal);

                result.verification.gradeReferenceDecode = nativeCall2(471, paramIndex);
                Debug.debug(CC, "P_RESULT_GRADE_REFERENCE_DECODE 0 or 4: " + result.verification.gradeReferenceDecode);

                result.verification.gradeContrast = nativeCall2(472, paramIndex);
                Debug.debug(CC, "P_RESULT_GRADE_CONTRAST 0~4: " + result.verification.gradeContrast);

                result.verification.scoreContrast = nativeCall2(473, paramIndex);
                Debug.debug(CC, "P_RESULT_SCORE_CONTRAST 0~100: " + result.verification.scoreContrast);

                result.verification.gradeModulation = nativeCall2(474, paramIndex);
                Debug.debug(CC, "P_RESULT_GRADE_MODULATION 0~4: " + result.verification.gradeModulation);

                result.verification.gradeReflectanceMargin = nativeCall2(475, paramIndex);
                Debug.debug(CC, "P_RESULT_GRADE_REFLECTANCE_MARGIN 0~4: " + result.verification.gradeReflectanceMargin);

                result.verification.gradeFixedPatternDamage = nativeCall2(476, paramIndex);
                Debug.debug(CC, "P_RESULT_GRADE_FIXED_PATTERN_DAMAGE 0~4: " + result.verification.gradeFixedPatternDamage);

                result.verification.gradeAxialNonuniformity = nativeCall2(477, paramIndex);
                Debug.debug(CC, "P_RESULT_GRADE_AXIAL_NONUNIFORMITY 0~4: " + result.verification.gradeAxialNonuniformity);

                result.verification.scoreAxialNonuniformity = nativeCall2(478, paramIndex);
                Debug.debug(CC, "P_RESULT_SCORE_AXIAL_NONUNIFORMITY >=0: " + result.verification.scoreAxialNonuniformity);

                result.verification.gradeGridNonuniformity = nativeCall2(479, paramIndex);
                Debug.debug(CC, "P_RESULT_GRADE_GRID_NONUNIFORMITY 0~4: " + result.verification.gradeGridNonuniformity);

                result.verification.scoreGridNonuniformity = nativeCall2(480, paramIndex);
                Debug.debug(CC, "P_RESULT_SCORE_GRID_NONUNIFORMITY >=0: " + result.verification.scoreGridNonuniformity);

                result.verification.gradeUnusedErrorCorrect = nativeCall2(481, paramIndex);
                Debug.debug(CC, "P_RESULT_GRADE_UNUSED_ERROR_CORRECT 0~4: " + result.verification.gradeUnusedErrorCorrect);

                result.verification.scoreUnusedErrorCorrect = nativeCall2(482, paramIndex);
                Debug.debug(CC, "P_RESULT_SCORE_UNUSED_ERROR_CORRECT 0~100: " + result.verification.scoreUnusedErrorCorrect);

                result.verification.apertureSizeUsed = nativeCall2(483, paramIndex);
                Debug.debug(CC, "P_RESULT_APERTURE_SIZE_USED 50 or 80: " + result.verification.apertureSizeUsed);
            }

            // For camera frames the frame buffer reference itself is attached when CDCamera asks
            // for decoded image retrieval, and a bitmap of the frame is built for saving when
            // image saving is on.
            if (decodeType == 0) {

                if (CDCamera.shared.getDecodedImageRetrieval()) {
                    result.image = image;
                    result.imageWidth = imageWidth;
                    result.imageHeight = imageHeight;
                }
                if (imageSavingEnabled) {
                    decodedBitmap = buildBitmap(image, imageWidth, imageHeight, lastDecodeTime, result.barcodeData, CDSymbology.getStringFromSymbologyType(result.rawSymbology));
                }
            }

            // results is null when an earlier delivery already released it, so it is recreated
            // before use.
            if (results == null) {
                results = new ArrayList<>();
            }

            Debug.debug(CC, "Calling receivedDecodedData(\n Barcode Data: " + result.barcodeData + "\n Raw Sym: " + result.rawSymbology + "\n )");

            // Native parameter 420 equal to 101 makes this barcode a configuration code: its data
            // is handled as settings or a license key rather than as an ordinary scan, while
            // camera frames still highlight it.
            if (getNativeParam(420, i) == 101) {

                // testing for config string when qr code is detected
                if (result.barcodeData.contains(" ")) {
                    // The whole data string goes to applyConfigString, and the result is reported
                    // as a decoded configuration code.
                    CDUtilities.applyConfigString(result.barcodeData);
                    result.status = CDResult.CDDecodeStatus.decodedQRConfigCode;
                    result.rawSymbology = CDSymbology.CDSymbologyType.qrConfigurationCode;

                } else if (result.barcodeData.contains("CDSDKLIC" + '"')) {

                    // stop further decoding while the license key is activated
                    stopDecoding2();

                    result.status = CDResult.CDDecodeStatus.decodedQRConfigCode;
                    result.rawSymbology = CDSymbology.CDSymbologyType.qrConfigurationCode;

                    // Activation is forced to refresh and uses the key extracted from the data;
                    // licenseResult takes whatever CDLicense.result holds right after
                    // activateLicense returns.
                    CDLicense license = CDLicense.shared;

                    license.forceRefresh = true;
                    license.activateLicense(CDUtilities.extractLicenseKey(result.barcodeData), license.resultListener);

                    result.licenseResult = license.result;

                } else {
                    // Any other configuration code is reported as failed but still stored with the
                    // results outside multi-frame mode.
                    result.status = CDResult.CDDecodeStatus.failedQRConfigCode;
                    result.rawSymbology = CDSymbology.CDSymbologyType.qrConfigurationCode;
                }

                if (decodeType == 0) {
                    highlightPoints.add(result.previewCoordinates);
                }

            } else if (multiFrame) {

                // Multi-frame collection happens only for camera frames, only while fewer than
                // multiFrameTarget distinct strings are held, and only when a camera decode
                // listener is set.
                if (decodeType == 0 &&
                        multiFrameTarget > multiFrameData.size() &&
                        CDCamera.shared.cameraDecodeListener != null) {

                    // A copy is stored because result is overwritten on the next pass.
                    final CDResult copy = new CDResult();
                    copy.status = result.status;
                    copy.barcodeData = result.barcodeData;
                    copy.rawData = result.rawData;
                    copy.symbology = result.symbology;
                    copy.rawSymbology = result.rawSymbology;
                    copy.codewords = result.codewords;
                    copy.frameCoordinates = result.frameCoordinates;
                    copy.previewCoordinates = result.previewCoordinates;
                    copy.verification = result.verification;
                    copy.licenseResult = result.licenseResult;
                    copy.decodeTime = result.decodeTime;
                    copy.totalDecodeTime = result.totalDecodeTime;
                    copy.image = result.image;
                    copy.imageWidth = result.imageWidth;
                    copy.imageHeight = result.imageHeight;

                    // The data set rejects a string already collected, and && then skips
                    // multiFrameResults. Example with target 3: reads A, B, A, C report counts 1,
                    // 2, nothing, 3, and the third distinct string stops decoding through
                    // setDecoding(false).
                    if (multiFrameData.add(copy.barcodeData) && multiFrameResults.add(copy)) {

                        final CDMultiFrameDecodeCountListener listener = multiFrameListener;

                        if (listener != null) {
                            listener.onMultiFrameDecodeCount(multiFrameData.size());
                        }

                        if (multiFrameResults.size() == multiFrameTarget) {
                            setDecoding(false);
                        }
                    }
                }

            } else if (decodeType == 0) {
                highlightPoints.add(result.previewCoordinates);
            }

            // Outside multi-frame mode each barcode, configuration codes included, is stored as
            // its own copy for delivery after the loop.
            if (!multiFrame) {
                final CDResult copy = new CDResult();
                copy.status = result.status;
                copy.barcodeData = result.barcodeData;
                copy.rawData = result.rawData;
                copy.symbology = result.symbology;
                copy.rawSymbology = result.rawSymbology;
                copy.codewords = result.codewords;
                copy.frameCoordinates = result.frameCoordinates;
                copy.previewCoordinates = result.previewCoordinates;
                copy.verification = result.verification;
                copy.licenseResult = result.licenseResult;
                copy.decodeTime = result.decodeTime;
                copy.totalDecodeTime = result.totalDecodeTime;
                copy.image = result.image;
                copy.imageWidth = result.imageWidth;
                copy.imageHeight = result.imageHeight;
                results.add(copy);
            }

        } // end of for loop

        // Highlights are drawn only for camera frames, when CDCamera has highlighting on and a
        // preview layout exists; a missing preview leaves the labelled block without drawing.
        if (decodeType == 0 &&
                CDCamera.shared.getHighlightBarcodes() &&
                highlightPoints != null &&
                highlightPoints.size() > 0) {

            highlighting:
            {

                final CDCamera camera = CDCamera.shared;

                final List<List<PointF>> copy1 = highlightPoints;
                final RelativeLayout copy2 = (RelativeLayout) camera.getCameraPreview2();

                if (copy2 == null) {
                    break highlighting;
                }

                for (int i = 0; i < copy1.size(); i++) {

                    try {

                        List highlightLines = copy1.get(i);

                        // Each barcode's corners are drawn in a separate main-thread task; an
                        // exception while posting is logged and the next barcode is still tried.
                        mainHandler.post(() -> drawHighlights(highlightLines, copy2));

                    } catch (Exception ex) {
                        Debug.debug(CC, "Error Highlighting: " + ex.getMessage());
                    }
                }
            }
        }

        // Delivery happens once the distinct count equals the target: beep and vibration, then all
        // collected results in one callback, after which both sets are emptied for the next round.
        // Without a camera listener the sets are kept.
        if (multiFrame) {

            if (decodeType == 0 && multiFrameData.size() == multiFrameTarget) {

                signalAudio();
                triggerVibration();

                final CDCamera camera = CDCamera.shared;

                if (camera.cameraDecodeListener != null) {
                    if (multiFrameResults != null && multiFrameResults.size() != 0) {
                        camera.cameraDecodeListener.onDecode(multiFrameResults.toArray(new CDResult[multiFrameResults.size()]));
                        multiFrameResults.clear();
                        multiFrameData.clear();
                    }
                }
            }

        } else {

            // isDuplicate sees only the last barcode of the loop; a duplicate means nothing is
            // delivered, and the call still counts as handled.
            if (decodeType == 0 && isDuplicate(result.barcodeData, result.rawSymbology)) {
                decocdeSuccess = true;
                return decocdeSuccess;
            }

            // Nothing to deliver, e.g. when the duplicate delay skipped every barcode; no sound or
            // callback follows.
            if (results == null || results.size() == 0) {
                decocdeSuccess = true;
                return decocdeSuccess;
            }

            // Sound and vibration fire once per call, not once per barcode.
            signalAudio();
            triggerVibration();

            // Image decodes go to the listener given to decode(); camera decodes first queue the
            // decoded-frame save and then go to the camera listener.
            if (imageDecodeListener != null && decodeType == 1) {
                if (results != null && results.size() != 0) {
                    imageDecodeListener.onDecode(results.toArray(new CDResult[0]));
                }
            } else if (decodeType == 0) {

                captureDecodedImage();

                final CDCamera camera = CDCamera.shared;

                if (camera.cameraDecodeListener != null) {
                    if (results != null && results.size() != 0) {
                        camera.cameraDecodeListener.onDecode(results.toArray(new CDResult[0]));
                    }
                }
            }

            // Delivered results are released; the next decode builds a new list.
            results = null;
        }

        // decodeInternal calls this method only with a positive status code, so reaching this line
        // yields true.
        decocdeSuccess = decodeStatusCode > 0;

        return decocdeSuccess;
    }

    private void notifyResults(final int decodeType) {

        // Delivers the working result, carrying only its status, to the listener for the decode
        // type and then releases the list; with no listener the result is dropped.
        if (results == null) {
            results = new ArrayList<>();
        }

        results.add(result);

        if (decodeType == 0) {

            final CDCameraDecodeListener listener = CDCamera.shared.cameraDecodeListener;

            if (listener != null) {
                listener.onDecode(results.toArray(new CDResult[1]));
            }

        } else if (decodeType == 1) {

            final CDImageDecodeListener listener = imageDecodeListener;

            if (listener != null) {
                listener.onDecode(results.toArray(new CDResult[1]));
            }
        }

        results = null;
    }

    /**
     * Re-initializes the native verifier for the current frame size when verification is enabled.
     */
    private void initVerifier() {

        // Only frames up to 1920×1080 get a verifier, and the old one is freed before the new one
        // is set up for the new size; a larger frame such as 3840×2160 makes no native verifier
        // call.
        if (CDPerformanceFeatures.shared.getVerification() != CDPerformanceFeatures.CDVerifier.disable
                && frameWidth <= 1920 && frameHeight <= 1080) {
            freeNativeVerifier();
            Debug.debug(CC, "free CRD_InitVerifier Resolution:(" + frameWidth + "," + frameHeight + ")");
            initNativeVerifier(frameWidth, frameHeight, 177, 177);
            Debug.debug(CC, "init CRD_InitVerifier:(" + frameWidth + "," + frameHeight + ")");
        }
    }

    private void signalAudio() {

        final CDDevice device = CDDevice.shared;

        if (device.getAudio()) {
            device.playBeepSound2();
        }
    }

    private void triggerVibration() {

        final CDDevice device = CDDevice.shared;

        if (device.getVibration()) {
            device.vibrate();
        }
    }

    /**
     * Converts a rectangle in preview coordinates into frame coordinates.
     */
    Rect toPreviewRect(Rect region) {

        // Size comes from the first child of the preview container, so the container must have a
        // child and be laid out; otherwise the widths are 0 and so is scale.
        final ViewGroup previewViewGroup = (ViewGroup) CDCamera.shared.getCameraPreview2();

        final int previewWidth = previewViewGroup.getChildAt(0).getWidth();
        final int previewHeight = previewViewGroup.getChildAt(0).getHeight();

        // Display size comes from getSize, falling back to getWidth and getHeight if that call
        // throws; only the height is used.
        final Display display = ((WindowManager) PrefUtil.getContext().getSystemService("window")).getDefaultDisplay();

        final Point size = new Point();

        try {

            display.getSize(size);

        } catch (Exception ex) {

            size.x = display.getWidth();
            size.y = display.getHeight();
        }

        final int heightPlainNoActionBar = size.y;

        final CDCamera camera = CDCamera.shared;

        // This works out to the measured height of the preview container. When the child view is
        // taller, offset is half the difference, e.g. child 2000 and container 1800 give 100.
        final int actualHeight = heightPlainNoActionBar - (heightPlainNoActionBar - camera.getCameraPreview2().getMeasuredHeight());

        final Size previewRawSize = camera.previewSize;

        int offset = 0;
        float scale;
        if (previewHeight > actualHeight) {
            offset = (int) ((previewHeight - actualHeight) * 0.5);
        }

        // scale maps raw preview pixels to view pixels using the shorter view side over the raw
        // preview height, e.g. a 1080×1920 view with raw height 720 gives 1.5.
        if (previewWidth <= previewHeight) {
            scale = (float) previewWidth / previewRawSize.getHeight();
        } else {
            scale = (float) previewHeight / previewRawSize.getHeight();
        }

        int left = region.left;
        int top = region.top;
        int right = region.right;
        int bottom = region.bottom;

        final Rect scaledRect = new Rect();

        // Each case undoes the view mapping for one camera position and sensor orientation by
        // dividing by scale. Back camera at 90 with view width 1080, scale 1.5 and region
        // (100,300,400,600): left 300/1.5=200, top (1080-400)/1.5=453, right 600/1.5=400, bottom
        // (1080-100)/1.5=653.
        final int id = camera.getSensorOrientation();

        // Front-camera cases include a horizontal mirror, as case 0 shows by building left from
        // previewWidth minus right.
        if (camera.getCameraPosition() == CDCamera.CDPosition.front) {

            switch (id) {

                case 0:

                    scaledRect.left = (int) ((previewWidth - right) / scale);
                    scaledRect.top = (int) ((top + offset) / scale);
                    scaledRect.right = (int) ((previewWidth - left) / scale);
                    scaledRect.bottom = (int) ((bottom + offset) / scale);
                    break;

                case 90:

                    scaledRect.left = (int) ((previewHeight - (bottom + offset)) / scale);
                    scaledRect.top = (int) ((previewWidth - right) / scale);
                    scaledRect.right = (int) ((previewHeight - (top + offset)) / scale);
                    scaledRect.bottom = (int) ((previewWidth - left) / scale);
                    break;

                case 180:

                    scaledRect.left = (int) (left / scale);
                    scaledRect.top = (int) ((previewHeight - (bottom + offset)) / scale);
                    scaledRect.right = (int) (right / scale);
                    scaledRect.bottom = (int) ((previewHeight - (top + offset)) / scale);
                    break;

                case 270:

                    scaledRect.left = (int) (top / scale);
                    scaledRect.top = (int) (left / scale);
                    scaledRect.right = (int) (bottom / scale);
                    scaledRect.bottom = (int) (right / scale);
                    break;
            }

        } else if (camera.getCameraPosition() == CDCamera.CDPosition.back) {

            switch (id) {

                case 0:

                    scaledRect.left = (int) (left / scale);
                    scaledRect.top = (int) ((top + offset) / scale);
                    scaledRect.right = (int) (right / scale);
                    scaledRect.bottom = (int) ((bottom + offset) / scale);
                    break;

                case 90:

                    scaledRect.left = (int) (top / scale);
                    scaledRect.top = (int) ((previewWidth - right) / scale);
                    scaledRect.right = (int) (bottom / scale);
                    scaledRect.bottom = (int) ((previewWidth - left) / scale);
                    break;

                case 180:

                    scaledRect.left = (int) ((previewWidth - right) / scale);
                    scaledRect.top = (int) ((previewHeight - (bottom + offset)) / scale);
                    scaledRect.right = (int) ((previewWidth - left) / scale);
                    scaledRect.bottom = (int) ((previewHeight - (top + offset)) / scale);
                    break;

                case 270:

                    scaledRect.left = (int) ((previewHeight - (bottom + offset)) / scale);
                    scaledRect.top = (int) (left / scale);
                    scaledRect.right = (int) ((previewHeight - (top + offset)) / scale);
                    scaledRect.bottom = (int) (right / scale);
                    break;

                default:
                    break;
            }
        }

        // Orientations other than 0, 90, 180 and 270, or a camera position other than front and
        // back, return an empty rectangle.
        return scaledRect;
    }

    /**
     * Converts a point in frame coordinates into preview coordinates.
     *
     * @return the preview point, or null for an unknown rotation or camera position
     */
    PointF toPreviewPoint(PointF framePoint) {

        // Computes offset and scale exactly as toPreviewRect does, then multiplies instead of
        // dividing to go from frame to preview coordinates.
        final ViewGroup previewViewGroup = (ViewGroup) CDCamera.shared.getCameraPreview2();

        final int previewWidth = previewViewGroup.getChildAt(0).getWidth();
        final int previewHeight = previewViewGroup.getChildAt(0).getHeight();

        final Display display = ((WindowManager) PrefUtil.getContext().getSystemService("window")).getDefaultDisplay();

        final Point size = new Point();

        try {

            display.getSize(size);

        } catch (Exception ex) {

            size.x = display.getWidth();
            size.y = display.getHeight();
        }

        final int heightPlainNoActionBar = size.y;

        final CDCamera camera = CDCamera.shared;

        final int actualHeight = heightPlainNoActionBar - (heightPlainNoActionBar - camera.getCameraPreview2().getMeasuredHeight());

        final Size previewRawSize = camera.previewSize;

        int offset = 0;
        float scale;
        if (previewHeight > actualHeight) {
            offset = (int) ((previewHeight - actualHeight) * 0.5);
        }

        if (previewWidth <= previewHeight) {
            scale = (float) previewWidth / previewRawSize.getHeight();
        } else {
            scale = (float) previewHeight / previewRawSize.getHeight();
        }

        // The frame point is scaled first; with scale 1.5, (100,200) becomes (150,300).
        final float x = framePoint.x * scale;
        final float y = framePoint.y * scale;

        final int id = camera.getSensorOrientation();

        // Each branch rotates or mirrors the scaled point for one orientation and subtracts
        // offset. Back camera at 90 with view width 1080 and offset 0: (150,300) maps to
        // (1080-300, 150) = (780,150).
        if (camera.getCameraPosition() == CDCamera.CDPosition.front) {
            if (id == 0) {
                // Simplifies to (previewWidth - x, y - offset), a horizontal mirror.
                return new PointF(x * -1.0F + previewWidth, (y * -1.0F + previewHeight) * -1.0F - (previewHeight * -1 + offset));
            }
            if (id == 90) {
                return new PointF(previewWidth + y * -1.0F, x * -1.0F + previewHeight - offset);
            }
            if (id == 180) {
                return new PointF(x * 1.0F + 0.0F, (y * -1.0F + previewHeight) * 1.0F - offset);
            }
            if (id == 270) {
                return new PointF(previewWidth + y * -1.0F, x - offset);
            }
        } else if (camera.getCameraPosition() == CDCamera.CDPosition.back) {
            if (id == 0) {
                return new PointF(x * 1.0F + 0.0F, y * 1.0F - offset);
            }
            if (id == 90) {
                return new PointF(previewWidth + y * -1.0F, x - offset);
            }
            if (id == 180) {
                // Simplifies to (previewWidth - x, previewHeight - y - offset), a half turn.
                return new PointF(x * -1.0F + previewWidth, y * -1.0F - (previewHeight * -1 + offset));
            }
            if (id == 270) {
                return new PointF(previewWidth + y * -1.0F, x * -1.0F + previewHeight - offset);
            }
        }

        return null;
    }

    /**
     * Decodes a grayscale image given as a byte array.
     *
     * @param data                The image bytes
     * @param width               The width of the image
     * @param height              The height of the image
     * @param rowStride           The rowStride of the image
     * @param imageDecodeListener The callback for the decoded results
     */
    public void decode(byte[] data, int width, int height, int rowStride, @NonNull CDImageDecodeListener imageDecodeListener) {

        // Copies the array into a new direct buffer on every call; put leaves the position at the
        // end, and the rewind in decodeInternal resets it before native use.
        final java.nio.ByteBuffer buffer = java.nio.ByteBuffer.allocateDirect(data.length);
        buffer.put(data);

        decode(buffer, width, height, rowStride, imageDecodeListener);
    }

    /**
     * Decodes a grayscale image given as a byte buffer.
     *
     * @param buffer              The image buffer
     * @param width               The width of the image
     * @param height              The height of the image
     * @param rowStride           The rowStride of the image
     * @param imageDecodeListener The callback for the decoded results
     */
    public void decode(ByteBuffer buffer, int width, int height, int rowStride, @NonNull CDImageDecodeListener imageDecodeListener) {

        // Stored in the shared field, so the latest caller's listener receives results; a camera
        // running at the same time is only warned about, not stopped.
        this.imageDecodeListener = imageDecodeListener;

        final Thread thread = decodeThread;

        if (thread != null && thread.isAlive()) {
            Debug.error(CC, "Found camera instance running, stop camera for better performance. Camera can be stopped using CDCamera.stopCamera()");
        }

        // Runs on the calling thread as decode type 1, and the listener calls made by
        // processResults or notifyResults happen before this returns.
        decodeInternal(buffer, width, height, rowStride, 1);
    }

    /**
     * Decodes the image of an {@link ImageProxy}.
     *
     * @param imageProxy          The image
     * @param imageDecodeListener The callback for the decoded results
     */
    public void decode(ImageProxy imageProxy, @NonNull CDImageDecodeListener imageDecodeListener) {

        final int width = imageProxy.getWidth();
        final int height = imageProxy.getHeight();
        // The width is given as row stride, so the bytes from imageProxyToBytes are read as
        // tightly packed rows, e.g. 640 bytes per row for a 640-wide image.
        final int rowStride = imageProxy.getWidth();

        decode(CDUtilities.imageProxyToBytes(imageProxy), width, height, rowStride, imageDecodeListener);
    }

    /**
     * Decodes a camera frame. Called from the camera pipeline.
     *
     * @param data The raw byte buffer
     * @param width The width of the image
     * @param height The height of the image
     * @param rowStride The rowStride of the image
     */
    protected void decodeCameraFrame(java.nio.ByteBuffer data, int width, int height, int rowStride) {

        // Camera entry as decode type 0: frames are dropped while decoding is off, and results go
        // to the camera listener.
        decodeInternal(data, width, height, rowStride, 0);
    }

    private void runAgcProbe(java.nio.ByteBuffer data, int width, int height, int rowStride) {

        // Resetting both frame counters makes the delay checks in decodeInternal start over before
        // the next probe.
        final CameraStats stats = CameraStats.getInstance();

        stats.isoFrameCount = 0;
        stats.exposureFrameCount = 0;

        // The probe uses its own buffer slot and size parameters, separate from slots 0 to 3 used
        // by the decode; the next four values are quarters and halves of the frame size, e.g. 320,
        // 180, 640 and 360 for 1280×720.
        setNativeBuffer(50, data);

        setNativeParam(51, width);

        setNativeParam(52, height);

        setNativeParam(53, rowStride);

        setNativeParam(302, width / 4);

        setNativeParam(303, height / 4);

        setNativeParam(304, width / 2);

        setNativeParam(305, height / 2);

        int measurement;

        // The first probe uses native call 28 and each later one call 29; probeCount on
        // CameraStats tells which applies.
        if (stats.probeCount == 0) {
            measurement = nativeCall2(28, 0);
        } else {
            measurement = nativeCall2(29, 0);
        }

        stats.probeCount++;

        // The measurement drives adjustAgc, which sets ISO and, in MODE2, exposure before this
        // frame is decoded.
        adjustAgc((float) measurement);
    }

    /**
     * Runs a decode on the given buffer.
     *
     * @param decodeType 0 for camera frames, 1 for images
     */
    @OptIn(markerClass = TransformExperimental.class)
    private void decodeInternal(ByteBuffer buf, int width, int height, int bufferRowStride, int decodeType) {

        // Nothing happens for a null buffer or before the singleton exists; camera frames are also
        // dropped while decoding is off.
        if (buf == null || instance == null) {
            return;
        }

        if (!getDecoding() && decodeType == 0) {
            return;
        }

        // The verifier is rebuilt only when the frame size changes, not on every frame.
        if (frameHeight != height || frameWidth != width) {
            frameWidth = width;
            frameHeight = height;
            initVerifier();
        }

        // New working result and list for this call; anything left from the previous call is
        // discarded.
        result = new CDResult();
        results = new ArrayList<>();

        int decodeStatusCode;

        DecoderState.shared.set(0);

        final long startTime = System.currentTimeMillis();

        if (decodeType == 1) {
            CDLicense.shared.isLicenseValid();
        }

        ((Buffer) buf).rewind();

        // AGC probing is for camera frames only and waits for the configured delay: MODE1 checks
        // the ISO frame count, MODE2 both the ISO and exposure counts.
        final CameraStats stats = CameraStats.getInstance();

        if (decodeType == 0) {

            CDCamera camera = CDCamera.shared;

            if (camera.getAGCMode() != CDCamera.CDAGCMode.DISABLE) {
                if (camera.getAGCMode() == CDCamera.CDAGCMode.MODE1) {
                    if (stats.isoFrameCount >= camera.getAGCDelay()) {
                        runAgcProbe(buf, width, height, bufferRowStride);
                    }
                } else if (camera.getAGCMode() == CDCamera.CDAGCMode.MODE2) {
                    if (stats.isoFrameCount >= camera.getAGCDelay() && stats.exposureFrameCount >= camera.getAGCDelay()) {
                        runAgcProbe(buf, width, height, bufferRowStride);
                    }
                }
            }
        }

        // Buffer, size, stride, security level and verifier type are pushed to native parameters
        // on every call, so setting changes take effect on the next decode.
        setNativeBuffer(0, buf);

        setNativeParam(1, width);

        setNativeParam(2, height);

        setNativeParam(3, bufferRowStride);

        setNativeParam(311, securityLevel);

        setNativeParam(35, CDPerformanceFeatures.shared.getVerification().ordinal());

        // With a region of interest, its left, top, width and height go to parameters 306 to 309
        // and its centre is packed into 314; otherwise the frame centre is used. For a 1280×720
        // frame: (640 << 16) | 360 = 41,943,400, which needs the y value below 65,536.
        if (roiEnabled) {

            // retry the ROI conversion that failed earlier
            if (decodeType == 0 && roiConversionFailed) {

                // Retries the preview-to-frame mapping with the stored roiRect; a null transform
                // throws, is caught, and keeps the flag set so the next frame tries again.
                RectF region = new RectF(roiRect.left, roiRect.top, roiRect.right, roiRect.bottom);

                try {
                    CDCamera.shared.previewToFrameTransform.mapRect(region);
                    regionOfInterest = new Rect((int) region.left, (int) region.top, (int) region.right, (int) region.bottom);
                    roiConversionFailed = false;
                } catch (Exception ex) {
                    roiConversionFailed = true;
                    Debug.error(CC, "Failed to convert ROI");
                }
            }

            setNativeParam(306, regionOfInterest.left);

            setNativeParam(307, regionOfInterest.top);

            setNativeParam(308, regionOfInterest.width());

            setNativeParam(309, regionOfInterest.height());

            setNativeFlag(350, roiFlag);

            setNativeParam(314,
                    (regionOfInterest.centerX() << 16) |
                            regionOfInterest.centerY());
        } else {
            setNativeParam(314,
                    ((width / 2) << 16) | (height / 2));
        }

        // Codeword collection flag and picklist mode, e.g. picklist 7 is sent as 700.
        setNativeParam(268, codewords ? 1 : 0);

        setNativeParam(313, picklistMode * 100);

        // Camera frames default to 50 ms per requested barcode, or 100 ms at 1920×1080 and
        // 3840×2160; images always default to 100 ms. A setTimeLimit value replaces the default,
        // e.g. 80 with 3 barcodes sends 240.
        if (decodeType == 0) {

            Debug.verbose(CC, "Starting decode");

            final CDCamera.CDResolution resolution = CDCamera.shared.resolution;

            if (resolution != CDCamera.CDResolution.res1920x1080 && resolution != CDCamera.CDResolution.res3840x2160) {
                applyTimeLimit(50);
            } else {
                applyTimeLimit(100);
            }

            // Image saving paints every camera frame into currentBitmap; in first mode the frame
            // at which firstImageCount reaches 1 is also saved, and the counter resets only on a
            // successful decode or in startDecoding2.
            if (imageSavingEnabled) { // Debug Image
                currentBitmap = paintFrame(buf, width, height, 0L);
                if (imageSaving == CDImageSaving.first) {
                    if (++firstImageCount == 1) { // Save First Image
                        firstBitmap = paintFrame(buf, width, height, 0L);
                        captureFirstImage();
                    }
                }
            } else {
                currentBitmap = null;
            }

            // The barcode count is set natively and the decode runs with the lock closed; with
            // decodeExactly off the decode is passed 0 instead of the count.
            decodeLock.close();

            getNativeInt(barcodesToDecode);

            if (!decodeExactly) {
                decodeStatusCode = nativeDecodeMulti(0);
            } else {
                decodeStatusCode = nativeDecodeMulti(barcodesToDecode);
            }

            decodeLock.open();

            Debug.debug(CC, "CRD_DecodeMulti returns - " + decodeStatusCode);

        } else {
            decodeStatusCode = -100;
        }

        // Image decodes run the same sequence with a fixed 100 ms default.
        if (decodeType == 1) {

            applyTimeLimit(100);

            decodeLock.close();

            getNativeInt(barcodesToDecode);

            if (!decodeExactly) {
                decodeStatusCode = nativeDecodeMulti(0);
            } else {
                decodeStatusCode = nativeDecodeMulti(barcodesToDecode);
            }

            decodeLock.open();

            Debug.debug(CC, "CRD_DecodeMulti returns - " + decodeStatusCode);
        }

        final long decodeTime = System.currentTimeMillis() - startTime;

        Debug.verbose(CC, "Decode time " + decodeTime + " ms");
        Debug.verbose(CC, "Decode successful status code " + decodeStatusCode);

        // Only camera decode durations are kept in lastDecodeTime.
        if (decodeType == 0) {
            lastDecodeTime = decodeTime;
        }

        // Status codes 1 to 899 are barcode counts; 0 and 999 mean no decode, 900 to 913 map to
        // specific error statuses, and any other value is delivered with the status a new CDResult
        // starts with.
        if (decodeStatusCode > 0 && decodeStatusCode < 900) { // code(s) detected

            // A single-frame success stops camera decoding by clearing the flag only, while the
            // decode thread keeps running; multi-frame mode and a duplicate delay keep scanning so
            // their own filters decide what is delivered.
            if (!multiFrame && duplicateDelay <= 0L) {
                decoding = false;
            }

            Debug.verbose(CC, "Decode successful");
            result.status = CDResult.CDDecodeStatus.success;
            // successCount is static and decodeCount belongs to the instance; both only grow.
            successCount++;
            decodeCount++;
            Debug.error("ExecutionCount: ", "" + decodeCount);
            // On return firstImageCount resets, so first-image saving can capture again, and the
            // camera decode state goes back to 1; the early return skips the shared tail below.
            if (processResults(buf, width, height, decodeStatusCode, decodeType)) {
                firstImageCount = 0;
                if (decodeType == 0) {
                    decodeState = 1;
                }
                return;
            }

        } else if (decodeStatusCode == 999) {

            Debug.verbose(CC, "DECODE_QUIT");
            result.status = CDResult.CDDecodeStatus.noDecode;
            notifyResults(decodeType);

        } else if (decodeStatusCode == 900) {

            Debug.error(CC, "ERR_INVALID_HANDLE");
            result.status = CDResult.CDDecodeStatus.internal;
            notifyResults(decodeType);

        } else if (decodeStatusCode == 901) {

            Debug.error(CC, "ERR_INSUFFICIENT_MEMORY");
            result.status = CDResult.CDDecodeStatus.internal;
            notifyResults(decodeType);

        } else if (decodeStatusCode == 902) {

            Debug.error(CC, "ERR_INVALID_PROPERTY");
            result.status = CDResult.CDDecodeStatus.internal;
            notifyResults(decodeType);

        } else if (decodeStatusCode == 903) {

            Debug.error(CC, "ERR_INVALID_VALUE");
            result.status = CDResult.CDDecodeStatus.internal;
            notifyResults(decodeType);

        } else if (decodeStatusCode == 904) {

            Debug.error(CC, "ERR_RESERVED_1");
            result.status = CDResult.CDDecodeStatus.internal;
            notifyResults(decodeType);

        } else if (decodeStatusCode == 905) {

            Debug.error(CC, "ERR_NO_SYMBOLOGY_ENABLED");
            result.status = CDResult.CDDecodeStatus.noSymbologyEnabled;
            notifyResults(decodeType);

        } else if (decodeStatusCode == 906) {

            Debug.error(CC, "ERR_MULTICODE_UNSUPPORTED");
            result.status = CDResult.CDDecodeStatus.multiCodeNotSupported;
            notifyResults(decodeType);

        } else if (decodeStatusCode == 908) {

            Debug.error(CC, "ERR_RESERVED_3");
            result.status = CDResult.CDDecodeStatus.licenseExpired;
            notifyResults(decodeType);

        } else if (decodeStatusCode == 909) {

            Debug.error(CC, "ERR_UNLICENSED_PROPERTY");
            result.status = CDResult.CDDecodeStatus.unLicensedProperty;
            notifyResults(decodeType);

        } else if (decodeStatusCode == 910) {

            Debug.error(CC, "ERR_DEBUG_USB_KEY_NOT_FOUND");
            result.status = CDResult.CDDecodeStatus.usbKeyNotFound;
            notifyResults(decodeType);

        } else if (decodeStatusCode == 911) {

            Debug.error(CC, "ERR_VERIFIER_UNSUPPORTED");
            result.status = CDResult.CDDecodeStatus.verifierNotSupported;
            notifyResults(decodeType);

        } else if (decodeStatusCode == 912) {

            Debug.error(CC, "ERR_LICENSE_COUNT_EXCEEDED");
            result.status = CDResult.CDDecodeStatus.licenseCountExceeded;
            notifyResults(decodeType);

        } else if (decodeStatusCode == 913) {

            Debug.error(CC, "ERR_ROI_TOO_BIG_For_PreProcZoomROI");
            result.status = CDResult.CDDecodeStatus.roiTooBigForPreProcZoomROI;
            notifyResults(decodeType);

        } else if (decodeStatusCode == 0) {

            result.status = CDResult.CDDecodeStatus.noDecode;
            notifyResults(decodeType);
            Debug.verbose(CC, "SEARCH_COMPLETED");

        } else {
            notifyResults(decodeType);
        }

        // Each non-success camera path also ends with decode state 1.
        if (decodeType == 0) {
            decodeState = 1;
        }
    }

    /**
     * Sets the native time limit, scaled by the number of barcodes to decode.
     *
     * @param durationPreview the time limit to use when none was set explicitly
     */
    private void applyTimeLimit(int durationPreview) {

        int multiplier;

        // Multi-frame mode keeps the multiplier at 1; otherwise the limit grows with the requested
        // count, e.g. 50 ms and 4 barcodes send 200.
        if (multiFrame) {
            multiplier = 1;
        } else {
            multiplier = barcodesToDecode;
        }

        // A limit stored by setTimeLimit, 0 or more, replaces durationPreview.
        if (timeLimit > -1) {
            setNativeParam(310, timeLimit * multiplier);
        } else {
            setNativeParam(310, durationPreview * multiplier);
        }
    }

    void postBackground(Runnable task) {

        // The handler is read once into a local, so it cannot become null between the check and
        // the post; without a handler the task is dropped with a log.
        final Handler handler = backgroundHandler;

        if (handler != null) {

            handler.post(task);

        } else {
            Debug.error(CC, "mBackgroundHandler is null!");
        }
    }

    void postBackgroundDelayed(Runnable task, int delay) {

        final Handler handler = backgroundHandler;

        if (handler != null) {

            handler.postDelayed(task, delay);

        } else {
            Debug.error(CC, "mBackgroundHandler is null!");
        }
    }

    /**
     * Starts the background thread and its {@link Handler}.
     */
    synchronized void startBackgroundThread() {

        Debug.debug(CC, "startBackgroundThread()");

        // Guards against a second thread; getLooper waits until the new thread has prepared its
        // looper, so the handler can be bound right away.
        if (backgroundThread != null) {

            Debug.error(CC, "Background thread already started!");
            return;
        }

        backgroundThread = new HandlerThread("CameraBackground", Process.THREAD_PRIORITY_BACKGROUND);
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
    }

    /**
     * clean up for the decode thread
     */
    synchronized void stopDecoderThread2() {

        Debug.debug(CC, "stopDecoderThread()");

        final Handler handler = decodeHandler;

        // No handler means no decode thread is running, so there is nothing to stop.
        if (handler == null) {
            return;
        }

        // Pending work is discarded first; the quit task is posted afterward, so it runs after
        // whatever task is executing now and lets that task finish.
        handler.removeCallbacksAndMessages(null);

        final HandlerThread thread = decodeThread;

        if (thread != null) {

            decodeHandler.post(new Runnable() {

                @Override
                public void run() {

                    thread.quit();
                }
            });
        }

        // The fields are cleared at once, so startDecodeThread can create a new thread while the
        // old one winds down.
        decodeThread = null;
        decodeHandler = null;
    }

    /**
     * Creates the background thread used for decoding.
     */
    synchronized void startDecodeThread() {

        Debug.debug(CC, "startDoDecodeBackgroundThread()");

        // A running decode thread is kept; a second call only logs.
        if (decodeThread != null) {
            Debug.error(CC, "The DeDecode thread already started!");
            return;
        }

        decodeThread = new HandlerThread("DecodeBackground", Process.THREAD_PRIORITY_BACKGROUND);
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
    }

    /**
     * Enables decoding and starts the decode thread if needed.
     */
    protected synchronized void startDecoding2() {

        Debug.debug(CC, "startDecoding()");

        // Resets first-image saving, reopens the decoding gate and creates the decode thread only
        // if none exists, so repeated calls add no threads.
        firstImageCount = 0;

        decoding = true;

        decodeState = 1;

        if (decodeHandler == null) {

            startDecodeThread();
        }
    }

    /**
     * Disables decoding and stops the decode thread.
     */
    protected synchronized void stopDecoding2() {

        Debug.debug(CC, "stopDecoding()");

        // The gate is closed before the thread stops, so frames arriving in between are ignored by
        // decodeInternal.
        decodeState = 0;

        decoding = false;

        final Handler handler = decodeHandler;

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        stopDecoderThread2();
    }

    /**
     * clean up for the background image saving thread
     */
    synchronized void stopImageSavingThread2() {

        Debug.debug(CC, "stopImageSavingThread()");

        final Handler handler = imageSavingHandler;

        if (handler == null) {
            return;
        }

        // Queued saves are not removed here: the quit task is queued behind them, so pending
        // bitmaps are written before the thread ends.
        final HandlerThread thread = imageSavingThread;

        if (thread != null) {

            handler.post(new Runnable() {

                @Override
                public void run() {

                    thread.quit();
                }
            });
        }

        imageSavingThread = null;
        imageSavingHandler = null;
    }

    /**
     * Dedicated thread for saving images.
     */
    synchronized void startImageSavingThread2() {

        Debug.debug(CC, "startImageSavingThread()");

        // A running saving thread is kept; a second call only logs.
        if (imageSavingThread != null) {
            Debug.error(CC, "ImageSaving thread already started!");
            return;
        }

        imageSavingThread = new HandlerThread("ImageSaving", Process.THREAD_PRIORITY_BACKGROUND);
        imageSavingThread.start();
        imageSavingHandler = new Handler(imageSavingThread.getLooper());
    }

    /**
     * Sets the number of barcodes to decode in a single decode call. The value is clamped between 1
     * and 20, or 256 when the multicode performance feature is licensed.
     *
     * @param count number of barcodes to decode
     * @param decodeExactly whether to wait for exactly this number of barcodes
     * @return the number of barcodes to decode that was set
     */
    public int setBarcodesToDecode(int count, boolean decodeExactly) {

        this.decodeExactly = decodeExactly;

        // Multi-frame mode overrides the caller's choice and forces decodeExactly to false.
        if (multiFrame) {
            this.decodeExactly = false;
        }

        final int maxMulti;

        if (CDLicense.shared.getLicensedPerformanceFeatures().contains(CDPerformanceFeatures.CDPerformanceType.multicode)) {
            maxMulti = 256;
        } else {
            maxMulti = 20;
        }

        // Clamping examples: 0 or a negative count gives 1; 30 gives 20 without the multicode
        // license and 30 with it; 300 gives 256 with it.
        if (count <= 1) {
            barcodesToDecode = 1;
        } else if (count >= maxMulti) {
            barcodesToDecode = maxMulti;
        } else {
            barcodesToDecode = count;
        }

        // The multi-frame target follows the count only while multi-frame is already on, so
        // setMultiFrameDecoding must come first.
        if (multiFrame) {
            multiFrameTarget = barcodesToDecode;
        }

        return barcodesToDecode;
    }

    /**
     * Gets the number of barcodes to decode in a single decode call.
     */
    public int getBarcodesToDecode() {
        return barcodesToDecode;
    }

    /**
     * Saves the current frame to a file on the image saving thread.
     */
    public void captureCurrentImageInBuffer() {

        Debug.verbose(CC, "captureCurrentImageInBuffer()");

        if (imageSavingEnabled) {

            // Saves the most recent painted frame on the image-saving thread; the file name joins
            // the local date and time, a running counter and a label.
            final Bitmap bitmap = currentBitmap;

            if (bitmap != null) {

                final String fileName = String.format(
                        Locale.getDefault(), "%s-%d-Current Image",
                        DateFormat.format("yyyy-MM-dd HH-mm-ss", new Date()), CDUtilities.imageCount++);

                imageSavingHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        CDUtilities.saveBitmap2(fileName, bitmap);
                        // The field is cleared only if no newer frame replaced it while saving.
                        if (currentBitmap == bitmap) {
                            currentBitmap = null;
                        }
                    }
                });
            }

        } else {
            Debug.error(CC, "enableScannedImageCapture(2) must be called before captureCurrentImageInBuffer().");
        }
    }

    /**
     * Saves the first frame to a file on the image saving thread.
     */
    private void captureFirstImage() {

        Debug.verbose(CC, "captureFirstImageInBuffer()");

        if (imageSavingEnabled) {

            // Called by decodeInternal when firstImageCount reaches 1; the saved bitmap is
            // released after writing.
            final Bitmap bitmap = firstBitmap;

            if (bitmap != null) {

                final String fileName = String.format(
                        Locale.getDefault(), "%s-%d-Debug Image",
                        DateFormat.format("yyyy-MM-dd HH-mm-ss", new Date()), CDUtilities.imageCount++);

                imageSavingHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        CDUtilities.saveBitmap2(fileName, bitmap);
                        firstBitmap = null;
                    }
                });
            }
        }
    }

    /**
     * Saves the decoded frame to a file on the image saving thread.
     */
    private void captureDecodedImage() {

        Debug.verbose(CC, "captureDecodedImageInBuffer()");

        // Runs only in firstDecoded mode; the bitmap was built in processResults from the frame
        // for the last barcode of the call.
        if (imageSavingEnabled && imageSaving == CDImageSaving.firstDecoded) {

            final Bitmap bitmap = decodedBitmap;

            if (bitmap != null) {

                final String fileName = String.format(
                        Locale.getDefault(), "%s-%d-Decoded Image",
                        DateFormat.format("yyyy-MM-dd HH-mm-ss", new Date()), CDUtilities.imageCount++);

                imageSavingHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        CDUtilities.saveBitmap2(fileName, bitmap);
                        decodedBitmap = null;
                    }
                });
            }
        }
    }

    /**
     * Deletes the saved images from the app's image folder.
     */
    public void deleteImages() {

        Debug.debug(CC, "deleteImages() called");

        // Looks only in a fixed subfolder of the app's external files directory and removes files
        // ending in .jpeg, .png or .jpg in any letter case; other files are left.
        final File folder = new File(PrefUtil.getContext().getExternalFilesDir(null), "CortexDecoder");

        if (folder.exists()) {

            final File[] files = folder.listFiles();

            if (files.length > 0) {

                for (File file : files) {

                    final String path = file.getAbsolutePath();
                    final int dot = path.lastIndexOf(".");

                    // Paths with no dot are skipped, since substring(-1) would throw.
                    if (dot < 0) {
                        continue;
                    }

                    final String extension = path.substring(dot);

                    if (extension.equalsIgnoreCase(".jpeg") || extension.equalsIgnoreCase(".png") || extension.equalsIgnoreCase(".jpg")) {
                        boolean deleted = file.delete();
                        Log.i("deleteImages()", "Deleted? " + file.getName() + " :" + deleted);
                    }
                }
            }
        }
    }

    /**
     * Builds rgb Bitmap of grayscale image
     *
     * @param buf byte array of the bitmap
     * @param width of the image
     * @param height of the image
     * @param duration of the image
     * @return Bitmap of the buffer
     */
    private Bitmap paintFrame(ByteBuffer buf, int width, int height, long duration) {
        return buildBitmap(buf, width, height, duration, null, null);
    }

    /**
     * Builds an ARGB Bitmap from a grayscale buffer.
     */
    private Bitmap buildBitmap(ByteBuffer buf, int width, int height, long duration, String data, String colors) {

        Debug.debug(CC, "CAB - width=" + width + " height=" + height);

        long timeStart = System.currentTimeMillis();

        ((Buffer) buf).rewind();

        // Reads width × height bytes in order, so the buffer must hold packed rows with no stride
        // padding.
        final int length = width * height;

        // The pixel array is reused across frames of the same size.
        if (pixelBuffer == null || pixelBuffer.length != length) {
            pixelBuffer = new int[length];
        }

        for (int i = 0; i < length; i++) {
            int intensity = buf.get() & 0xFF;
            // Copies the gray value into red, green and blue with full alpha, e.g. 0x80 becomes
            // 0xFF808080.
            pixelBuffer[i] = intensity | (intensity << 16 | 0xFF000000 | intensity << 8);
        }

        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        image.setPixels(pixelBuffer, 0, width, 0, 0, width, height);

        Debug.verbose(CC, "Bitmap paint time " + (System.currentTimeMillis() - timeStart) + " ms");

        return image;
    }

    /**
     * Gets the version of the decoder library.
     *
     * @return the version, or "cd(Unknown)" when it is not available
     */
    public String decoderVersion() {

        // Native call 398 gives the version length; a positive length is followed by reading that
        // many bytes from parameter 399.
        int length = nativeCall2(398, 0);

        if (length > 0) {
            return CDUtilities.bytesToString(getNativeBytes(399, length));
        }

        return "cd(Unknown)";
    }

    /**
     * Thin wrappers around NativeLib.instance that pass their arguments through and return its
     * value unchanged; the values returned by the setters are ignored throughout this class.
     */
    private byte[] getNativeBytes(int paramNumber, int len) {
        return NativeLib.instance.getBytes(paramNumber, len);
    }

    private byte[] nativeGetBytes(int paramNumber, int len, int paramIndex) {
        return NativeLib.instance.getBytes(paramNumber, len, paramIndex);
    }

    private int getNativeParam(int paramNumber, int paramIndex) {
        return NativeLib.instance.getInt(paramNumber, paramIndex);
    }

    private int setNativeParam(int paramNumber, int paramValue) {
        return NativeLib.instance.setValue(paramNumber, paramValue);
    }

    private int setNativeBuffer(int key, ByteBuffer buffer) {
        return NativeLib.instance.putBuffer(key, buffer);
    }

    /**
     * Booleans use the same setValue call as 1 or 0.
     */
    private int setNativeFlag(final int paramNumber, final boolean flag) {
        return NativeLib.instance.setValue(paramNumber, flag ? 1 : 0);
    }

    private int nativeCall2(int paramNumber, int paramValue) {
        return NativeLib.instance.call(paramNumber, paramValue);
    }

    private int nativeDecodeMulti(final int paramValue) {
        return NativeLib.instance.decodeMulti(paramValue);
    }

    private int getNativeInt(final int flag) {
        return NativeLib.instance.setBarcodeCount(flag);
    }

    private int freeNativeVerifier() {
        return NativeLib.instance.freeVerifier();
    }

    private int initNativeVerifier(int width, int height, int verifierWidth, int verifierHeight) {
        return NativeLib.instance.initVerifier(width, height, verifierWidth, verifierHeight);
    }

    /**
     * Gets the Custom Mode setting.
     */
    public CDCustomMode getCustomMode() {

        // The native value wins for 0 and 1; any other value returns the last mode stored by
        // setCustomMode, or null if none was set.
        int iCustomMode = nativeCall2(372, 0);

        if (iCustomMode == 0) {
            return CDCustomMode.disable;
        }
        if (iCustomMode == 1) {
            return CDCustomMode.shortRange;
        }

        return customMode;
    }

    /**
     * Sets up Custom Mode settings. For details, see {@link CDCustomMode}.
     * @param CDeditedCustomMode CDCustomMode.disable or CDCustomMode.shortRange
     */
    public void setCustomMode(CDCustomMode CDeditedCustomMode) {

        // The field is stored even for null, but only the two known modes reach native parameter
        // 372.
        this.customMode = CDeditedCustomMode;

        if (CDeditedCustomMode == CDCustomMode.disable || CDeditedCustomMode == CDCustomMode.shortRange) {
            if (CDeditedCustomMode == CDCustomMode.disable) {
                setNativeParam(372, 0);
            } else if (CDeditedCustomMode == CDCustomMode.shortRange) {
                setNativeParam(372, 1);
            }
        }
    }

    /**
     * Gets the Decode Exactly setting.
     * @return true when DecodeExactly is enabled and false when DecodeExactly is disabled.
     */
    public boolean getDecodeExactly() {
        return decodeExactly;
    }

    /**
     * Enables and disables CortexDecoder scanning.
     *
     * @param decoding Enable or disable CortexDecoder
     */
    public void setDecoding(boolean decoding) {

        // true goes through startDecoding2, which creates the decode thread if needed; false goes
        // through stopDecoding2, which also ends the thread.
        if (decoding) {

            Debug.debug(CC, "startDecoding()");

            startDecoding2();

        } else {

            stopDecoding2();
        }
    }

    /**
     * Gets status of whether decoder scans or not.
     * @return Returns true if decoder state is set to scan else returns false.
     */
    public boolean getDecoding() {
        return decoding;
    }

    /**
     * Gets the name of the charset used to convert barcode data.
     */
    public String getEncodingCharsetName() {
        Debug.debug("CDDecoder", "getEncodingCharsetName()");
        return encodingCharset;
    }

    /**
     * Gets the decode time limit in milliseconds.
     * @return The decode time limit
     */
    public int getTimeLimit() {
        // Reads the value back from native code, so it reflects the multiplied limit sent by the
        // last applyTimeLimit, e.g. 150 rather than 50 when three barcodes are requested.
        return nativeCall2(310, 0);
    }

    /**
     * Sets the charset used to convert barcode data. Accepts {@link CDEncodingCharacter#HEX} or
     * any name supported by {@link Charset}; other names are ignored.
     * @param encodingCharsetName
     */
    public void setEncodingCharsetName(String encodingCharsetName) {

        Debug.debug("CDDecoder", "setEncodingCharsetName(" + encodingCharsetName + ")");

        // HEX matches in any letter case and the name is stored as given; other names are kept
        // only if Charset supports them, so an unknown name leaves the previous charset.
        // Charset.isSupported throws for an illegal name, and a null name throws at the first
        // comparison.
        if (encodingCharsetName.equalsIgnoreCase(CDEncodingCharacter.HEX.name())) {
            this.encodingCharset = encodingCharsetName;
        } else if (Charset.isSupported(encodingCharsetName)) {
            this.encodingCharset = encodingCharsetName;
        }
    }

    /**
     * Sets the time limit for a single decoding command. Negative values are treated as zero.
     *
     * @param timeLimit Timelimit in milliseconds.
     */
    public void setTimeLimit(int timeLimit) {

        // if timeLimit is less than zero set timeLimit to zero
        this.timeLimit = timeLimit < 0 ? 0 : timeLimit;

        // Sent at once: the stored limit is now 0 or more, so applyTimeLimit uses it times the
        // current multiplier, e.g. -5 becomes 0 and sends 0.
        applyTimeLimit(this.timeLimit);
    }

    /**
     * Sets which frames are saved as images.
     *
     * @param imageSaving The value which defines different options for saving scanned images.
     */
    public void setImageSaving(CDImageSaving imageSaving) {

        Debug.debug("CDDecoder", "enableScannedImageCapture(" + imageSaving + ")");

        this.imageSaving = imageSaving;

        // disable ends the saving thread, letting queued saves finish, and turns saving off; both
        // saving modes start the thread, which is skipped if it already runs. A null value is
        // stored but changes nothing else.
        if (imageSaving == CDImageSaving.disable) {
            stopImageSavingThread2();
            imageSavingEnabled = false;
        } else if (imageSaving == CDImageSaving.first) {
            startImageSavingThread2();
            imageSavingEnabled = true;
        } else if (imageSaving == CDImageSaving.firstDecoded) {
            startImageSavingThread2();
            imageSavingEnabled = true;
        }
    }

    /**
     * Gets the image saving setting.
     */
    public CDImageSaving getImageSaving() {
        return imageSaving;
    }

    /**
     * Sets the Multicode output by priority property.
     *
     * @param multiCodeOutputByPriority Value for the Multicode output by priority property.
     */
    public void setMultiCodeOutputByPriority(boolean multiCodeOutputByPriority) {

        this.multiCodeOutputByPriority = multiCodeOutputByPriority;

        // Sent immediately as native parameter 607; the getter returns the stored copy.
        setNativeParam(607, multiCodeOutputByPriority ? 1 : 0);
    }

    /**
     * Gets the property setting for multicode priority.
     * @return value defined by setMultiCodeOutputByPriority
     */
    public boolean getMultiCodeOutputByPriority() {
        return multiCodeOutputByPriority;
    }

    /**
     * Sets whether codeword data is read back with the results.
     */
    public void setCodewords(boolean codewords) {
        // Read at decode time: decodeInternal sends it as parameter 268, and processResults then
        // fetches codeword data.
        this.codewords = codewords;
    }

    /**
     * Gets whether codeword data is read back with the results.
     */
    public boolean getCodewords() {
        return codewords;
    }

    /**
     * Enables or disables multi-frame decoding. Barcodes are collected across frames without
     * duplicates until the number of barcodes to decode is reached, then all results are returned
     * together. Enabling it disables Decode Exactly.
     *
     * @param multiFrame true to enable multi-frame decoding
     * @param multiFrameDecodeCountListener receives the number of barcodes collected so far
     */
    public void setMultiFrameDecoding(boolean multiFrame, CDMultiFrameDecodeCountListener multiFrameDecodeCountListener) {

        multiFrameListener = multiFrameDecodeCountListener;

        this.multiFrame = multiFrame;

        // Barcodes collected so far and pending highlights are discarded whether the mode is
        // turned on or off.
        if (multiFrameResults != null) {
            multiFrameResults.clear();
        }

        if (multiFrameData != null) {
            multiFrameData.clear();
        }

        highlightPoints.clear();

        // Turning the mode off does not restore decodeExactly; setBarcodesToDecode sets it again.
        if (multiFrame) {
            this.decodeExactly = false;
        }
    }

    /**
     * Gets the version of the SDK.
     *
     * @return The version number
     */
    public String sdkVersion() {
        // Fixed string, separate from the native value returned by decoderVersion.
        return "4.6.0";
    }

    /**
     * The minimum period of time that must elapse before the value of a barcode should be considered
     * a new value that can be returned by the decoder.
     * Units are in milliseconds.
     *
     * @param duplicateDelay The delay time in millisecond.
     */
    public void setDuplicateDelay(int duplicateDelay) {

        // Forgets the last barcode so the next read is always accepted; zero or negative delays
        // store 0, which turns the filter off.
        lastBarcode = "";
        lastDecodeStamp = 0L;
        this.duplicateDelay = duplicateDelay <= 0 ? 0 : duplicateDelay;
    }

    /**
     * Gets the set duplicate delay
     *
     * @return The value used by the duplicate delay setting
     */
    public long getDuplicateDelay() {
        return duplicateDelay;
    }

    /**
     * gets the security level of the decoder
     */
    public CDSecurityLevel getSecurityLevel() {

        CDSecurityLevel CDeditedSecurityLevel;

        // Reverses setSecurityLevel's mapping; a stored value outside the eight known ones reads
        // as level0.
        switch (securityLevel) {

            case 0:
                CDeditedSecurityLevel = CDSecurityLevel.level0;
                break;

            case 1:
                CDeditedSecurityLevel = CDSecurityLevel.level1;
                break;

            case 2:
                CDeditedSecurityLevel = CDSecurityLevel.level2;
                break;

            case 3:
                CDeditedSecurityLevel = CDSecurityLevel.level3;
                break;

            case 11:
                CDeditedSecurityLevel = CDSecurityLevel.level11;
                break;

            case 12:
                CDeditedSecurityLevel = CDSecurityLevel.level12;
                break;

            case 21:
                CDeditedSecurityLevel = CDSecurityLevel.level21;
                break;

            case 61:
                CDeditedSecurityLevel = CDSecurityLevel.level61;
                break;

            default:
                CDeditedSecurityLevel = CDSecurityLevel.level0;
                break;
        }

        return CDeditedSecurityLevel;
    }

    /**
     * Defines different level of your decode confirmation before returning a result to your application.
     * @param securityLevel the security level
     */
    public void setSecurityLevel(CDSecurityLevel securityLevel) {

        // Stores the numeric value only; decodeInternal sends it with each decode. A null level
        // throws from the switch.
        switch (securityLevel) {

            case level0:
                this.securityLevel = 0;
                break;

            case level1:
                this.securityLevel = 1;
                break;

            case level2:
                this.securityLevel = 2;
                break;

            case level3:
                this.securityLevel = 3;
                break;

            case level11:
                this.securityLevel = 11;
                break;

            case level12:
                this.securityLevel = 12;
                break;

            case level21:
                this.securityLevel = 21;
                break;

            case level61:
                this.securityLevel = 61;
                break;

            default:
                this.securityLevel = 0;
                break;
        }
    }

    /**
     * Gets the PreProcess filter type.
     */
    public CDPreProcessType getPreprocessType() {

        CDPreProcessType preprocessType;

        // Reads native parameter 43 on each call; values other than 2 and 5 report disable.
        switch (nativeCall2(43, 0)) {

            case 5:
                preprocessType = CDPreProcessType.deblur1dMethod1;
                break;

            case 2:
                preprocessType = CDPreProcessType.lowPass2;
                break;

            case 0:
                preprocessType = CDPreProcessType.disable;
                break;

            default:
                preprocessType = CDPreProcessType.disable;
                break;
        }

        return preprocessType;
    }

    /**
     * Sets the PreProcess filter type.
     * @param type
     */
    public void setPreprocessType(CDPreProcessType type) {

        // Writes 0, 2 or 5 to parameter 43 immediately; null sends nothing.
        if (type == CDPreProcessType.disable) {
            setNativeParam(43, 0);
        } else if (type == CDPreProcessType.lowPass2) {
            setNativeParam(43, 2);
        } else if (type == CDPreProcessType.deblur1dMethod1) {
            setNativeParam(43, 5);
        }
    }

    /**
     * Gets the Picklist Mode.
     */
    public int getPicklistMode() {
        return picklistMode;
    }

    /**
     * Sets the Picklist Mode. Values are clamped between 0 and 10.
     */
    public void setPicklistMode(int picklistMode) {

        // Clamped into 0 to 10, e.g. 15 becomes 10 and -3 becomes 0.
        if (picklistMode > 10) {
            this.picklistMode = 10;
        } else if (picklistMode < 0) {
            this.picklistMode = 0;
        } else {
            this.picklistMode = picklistMode;
        }
    }

    /**
     * Checks the symbology to see if the barcode is duplicated or not.
     *
     * @return True when symbology is duplicated, otherwise false.
     */
    private boolean isDuplicate(String symbol, CDSymbology.CDSymbologyType type) {

        // With duplicate checking off, each call empties the set, so checking turned on later
        // starts with no seen barcodes.
        if (!duplicateCheck) {
            seenSymbols.clear();
            return false;
        }

        Debug.info("Size: ", "" + seenSymbols.size());

        // The key is the data with the symbology name appended, so the same text in two
        // symbologies gives two entries; the set is never trimmed while checking stays on.
        symbol += CDSymbology.getStringFromSymbologyType(type);

        if (seenSymbols.contains(symbol)) {
            return true;
        } else {
            seenSymbols.add(symbol);
        }

        return false;
    }

    /**
     * Gets the region of interest.
     *
     * @return the converted region of interest, or the region stored in the decoder
     */
    public Rect getRegionOfInterest() {

        // Builds a rectangle from the native left, top, width and height, e.g. 100, 50, 200, 80
        // give (100,50,300,130); it is returned only when the stored region is null, otherwise the
        // stored region is returned.
        final int height = nativeCall2(309, 0);
        final int width = nativeCall2(308, 0);
        final int left = nativeCall2(306, 0);
        final int top = nativeCall2(307, 0);

        Rect rect = new Rect(0, 0, 0, 0);

        rect.left = left;
        rect.right = left + width;
        rect.top = top;
        rect.bottom = top + height;

        if (regionOfInterest == null || regionOfInterest == rect) {
            return rect;
        }

        return regionOfInterest;
    }

    /**
     * Sets the region of interest. An empty rectangle disables it.
     *
     * @param region
     * @param flag
     * @param toPreview
     */
    public void setRegionOfInterest(Rect region, boolean flag, boolean toPreview) {

        // Always passes setFlag as true.
        applyRegionOfInterest(region, flag, toPreview, true);
    }

    /**
     *
     * @param region
     * @param flag
     * @param toPreview
     * @param setFlag
     */
    @OptIn(markerClass = TransformExperimental.class)
    protected synchronized void applyRegionOfInterest(Rect region, boolean flag, boolean toPreview, boolean setFlag) {

        // The raw arguments are stored first because decodeInternal's retry works from roiRect.
        roiToPreview = toPreview;
        roiFlag = flag;
        roiRect = region;
        roiResetOnClear = setFlag;

        // An all-zero rectangle clears the region: native left, top, width and height are zeroed
        // and decodes fall back to the frame centre.
        if (region.top == 0 && region.bottom == 0 && region.right == 0 && region.left == 0) {

            roiEnabled = false;

            regionOfInterest = roiRect;

            setNativeParam(306, 0);
            setNativeParam(307, 0);
            setNativeParam(308, 0);
            setNativeParam(309, 0);

            if (setFlag) {
                roiResetOnClear = false;
            }

        } else {

            roiEnabled = true;

            // Without preview conversion, or without a camera, the rectangle is used as frame
            // coordinates directly.
            if (!toPreview || CDCamera.shared == null) {
                regionOfInterest = roiRect;
                roiConversionFailed = false;
                return;
            }

            try {

                final CDCamera camera = CDCamera.shared;

                // For the CameraX-based APIs the failure flag is set before mapping, so a missing
                // transform leaves it set and decodeInternal retries on each camera frame until
                // the transform exists.
                if (camera.getCameraAPI() == CDCamera.CDCameraAPI.cameraX || camera.getCameraAPI() == CDCamera.CDCameraAPI.autoSelect) {

                    roiConversionFailed = true;

                    regionOfInterest = roiRect;

                    if (camera.previewToFrameTransform != null) {
                        RectF roi = new RectF(region.left, region.top, region.right, region.bottom);
                        camera.previewToFrameTransform.mapRect(roi);
                        regionOfInterest = new Rect((int) roi.left, (int) roi.top, (int) roi.right, (int) roi.bottom);
                        roiConversionFailed = false;
                    }

                } else if (camera.getCameraAPI() == CDCamera.CDCameraAPI.camera2 || camera.getCameraAPI() == CDCamera.CDCameraAPI.camera1) {

                    // Camera1 and camera2 use toPreviewRect, which scales by the current preview
                    // views, so they must be laid out.
                    regionOfInterest = toPreviewRect(roiRect);
                    roiConversionFailed = false;
                }

            } catch (Exception ex) {
                // On any conversion error the caller's rectangle is used unconverted, and the flag
                // makes decodeInternal retry on later camera frames.
                Debug.error(CC, "Failed to convert ROI");
                roiConversionFailed = true;
                regionOfInterest = roiRect;
            }
        }
    }

    /**
     * Returns the index of the ISO table entry closest to the given value.
     *
     * @return index into the ISO table
     */
    private int nearestIsoIndex(final double iso) {

        // The search starts with no best difference, so the closest entry is always chosen. For
        // example, 4.2 selects index 2 (the value 4.0).
        double difference = Double.MAX_VALUE;

        int isoIndex = 0;

        for (int i = 0; i < isoTable.length; i++) {

            final double difference2 = Math.abs(isoTable[i] - iso);

            if (difference2 < difference) {
                isoIndex = i;
                difference = difference2;
            }
        }

        return isoIndex;
    }

    /**
     * Adjusts the camera ISO (and in MODE2 the exposure) from the measured frame brightness.
     *
     * @param brightnessFrameB the measurement returned by the decoder
     */
    private void adjustAgc(float brightnessFrameB) {

        final CDCamera camera = CDCamera.shared;

        // Current ISO comes from the camera as text, and the exposure step from the nearest
        // isoTable entry, e.g. an exposure time of 16,000,000 gives 16.0 and index 4.
        float iso = Float.parseFloat(camera.getCurrentIso());

        int isoIndex = nearestIsoIndex(camera.getCurrentExposureTime() / MEGA_10D);

        float sensitivity;

        if (agcMethod == AgcMethod.METHOD1) {
            float threshold = brightnessFrameB / 100f;
            iso *= threshold;
            sensitivity = iso * threshold;
        } else if (agcMethod == AgcMethod.METHOD2) {
            float threshold = brightnessFrameB / 100f;
            sensitivity = iso * threshold;
        } else if (agcMethod == AgcMethod.METHOD3) {
            // This formula keeps ISO unchanged at a measurement of 100 and scales it non-linearly
            // elsewhere: with ISO 400, 100 gives 400, 50 gives 400·2500/7500 ≈ 133, and 200 gives
            // 400·40000/15000 ≈ 1067.
            sensitivity = iso * (brightnessFrameB * brightnessFrameB) / ((brightnessFrameB + 100f) * 50f);
        } else {
            sensitivity = 0f;
        }

        // Restrict ISO values to the supported range
        ArrayList<String> isoRange = camera.getSupportedIsoValues();
        // The last supported value is taken as the maximum and the first as the minimum, so the
        // list must be non-empty and sorted ascending.
        float maxIsoRange = Float.parseFloat(isoRange.get(isoRange.size() - 1));
        float minIsoRange = Float.parseFloat(isoRange.get(0));

        // MODE1 only clamps, e.g. 5000 with a range of 100 to 3200 becomes 3200.
        if (camera.getAGCMode() == CDCamera.CDAGCMode.MODE1) {
            if (sensitivity < minIsoRange) {
                sensitivity = minIsoRange;
            } else if (sensitivity > maxIsoRange) {
                sensitivity = maxIsoRange;
            }
        } else if (camera.getAGCMode() == CDCamera.CDAGCMode.MODE2) {
            // MODE2 trades gain against exposure one table step at a time. With range 100 to 3200
            // and index 3: 1000 becomes 2000 at index 2, 5000 becomes 2500 at index 4, and 60
            // becomes 120 at index 2.
            if (sensitivity >= minIsoRange && sensitivity <= maxIsoRange) {
                // double the gain and use the next shorter exposure when the range allows it
                float doublePremium = 2.0F * sensitivity;
                if (doublePremium <= maxIsoRange && isoIndex > 0) {
                    isoIndex--;
                    sensitivity = doublePremium;
                }
            } else if (sensitivity > maxIsoRange) {
                // halve the gain and use the next longer exposure
                if (isoIndex < isoTable.length - 1) {
                    isoIndex++;
                    sensitivity /= 2.0F;
                    if (sensitivity > maxIsoRange) {
                        sensitivity = maxIsoRange;
                    }
                } else {
                    sensitivity = maxIsoRange;
                }
            } else if (sensitivity < minIsoRange) {
                // double the gain and use the next shorter exposure
                if (isoIndex > 0) {
                    isoIndex--;
                    sensitivity *= 2.0F;
                    if (sensitivity < minIsoRange) {
                        sensitivity = minIsoRange;
                    }
                } else {
                    sensitivity = minIsoRange;
                }
            }
        }

        // ISO is applied truncated to an integer string; in MODE2 the exposure time is set from
        // the chosen table entry, e.g. index 2 gives 4,000,000.
        camera.applyIso(String.valueOf((int) sensitivity));
        agcGain = sensitivity;

        if (camera.getAGCMode() == CDCamera.CDAGCMode.MODE2) {
            camera.applyExposureTime((long) (isoTable[isoIndex] * MEGA_10D));
            agcIso = (long) (isoTable[isoIndex] * MEGA_10D);
        }
    }
}
