/*
 * Holds the fixed text keys that name decoder settings. Per-symbology groups come first, then
 * general performance keys, output-formatting keys and a block of cdsdk_dc keys. The class has no
 * methods or state. Callers pass these strings wherever a setting is named, so the value text, not
 * the field name, is what identifies a setting. Each field is a compile-time constant, so Java
 * copies its text into every class that uses it, and a change here reaches those classes only when
 * they are rebuilt.
 */
package com.quasavex.utils;

public class CortexDecoderKeys {

    /**
     * Its value is lower case, unlike the CDSDK_SYM_ keys below it. The exact text, case included,
     * is what this field supplies to callers.
     */
    public static final String CDSDK_PERF_UNDEFINED = "cdsdk_perf_undefined";
    /**
     * Here the value text is identical to the field name, one of several such keys in this class,
     * so its text can be read straight off the constant name.
     */
    public static final String CDSDK_SYM_SEND_AIM_SYMB_ID = "CDSDK_SYM_SEND_AIM_SYMB_ID";

    // Code128
    public static final String CDSDK_SYM_C128_ENABLE = "CDSDK_SYM_Code128_Enable";
    /**
     * Minimum-length keys like this one only name a setting; no allowed range for the value stored
     * under the key is fixed anywhere in this class.
     */
    public static final String CDSDK_SYM_C128_MINLENGTH = "CDSDK_SYM_Code128_MinimumLength";
    // UPCA
    public static final String CDSDK_SYM_UPCA_ENABLE = "CDSDK_SYM_UPCA_Enable";
    /**
     * The UPCA keys follow the CDSDK_SYM_<symbology>_<option> pattern, but the option part of the
     * text, for example ConvertToEAN13 or StripUPCASysNumberDigit, does not follow from the field
     * suffix, so copy the value rather than rebuilding it from the name.
     */
    public static final String CDSDK_SYM_UPCA_TO_EAN13 = "CDSDK_SYM_UPCA_ConvertToEAN13";
    public static final String CDSDK_SYM_UPCA_STRIP_CHAR = "CDSDK_SYM_UPCA_StripCheckDigit";
    public static final String CDSDK_SYM_UPCA_STRIP_NUM_SYS = "CDSDK_SYM_UPCA_StripUPCASysNumberDigit";
    /**
     * UPCA, UPCE, EAN13 and EAN8 each have SupplementRequired, Supplement2Digit, Supplement5Digit
     * and SupplementAddSpace keys that differ only in the symbology part of the text, so each
     * group needs its own constant.
     */
    public static final String CDSDK_SYM_UPCA_REQUIRE_SUPPLEMENT = "CDSDK_SYM_UPCA_SupplementRequired";
    public static final String CDSDK_SYM_UPCA_SUPPLEMENT_2_DIGIT = "CDSDK_SYM_UPCA_Supplement2Digit";
    public static final String CDSDK_SYM_UPCA_SUPPLEMENT_5_DIGIT = "CDSDK_SYM_UPCA_Supplement5Digit";
    public static final String CDSDK_SYM_UPCA_ADDSPACE = "CDSDK_SYM_UPCA_SupplementAddSpace";
    // UPCE
    public static final String CDSDK_SYM_UPCE_ENABLE = "CDSDK_SYM_UPCE_Enable";
    public static final String CDSDK_SYM_UPCE_STRIP_CHAR = "CDSDK_SYM_UPCE_StripCheckDigit";
    public static final String CDSDK_SYM_UPCE_STRIP_NUM_SYS = "CDSDK_SYM_UPCE_StripUPCESysNumberDigit";
    /**
     * Expansion and NumberSystem1 appear only in the UPCE group; no other symbology here has keys
     * with those option words.
     */
    public static final String CDSDK_SYM_UPCE_EXPANSION = "CDSDK_SYM_UPCE_Expansion";
    public static final String CDSDK_SYM_UPCE_REQUIRE_SUPPLEMENT = "CDSDK_SYM_UPCE_SupplementRequired";
    public static final String CDSDK_SYM_UPCE_SUPPLEMENT_2_DIGIT = "CDSDK_SYM_UPCE_Supplement2Digit";
    public static final String CDSDK_SYM_UPCE_SUPPLEMENT_5_DIGIT = "CDSDK_SYM_UPCE_Supplement5Digit";
    public static final String CDSDK_SYM_UPCE_NUMBER_SYSTEM1 = "CDSDK_SYM_UPCE_NumberSystem1";
    public static final String CDSDK_SYM_UPCE_ADDSPACE = "CDSDK_SYM_UPCE_SupplementAddSpace";
    // EAN13
    public static final String CDSDK_SYM_EAN13_ENABLE = "CDSDK_SYM_EAN13_Enable";
    /**
     * The StripCheckDigit option word is shared by the UPCA, UPCE, EAN13 and EAN8 groups, each
     * under its own symbology prefix.
     */
    public static final String CDSDK_SYM_EAN13_STRIP_CHAR = "CDSDK_SYM_EAN13_StripCheckDigit";
    public static final String CDSDK_SYM_EAN13_REQUIRE_SUPPLEMENT = "CDSDK_SYM_EAN13_SupplementRequired";
    public static final String CDSDK_SYM_EAN13_SUPPLEMENT_2_DIGIT = "CDSDK_SYM_EAN13_Supplement2Digit";
    public static final String CDSDK_SYM_EAN13_SUPPLEMENT_5_DIGIT = "CDSDK_SYM_EAN13_Supplement5Digit";
    public static final String CDSDK_SYM_EAN13_ADDSPACE = "CDSDK_SYM_EAN13_SupplementAddSpace";
    // EAN8
    public static final String CDSDK_SYM_EAN8_ENABLE = "CDSDK_SYM_EAN8_Enable";
    /**
     * EAN8 has a ConvertToEAN13 key, as UPCA does, while the EAN13 group itself has none.
     */
    public static final String CDSDK_SYM_EAN8_TO_EAN13 = "CDSDK_SYM_EAN8_ConvertToEAN13";
    public static final String CDSDK_SYM_EAN8_STRIP_CHAR = "CDSDK_SYM_EAN8_StripCheckDigit";
    public static final String CDSDK_SYM_EAN8_REQUIRE_SUPPLEMENT = "CDSDK_SYM_EAN8_SupplementRequired";
    public static final String CDSDK_SYM_EAN8_SUPPLEMENT_2_DIGIT = "CDSDK_SYM_EAN8_Supplement2Digit";
    public static final String CDSDK_SYM_EAN8_SUPPLEMENT_5_DIGIT = "CDSDK_SYM_EAN8_Supplement5Digit";
    public static final String CDSDK_SYM_EAN8_ADDSPACE = "CDSDK_SYM_EAN8_SupplementAddSpace";
    // CODE39
    public static final String CDSDK_SYM_C39_ENABLE = "CDSDK_SYM_Code39_Enable";
    public static final String CDSDK_SYM_C39_SEND_STARTSTOP = "CDSDK_SYM_Code39_StripStartStopChar";
    public static final String CDSDK_SYM_C39_CHECKSUM = "CDSDK_SYM_Code39_Checksum";
    public static final String CDSDK_SYM_C39_FULL_ASCII = "CDSDK_SYM_Code39_FullASCII";
    public static final String CDSDK_SYM_C39_MINLENGTH = "CDSDK_SYM_Code39_MinimumLength";
    // INTERLEAVED2OF5
    public static final String CDSDK_SYM_I25_ENABLE = "CDSDK_SYM_Interleaved2Of5_Enable";
    public static final String CDSDK_SYM_I25_CHECKSUM = "CDSDK_SYM_Interleaved2Of5_Checksum";
    public static final String CDSDK_SYM_I25_LENGTH = "CDSDK_SYM_Interleaved2Of5_LengthPlusQuietZone";
    public static final String CDSDK_SYM_I25_ALLOW_SHORT_QUIETZONE = "CDSDK_SYM_Interleaved2Of5_QuietZone";
    public static final String CDSDK_SYM_I25_REJECT_PARTIAL = "CDSDK_SYM_Interleaved2Of5_RejectPartialDecode";
    //MATRIX 2OF5
    public static final String CDSDK_SYM_M25_ENABLE = "CDSDK_SYM_Matrix2Of5_Enable";
    /**
     * Matrix, Straight, IATA, HongKong and NEC 2 of 5 each get an Enable and a Checksum key with
     * the same option words. Only the IATA group adds a third key, for length.
     */
    public static final String CDSDK_SYM_M25_CHECKSUM = "CDSDK_SYM_Matrix2Of5_Checksum";
    // STRAIGHT25
    public static final String CDSDK_SYM_S25_ENABLE = "CDSDK_SYM_Straight2Of5_Enable";
    public static final String CDSDK_SYM_S25_CHECKSUM = "CDSDK_SYM_Straight2Of5_Checksum";
    // IATA25
    public static final String CDSDK_SYM_IATA25_ENABLE = "CDSDK_SYM_Iata2Of5_Enable";
    public static final String CDSDK_SYM_IATA25_CHECKSUM = "CDSDK_SYM_Iata2Of5_Checksum";
    public static final String CDSDK_SYM_IATA25_MINLENGTH = "CDSDK_SYM_Iata2Of5_MinimunLength";
    // HK25 HongKong2Of5
    public static final String CDSDK_SYM_HK25_ENABLE = "CDSDK_SYM_HongKong2Of5_Enable";
    public static final String CDSDK_SYM_HK25_CHECKSUM = "CDSDK_SYM_HongKong2Of5_Checksum";
    // NEC25 NEC2Of5
    public static final String CDSDK_SYM_NEC25_ENABLE = "CDSDK_SYM_NEC2Of5_Enable";
    public static final String CDSDK_SYM_NEC25_CHECKSUM = "CDSDK_SYM_NEC2Of5_Checksum";
    //CODE11
    public static final String CDSDK_SYM_C11_ENABLE = "CDSDK_SYM_Code11_Enable";
    public static final String CDSDK_SYM_C11_CHECKSUM = "CDSDK_SYM_Code11_Checksum";
    /**
     * Code11 and MSIPlessey pair a Checksum key with a separate StripChecksum key, so the two
     * options are stored under two distinct names.
     */
    public static final String CDSDK_SYM_C11_STRIPCHECKSUM = "CDSDK_SYM_Code11_StripChecksum";
    //MSI_PLESSEY
    public static final String CDSDK_SYM_MSI_PLE_ENABLE = "CDSDK_SYM_MSIPlessey_Enable";
    public static final String CDSDK_SYM_MSI_PLE_CHECKSUM = "CDSDK_SYM_MSIPlessey_Checksum";
    public static final String CDSDK_SYM_MSI_PLE_STRIP_CHEKCSUM = "CDSDK_SYM_MSIPlessey_StripChecksum";
    /**
     * Code128, Code39, MSIPlessey and Code93 use the option word MinimumLength in their key text.
     * The IATA and Codabar length keys use their own spelling, so each must be taken from its
     * value as written.
     */
    public static final String CDSDK_SYM_MSI_PLE_MINLENGTH = "CDSDK_SYM_MSIPlessey_MinimumLength";
    //CODE32
    public static final String CDSDK_SYM_C32_ENABLE = "CDSDK_SYM_Code32_Enable";
    //CODABLOCK
    public static final String CDSDK_SYM_CBLK_ENABLE = "CDSDK_SYM_CodaBlock_Enable";
    //CODABAR
    public static final String CDSDK_SYM_CBAR_ENABLE = "CDSDK_SYM_Codabar_Enable";
    public static final String CDSDK_SYM_CBAR_CHECKSUM = "CDSDK_SYM_Codabar_Checksum";
    /**
     * Codabar shares the StripStartStopChar option word with the Code39 and Trioptic groups, each
     * under its own symbology prefix.
     */
    public static final String CDSDK_SYM_CBAR_STRIP_STARTSTOP = "CDSDK_SYM_Codabar_StripStartStopChar";
    public static final String CDSDK_SYM_CBAR_MINLENGTH = "CDSDK_SYM_Codabar_MinimunLength";
    //UPU
    public static final String CDSDK_SYM_UPU_ENABLE = "CDSDK_SYM_UPU_Enable";
    //TRIOPATIC
    public static final String CDSDK_SYM_TRI_ENABLE = "CDSDK_SYM_Trioptic_Enable";
    /**
     * As with every key here, the value carries the Trioptic symbology part, so it cannot be
     * confused with the Codabar or Code39 key that uses the same option word.
     */
    public static final String CDSDK_SYM_TRI_STARTSTOP = "CDSDK_SYM_Trioptic_StripStartStopChar";
    //AUSTRALIA POST
    public static final String CDSDK_SYM_AUSTRALIAPOST_ENABLE = "CDSDK_SYM_AustraliaPost_Enable";
    //KOREA POST
    public static final String CDSDK_SYM_KOREAPOST_ENABLE = "CDSDK_SYM_KoreaPost_Enable";
    //AZTEC
    public static final String CDSDK_SYM_AZ_ENABLE = "CDSDK_SYM_Aztec_Enable";
    /**
     * Aztec, DataMatrix, QR, DotCode and GridMatrix each have a mirror key and a polarity key. The
     * mirror option word varies between Mirror and MirrorDecoding, so the key cannot be formed by
     * appending a shared suffix.
     */
    public static final String CDSDK_SYM_AZ_MIRROR = "CDSDK_SYM_Aztec_MirrorDecoding";
    public static final String CDSDK_SYM_AZ_POLARITY = "CDSDK_SYM_Aztec_Polarity";
    //MICROQR
    public static final String CDSDK_SYM_MICRO_QR_ENABLE = "CDSDK_SYM_MicroQR_Enable";
    //MICROPDF417
    public static final String CDSDK_SYM_MICRO_PDF_ENABLE = "CDSDK_SYM_MicroPDF417_Enable";
    //CANADAPOST
    public static final String CDSDK_SYM_CANADAPOST_ENABLE = "CDSDK_SYM_CanadaPost_Enable";
    //USPS POSTNET
    public static final String CDSDK_SYM_USPS_POSTNET_ENABLE = "CDSDK_SYM_USPSPostnet_Enable";
    //USPS PLANET
    public static final String CDSDK_SYM_USPS_PLANET_ENABLE = "CDSDK_SYM_USPSPlanet_Enable";
    //JAPAN POST
    public static final String CDSDK_SYM_JAPANPOST_ENABLE = "CDSDK_SYM_JapanPost_Enable";
    //PHARMAC
    public static final String CDSDK_SYM_PHARMA_ENABLE = "CDSDK_SYM_PharmaCode_Enable";
    public static final String CDSDK_SYM_PHARMA_REV_DECODE = "CDSDK_SYM_PharmaCode_ReverseDecoding";
    /**
     * PharmaCode is the only group with both minimum and maximum keys, for bar count and for
     * value. Each bound is a separate key, and this class does not check that a minimum stays
     * below its maximum.
     */
    public static final String CDSDK_SYM_PHARMA_MIN_NUMBARS = "CDSDK_SYM_PharmaCode_MinimumBars";
    public static final String CDSDK_SYM_PHARMA_MAX_NUMBARS = "CDSDK_SYM_PharmaCode_MaximumBars";
    public static final String CDSDK_SYM_PHARMA_MIN_VAL = "CDSDK_SYM_PharmaCode_MinimumValue";
    public static final String CDSDK_SYM_PHARMA_MAX_VAL = "CDSDK_SYM_PharmaCode_MaximumValue";
    //USPS INTELLIGENT MAIL
    public static final String CDSDK_SYM_USPS_INTELLIGENTMAIL_ENABLE = "CDSDK_SYM_USPSIntelligentMail_Enable";
    //PLESSEY
    public static final String CDSDK_SYM_PLESSEY_ENABLE = "CDSDK_SYM_Plessey_Enable";
    //DUTCH POST
    public static final String CDSDK_SYM_DUTCHPOST_ENABLE = "CDSDK_SYM_DutchPost_Enable";
    //BC412
    public static final String CDSDK_SYM_BC412_ENABLE = "CDSDK_SYM_BC412_Enable";
    /**
     * ReverseDecoding appears only here and in the PharmaCode group.
     */
    public static final String CDSDK_SYM_BC412_REVERSEDECODING = "CDSDK_SYM_BC412_ReverseDecoding";
    //ROYAL MAIL
    public static final String CDSDK_SYM_ROYAL_MAIL_ENABLE = "CDSDK_SYM_RoyalMail_Enable";
    //C49
    public static final java.lang.String CDSDK_SYM_C49_ENABLE = "CDSDK_SYM_Code49_Enable";
    //C93
    public static final java.lang.String CDSDK_SYM_C93_ENABLE = "CDSDK_SYM_Code93_Enable";
    /**
     * Code93 is among the fully qualified java.lang.String fields; that is the same type as the
     * plain String used above, so these keys behave exactly like the earlier ones.
     */
    public static final java.lang.String CDSDK_SYM_C93_MINLENGTH = "CDSDK_SYM_Code93_MinimumLength";
    //MAXICODE
    public static final java.lang.String CDSDK_SYM_MAXICODE_ENABLE = "CDSDK_SYM_MaxiCode_Enable";
    //PDF417
    public static final java.lang.String CDSDK_SYM_PDF417_ENABLE = "CDSDK_SYM_PDF417_Enable";
    //DM
    public static final java.lang.String CDSDK_SYM_DM_ENABLE = "CDSDK_SYM_DataMatrix_Enable";
    public static final java.lang.String CDSDK_SYM_DM_POLARITY = "CDSDK_SYM_DataMatrix_Polarity";
    public static final java.lang.String CDSDK_SYM_DM_MIRROR = "CDSDK_SYM_DataMatrix_Mirror";
    /**
     * RectDecoding is defined only for DataMatrix; no other group here has a key with that option
     * word.
     */
    public static final java.lang.String CDSDK_SYM_DM_RECT_DECODING = "CDSDK_SYM_DataMatrix_RectDecoding";
    //QR
    public static final java.lang.String CDSDK_SYM_QR_ENABLE = "CDSDK_SYM_QR_ENABLE";
    /**
     * Model1 sits beside the main QR enable key. That key's text ends in ENABLE in capitals, while
     * this group's other keys use mixed case, so case must be copied exactly.
     */
    public static final java.lang.String CDSDK_SYM_QR_MODEL1_ENABLE = "CDSDK_SYM_QR_Model1";
    public static final java.lang.String CDSDK_SYM_QR_POLARITY = "CDSDK_SYM_QR_Mirror";
    public static final java.lang.String CDSDK_SYM_QR_MIRROR = "CDSDK_SYM_QR_Polarity";
    // Telepen
    public static final java.lang.String CDSDK_SYM_TLP_ENABLE = "CDSDK_SYM_Telepen_Enable";
    // GS1
    public static final java.lang.String CDSDK_SYM_DB14_ENABLE = "CDSDK_SYM_GS1DataBar14_Enable";
    /**
     * All six GS1 DataBar keys carry the GS1DataBar14 prefix in their text, including the
     * OmniTruncated, Limited, Stacked, Expanded and ExpandedStack variants, so the variants are
     * options under one symbology prefix.
     */
    public static final java.lang.String CDSDK_SYM_DB14_OMNITRUNCATED = "CDSDK_SYM_GS1DataBar14_OmniTruncatedDecoding";
    public static final java.lang.String CDSDK_SYM_DB14_LIMITED = "CDSDK_SYM_GS1DataBar14_LimitedDecoding";
    public static final java.lang.String CDSDK_SYM_DB14_STACKED = "CDSDK_SYM_GS1DataBar14_StackedDecoding";
    public static final java.lang.String CDSDK_SYM_DB14_EXPANDED = "CDSDK_SYM_GS1DataBar14_ExpandedDecoding";
    public static final java.lang.String CDSDK_SYM_DB14_EXPANDED_STACKED = "CDSDK_SYM_GS1DataBar14_ExpandedStackDecoding";
    // Composte Code
    public static final java.lang.String CDSDK_SYM_CC_ENABLE = "CDSDK_SYM_CompositeCode_Enable";
    /**
     * The component A, B and C keys share the CompositeCode prefix with the overall
     * CompositeCode_Enable key above them and differ only in the option word.
     */
    public static final java.lang.String CDSDK_SYM_CCA_ENABLE = "CDSDK_SYM_CompositeCode_ComponentAEnable";
    public static final java.lang.String CDSDK_SYM_CCB_ENABLE = "CDSDK_SYM_CompositeCode_ComponentBEnable";
    public static final java.lang.String CDSDK_SYM_CCC_ENABLE = "CDSDK_SYM_CompositeCode_ComponentCEnable";

