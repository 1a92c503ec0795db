/*
 * Stand-in (part devicecheck): ShortCodeMapper, a piece of the SDK's string-hiding decoders that no file holds.
 * It decodes nothing: it takes no code point and maps every value to 0.
 * No working decoder is written (the project's rules).
 */
package com.dalsalio.TrustDefender.RL.network;

public final class ShortCodeMapper extends CodePointMapper {
    @Override
    public boolean isSupplementary(int codePoint) {
        return false;
    }

    @Override
    public int planeSize() {
        return 0;
    }

    @Override
    public int offsetFromBmp(int codePoint) {
        return 0;
    }

    @Override
    public int mapCodePoint(int codePoint) {
        return 0;
    }
}
