package com.quasavex;

import com.quasavex.utils.PrefUtil;

/**
 * The CDSymbology class contains properties that affect 
 * decoding for all barcode symbologies.
 * 
 */
public class CDSymbology {

    /**
     * Enumeration that represents possible symbology types.
     */
    public enum CDSymbologyType { 
        /** An undefined symbology type (not a true symbology type)*/
        undefined,
        /** Go Code*/
        goCode,
        /** Data Matrix */
        dataMatrix,
        /** QR Code */
        qrCode,
        /** Aztec Code */
        aztecCode,
        /** MaxiCode */
        maxiCode,
        /** PDF417 */
        pdf417,
        /** MicroPDF417 */
        microPDF417,
        /** Code 39 */
        code39,
        /** Interleaved 2 of 5 */
        interleaved2of5,
        /** Codabar */
        codabar,
        /** Code 128 */
        code128,
        /** Code 93 */
        code93,
        /** UPC-A */
        upca,
        /** UPC-E */
        upce,
        /** EAN-13 */
        ean13,
        /** EAN-8 */
        ean8,
        /** GS1 DataBar Omni-directional/Truncated */
        gs1DatabarOmniTruncated,
        /** Composite CC-A for GS1 DataBar Omni-directional/Truncated */
        databarOmniTruncatedCCA,
        /** Composite CC-B for GS1 DataBar Omni-directional/Truncated */
        databarOmniTruncatedCCB,
        /** Composite CC-C for GS1 DataBar Omni-directional/Truncated */
        databarOmniTruncatedCCC,
        /** GS1 DataBar Stacked */
        gs1DatabarStacked,
        /** GS1 DataBar Limited */
        gs1DatabarLimited,
        /** GS1 DataBar Expanded */
        gs1DatabarExpanded,
        /** GS1 DataBar Expanded Stacked */
        gs1DatabarExpandedStacked,
        /** Han Xin */
        hanxin,
        /**Micro QR Code */
        qrCodeMicro,
        /** Model 1 QR Code */ 
        qrCodeModel1,
        /** QR Configuration Code */
        qrConfigurationCode,
        /** Code 11 */
        code11,
        /** Code 32 */
        code32,
        /** Plessey */
        plessey,
        /** MSI Plessey */
        msiPlessey,
        /** Telepen */ 
        telepen,
        /** Trioptic */
        trioptic,
        /** PharmaCode */
        pharmacode,
        /** Matrix 2 of 5 */
        matrix2of5,
        /** Straight 2 of 5 */
        straight2of5,
        /** Code 49 */
        code49,
        /** Codablock F */
        codablockF,
        /** USPS Postnet */
        uspsPostnet,
        /** USPS Planet */
        uspsPlanet,
        /** USPS Intelligent Mail */
        uspsIntelligentMail,
        /** Australia Post */
        australiaPost,
        /** Dutch Post */
        dutchPost,
        /** Japan Post */
        japanPost,
        /** Royal Mail */
        royalMail,
        /** UPU */
        upuTag,
        /** Korea Post */
        koreaPost,
        /** Hong Kong 2 of 5 */
        hongkong2of5,
        /** NEC 2 of 5 */
        nec2of5,
        /** IATA 2 of 5 */
        iata2of5,
        /** Canada Post  */
        canadaPost,
        /** Composite CC-A for GS1 DataBar Stacked */
        databarStackedCCA,
        /** Composite CC-B for GS1 DataBar Stacked */
        databarStackedCCB,
        /** Composite CC-C for GS1 DataBar Stacked */
        databarStackedCCC,
        /** Composite CC-A for GS1 DataBar Limited */
        databarLimitedCCA,
        /** Composite CC-B for GS1 DataBar Limited */
        databarLimitedCCB,
        /** Composite CC-C for GS1 DataBar Limited */
        databarLimitedCCC,
        /** Composite CC-A for GS1 DataBar Expanded */
        databarExpandedCCA,
        /** Composite CC-B for GS1 DataBar Expanded */
        databarExpandedCCB,
        /** Composite CC-C for GS1 DataBar Expanded */
        databarExpandedCCC,
        /** Composite CC-A for GS1 DataBar Expanded Stacked */
        databarExpandedStackedCCA,
        /** Composite CC-B for GS1 DataBar Expanded Stacked */
        databarExpandedStackedCCB,
        /** Composite CC-C for GS1 DataBar Expanded Stacked */
        databarExpandedStackedCCC,
        /** BC412 */
        bc412,
        /** Grid Matrix */
        gridMatrix,
        /** Code 128 Composite CC-A */
        code128_CCA,
        /** Code 128 Composite CC-B */
        code128_CCB,
        /** Code 128 Composite CC-C */
        code128_CCC,
        /** UPC-A Composite CC-A */
        upca_CCA,
        /** UPC-A Composite CC-B */
        upca_CCB,
        /** UPC-A Composite CC-C */
        upca_CCC,
        /** UPC-E Composite CC-A */
        upce_CCA,
        /** UPC-E Composite CC-B */
        upce_CCB,
        /** UPC-E Composite CC-C */
        upce_CCC,
        /** EAN-8 Composite CC-A */
        ean8_CCA,
        /** EAN-8 Composite CC-B */
        ean8_CCB,
        /** EAN-8 Composite CC-C */
        ean8_CCC,
        /** EAN-13 Composite CC-A */
        ean13_CCA,
        /** EAN-13 Composite CC-B */
        ean13_CCB,
        /** EAN-13 Composite CC-C */
        ean13_CCC,
        /** Databar 14 Composite CC-A */
        db14_CCA,
        /** Databar 14 Composite CC-B */
        db14_CCB,
        /** Databar 14 Composite CC-C */
        db14_CCC,
        /** DotCode */
        dotcode
    };

    /*
     * Static methods
     */

    /**
     * Determine whether reduced UPC aggressiveness is enabled.
     * @return true if enabled, false if disabled
     */
    public static boolean getReducedAggressiveness() {
        // Reads only the stored preference, never the native decoder. A missing key yields 0, so
        // the option reports disabled until 1 is stored.
        return (PrefUtil.getStoredSettingsFromPreferencesInt(
                "CDSDK_REDUCE_UPC_AGGRESSIVENESS", 0) == 1);
    }

    /**
     * Determine whether the AIM symbology identifier is sent with decoded data.
     * @return true if enabled, false if disabled
     */
    public static boolean getSendAIMSymbID() {
        // Any stored value other than exactly 1 reads as false, including the 0 fallback for a
        // missing key.
        return (PrefUtil.getStoredSettingsFromPreferencesInt(
                "CDSDK_SYM_SEND_AIM_SYMB_ID", 0) == 1);
    }
    
    /**
     * Returns a string that represents the given {@link CDSymbologyType}
     * enumeration.
     * @param symType the symbology type enum
     * @return the string representation
     */
    public static String getStringFromSymbologyType(CDSymbologyType symType) {
        // A null symType makes this switch throw NullPointerException. Cases match by constant,
        // not ordinal, so reordering the enum leaves these labels unchanged.
        switch (symType) {
            case undefined:
                return "Undefined";
            case goCode:
                return "Go Code";
            case dataMatrix:
                return "Data Matrix";
            case qrCode:
                return "QR Code";
            case aztecCode:
                return "Aztec";
            case maxiCode:
                return "MaxiCode";
            case pdf417:
                return "PDF417";
            case microPDF417:
                return "Micro PDF417";
            case code39:
                return "Code 39";
            case interleaved2of5:
                return "Interleaved 2 of 5";
            case codabar:
                return "Codabar";
            case code128:
                return "Code 128";
            case code93:
                return "Code 93";
            case upca:
                return "UPC-A";
            case upce:
                return "UPC-E";
            case ean13:
                return "EAN-13";
            case ean8:
                return "EAN-8";
            case gs1DatabarOmniTruncated:
                return "GS1 DataBar Omni/Truncated";
            case databarOmniTruncatedCCA:
                return "GS1 DataBar Omni/Truncated CCA";
            case databarOmniTruncatedCCB:
                return "GS1 DataBar Omni/Truncated CCB";
            case databarOmniTruncatedCCC:
                return "GS1 DataBar Omni/Truncated CCC";
            case gs1DatabarStacked:
                return "GS1 DataBar Stacked";
            case gs1DatabarLimited:
                return "GS1 DataBar Limited";
            case gs1DatabarExpanded:
                return "GS1 DataBar Expanded";
            case gs1DatabarExpandedStacked:
                return "GS1 DataBar Expanded Stacked";
            case hanxin:
                return "Han Xin";
            case qrCodeMicro:
                return "Micro QR Code";
            case qrCodeModel1:
                return "Model 1 QR Code";
            case qrConfigurationCode:
                return "QR Configuration Code";
            case code11:
                return "Code 11";
            case code32:
                return "Code 32";
            case plessey:
                return "Plessey";
            case msiPlessey:
                return "MSI Plessey";
            case telepen:
                return "Telepen";
            case trioptic:
                return "Trioptic";
            case pharmacode:
                return "Pharmacode";
            case matrix2of5:
                return "Matrix 2 of 5";
            case straight2of5:
                return "Straight 2 of 5";
            case code49:
                return "Code 49";
            case codablockF:
                return "Codablock F";
            case uspsPostnet:
                return "USPS Postnet";
            case uspsPlanet:
                return "USPS Planet";
            case uspsIntelligentMail:
                return "USPS Intelligent Mail";
            case australiaPost:
                return "Australia Post";
            case dutchPost:
                return "Dutch Post";
            case japanPost:
                return "Japan Post";
            case royalMail:
                return "Royal Mail";
            case upuTag:
                return "UPU";
            case koreaPost:
                return "Korea Post";
            case hongkong2of5:
                return "Hong Kong 2 of 5";
            case nec2of5:
                return "NEC 2 of 5";
            case iata2of5:
                return "IATA 2 of 5";
            case canadaPost:
                return "Canada Post";
            case databarStackedCCA:
                return "GS1 DataBar Stacked CCA";
            case databarStackedCCB:
                return "GS1 DataBar Stacked CCB";
            case databarStackedCCC:
                return "GS1 DataBar Stacked CCC";
            case databarLimitedCCA:
                return "GS1 DataBar Limited CCA";
            case databarLimitedCCB:
                return "GS1 DataBar Limited CCB";
            case databarLimitedCCC:
                return "GS1 DataBar Limited CCC";
            case databarExpandedCCA:
                return "GS1 DataBar Expanded CCA";
            case databarExpandedCCB:
                return "GS1 DataBar Expanded CCB";
            case databarExpandedCCC:
                return "GS1 DataBar Expanded CCC";
            case databarExpandedStackedCCA:
                return "GS1 DataBar Expanded Stacked CCA";
            case databarExpandedStackedCCB:
                return "GS1 DataBar Expanded Stacked CCB";
            case databarExpandedStackedCCC:
                return "GS1 DataBar Expanded Stacked CCC";
            case bc412:
                return "BC412";
            case gridMatrix:
                return "GridMatrix";
            case code128_CCA:
                return "Code 128 CCA";
            case code128_CCB:
                return "Code 128 CCB";
            case code128_CCC:
                return "Code 128 CCC";
            case upca_CCA:
                return "UPC-A CCA";
            case upca_CCB:
                return "UPC-A CCB";
            case upca_CCC:
                return "UPC-A CCC";
            case upce_CCA:
                return "UPC-E CCA";
            case upce_CCB:
                return "UPC-E CCB";
            case upce_CCC:
                return "UPC-E CCC";
            case ean8_CCA:
                return "EAN-8 CCA";
            case ean8_CCB:
                return "EAN-8 CCB";
            case ean8_CCC:
                return "EAN-8 CCC";
            case ean13_CCA:
                return "EAN-13 CCA";
            case ean13_CCB:
                return "EAN-13 CCB";
            case ean13_CCC:
                return "EAN-13 CCC";
            case db14_CCA:
                // The db14 composites are labelled "Omnidirectional", while the
                // databarOmniTruncated composites use "Omni/Truncated". Each constant keeps its
                // own text.
                return "GS1 DataBar Omnidirectional CCA";
            case db14_CCB:
                return "GS1 DataBar Omnidirectional CCB";
            case db14_CCC:
                return "GS1 DataBar Omnidirectional CCC";

            // A constant added to the enum needs its own case here, or it falls into the default
            // branch.
            case dotcode:
                return "Dot Code";
    
            // Reached only by a constant with no case above. The caller then gets the literal
            // "ERROR" rather than an exception.
            default:
                new StringBuilder().append("Unknown symbology type ").append(symType);
                return "ERROR";
        }
    }

    /**
     * Enable or disable reduced UPC aggressiveness.
     * @param bEnable true to enable, false to disable
     */
    public static void setReducedAggressiveness(boolean bEnable) {
        // The preference is written first, so it is kept even if the native call throws. The
        // getter later reports this stored value, not the native one.
        PrefUtil.storeSettingsToPreferences("CDSDK_REDUCE_UPC_AGGRESSIVENESS",
                (bEnable) ? 1 : 0);
        // Sends the same 1 or 0 that was just stored, so preference and native agree after a
        // normal return.
        NativeLib.instance.setValue(614, 
                (bEnable) ? 1 : 0);
    }

    /**
     * Enable or disable sending the AIM symbology identifier with decoded data.
     * @param bEnable true to enable, false to disable
     */
    public static void setSendAIMSymbID(boolean bEnable) {
        // Stored as 1 or 0 because the getter tests for exactly 1.
        PrefUtil.storeSettingsToPreferences("CDSDK_SYM_SEND_AIM_SYMB_ID",
                (bEnable) ? 1 : 0);
        // Pushes the identical value to native, following the preference-first order used
        // throughout this file.
        NativeLib.instance.setValue(264, 
                (bEnable) ? 1 : 0);
    }

    /**
     * Data Matrix settings. Each setter stores a preference and pushes the same value to native,
     * while getters read preferences only. applyToNative replays the stored values, and
     * resetDefaults rewrites both sides.
     */
    public static class DataMatrix {
        /*
         * Native library is needed
         */
        private static final NativeLib nativeLib = NativeLib.instance;

        /**
         * This value indicates the polarity of bar codes
         * encoded based on the {@link DataMatrixPolarity} enum.
         */
        public enum DataMatrixPolarity { 
            /** dark on light */
            darkOnLight, 
            /** light on dark */
            lightOnDark, 
            /** either polarity */
            either
        }

