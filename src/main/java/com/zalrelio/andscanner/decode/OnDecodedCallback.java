package com.zalrelio.andscanner.decode;

/**
 * Receives the text of each barcode the scanner decodes, on the main thread.
 */
public interface OnDecodedCallback {
    void onDecoded(String decodedData);
}
