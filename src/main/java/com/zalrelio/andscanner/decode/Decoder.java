/*
 * Runs the camera's preview frames through a zxing MultiFormatReader on a private handler thread
 * and hands each decoded text to the callback on the main thread. startDecoding creates the thread
 * and registers a one-shot preview callback. onPreviewFrame posts the frame to that thread. After
 * each frame, whether or not it held a code, requestNextFrame registers the one-shot callback
 * again from the main thread. The volatile decoding flag, together with the decodeHandler and
 * camera fields, is what lets stopDecoding end this loop from outside.
 */
package com.zalrelio.andscanner.decode;

import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Decodes barcodes from the camera's preview frames with zxing: one frame at a time, on its own thread, read
 * inside the centred reticle (reticleFraction of the frame's width and height). After a barcode is found the
 * next one is taken only decodeInterval milliseconds later, so one code held in front of the camera is
 * reported once per interval.
 */
public class Decoder implements Camera.PreviewCallback {

    /**
     * Milliseconds counted from the last successful decode before the next frame is requested;
     * with 1500, a hit at 10000 ms means the next callback is armed at 11500 ms.
     */
    private final int decodeInterval;
    /**
     * Share of the width and height of the frame, taken after any rotation, that is decoded; 0.7
     * of a 640-pixel side gives a 448-pixel reticle side.
     */
    private final float reticleFraction;
    /**
     * One reader is reused for every frame, and decode resets it after each attempt; in this
     * class, decode is only called from tasks on the decode thread.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * Posts decode results and the re-arming of the preview callback to the main looper.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OnDecodedCallback callback;
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    private Camera camera;
    private int displayOrientation;
    /**
     * Written by start and stop, and read on the camera callback thread, the decode thread and the
     * main thread, so it is volatile.
     */
    private volatile boolean decoding;
    /**
     * Stays -1 until the first hit, which makes requestNextFrame wait zero milliseconds.
     */
    private long lastDecodedAt = -1;

    public Decoder(int decodeInterval, float reticleFraction, List<BarcodeFormat> formats) {
        this.decodeInterval = decodeInterval;
        this.reticleFraction = reticleFraction;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // A null or empty list adds no POSSIBLE_FORMATS hint, so the reader tries all of its
        // formats.
        if (formats != null && !formats.isEmpty()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        }
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);
    }

    public void setOnDecodedCallback(OnDecodedCallback callback) {
        this.callback = callback;
    }

    public void startDecoding(Camera camera, int displayOrientation) {
        this.camera = camera;
        this.displayOrientation = displayOrientation;
        // Each start creates a new thread, and stopDecoding quits it again.
        decodeThread = new HandlerThread("Decoder");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
        // The flag is set before the callback is registered, so the first frame is not dropped by
        // the check in onPreviewFrame.
        decoding = true;
        // A one-shot callback fires for a single frame only, so decoding continues only because
        // requestNextFrame registers it again.
        camera.setOneShotPreviewCallback(this);
    }

    public void stopDecoding() {
        // The flag is cleared first, so tasks already posted neither deliver results nor re-arm
        // the camera.
        decoding = false;
        if (camera != null) {
            try {
                camera.setOneShotPreviewCallback(null);
            } catch (RuntimeException e) {
                // the camera was already released
            }
        }
        if (decodeThread != null) {
            // Quitting the looper drops any decode task that has not started yet.
            decodeThread.quit();
            decodeThread = null;
            decodeHandler = null;
        }
        camera = null;
    }

    @Override
    public void onPreviewFrame(final byte[] data, final Camera camera) {
        // Read into a local because stopDecoding may set the field to null between the check and
        // the post.
        final Handler handler = decodeHandler;
        if (!decoding || handler == null || data == null) {
            return;
        }
        final Camera.Size size;
        try {
            // getParameters throws once the camera has been released; the frame is then dropped.
            size = camera.getParameters().getPreviewSize();
        } catch (RuntimeException e) {
            return;
        }
        // The decode runs on the decode thread, which keeps the camera callback thread free.
        handler.post(new Runnable() {
            @Override
            public void run() {
                String text = decode(data, size.width, size.height);
                if (text != null) {
                    // Stamped only on a hit, so the interval holds back frames after a found code
                    // and not after a miss.
                    lastDecodedAt = SystemClock.elapsedRealtime();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again on the main thread, because stopDecoding or a new
                            // callback may have come in since the post.
                            if (decoding && callback != null) {
                                callback.onDecoded(text);
                            }
                        }
                    });
                }
                // Called after a hit and after a miss alike, which keeps frames coming.
                requestNextFrame(camera);
            }
        });
    }

    private void requestNextFrame(final Camera camera) {
        Handler handler = decodeHandler;
        if (!decoding || handler == null) {
            return;
        }
        // Example: last hit at 10000, interval 1500, now 10400 gives 10000+1500-10400 = 1100 ms;
        // once the interval has passed, max clamps the wait to 0.
        long wait = lastDecodedAt < 0 ? 0 : Math.max(0, lastDecodedAt + decodeInterval - SystemClock.elapsedRealtime());
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The camera identity check keeps a delayed runnable from an earlier session from
                // registering on a camera that was stopped or replaced.
                if (decoding && Decoder.this.camera == camera) {
                    try {
                        camera.setOneShotPreviewCallback(Decoder.this);
                    } catch (RuntimeException e) {
                        // the camera was released meanwhile
                    }
                }
            }
        }, wait);
    }

    /**
     * The text of the barcode inside the reticle of one NV21 frame, or null. The frame is turned to the
     * display's orientation first, so codes held upright on screen are read too when the sensor is turned.
     */
    String decode(byte[] data, int width, int height) {
        byte[] frame = data;
        int frameWidth = width;
        int frameHeight = height;
        // Only 90 and 270 rotate the frame; for any other value the sensor layout is used as it
        // is.
        if (displayOrientation == 90 || displayOrientation == 270) {
            frame = rotateLuminance(data, width, height);
            frameWidth = height;
            frameHeight = width;
        }
        // For a 640x480 frame at 90 degrees the rotated frame is 480x640, so a fraction of 0.7
        // gives 336x448 with left 72 and top 96; max(1, …) keeps a fraction near 0 from producing
        // an empty crop.
        int reticleWidth = Math.max(1, (int) (frameWidth * reticleFraction));
        int reticleHeight = Math.max(1, (int) (frameHeight * reticleFraction));
        int left = (frameWidth - reticleWidth) / 2;
        int top = (frameHeight - reticleHeight) / 2;
        try {
            // The source reads only the first width*height bytes, the luminance plane, so the
            // rotated array without chroma is enough; false means no horizontal mirroring.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(frame, frameWidth, frameHeight,
                    left, top, reticleWidth, reticleHeight, false);
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (ReaderException | IllegalArgumentException e) {
            return null;
        } finally {
            // Reset in finally so that state kept by decodeWithState never carries over to the
            // next frame.
            reader.reset();
        }
    }

    /** The luminance plane turned by 90 degrees clockwise. */
    private static byte[] rotateLuminance(byte[] data, int width, int height) {
        // Only the luminance plane is copied; the output is height pixels wide and width pixels
        // high.
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Source pixel (x, y) goes to row x and column height-1-y; with width 4 and height
                // 2, (0,0) lands at index 1 and (0,1) at index 0.
                rotated[x * height + height - y - 1] = data[x + y * width];
            }
        }
        return rotated;
    }
}
