/*
 * Stand-in (part devicecheck): DoubleKeyDecoder, a piece of the SDK's string-hiding decoders that no file holds.
 * It decodes nothing: it only declares the two-key decode that the decoders override.
 * No working decoder is written (the project's rules).
 */
package com.dalsalio.TrustDefender.RL.decode;

public abstract class DoubleKeyDecoder {
    public abstract String decode(String in, char key1, char key2);
}
