/*
 * Stand-in (part devicecheck): CharMapper, a piece of the SDK's string-hiding decoders that no file holds.
 * It decodes nothing: no mapper is chosen for a code point; forCodePoint hands back one that maps every value to 0.
 * No working decoder is written (the project's rules).
 */
package com.dalsalio.TrustDefender.RL.codec;

public class CharMapper {
    private static final CharMapper NONE = new CharMapper();

    public static CharMapper forCodePoint(int codePoint) {
        return NONE;
    }

    public int offsetOf(int codePoint) {
        return 0;
    }

    public int toChar(int offset) {
        return 0;
    }

    public int mapForward(int codePoint) {
        return 0;
    }

    public int mapBack(int value) {
        return 0;
    }
}
