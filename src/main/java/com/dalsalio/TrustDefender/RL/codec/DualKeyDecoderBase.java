/*
 * Stand-in (part devicecheck): DualKeyDecoderBase, a piece of the SDK's string-hiding decoders that no file holds.
 * It decodes nothing: it only declares the two-key decodeWithKeys that the decoders override.
 * No working decoder is written (the project's rules).
 */
package com.dalsalio.TrustDefender.RL.codec;

public abstract class DualKeyDecoderBase {
    public abstract String decodeWithKeys(String source, char key1, char key2);
}