    /**
     * GoCode has only an enable key and a polarity key, with no mirror key, unlike the other
     * groups that have polarity.
     */
    public static final java.lang.String CDSDK_SYM_GC_ENABLE = "CDSDK_SYM_GoCode_Enable";
    public static final java.lang.String CDSDK_SYM_GC_POLARITY = "CDSDK_SYM_GoCode_Polarity";

    //Dot Code
    public static final java.lang.String CDSDK_SYM_DC_ENABLE = "CDSDK_SYM_DotCode_Enable";
    public static final java.lang.String CDSDK_SYM_DC_POLARITY = "CDSDK_SYM_DotCode_Polarity";
    public static final java.lang.String CDSDK_SYM_DC_MIRROR = "CDSDK_SYM_DotCode_MirrorDecoding";

    // Grid Matrix
    public static final java.lang.String CDSDK_SYM_GM_ENABLE = "CDSDK_SYM_GridMatrix_Enable";
    public static final java.lang.String CDSDK_SYM_GM_MIRROR = "CDSDK_SYM_GridMatrix_MirrorDecoding";
    public static final java.lang.String CDSDK_SYM_GM_POLARITY = "CDSDK_SYM_GridMatrix_Polarity";

    // Han Xin
    public static final java.lang.String CDSDK_SYM_HX_ENABLE = "CDSDK_SYM_HanXin_Enable";

