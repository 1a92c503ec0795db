/*
 * Stand-in (part devicecheck): CharCodecBase, a piece of the SDK's string-hiding decoders that no file holds.
 * It decodes nothing: it only declares the two-key decodeChars that StringDecryptor calls that the decoders override.
 * No working decoder is written (the project's rules).
 */
package com.dalsalio.TrustDefender.RL.codec;

public abstract class CharCodecBase {
    public abstract String decodeChars(String input, char key1, char key2);
}
