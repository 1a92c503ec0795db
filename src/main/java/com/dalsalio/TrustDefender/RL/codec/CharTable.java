/*
 * Stand-in (part devicecheck): CharTable, a piece of the SDK's string-hiding decoders that no file holds.
 * It decodes nothing: no table is chosen for a code point; forCodePoint hands back one that maps every value to 0.
 * No working decoder is written (the project's rules).
 */
package com.dalsalio.TrustDefender.RL.codec;

public abstract class CharTable {
    private static final CharTable NONE = new CharTable() {
        @Override
        public int unwrapRange(int i) {
            return 0;
        }

        @Override
        public int wrapRange(int i) {
            return 0;
        }

        @Override
        public int blockSize() {
            return 0;
        }

        @Override
        public boolean isInRange(int i) {
            return false;
        }
    };

    public static CharTable forCodePoint(int codePoint) {
        return NONE;
    }

    public abstract int unwrapRange(int i);

    public abstract int wrapRange(int i);

    public abstract int blockSize();

    public abstract boolean isInRange(int i);
}
