/*
 * Static helpers that sit between a barcode decoder's Java settings and its native library. They
 * turn native symbology bitmasks into CDSymbology types while applying or resetting each type's
 * settings, convert camera frames to one packed byte array, swap rectangles and sizes for rotated
 * sensors, pick preview sizes and save annotated debug bitmaps. Configuration strings travel from
 * applyConfigString to splitConfigEntries and applyConfigEntry, then through splitConfigPair or
 * split(" ") into applyBarcodeIntConfig or applyBarcodeStringConfig, with indexesOf finding
 * separators outside quotes. Every applied entry reaches NativeLib.instance. Entries with scope 1
 * are also written through PrefUtil, whose Context also serves the file and window-service
 * helpers.
 */
package com.quasavex;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Environment;
import android.util.Log;
import android.util.Size;
import android.view.Display;
import android.view.WindowManager;

import androidx.camera.core.ImageProxy;

import com.quasavex.internal.Debug;
import com.quasavex.utils.PrefUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Abstract and holding only static members, so it is used through the class name and never
 * instantiated directly.
 */
abstract class CDUtilities
{
    /**
     * Taken from CDDecoder's simple name, so messages logged here appear under the decoder's tag;
     * saveBitmapAs copies it into a local of the same name.
     */
    private static final String logTag = CDDecoder.class.getSimpleName();

    /**
     * Numbers the debug images saved in one run.
     */
    static int imageCount = 0;
    public static int statusCode;

    /**
     * Joins four bytes big-endian into one int, e.g. 0x12, 0x34, 0x56, 0x78 gives 0x12345678. Each
     * byte is promoted to a sign-extended int before shifting, so each term is masked to its own 8
     * bits; without the masks, (byte) 0x80 would become -128 and fill every higher bit with ones.
     * Because & binds tighter than |, each shift-and-mask is finished before the four terms are
     * joined.
     */
    public static int packBytesToInt(byte highByte, byte midHighByte, byte midLowByte, byte lowByte) {
        return (highByte << 24) & 0xFF000000 |
                (midHighByte << 16) & 0xFF0000 |
                (midLowByte << 8) & 0xFF00 |
                (lowByte) & 0xFF;
    }

    /**
     * Maps one value of the first native symbology mask to a type by exact match. Single bits name
     * a base symbology, and a base bit plus 0x80, 0x100 or 0x200 names its composite A, B or C
     * variant, e.g. 0x2000 | 0x100 = 0x2100 gives code128_CCB. The lone values 0x80, 0x100 and
     * 0x200 stand for the databar omni-truncated composites. Any other mix of bits, such as
     * 0x2400, and any bit without a case return undefined.
     */
    public static CDSymbology.CDSymbologyType symbologyFromMaskHigh(int value) {

        CDSymbology.CDSymbologyType type;
        switch (value) {
            case 0x01: type = CDSymbology.CDSymbologyType.goCode; break;
            case 0x02: type = CDSymbology.CDSymbologyType.dataMatrix; break;
            case 0x04: type = CDSymbology.CDSymbologyType.qrCode; break;
            case 0x08: type = CDSymbology.CDSymbologyType.aztecCode; break;
            case 0x10: type = CDSymbology.CDSymbologyType.maxiCode; break;
            case 0x20: type = CDSymbology.CDSymbologyType.pdf417; break;
            case 0x40: type = CDSymbology.CDSymbologyType.microPDF417; break;
            case 0x80: type = CDSymbology.CDSymbologyType.databarOmniTruncatedCCA; break;
            case 0x100: type = CDSymbology.CDSymbologyType.databarOmniTruncatedCCB; break;
            case 0x200: type = CDSymbology.CDSymbologyType.databarOmniTruncatedCCC; break;
            case 0x400: type = CDSymbology.CDSymbologyType.code39; break;
            case 0x800: type = CDSymbology.CDSymbologyType.interleaved2of5; break;
            case 0x1000: type = CDSymbology.CDSymbologyType.codabar; break;
            case 0x2000: type = CDSymbology.CDSymbologyType.code128; break;
            case 0x2080: type = CDSymbology.CDSymbologyType.code128_CCA; break;
            case 0x2100: type = CDSymbology.CDSymbologyType.code128_CCB; break;
            case 0x2200: type = CDSymbology.CDSymbologyType.code128_CCC; break;
            case 0x4000: type = CDSymbology.CDSymbologyType.code93; break;
            case 0x8000: type = CDSymbology.CDSymbologyType.upca; break;
            case 0x8080: type = CDSymbology.CDSymbologyType.upca_CCA; break;
            case 0x8100: type = CDSymbology.CDSymbologyType.upca_CCB; break;
            case 0x8200: type = CDSymbology.CDSymbologyType.upca_CCC; break;
            case 0x10000: type = CDSymbology.CDSymbologyType.upce; break;
            case 0x10080: type = CDSymbology.CDSymbologyType.upce_CCA; break;
            case 0x10100: type = CDSymbology.CDSymbologyType.upce_CCB; break;
            case 0x10200: type = CDSymbology.CDSymbologyType.upce_CCC; break;
            // Same pattern for EAN-13: 0x20000 plus 0x200 is 0x20200, which maps to ean13_CCC,
            // while 0x20000 alone is plain ean13.
            case 0x20000: type = CDSymbology.CDSymbologyType.ean13; break;
            case 0x20080: type = CDSymbology.CDSymbologyType.ean13_CCA; break;
            case 0x20100: type = CDSymbology.CDSymbologyType.ean13_CCB; break;
            case 0x20200: type = CDSymbology.CDSymbologyType.ean13_CCC; break;
            case 0x40000: type = CDSymbology.CDSymbologyType.ean8; break;
            case 0x40080: type = CDSymbology.CDSymbologyType.ean8_CCA; break;
            case 0x40100: type = CDSymbology.CDSymbologyType.ean8_CCB; break;
            case 0x40200: type = CDSymbology.CDSymbologyType.ean8_CCC; break;
            case 0x80000: type = CDSymbology.CDSymbologyType.gs1DatabarOmniTruncated; break;
            case 0x80080: type = CDSymbology.CDSymbologyType.db14_CCA; break;
            case 0x80100: type = CDSymbology.CDSymbologyType.db14_CCB; break;
            case 0x80200: type = CDSymbology.CDSymbologyType.db14_CCC; break;
            case 0x100000: type = CDSymbology.CDSymbologyType.gs1DatabarStacked; break;
            case 0x100080: type = CDSymbology.CDSymbologyType.databarStackedCCA; break;
            case 0x100100: type = CDSymbology.CDSymbologyType.databarStackedCCB; break;
            case 0x100200: type = CDSymbology.CDSymbologyType.databarStackedCCC; break;
            case 0x200000: type = CDSymbology.CDSymbologyType.gs1DatabarLimited; break;
            case 0x200080: type = CDSymbology.CDSymbologyType.databarLimitedCCA; break;
            case 0x200100: type = CDSymbology.CDSymbologyType.databarLimitedCCB; break;
            case 0x200200: type = CDSymbology.CDSymbologyType.databarLimitedCCC; break;
            case 0x400000: type = CDSymbology.CDSymbologyType.gs1DatabarExpanded; break;
            case 0x400080: type = CDSymbology.CDSymbologyType.databarExpandedCCA; break;
            case 0x400100: type = CDSymbology.CDSymbologyType.databarExpandedCCB; break;
            case 0x400200: type = CDSymbology.CDSymbologyType.databarExpandedCCC; break;
            case 0x800000: type = CDSymbology.CDSymbologyType.gs1DatabarExpandedStacked; break;
            case 0x800080: type = CDSymbology.CDSymbologyType.databarExpandedStackedCCA; break;
            case 0x800100: type = CDSymbology.CDSymbologyType.databarExpandedStackedCCB; break;
            case 0x800200: type = CDSymbology.CDSymbologyType.databarExpandedStackedCCC; break;
            case 0x1000000: type = CDSymbology.CDSymbologyType.hanxin; break;
            case 0x2000000: type = CDSymbology.CDSymbologyType.qrCodeMicro; break;
            case 0x4000000: type = CDSymbology.CDSymbologyType.qrCodeModel1; break;
            case 0x8000000: type = CDSymbology.CDSymbologyType.gridMatrix; break;
            case 0x10000000: type = CDSymbology.CDSymbologyType.dotcode; break;
            case 0x40000000: type = CDSymbology.CDSymbologyType.qrConfigurationCode; break;
            default: type = CDSymbology.CDSymbologyType.undefined; break;
        }

        return type;
    }

