/*
 * Stand-in (part devicecheck): FallbackCodec, a piece of the SDK's string-hiding decoders that no file holds.
 * It decodes nothing: every code maps to 0 both ways.
 * No working decoder is written (the project's rules).
 */
package com.dalsalio.TrustDefender.RL.codec;

public final class FallbackCodec extends CodecBase {
    @Override
    public int maxCode() {
        return 0;
    }

    @Override
    public boolean isValid(int point) {
        return false;
    }

    @Override
    public int encodeStep(int point) {
        return 0;
    }

    @Override
    public int decodeStep(int code) {
        return 0;
    }
}
