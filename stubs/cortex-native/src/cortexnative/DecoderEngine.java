// Stand-in for the scanner SDK's native decoder library (a prebuilt .so that can't be had here).
// It keeps the numbered properties and buffers the SDK sets, decodes the grayscale frame in
// buffer 0 with zxing, and answers the result properties the SDK reads back. Licenses are never
// accepted: there is no key and no license server here.
package cortexnative;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DecoderEngine {

    public static final int PROPERTY_BARCODE_COUNT = 7;

    // frame
    private static final int BUFFER_FRAME = 0;
    private static final int WIDTH = 1;
    private static final int HEIGHT = 2;
    private static final int ROW_STRIDE = 3;
    private static final int ROI_LEFT = 306;
    private static final int ROI_TOP = 307;
    private static final int ROI_WIDTH = 308;
    private static final int ROI_HEIGHT = 309;

    // results
    private static final int RESULT_CORNERS = 400;
    private static final int RESULT_SYMBOLOGY_LOW = 402;
    private static final int RESULT_LENGTH = 403;
    private static final int RESULT_DATA = 404;
    private static final int RESULT_TIME = 411;
    private static final int RESULT_SYMBOLOGY_HIGH = 412;
    private static final int VERSION_LENGTH = 398;
    private static final int VERSION = 399;

    // license
    private static final int LICENSE_CUSTOMER = 36;
    private static final int LICENSE_KEY = 37;
    private static final int LICENSE_REFUSED = 1;

    // status codes
    private static final int NO_SYMBOLOGY_ENABLED = 905;

    private static final String VERSION_TEXT = "stand-in (zxing core)";

    /** Enable property of each symbology zxing reads, and the symbology bit it reports. */
    private static final Map<Integer, BarcodeFormat> ENABLE_PROPERTIES = new LinkedHashMap<>();
    private static final Map<BarcodeFormat, Integer> SYMBOLOGY_BITS = new EnumMap<>(BarcodeFormat.class);
    /** Symbologies on until their enable property says otherwise. */
    private static final Set<BarcodeFormat> ON_BY_DEFAULT = EnumSet.of(BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
            BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.CODE_128, BarcodeFormat.CODE_39,
            BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX);

    static {
        enable(101, BarcodeFormat.DATA_MATRIX, 0x02);
        enable(102, BarcodeFormat.QR_CODE, 0x04);
        enable(103, BarcodeFormat.AZTEC, 0x08);
        enable(104, BarcodeFormat.MAXICODE, 0x10);
        enable(105, BarcodeFormat.PDF_417, 0x20);
        enable(110, BarcodeFormat.CODE_128, 0x2000);
        enable(111, BarcodeFormat.CODE_39, 0x400);
        enable(112, BarcodeFormat.CODE_93, 0x4000);
        enable(113, BarcodeFormat.ITF, 0x800);
        enable(114, BarcodeFormat.CODABAR, 0x1000);
        enable(115, BarcodeFormat.UPC_A, 0x8000);
        enable(116, BarcodeFormat.UPC_E, 0x10000);
        enable(117, BarcodeFormat.EAN_13, 0x20000);
        enable(118, BarcodeFormat.EAN_8, 0x40000);
        enable(119, BarcodeFormat.RSS_14, 0x80000);
    }

    private static void enable(int property, BarcodeFormat format, int bit) {
        ENABLE_PROPERTIES.put(property, format);
        SYMBOLOGY_BITS.put(format, bit);
    }

    private static final DecoderEngine SHARED = new DecoderEngine();

    public static DecoderEngine shared() {
        return SHARED;
    }

    private final Map<Long, Integer> properties = new HashMap<>();
    private final Map<Integer, byte[]> buffers = new HashMap<>();
    private List<Decoded> results = Collections.emptyList();

    private static final class Decoded {
        final byte[] data;
        final int symbologyBit;
        final int[] corners;
        final int timeMs;

        Decoded(byte[] data, int symbologyBit, int[] corners, int timeMs) {
            this.data = data;
            this.symbologyBit = symbologyBit;
            this.corners = corners;
            this.timeMs = timeMs;
        }
    }

    private DecoderEngine() {
    }

    private static long key(int mode, int property) {
        return ((long) mode << 32) | (property & 0xFFFFFFFFL);
    }

    public synchronized int setProperty(int mode, int property, int value) {
        properties.put(key(mode, property), value);
        return 0;
    }

    private int property(int property, int fallback) {
        Integer value = properties.get(key(1, property));
        return value == null ? fallback : value;
    }

    /**
     * Copies the buffer's bytes from its start up to its limit. The license buffers are checked
     * on arrival: no key is accepted here.
     */
    public synchronized int setBuffer(int property, ByteBuffer buffer) {
        if (buffer == null) {
            buffers.remove(property);
            return 0;
        }
        ByteBuffer view = buffer.duplicate();
        view.rewind();
        byte[] bytes = new byte[view.remaining()];
        view.get(bytes);
        buffers.put(property, bytes);
        if (property == LICENSE_CUSTOMER) {
            return 0;
        }
        if (property == LICENSE_KEY) {
            return LICENSE_REFUSED;
        }
        return 0;
    }

    public int loadLicenseFile(String path) {
        return LICENSE_REFUSED;
    }

    public int initVerifier(int width, int height, int verifierWidth, int verifierHeight) {
        return 0;
    }

    public int freeVerifier() {
        return 0;
    }

    public synchronized int getProperty(int mode, int property, int index) {
        if (mode == 1) {
            Decoded decoded = index >= 0 && index < results.size() ? results.get(index) : null;
            switch (property) {
                case RESULT_LENGTH:
                    return decoded == null ? 0 : decoded.data.length;
                case RESULT_TIME:
                    return decoded == null ? 0 : decoded.timeMs;
                case RESULT_SYMBOLOGY_LOW:
                    // zxing's symbologies all sit in the high table: 0 sends the reader there
                    return 0;
                case RESULT_SYMBOLOGY_HIGH:
                    return decoded == null ? 0 : decoded.symbologyBit;
                case VERSION_LENGTH:
                    return VERSION_TEXT.length();
                default:
                    break;
            }
        }
        Integer value = properties.get(key(mode, property));
        return value == null ? 0 : value;
    }

    public synchronized byte[] getBytes(int property, int length, int index) {
        byte[] out = new byte[Math.max(length, 0)];
        byte[] source = null;
        Decoded decoded = index >= 0 && index < results.size() ? results.get(index) : null;
        if (property == RESULT_DATA && decoded != null) {
            source = decoded.data;
        } else if (property == RESULT_CORNERS && decoded != null) {
            ByteBuffer corners = ByteBuffer.allocate(32).order(ByteOrder.LITTLE_ENDIAN);
            for (int value : decoded.corners) {
                corners.putInt(value);
            }
            source = corners.array();
        } else if (property == VERSION) {
            source = VERSION_TEXT.getBytes(StandardCharsets.US_ASCII);
        } else if (buffers.containsKey(property)) {
            source = buffers.get(property);
        }
        if (source != null) {
            System.arraycopy(source, 0, out, 0, Math.min(source.length, out.length));
        }
        return out;
    }

    /**
     * Decodes the grayscale frame of buffer 0 (width 1, height 2, row stride 3), inside the region
     * of interest 306..309 when one is set.
     *
     * @param count barcodes asked for; 0 means as many as are found
     * @return number of barcodes found, 0 for none, 905 when no symbology is enabled
     */
    public synchronized int decode(int count) {
        long start = System.currentTimeMillis();
        results = Collections.emptyList();

        Set<BarcodeFormat> formats = EnumSet.noneOf(BarcodeFormat.class);
        for (Map.Entry<Integer, BarcodeFormat> entry : ENABLE_PROPERTIES.entrySet()) {
            int fallback = ON_BY_DEFAULT.contains(entry.getValue()) ? 1 : 0;
            if (property(entry.getKey(), fallback) != 0) {
                formats.add(entry.getValue());
            }
        }
        if (formats.isEmpty()) {
            return NO_SYMBOLOGY_ENABLED;
        }

        byte[] frame = buffers.get(BUFFER_FRAME);
        int width = property(WIDTH, 0);
        int height = property(HEIGHT, 0);
        int rowStride = Math.max(property(ROW_STRIDE, width), width);
        if (frame == null || width <= 0 || height <= 0 || frame.length < rowStride * (height - 1) + width) {
            return 0;
        }
        byte[] plane = frame.length >= rowStride * height ? frame : java.util.Arrays.copyOf(frame, rowStride * height);

        int left = 0;
        int top = 0;
        int cropWidth = width;
        int cropHeight = height;
        int roiWidth = property(ROI_WIDTH, 0);
        int roiHeight = property(ROI_HEIGHT, 0);
        if (roiWidth > 0 && roiHeight > 0) {
            left = Math.max(0, Math.min(property(ROI_LEFT, 0), width - 1));
            top = Math.max(0, Math.min(property(ROI_TOP, 0), height - 1));
            cropWidth = Math.min(roiWidth, width - left);
            cropHeight = Math.min(roiHeight, height - top);
        }

        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(plane, rowStride, height, left, top,
                cropWidth, cropHeight, false);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);

        List<Result> found = new ArrayList<>();
        try {
            if (count == 1) {
                found.add(reader.decode(bitmap, hints));
            } else {
                Collections.addAll(found, new GenericMultipleBarcodeReader(reader).decodeMultiple(bitmap, hints));
            }
        } catch (NotFoundException e) {
            return 0;
        }
        if (count > 0 && found.size() > count) {
            found = found.subList(0, count);
        }

        int elapsed = (int) (System.currentTimeMillis() - start);
        List<Decoded> decoded = new ArrayList<>();
        for (Result result : found) {
            Integer bit = SYMBOLOGY_BITS.get(result.getBarcodeFormat());
            byte[] data = result.getText().getBytes(StandardCharsets.UTF_8);
            decoded.add(new Decoded(data, bit == null ? 0 : bit, corners(result.getResultPoints(), left, top), elapsed));
        }
        results = decoded;
        return decoded.size();
    }

    /** The bounding box of the result points in frame coordinates, clockwise from top left. */
    private static int[] corners(ResultPoint[] points, int left, int top) {
        float minX = Float.MAX_VALUE;
        float minY = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        float maxY = -Float.MAX_VALUE;
        if (points == null || points.length == 0) {
            return new int[8];
        }
        for (ResultPoint point : points) {
            if (point == null) {
                continue;
            }
            minX = Math.min(minX, point.getX());
            minY = Math.min(minY, point.getY());
            maxX = Math.max(maxX, point.getX());
            maxY = Math.max(maxY, point.getY());
        }
        int x0 = (int) minX + left;
        int y0 = (int) minY + top;
        int x1 = (int) maxX + left;
        int y1 = (int) maxY + top;
        return new int[]{x0, y0, x1, y0, x1, y1, x0, y1};
    }
}