    /**
     * Tests bit index of mask, counting from the least significant bit as 0. For example, mask
     * 0b1010 with index 1 builds bitmask 0b10 and returns true, while index 2 returns false. Index
     * 31 reaches the sign bit, so a negative mask reports that bit as set.
     */
    private static boolean isBitSet(int mask, int index) {
        int bitmask = 0x00000001 << index;
        return (mask & bitmask) != 0;
    }

    /**
     * Decodes the first symbology mask into a raw HashSet of CDSymbologyType. For each set bit it
     * also pushes that symbology's settings when enable is true or resets them when it is false.
     * Bit positions follow the single-bit values of symbologyFromMaskHigh, e.g. mask 0x2004 adds
     * qrCode (bit 2) and code128 (bit 13). Bits without a case, bit 0 among them, add nothing and
     * change nothing. The general settings after the loop run on every call, even when the mask is
     * 0.
     */
    static HashSet getSymbologySetFromMask(int mask, boolean enable) {

        HashSet symbologySet = new HashSet();

        // The bound is the index of the highest set bit plus one: 0x2004 prints as 14 binary
        // digits, so bits 0 to 13 are tested. A mask of 0 prints as "0" and tests only bit 0, and
        // a negative mask prints all 32 digits, so every bit is tested.
        for (int i = 0; i < Integer.toBinaryString(mask).length(); i++) {

            if (isBitSet(mask, i)) {
                switch (i) {
                    case 1:
                        symbologySet.add(CDSymbology.CDSymbologyType.dataMatrix);

                        if (enable) {
                            // Enable calls the type's applyToNative and disable calls its
                            // resetDefaults. Most bits below follow this same pair, each touching
                            // only the settings of its own symbology class.
                            CDSymbology.DataMatrix.applyToNative();
                        } else {
                            CDSymbology.DataMatrix.resetDefaults();
                        }

                        break;
                    case 2:
                        symbologySet.add(CDSymbology.CDSymbologyType.qrCode);

                        if (enable) {
                            CDSymbology.QRCode.applyToNative();
                        } else {
                            CDSymbology.QRCode.resetDefaults();
                        }

                        break;
                    case 3:
                        symbologySet.add(CDSymbology.CDSymbologyType.aztecCode);

                        if (enable) {
                            CDSymbology.Aztec.applyToNative();
                        } else {
                            CDSymbology.Aztec.resetDefaults();
                        }

                        break;
                    case 4:
                        symbologySet.add(CDSymbology.CDSymbologyType.maxiCode);

                        if (enable) {
                            CDSymbology.MaxiCode.applyToNative();
                        } else {
                            CDSymbology.MaxiCode.resetDefaults();
                        }

                        break;
                    case 5:
                        symbologySet.add(CDSymbology.CDSymbologyType.pdf417);

                        if (enable) {
                            CDSymbology.PDF417.applyToNative();
                        } else {
                            CDSymbology.PDF417.resetDefaults();
                        }

                        break;
                    case 6:
                        symbologySet.add(CDSymbology.CDSymbologyType.microPDF417);

                        // MicroPDF417 goes through the PDF417 class, so enabling or disabling bit
                        // 6 makes the same calls as bit 5.
                        if (enable) {
                            CDSymbology.PDF417.applyToNative();
                        } else {
                            CDSymbology.PDF417.resetDefaults();
                        }

                        break;
                    case 7:
                        symbologySet.add(CDSymbology.CDSymbologyType.databarOmniTruncatedCCA);

                        if (enable) {
                            // For the three composite bits, enabling reads the current component
                            // flag and passes it back to its setter, so the setter runs again with
                            // the value it already holds. Disabling calls
                            // CompositeCode.applyToNative instead of any reset.
                            CDSymbology.CompositeCode
                                    .setCompositeCodeA(CDSymbology.CompositeCode.getCompositeCodeA());
                        } else {
                            CDSymbology.CompositeCode.applyToNative();
                        }

                        break;
                    case 8:
                        symbologySet.add(CDSymbology.CDSymbologyType.databarOmniTruncatedCCB);

                        if (enable) {
                            CDSymbology.CompositeCode
                                    .setCompositeCodeB(CDSymbology.CompositeCode.getCompositeCodeB());
                        } else {
                            CDSymbology.CompositeCode.applyToNative();
                        }

                        break;
                    case 9:
                        symbologySet.add(CDSymbology.CDSymbologyType.databarOmniTruncatedCCC);

                        if (enable) {
                            CDSymbology.CompositeCode
                                    .setCompositeCodeC(CDSymbology.CompositeCode.getCompositeCodeC());
                        } else {
                            CDSymbology.CompositeCode.applyToNative();
                        }

                        break;
                    case 10:
                        symbologySet.add(CDSymbology.CDSymbologyType.code39);

                        if (enable) {
                            CDSymbology.Code39.applyToNative();
                        } else {
                            CDSymbology.Code39.resetDefaults();
                        }

                        break;
                    case 11:
                        symbologySet.add(CDSymbology.CDSymbologyType.interleaved2of5);

                        if (enable) {
                            CDSymbology.Interleaved2Of5.applyToNative();
                        } else {
                            CDSymbology.Interleaved2Of5.resetDefaults();
                        }

                        break;
                    case 12:
                        symbologySet.add(CDSymbology.CDSymbologyType.codabar);

                        if (enable) {
                            CDSymbology.Codabar.applyToNative();
                        } else {
                            CDSymbology.Codabar.resetDefaults();
                        }

                        break;
                    case 13:
                        symbologySet.add(CDSymbology.CDSymbologyType.code128);

                        if (enable) {
                            CDSymbology.Code128.applyToNative();
                        } else {
                            CDSymbology.Code128.resetDefaults();
                        }

                        break;
                    case 14:
                        symbologySet.add(CDSymbology.CDSymbologyType.code93);

                        if (enable) {
                            CDSymbology.Code93.applyToNative();
                        } else {
                            CDSymbology.Code93.resetDefaults();
                        }

                        break;
                    case 15:
                        symbologySet.add(CDSymbology.CDSymbologyType.upca);

                        if (enable) {
                            CDSymbology.UPCA.applyToNative();
                        } else {
                            CDSymbology.UPCA.resetDefaults();
                        }

                        break;
                    case 16:
                        symbologySet.add(CDSymbology.CDSymbologyType.upce);

                        if (enable) {
                            CDSymbology.UPCE.applyToNative();
                        } else {
                            CDSymbology.UPCE.resetDefaults();
                        }

                        break;
                    case 17:
                        symbologySet.add(CDSymbology.CDSymbologyType.ean13);

                        if (enable) {
                            CDSymbology.EAN13.applyToNative();
                        } else {
                            CDSymbology.EAN13.resetDefaults();
                        }

                        break;
                    case 18:
                        symbologySet.add(CDSymbology.CDSymbologyType.ean8);

                        if (enable) {
                            CDSymbology.EAN8.applyToNative();
                        } else {
                            CDSymbology.EAN8.resetDefaults();
                        }

                        break;
                    case 19:
                        symbologySet.add(CDSymbology.CDSymbologyType.gs1DatabarOmniTruncated);

                        if (enable) {
                            // Enabling re-sets each GS1 Databar flag to its current value.
                            // Disabling writes fixed values: true for omni-truncated here, and
                            // false for stacked, limited, expanded and expanded-stacked in bits 20
                            // to 23.
                            CDSymbology.GS1Databar
                                    .setOmniTruncated(CDSymbology.GS1Databar.getOmniTruncated());
                        } else {
                            CDSymbology.GS1Databar.setOmniTruncated(true);
                        }

                        break;
                    case 20:
                        symbologySet.add(CDSymbology.CDSymbologyType.gs1DatabarStacked);

                        if (enable) {
                            CDSymbology.GS1Databar.setStacked(CDSymbology.GS1Databar.getStacked());
                        } else {
                            CDSymbology.GS1Databar.setStacked(false);
                        }

                        break;
                    case 21:
                        symbologySet.add(CDSymbology.CDSymbologyType.gs1DatabarLimited);

                        if (enable) {
                            CDSymbology.GS1Databar.setLimited(CDSymbology.GS1Databar.getLimited());
                        } else {
                            CDSymbology.GS1Databar.setLimited(false);
                        }

                        break;
                    case 22:
                        symbologySet.add(CDSymbology.CDSymbologyType.gs1DatabarExpanded);

                        if (enable) {
                            CDSymbology.GS1Databar.setExpanded(CDSymbology.GS1Databar.getExpanded());
                        } else {
                            CDSymbology.GS1Databar.setExpanded(false);
                        }

                        break;
                    case 23:
                        symbologySet.add(CDSymbology.CDSymbologyType.gs1DatabarExpandedStacked);

                        if (enable) {
                            CDSymbology.GS1Databar.setExpandedStacked(CDSymbology.GS1Databar.getExpandedStacked());
                        } else {
                            CDSymbology.GS1Databar.setExpandedStacked(false);
                        }
                        
                        break;
                    case 24:
                        symbologySet.add(CDSymbology.CDSymbologyType.hanxin);

                        if (enable) {
                            CDSymbology.HanXin.applyToNative();
                        } else {
                            CDSymbology.HanXin.resetDefaults();
                        }

                        break;
                    case 25:
                        symbologySet.add(CDSymbology.CDSymbologyType.qrCodeMicro);

                        if (enable) {
                            // Micro QR (bit 25) and QR Model 1 (bit 26) both go through the QRCode
                            // class. Disabling Model 1 calls setModel1(true) rather than
                            // resetDefaults.
                            CDSymbology.QRCode.applyToNative();
                        } else {
                            CDSymbology.QRCode.resetDefaults();
                        }

                        break;
                    case 26:
                        symbologySet.add(CDSymbology.CDSymbologyType.qrCodeModel1);

                        if (enable) {
                            CDSymbology.QRCode.applyToNative();
                        } else {
                            CDSymbology.QRCode.setModel1(true);
                        }

                        break;
                    case 27:
                        symbologySet.add(CDSymbology.CDSymbologyType.gridMatrix);

                        if (enable) {
                            CDSymbology.GridMatrix.applyToNative();
                        } else {
                            CDSymbology.GridMatrix.resetDefaults();
                        }

                        break;
                    case 28:
                        symbologySet.add(CDSymbology.CDSymbologyType.dotcode);

                        if (enable) {
                            CDSymbology.DotCode.applyToNative();
                        } else {
                            CDSymbology.DotCode.resetDefaults();
                        }

                        break;

                }
            }
        }

        // Apply general settings
        if (enable) {
            // Enable writes the current reduced-aggressiveness and AIM-identifier flags back
            // through their own setters, and disable forces both to false, whichever bits the mask
            // held.
            CDSymbology.setReducedAggressiveness(CDSymbology.getReducedAggressiveness());
        } else {
            CDSymbology.setReducedAggressiveness(false);
        }

        if (enable) {
            CDSymbology.setSendAIMSymbID(CDSymbology.getSendAIMSymbID());
        } else {
            CDSymbology.setSendAIMSymbID(false);
        }

        return symbologySet;
    }

