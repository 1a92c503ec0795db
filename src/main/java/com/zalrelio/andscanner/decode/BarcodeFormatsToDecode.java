package com.zalrelio.andscanner.decode;

import com.google.zxing.BarcodeFormat;

import java.util.List;

/**
 * Scanners that can be limited to some barcode formats; null or empty means every format zxing reads.
 */
public interface BarcodeFormatsToDecode {
    void setBarcodeFormatsToDecode(List<BarcodeFormat> formats);
}
