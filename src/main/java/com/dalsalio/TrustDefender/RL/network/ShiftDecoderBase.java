/*
 * Stand-in (part devicecheck): ShiftDecoderBase, a piece of the SDK's string-hiding decoders that no file holds.
 * It decodes nothing: it only declares the one-key decodeShifted that the decoders override.
 * No working decoder is written (the project's rules).
 */
package com.dalsalio.TrustDefender.RL.network;

public abstract class ShiftDecoderBase {
    public abstract String decodeShifted(String encryptedValue, char key);
}
