package com.quasavex.callbacks;

import com.quasavex.CDResult;

/**
 * Receives decode results from the decoder library.
 */
public interface CDDecoderLibraryCallback {

    /**
     * Called with the barcodes found in one decode.
     */
    void getCDResult(CDResult[] barcodesArray);

    void onMultiFrameDecodeCount(int count);
}