    /**
     * Decodes the bytes with Java's ASCII decoder, which turns each byte above 0x7F into the
     * replacement character U+FFFD rather than a Latin-1 letter. The catch falls back to the
     * platform default charset only if the runtime rejects the ASCII name.
     */
    public static String bytesToString(byte[] array) {

        try {
            return new String(array, "ASCII");
        } catch (UnsupportedEncodingException ignored) {
            return new String(array);
        }
    }

    /**
     * Returns lowercase hex when encoding equals the HEX constant's name in any letter case, and
     * otherwise decodes with the named charset. encoding must not be null, since equalsIgnoreCase
     * is called on it. A charset name the runtime does not support falls back to the platform
     * default charset.
     */
    public static String bytesToStringWithEncoding(byte[] array, String encoding) {
        if(encoding.equalsIgnoreCase(CDDecoder.CDEncodingCharacter.HEX.name())){
            StringBuilder sb = new StringBuilder();
            for(byte b : array){
                // %02x on a Byte prints its unsigned value in two digits, so (byte) 0xFF gives ff
                // and 0x0A gives 0a; the array {0x0A, 0xFF} becomes 0aff.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        }

        try{
            return new String(array, encoding);
        }
        catch(UnsupportedEncodingException ignored){ return new String(array); }
    }

    public static Rect rotateRect(Rect seed, CameraBackend camera) {

        // We switch height/width from seed value to determine preview size and support rotated images
        Rect rotatedRect;

        // A null seed returns before camera is read, so only in that case may camera be null.
        if (seed == null) { return null; }

        int rotation = camera.getSensorOrientation();

        if (rotation == 90 || rotation == 270) {
            // Swaps x and y on both corners, so Rect(10, 20, 110, 70), 100 wide and 50 tall,
            // becomes Rect(20, 10, 70, 110), 50 wide and 100 tall. This reflects the rectangle
            // across the diagonal rather than turning it, so a region near the right edge ends up
            // near the bottom. Other orientations get a copy, never the seed object itself.
            rotatedRect = new Rect(seed.top, seed.left, seed.bottom, seed.right);
        } else {
            rotatedRect = new Rect(seed);
        }

        return rotatedRect;
    }

    public static Size rotateSize(Size seed, CameraBackend camera) {

        // We switch height/width from seed value to determine preview size and support rotated images
        Size rotatedSize;

        // A null seed returns before camera is read, so only in that case may camera be null.
        if (seed == null) { return null; }

        int rotation = camera.getSensorOrientation();

        if (rotation == 90 || rotation == 270) {
            // For a sensor at 90 or 270 degrees, 1920x1080 becomes 1080x1920. Any other
            // orientation keeps the order. Both branches build a new Size.
            rotatedSize = new Size(seed.getHeight(), seed.getWidth());
        } else {
            rotatedSize = new Size(seed.getWidth(), seed.getHeight());
        }

        return rotatedSize;
    }


    /**
     * Copies the crop region of a YUV frame into one tightly packed array: the full-resolution
     * luma plane first, then the two half-resolution chroma planes interleaved with the third
     * plane's samples before the second's, which is the NV21 layout. Source row and pixel strides
     * are removed, so the result has no padding. The frame needs at least one plane. The crop
     * origin and size are halved for chroma, matching 4:2:0 subsampling.
     */
    public static byte[] imageProxyToBytes(ImageProxy image) {
        ImageProxy.PlaneProxy[] planes = image.getPlanes();

        // Output stride is how far apart consecutive samples land in output: 1 for luma, 2 for
        // each chroma plane so the two can interleave.
        int outputStride = 1;
        Rect crop = image.getCropRect();
        int format = image.getFormat();
        int width = crop.width();
        int height = crop.height();
        int outputOffset = 0;

        // Intermediate buffer used to store the bytes of each row.
        byte[] row = new byte[planes[0].getRowStride()];

        // Bytes needed are width × height × bits per pixel / 8. For YUV_420_888, getBitsPerPixel
        // returns 12, so a 640x480 crop gives 307200 luma bytes plus 153600 chroma bytes, 460800
        // in all. Multiplying before dividing keeps the half byte per pixel from being truncated
        // away.
        int outputSize = (width * height * ImageFormat.getBitsPerPixel(format) / 8);
        byte[] output = new byte[outputSize];

        for (int planeIndex = 0; planeIndex < planes.length; planeIndex++) {
            // Luma is copied as is; chroma planes are interleaved after it
            switch (planeIndex) {
                case 0:
                    outputOffset = 0;
                    outputStride = 1;
                    break;
                case 1:
                    // Plane 1 writes odd offsets from width × height + 1 and plane 2 writes even
                    // offsets from width × height, each stepping 2. For 640x480, plane 2 fills
                    // bytes 307200, 307202, and so on, and plane 1 fills 307201, 307203, and so
                    // on. Each chroma plane has 320 × 240 = 76800 samples, exactly filling the
                    // 153600 chroma bytes.
                    outputOffset = width * height + 1;
                    outputStride = 2;
                    break;
                case 2:
                    outputOffset = width * height;
                    outputStride = 2;
                    break;
            }

            ByteBuffer buffer = planes[planeIndex].getBuffer();
            int rowStride = planes[planeIndex].getRowStride();
            int pixelStride = planes[planeIndex].getPixelStride();
            // Chroma planes have half the width and height, so a shift of 1 halves both: 640x480
            // becomes 320x240. An odd width or height drops the last chroma column or row.
            int shift = (planeIndex == 0) ? 0 : 1;
            int planeWidth = width >> shift;
            int planeHeight = height >> shift;

            ((Buffer) buffer).position(rowStride * (crop.top >> shift) + pixelStride * (crop.left >> shift));

            // The buffer position was set above to the crop's first sample in this plane, so each
            // row starts at the crop's left edge.
            for (int row_index = 0; row_index < planeHeight; row_index++) {

                int length;

                // The bulk copy is taken only for luma rows whose pixels are adjacent. Chroma
                // always has output stride 2, so it goes through the per-sample loop even when its
                // pixel stride is 1.
                if (pixelStride == 1 && outputStride == 1) {
                    length = planeWidth;
                    buffer.get(output, outputOffset, length);
                    outputOffset += length;
                } else {
                    // Reads from the first needed sample to the last, not a whole rowStride, e.g.
                    // 320 samples at pixel stride 2 read 639 bytes. This keeps the read inside a
                    // buffer that may end right after the last sample. The row array, sized to
                    // plane 0's row stride, must hold this length.
                    length = (planeWidth - 1) * pixelStride + 1;
                    buffer.get(row, 0, length);

                    for (int col_index = 0; col_index < planeWidth; col_index++) {
                        // Takes every pixelStride-th byte of the row copy, skipping the bytes in
                        // between when the stride is 2.
                        output[outputOffset] = row[col_index * pixelStride];
                        outputOffset += outputStride;
                    }
                }

                // After each row except the last, the position skips rowStride − length bytes to
                // the next row's start. The last row is not advanced because the buffer may not
                // have a full stride left, and positioning past the limit would throw.
                if (row_index < planeHeight - 1) {
                    ((Buffer) buffer).position(buffer.position() + rowStride - length);
                }
            }
        }

        return output;
    }

    /**
     * Saves as PNG, so the file ends in .png and the quality of 80 passed later is ignored by
     * Android's lossless PNG encoder.
     */
    public static void saveBitmap2(String filename, Bitmap bitmap) {
        saveBitmapAs(filename, bitmap, Bitmap.CompressFormat.PNG);
    }

    /**
     * The ROI text is drawn into the bitmap passed in, so the caller's bitmap is changed and must
     * be mutable. Write failures are swallowed, and the stream is closed even if writing throws.
     */
    private static void saveBitmapAs(String filename, Bitmap bitmap, Bitmap.CompressFormat format) {

        String logTag = CDUtilities.logTag;

        Debug.debug(logTag, "saveBitmap(" + filename + ")");

        // Only JPEG gets the jpg extension; every other format, WEBP included, is named png.
        String fileExtension = (format == Bitmap.CompressFormat.JPEG) ? "jpg" : "png";

        // Files go under the app's external files directory in a CortexDecoder folder, e.g.
        // filename frame7 saved as PNG becomes CortexDecoder/frame7.png there. PrefUtil must
        // already hold a Context.
        File baseFilesFolder = PrefUtil.getContext().getExternalFilesDir(null);

        File myDir = new File(baseFilesFolder, "CortexDecoder");

        // mkdirs also creates missing parent folders; its result is not checked, so a failure
        // shows up later as an IOException when the file is opened, which the catch swallows.
        if (!myDir.exists()) {
            myDir.mkdirs();
        }

        File imageFile = new File(myDir, String.format("%s.%s", filename, fileExtension));

        Log.i(logTag, "Saving image \"" + imageFile + "\"");

        try {
            // createNewFile returns false when the file already exists. The stream opened next
            // truncates it, so an earlier image with the same name is overwritten.
            imageFile.createNewFile();

            try (FileOutputStream outputStream = new FileOutputStream(imageFile)) {

            // Draw the ROI on the saved bitmap.

            Canvas canvas = new Canvas(bitmap);
            // The ROI label is white 24-pixel text, right-aligned at x = width − 50 with its
            // baseline 50 pixels from the top. On a 1280-wide bitmap the label therefore ends at x
            // 1230 in the top-right corner.
            Paint paint = new Paint();
            paint.setColor(Color.WHITE);
            paint.setTextSize(24);
            paint.setTextAlign(Paint.Align.RIGHT);

            int padding = 50;
            int x = (canvas.getWidth() - padding);

            // The region comes from the shared decoder, so the label shows the decoder's current
            // region at save time. A null region throws NullPointerException, which the
            // IOException catch does not handle.
            Rect roi = CDDecoder.shared.getRegionOfInterest();
            
            canvas.drawText("Left:" + roi.left + " Top:" + roi.top + " Width:" +
                    roi.width() + " Height:" + roi.height(), x, padding, paint);

            // Actually save the bitmap to file

            bitmap.compress(format, 80, outputStream);
            // The explicit close flushes the file before the done message. The try-with-resources
            // close that follows has no further effect on an already closed FileOutputStream.
            outputStream.close();

            Debug.debug(logTag, "saveBitmap(" + filename + ") done");
            }
        } catch (IOException ignored) {}
    }

    /**
     * Picks, from the android.hardware.Camera parameters, the supported preview size with the
     * smallest sum of width and height differences from the request. Ties keep the earlier size in
     * the list because the comparison is strict. Returns null when camera is null or it reports no
     * sizes, and otherwise returns the winner as an android.util.Size.
     */
    public static Size getClosestPreviewSize3(Camera cameraObject, int desiredWidth, int desiredHeight) {
        Debug.verbose(logTag, "getClosestPreviewSize(" +
                desiredWidth + ", " + desiredHeight + ")");

        if (cameraObject == null) { return null; }

        Camera.Parameters parameters = cameraObject.getParameters();
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();

        if (sizes == null || sizes.size() == 0) { return null; }

        Camera.Size closestSize = null;
        double closestSizeDistance = Double.MAX_VALUE;

        for (Camera.Size size : sizes) {
            Debug.verbose(logTag, "Found preview size " + size.width + " x " + size.height);

            // For a request of 1280x720, 1280x960 scores 0 + 240 = 240 and 1024x768 scores 256 +
            // 48 = 304, so 1280x960 wins. Aspect ratio plays no part in the score.
            double distance = Math.abs(size.height - desiredHeight) +
                    Math.abs(size.width - desiredWidth);

            if (distance < closestSizeDistance) {
                closestSize = size;
                closestSizeDistance = distance;
            }
        }

        // closestSize cannot be null here: the list is non-empty and every integer distance is
        // below Double.MAX_VALUE, so the first size is always taken.
        return new Size(closestSize.width, closestSize.height);
    }

    /**
     * Returns the default display's rotation as a Surface.ROTATION_ constant: 0 to 3 in quarter
     * turns, not degrees. It therefore cannot be compared directly with the 90 and 270 degree
     * sensor orientations used by rotateRect and rotateSize.
     */
    public static int getDisplayRotation() {
        WindowManager window = (WindowManager) PrefUtil.getContext()
                .getSystemService(Context.WINDOW_SERVICE);

        Display display = window.getDefaultDisplay();

        return display.getRotation();
    }

    /**
     * Resolved once, when the class is initialised, from the shared external storage root. The
     * license path below is built by string concatenation, placing LicenseFile.v2c directly in
     * that root.
     */
    private static final File externalStorageDir = Environment.getExternalStorageDirectory();

    private static final File licenseFile = new File(externalStorageDir + "/LicenseFile.v2c");

    /**
     * Same exact-match mapping as symbologyFromMaskHigh, but for the second, extended mask, where
     * each listed single bit names one symbology. No composite variants exist here, so any
     * combined value and any bit without a case return undefined. The bit positions agree with the
     * cases of getExtendedSymbologySetFromMask, e.g. 0x1000 is bit 12, uspsPostnet, in both.
     */
    public static CDSymbology.CDSymbologyType symbologyFromMaskLow(int value) {

        CDSymbology.CDSymbologyType type;
        switch (value) {
            case 0x01: type = CDSymbology.CDSymbologyType.code11; break;
            case 0x02: type = CDSymbology.CDSymbologyType.code32; break;
            case 0x04: type = CDSymbology.CDSymbologyType.plessey; break;
            case 0x08: type = CDSymbology.CDSymbologyType.msiPlessey; break;
            case 0x10: type = CDSymbology.CDSymbologyType.telepen; break;
            case 0x20: type = CDSymbology.CDSymbologyType.trioptic; break;
            case 0x40: type = CDSymbology.CDSymbologyType.pharmacode; break;
            case 0x80: type = CDSymbology.CDSymbologyType.matrix2of5; break;
            case 0x100: type = CDSymbology.CDSymbologyType.straight2of5; break;
            case 0x200: type = CDSymbology.CDSymbologyType.code49; break;
            case 0x800: type = CDSymbology.CDSymbologyType.codablockF; break;
            case 0x1000: type = CDSymbology.CDSymbologyType.uspsPostnet; break;
            case 0x2000: type = CDSymbology.CDSymbologyType.uspsPlanet; break;
            case 0x4000: type = CDSymbology.CDSymbologyType.uspsIntelligentMail; break;
            case 0x8000: type = CDSymbology.CDSymbologyType.australiaPost; break;
            case 0x10000: type = CDSymbology.CDSymbologyType.dutchPost; break;
            case 0x20000: type = CDSymbology.CDSymbologyType.japanPost; break;
            case 0x40000: type = CDSymbology.CDSymbologyType.royalMail; break;
            case 0x80000: type = CDSymbology.CDSymbologyType.upuTag; break;
            case 0x100000: type = CDSymbology.CDSymbologyType.koreaPost; break;
            case 0x200000: type = CDSymbology.CDSymbologyType.hongkong2of5; break;
            case 0x400000: type = CDSymbology.CDSymbologyType.nec2of5; break;
            case 0x800000: type = CDSymbology.CDSymbologyType.iata2of5; break;
            case 0x1000000: type = CDSymbology.CDSymbologyType.canadaPost; break;
            case 0x2000000: type = CDSymbology.CDSymbologyType.bc412; break;
            default: type = CDSymbology.CDSymbologyType.undefined; break;
        }

        return type;
    }

    /**
     * Returns the literal marker InvalidString for blank input or input under 30 characters, and
     * otherwise the key with its wrapper removed. The length test uses the untrimmed length, so
     * surrounding spaces count toward the 30. Null input throws.
     */
    public static String extractLicenseKey(String keyString) {
        String key;

        if (keyString.trim().equals("") || keyString.length() < 30) {
            key = "InvalidString";
        } else {
            key = stripLicenseWrapper(keyString);
        }

        return key;
    }

    /**
     * Maps each listed CDResolution to a landscape width × height. Any other constant gives a 0x0
     * Size rather than null, so a zero size marks an unmapped value. A null resolution throws
     * NullPointerException in the switch.
     */
    public static Size resolutionToSize(CDCamera.CDResolution resolution) {

        Size size;

        switch (resolution) {
            case res640x360: size = new Size(640, 360); break;
            case res1280x720: size = new Size(1280, 720); break;
            case res1920x1080: size = new Size(1920, 1080); break;
            case res3840x2160: size = new Size(3840, 2160); break;
            default:
                // Unhandled resolution
                size = new Size(0, 0);
                break;
        }

        return size;
    }

    /**
     * Narrows each char to its low 8 bits, so ASCII and Latin-1 text keep their codes: 'A' gives
     * 0x41 and 'é' gives 0xE9. Wider characters lose their high byte, e.g. '€' (U+20AC) gives
     * 0xAC. The result is a direct buffer of exactly chars.length bytes with no terminating zero.
     */
    public static ByteBuffer charsToDirectBuffer(char[] chars) {
        int bufSize = chars.length;

        byte[] buf = new byte[bufSize];

        for (int i = 0; i < bufSize; i++) {
            buf[i] = (byte)chars[i];
        }

        ByteBuffer byteBuffer =  ByteBuffer.allocateDirect(bufSize);
        // put leaves the position at the end of the data. The rewind that follows resets it to 0,
        // so a reader starts at the first byte and can read up to the limit, which equals the
        // capacity.
        byteBuffer.put(buf);

        ((Buffer) byteBuffer).rewind();

        return byteBuffer;
    }

    /**
     * Counterpart of getSymbologySetFromMask for the second mask, with the same loop bound and the
     * same applyToNative or resetDefaults pair per bit, e.g. mask 0x1003 adds code11, code32 and
     * uspsPostnet. Bits without a case, such as 6, 10 and 25, add nothing. No general settings are
     * applied after the loop.
     */
    static HashSet getExtendedSymbologySetFromMask(int mask, boolean enable) {

        HashSet symbologySet = new HashSet();

        for (int i = 0; i < Integer.toBinaryString(mask).length(); i++) {

            if (isBitSet(mask, i)) {
                switch (i) {
                    case 0:
                        symbologySet.add(CDSymbology.CDSymbologyType.code11);

                        if (enable) {
                            CDSymbology.Code11.applyToNative();
                        } else {
                            CDSymbology.Code11.resetDefaults();
                        }

                        break;
                    case 1:
                        symbologySet.add(CDSymbology.CDSymbologyType.code32);

                        if (enable) {
                            CDSymbology.Code32.applyToNative();
                        } else {
                            CDSymbology.Code32.resetDefaults();
                        }

                        break;
                    case 2:
                        symbologySet.add(CDSymbology.CDSymbologyType.plessey);

                        if (enable) {
                            CDSymbology.Plessey.applyToNative();
                        } else {
                            CDSymbology.Plessey.resetDefaults();
                        }

                        break;
                    case 3:
                        symbologySet.add(CDSymbology.CDSymbologyType.msiPlessey);

                        if (enable) {
                            CDSymbology.MSIPlessey.applyToNative();
                        } else {
                            CDSymbology.MSIPlessey.resetDefaults();
                        }

                        break;
                    case 4:
                        symbologySet.add(CDSymbology.CDSymbologyType.telepen);

                        if (enable) {
                            CDSymbology.Telepen.applyToNative();
                        } else {
                            CDSymbology.Telepen.resetDefaults();
                        }

                        break;
                    case 5:
                        symbologySet.add(CDSymbology.CDSymbologyType.trioptic);

                        if (enable) {
                            CDSymbology.Trioptic.applyToNative();
                        } else {
                            CDSymbology.Trioptic.resetDefaults();
                        }

                        break;
                    case 7:
                        symbologySet.add(CDSymbology.CDSymbologyType.matrix2of5);

                        if (enable) {
                            CDSymbology.Matrix2Of5.applyToNative();
                        } else {
                            CDSymbology.Matrix2Of5.resetDefaults();
                        }

                        break;
                    case 8:
                        symbologySet.add(CDSymbology.CDSymbologyType.straight2of5);

                        if (enable) {
                            CDSymbology.Straight2Of5.applyToNative();
                        } else {
                            CDSymbology.Straight2Of5.resetDefaults();
                        }

                        break;
                    case 9:
                        symbologySet.add(CDSymbology.CDSymbologyType.code49);

                        if (enable) {
                            CDSymbology.Code49.applyToNative();
                        } else {
                            CDSymbology.Code49.resetDefaults();
                        }

                        break;
                    case 11:
                        symbologySet.add(CDSymbology.CDSymbologyType.codablockF);

                        if (enable) {
                            CDSymbology.CodablockF.applyToNative();
                        } else {
                            CDSymbology.CodablockF.resetDefaults();
                        }

                        break;
                    case 12:
                        symbologySet.add(CDSymbology.CDSymbologyType.uspsPostnet);

                        if (enable) {
                            CDSymbology.UspsPostnet.applyToNative();
                        } else {
                            CDSymbology.UspsPostnet.resetDefaults();
                        }

                        break;
                    case 13:
                        symbologySet.add(CDSymbology.CDSymbologyType.uspsPlanet);

                        if (enable) {
                            CDSymbology.UspsPlanet.applyToNative();
                        } else {
                            CDSymbology.UspsPlanet.resetDefaults();
                        }

                        break;
                    case 14:
                        symbologySet.add(CDSymbology.CDSymbologyType.uspsIntelligentMail);

                        if (enable) {
                            CDSymbology.UspsIntelligentMail.applyToNative();
                        } else {
                            CDSymbology.UspsIntelligentMail.resetDefaults();
                        }

                        break;
                    case 15:
                        symbologySet.add(CDSymbology.CDSymbologyType.australiaPost);

                        if (enable) {
                            CDSymbology.AustraliaPost.applyToNative();
                        } else {
                            CDSymbology.AustraliaPost.resetDefaults();
                        }

                        break;
                    case 16:
                        symbologySet.add(CDSymbology.CDSymbologyType.dutchPost);

                        if (enable) {
                            CDSymbology.DutchPost.applyToNative();
                        } else {
                            CDSymbology.DutchPost.resetDefaults();
                        }

                        break;
                    case 17:
                        symbologySet.add(CDSymbology.CDSymbologyType.japanPost);

                        if (enable) {
                            CDSymbology.JapanPost.applyToNative();
                        } else {
                            CDSymbology.JapanPost.resetDefaults();
                        }

                        break;
                    case 18:
                        symbologySet.add(CDSymbology.CDSymbologyType.royalMail);

                        if (enable) {
                            CDSymbology.RoyalMail.applyToNative();
                        } else {
                            CDSymbology.RoyalMail.resetDefaults();
                        }

                        break;
                    case 19:
                        symbologySet.add(CDSymbology.CDSymbologyType.upuTag);

                        if (enable) {
                            CDSymbology.UPUTag.applyToNative();
                        } else {
                            CDSymbology.UPUTag.resetDefaults();
                        }

                        break;
                    case 20:
                        symbologySet.add(CDSymbology.CDSymbologyType.koreaPost);

                        if (enable) {
                            CDSymbology.KoreaPost.applyToNative();
                        } else {
                            CDSymbology.KoreaPost.resetDefaults();
                        }

                        break;
                    case 21:
                        symbologySet.add(CDSymbology.CDSymbologyType.hongkong2of5);

                        if (enable) {
                            CDSymbology.HongKong2Of5.applyToNative();
                        } else {
                            CDSymbology.HongKong2Of5.resetDefaults();
                        }

                        break;
                    case 22:
                        symbologySet.add(CDSymbology.CDSymbologyType.nec2of5);

                        if (enable) {
                            CDSymbology.NEC2Of5.applyToNative();
                        } else {
                            CDSymbology.NEC2Of5.resetDefaults();
                        }

                        break;
                    case 23:
                        symbologySet.add(CDSymbology.CDSymbologyType.iata2of5);

                        if (enable) {
                            CDSymbology.IATA2Of5.applyToNative();
                        } else {
                            CDSymbology.IATA2Of5.resetDefaults();
                        }

                        break;
                    case 24:
                        symbologySet.add(CDSymbology.CDSymbologyType.canadaPost);

                        if (enable) {
                            CDSymbology.CanadaPost.applyToNative();
                        } else {
                            CDSymbology.CanadaPost.resetDefaults();
                        }

                        break;

                }
            }
        }

        return symbologySet;
    }

    /**
     * Drops the first 4 and last 2 characters, then removes every CDSDKLIC and every double quote
     * wherever they sit. For 1234CDSDKLIC"k"56 the substring is CDSDKLIC"k", removing the marker
     * leaves "k", and removing the quotes leaves k. Input shorter than 6 characters would make
     * substring throw, which extractLicenseKey's 30-character check rules out.
     */
    private static String stripLicenseWrapper(String licenseKey) {
        String noWrapperKey = licenseKey.substring(4, licenseKey.length() - 2);
        noWrapperKey = noWrapperKey.replace("CDSDKLIC", "");
        return noWrapperKey.replaceAll("\"", "");
    }

    /**
     * Applies every entry of a configuration string in order, so when an id appears twice the
     * later entry wins. Blank strings and strings under 6 characters are ignored, since 6 is the
     * shortest length from which splitConfigEntries can drop its 4-character prefix and
     * 2-character suffix without substring throwing. An exception from a malformed entry, such as
     * a non-numeric value, propagates and stops the remaining entries.
     */
    public static void applyConfigString(String configString){

        if(configString.trim().equals("") || configString.length() < 6) {
            return;
        }

        String[] configArray = splitConfigEntries(configString);

        for(String config : configArray){

            // Skips blank entries, such as the empty one between two adjacent # marks.
            if(!config.trim().equals("") && config.length() != 0) {

                applyConfigEntry(config);
            }
        }
    }

    // Returns the positions of the given character that lie outside quoted sections
    private static List indexesOf(String config,char condition){

        char[] inputs = config.toCharArray();

        List<Integer> indexHash = new ArrayList<>();

        // True while inside a quoted run. Each double quote flips it, so separators between a pair
        // of quotes are not reported.
        boolean isOpenLeftHashEvent = false;

        for(int i = 0;i < inputs.length;i++){

            char c = inputs[i];

            if(c == '"'){

                if(isOpenLeftHashEvent){
                    isOpenLeftHashEvent = false;
                }else{
                    isOpenLeftHashEvent = true;
                }
            }

            // Searching a "b c" d for a space returns [1, 7]: the space at 4 lies between the
            // quotes at 2 and 6. An unmatched quote leaves the flag set and hides every later
            // match.
            if(c == condition && !isOpenLeftHashEvent){
                indexHash.add(i);
            }
        }

        return indexHash;

    }

    /**
     * Drops the same 4-character prefix and 2-character suffix as stripLicenseWrapper, then
     * returns the text between each pair of consecutive unquoted # marks. For the inner text #100
     * 1 0#205 1 1#, the marks sit at 0, 8 and 16, giving 100 1 0 and 205 1 1. Text before the
     * first mark or after the last is discarded, so each entry needs a # on both sides. Fewer than
     * two marks give an empty array.
     */
    private static String[] splitConfigEntries(String configString){

        String configEntries = configString.substring(4, configString.length() - 2);

        List<Integer> indexOfHash = indexesOf(configEntries,'#');

        List<String> splits = new ArrayList<>();

        for (int i = 0;i < indexOfHash.size() - 1;i++){

            // Each entry excludes both marks: it starts one past mark i and ends just before mark
            // i + 1. A # inside quotes is not a mark, so a quoted string value may contain one.
            String sub = configEntries.substring(indexOfHash.get(i) + 1, indexOfHash.get(i + 1));

            splits.add(sub);
        }

        return splits.toArray(new String[0]);
    }

    /**
     * Splits an entry into id, value and scope at its unquoted spaces, so a quoted value may
     * contain spaces. In 805 "a b" 1, the unquoted spaces are at 3 and 9, yielding 805, "a b" with
     * its quotes kept, and 1. Any other count of unquoted spaces returns an empty array, which
     * applyConfigEntry skips.
     */
    private static String[] splitConfigPair(String configPair){

        List<Integer> indexOfSpace = indexesOf(configPair,' ');

        List<String> splitResult = new ArrayList<>();

        if(indexOfSpace.size() == 2){

            splitResult.add(configPair.substring(0, indexOfSpace.get(0)));

            splitResult.add(configPair.substring(indexOfSpace.get(0) + 1, indexOfSpace.get(1)));

            splitResult.add(configPair.substring(indexOfSpace.get(1) + 1));
        }

        return splitResult.toArray(new String[0]);
    }

    private static void applyConfigEntry(String configEntry){

        // Config entry format: (config id) (value) (scope)
        String[] parms;

        // Only entries holding a quote use the quote-aware split. Others use split(" "), which
        // breaks at every single space, so a doubled space adds an empty token: 100  1 0 splits
        // into four parts and is skipped.
        parms = configEntry.contains("\"")
                ? splitConfigPair(configEntry)
                :configEntry.split(" ");

        // Entries that do not split into exactly three parts are dropped silently.
        if(parms.length == 3){

            // Scope is parsed first. A scope of 1 lets the apply methods also persist the setting,
            // and any other number skips persisting. A non-numeric scope throws
            // NumberFormatException.
            int scope = Integer.parseInt(parms[2]);

            String st = parms[1];

            // A value counts as a string only if it is longer than one character and holds a
            // quote. All its quotes are then removed, so "abc" becomes abc and "" becomes an empty
            // string. Everything else, a lone quote included, goes to Integer.parseInt and must be
            // a decimal integer.
            if(st.length() > 1 && st.contains("\"")){

                String temp = parms[1].replaceAll("\"", "");

                applyBarcodeStringConfig(parms[0], temp, scope);
            }else {

                String configIdString = parms[0];

                int valueInt = Integer.parseInt(parms[1]);

                applyBarcodeIntConfig(configIdString, valueInt, scope);
            }
        }
    }

    /**
     * Gives the preference text for a DPM mode: the constant's own spelling for the four listed
     * modes, and disable for any other constant.
     */
    private static String dpmModeName(CDPerformanceFeatures.CDDPM mode) {
        switch (mode) {
            case dotPeenDarkOnLight:
                return "dotPeenDarkOnLight";
            case dotPeenLightOnDark:
                return "dotPeenLightOnDark";
            case laserChemEtch:
                return "laserChemEtch";
            case dotpeenAndEtch:
                return "dotpeenAndEtch";
            default:
                return "disable";
        }
    }

    /**
     * For a known config id, sends the value to the native library under the same id parsed back
     * to int, after first storing it in preferences when scope is 1. On/off ids are normalised
     * with value == 1 ? 1 : 0, so 2 or -1 count as off, while the other ids pass the value through
     * unchanged. Unknown ids are only logged: they are neither stored nor sent.
     */
    private static void applyBarcodeIntConfig(String configId, int value, int scope){

        Log.i("Config Barcode:", configId + " : "+ value);

        // Enable or Disable configs

        NativeLib nativeLib = NativeLib.instance;

        switch (configId){
            // Ids 100 to 165 hold the per-symbology enable switches, ids from 200 per-symbology
            // options, 359 to 362 the DPM modes, 500 to 518 lengths and checksums, and 810 and 811
            // data formatting.
            case "100" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_GoCode_Enable", value == 1 ? 1 : 0); }

                // Parsing the id cannot fail once a case has matched, since every case label is a
                // numeric string. For on/off ids the same normalised value goes to the preference
                // and the native call, so stored and active settings agree.
                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "101" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_DataMatrix_Enable", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "102" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_QR_ENABLE", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "103" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Aztec_Enable", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "104" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_MaxiCode_Enable", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "105" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_PDF417_Enable", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "106" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_MicroPDF417_Enable", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "107" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_CompositeCode_ComponentAEnable", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0); 

                break;

            case "108" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_CompositeCode_ComponentBEnable", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "109" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_CompositeCode_ComponentCEnable", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "110" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Code128_Enable", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "111" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Code39_Enable", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "112" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Code93_Enable", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "113" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Interleaved2Of5_Enable", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "114" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Codabar_Enable", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "115" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_UPCA_Enable", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "116" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_UPCE_Enable", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "117" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_EAN13_Enable", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "118" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_EAN8_Enable", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "119" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_GS1Databar_OmniTruncatedDecoding", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "120" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_GS1Databar_StackedDecoding", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "121" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_GS1Databar_LimitedDecoding", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "122" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_GS1Databar_ExpandedDecoding", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "123" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_GS1Databar_ExpandedStackDecoding", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "127" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_HanXin_Enable", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "128" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_MicroQR_Enable", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "129" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_QR_Model1", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "130" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_GridMatrix_Enable", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "133" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_DotCode_Enable", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "140" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Code11_Enable", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "141" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Code32_Enable", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "142" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Plessey_Enable", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "143" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_MSIPlessey_Enable", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "144" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Telepen_Enable", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "145" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Trioptic_Enable", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "146" :

                // Pharmacode enabling is forced off: whatever value arrives, 0 is stored and sent.
                // Ids 165 and 247 follow the same pattern.
                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_PharmaCode_Enable", 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), 0);

                break;

            case "147" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Matrix2Of5_Enable", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "148" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Straight2Of5_Enable", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "149" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Code49_Enable", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "151" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_CodaBlock_Enable", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "152" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_HongKong2Of5_Enable", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "153" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_USPSPostnet_Enable", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "154" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_USPSPlanet_Enable", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "155" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_USPSIntelligentMail_Enable", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "156" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_UPU_Enable", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "157" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_AustraliaPost_Enable", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "158" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_DutchPost_Enable", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "159" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_JapanPost_Enable", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "160" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_RoyalMail_Enable", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "161" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_KoreaPost_Enable", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "162" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_NEC2Of5_Enable", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "163" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Iata2Of5_Enable", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "164" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_CanadaPost_Enable", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "165" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_BC412_Enable", 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), 0);

                break;

            case "200" :

                // The raw value is stored and sent without normalising, so values other than 0 and
                // 1 reach the native side as given.
                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Code39_Checksum", value); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value);

                break;

            case "201" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Interleaved2Of5_Checksum", value); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value);

                break;

            case "202" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Codabar_Checksum", value); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value);

                break;

            case "203" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Code39_FullASCII", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "204" :

                if(scope == 1) {

                    // The preference keeps only even values and stores 8 for an odd one, while the
                    // native call below always gets the raw value. For example, 7 stores 8 but
                    // sends 7, while 10 is both stored and sent.
                    if(value % 2 == 0){

                        PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Interleaved2Of5_LengthPlusQuietZone",value);

                    }else {

                        PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Interleaved2Of5_LengthPlusQuietZone",8);
                    }
                }

                nativeLib.setIntConfig(Integer.parseInt(configId), value);

                break;

            case "205" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_DataMatrix_RectDecoding", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "207" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_UPCE_Expansion", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "209" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_DataMatrix_Polarity", value); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value);

                break;

            case "210" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_QR_Mirror", value); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value);

                break;

            case "211" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Aztec_Polarity", value); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value);

                break;

            case "212" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_GoCode_Polarity", value); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value);

                break;

            case "214" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_GridMatrix_Polarity", value); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value);

                break;

            case "215" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_DotCode_Polarity", value); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value);

                break;

            case "217" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_DataMatrix_Mirror", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "218" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_QR_Polarity", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "219" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Aztec_MirrorDecoding", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "222" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_GridMatrix_MirrorDecoding", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "223" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_DotCode_MirrorDecoding", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "225" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_DataMatrix_RectExtendedDecoding", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "239" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Code11_Checksum", value); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value);

                break;

            case "241" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_MSIPlessey_Checksum", value); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value);

                break;

            case "242" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_MSIPlessey_StripChecksum", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "243" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_PharmaCode_MinimumBars", value); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value);