    //CUSTOMER OPTIONS
    public static final String CDSDK_REDUCE_UPC_AGGRESSIVENESS = "CDSDK_REDUCE_UPC_AGGRESSIVENESS";

    /**
     * These performance keys are lower case except CDSDK_PERF_DPM, so case must be copied from
     * each value rather than from a pattern for the group.
     */
    public static final String CDSDK_PERF_LOW_CONTRAST = "cdsdk_perf_low_contrast";
    public static final String CDSDK_PERF_MULTICODE = "cdsdk_perf_multicode";
    public static final String CDSDK_PERF_PARSE_GS1 = "cdsdk_perf_parse_gs1";
    public static final String CDSDK_PERF_PARSE_DL = "cdsdk_perf_parse_dl";
    public static final String CDSDK_PERF_PARSE_UDI = "cdsdk_perf_parse_udi";
    public static final String CDSDK_PERF_DPM = "CDSDK_PERF_DPM";

    /**
     * The output-configuration fields are named FORMAT_OUTPUT_CONFIG, yet their values start with
     * CDSDK_PERF_ and end with _String, so the field prefix says nothing about the key text.
     */
    public static final String CDSDK_FORMAT_OUTPUT_CONFIG_STRING_ISO = "CDSDK_PERF_ISOParsing_String";
    public static final String CDSDK_FORMAT_OUTPUT_CONFIG_STRING_ISO1 = "CDSDK_PERF_ISO1Parsing_String";
    public static final String CDSDK_FORMAT_OUTPUT_CONFIG_STRING_SMR = "CDSDK_PERF_StrMatchReplace_String";
    public static final String CDSDK_FORMAT_OUTPUT_CONFIG_STRING_DLP = "CDSDK_PERF_DataParsing_DLParsing_String";
    public static final String CDSDK_FORMAT_OUTPUT_CONFIG_STRING_GS1 = "CDSDK_PERF_GS1Parsing_String";
    public static final String CDSDK_FORMAT_OUTPUT_CONFIG_STRING_UDI = "CDSDK_PERF_UDIParsing_String";
    public static final String CDSDK_FORMAT_OUTPUT_CONFIG_STRING_DFT = "CDSDK_PERF_DataFormatting_String";

