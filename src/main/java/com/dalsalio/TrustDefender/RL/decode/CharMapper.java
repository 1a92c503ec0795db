/*
 * Stand-in (part devicecheck): CharMapper, a piece of the SDK's string-hiding decoders that no file holds.
 * It decodes nothing: no mapper is chosen for a code point; forCodePoint hands back one that maps every value to 0.
 * No working decoder is written (the project's rules).
 */
package com.dalsalio.TrustDefender.RL.decode;

public abstract class CharMapper {
    private static final CharMapper NONE = new CharMapper() {
        @Override
        public int wrapIndex(int idx) {
            return 0;
        }

        @Override
        public int toIndex(int idx) {
            return 0;
        }

        @Override
        public boolean isInRange(int idx) {
            return false;
        }

        @Override
        public int getWrapSize() {
            return 0;
        }
    };

    public static CharMapper forCodePoint(int codePoint) {
        return NONE;
    }

    public static CharMapper forChar(int codePoint) {
        return forCodePoint(codePoint);
    }

    public abstract int wrapIndex(int idx);

    public abstract int toIndex(int idx);

    public abstract boolean isInRange(int idx);

    public abstract int getWrapSize();

    public final int charAt(int idx) {
        return wrapIndex(idx);
    }

    public final int indexOf(int codePoint) {
        return toIndex(codePoint);
    }
}
