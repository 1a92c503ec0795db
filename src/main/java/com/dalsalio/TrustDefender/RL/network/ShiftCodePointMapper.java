/*
 * Stand-in (part devicecheck): ShiftCodePointMapper, a piece of the SDK's string-hiding decoders that no file holds.
 * It decodes nothing: no mapper is chosen for a code point; forCodePoint hands back one that maps every value to 0.
 * No working decoder is written (the project's rules).
 */
package com.dalsalio.TrustDefender.RL.network;

public class ShiftCodePointMapper {
    private static final ShiftCodePointMapper NONE = new ShiftCodePointMapper();

    public static ShiftCodePointMapper forCodePoint(int codePoint) {
        return NONE;
    }

    public int offsetFromBmp(int codePoint) {
        return 0;
    }

    public int mapCodePoint(int value) {
        return 0;
    }
}