        /**
         * Enable or disable the decoding of Data Matrix barcodes.
         * @param bEnable true to enable, false to disable
         */
        public static void setDataMatrix(boolean bEnable) {
            // Must match the key in getDataMatrix exactly. A differing string would make the
            // getter fall back to 0 and report disabled.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_DataMatrix_Enable",
                    (bEnable) ? 1 : 0);
            // Same native id as the first flag in applyToNative. Changing one without the other
            // would make a restore affect a different setting from this setter.
            nativeLib.setValue(101, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode
         * Data Matrix barcodes.
         * @return true if enabled, false if disabled
         */
        public static boolean getDataMatrix() {
            // A missing key gives false here, although resetDefaults enables Data Matrix. Before
            // any store, this reports disabled.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_DataMatrix_Enable", 0) == 1);
        }

        /**
         * Enable or disable the decoding of mirrored Data Matrix barcodes.
         * @param bEnable true to enable, false to disable
         */
        public static void setMirror(boolean bEnable) {
            // Key shared with getMirror. The stored 1 or 0 is what applyToNative later replays.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_DataMatrix_Mirror",
                    (bEnable) ? 1 : 0);
            // Same id as the mirror flag in applyToNative.
            nativeLib.setValue(217, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode
         * mirrored Data Matrix barcodes.
         * @return true if enabled, false if disabled
         */
        public static boolean getMirror() {
            // A missing key reads false, while resetDefaults stores true.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_DataMatrix_Mirror", 0) == 1);
        }

        /**
         * Set the polarity of the Data Matrix barcodes to be decoded.
         * @param polarity the desired polarity
         */
        public static void setPolarity(DataMatrixPolarity polarity) {
            // Starts at 0 and every current constant is assigned below, so the start value only
            // matters if a constant is added without a case. A null polarity throws
            // NullPointerException at the switch.
            int preferenceValue = 0;
            switch (polarity) {
                case darkOnLight:
                    // Encoding is darkOnLight 1, lightOnDark -1, either 0. getPolarity and
                    // applyToNative repeat these three values and must stay in step with this
                    // switch.
                    preferenceValue = 1;
                    break;
                case lightOnDark:
                    preferenceValue = -1;
                    break;
            case either:
                preferenceValue = 0;
                break;
            }

            // The signed code is stored rather than ordinal(), so stored polarity keeps its
            // meaning if the enum constants are reordered.
            PrefUtil.storeSettingsToPreferences(
                    "CDSDK_SYM_DataMatrix_Polarity", 
                    preferenceValue);
            // Native gets the same signed code that was just stored.
            nativeLib.setValue(209, preferenceValue);
        }

        /**
         * Determine the polarity of DataMatrix barcodes that are currently
         * being decoded.
         * @return the polarity of Data Matrix barcodes
         */
        public static DataMatrixPolarity getPolarity() {
            // A missing key reads as 0, which maps to either.
            int polarityPreference = PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_DataMatrix_Polarity", 0);

            // Stored numbers other than 1, -1 and 0 stay either; for example, 5 gives either.
            DataMatrixPolarity polarity = DataMatrixPolarity.either;
            switch (polarityPreference) {
                case 1:
                    // Inverse of the setter's encoding: 1 maps to darkOnLight.
                    polarity = DataMatrixPolarity.darkOnLight;
                    break;
                case -1:
                    polarity = DataMatrixPolarity.lightOnDark;
                    break;
                // The last case needs no break. A case added after it would need one.
                case 0:
                    polarity = DataMatrixPolarity.either;
            }

            return polarity;
        }

        /**
         * Enable or disable the decoding of rectangular Data Matrix
         * barcodes.
         * @param bEnable true to enable, false to disable
         */
        public static void setRectangular(boolean bEnable) {
            // Must match the key in getRectangular exactly.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_DataMatrix_RectDecoding",
                    (bEnable) ? 1 : 0);
            // Same id as the rectangular flag in applyToNative.
            nativeLib.setValue(205, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode
         * rectangular Data Matrix barcodes.
         * @return true if enabled, false if disabled
         */
        public static boolean getRectangular() {
            // A missing key reads false, while resetDefaults stores true.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_DataMatrix_RectDecoding", 0) == 1);
        }

        /**
         * Enable or disable the decoding of extended rectangular Data Matrix
         * barcodes.
         * @param bEnable true to enable, false to disable
         */
        public static void setExtendedRectangular(boolean bEnable) {
            // Key shared with getExtendedRectangular.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_DataMatrix_RectExtendedDecoding",
                    (bEnable) ? 1 : 0);
            // Same id as the extended rectangular flag in applyToNative.
            nativeLib.setValue(225, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode
         * extended rectangular Data Matrix barcodes.
         * @return true if enabled, false if disabled
         */
        public static boolean getExtendedRectangular() {
            // A missing key reads false, which agrees with the value resetDefaults stores.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_DataMatrix_RectExtendedDecoding", 0) == 1);
        }

        /**
         * Apply all the settings contained in the DataMatrix class to the native
         * decoder.  This method should only be called when the native decoder is
         * initialized.  Typically this method if called after the decoder is first
         * initialized in order to have the native decoder reflect all the stored
         * preference values.  After the initial loading, the other setters contained
         * in this class may be called individually as needed because the native
         * decoder has been initialized and will reflect any subsequent changes.
         */
        protected static void applyToNative() {
            /*
             * Map the settings to the appropriate location in the native
             * decoder
             */
            nativeLib.setFlag(101, 
                    DataMatrix.getDataMatrix());
            // Values come from preferences, so a key never written sends false here even where
            // resetDefaults would store true.
            nativeLib.setFlag(217, 
                    DataMatrix.getMirror());
            // Rectangular and extended rectangular are sent as separate flags, and neither is
            // derived from the other here.
            nativeLib.setFlag(205, 
                    DataMatrix.getRectangular());
            nativeLib.setFlag(225, 
                DataMatrix.getExtendedRectangular());
            // Round trip through the enum, so a stored value outside 1, -1 and 0 reaches native as
            // 0.
            DataMatrixPolarity polarity = DataMatrix.getPolarity();
            int polarityNativeValue = 0;
            // Repeats the encoding from setPolarity. A change to one switch must be made in the
            // other.
            switch (polarity) {
                case darkOnLight:
                    polarityNativeValue = 1;
                    break;
                case lightOnDark:
                    polarityNativeValue = -1;
                    break;
                case either:
                    polarityNativeValue = 0;
                    break;
            }
            // Same native id as in setPolarity.
            nativeLib.setValue(209, polarityNativeValue);
        }

        /**
         * Resets the defaults
         */
        protected static void resetDefaults() {
            // Each call stores and pushes, so after reset both preferences and native hold these
            // defaults.
            DataMatrix.setDataMatrix(true);
            DataMatrix.setMirror(true);
            DataMatrix.setRectangular(true);
            // Extended rectangular is the only Data Matrix option reset to off.
            DataMatrix.setExtendedRectangular(false);
            // Stored and sent as 0.
            DataMatrix.setPolarity(DataMatrixPolarity.either);
        }
    }

    /**
     * This class is used to access the properties that specifically
     * affect the decoding of QR Code barcodes.
     */
    public static class QRCode {
        /*
         * Native library is needed
         */
        private static final NativeLib nativeLib = NativeLib.instance;

        /**
         * This value indicates the polarity of the QR Code symbologies to
         * be decoded.
         */
        public enum QRCodePolarity { 
            /**dark on light */
            darkOnLight, 
            /** light on dark */
            lightOnDark, 
            /** either polarity */
            either
        }

        /**
         * Enable or disable the decoding of QR Code barcodes.
         * @param bEnable true to enable, false to disable
         */
        public static void setQR(boolean bEnable) {
            // Must match the key in getQR exactly.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_QR_ENABLE",
                    (bEnable) ? 1 : 0);
            // Same id as the first flag in applyToNative.
            nativeLib.setValue(102, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode
         * QR Codes.
         * @return true if enabled, false if disabled
         */
        public static boolean getQR() {
            // A missing key reads false, while resetDefaults stores true.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_QR_ENABLE", 0) == 1);
        }

        /**
         * Enable or disable the decoding of mirrored QR Code barcodes.
         * @param bEnable true to enable, false to disable
         */
        public static void setMirror(boolean bEnable) {
            // getMirror reads this same key, so the two strings must stay identical.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_QR_Polarity",
                    (bEnable) ? 1 : 0);
            // Same id as the mirror flag in applyToNative.
            nativeLib.setValue(218, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode
         * mirrored QR Code barcodes.
         * @return true if enabled, false if disabled
         */
        public static boolean getMirror() {
            // A missing key reads false.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_QR_Polarity", 0) == 1);
        }

        /**
         * Enable or disable the decoding of Micro QR Code barcodes
         * @param bEnable true to enable, false to disable
         */
        public static void setMicroQR(boolean bEnable) {
            // Key shared with getMicroQR.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_MicroQR_Enable",
                    (bEnable) ? 1 : 0);
            // Same id as the Micro QR flag in applyToNative.
            nativeLib.setValue(
                    128,
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode
         * Micro QR Code barcodes.
         * @return true if enabled, false if disabled
         */
        public static boolean getMicroQR() {
            // A missing key reads false, while resetDefaults stores true.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_MicroQR_Enable", 0) == 1);
        }

        /**
         * Enable or disable the decoding of QR Code Model 1 codes.
         * @param bEnable true to enable, false to disable
         */
        public static void setModel1(boolean bEnable) {
            // Key shared with getModel1.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_QR_Model1",
                    (bEnable) ? 1 : 0);
            // Same id as the Model 1 flag in applyToNative.
            nativeLib.setValue(
                    129,
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode
         * QR Code Model 1 barcodes.
         * @return true if enabled, false if disabled
         */
        public static boolean getModel1() {
            // A missing key reads false.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_QR_Model1", 0) == 1);
        }

        /**
         * Set the polarity of the QR Code barcodes to be decoded.
         * @param polarity the desired polarity
         */
        public static void setPolarity(QRCodePolarity polarity) {
            // Uses the shared helper, so the setter and applyToNative cannot drift apart on the
            // polarity encoding.
            int preferenceValue = polarityToInt(polarity);

            // getPolarity reads this same key, which holds the signed code 1, -1 or 0.
            PrefUtil.storeSettingsToPreferences(
                    "CDSDK_SYM_QR_Mirror", 
                    preferenceValue);
            // Same id that applyToNative uses for polarity.
            nativeLib.setValue(210, preferenceValue);
        }

        /**
         * Determine the polarity of QR Code barcodes that are currently
         * being decoded.
         * @return the polarity of QR Code barcodes
         */
        public static QRCode.QRCodePolarity getPolarity() {
            // A missing key reads 0, which maps to either.
            int polarityPreference = PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_QR_Mirror", 
                    0);

            // Stored values other than 1, -1 and 0 leave this as either.
            QRCode.QRCodePolarity polarity = QRCode.QRCodePolarity.either;
            switch( polarityPreference ) {
                case 1:
                    polarity = QRCode.QRCodePolarity.darkOnLight;
                    break;
                case -1:
                    polarity = QRCode.QRCodePolarity.lightOnDark;
                    break;
                case 0:
                    // Inverse of polarityToInt: 0 maps to either.
                    polarity = QRCodePolarity.either;
                    break;
            }

            return polarity;
        }

        /**
         * Apply all the settings contained in the QRCode class to the native
         * decoder.  This method should only be called when the native decoder is
         * initialized.  Typically this method if called after the decoder is first
         * initialized in order to have the native decoder reflect all the stored
         * preference values.  After the initial loading, the other setters contained
         * in this class may be called individually as needed because the native
         * decoder has been initialized and will reflect any subsequent changes.
         */
        protected static void applyToNative() {
            /*
             * Map the settings to the appropriate location in the native
             * decoder
             */
            nativeLib.setFlag(102, 
                    QRCode.getQR());
            // Each flag is re-read from preferences at this moment, and keys never written send
            // false.
            nativeLib.setFlag(129, 
                    QRCode.getModel1());
            nativeLib.setFlag(218, 
                    QRCode.getMirror());
            nativeLib.setFlag(128,
                    QRCode.getMicroQR());

            QRCode.QRCodePolarity polarity = QRCode.getPolarity();
            // Unknown stored values have already become either in getPolarity, so they reach
            // native as 0.
            nativeLib.setValue(210, polarityToInt(polarity));
        }

        /**
         * Maps darkOnLight to 1, lightOnDark to -1 and either to 0. A null polarity throws
         * NullPointerException at the switch.
         */
        private static int polarityToInt(QRCodePolarity polarity) {
            // Overwritten for every current constant. It applies only to a constant added without
            // a case.
            int polarityNativeValue = 0;
            switch (polarity) {
                case darkOnLight:
                    polarityNativeValue = 1;
                    break;
                case lightOnDark:
                    polarityNativeValue = -1;
                    break;
                case either:
                    polarityNativeValue = 0;
                    break;
            }
            return polarityNativeValue;
        }

        /**
         * Resets the defaults
         */
        protected static void resetDefaults() {
            // Stores and pushes each default. Reset enables every QR variant.
            QRCode.setQR(true);
            QRCode.setModel1(true);
            QRCode.setMirror(true);
            QRCode.setMicroQR(true);
            // Stored and sent as 0.
            QRCode.setPolarity(QRCodePolarity.either);
        }
    }

    /**
     * The Aztec class is used to access the properties that specifically
     * affect the decoding of Aztec Code barcodes.
     */
    public static class Aztec {
        /*
         * Native library is needed
         */
        private static final NativeLib nativeLib = NativeLib.instance;

        /**
         * This value indicates the polarity of Aztec bar codes
         * to be decoded based on the {@link AztecPolarity} enum type.
         */
        public enum AztecPolarity { 
            /** dark on light */
            darkOnLight, 
            /** light on dark */
            lightOnDark, 
            /** either polarity */
            either
        }

        /**
         * Enable or disable the decoding of Aztec codes.
         * @param bEnable true to enable, false to disable
         */
        public static void setAztec(boolean bEnable) {
            // Must match the key in getAztec exactly.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Aztec_Enable",
                    (bEnable) ? 1 : 0);
            // Same id as the first flag in applyToNative.
            nativeLib.setValue(103, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode
         * Aztec code barcodes.
         * @return true if enabled, false if disabled
         */
        public static boolean getAztec() {
            // A missing key reads false, while resetDefaults stores true.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_Aztec_Enable", 0) == 1);
        }

        /**
         * Enable or disable the decoding of mirrored Aztec codes.
         * @param bEnable true to enable, false to disable
         */
        public static void setMirror(boolean bEnable) {
            // Key shared with getMirror.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Aztec_MirrorDecoding",
                    (bEnable) ? 1 : 0);
            // Same id as the mirror flag in applyToNative.
            nativeLib.setValue(219, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode
         * mirrored Aztec code barcodes.
         * @return true if enabled, false if disabled
         */
        public static boolean getMirror() {
            // A missing key reads false.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_Aztec_MirrorDecoding", 0) == 1);
        }

        /**
         * Set the polarity of the Aztec Code barcodes to be decoded.
         * @param polarity the desired polarity
         */
        public static void setPolarity(AztecPolarity polarity) {
            // Inline copy of the 1, -1, 0 encoding, which must match getPolarity and
            // applyToNative. A null polarity throws at the switch.
            int preferenceValue = 0;
            switch (polarity) {
                case darkOnLight:
                    preferenceValue = 1;
                    break;
                case lightOnDark:
                    preferenceValue = -1;
                    break;
                case either:
                    preferenceValue = 0;
                    break;
            }

            // Stores the signed code, not the ordinal.
            PrefUtil.storeSettingsToPreferences(
                    "CDSDK_SYM_Aztec_Polarity", 
                    preferenceValue);
            // Same id as in applyToNative.
            nativeLib.setValue(211, preferenceValue);
        }

        /**
         * Determine the polarity of Aztec code barcodes that are currently
         * being decoded.
         * @return the polarity of Aztec barcodes
         */
        public static AztecPolarity getPolarity() {
            // A missing key reads 0, which maps to either.
            int polarityPreference = PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_Aztec_Polarity", 0);

            // Unknown stored numbers stay either.
            AztecPolarity polarity = AztecPolarity.either;
            switch( polarityPreference ) {
                case 1:
                    polarity = AztecPolarity.darkOnLight;
                    break;
                case -1:
                    polarity = AztecPolarity.lightOnDark;
                    break;
                case 0:
                    polarity = AztecPolarity.either;
                    break;
            }

            return polarity;
        }

        /**
         * Apply all the settings contained in the Aztec class to the native
         * decoder.  This method should only be called when the native decoder is
         * initialized.  Typically this method if called after the decoder is first
         * initialized in order to have the native decoder reflect all the stored
         * preference values.  After the initial loading, the other setters contained
         * in this class may be called individually as needed because the native
         * decoder has been initialized and will reflect any subsequent changes.
         */
        protected static void applyToNative() {
            /*
             * Map the settings to the appropriate location in the native
             * decoder
             */
            nativeLib.setFlag(103, 
                    Aztec.getAztec());
            nativeLib.setFlag(219, 
                    Aztec.getMirror());

            // The round trip through the enum turns unknown stored values into 0 before they are
            // sent.
            Aztec.AztecPolarity polarity = Aztec.getPolarity();
            int polarityNativeValue = 0;
            // Third copy of the encoding in this class. Keep it equal to the switch in
            // setPolarity.
            switch (polarity) {
                case darkOnLight:
                    polarityNativeValue = 1;
                    break;
                case lightOnDark:
                    polarityNativeValue = -1;
                    break;
                case either:
                    polarityNativeValue = 0;
                    break;
            }
            // Same id as in setPolarity.
            nativeLib.setValue(211, polarityNativeValue);
        }

        /**
         * Resets the defaults
         */
        protected static void resetDefaults() {
            // Reset enables Aztec and mirror and allows either polarity.
            Aztec.setAztec(true);
            Aztec.setMirror(true);
            Aztec.setPolarity(AztecPolarity.either);
        }
    }

    /**
     * The UPCA class is used to access the properties that
     * specifically affect UPC-A decoding.
     */
    public static class UPCA {
        /*
         * Native library is needed
         */
        private static final NativeLib nativeLib = NativeLib.instance;

        /**
         * Enable or disable the decoding of UPC-A barcodes.
         * @param bEnable true to enable, false to disable
         */
        public static void setUPCA(boolean bEnable) {
            // Must match the key in getUPCA exactly.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_UPCA_Enable",
                    (bEnable) ? 1 : 0);
            // Same id as the first flag in applyToNative.
            nativeLib.setValue(115, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode
         * UPC-A barcodes.
         * @return true if enabled, false if disabled
         */
        public static boolean getUPCA() {
            // A missing key reads false, while resetDefaults stores true.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_UPCA_Enable", 0) == 1);
        }

        /**
         * Allows you to either strip the check
         * digit from a UPC-A bar code or include it in the data
         * sent to the host device.  Enable this option if you want the
         * UPC-A data to consist only of the number system digit and
         * manufacturer information.
         * @param bEnable true to strip, false to retain
         * Default is false
         */
        public static void setStripCheckDigit(boolean bEnable) {
            // Key shared with getStripCheckDigit.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_UPCA_StripCheckDigit",
                    (bEnable) ? 1 : 0);
            // Same id as the strip-check-digit flag in applyToNative.
            nativeLib.setValue(256, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to strip or
         * retain the UPC-A check digit
         * @return true if enabled, false if disabled
         */
        public static boolean getStripCheckDigit() {
            // A missing key reads false, matching the documented default.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_UPCA_StripCheckDigit", 0) == 1);
        }

        /**
         * Allows you to add a leading zero to UPC-A data in order
         * to reformat it as EAN-13.
         * @param bEnable true to convert to EAN13, false to convert to UPC-A
         * Default is false
         */
        public static void setConvertToEAN13(boolean bEnable) {
            // Key shared with getConvertToEAN13.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_UPCA_ConvertToEAN13",
                    (bEnable) ? 1 : 0);
            // Same id as in applyToNative.
            nativeLib.setValue(250, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to reformat UPC-A
         * barcode data as EAN-13.
         * @return true if enabled, false if disabled
         */
        public static boolean getConvertToEAN13() {
            // A missing key reads false.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_UPCA_ConvertToEAN13", 0) == 1);
        }

        /**
         * Allows you to either strip the number system digit
         * from UPC-A data or include it in the UPC-A data.
         * @param bEnable true to strip, false to retain
         * Default is false
         */
        public static void setStripNumberSystemDigit(boolean bEnable) {
            // The key string, exactly as written, must match getStripNumberSystemDigit.
            PrefUtil.storeSettingsToPreferences(
                    "CDSDK_SYM_UPCA_StripUPCASysNumberDigit",
                    (bEnable) ? 1 : 0);
            // Same id as in applyToNative.
            nativeLib.setValue( 254, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to strip or
         * retain the UPC-A number system digit
         * @return true if enabled, false if disabled
         */
        public static boolean getStripNumberSystemDigit() {
            // A missing key reads false.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_UPCA_StripUPCASysNumberDigit", 0) == 1);
        }

        /**
         * Allows you to specify whether you want the optional two-digit
         * supplemental codes to be encoded in your UPC-A bar codes.
         * @param bEnable true to enable 2 Digit Supplementals on UPCA
         * Default is false
         */
        public static void setSupplement2Digit(boolean bEnable) {
            // Key shared with getSupplement2Digit.
            PrefUtil.storeSettingsToPreferences(
                    "CDSDK_SYM_UPCA_Supplement2Digit",
                    (bEnable) ? 1 : 0);
            // Same id as the 2-digit supplement flag in applyToNative.
            nativeLib.setValue(278, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode
         * the 2 digit supplemental on UPCA barcodes.
         * @return true if enabled, false if disabled
         */
        public static boolean getSupplement2Digit() {
            // A missing key reads false.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_UPCA_Supplement2Digit", 0) == 1);
        }

        /**
         * Allows you to specify whether you want the optional five-digit
         * supplemental codes to be encoded in your UPC-A bar codes.
         * @param bEnable true to enable 5 Digit Supplementals on UPCA
         * Default is false
         */
        public static void setSupplement5Digit(boolean bEnable) {
            // Key shared with getSupplement5Digit.
            PrefUtil.storeSettingsToPreferences(
                    "CDSDK_SYM_UPCA_Supplement5Digit",
                    (bEnable) ? 1 : 0);
            // Same id as the 5-digit supplement flag in applyToNative.
            nativeLib.setValue( 282,
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode
         * a 5 digit supplemental on UPCA barcodes.
         * @return true if enabled, false if disabled
         */
        public static boolean getSupplement5Digit() {
            // A missing key reads false.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_UPCA_Supplement5Digit", 0) == 1);
        }

        /**
         * Allows you to specify that a space be added between the UPC-A
         * data and the supplemental.
         * @param bEnable true to AddSpace Digit Supplementals on UPCA
         * Default is false
         */
        public static void setSupplementAddSpace(boolean bEnable) {
            // Key shared with getSupplementAddSpace.
            PrefUtil.storeSettingsToPreferences(
                    "CDSDK_SYM_UPCA_SupplementAddSpace",
                    (bEnable) ? 1 : 0);
            // Same id as in applyToNative.
            nativeLib.setValue(286, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode
         * a space between UPCA and Supplement barcodes.
         * @return true if enabled, false if disabled
         */
        public static boolean getSupplementAddSpace() {
            // A missing key reads false.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_UPCA_SupplementAddSpace", 0) == 1);
        }

        /**
         * Allows you to specify that all UPC-A barcode data must
         * contain supplemental data.
         * @param bEnable true to require Supplemental Data
         * Default is false
         */
        public static void setSupplementRequired(boolean bEnable) {
            // Key shared with getSupplementRequired.
            PrefUtil.storeSettingsToPreferences(
                    "CDSDK_SYM_UPCA_SupplementRequired",
                    (bEnable) ? 1 : 0);
            // Same id as in applyToNative.
            nativeLib.setValue(290, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode
         * UPC-A barcodes only when associated with a supplemental symbol
         * @return true if enabled, false if disabled
         */
        public static boolean getSupplementRequired() {
            // A missing key reads false.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_UPCA_SupplementRequired", 0) == 1);
        }

        /**
         * Apply all the settings contained in the UPCA class to the native
         * decoder.  This method should only be called when the native decoder is
         * initialized.  Typically this method if called after the decoder is first
         * initialized in order to have the native decoder reflect all the stored
         * preference values.  After the initial loading, the other setters contained
         * in this class may be called individually as needed because the native
         * decoder has been initialized and will reflect any subsequent changes.
         */
        protected static void applyToNative() {
            /*
             * Map the settings to the appropriate location in the native
             * decoder
             */
            nativeLib.setFlag(
                    115, 
                    UPCA.getUPCA());
            // Every flag here is re-read from preferences, and keys never written send false.
            nativeLib.setFlag(
                    250, 
                    UPCA.getConvertToEAN13());
            nativeLib.setFlag(
                    254, 
                    UPCA.getStripNumberSystemDigit());
            nativeLib.setFlag(
                    256, 
                    UPCA.getStripCheckDigit());
            nativeLib.setFlag(
                    278, 
                    UPCA.getSupplement2Digit());
            nativeLib.setFlag(
                    282, 
                    UPCA.getSupplement5Digit());
            nativeLib.setFlag(
                    286, 
                    UPCA.getSupplementAddSpace());
            nativeLib.setFlag(
                    290, 
                    UPCA.getSupplementRequired());
        }

        /**
         * Resets the defaults
         */
        protected static void resetDefaults() {
            // Each call stores and pushes. After reset, only UPC-A decoding itself is on.
            UPCA.setUPCA(true);
            UPCA.setConvertToEAN13(false);
            UPCA.setStripNumberSystemDigit(false);
            UPCA.setStripCheckDigit(false);
            UPCA.setSupplement2Digit(false);
            UPCA.setSupplement5Digit(false);
            UPCA.setSupplementAddSpace(false);
            UPCA.setSupplementRequired(false);
        }

    }

    /**
     * The UPCE class is used to access the properties 
     * that apply specifically to UPC-E decoding.
     */
    public static class UPCE {
        /*
         * Native library is needed
         */
        private static final NativeLib nativeLib = NativeLib.instance;

        /**
         * Enable or disable the decoding of UPC-E barcodes.
         * @param bEnable true to enable, false to disable
         */
        public static void setUPCE(boolean bEnable) {
            // Must match the key in getUPCE exactly.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_UPCE_Enable",
                    (bEnable) ? 1 : 0);
            // Same id as the first flag in applyToNative.
            nativeLib.setValue(116, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode
         * UPC-E barcodes.
         * @return true if enabled, false if disabled
         */
        public static boolean getUPCE() {
            // A missing key reads false, while resetDefaults stores true.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_UPCE_Enable", 0) == 1);
        }

        /**
         * Specify whether you want the optional two-digit
         * supplemental codes to be encoded in your UPC-E bar codes.
         * @param bEnable true to enable 2digit supp for UPCE
         * Default value is false
         */
        public static void setSupplement2Digit(boolean bEnable) {
            // Key shared with getSupplement2Digit.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_UPCE_Supplement2Digit",
                    (bEnable) ? 1 : 0);
            // Same id as in applyToNative.
            nativeLib.setValue(279, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode
         * a 2 digit supplemental on UPCE barcodes.
         * @return true if enabled, false if disabled
         */
        public static boolean getSupplement2Digit() {
            // A missing key reads false.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_UPCE_Supplement2Digit", 0) == 1);
        }

        /**
         * Specify whether you want the optional five-digit
         * supplemental codes to be encoded in your UPC-E bar codes.
         * @param bEnable true to enable 5digit supp for UPCE
         * Default value is false
         */
        public static void setSupplement5Digit(boolean bEnable) {
            // Key shared with getSupplement5Digit.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_UPCE_Supplement5Digit",
                    (bEnable) ? 1 : 0);
            // Same id as in applyToNative.
            nativeLib.setValue(283, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode
         * a 5 digit supplemental on UPCE barcodes.
         * @return true if enabled, false if disabled
         */
        public static boolean getSupplement5Digit() {
            // A missing key reads false.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_UPCE_Supplement5Digit", 0) == 1);
        }

        /**
         * Specify that a space be added between the UPC-E
         * data and the supplemental.
         * @param bEnable true to enable Space b/w UPC and supp for UPCE
         * Default value is false
         */
        public static void setSupplementAddSpace(boolean bEnable) {
            // Key shared with getSupplementAddSpace.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_UPCE_SupplementAddSpace",
                    (bEnable) ? 1 : 0);
            // Same id as in applyToNative.
            nativeLib.setValue(287, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode
         * a space between UPC-E and Supplement barcodes.
         * @return true if enabled, false if disabled
         */
        public static boolean getSupplementAddSpace() {
            // A missing key reads false.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_UPCE_SupplementAddSpace", 0) == 1);
        }

        /**
         * Allows you to specify that all UPC-E barcode data must
         * contain supplemental data.
         * @param bEnable true if you want to require supp for UPC-E
         * Default value is false
         */
        public static void setSupplementRequired(boolean bEnable) {
            // Key shared with getSupplementRequired.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_UPCE_SupplementRequired",
                    (bEnable) ? 1 : 0);
            // Same id as in applyToNative.
            nativeLib.setValue(291, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode
         * UPC-E barcodes only when associated with a supplemental symbol
         * @return true if enabled, false if disabled
         */
        public static boolean getSupplementRequired() {
            // A missing key reads false.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_UPCE_SupplementRequired", 0) == 1);
        }

        /**
         * Specify that when you enable UPC-E barcode decoding
         * the decoding is performed using number system 1.
         * @param bEnable true to set num sys 0 or 1 for UPC-E
         * Default value is false
         */
        public static void setNumberSystem1(boolean bEnable) {
            // Key shared with getNumberSystem1.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_UPCE_NumberSystem1",
                    (bEnable) ? 1 : 0);
            // Same id as the number-system flag in applyToNative.
            nativeLib.setValue(294, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode
         * UPC-E barcodes off Number System 0 or 1
         * @return true if enabled, false if disabled
         */
        public static boolean getNumberSystem1() {
            // A missing key reads false.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_UPCE_NumberSystem1", 0) == 1);
        }

        /**
         * Allows you to specify whether you want to expand UPC-E
         * codes into the equivalent UPC-A 
         * codes.
         * @param bEnable true to expand UPCE to UPCA
         * Default value is false
         */
        public static void setExpansion(boolean bEnable) {
            // Key shared with getExpansion.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_UPCE_Expansion",
                    (bEnable) ? 1 : 0);
            // Same id as the expansion flag in applyToNative.
            nativeLib.setValue(207, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to expand 
         * UPC-E codes to UPC-A 
         * @return true if enabled, false if disabled
         */
        public static boolean getExpansion() {
            // A missing key reads false.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_UPCE_Expansion", 0) == 1);
        }

        /**
         * Allows you to either strip the check
         * digit from a UPC-E bar code or include it in the data
         * sent to the host device.  Enable this option if you want the
         * UPC-E data to consist only of the manufacturer information.
         * @param bEnable true to strip checkdigit on UPC-E
         * Default value is false
         */
        public static void setStripCheckDigit(boolean bEnable) {
            // Key shared with getStripCheckDigit.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_UPCE_StripCheckDigit",
                    (bEnable) ? 1 : 0);
            // Same id as in applyToNative.
            nativeLib.setValue(257, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to strip or
         * retain the UPC-E check digit
         * @return true if enabled, false if disabled
         */
        public static boolean getStripCheckDigit() {
            // A missing key reads false.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_UPCE_StripCheckDigit", 0) == 1);
        }

        /**
         * Allows you to either strip the UPCE system number
         * from UPC-E data, or include it in the UPC-E data.
         * @param bEnable true to strip number system for UPC-E
         * Default value is false
         */
        public static void setStripNumberSystemDigit(boolean bEnable) {
            // The key string, exactly as written, must match getStripNumberSystemDigit.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_UPCE_StripUPCESysNumberDigit",
                    (bEnable) ? 1 : 0);
            // Same id as in applyToNative.
            nativeLib.setValue(255, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to strip or
         * retain the UPC-E number system digit
         * @return true if enabled, false if disabled
         */
        public static boolean getStripNumberSystemDigit() {
            // A missing key reads false.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_UPCE_StripUPCESysNumberDigit", 0) == 1);
        }

        /**
         * Apply all the settings contained in the UPCE class to the native
         * decoder.  This method should only be called when the native decoder is
         * initialized.  Typically this method if called after the decoder is first
         * initialized in order to have the native decoder reflect all the stored
         * preference values.  After the initial loading, the other setters contained
         * in this class may be called individually as needed because the native
         * decoder has been initialized and will reflect any subsequent changes.
         */
        protected static void applyToNative() {
            /*
             * Map the settings to the appropriate location in the native
             * decoder
             */
            nativeLib.setFlag(
                    116, 
                    UPCE.getUPCE());
            // Each flag is read from its own preference, and unset keys send false.
            nativeLib.setFlag(
                    207, 
                    UPCE.getExpansion());
            nativeLib.setFlag(
                    294, 
                    UPCE.getNumberSystem1());
            nativeLib.setFlag(
                    255, 
                    UPCE.getStripNumberSystemDigit());
            nativeLib.setFlag(
                    257, 
                    UPCE.getStripCheckDigit());
            nativeLib.setFlag(
                    279, 
                    UPCE.getSupplement2Digit());
            nativeLib.setFlag(
                    283, 
                    UPCE.getSupplement5Digit());
            nativeLib.setFlag(
                    287, 
                    UPCE.getSupplementAddSpace());
            nativeLib.setFlag(
                    291, 
                    UPCE.getSupplementRequired());
        }

        /**
         * Resets the defaults
         */
        protected static void resetDefaults() {
            // Stores and pushes each default. After reset, only UPC-E decoding itself is on.
            UPCE.setUPCE(true);
            UPCE.setExpansion(false);
            UPCE.setNumberSystem1(false);
            UPCE.setStripNumberSystemDigit(false);
            UPCE.setStripCheckDigit(false);
            UPCE.setSupplement2Digit(false);
            UPCE.setSupplement5Digit(false);
            UPCE.setSupplementAddSpace(false);
            UPCE.setSupplementRequired(false);
        }
    }

    /**
     * The EAN13 class is used to access the properties that
     * specifically affect EAN-13 decoding.
     */
    public static class EAN13 {
        /*
         * Native library is needed
         */
        private static final NativeLib nativeLib = NativeLib.instance;

        /**
         * Enable or disable the decoding of EAN-13 barcodes.
         * @param bEnable true to enable, false to disable
         */
        public static void setEAN13(boolean bEnable) {
            // Must match the key in getEAN13 exactly.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_EAN13_Enable",
                    (bEnable) ? 1 : 0);
            // Same id as the first flag in applyToNative.
            nativeLib.setValue(117, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode
         * EAN-13 barcodes.
         * @return true if enabled, false if disabled
         */
        public static boolean getEAN13() {
            // A missing key reads false, while resetDefaults stores true.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_EAN13_Enable", 0) == 1);
        }

        /**
         * Allows you to either strip the check
         * digit from an EAN-13 bar code or include it in the data
         * sent to the host device.  Enable this option if you want the
         * EAN-13 data to consist only of the number system digit and
         * manufacturer information.
         * @param bEnable true to strip, false to retain
         */
        public static void setStripCheckDigit(boolean bEnable) {
            // Key shared with getStripCheckDigit.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_EAN13_StripCheckDigit",
                    (bEnable) ? 1 : 0);
            // Same id as in applyToNative.
            nativeLib.setValue(258, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to strip or
         * retain the EAN-13 check digit
         * @return true if enabled, false if disabled
         */
        public static boolean getStripCheckDigit() {
            // A missing key reads false.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_EAN13_StripCheckDigit", 0) == 1);
        }

        /**
         * Allows you to specify whether you want the optional two-digit
         * supplemental codes to be encoded in your EAN-13 bar codes.
         * @param bEnable true to enable Supp2Digit for EAN-13
         * Default value is false
         */
        public static void setSupplement2Digit(boolean bEnable) {
            // Key shared with getSupplement2Digit.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_EAN13_Supplement2Digit",
                    (bEnable) ? 1 : 0);
            // Same id as in applyToNative.
            nativeLib.setValue(280, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode
         * a 2 digit supplemental on EAN-13 barcodes.
         * @return true if enabled, false if disabled
         */
        public static boolean getSupplement2Digit() {
            // A missing key reads false.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_EAN13_Supplement2Digit", 0) == 1);
        }

        /**
         * Allows you to specify whether you want the optional five-digit
         * supplemental codes to be encoded in your EAN-13 bar codes.
         * @param bEnable true to enable Supp5Digit for EAN-13
         * Default value is false
         */
        public static void setSupplement5Digit(boolean bEnable) {
            // Key shared with getSupplement5Digit.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_EAN13_Supplement5Digit",
                    (bEnable) ? 1 : 0);
            // Same id as in applyToNative.
            nativeLib.setValue(284, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode
         * a 5 digit supplemental on EAN-13 barcodes.
         * @return true if enabled, false if disabled
         */
        public static boolean getSupplement5Digit() {
            // A missing key reads false.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_EAN13_Supplement5Digit", 0) == 1);
        }

        /**
         * Allows you to specify that a space be added between the EAN-13
         * data and the supplemental.
         * @param bEnable true to enable space b/w EAN13 and supp
         * Default value is false
         */
        public static void setSupplementAddSpace(boolean bEnable) {
            // Key shared with getSupplementAddSpace.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_EAN13_SupplementAddSpace",
                    (bEnable) ? 1 : 0);
            // Same id as in applyToNative.
            nativeLib.setValue(288, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode
         * a space between EAN-13 and Supplement barcodes.
         * @return true if enabled, false if disabled
         */
        public static boolean getSupplementAddSpace() {
            // A missing key reads false.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_EAN13_SupplementAddSpace", 0) == 1);
        }

        /**
         * Allows you to specify that all EAN-13 barcode data must
         * contain supplemental data.
         * @param bEnable true to require Supplemental Data
         * Default is false
         */
        public static void setSupplementRequired(boolean bEnable) {
            // Key shared with getSupplementRequired.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_EAN13_SupplementRequired",
                    (bEnable) ? 1 : 0);
            // Same id as in applyToNative.
            nativeLib.setValue(292, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode
         * EAN-13 barcodes only when associated with a supplemental symbol
         * @return true if enabled, false if disabled
         */
        public static boolean getSupplementRequired() {
            // A missing key reads false.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_EAN13_SupplementRequired", 0) == 1);
        }

        /**
         * Apply all the settings contained in the EAN13 class to the native
         * decoder.  This method should only be called when the native decoder is
         * initialized.  Typically this method if called after the decoder is first
         * initialized in order to have the native decoder reflect all the stored
         * preference values.  After the initial loading, the other setters contained
         * in this class may be called individually as needed because the native
         * decoder has been initialized and will reflect any subsequent changes.
         */
        protected static void applyToNative() {
            // Same id as in setEAN13. Each flag is re-read from preferences, and unset keys send
            // false.
            nativeLib.setFlag(
                    117,
                    EAN13.getEAN13());
            nativeLib.setFlag(
                    258, 
                    EAN13.getStripCheckDigit());
            nativeLib.setFlag(
                    280, 
                    EAN13.getSupplement2Digit());
            nativeLib.setFlag(
                    284, 
                    EAN13.getSupplement5Digit());
            nativeLib.setFlag(
                    288, 
                    EAN13.getSupplementAddSpace());
            nativeLib.setFlag(
                    292, 
                    EAN13.getSupplementRequired());
        }

        /**
         * Resets the defaults
         */
        protected static void resetDefaults() {
            // Unqualified calls resolve to EAN13's own static setters, each storing and pushing.
            setEAN13(true);
            setStripCheckDigit(false);
            setSupplement2Digit(false);
            setSupplement5Digit(false);
            setSupplementAddSpace(false);
            setSupplementRequired(false);
        }
    }

    /**
     * The EAN8 class is used to access the properties that specifically
     * affect EAN-8 decoding.
     */
    public static class EAN8 {
        /*
         * Native library is needed
         */
        private static final NativeLib nativeLib = NativeLib.instance;

        /**
         * Allows you to specify that you want the library to decode EAN-8
         * barcodes.
         * @param bEnable true to enable EAN8
         * Default value is true
         */
        public static void setEAN8(boolean bEnable) {
            // Must match the key in getEAN8 exactly.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_EAN8_Enable",
                    (bEnable) ? 1 : 0);
            // Same id as the first flag in applyToNative.
            nativeLib.setValue(118, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode
         * EAN8 barcodes.
         * @return true if enabled, false if disabled
         */
        public static boolean getEAN8() {
            // A missing key reads false, although the setter's documented default and
            // resetDefaults are true.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_EAN8_Enable", 0) == 1);
        }

        /**
         * Strip the check digit from or include the check digit with
         * the bar code data.
         * @param bEnable true to enable EAN8 strip checkdigit
         * Default value is false
         */
        public static void setStripCheckDigit(boolean bEnable) {
            // Key shared with getStripCheckDigit.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_EAN8_StripCheckDigit",
                    (bEnable) ? 1 : 0);
            // Same id as in applyToNative.
            nativeLib.setValue(259, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to strip the 
         * check digit from an EAN8
         * @return true if enabled, false if disabled
         */
        public static boolean getStripCheckDigit() {
            // A missing key reads false.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_EAN8_StripCheckDigit", 0) == 1);
        }

        /**
         * Reformat EAN-8 barcode data to be similar to EAN-13
         * barcode data.
         * @param bEnable true to convert EAN8 data to EAN13
         * Default value is false
         */
        public static void setConvertToEAN13(boolean bEnable) {
            // Key shared with getConvertToEAN13.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_EAN8_ConvertToEAN13",
                    (bEnable) ? 1 : 0);
            // Same id as the convert flag in applyToNative.
            nativeLib.setValue(251, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to 
         * reformat EAN-8 barcode data as EAN-13.
         * @return true if enabled, false if disabled
         */
        public static boolean getConvertToEAN13() {
            // A missing key reads false.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_EAN8_ConvertToEAN13", 0) == 1);
        }


        /**
         * Allows you to specify whether you want the optional two-digit
         * supplemental codes to be encoded in your EAN-8 bar codes.
         * @param bEnable true to enable Supp2Digit for EAN-8
         * Default value is false
         */
        public static void setSupplement2Digit(boolean bEnable) {
            // Key shared with getSupplement2Digit.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_EAN8_Supplement2Digit",
                    (bEnable) ? 1 : 0);
            // Same id as in applyToNative.
            nativeLib.setValue(281, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode
         * a 2 digit supplemental on EAN-8 barcodes.
         * @return true if enabled, false if disabled
         */
        public static boolean getSupplement2Digit() {
            // A missing key reads false.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_EAN8_Supplement2Digit", 0) == 1);
        }

        /**
         * Allows you to specify whether you want the optional five-digit
         * supplemental codes to be encoded in your EAN-8 bar codes.
         * @param bEnable true to enable Supp5Digit for EAN-8
         * Default value is false
         */
        public static void setSupplement5Digit(boolean bEnable) {
            // Key shared with getSupplement5Digit.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_EAN8_Supplement5Digit",
                    (bEnable) ? 1 : 0);
            // Same id as in applyToNative.
            nativeLib.setValue(285, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode
         * a 5 digit supplemental on EAN-8 barcodes.
         * @return true if enabled, false if disabled
         */
        public static boolean getSupplement5Digit() {
            // A missing key reads false.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_EAN8_Supplement5Digit", 0) == 1);
        }

        /**
         * Allows you to specify that a space be added between the EAN-8
         * data and the supplemental.
         * @param bEnable true to enable space b/w EAN8 and supp
         * Default value is false
         */
        public static void setSupplementAddSpace(boolean bEnable) {
            // Key shared with getSupplementAddSpace.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_EAN8_SupplementAddSpace",
                    (bEnable) ? 1 : 0);
            // Same id as in applyToNative.
            nativeLib.setValue(289, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode
         * a space between EAN-8 and Supplement barcodes.
         * @return true if enabled, false if disabled
         */
        public static boolean getSupplementAddSpace() {
            // A missing key reads false.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_EAN8_SupplementAddSpace", 0) == 1);
        }

        /**
         * Allows you to specify that all EAN-8 barcode data must
         * contain supplemental data.
         * @param bEnable true to require Supplemental Data
         * Default is false
         */
        public static void setSupplementRequired(boolean bEnable) {
            // Key shared with getSupplementRequired.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_EAN8_SupplementRequired",
                    (bEnable) ? 1 : 0);
            // Same id as in applyToNative.
            nativeLib.setValue(293, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode
         * EAN-8 barcodes only when associated with a supplemental symbol
         * @return true if enabled, false if disabled
         */
        public static boolean getSupplementRequired() {
            // A missing key reads false.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_EAN8_SupplementRequired", 0) == 1);
        }

        /**
         * Apply all the settings contained in the EAN8 class to the native
         * decoder.  This method should only be called when the native decoder is
         * initialized.  Typically this method if called after the decoder is first
         * initialized in order to have the native decoder reflect all the stored
         * preference values.  After the initial loading, the other setters contained
         * in this class may be called individually as needed because the native
         * decoder has been initialized and will reflect any subsequent changes.
         */
        protected static void applyToNative() {
            /*
             * Map the settings to the appropriate location in the native
             * decoder
             */
            nativeLib.setFlag(
                    118, 
                    EAN8.getEAN8());
            // Each flag is re-read from preferences, and unset keys send false.
            nativeLib.setFlag(
                    259, 
                    EAN8.getStripCheckDigit());
            nativeLib.setFlag(
                    251, 
                    EAN8.getConvertToEAN13());
            nativeLib.setFlag(
                    281, 
                    EAN8.getSupplement2Digit());
            nativeLib.setFlag(
                    285, 
                    EAN8.getSupplement5Digit());
            nativeLib.setFlag(
                    289, 
                    EAN8.getSupplementAddSpace());
            nativeLib.setFlag(
                    293, 
                    EAN8.getSupplementRequired());
        }

        /**
         * Resets the defaults
         */
        protected static void resetDefaults() {
            // Unqualified calls resolve to EAN8's own setters. Only EAN-8 decoding is left on.
            setEAN8(true);
            setStripCheckDigit(false);
            setConvertToEAN13(false);
            setSupplement2Digit(false);
            setSupplement5Digit(false);
            setSupplementAddSpace(false);
            setSupplementRequired(false);
        }
    }

    /**
     * The Code128 class is used to access the properties that
     * specifically affect Code128 decoding.
     */
    public static class Code128 {
        /*
         * Native library is needed
         */
        private static final NativeLib nativeLib = NativeLib.instance;

        /**
         * Enable or disable the decoding of Code128 barcodes.
         * @param bEnable true to enable, false to disable
         */
        public static void setCode128(boolean bEnable) {
            // Must match the key in getCode128 exactly.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Code128_Enable", 
                    (bEnable) ? 1 : 0);
            // Same id as the first flag in applyToNative.
            nativeLib.setValue(110, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode
         * Code128 barcodes.
         * @return true if enabled, false if disabled
         */
        public static boolean getCode128() {
            // A missing key reads false, while resetDefaults stores true.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_Code128_Enable", 0) == 1);
        }

        /**
         * Specify the minimum number of characters that must be
         * included in a code for it to be decoded.
         * @param nMinLength the minimum number of characters in the barcode data
         */
        public static void setMinimumLength(int nMinLength) {
            // No range check is made: any int, including 0 or a negative number, is stored and
            // sent as given.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Code128_MinimumLength",
                    nMinLength);
            // Same id as the length value in applyToNative.
            nativeLib.setValue(502, nMinLength);
        }

        /**
         * Determine the minimum character length that must be present
         * in a barcode to be properly decoded
         * @return minimum length of character 
         */
        public static int getMinimumLength() {
            // A missing key reads 1, the same value resetDefaults stores.
            return PrefUtil.getStoredSettingsFromPreferencesInt("CDSDK_SYM_Code128_MinimumLength", 1);
        }

        /**
         * Apply all the settings contained in the Code128 class to the native
         * decoder.  This method should only be called when the native decoder is
         * initialized.  Typically this method if called after the decoder is first
         * initialized in order to have the native decoder reflect all the stored
         * preference values.  After the initial loading, the other setters contained
         * in this class may be called individually as needed because the native
         * decoder has been initialized and will reflect any subsequent changes.
         */
        protected static void applyToNative() {
            /*
             * Map the settings to the appropriate location in the native
             * decoder
             */
            nativeLib.setFlag(
                    110, 
                    getCode128());
            // Sent as a plain value, not a flag, because it is a count.
            nativeLib.setValue(502, getMinimumLength());
        }

        /**
         * Resets the defaults
         */
        protected static void resetDefaults() {
            // Reset enables Code 128 with minimum length 1.
            setCode128(true);
            setMinimumLength(1);
        }
    }

    /**
     * The Code93 class is used to access the properties that
     * specifically affect Code 93 decoding.
     */
    public static class Code93 {
        /*
         * Native library is needed
         */
        private static final NativeLib nativeLib = NativeLib.instance;

        /**
         * Enable or disable decoding of Code93 barcodes.
         * @param bEnable true to enable, false to disable
         */
        public static void setCode93(boolean bEnable) {
            // Must match the key in getCode93 exactly.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Code93_Enable",
                    (bEnable) ? 1 : 0);
            // Same id as the first flag in applyToNative.
            nativeLib.setValue(112, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode
         * Code93 barcodes.
         * @return true if enabled, false if disabled
         */
        public static boolean getCode93() {
            // A missing key reads false, which agrees with resetDefaults.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_Code93_Enable", 0) == 1);
        }

        /**
         * Specify the minimum number of characters that must be
         * included in a code for it to be decoded.
         * @param nMinLength the minimum number of characters in the barcode data
         */
        public static void setMinimumLength(int nMinLength) {
            // No range check is made, so 0 or a negative value is stored and sent unchanged.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Code93_MinimumLength",
                    nMinLength);
            // Same id as the length value in applyToNative.
            nativeLib.setValue(503, 
                    nMinLength);
        }

        /**
         * Determine the minimum character length that must be present
         * in a barcode to be properly decoded
         * @return minimum length of character 
         */
        public static int getMinimumLength() {
            // A missing key reads 1, matching resetDefaults.
            return PrefUtil.getStoredSettingsFromPreferencesInt("CDSDK_SYM_Code93_MinimumLength", 1);
        }

        /**
         * Apply all the settings contained in the Code93 class to the native
         * decoder.  This method should only be called when the native decoder is
         * initialized.  Typically this method if called after the decoder is first
         * initialized in order to have the native decoder reflect all the stored
         * preference values.  After the initial loading, the other setters contained
         * in this class may be called individually as needed because the native
         * decoder has been initialized and will reflect any subsequent changes.
         */
        protected static void applyToNative() {
            /*
             * Map the settings to the appropriate location in the native
             * decoder
             */
            nativeLib.setFlag(
                    112,
                    Code93.getCode93());
            // The length is re-sent from preferences, so a key never written sends 1.
            nativeLib.setValue(
                    503,
                    Code93.getMinimumLength());
        }

        /**
         * Resets the defaults
         */
        protected static void resetDefaults() {
            // Reset disables Code 93 while keeping a minimum length of 1.
            setCode93(false);
            setMinimumLength(1);
        }
    }

    /**
     * The Code39 class is used to access the properties that
     * specifically affect Code39 decoding.
     */
    public static class Code39 {
        /*
         * Native library is needed
         */
        private static final NativeLib nativeLib = NativeLib.instance;

        /**
         * This value indicates whether a checksum character should be used
         * and whether to strip the checksum character off decoded data
         * based on the {@link Code39Checksum} enum type.
         */
        public enum Code39Checksum {
            /** disable */
            disable,
            /** enable */
            enable,
            /** enable and strip the character */
            enableStripCheckCharacter
        }

        /**
         * Enable or disable the decoding of Code39 barcodes.
         * @param bEnable true to enable, false to disable
         */
        public static void setCode39(boolean bEnable) {
            // Must match the key in getCode39 exactly.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Code39_Enable",
                    (bEnable) ? 1 : 0);
            // Same id as the first flag in applyToNative.
            nativeLib.setValue(111, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode
         * Code39 barcodes.
         * @return true if enabled, false if disabled
         */
        public static boolean getCode39() {
            // A missing key reads false, which agrees with resetDefaults.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_Code39_Enable", 0) == 1);
        }

        /**
         * Specify the checksum calculation method and whether
         * the checksum is included in the bar code data or stripped from
         * the bar code data.
         * @param mChecksum the value indicating the checksum type
         */
        public static void setChecksum(Code39Checksum mChecksum) {
            // Stores ordinal(): disable 0, enable 1, enableStripCheckCharacter 2. The enum's
            // constant order is therefore part of the stored format, and reordering it changes
            // what existing preferences mean. A null argument throws NullPointerException here.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Code39_Checksum",
                    mChecksum.ordinal());
            // Native gets the same ordinal as the preference. getChecksum's switch and
            // applyToNative depend on that numbering.
            nativeLib.setValue(200, 
                    mChecksum.ordinal());
        }

        /**
         * Determine the checksum setting used when decoding
         * Code39 barcodes.
         * @return the checksum setting
         */
        public static Code39Checksum getChecksum() {
            // A missing key reads as 0, which maps to disable.
            int checksumPreference = PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_Code39_Checksum",
                    0);

            // The start value covers stored numbers outside 0..2. For example, 5 is returned as
            // disable.
            Code39Checksum checksum = Code39Checksum.disable;
            switch (checksumPreference) {
                case 0:
                    checksum = Code39Checksum.disable;
                    break;
                case 1:
                    checksum = Code39Checksum.enable;
                    break;
                // Inverse of ordinal(): 2 maps back to enableStripCheckCharacter. Any new constant
                // needs a case here too.
                case 2:
                    checksum = Code39Checksum.enableStripCheckCharacter;
                    break;
            }
            return checksum;
        }

        /**
         * Specify the minimum number of characters that must be
         * included in a code for it to be decoded.
         * @param nMinLength the minimum number of characters in the barcode data
         */
        public static void setMinimumLength(int nMinLength) {
            // No range check is made, so any int is stored and sent as given.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Code39_MinimumLength",
                    nMinLength);
            // Same id as the length value in applyToNative.
            nativeLib.setValue(500,
                    nMinLength);
        }

        /**
         * Determine the minimum character length that must be present
         * in a barcode to be properly decoded
         * @return minimum length of character 
         */
        public static int getMinimumLength() {
            // A missing key reads 1, matching resetDefaults.
            return PrefUtil.getStoredSettingsFromPreferencesInt("CDSDK_SYM_Code39_MinimumLength", 1);
        }

        /**
         * Choose whether to decode Code39 barcodes in full ASCII format.
         * @param bEnable true in order to require Full ASCII decoding
         */
        public static void setAscii(boolean bEnable) {
            // Key shared with getAscii.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Code39_FullASCII",
                    (bEnable) ? 1 : 0);
            // Same id as the full ASCII flag in applyToNative.
            nativeLib.setValue(203, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode
         * Code39 barcodes in full ASCII format.
         * @return true if enabled, false if disabled
         */
        public static boolean getAscii() {
            // A missing key reads false.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_Code39_FullASCII", 0) == 1);
        }

        /**
         * Choose whether to include the * (start and stop) characters
         * when sending Code 39 bar code data.
         * @param bEnable true to send the start and stop characters
         */
        public static void setSendStartStopCharacters(boolean bEnable) {
            // Stores 1 when the start and stop characters are to be sent. The getter treats a
            // stored 1 as sending on.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Code39_StripStartStopChar",
                    (bEnable) ? 1 : 0);
            // Same id as the value sent in applyToNative.
            nativeLib.setValue(261,
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to send
         * * (start and stop) characters with Code 39 barcode data
         * @return true if enabled, false if disabled
         */
        public static boolean getSendStartStopCharacters() {
            // Unlike most getters here, a missing key reads as 1, so this reports true before
            // anything is stored. resetDefaults stores 0.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_Code39_StripStartStopChar", 1) == 1);
        }

        /**
         * Apply all the settings contained in the Code39 class to the native
         * decoder.  This method should only be called when the native decoder is
         * initialized.  Typically this method if called after the decoder is first
         * initialized in order to have the native decoder reflect all the stored
         * preference values.  After the initial loading, the other setters contained
         * in this class may be called individually as needed because the native
         * decoder has been initialized and will reflect any subsequent changes.
         */
        protected static void applyToNative() {
            /*
             * Map the settings to the appropriate location in the native
             * decoder
             */
            nativeLib.setFlag(
                    111,
                    Code39.getCode39());
            nativeLib.setFlag(
                    203,
                    Code39.getAscii());
            // Pushed with setValue as 1 or 0, the same call the setter uses, rather than setFlag.
            nativeLib.setValue(
                    261,
                    Code39.getSendStartStopCharacters() ? 1 : 0);
            // The length is re-read from preferences, 1 when unset.
            nativeLib.setValue(500,
                    Code39.getMinimumLength());
            Code39Checksum checksum = Code39.getChecksum();
            // Sends the ordinal after the round trip through the enum, so unknown stored numbers
            // go out as 0.
            nativeLib.setValue(200,
                checksum.ordinal());
        }

        /**
         * Resets the defaults
         */
        protected static void resetDefaults() {
            setCode39(false);
            setMinimumLength(1);
            setAscii(false);
            // Stores 0, which differs from the value the getter reports when the key is missing.
            setSendStartStopCharacters(false);
            // Stored and sent as ordinal 0.
            setChecksum(Code39Checksum.disable);
        }
    }

    /**
     * The Code32 class is used to access the properties that specifically
     * affect Code32 decoding.
     */
    public static class Code32 {
        /*
         * Native library is needed
         */
        private static final NativeLib nativeLib = NativeLib.instance;

        /**
         * Enable or disable the decoding of code 32 barcodes.
         * @param bEnable true to enable, false to disable
         */
        public static void setCode32(boolean bEnable) {
            // Must match the key in getCode32 exactly.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Code32_Enable",
                    (bEnable) ? 1 : 0);
            // Same id as the flag in applyToNative.
            nativeLib.setValue(141, 
                    (bEnable) ? 1 : 0);
        }


        /**
         * Determine whether the library is currently set to decode
         * Code 32 barcodes.
         * @return true if enabled, false if disabled
         */
        public static boolean getCode32() {
            // A missing key reads false, which agrees with resetDefaults.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_Code32_Enable", 0) == 1);
        }

        /**
         * Apply all the settings contained in the Code32 class to the native
         * decoder.  This method should only be called when the native decoder is
         * initialized.  Typically this method if called after the decoder is first
         * initialized in order to have the native decoder reflect all the stored
         * preference values.  After the initial loading, the other setters contained
         * in this class may be called individually as needed because the native
         * decoder has been initialized and will reflect any subsequent changes.
         */
        protected static void applyToNative() {
            /*
             * Map the settings to the appropriate location in the native
             * decoder
             */
            nativeLib.setFlag(
                    141,
                    Code32.getCode32());
        }

        /**
         * Resets the defaults
         */
        protected static void resetDefaults() {
            // Stores and pushes false.
            setCode32(false);
        }
    }

    /**
     * The Code11 class is used to access the properties that specifically
     * affect Code 11 decoding.
     */
    public static class Code11 {
        /*
         * Native library is needed
         */
        private static final NativeLib nativeLib = NativeLib.instance;

        /**
         * This value indicates the checksum calculation method in
         * {@link Code11Checksum} enum type.
         */
        public enum Code11Checksum {
            /** disable */
            disable,
            /** Use a calculated Check digit 1*/
            digit1,
            /** Use a calculated Check digit 2*/
            digit2
        }

        /**
         * Enable or disable decoding of Code 11 barcodes
         * @param bEnable true to enable, false to disable
         */
        public static void setCode11(boolean bEnable) {
            // Must match the key in getCode11 exactly.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Code11_Enable",
                    (bEnable) ? 1 : 0);
            // Same id as the first flag in applyToNative.
            nativeLib.setValue(140, 
                    (bEnable) ? 1 : 0);
        }


        /**
         * Determine whether the library is currently set to decode a
         * Code 11 barcode
         * @return true if enabled, false if disabled
         */
        public static boolean getCode11() {
            // A missing key reads false.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_Code11_Enable", 0) == 1);
        }

        /**
         * Strip the check digit from or include the check digit with
         * the bar code data.
         * @param bEnable true to enable strip checkdigit for code11
         */
        public static void setStripChecksum(boolean bEnable) {
            // Key shared with getStripChecksum.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Code11_StripChecksum",
                    (bEnable) ? 1 : 0);
            // Same id as the strip flag in applyToNative.
            nativeLib.setValue(249, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to strip the
         * checksum character from decoded Code 11 barcodes
         * @return true if enabled, false if disabled
         */
        public static boolean getStripChecksum() {
            // A missing key reads false.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_Code11_StripChecksum", 0) == 1);
        }

        /**
         * Specify the checksum calculation method used in conjunction with
         * this symbology
         * @param mChecksum the desired checksum calculation method
         */
        public static void setChecksum(Code11Checksum mChecksum) {
            // Stored as ordinal(): disable 0, digit1 1, digit2 2. The constant order is part of
            // the stored format, and a null argument throws NullPointerException.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Code11_Checksum",
                    mChecksum.ordinal());
            // Native gets the same ordinal as the preference.
            nativeLib.setValue(239, 
                    mChecksum.ordinal());
        }

        /**
         * Determine the checksum calculation method used by the given library
         * instance
         * @return the checksum calculation method
         */
        public static Code11Checksum getChecksum() {
            // A missing key reads 0, which maps to disable.
            int checksumPreference = PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_Code11_Checksum",
                    0);

            // Stored numbers outside 0..2 stay disable.
            Code11Checksum checksum = Code11Checksum.disable;
            switch (checksumPreference) {
                case 0:
                    checksum = Code11Checksum.disable;
                    break;
                case 1:
                    checksum = Code11Checksum.digit1;
                    break;
                // Inverse of ordinal(): 2 maps to digit2.
                case 2:
                    checksum = Code11Checksum.digit2;
                    break;
            }
            return checksum;
        }

        /**
         * Apply all the settings contained in the Code11 class to the native
         * decoder.  This method should only be called when the native decoder is
         * initialized.  Typically this method if called after the decoder is first
         * initialized in order to have the native decoder reflect all the stored
         * preference values.  After the initial loading, the other setters contained
         * in this class may be called individually as needed because the native
         * decoder has been initialized and will reflect any subsequent changes.
         */
        protected static void applyToNative() {
            /*
             * Map the settings to the appropriate location in the native
             * decoder
             */
            nativeLib.setFlag(
                    140,
                    Code11.getCode11());
            // The strip flag is sent independently of the checksum value below.
            nativeLib.setFlag(
                    249,
                    Code11.getStripChecksum());
            Code11Checksum checksum = Code11.getChecksum();
            // Sends the ordinal after the enum round trip, so out-of-range stored values go out as
            // 0.
            nativeLib.setValue(
                    239,
                    checksum.ordinal());
        }

        /**
         * Resets the defaults
         */
        protected static void resetDefaults() {
            // Reset disables Code 11, stripping and the checksum.
            setCode11(false);
            setStripChecksum(false);
            setChecksum(Code11Checksum.disable);
        }
    }

    /**
     * The Codabar class is used to access the properties that
     * specifically affect Codabar decoding.
     */
    public static class Codabar {
        /*
         * Native library is needed
         */
        private static final NativeLib nativeLib = NativeLib.instance;

        /**
         * This value indicates the method that is to be used to calculate
         * the checksum used in conjunction with Codabar symbologies based on
         * the {@link CodabarChecksum} enum type.
         */
        public enum CodabarChecksum {
            /** disable */
            disable,
            /** enable */
            enable,
            /** enable and strip character */
            enableStripCheckCharacter
        }

        /**
         * Enable or disable the decoding of Codabar barcodes.
         * @param bEnable true to enable, false to disable
         */
        public static void setCodabar(boolean bEnable) {
            // Must match the key in getCodabar exactly.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Codabar_Enable",
                    (bEnable) ? 1 : 0);
            // Same id as the first flag in applyToNative.
            nativeLib.setValue(114, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode
         * Codabar barcodes.
         * @return true if enabled, false if disabled
         */
        public static boolean getCodabar() {
            // A missing key reads false, while resetDefaults stores true.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_Codabar_Enable", 0) == 1);
        }

        /**
         * Choose whether to include the start and stop characters
         * when sending Codabar barcode data.
         * @param bEnable true to enable, false to disable
         */
        public static void setSendStartStopCharacters(boolean bEnable) {
            // Stores 1 when the start and stop characters are to be sent.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Codabar_StripStartStopChar",
                    (bEnable) ? 1 : 0);
            // Same id as the start/stop flag in applyToNative.
            nativeLib.setValue(260, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to send the
         * start and stop characters with Codabar barcode data.
         * @return true if enabled, false if disabled
         */
        public static boolean getSendStartStopCharacters() {
            // Here a missing key reads 0, so false. This differs from the Code 39 and Trioptic
            // getters, which fall back to 1.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_Codabar_StripStartStopChar", 0) == 1);
        }

        /**
         * Specify the checksum calculation method used in conjunction with
         * this symbology.
         * @param mChecksum the checksum calculation method
         */
        public static void setChecksum(CodabarChecksum mChecksum) {
            // Stored as ordinal(): disable 0, enable 1, enableStripCheckCharacter 2. Reordering
            // the enum changes stored meaning.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Codabar_Checksum",
                    mChecksum.ordinal());
            // Native gets the same ordinal.
            nativeLib.setValue(202, 
                    mChecksum.ordinal());
        }

        /**
         * Determine the checksum calculation method used by 
         * the given library instance.
         * @return the checksum calculation method
         */
        public static CodabarChecksum getChecksum() {
            // A missing key reads 0, which maps to disable.
            int checksumPreference = PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_Codabar_Checksum",
                    0);

            // Numbers outside 0..2 stay disable.
            CodabarChecksum checksum = CodabarChecksum.disable;
            switch (checksumPreference) {
                case 0:
                    checksum = CodabarChecksum.disable;
                    break;
                case 1:
                    checksum = CodabarChecksum.enable;
                    break;
                case 2:
                    checksum = CodabarChecksum.enableStripCheckCharacter;
                    break;
            }
            return checksum;
        }

        /**
         * Specify the minimum number of characters that must be
         * included in a barcode for it to be decoded.
         * @param nMinLength the minimum number of characters in the barcode data
         */
        public static void setMinimumLength(int nMinLength) {
            // The key string must match getMinimumLength's key exactly as written, or stored
            // lengths are not found.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Codabar_MinimunLength",
                    nMinLength);
            // No range check is made, so any int is sent as given.
            nativeLib.setValue(501, 
                    nMinLength);
        }

        /**
         * Determine the minimum character length that must be present
         * in a barcode to be properly decoded.
         * @return minimum length of character 
         */
        public static int getMinimumLength() {
            // A missing key reads 4, the same value resetDefaults stores.
            return PrefUtil.getStoredSettingsFromPreferencesInt("CDSDK_SYM_Codabar_MinimunLength", 4);
        }

        /**
         * Apply all the settings contained in the Codabar class to the native
         * decoder.  This method should only be called when the native decoder is
         * initialized.  Typically this method if called after the decoder is first
         * initialized in order to have the native decoder reflect all the stored
         * preference values.  After the initial loading, the other setters contained
         * in this class may be called individually as needed because the native
         * decoder has been initialized and will reflect any subsequent changes.
         */
        protected static void applyToNative() {
            /*
             * Map the settings to the appropriate location in the native
             * decoder
             */
            nativeLib.setFlag(
                    114,
                    Codabar.getCodabar());
            // Unset start/stop sends false.
            nativeLib.setFlag(
                    260,
                    Codabar.getSendStartStopCharacters());
            // The length is re-read from preferences, 4 when unset.
            nativeLib.setValue(
                    501,
                    Codabar.getMinimumLength());
            CodabarChecksum checksum = Codabar.getChecksum();
            // Sends the ordinal after the enum round trip.
            nativeLib.setValue(
                    202,
                    checksum.ordinal());
        }

        /**
         * Resets the defaults
         */
        protected static void resetDefaults() {
            // Reset enables Codabar with a minimum length of 4.
            setCodabar(true);
            setMinimumLength(4);
            setSendStartStopCharacters(false);
            setChecksum(CodabarChecksum.disable);
        }
    }

    /**
     * The Interleaved2Of5 class is used to access the
     * properties that specifically affect Interleaved
     * 2 of 5 decoding.
     */
    public static class Interleaved2Of5 {
        /**
         * This value indicates the checksum type to be used with Interleaved
         * 2 of 5 codes and whether to strip the checksum character off
         * decoded data based on the {@link Interleaved2Of5Checksum} enum type
         */
        public enum Interleaved2Of5Checksum {
            /** disable */
            disable,
            /** enable */
            enable,
            /** enable and strip the check character */
            enableStripCheckCharacter
        }

        /*
         * Native library is needed
         */
        private static final NativeLib nativeLib = NativeLib.instance;

        /**
         * Enable or disable the decoding of Interleaved 2 of 5 barcodes.
         * @param bEnable true to enable, false to disable
         */
        public static void setInterleaved2of5(boolean bEnable) {
            // Must match the key in getInterleaved2of5 exactly.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Interleaved2Of5_Enable",
                    (bEnable) ? 1 : 0);
            // Same id as the first flag in applyToNative.
            nativeLib.setValue(113, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode
         *  Interleaved 2 of 5 barcodes.
         * @return true if enabled, false if disabled
         */
        public static boolean getInterleaved2of5() {
            // A missing key reads false, while resetDefaults stores true.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_Interleaved2Of5_Enable", 0) == 1);
        }

        /**
         * Specify the checksum calculation method used in conjunction with
         * this symbology.
         * @param mChecksum the checksum calculation method
         */
        public static void setChecksum(Interleaved2Of5Checksum mChecksum) {
            // Stored as ordinal() 0..2. Reordering the enum changes what stored values mean.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Interleaved2Of5_Checksum",
                    mChecksum.ordinal());
            // Native gets the same ordinal.
            nativeLib.setValue(201, 
                    mChecksum.ordinal());
        }

        /**
         * Determine the checksum type used by the given library
         * instance when decoding Interleaved 2 of 5 barcodes.
         * @return the checksum type stripping flag
         */
        public static Interleaved2Of5Checksum getChecksum() {
            // A missing key reads 0, which maps to disable.
            int checksumPreference = PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_Interleaved2Of5_Checksum",
                    0);

            // Numbers outside 0..2 stay disable.
            Interleaved2Of5Checksum checksum = Interleaved2Of5Checksum.disable;
            switch (checksumPreference) {
                case 0:
                    checksum = Interleaved2Of5Checksum.disable;
                    break;
                case 1:
                    checksum = Interleaved2Of5Checksum.enable;
                    break;
                // Inverse of ordinal(): 2 maps to enableStripCheckCharacter.
                case 2:
                    checksum = Interleaved2Of5Checksum.enableStripCheckCharacter;
                    break;
            }
            return checksum;
        }

        /**
         * Specify the overall length that you want
         * used to decode Interleaved 2 of 5 bar codes and value this takes into
         * account if quiet zone is enabled or disabled as this value has to be a multiple of 2
         * @param nLength the overall length of the barcode data
         */
        public static void setMinimumLength(int nLength) {
            // Only even lengths are taken as given. Java's % keeps the sign, so 0 and negative
            // even values such as -4 also pass and are stored unchanged. For example, 10 stays 10,
            // while 9 goes to the branch below.
            if (nLength % 2 == 0) {
                PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Interleaved2Of5_LengthPlusQuietZone",
                        nLength);
                // The quiet-zone flag is read from preferences at this moment, so setQuietZone has
                // to run first. A later change to the flag has no effect on native until this
                // method runs again.
                if (Interleaved2Of5.getQuietZone()) {
                    // you need to add one for required quiet zone
                    nativeLib.setValue(204, nLength + 1);
                } else {
                    // With the flag off, native gets the stored length unchanged, so 10 sends 10.
                    // With it on, the branch above sends 11 for the same input.
                    nativeLib.setValue(204, nLength);
                }

            } else {
                // odd lengths fall back to the default of 8
                PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Interleaved2Of5_LengthPlusQuietZone", 8);
                // An odd request is not rounded to the nearest even number. The preference
                // becomes 8, and native gets 8 plus one for the quiet zone, as a restore sends.
                nativeLib.setValue(204, Interleaved2Of5.getQuietZone() ? 8 + 1 : 8);
            }
        }
        /**
         * Determine the overall minimum length used by the given library
         * instance when decoding Interleaved 2 of 5 barcodes.
         * @return minimum length
         */
        public static int getMinimumLength() {
            // Returns the stored even length, never the quiet-zone adjusted one. With the flag on,
            // this is one less than native holds: 10 here, 11 in the decoder.
            return PrefUtil.getStoredSettingsFromPreferencesInt("CDSDK_SYM_Interleaved2Of5_LengthPlusQuietZone", 8);
        }

        /**
         * Enable or disable the isQuietZoneConfigured. It has to be done before calling setMinimumLength.
         * @param isQuietZoneAddedToDecodingLength boolean value indicating whether to check for quiet Zone.
         */
        public static void setQuietZone(boolean isQuietZoneAddedToDecodingLength) {
            // Only the preference is written and nothing reaches native here. The flag takes
            // effect at the next setMinimumLength call or at applyToNative, which calls it.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Interleaved2Of5_QuietZone",
                    (isQuietZoneAddedToDecodingLength) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently configured to check for quiet Zone.
         * Note that in case it is turned on after setting a length, it has be reset or updated.
         * @return true if enabled, false if disabled
         */
        public static boolean getQuietZone() {
            // A missing key reads as 0, so the extra count for the quiet zone is off by default.
            return PrefUtil.getStoredSettingsFromPreferencesInt("CDSDK_SYM_Interleaved2Of5_QuietZone", 0) == 1;
        }

        /**
         * Allows you to specify that Interleaved 2 of 5 barcodes are
         * not decoded unless they contain a supplemental check
         * character.
         * @param bEnable true to enable, false to disable
         */
        public static void setRejectPartialDecode(boolean bEnable) {
            // Key shared with getRejectPartialDecode.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Interleaved2Of5_RejectPartialDecode",
                    (bEnable) ? 1 : 0);
            // Same id as in applyToNative.
            nativeLib.setValue(296, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to reject
         * decoding of Interleaved 2 of 5 barcodes that do not
         * contain a supplement or check characters.
         * @return true if enabled, false if disabled
         */
        public static boolean getRejectPartialDecode() {
            // A missing key reads false.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_Interleaved2Of5_RejectPartialDecode", 0) == 1);
        }

        /**
         * Apply all the settings contained in the Interleaved2Of5 class
         * to the native
         * decoder.  This method should only be called when the native decoder is
         * initialized.  Typically this method if called after the decoder is first
         * initialized in order to have the native decoder reflect all the stored
         * preference values.  After the initial loading, the other setters contained
         * in this class may be called individually as needed because the native
         * decoder has been initialized and will reflect any subsequent changes.
         */
        protected static void applyToNative() {
            /*
             * Map the settings to the appropriate location in the native
             * decoder
             */
            nativeLib.setFlag(113, 
                    Interleaved2Of5.getInterleaved2of5());
            // reset the minimum length to reflect any change
            Interleaved2Of5.setMinimumLength(Interleaved2Of5.getMinimumLength());
            // By this point the length has gone back through setMinimumLength. That call re-reads
            // the quiet-zone flag and also rewrites the length preference, as 8 if an odd value
            // was stored. So this method writes preferences as well as reading them.
            nativeLib.setFlag(296, 
                    Interleaved2Of5.getRejectPartialDecode());
            Interleaved2Of5Checksum checksum = Interleaved2Of5.getChecksum();
            // Sends the ordinal after the enum round trip.
            nativeLib.setValue(201, checksum.ordinal());
        }

        /**
         * Resets the defaults
         */
        protected static void resetDefaults() {
            // Every call here stores and pushes, so after reset the preferences and native agree
            // on all Interleaved 2 of 5 settings.
            setInterleaved2of5(true);
            setRejectPartialDecode(false);
            // The quiet zone is cleared before the length is set, so the next line sends 8 and not
            // 9. With these two lines swapped, a flag that was on would leave native at 9.
            setQuietZone(false);
            // Even, so it passes the check unchanged. With the flag now off, both preference and
            // native hold 8.
            setMinimumLength(8);
            // Stored and sent as ordinal 0.
            setChecksum(Interleaved2Of5Checksum.disable);
        }
    }

    /**
     * Settings for the GS1 DataBar variants. Each has its own preference key and native id. The
     * group's enabled state is derived by getGS1Databar rather than stored.
     */
    public static class GS1Databar {
        /**
         * Enable or disable all GS1 DataBar variants at once.
         * @param mFlag boolean value indicating symbology should be enabled
         */
        public static void setGS1Databar(boolean mFlag) {
            // Each variant setter stores and pushes on its own. If one throws, the variants before
            // it have already been changed.
            setOmniTruncated(mFlag);
            setLimited(mFlag);
            setStacked(mFlag);
            setExpanded(mFlag);
            setExpandedStacked(mFlag);
        }

        /**
         * Shared by all variant setters below.
         */
        private static final NativeLib nativeLib = NativeLib.instance;

        /**
         * Enable or disable the decoding of Omni-directional/Truncated barcodes.
         * @param bEnable true to enable, false to disable
         */
        public static void setOmniTruncated(boolean bEnable) {
            // Must match the key in getOmniTruncated exactly.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_GS1Databar_OmniTruncatedDecoding",
                    (bEnable) ? 1 : 0);
            // Native id for this variant; getGS1Databar does not consult native.
            nativeLib.setValue(119, 
                    (bEnable) ? 1 : 0);
        }

         /**
         * Determine whether the library is currently set to decode Databar OmniTruncated
         * barcodes. 
         * @return true if enabled, false if disabled
         */
        public static boolean getOmniTruncated() {
            // A missing key reads false.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_GS1Databar_OmniTruncatedDecoding", 0) == 1);
        }
        
        /**
         * Enable or disable the decoding of Stacked bar codes.
         * @param bEnable true to enable, false to disable
         */
        public static void setStacked(boolean bEnable) {
            // Key shared with getStacked.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_GS1Databar_StackedDecoding",
                    (bEnable) ? 1 : 0);
            // Pushes immediately. The group setter relies on each variant doing its own push.
            nativeLib.setValue(120, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode Stacked Databar 
         * barcodes.
         * @return true if enabled, false if disabled
         */
        public static boolean getStacked() {
            // A missing key reads false.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_GS1Databar_StackedDecoding", 0) == 1);
        }

        /**
         * Enable or disable the decoding of Limited barcodes.
         * @param bEnable true to enable, false to disable
         */
        public static void setLimited(boolean bEnable) {
            // Key shared with getLimited.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_GS1Databar_LimitedDecoding",
                    (bEnable) ? 1 : 0);
            // Pushed with the same 1 or 0 as stored.
            nativeLib.setValue(121, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode Limited Databar 
         * barcodes. 
         * @return true if enabled, false if disabled
         */
        public static boolean getLimited() {
            // A missing key reads false.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_GS1Databar_LimitedDecoding", 0) == 1);
        }
 
        /**
         * Enable or disable the decoding of Expanded barcodes.
         * @param bEnable true to enable, false to disable
         */
        public static void setExpanded(boolean  bEnable) {
            // Key shared with getExpanded.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_GS1Databar_ExpandedDecoding",
                    (bEnable) ? 1 : 0);
            // Pushed with the same 1 or 0 as stored.
            nativeLib.setValue(122, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode GS1 DataBar Expanded
         * barcodes. 
         * @return true if enabled, false if disabled
         */
        public static boolean getExpanded() {
            // A missing key reads false.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_GS1Databar_ExpandedDecoding", 0) == 1);
        }
 
        /**
         * Enable or disable the decoding of Expanded Stacked barcodes.
         * @param bEnable true to enable, false to disable
         */
        public static void setExpandedStacked(boolean bEnable) {
            // Key shared with getExpandedStacked.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_GS1Databar_ExpandedStackDecoding",
                    (bEnable) ? 1 : 0);
            // Pushed with the same 1 or 0 as stored.
            nativeLib.setValue(123, 
                    (bEnable) ? 1 : 0);
        }
        /**
         * Determine whether the library is currently set to decode Expanded Stacked GS1 Databar 
         * barcodes. 
         * @return true if enabled, false if disabled
         */
        public static boolean getExpandedStacked() {
            // A missing key reads false, so getGS1Databar is false until some variant is stored as
            // 1.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_GS1Databar_ExpandedStackDecoding", 0) == 1);
        }
        /**
         * Determine whether the library is currently set to decode GS1 Databar
         * barcodes. 
         * @return true if enabled, false if disabled
         */
        public static boolean getGS1Databar() {
        	// GS1 DataBar counts as enabled as long as any variant is enabled
        	return (getOmniTruncated() || getLimited() || getStacked() || getExpanded() || getExpandedStacked());
        }

    }

    /**
     * Telepen has a single enable setting, stored and pushed together.
     */
    public static class Telepen {
        /*
         * Native library is needed
         */
        private static final NativeLib nativeLib = NativeLib.instance;

        /**
         * Enable or disable the decoding of telepen barcodes.
         * @param bEnable true to enable, false to disable
         */
        public static void setTelepen(boolean bEnable) {
            // Must match the key in getTelepen exactly.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Telepen_Enable",
                    (bEnable) ? 1 : 0);
            // Same id as the flag in applyToNative.
            nativeLib.setValue(144, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode Telepen
         * barcodes. 
         * @return true if enabled, false if disabled
         */
        public static boolean getTelepen() {
            // A missing key reads false, which agrees with resetDefaults.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_Telepen_Enable", 0) == 1);
        }
        
        /**
         * Apply all the settings contained in the Telepen class to the native
         * decoder.  This method should only be called when the native decoder is
         * initialized.  Typically this method if called after the decoder is first
         * initialized in order to have the native decoder reflect all the stored
         * preference values.  After the initial loading, the other setters contained
         * in this class may be called individually as needed because the native
         * decoder has been initialized and will reflect any subsequent changes.
         */
        protected static void applyToNative() {
            /*
             * Map the settings to the appropriate location in the native
             * decoder
             */
            nativeLib.setFlag(
                    144,
                    Telepen.getTelepen());
        }

        /**
         * Resets the defaults to false
         */
        protected static void resetDefaults() {
            // Stores and pushes false.
            setTelepen(false);
        }
    }

    /**
     * Trioptic settings: an enable flag and a start/stop option. Only the latter has a getter
     * fallback of 1.
     */
    public static class Trioptic {
        /*
         * Native library is needed
         */
        private static final NativeLib nativeLib = NativeLib.instance;

        /**
         * Enable or disable the decoding of Trioptic barcodes.
         * @param bEnable true to enable, false to disable
         */
        public static void setTrioptic(boolean bEnable) {
            // Must match the key in getTrioptic exactly.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Trioptic_Enable",
                    (bEnable) ? 1 : 0);
            // Same id as the first flag in applyToNative.
            nativeLib.setValue(145, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode Trioptic barcodes.
         * default is false
         * @return true if enabled, false if disabled
         */
        public static boolean getTrioptic() {
            // A missing key reads false.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_Trioptic_Enable", 0) == 1);
        }
        
        /**
         * Specify whether to send the start and stop characters
         * @param bEnable true to send the start and stop characters, false otherwise
         */
        public static void setSendStartStopCharacters(boolean bEnable) {
            // Stores 1 when the start and stop characters are to be sent.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Trioptic_StripStartStopChar", (bEnable ? 1 :0));
            // Same id as the value in applyToNative.
            nativeLib.setValue(262, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to send the start and stop characters
         * when decoding Trioptic barcodes.
         * @return true if enabled, false if disabled
         */
        public static boolean getSendStartStopCharacters() {
            // A missing key reads as 1, so this returns true until something is stored.
            // resetDefaults stores 0.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_Trioptic_StripStartStopChar", 1) == 1);
        }
        
        /**
        * Apply all the settings contained in the Trioptic class to the native
        * decoder.  This method should only be called when the native decoder is
        * initialized.  Typically this method if called after the decoder is first
        * initialized in order to have the native decoder reflect all the stored
        * preference values.  After the initial loading, the other setters contained
        * in this class may be called individually as needed because the native
        * decoder has been initialized and will reflect any subsequent changes.
        */
       protected static void applyToNative() {
           /*
            * Map the settings to the appropriate location in the native
            * decoder
            */
           nativeLib.setFlag(145, 
                   Trioptic.getTrioptic());
           // Sent through setValue as 1 or 0, matching the setter.
           nativeLib.setValue(
                   262,
                   Trioptic.getSendStartStopCharacters() ? 1 : 0);           
       }

       /**
        * Resets the defaults
        */
       protected static void resetDefaults() {
           // Stores and pushes false.
           setTrioptic(false);   
           // Stores 0, which differs from the getter's fallback of 1 for a missing key.
           setSendStartStopCharacters(false);
       }
   }
    
    /**
     * MSI Plessey settings: enable, checksum, minimum length and checksum stripping.
     */
    public static class MSIPlessey {
        /*
         * Native library is needed
         */
        private static final NativeLib nativeLib = NativeLib.instance;

        /**
         * Enumeration that specifies checksum types for MSI Plessey
         * barcodes.
         */
        public enum MSIPlesseyChecksum {
            /** disabled */
            disable,
            /** use mod10 */
            mod10,
            /** use double mod10 */ 
            mod10_10,
            /** use mod (11) mod (10) */
            mod11_10
        }

        /**
         * Enable or disable the decoding of MSI Plessey barcodes.
         * @param bEnable true to enable, false to disable
         */
        public static void setMSIPlessey(boolean bEnable) {
            // Must match the key in getMSIPlessey exactly.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_MSIPlessey_Enable",
                    (bEnable) ? 1 : 0);
            // Same id as the first flag in applyToNative.
            nativeLib.setValue(143, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode MSI Plessey
         * barcodes. 
         * @return true if enabled, false if disabled
         */
        public static boolean getMSIPlessey() {
            // A missing key reads false.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_MSIPlessey_Enable", 0) == 1);
        }
        
        /**
         * Allows an application to set the checksum algorithm and 
         * parameters used with MSI Plessey barcodes.
         * @param nMSIPlesseyChecksum the MSI Plessey checksum type
         */
        public static void setChecksum(MSIPlesseyChecksum nMSIPlesseyChecksum) {
            // Stored as ordinal(): disable 0, mod10 1, mod10_10 2, mod11_10 3. Reordering or
            // inserting constants changes what stored values mean. A null argument throws
            // NullPointerException.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_MSIPlessey_Checksum",
                    nMSIPlesseyChecksum.ordinal());
            // Native gets the same ordinal.
            nativeLib.setValue(241,
                    nMSIPlesseyChecksum.ordinal());
        }

        /**
         * Determine the checksum algorithm being used with MSI Plessey 
         * barcodes.
         * @return the checksum algorithm type
         */
        public static MSIPlesseyChecksum getChecksum() {
            // A missing key reads as 0, which maps to disable.
            int checksumPreference = 
                PrefUtil.getStoredSettingsFromPreferencesInt(
                        "CDSDK_SYM_MSIPlessey_Checksum",
                        0);

            // Any stored value outside 0..3 stays disable.
            MSIPlesseyChecksum checksum = MSIPlesseyChecksum.disable;
            switch (checksumPreference) {
                case 0:
                    checksum = MSIPlesseyChecksum.disable;
                    break;
                case 1:
                    checksum = MSIPlesseyChecksum.mod10;
                    break;
                case 2:
                    checksum = MSIPlesseyChecksum.mod10_10;
                    break;
                // Highest code, 3, maps to mod11_10. This switch must grow together with the enum.
                case 3:
                    checksum = MSIPlesseyChecksum.mod11_10;
                    break;
            }
            return checksum;
        }

        /**
         * Allows you to specify the minimum length of MSI Plessey barcodes
         * that the library decodes. 
         * @param nLength the length of the barcode data
         * default is 1
         */
        public static void setMinimumLength(int nLength) {
            // No range check is made, so any int is stored and sent.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_MSIPlessey_MinimumLength",
                    nLength);
            // Same id as the length value in applyToNative.
            nativeLib.setValue(511,
                    nLength);
        }

        /**
         * Determine the overall minimum length that must be present
         * in a barcode to be properly decoded.
         * @return minimum length of character 
         */
        public static int getMinimumLength() {
            // A missing key reads 1, matching resetDefaults.
            return PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_MSIPlessey_MinimumLength", 1);
        }

        /**
         * Determines whether to strip the checksum after the MSI Plessey decoding.
         * @param bEnable true to enable, false to disable
         * default value is false
         */
        public static void setStripChecksum(boolean bEnable) {
            // Key shared with getStripChecksum.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_MSIPlessey_StripChecksum",
                    (bEnable) ? 1 : 0);
            // Same id as the strip flag in applyToNative.
            nativeLib.setValue(242, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the checksum is stripped after the MSI Plessey barcode 
         * is decoded. 
         * @return true if enabled, false if disabled
         */
        public static boolean getStripChecksum() {
            // A missing key reads false.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_MSIPlessey_StripChecksum", 0) == 1);
        }
        
        /**
         * Apply all the settings contained in the MSIPlessey class to the native
         * decoder.  This method should only be called when the native decoder is
         * initialized.  Typically this method if called after the decoder is first
         * initialized in order to have the native decoder reflect all the stored
         * preference values.  After the initial loading, the other setters contained
         * in this class may be called individually as needed because the native
         * decoder has been initialized and will reflect any subsequent changes.
         */
        protected static void applyToNative() {
            /*
             * Map the settings to the appropriate location in the native
             * decoder
             */
            nativeLib.setFlag(
                    143,
                    MSIPlessey.getMSIPlessey());
            // Stripping is sent as its own flag, apart from the checksum type.
            nativeLib.setFlag(
                    242,
                    MSIPlessey.getStripChecksum());
            // The length is re-read from preferences, 1 when unset.
            nativeLib.setValue(
                    511,
                    MSIPlessey.getMinimumLength());
            MSIPlesseyChecksum checksum = MSIPlessey.getChecksum();
            // Re-sends the ordinal after the round trip through the enum, so an out-of-range
            // stored value reaches native as 0.
            nativeLib.setValue(
                    241,
                    checksum.ordinal());
        }

        /**
         * resets to defaults
         */
        protected static void resetDefaults() {
            // Reset disables MSI Plessey, sets length 1, and turns stripping and the checksum off.
            MSIPlessey.setMSIPlessey(false);
            MSIPlessey.setMinimumLength(1);
            MSIPlessey.setStripChecksum(false);
            MSIPlessey.setChecksum(MSIPlesseyChecksum.disable);
        }
    }
    
    /**
     * UK Plessey has only an enable setting here.
     */
    public static class Plessey {
        /*
         * Native library is needed
         */
        private static final NativeLib nativeLib = NativeLib.instance;

        /**
         * Enable or disable the decoding of Plessey barcodes.
         * @param bEnable true to enable, false to disable
         */
        public static void setPlessey(boolean bEnable) {
            // Must match the key in getPlessey exactly.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Plessey_Enable",
                    (bEnable) ? 1 : 0);
            // Same id as the flag in applyToNative.
            nativeLib.setValue(142, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode UK Plessey
         * barcodes. 
         * @return true if enabled, false if disabled
         */
        public static boolean getPlessey() {
            // A missing key reads false.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_Plessey_Enable", 0) == 1);
        }
        
        /**
         * Apply all the settings contained in the Plessey class to the native
         * decoder.  This method should only be called when the native decoder is
         * initialized.  Typically this method if called after the decoder is first
         * initialized in order to have the native decoder reflect all the stored
         * preference values.  After the initial loading, the other setters contained
         * in this class may be called individually as needed because the native
         * decoder has been initialized and will reflect any subsequent changes.
         */
        protected static void applyToNative() {
            /*
             * Map the settings to the appropriate location in the native
             * decoder
             */
            nativeLib.setFlag(
                    142,
                    Plessey.getPlessey());
        }

        /**
         * Resets the defaults to false
         */
        protected static void resetDefaults() {
            // Stores and pushes false.
            setPlessey(false);
        }
    }
    
    /**
     * Straight 2 of 5 settings: enable and a checksum stored by ordinal.
     */
    public static class Straight2Of5 {
        /**
         * This value indicates the checksum type to be used with
         * Straight 2 of 5 codes and whether to strip the checksum
         * character off decoded data based on the
         * {@link Straight2Of5Checksum} enum type
         */
        public enum Straight2Of5Checksum {
            /** disable*/
            disable, 
            /** enable*/
            enable,
            /** enable and strip*/
            enableStripCheckCharacter
        };

        /*
         * Native library is needed
         */
        private static final NativeLib nativeLib = NativeLib.instance;

        /**
         * Enable or disable the decoding of Straight 2 of 5 (Industrial) barcodes.
         * @param bEnable true to enable, false to disable
         */
        public static void setStraight2Of5(boolean bEnable) {
            // Must match the key in getStraight2Of5 exactly.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Straight2Of5_Enable", 
                    (bEnable) ? 1 : 0);
            // Same id as the flag in applyToNative.
            nativeLib.setValue(148, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode
         * Straight 2 of 5 (Industrial)barcodes.
         * @return true if enabled, false if disabled
         */
        public static boolean getStraight2Of5() {
            // A missing key reads false.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_Straight2Of5_Enable", 0) == 1);
        }

        /**
         * Set the checksum type to be used when decoding
         * Straight 2 of 5 barcodes and whether to strip the checksum when
         * decoding.
         * @param mChecksum the desired checksum setting
         */
        public static void setChecksum(Straight2Of5Checksum mChecksum) {
            // Stored as ordinal() 0..2. The enum order is part of the stored format.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Straight2Of5_Checksum", 
                    mChecksum.ordinal());
            // Native gets the same ordinal.
            nativeLib.setValue(514,
                    mChecksum.ordinal());
        }

        /**
         * Determine the checksum condition for decoding
         * Straight 2 of 5 barcodes.
         * @return the checksum condition
         */
        public static Straight2Of5Checksum getChecksum() {
            // A missing key reads 0, which maps to disable.
            int checksumPreference = PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_Straight2Of5_Checksum",
                    0);

            // Numbers outside 0..2 stay disable.
            Straight2Of5Checksum checksum = Straight2Of5Checksum.disable;
            switch (checksumPreference) {
                case 0:
                    checksum = Straight2Of5Checksum.disable;
                    break;
                case 1:
                    checksum = Straight2Of5Checksum.enable;
                    break;
                case 2:
                    checksum = Straight2Of5Checksum.enableStripCheckCharacter;
                    break;
            }
            return checksum;
        }

        /**
         * Apply all the settings contained in the Straight2Of5 class to the
         * native
         * decoder.  This method should only be called when the native decoder is
         * initialized.  Typically this method if called after the decoder is first
         * initialized in order to have the native decoder reflect all the stored
         * preference values.  After the initial loading, the other setters contained
         * in this class may be called individually as needed because the native
         * decoder has been initialized and will reflect any subsequent changes.
         */
        protected static void applyToNative() {
            /*
             * Map the settings to the appropriate location in the native
             * decoder
             */
            nativeLib.setFlag(148, 
                    Straight2Of5.getStraight2Of5());
            // Sends the ordinal after the enum round trip.
            nativeLib.setValue(514, 
                    Straight2Of5.getChecksum().ordinal());
        }

        /**
         * Resets the defaults
         */
        protected static void resetDefaults() {
            // Reset disables Straight 2 of 5 and its checksum.
            setStraight2Of5(false);
            setChecksum(Straight2Of5Checksum.disable);
        }
    }
    
    /**
     * Matrix 2 of 5 settings: enable and a checksum stored by ordinal.
     */
    public static class Matrix2Of5 {
        /**
         * This value indicates the checksum type to be used with
         * Matrix 2 of 5 codes and whether to strip the checksum
         * character off decoded data based on the
         * {@link Matrix2Of5Checksum} enum type
         */
        public enum Matrix2Of5Checksum {
            /** disable*/
            disable, 
            /** enable*/
            enable,
            /** enable and strip*/
            enableStripCheckCharacter
        };

        /*
         * Native library is needed
         */
        private static final NativeLib nativeLib = NativeLib.instance;

        /**
         * Enable or disable the decoding of Matrix 2 of 5 barcodes.
         * @param bEnable true to enable, false to disable
         */
        public static void setMatrix2Of5(boolean bEnable) {
            // Must match the key in getMatrix2Of5 exactly.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Matrix2Of5_Enable", 
                    (bEnable) ? 1 : 0);
            // Same id as the flag in applyToNative.
            nativeLib.setValue(147, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode
         * Matrix 2 of 5
         * @return true if enabled, false if disabled
         */
        public static boolean getMatrix2Of5() {
            // A missing key reads false.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_Matrix2Of5_Enable", 0) == 1);
        }

        /**
         * Set the checksum type to be used when decoding
         * Matrix 2 of 5 barcodes and whether to strip the checksum when
         * decoding.
         * @param mChecksum the desired checksum setting
         */
        public static void setChecksum(Matrix2Of5Checksum mChecksum) {
            // Stored as ordinal() 0..2, so reordering the enum changes stored meaning.
            PrefUtil.storeSettingsToPreferences(
                    "CDSDK_SYM_Matrix2Of5_Checksum", mChecksum.ordinal());
            // Native gets the same ordinal.
            nativeLib.setValue(516, 
                    mChecksum.ordinal());
        }

        /**
         * Determine the checksum condition for decoding
         * Matrix 2 of 5 barcodes.
         * @return the checksum condition
         */
        public static Matrix2Of5Checksum getChecksum() {
            // A missing key reads 0, which maps to disable.
            int checksumPreference = PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_Matrix2Of5_Checksum",
                    0);

            // Numbers outside 0..2 stay disable.
            Matrix2Of5Checksum checksum = Matrix2Of5Checksum.disable;
            switch (checksumPreference) {
                case 0:
                    checksum = Matrix2Of5Checksum.disable;
                    break;
                case 1:
                    checksum = Matrix2Of5Checksum.enable;
                    break;
                case 2:
                    checksum = Matrix2Of5Checksum.enableStripCheckCharacter;
                    break;
            }
            return checksum;
        }

        /**
         * Apply all the settings contained in the Matrix2Of5 class to the
         * native
         * decoder.  This method should only be called when the native decoder is
         * initialized.  Typically this method if called after the decoder is first
         * initialized in order to have the native decoder reflect all the stored
         * preference values.  After the initial loading, the other setters contained
         * in this class may be called individually as needed because the native
         * decoder has been initialized and will reflect any subsequent changes.
         */
        protected static void applyToNative() {
            /*
             * Map the settings to the appropriate location in the native
             * decoder
             */
            nativeLib.setFlag(147, 
                    Matrix2Of5.getMatrix2Of5());
            // Sends the ordinal after the enum round trip.
            nativeLib.setValue(516, 
                    Matrix2Of5.getChecksum().ordinal());

        }

        /**
         * Resets to defaults
         */
        protected static void resetDefaults() {
            // Reset disables Matrix 2 of 5 and its checksum.
            setMatrix2Of5(false);
            setChecksum(Matrix2Of5Checksum.disable);
        }
    }
    
    /**
     * IATA 2 of 5 settings: enable, minimum length and a checksum stored by ordinal.
     */
    public static class IATA2Of5 {
        /**
         * This value indicates the checksum type to be used with
         * IATA 2 of 5 codes and whether to strip the checksum
         * character off decoded from data based on the
         * {@link IATA2Of5Checksum} enum type
         */
        public enum IATA2Of5Checksum {
            /** disable*/
            disable, 
            /** enable*/
            enable,
            /** enable and strip*/
            enableStripCheckCharacter
        };

        /*
         * Native library is needed
         */
        private static final NativeLib nativeLib = NativeLib.instance;

        /**
         * Enables or disables IATA 2 of 5, storing the preference before pushing the same 1 or 0.
         */
        public static void setIATA2Of5(boolean bEnable) {
            // Must match the key in getIATA2Of5 exactly.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Iata2Of5_Enable",
                    (bEnable) ? 1 : 0);
            // Same id as the flag in applyToNative.
            nativeLib.setValue(163, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode
         * IATA 2 of 5
         * @return true if enabled, false if disabled
         */
        public static boolean getIATA2Of5() {
            // A missing key reads false.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_Iata2Of5_Enable", 0) == 1);
        }
        
        /**
         * Specify the minimum number of characters that must be
         * included in a code for it to be decoded.
         * @param nMinLength the minimum number of characters in the barcode data
         */
        public static void setMinimumLength(int nMinLength) {
            // The key must match getMinimumLength's key exactly as written. No range check is
            // made.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Iata2Of5_MinimunLength",
                    nMinLength);
            // Same id as the length value in applyToNative.
            nativeLib.setValue(510,
                    nMinLength);
        }
        
        /**
         * Determine the minimum character length that must be present
         * in a barcode to be properly decoded.
         * @return minimum length of character 
         */
        public static int getMinimumLength() {
            // A missing key reads 1, matching resetDefaults.
            return PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_Iata2Of5_MinimunLength", 1);
        }
        
        /**
         * Set the checksum type to be used when decoding
         * IATA 2 of 5 barcodes and whether to strip the checksum when
         * decoding.
         * @param mChecksum the desired checksum setting
         */
        public static void setChecksum(IATA2Of5Checksum mChecksum) {
            // Stored as ordinal() 0..2.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Iata2Of5_Checksum", 
                    mChecksum.ordinal());
            // Native gets the same ordinal.
            nativeLib.setValue(515, 
                    mChecksum.ordinal());
        }

        /**
         * Determine the checksum condition for decoding
         * IATA 2 of 5 barcodes.
         * @return the checksum condition
         */
        public static IATA2Of5Checksum getChecksum() {
            int checksumPreference = PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_Iata2Of5_Checksum",
                    0);

            IATA2Of5Checksum checksum = IATA2Of5Checksum.enable;
            switch (checksumPreference) {
                // A missing key reads 0 and lands here, so the unset checksum is disable.
                case 0:
                    checksum = IATA2Of5Checksum.disable;
                    break;
                case 1:
                    checksum = IATA2Of5Checksum.enable;
                    break;
                case 2:
                    checksum = IATA2Of5Checksum.enableStripCheckCharacter;
                    break;
            }
            return checksum;
        }

        /**
         * Apply all the settings contained in the IATA2Of5 class to the
         * native
         * decoder.  This method should only be called when the native decoder is
         * initialized.  Typically this method if called after the decoder is first
         * initialized in order to have the native decoder reflect all the stored
         * preference values.  After the initial loading, the other setters contained
         * in this class may be called individually as needed because the native
         * decoder has been initialized and will reflect any subsequent changes.
         */
        protected static void applyToNative() {
            /*
             * Map the settings to the appropriate location in the native
             * decoder
             */
            nativeLib.setFlag(163, 
                    IATA2Of5.getIATA2Of5());
            // The length is re-read from preferences, 1 when unset.
            nativeLib.setValue(
                    510, 
                    IATA2Of5.getMinimumLength());
            // Sends the ordinal after the enum round trip.
            nativeLib.setValue(
                    515,
                    IATA2Of5.getChecksum().ordinal());
        }

        /**
         * Resets to defaults
         */
        protected static void resetDefaults() {
            // Reset disables IATA 2 of 5, sets length 1 and turns the checksum off.
            setIATA2Of5(false);
            setMinimumLength(1);
            setChecksum(IATA2Of5Checksum.disable);
        }
    }

    /**
     * Hong Kong 2 of 5 settings: enable and a checksum stored by ordinal.
     */
    public static class HongKong2Of5 {
        /**
         * This value indicates the checksum type to be used with
         * Hong Kong 2 of 5 codes and whether to strip the checksum
         * character off decoded data based on the
         * {@link HongKong2Of5Checksum} enum type
         */
        public enum HongKong2Of5Checksum {
            /** disable*/
            disable, 
            /** enable*/
            enable,
            /** enable and strip*/
            enableStripCheckCharacter
        };

        /*
         * Native library is needed
         */
        private static final NativeLib nativeLib = NativeLib.instance;

        /**
         * Enable or disable the decoding of Hong Kong 2 of 5 barcodes.
         * @param bEnable true to enable, false to disable
         */
        public static void setHongKong2Of5(boolean bEnable) {
            // Must match the key in getHongKong2Of5 exactly.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_HongKong2Of5_Enable",
                    (bEnable) ? 1 : 0);
            // Same id as the flag in applyToNative.
            nativeLib.setValue(152, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode
         * Hong Kong 2 of 5
         * @return true if enabled, false if disabled
         */
        public static boolean getHongKong2Of5() {
            // A missing key reads false.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_HongKong2Of5_Enable", 0) == 1);
        }

        /**
         * Set the checksum type to be used when decoding
         * Hong Kong 2 of 5 barcodes and whether to strip the checksum when
         * decoding.
         * @param mChecksum the desired checksum setting
         */
        public static void setChecksum(HongKong2Of5Checksum mChecksum) {
            // Stored as ordinal() 0..2.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_HongKong2Of5_Checksum", 
                    mChecksum.ordinal());
            // Native gets the same ordinal.
            nativeLib.setValue(518, 
                    mChecksum.ordinal());
        }

        /**
         * Determine the checksum condition for decoding
         * Hong Kong 2 of 5 barcodes.
         * @return the checksum condition
         */
        public static HongKong2Of5Checksum getChecksum() {
            // A missing key reads 0, which maps to disable.
            int checksumPreference = PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_HongKong2Of5_Checksum",
                    0);

            // Numbers outside 0..2 stay disable.
            HongKong2Of5Checksum checksum = HongKong2Of5Checksum.disable;
            switch (checksumPreference) {
                case 0:
                    checksum = HongKong2Of5Checksum.disable;
                    break;
                case 1:
                    checksum = HongKong2Of5Checksum.enable;
                    break;
                case 2:
                    checksum = HongKong2Of5Checksum.enableStripCheckCharacter;
                    break;
            }
            return checksum;
        }

        /**
         * Apply all the settings contained in the HongKong2Of5 class to the
         * native decoder.  This method should only be called when the native
         * decoder is initialized.
         */
        protected static void applyToNative() {
            /*
             * Map the settings to the appropriate location in the native
             * decoder
             */
            nativeLib.setFlag(152, 
                    HongKong2Of5.getHongKong2Of5());
            // Sends the ordinal after the enum round trip.
            nativeLib.setValue(518, 
                    HongKong2Of5.getChecksum().ordinal());
        }

        /**
         * Resets the defaults
         */
        protected static void resetDefaults() {
            // Reset disables Hong Kong 2 of 5 and its checksum.
            setHongKong2Of5(false);
            setChecksum(HongKong2Of5Checksum.disable);
        }
    }
    
    /**
     * NEC 2 of 5 settings: enable and a checksum stored by ordinal.
     */
    public static class NEC2Of5 {
        /**
         * This value indicates the checksum type to be used with
         * NEC 2 of 5 codes and whether to strip the checksum
         * character off decoded data based on the
         * {@link NEC2Of5Checksum} enum type
         */
        public enum NEC2Of5Checksum {
            /** disable*/
            disable, 
            /** enable*/
            enable,
            /** enable and strip*/
            enableStripCheckCharacter
        };

        /*
         * Native library is needed
         */
        private static final NativeLib nativeLib = NativeLib.instance;

        /**
         * Enable or disable the decoding of NEC 2 of 5 barcodes.
         * @param bEnable true to enable, false to disable
         */
        public static void setNEC2Of5(boolean bEnable) {
            // Must match the key in getNEC2Of5 exactly.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_NEC2Of5_Enable",
                    (bEnable) ? 1 : 0);
            // Same id as the flag in applyToNative.
            nativeLib.setValue(162, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode
         * NEC 2 of 5
         * @return true if enabled, false if disabled
         */
        public static boolean getNEC2Of5() {
            // A missing key reads false.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_NEC2Of5_Enable", 0) == 1);
        }
        
        /**
         * Set the checksum type to be used when decoding
         * NEC 2 of 5 barcodes and whether to strip the checksum when
         * decoding.
         * @param mChecksum the desired checksum setting
         */
        public static void setChecksum(NEC2Of5Checksum mChecksum) {
            // Stored as ordinal() 0..2.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_NEC2Of5_Checksum", 
                    mChecksum.ordinal());
            // Native gets the same ordinal.
            nativeLib.setValue(517, 
                    mChecksum.ordinal());
        }

        /**
         * Determine the checksum condition for decoding
         * NEC 2 of 5 barcodes.
         * @return the checksum condition
         */
        public static NEC2Of5Checksum getChecksum() {
            // A missing key reads 0, which maps to disable.
            int checksumPreference = PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_NEC2Of5_Checksum",
                    0);

            // Numbers outside 0..2 stay disable.
            NEC2Of5Checksum checksum = NEC2Of5Checksum.disable;
            switch (checksumPreference) {
                case 0:
                    checksum = NEC2Of5Checksum.disable;
                    break;
                case 1:
                    checksum = NEC2Of5Checksum.enable;
                    break;
                case 2:
                    checksum = NEC2Of5Checksum.enableStripCheckCharacter;
                    break;
            }
            return checksum;
        }

        /**
         * Apply all the settings contained in the NEC2Of5 class to the
         * native
         * decoder.  This method should only be called when the native decoder is
         * initialized.  Typically this method if called after the decoder is first
         * initialized in order to have the native decoder reflect all the stored
         * preference values.  After the initial loading, the other setters contained
         * in this class may be called individually as needed because the native
         * decoder has been initialized and will reflect any subsequent changes.
         */
        protected static void applyToNative() {
            /*
             * Map the settings to the appropriate location in the native
             * decoder
             */
            nativeLib.setFlag(162, 
                    NEC2Of5.getNEC2Of5());
            // Sends the ordinal after the enum round trip.
            nativeLib.setValue(517, 
                    NEC2Of5.getChecksum().ordinal());

        }

         /**
         * Resets the defaults
         */
        protected static void resetDefaults() {
            // Reset disables NEC 2 of 5 and its checksum.
            setNEC2Of5(false);
            setChecksum(NEC2Of5Checksum.disable);
        }
    }
    
    /**
     * Code 49 has only an enable setting here.
     */
    public static class Code49 {
        /*
         * Native library is needed
         */
        private static final NativeLib nativeLib = NativeLib.instance;
        
        /**
         * Enable or disable the decoding of Code 49 barcodes.
         * @param bEnable true to enable, false to disable
         */
        public static void setCode49(boolean bEnable) {
            // Must match the key in getCode49 exactly.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_Code49_Enable",
                    (bEnable) ? 1 : 0);
            // Same id as the flag in applyToNative.
            nativeLib.setValue(149, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode
         * Code 49
         * @return true if enabled, false if disabled
         */
        public static boolean getCode49() {
            // A missing key reads false.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_Code49_Enable", 0) == 1);
        }
        
        /**
         * Apply all the settings contained in the Code49 class to the native
         * decoder.  This method should only be called when the native decoder is
         * initialized.  Typically this method if called after the decoder is first
         * initialized in order to have the native decoder reflect all the stored
         * preference values.  After the initial loading, the other setters contained
         * in this class may be called individually as needed because the native
         * decoder has been initialized and will reflect any subsequent changes.
         */
        protected static void applyToNative() {
            /*
             * Map the settings to the appropriate location in the native
             * decoder
             */
            nativeLib.setFlag(
                    149,
                    Code49.getCode49());
        }

        /**
         * Resets the defaults to false
         */
        protected static void resetDefaults() {
            // Stores and pushes false.
            setCode49(false);
        }
    }

    /**
     * Codablock F has only an enable setting here.
     */
    public static class CodablockF {
        /*
         * Native library is needed
         */
        private static final NativeLib nativeLib = NativeLib.instance;
        
        /**
         * Enable or disable the decoding of Codablock F barcodes.
         * default is false
         * @param bEnable true to enable, false to disable
         */
        public static void setCodablockF(boolean bEnable) {
            // The key string must match getCodablockF's key exactly as written.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_CodaBlock_Enable",
                    (bEnable) ? 1 : 0);
            // Same id as the flag in applyToNative.
            nativeLib.setValue(151, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode Codablock F
         * barcodes
         * default is false
         * @return true if enabled, false if disabled
         */
        public static boolean getCodablockF() {
            // A missing key reads false.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_CodaBlock_Enable", 0) == 1);
        }

        
        /**
         * Apply all the settings contained in the CodablockF class to the native
         * decoder.  This method should only be called when the native decoder is
         * initialized.  Typically this method if called after the decoder is first
         * initialized in order to have the native decoder reflect all the stored
         * preference values.  After the initial loading, the other setters contained
         * in this class may be called individually as needed because the native
         * decoder has been initialized and will reflect any subsequent changes.
         */
        protected static void applyToNative() {
            /*
             * Map the settings to the appropriate location in the native
             * decoder
             */
            nativeLib.setFlag(
                    151,
                    CodablockF.getCodablockF());
        }

        /**
         * Resets the defaults to false
         */
        protected static void resetDefaults() {
            // Stores and pushes false.
            setCodablockF(false);
        }
        
    }

    /**
     * USPS Postnet has only an enable setting here.
     */
    public static class UspsPostnet{

    	/*
    	 * Native library is needed
    	 */
    	private static final NativeLib nativeLib = NativeLib.instance;
    	
        /**
         * Enable or disable the decoding of USPS Postnet barcodes.
         * default is false
         * @param bEnable true to enable, false to disable
         */
        public static void setUspsPostnet(boolean bEnable) {
            // Must match the key in getUspsPostnet exactly.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_USPSPostnet_Enable",
                    (bEnable) ? 1 : 0);
            // Same id as the flag in applyToNative.
            nativeLib.setValue(153, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode Postnet
         * barcodes
         * default is false
         * @return true if enabled, false if disabled
         */
        public static boolean getUspsPostnet() {
            // A missing key reads false.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_USPSPostnet_Enable", 0) == 1);
        }

        
        /**
         * Apply all the settings contained in the UspsPostnet class to the native
         * decoder.  This method should only be called when the native decoder is
         * initialized.  Typically this method if called after the decoder is first
         * initialized in order to have the native decoder reflect all the stored
         * preference values.  After the initial loading, the other setters contained
         * in this class may be called individually as needed because the native
         * decoder has been initialized and will reflect any subsequent changes.
         */
        protected static void applyToNative() {
            /*
             * Map the settings to the appropriate location in the native
             * decoder
             */
            nativeLib.setFlag(
                    153,
                    UspsPostnet.getUspsPostnet());
        }

        /**
         * Resets the defaults to false
         */
        protected static void resetDefaults() {
            // Stores and pushes false.
            setUspsPostnet(false);
        }
        
    }
    
    /**
     * USPS Planet has only an enable setting here.
     */
    public static class UspsPlanet{
        /*
         * Native library is needed
         */
        private static final NativeLib nativeLib = NativeLib.instance;
        
        /**
         * Enable or disable the decoding of USPS Planet barcodes.
         * default is false
         * @param bEnable true to enable, false to disable
         */
        public static void setUspsPlanet(boolean bEnable) {
            // Must match the key in getUspsPlanet exactly.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_USPSPlanet_Enable",
                    (bEnable) ? 1 : 0);
            // Same id as the flag in applyToNative.
            nativeLib.setValue(154, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode USPS Planet
         * barcodes
         * default is false
         * @return true if enabled, false if disabled
         */
        public static boolean getUspsPlanet() {
            // A missing key reads false.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_USPSPlanet_Enable", 0) == 1);
        }

        
        /**
         * Apply all the settings contained in the UspsPlanet class to the native
         * decoder.  This method should only be called when the native decoder is
         * initialized.  Typically this method if called after the decoder is first
         * initialized in order to have the native decoder reflect all the stored
         * preference values.  After the initial loading, the other setters contained
         * in this class may be called individually as needed because the native
         * decoder has been initialized and will reflect any subsequent changes.
         */
        protected static void applyToNative() {
            /*
             * Map the settings to the appropriate location in the native
             * decoder
             */
            nativeLib.setFlag(
                    154,
                    UspsPlanet.getUspsPlanet());
        }

        /**
         * Resets the defaults to false
         */
        protected static void resetDefaults() {
            // Stores and pushes false.
            setUspsPlanet(false);
        }
    }
    
    /**
     * USPS Intelligent Mail has only an enable setting here.
     */
    public static class UspsIntelligentMail{
        /*
         * Native library is needed
         */
        private static final NativeLib nativeLib = NativeLib.instance;
        
        /**
         * Enable or disable the decoding of USPS Intelligent Mail barcodes.
         * default is false
         * @param bEnable true to enable, false to disable
         */
        public static void setUspsIntelligentMail(boolean bEnable) {
            // Must match the key in getUspsIntelligentMail exactly.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_USPSIntelligentMail_Enable",
                    (bEnable) ? 1 : 0);
            // Same id as the flag in applyToNative.
            nativeLib.setValue(155, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode  USPS Intelligent Mail
         * barcodes
         * default is false
         * @return true if enabled, false if disabled
         */
        public static boolean getUspsIntelligentMail() {
            // A missing key reads false.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_USPSIntelligentMail_Enable", 0) == 1);
        }

        
        /**
         * Apply all the settings contained in the UspsIntelligentMail class to the native
         * decoder.  This method should only be called when the native decoder is
         * initialized.  Typically this method if called after the decoder is first
         * initialized in order to have the native decoder reflect all the stored
         * preference values.  After the initial loading, the other setters contained
         * in this class may be called individually as needed because the native
         * decoder has been initialized and will reflect any subsequent changes.
         */
        protected static void applyToNative() {
            /*
             * Map the settings to the appropriate location in the native
             * decoder
             */
            nativeLib.setFlag(
                    155,
                    UspsIntelligentMail.getUspsIntelligentMail());
        }

        /**
         * Resets the defaults to false
         */
        protected static void resetDefaults() {
            // Stores and pushes false.
            setUspsIntelligentMail(false);
        }
    }
    
    /**
     * UPU 4-state has only an enable setting here.
     */
    public static class UPUTag {
        /*
         * Native library is needed
         */
        private static final NativeLib  nativeLib = NativeLib.instance;
        
        /**
         * Enable or disable the decoding of UPU 4 state barcodes.
         * default is false
         * @param bEnable true to enable, false to disable
         */
        public static void setUPUTag(boolean  bEnable) {
            // Must match the key in getUPUTag exactly.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_UPU_Enable",
                    (bEnable) ? 1 : 0);
            // Same id as the flag in applyToNative.
            nativeLib.setValue(156, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode UPU 4 State 
         * barcodes
         * default is false
         * @return true if enabled, false if disabled
         */
        public static boolean getUPUTag() {
            // A missing key reads false.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_UPU_Enable", 0) == 1);
        }

        
        /**
         * Apply all the settings contained in the UPUTag class to the native
         * decoder.  This method should only be called when the native decoder is
         * initialized.  Typically this method if called after the decoder is first
         * initialized in order to have the native decoder reflect all the stored
         * preference values.  After the initial loading, the other setters contained
         * in this class may be called individually as needed because the native
         * decoder has been initialized and will reflect any subsequent changes.
         */
        protected static void applyToNative() {
            /*
             * Map the settings to the appropriate location in the native
             * decoder
             */
            nativeLib.setFlag(
                    156,
                    getUPUTag());
        }

        /**
         * Resets the defaults to false
         */
        protected static void resetDefaults() {
            // Stores and pushes false.
            setUPUTag(false);
        }
    }

    /**
     * Australia Post has only an enable setting here.
     */
    public static class AustraliaPost {
        /*
         * Native library is needed
         */
        private static final NativeLib nativeLib = NativeLib.instance;
        
        /**
         * Enable or disable the decoding of Australia post 4 state barcodes.
         * default is false
         * @param bEnable true to enable, false to disable
         */
        public static void setAustraliaPost(boolean bEnable) {
            // Must match the key in getAustraliaPost exactly.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_AustraliaPost_Enable",
                    (bEnable) ? 1 : 0);
            // Same id as the flag in applyToNative.
            nativeLib.setValue(157, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode Australia post  
         * barcodes
         * default is false
         * @return true if enabled, false if disabled
         */
        public static boolean getAustraliaPost() {
            // A missing key reads false.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_AustraliaPost_Enable", 0) == 1);
        }

        
        /**
         * Apply all the settings contained in the AustraliaPost class to the native
         * decoder.  This method should only be called when the native decoder is
         * initialized.  Typically this method if called after the decoder is first
         * initialized in order to have the native decoder reflect all the stored
         * preference values.  After the initial loading, the other setters contained
         * in this class may be called individually as needed because the native
         * decoder has been initialized and will reflect any subsequent changes.
         */
        protected static void applyToNative() {
            /*
             * Map the settings to the appropriate location in the native
             * decoder
             */
            nativeLib.setFlag(
                    157,
                    getAustraliaPost());
        }

        /**
         * Resets the defaults to false
         */
        protected static void resetDefaults() {
            // Stores and pushes false.
            setAustraliaPost(false);
        }
    }
    /**
     * Dutch Post has only an enable setting here.
     */
    public static class DutchPost {
        /*
         * Native library is needed
         */
        private static final NativeLib nativeLib = NativeLib.instance;
        
        /**
         * Enable or disable the decoding of Dutch post 4 state barcodes.
         * default is false
         * @param bEnable true to enable, false to disable
         */
        public static void setDutchPost(boolean bEnable) {
            // Must match the key in getDutchPost exactly.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_DutchPost_Enable",
                    (bEnable) ? 1 : 0);
            // Same id as the flag in applyToNative.
            nativeLib.setValue(158, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode Dutch post  
         * barcodes
         * default is false
         * @return true if enabled, false if disabled
         */
        public static boolean getDutchPost() {
            // A missing key reads false.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_DutchPost_Enable", 0) == 1);
        }

        
        /**
         * Apply all the settings contained in the DutchPost class to the native
         * decoder.  This method should only be called when the native decoder is
         * initialized.  Typically this method if called after the decoder is first
         * initialized in order to have the native decoder reflect all the stored
         * preference values.  After the initial loading, the other setters contained
         * in this class may be called individually as needed because the native
         * decoder has been initialized and will reflect any subsequent changes.
         */
        protected static void applyToNative() {
            /*
             * Map the settings to the appropriate location in the native
             * decoder
             */
            nativeLib.setFlag(
                    158,
                    getDutchPost());
        }

        /**
         * Resets the defaults to false
         */
        protected static void resetDefaults() {
            // Stores and pushes false.
            setDutchPost(false);
        }
    }
    
    /**
     * Japan Post has only an enable setting here.
     */
    public static class JapanPost{
        /*
         * Native library is needed
         */
        private static final NativeLib  nativeLib = NativeLib.instance;
        
        /**
         * Enable or disable the decoding of Japan post 4 state barcodes.
         * default is false
         * @param bEnable true to enable, false to disable
         */
        public static void setJapanPost(boolean  bEnable) {
            // Must match the key in getJapanPost exactly.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_JapanPost_Enable",
                    (bEnable) ? 1 : 0);
            // Same id as the flag in applyToNative.
            nativeLib.setValue(159, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode Japan post  
         * barcodes
         * default is false
         * @return true if enabled, false if disabled
         */
        public static boolean getJapanPost() {
            // A missing key reads false.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_JapanPost_Enable", 0) == 1);
        }

        
        /**
         * Apply all the settings contained in the JapanPost class to the native
         * decoder.  This method should only be called when the native decoder is
         * initialized.  Typically this method if called after the decoder is first
         * initialized in order to have the native decoder reflect all the stored
         * preference values.  After the initial loading, the other setters contained
         * in this class may be called individually as needed because the native
         * decoder has been initialized and will reflect any subsequent changes.
         */
        protected static void applyToNative() {
            /*
             * Map the settings to the appropriate location in the native
             * decoder
             */
            nativeLib.setFlag(
                    159,
                    getJapanPost());
        }

        /**
         * Resets the defaults to false
         */
        protected static void resetDefaults() {
            // Stores and pushes false.
            setJapanPost(false);
        }
    }
    
    /**
     * Korea Post has only an enable setting here.
     */
    public static class KoreaPost {
        /*
         * Native library is needed
         */
        private static final NativeLib nativeLib = NativeLib.instance;
        
        /**
         * Enable or disable the decoding of Korea post 4 state barcodes.
         * default is false
         * @param bEnable true to enable, false to disable
         */
        public static void setKoreaPost(boolean  bEnable) {
            // Must match the key in getKoreaPost exactly.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_KoreaPost_Enable",
                    (bEnable) ? 1 : 0);
            // Same id as the flag in applyToNative.
            nativeLib.setValue(161, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode Korea post  
         * barcodes
         * default is false
         * @return true if enabled, false if disabled
         */
        public static boolean getKoreaPost() {
            // A missing key reads false.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_KoreaPost_Enable", 0) == 1);
        }

        
        /**
         * Apply all the settings contained in the KoreaPost class to the native
         * decoder.  This method should only be called when the native decoder is
         * initialized.  Typically this method if called after the decoder is first
         * initialized in order to have the native decoder reflect all the stored
         * preference values.  After the initial loading, the other setters contained
         * in this class may be called individually as needed because the native
         * decoder has been initialized and will reflect any subsequent changes.
         */
        protected static void applyToNative() {
            /*
             * Map the settings to the appropriate location in the native
             * decoder
             */
            nativeLib.setFlag(
                    161,
                    KoreaPost.getKoreaPost());
        }

        /**
         * Resets the defaults to false
         */
        protected static void resetDefaults() {
            // Stores and pushes false.
            setKoreaPost(false);
        }
    }
    
    /**
     * Royal Mail has only an enable setting here.
     */
    public static class RoyalMail {
        /*
         * Native library is needed
         */
        private static final NativeLib nativeLib = NativeLib.instance;
        
        /**
         * Enable or disable the decoding of Royal Mail barcodes.
         * default is false
         * @param bEnable true to enable, false to disable
         */
        public static void setRoyalMail(boolean bEnable) {
            // Must match the key in getRoyalMail exactly.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_RoyalMail_Enable",
                    (bEnable) ? 1 : 0);
            // Same id as the flag in applyToNative.
            nativeLib.setValue(160, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode Royal Mail 
         * barcodes
         * default is false
         * @return true if enabled, false if disabled
         */
        public static boolean getRoyalMail() {
            // A missing key reads false.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_RoyalMail_Enable", 0) == 1);
        }

        
        /**
         * Apply all the settings contained in the RoyalMail class to the native
         * decoder.  This method should only be called when the native decoder is
         * initialized.  Typically this method if called after the decoder is first
         * initialized in order to have the native decoder reflect all the stored
         * preference values.  After the initial loading, the other setters contained
         * in this class may be called individually as needed because the native
         * decoder has been initialized and will reflect any subsequent changes.
         */
        protected static void applyToNative() {
            /*
             * Map the settings to the appropriate location in the native
             * decoder
             */
            nativeLib.setFlag(
                    160,
                    RoyalMail.getRoyalMail());
        }

        /**
         * Resets the defaults to false
         */
        protected static void resetDefaults() {
            // Stores and pushes false.
            setRoyalMail(false);
        }
    }
    
    /**
     * Canada Post has only an enable setting here.
     */
    public static class CanadaPost {
        /*
         * Native library is needed
         */
        private static final NativeLib nativeLib = NativeLib.instance;
        
        /**
         * Enable or disable the decoding of Canada post  barcodes.
         * default is false
         * @param bEnable true to enable, false to disable
         */
        public static void setCanadaPost(boolean  bEnable) {
            // Must match the key in getCanadaPost exactly.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_CanadaPost_Enable",
                    (bEnable) ? 1 : 0);
            // Same id as the flag in applyToNative.
            nativeLib.setValue(164, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode Canada post  
         * barcodes
         * default is false
         * @return true if enabled, false if disabled
         */
        public static boolean getCanadaPost() {
            // A missing key reads false.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_CanadaPost_Enable", 0) == 1);
        }

        
        /**
         * Apply all the settings contained in the CanadaPost class to the native
         * decoder.  This method should only be called when the native decoder is
         * initialized.  Typically this method if called after the decoder is first
         * initialized in order to have the native decoder reflect all the stored
         * preference values.  After the initial loading, the other setters contained
         * in this class may be called individually as needed because the native
         * decoder has been initialized and will reflect any subsequent changes.
         */
        protected static void applyToNative() {
            /*
             * Map the settings to the appropriate location in the native
             * decoder
             */
            nativeLib.setFlag(
                    164,
                    getCanadaPost());
        }

        /**
         * Resets the defaults to false
         */
        protected static void resetDefaults() {
            // Stores and pushes false.
            setCanadaPost(false);
        }
    }
    
    /**
     * Grid Matrix settings: enable, mirror and polarity. Polarity is stored as the signed code
     * from polarityToInt.
     */
    public static class GridMatrix {
        /*
         * Native library is needed
         */
        private static final NativeLib nativeLib = NativeLib.instance;

        /**
         * This value indicates the polarity of GridMatrix  barcodes
         * to be decoded.
         */
        public enum GridMatrixPolarity {
            /** dark on light */
            darkOnLight,
            /** light on dark */
            lightOnDark,
            /** either polarity */
            either
        }

        /**
         * Enable or disable the decoding of gridmatrix codes.
         * @param bEnable true to enable, false to disable
         */
        public static void setGridMatrix(boolean bEnable) {
            // Must match the key in getGridMatrix exactly.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_GridMatrix_Enable",
                    (bEnable) ? 1 : 0);
            // Same id as the first flag in applyToNative.
            nativeLib.setValue(130,
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode
         * gridmatrix code barcodes.
         * @return true if enabled, false if disabled
         */
        public static boolean getGridMatrix() {
            // A missing key reads false.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_GridMatrix_Enable", 0) == 1);
        }

        /**
         * Enable or disable the decoding of mirrored gridmatrix codes.
         * @param bEnable true to enable, false to disable
         */
        public static void setMirror(boolean bEnable) {
            // Key shared with getMirror.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_GridMatrix_MirrorDecoding",
                    (bEnable) ? 1 : 0);
            // Same id as the mirror flag in applyToNative.
            nativeLib.setValue(222,
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode
         * mirrored gridmatrix code barcodes.
         * @return true if enabled, false if disabled
         */
        public static boolean getMirror() {
            // A missing key reads false, while resetDefaults stores true.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_GridMatrix_MirrorDecoding", 0) == 1);
        }

        /**
         * Set the polarity of the gridmatrix code barcodes to be decoded.
         * @param polarity the desired polarity
         */
        public static void setPolarity(GridMatrixPolarity polarity) {
            // The shared helper keeps the setter and applyToNative on one encoding.
            int preferenceValue = polarityToInt(polarity);

            // getPolarity reads this same key, which holds 1, -1 or 0.
            PrefUtil.storeSettingsToPreferences(
                    "CDSDK_SYM_GridMatrix_Polarity",
                    preferenceValue);
            // Same id as in applyToNative.
            nativeLib.setValue(214, preferenceValue);
        }

        /**
         * Determine the polarity of gridmatrix code barcodes that are currently
         * being decoded.
         * @return the polarity of gridmatrix barcodes
         */
        public static GridMatrixPolarity  getPolarity() {
            // A missing key reads 0, which maps to either.
            int polarityPreference = PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_GridMatrix_Polarity", 0);

            // Stored numbers other than 1, -1 and 0 stay either.
            GridMatrixPolarity polarity = GridMatrixPolarity.either;
            switch( polarityPreference ) {
                case 1:
                    polarity = GridMatrixPolarity.darkOnLight;
                    break;
                case -1:
                    polarity = GridMatrixPolarity.lightOnDark;
                    break;
                case 0:
                    polarity = GridMatrixPolarity.either;
                    break;
            }

            return polarity;
        }

        /**
         * Apply all the settings contained in the GridMatrix class to the native
         * decoder.  This method should only be called when the native decoder is
         * initialized.  Typically this method if called after the decoder is first
         * initialized in order to have the native decoder reflect all the stored
         * preference values.  After the initial loading, the other setters contained
         * in this class may be called individually as needed because the native
         * decoder has been initialized and will reflect any subsequent changes.
         */
        protected static void applyToNative() {
            /*
             * Map the settings to the appropriate location in the native
             * decoder
             */
            nativeLib.setFlag(130,
                    getGridMatrix());
            // Unset mirror sends false here even though resetDefaults stores true.
            nativeLib.setFlag(222,
                    getMirror());
            GridMatrixPolarity polarity = getPolarity();
            // Unknown stored values become either in getPolarity and are sent as 0.
            nativeLib.setValue(214,
                    polarityToInt(polarity));
        }

        /**
         * Same encoding as the other polarity helpers: 1, -1, 0. A null polarity throws
         * NullPointerException at the switch.
         */
        private static int polarityToInt(GridMatrixPolarity polarity) {
            // Overwritten for each current constant. It only matters for a constant added without
            // a case.
            int polarityNativeValue = 0;
            switch (polarity) {
                case darkOnLight:
                    polarityNativeValue = 1;
                    break;
                case lightOnDark:
                    polarityNativeValue = -1;
                    break;
            case either:
                polarityNativeValue = 0;
                break;
            }
            return polarityNativeValue;
        }

        /**
         * Resets the defaults
         */
        protected static void resetDefaults() {
            // Reset leaves Grid Matrix off but stores mirror on and polarity either.
            setGridMatrix(false);
            setMirror(true);
            setPolarity(GridMatrixPolarity.either);
        }
    }

    /**
     * DotCode settings: enable, mirror and polarity. Polarity is stored as the signed code from
     * polarityToInt.
     */
    public static class DotCode {
        /*
         * Native library is needed
         */
        private static final NativeLib nativeLib = NativeLib.instance;

        /**
         * This value indicates the polarity of DotCode barcodes
         * to be decoded.
         */
        public enum DotCodePolarity {
            /** dark on light */
            darkOnLight,
            /** light on dark */
            lightOnDark,
            /** either polarity */
            either
        }

        /**
         * Enable or disable the decoding of DotCode codes.
         * @param bEnable true to enable, false to disable
         */
        public static void setDotCode(boolean bEnable) {
            // Must match the key in getDotCode exactly.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_DotCode_Enable",
                    (bEnable) ? 1 : 0);
            // Same id as the first flag in applyToNative.
            nativeLib.setValue(133,
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode
         * DotCode code barcodes.
         * @return true if enabled, false if disabled
         */
        public static boolean getDotCode() {
            // A missing key reads false, while resetDefaults stores true.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_DotCode_Enable", 0) == 1);
        }

        /**
         * Enable or disable the decoding of mirrored DotCode codes.
         * @param bEnable true to enable, false to disable
         */
        public static void setMirror(boolean bEnable) {
            // Key shared with getMirror.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_DotCode_MirrorDecoding",
                    (bEnable) ? 1 : 0);
            // Same id as the mirror flag in applyToNative.
            nativeLib.setValue(223,
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode
         * mirrored DotCode code barcodes.
         * @return true if enabled, false if disabled
         */
        public static boolean getMirror() {
            // A missing key reads false.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_DotCode_MirrorDecoding", 0) == 1);
        }

        /**
         * Set the polarity of the DotCode code barcodes to be decoded.
         * @param polarity the desired polarity
         */
        public static void setPolarity(DotCodePolarity polarity) {
            // Same helper as applyToNative, so both send the same code.
            int preferenceValue = polarityToInt(polarity);

            // getPolarity reads this same key.
            PrefUtil.storeSettingsToPreferences(
                    "CDSDK_SYM_DotCode_Polarity",
                    preferenceValue);
            // Same id as in applyToNative.
            nativeLib.setValue(215, preferenceValue);
        }

        /**
         * Determine the polarity of DotCode code barcodes that are currently
         * being decoded.
         * @return the polarity of DotCode barcodes
         */
        public static DotCodePolarity  getPolarity() {
            // A missing key reads 0, which maps to either.
            int polarityPreference = PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_DotCode_Polarity", 0);

            // Stored numbers other than 1, -1 and 0 stay either.
            DotCodePolarity polarity = DotCodePolarity.either;
            switch( polarityPreference ) {
                case 1:
                    polarity = DotCodePolarity.darkOnLight;
                    break;
                case -1:
                    polarity = DotCodePolarity.lightOnDark;
                    break;
                case 0:
                    polarity = DotCodePolarity.either;
                    break;
            }

            return polarity;
        }

        /**
         * Apply all the settings contained in the DotCode class to the native
         * decoder.  This method should only be called when the native decoder is
         * initialized.  Typically this method if called after the decoder is first
         * initialized in order to have the native decoder reflect all the stored
         * preference values.  After the initial loading, the other setters contained
         * in this class may be called individually as needed because the native
         * decoder has been initialized and will reflect any subsequent changes.
         */
        protected static void applyToNative() {
            /*
             * Map the settings to the appropriate location in the native
             * decoder
             */
            nativeLib.setFlag(133,
                    getDotCode());
            // Each flag is re-read from preferences, and unset keys send false.
            nativeLib.setFlag(223,
                    getMirror());
            DotCodePolarity polarity = getPolarity();
            // Unknown stored values reach native as 0.
            nativeLib.setValue(215,
                    polarityToInt(polarity));
        }

        /**
         * Encodes darkOnLight 1, lightOnDark -1, either 0. This is shared by setPolarity and
         * applyToNative.
         */
        private static int polarityToInt(DotCodePolarity polarity) {
            // Start value applies only to a constant with no case below.
            int polarityNativeValue = 0;
            switch (polarity) {
                case darkOnLight:
                    polarityNativeValue = 1;
                    break;
                case lightOnDark:
                    polarityNativeValue = -1;
                    break;
            case either:
                polarityNativeValue = 0;
                break;
            }
            return polarityNativeValue;
        }

        /**
         * Resets the defaults
         */
        protected static void resetDefaults() {
            // Unlike Grid Matrix, reset enables DotCode along with mirror.
            setDotCode(true);
            setMirror(true);
            setPolarity(DotCodePolarity.either);
        }
    }

    /**
     * Han Xin has only an enable setting here.
     */
    public static class HanXin {
        /*
         * Native library is needed
         */
        private static final NativeLib nativeLib = NativeLib.instance;
        
        /**
         * Enable or disable the decoding of Han Xin codes.
         * @param bEnable true to enable, false to disable
         */
        public static void setHanXin(boolean bEnable) {
            // Must match the key in getHanXin exactly.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_HanXin_Enable",
                    (bEnable) ? 1 : 0);
            // Same id as the flag in applyToNative.
            nativeLib.setValue(127, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode Han Xin barcodes.
         * @return true if enabled, false if disabled
         */
        public static boolean getHanXin() {
            // A missing key reads false.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_HanXin_Enable", 0) == 1);
        }
 
        /**
         * Apply settings associated with Han Xin to the native
         * decoder.  This method should only be called when the native decoder is
         * initialized. 
         */
        protected static void applyToNative() {
            /*
             * Map the settings to the appropriate location in the native
             * decoder
             */
            nativeLib.setFlag(
                    127,
                    getHanXin());
        }
        
        /**
         * Restores the Han Xin default, storing and pushing false.
         */
        protected static void resetDefaults() {
        	setHanXin(false);
        }
 
    }
    
    /**
     * MaxiCode has only an enable setting here.
     */
    public static class MaxiCode {
        /*
         * Native library is needed
         */
        private static final NativeLib nativeLib = NativeLib.instance;
        
        /**
         * Enable or disable the decoding of MaxiCode codes.
         * @param bEnable true to enable, false to disable
         */
        public static void setMaxiCode(boolean bEnable) {
            // Must match the key in getMaxiCode exactly.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_MaxiCode_Enable",
                    (bEnable) ? 1 : 0);
            // Same id as the flag in applyToNative.
            nativeLib.setValue(104, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode 
         * MaxiCode barcodes.
         * @return true if enabled, false if disabled
         */
        public static boolean getMaxiCode() {
            // A missing key reads false.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_MaxiCode_Enable", 0) == 1);
        }
 
        /**
         * Apply all the settings contained in the MaxiCode class to the native
         * decoder.  This method should only be called when the native decoder is
         * initialized. 
         */
        protected static void applyToNative() {
            /*
             * Map the settings to the appropriate location in the native
             * decoder
             */
            nativeLib.setFlag(
                    104,
                    getMaxiCode());
        }
        
        /**
         * Restores the MaxiCode default, storing and pushing false.
         */
        protected static void resetDefaults() {
        	setMaxiCode(false);
        }
 
    }
    
    /**
     * PDF417 and MicroPDF417 enable settings, kept under separate keys and ids.
     */
    public static class PDF417 {
        /*
         * Native library is needed
         */
        private static final NativeLib nativeLib = NativeLib.instance;
        
        /**
         * Enable or disable the decoding of PDF417 barcodes.
         * @param bEnable true to enable, false to disable
         * defaut is true
         */
        public static void setPDF417(boolean bEnable) {
            // Must match the key in getPDF417 exactly.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_PDF417_Enable",
                    (bEnable) ? 1 : 0);
            // Same id as the first flag in applyToNative.
            nativeLib.setValue(105, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode PDF417
         * barcodes
         * default is true
         * @return true if enabled, false if disabled
         */
        public static boolean getPDF417() {
            // With the key unset this returns false. The true default is only present once
            // resetDefaults or setPDF417(true) has stored it.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_PDF417_Enable", 0) == 1);
        }
        
        /**
         * Enable or disable the decoding of microPDF417 barcodes.
         * @param bEnable true to enable, false to disable
         * Default is false
         */
        public static void setMicroPDF417(boolean bEnable) {
            // Key shared with getMicroPDF417.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_MicroPDF417_Enable",
                    (bEnable) ? 1 : 0);
            // Same id as the MicroPDF417 flag in applyToNative.
            nativeLib.setValue(106, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode
         * microPDF417 barcodes
         * default is false
         * @return true if enabled, false if disabled
         */
        public static boolean getMicroPDF417() {
            // A missing key reads false.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_MicroPDF417_Enable", 0) == 1);
        }
 
        /**
         * Apply all the settings contained in the PDF417 class to the native
         * decoder.  This method should only be called when the native decoder is
         * initialized. 
         */
        protected static void applyToNative() {
            /*
             * Map the settings to the appropriate location in the native
             * decoder
             */
            nativeLib.setFlag(
                    105,
                    getPDF417());
            // Re-read from preferences, so an unset key sends false.
            nativeLib.setFlag(
                    106,
                    getMicroPDF417());           
        }
        
        /**
         * Restores defaults: PDF417 on, MicroPDF417 off, each stored and pushed.
         */
        protected static void resetDefaults() {
        	setPDF417(true);
        	setMicroPDF417(false);
        }
 
    }
    
    /**
     * Composite component settings. Each of A, B and C has its own key and id, and the UPC/EAN
     * requirement is a separate flag.
     */
    public static class CompositeCode {
        /*
         * Native library is needed
         */
        private static final NativeLib nativeLib = NativeLib.instance;
        
        /**
         * Enable or disable CompositeCode A, B and C component 
         * default is false
         * @param bEnable true to enable, false to disable
         */
        public static void setCompositeCode(boolean bEnable) {  
        	// Each component setter stores and pushes separately. If one throws, the earlier
        	// components are already updated.
        	setCompositeCodeA(bEnable);
        	setCompositeCodeB(bEnable);
        	setCompositeCodeC(bEnable);
        }     
        
        /**
         * CompositeCode counts as enabled as long as one
         * component is enabled
         */
        public static boolean getCompositeCode() {
            // Derived, not stored: true as soon as any one of A, B or C reads 1.
            return (getCompositeCodeA() ||  getCompositeCodeB() || getCompositeCodeC());
        }
        
        /**
         * Enable or disable the decoding of CompositeCode Component A barcodes
         * default is false
         * @param bEnable true to enable, false to disable
         */
        public static void setCompositeCodeA(boolean bEnable) {
            // Must match the key in getCompositeCodeA exactly.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_CompositeCode_ComponentAEnable",
                    (bEnable) ? 1 : 0);
            // Pushed with the same 1 or 0 as stored.
            nativeLib.setValue(107, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode CompositeComponentACode
         * barcodes
         * default is false
         * @return true if enabled, false if disabled
         */
        public static boolean getCompositeCodeA() {
            // A missing key reads false.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_CompositeCode_ComponentAEnable", 0) == 1);
        }
        
        /**
         * Enable or disable the decoding of CompositeCode Component B barcodes
         * default is false
         * @param bEnable true to enable, false to disable
         */
        public static void setCompositeCodeB(boolean bEnable) {
            // Must match the key in getCompositeCodeB exactly.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_CompositeCode_ComponentBEnable",
                    (bEnable) ? 1 : 0);
            // Pushed with the same 1 or 0 as stored.
            nativeLib.setValue(108, 
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode CompositeComponentB
         * barcodes
         * default is false
         * @return true if enabled, false if disabled
         */
        public static boolean getCompositeCodeB() {
            // A missing key reads false.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_CompositeCode_ComponentBEnable", 0) == 1);
        }
        
        /**
         * Enable or disable the decoding of CompositeCode Component  C barcodes
         * default is false
         * @param bEnable true to enable, false to disable
         */
        public static void setCompositeCodeC(boolean bEnable) {
            // Must match the key in getCompositeCodeC exactly.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_CompositeCode_ComponentCEnable",
                    (bEnable) ? 1 : 0);
            // Pushed with the same 1 or 0 as stored.
            nativeLib.setValue(109,
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library is currently set to decode CompositeComponentC
         * barcodes
         * default is false
         * @return true if enabled, false if disabled
         */
        public static boolean getCompositeCodeC() {
            // A missing key reads false, so getCompositeCode is false until a component is stored
            // as 1.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_CompositeCode_ComponentCEnable", 0) == 1);
        }
        
        
        /**
         * Enable or disable the decoding of CompositeCode Component ABC barcodes
         * only in the presence of a UPC-A, UPC-E. EAN/UCC barcode
         * @param bEnable true to enable, false to disable
         */
        public static void setRequiredUPCFamily(boolean bEnable) {
            // Key shared with getRequiredUPCFamily.
            PrefUtil.storeSettingsToPreferences("CDSDK_SYM_CompositeCode_Required_UPC_EAN",
                    (bEnable) ? 1 : 0);
            // Pushed with the same 1 or 0 as stored.
            nativeLib.setValue(298,
                    (bEnable) ? 1 : 0);
        }

        /**
         * Determine whether the library requires a UPC-A, UPC-E, EAN-8 or
         * EAN-13 barcode to decode a composite component
         * default is false
         * @return true if enabled, false if disabled
         */
        public static boolean getRequiredUPCFamily() {
            // A missing key reads false.
            return (PrefUtil.getStoredSettingsFromPreferencesInt(
                    "CDSDK_SYM_CompositeCode_Required_UPC_EAN", 0) == 1);
        }
        
        /**
         * Disables all CompositeCode components and the UPC family
         * requirement, storing and pushing each value to the native decoder.
         */
        protected static void applyToNative() {
        	setCompositeCodeA(false);
        	setCompositeCodeB(false);
        	setCompositeCodeC(false);
        	setRequiredUPCFamily(false);
         
        }
    }
}
