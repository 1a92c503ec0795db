/*
 * Stand-in (part devicecheck): CharTable, a piece of the SDK's string-hiding decoders that no file holds.
 * It decodes nothing: no table is chosen for a code point (forCodePoint hands back a plain one), and every member maps to 0 (the tables override them under the names they use).
 * No working decoder is written (the project's rules).
 */
package com.dalsalio.TrustDefender.RL.codec;

public class CharTable {
    private static final CharTable NONE = new CharTable();

    public static CharTable forCodePoint(int codePoint) {
        return NONE;
    }

    public int unwrapRange(int i) {
        return 0;
    }

    public int wrapRange(int i) {
        return 0;
    }

    public int blockSize() {
        return 0;
    }

    public boolean isInRange(int i) {
        return false;
    }

    public int removeLowOffset(int code) {
        return 0;
    }

    public int applyLowOffset(int code) {
        return 0;
    }

    public int getBaseValue() {
        return 0;
    }

    public boolean isMidRange(int code) {
        return false;
    }
}
