/*
 * Stand-in (part devicecheck): DecoderBaseAlt, a piece of the SDK's string-hiding decoders that no file holds.
 * It decodes nothing: it only declares the one-key decodeString that StringDecryptor calls that the decoders override.
 * No working decoder is written (the project's rules).
 */
package com.dalsalio.TrustDefender.RL.codec;

public abstract class DecoderBaseAlt {
    public abstract String decodeString(String input, char key);
}