    /**
     * The formatting key's text ends with _Enable and shares the DataFormatting part with
     * CDSDK_FORMAT_OUTPUT_CONFIG_STRING_DFT. The validation key beside it is entirely lower case.
     */
    public static final String CDSDK_FORMAT_OUTPUT_OPTION_FORMATTING = "CDSDK_PERF_DataFormatting_Enable";
    public static final String CDSDK_FORMAT_OUTPUT_OPTION_VALIDATION = "cdsdk_format_output_option_validation";

    /**
     * The cdsdk_dc fields hold only setting names. CDSDK_DC_API_KEY, for instance, is the name of
     * an entry, and no credential value appears in this class.
     */
    public static final String CDSDK_DC_POLICY = "cdsdk_dc_policy";
    public static final String CDSDK_DC_API_KEY = "cdsdk_dc_api_key";
    public static final String CDSDK_DC_LKS = "cdsdk_dc_lks";
    public static final String CDSDK_DC_END_POINT = "cdsdk_dc_end_point";
    /**
     * Sampling frequency and sampling interval are two distinct keys, and this class sets no
     * relation between the values stored under them.
     */
    public static final String CDSDK_DC_SAMPLING_FREQ = "cdsdk_dc_sampling_freq";
    public static final String CDSDK_DC_SAMPLING_INTERVAL = "cdsdk_dc_sampling_interval";

    /**
     * The verification key closes the class. Like CDSDK_PERF_DPM, it is written in capitals, with
     * its value equal to its field name.
     */
    public static final String CDSDK_PERF_VERIFICATION = "CDSDK_PERF_VERIFICATION";
}
