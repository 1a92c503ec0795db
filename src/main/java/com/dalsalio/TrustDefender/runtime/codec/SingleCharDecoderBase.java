/*
 * Stand-in (part devicecheck): SingleCharDecoderBase, a piece of the SDK's string-hiding decoders that no file holds.
 * It decodes nothing: it only declares the one-key decodeString that the decoders override.
 * No working decoder is written (the project's rules).
 */
package com.dalsalio.TrustDefender.runtime.codec;

public abstract class SingleCharDecoderBase {
    public abstract String decodeString(String encoded, char key);
}
