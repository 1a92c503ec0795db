/*
 * Stand-in (part devicecheck): PlainCodec, a piece of the SDK's string-hiding decoders that no file holds.
 * It decodes nothing: it takes no code point and maps every value to 0.
 * No working decoder is written (the project's rules).
 */
package com.dalsalio.TrustDefender.runtime.codec;

public final class PlainCodec extends CodePointCodec {
    @Override
    public boolean isInRange(int ch) {
        return false;
    }

    @Override
    public int encodeIndex(int ch) {
        return 0;
    }

    @Override
    public int decodeIndex(int ch) {
        return 0;
    }

    @Override
    public int rangeSize() {
        return 0;
    }
}
