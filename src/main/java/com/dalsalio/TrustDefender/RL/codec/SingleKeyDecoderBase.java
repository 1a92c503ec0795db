/*
 * Stand-in (part devicecheck): SingleKeyDecoderBase, a piece of the SDK's string-hiding decoders that no file holds.
 * It decodes nothing: it only declares the one-key decode that the decoders override.
 * No working decoder is written (the project's rules).
 */
package com.dalsalio.TrustDefender.RL.codec;

public abstract class SingleKeyDecoderBase {
    public abstract String decode(String source, char key);
}
