/*
 * Stand-in (part devicecheck): PairShiftDecoderBase, a piece of the SDK's string-hiding decoders that no file holds.
 * It decodes nothing: it only declares the two-key decode that the decoders override.
 * No working decoder is written (the project's rules).
 */
package com.dalsalio.TrustDefender.runtime.codec;

public abstract class PairShiftDecoderBase {
    public abstract String decode(String encoded, char key1, char key2);
}
