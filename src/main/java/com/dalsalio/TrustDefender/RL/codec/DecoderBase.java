/*
 * Stand-in (part devicecheck): DecoderBase, a piece of the SDK's string-hiding decoders that no file holds.
 * It decodes nothing: it only declares the one-key decodeChars that the decoders override.
 * No working decoder is written (the project's rules).
 */
package com.dalsalio.TrustDefender.RL.codec;

public abstract class DecoderBase {
    public abstract String decodeChars(String txt, char key);
}
