package com.quasavex;

import android.graphics.PointF;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Objects;

/**
 * Holds one decoded barcode: its status, data, symbology, corners and the optional codewords,
 * verification grades and license result of the decode that produced it.
 */
public class CDResult {

    /**
     * The outcome of a decode, set by CDDecoder from the decoder's status code.
     */
    public enum CDDecodeStatus {
        success,
        noDecode,
        decodedQRConfigCode,
        failedQRConfigCode,
        internal,
        noSymbologyEnabled,
        multiCodeNotSupported,
        licenseExpired,
        unLicensedProperty,
        usbKeyNotFound,
        verifierNotSupported,
        licenseCountExceeded,
        roiTooBigForPreProcZoomROI
    }

    public CDDecodeStatus status;
    public String barcodeData;
    public byte[] rawData;
    public String symbology;
    public CDSymbology.CDSymbologyType rawSymbology;
    public CDCodewords codewords;
    public List<PointF> frameCoordinates;
    public List<PointF> previewCoordinates;
    public CDVerification verification;
    public CDLicenseResult licenseResult;
    public int decodeTime;
    public int totalDecodeTime;
    public ByteBuffer image;
    public int imageWidth;
    public int imageHeight;

    /**
     * Two results are the same barcode when status, data and symbology match; where it was seen
     * and how long it took do not count.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CDResult)) {
            return false;
        }
        CDResult other = (CDResult) o;
        return status == other.status
                && rawSymbology == other.rawSymbology
                && Objects.equals(barcodeData, other.barcodeData);
    }

    @Override
    public int hashCode() {
        return Objects.hash(status, rawSymbology, barcodeData);
    }

    /**
     * The codewords of a barcode before and after error correction.
     */
    public static class CDCodewords {
        public final int numCodewords;
        public final int numBlocksShort;
        public final int numBlocksLong;
        public final int numDataCodewords;
        public final int numErrorCorrectionCodewords;
        public final byte[] codewordsBeforeCorrection;
        public final byte[] codewordsAfterCorrection;

        public CDCodewords(int numCodewords, int numBlocksShort, int numBlocksLong, int numDataCodewords,
                           int numErrorCorrectionCodewords, byte[] codewordsBeforeCorrection,
                           byte[] codewordsAfterCorrection) {
            this.numCodewords = numCodewords;
            this.numBlocksShort = numBlocksShort;
            this.numBlocksLong = numBlocksLong;
            this.numDataCodewords = numDataCodewords;
            this.numErrorCorrectionCodewords = numErrorCorrectionCodewords;
            this.codewordsBeforeCorrection = codewordsBeforeCorrection;
            this.codewordsAfterCorrection = codewordsAfterCorrection;
        }
    }

    /**
     * Print quality grades of a verified barcode (grades 0 to 4, scores as the decoder gives them).
     */
    public static class CDVerification {
        public int gradeFinal;
        public int gradeReferenceDecode;
        public int gradeContrast;
        public int scoreContrast;
        public int gradeModulation;
        public int gradeReflectanceMargin;
        public int gradeFixedPatternDamage;
        public int gradeAxialNonuniformity;
        public int scoreAxialNonuniformity;
        public int gradeGridNonuniformity;
        public int scoreGridNonuniformity;
        public int gradeUnusedErrorCorrect;
        public int scoreUnusedErrorCorrect;
        public int apertureSizeUsed;
    }
}
