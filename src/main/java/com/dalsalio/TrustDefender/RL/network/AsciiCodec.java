/*
 * Stand-in (part devicecheck): AsciiCodec, a piece of the SDK's string-hiding decoders that no file holds.
 * It decodes nothing: it only declares the two-key decodeString that StringTable calls that the decoders override.
 * No working decoder is written (the project's rules).
 */
package com.dalsalio.TrustDefender.RL.network;

public abstract class AsciiCodec {
    public abstract String decodeString(String encryptedValue, char key, char index);
}