                break;

            case "244" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_PharmaCode_MaximumBars", value); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value);

                break;

            case "245" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_PharmaCode_MinimumValue", value); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value);

                break;

            case "246" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_PharmaCode_MaximumValue", value); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value);

                break;

            case "247" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_PharmaCode_ReverseDecoding", 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), 0);

                break;

            case "249" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Code11_StripChecksum", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "250" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_UPCA_ConvertToEAN13", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "251" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_EAN8_ConvertToEAN13", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "254" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_UPCA_StripUPCASysNumberDigit", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "255" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_UPCE_StripUPCESysNumberDigit", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "256" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_UPCA_StripCheckDigit", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "257" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_UPCE_StripCheckDigit", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "258" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_EAN13_StripCheckDigit", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "259" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_EAN8_StripCheckDigit", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "260" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Codabar_StripStartStopChar", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "261" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Code39_StripStartStopChar", value == 1 ? 1 : 0); }

                // The native flag is inverted relative to the stored preference: value 1 stores 1
                // but sends 0, and any other value stores 0 but sends 1. Id 262 does the same.
                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 0 : 1);

                break;

            case "262" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Trioptic_StripStartStopChar", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 0 : 1);

                break;

            case "271" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_BC412_ReverseDecoding", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "278" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_UPCA_Supplement2Digit", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "279" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_UPCE_Supplement2Digit", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "280" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_EAN13_Supplement2Digit", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "281" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_EAN8_Supplement2Digit", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "282" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_UPCA_Supplement5Digit", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "283" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_UPCE_Supplement5Digit", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "284" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_EAN13_Supplement5Digit", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "285" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_EAN8_Supplement5Digit", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "286" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_UPCA_SupplementAddSpace", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "287" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_UPCE_SupplementAddSpace", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "288" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_EAN13_SupplementAddSpace", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "289" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_EAN8_SupplementAddSpace", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "290" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_UPCA_SupplementRequired", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "291" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_UPCE_SupplementRequired", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "292" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_EAN13_SupplementRequired", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "293" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_EAN8_SupplementRequired", value == 1 ? 1 : 0);}

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "296" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Interleaved2Of5_RejectPartialDecode", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "359" :

                // Ids 359 to 362 share the key CDSDK_PERF_DPM, so only the last one applied stays
                // stored. Value 1 stores that id's mode name, and any other value stores disable
                // even if a different mode was stored before, e.g. 359 1 followed by 360 0 leaves
                // disable.
                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_PERF_DPM", dpmModeName(value == 1 ? CDPerformanceFeatures.CDDPM.dotPeenDarkOnLight : CDPerformanceFeatures.CDDPM.disable)); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "360" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_PERF_DPM", dpmModeName(value == 1 ? CDPerformanceFeatures.CDDPM.dotPeenLightOnDark : CDPerformanceFeatures.CDDPM.disable)); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "361" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_PERF_DPM", dpmModeName(value == 1 ? CDPerformanceFeatures.CDDPM.laserChemEtch : CDPerformanceFeatures.CDDPM.disable)); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "362" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_PERF_DPM", dpmModeName(value == 1 ? CDPerformanceFeatures.CDDPM.dotpeenAndEtch : CDPerformanceFeatures.CDDPM.disable)); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "500" :

                // Minimum lengths are stored and sent as given, with no range check here.
                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Code39_MinimumLength", value); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value);

                break;

            case "501" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Codabar_MinimunLength", value); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value);

                break;

            case "502" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Code128_MinimumLength", value); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value);

                break;

            case "503" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Code93_MinimumLength", value); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value);

                break;

            case "510" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Iata2Of5_MinimunLength", value); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value);

                break;

            case "511" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_MSIPlessey_MinimumLength", value); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value);

                break;

            case "514" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Straight2Of5_Checksum", value); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value);

                break;

            case "515" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Iata2Of5_Checksum", value); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value);

                break;

            case "516" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Matrix2Of5_Checksum", value); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value);

                break;

            case "517" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_NEC2Of5_Checksum", value); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value);

                break;

            case "518" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_SYM_HongKong2Of5_Checksum", value); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value);

                break;

            case "810" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_PERF_DataFormatting_Enable", value == 1 ? 1 : 0); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value == 1 ? 1 : 0);

                break;

            case "811" :

                // The raw value is kept. This key is stored in lowercase, and reads must use the
                // same spelling.
                if(scope == 1) { PrefUtil.storeSettingsToPreferences("cdsdk_format_output_option_validation", value); }

                nativeLib.setIntConfig(Integer.parseInt(configId), value);

                break;

            // Ids not listed, such as 124 to 126 or 206, land here and leave both preferences and
            // native settings untouched.
            default: break;


        }

    }

    /**
     * Applies a string setting: charsToDirectBuffer converts the text, so only the low byte of
     * each char reaches native code. Only ids 803 to 809 are persisted, and only when scope is 1.
     * A non-numeric id throws before anything is sent.
     */
    private static void applyBarcodeStringConfig(String configId, String value, int scope){

        Log.i("Config Barcode:", configId + " : "+ value);

        NativeLib nativeLib = NativeLib.instance;

        // The native call comes before the switch, so an id outside 803 to 809 still changes the
        // native setting even though nothing is saved.
        nativeLib.setStringConfig(Integer.parseInt(configId), charsToDirectBuffer(value.toCharArray()));

        // Persist string configs when requested by the scope
        switch (configId){
            case "803" :

                // The stored text is the quote-free value from applyConfigEntry, the same text
                // just sent to native code, not the byte buffer.
                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_PERF_DataParsing_DLParsing_String" ,value); }

                break;

            case "804" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_PERF_DataFormatting_String" ,value); }

                break;

            case "805" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_PERF_StrMatchReplace_String" , value); }

                break;

            case "806" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_PERF_GS1Parsing_String" ,value); }

                break;

            case "807" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_PERF_UDIParsing_String" ,value); }

                break;

            case "808" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_PERF_ISOParsing_String" ,value); }

                break;

            case "809" :

                if(scope == 1) { PrefUtil.storeSettingsToPreferences("CDSDK_PERF_ISO1Parsing_String" ,value); }

                break;

            default: break;

        }

    }

}
