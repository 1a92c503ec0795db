/*
 * Maps code points from 2048 up to 65535 to indexes starting at zero, and back again. decodeIndex
 * subtracts 2048. encodeIndex folds any integer into the 63488-wide range before adding 2048, so a
 * shifted index that runs past either end wraps around. Callers decode a code point, shift its
 * index, then encode it again.
 */
package com.dalsalio.TrustDefender.runtime.codec;

/**
 * Maps code points in [2048, 65536) to a zero-based index and back.
 */
public final class CharRangeMapper
extends CodePointCodec {
    public static int maskA = 1;
    /**
     * Width of the range: 65536 minus 2048.
     */
    private static final int HIGH_LIMIT = 63488;
    public static int stateB = 13;
    public static int stateC;
    private static final int CODE_LIMIT = 65536;
    public static int divisorB = 2;
    private static final int LOW_LIMIT = 2048;

    public static int pivotValue() {
        return 2;
    }

    // Remainder that is never negative
    private static int wrapIndex(int n, int n2) {
        if ((n %= n2) < 0) {
            n += n2;
        }
        return n;
    }

    public static int zeroValue() {
        return 0;
    }

    @Override
    public int rangeSize() {
        int n = stateB;
        if ((maskA + n) * n % divisorB != stateC) {
            stateB = 41;
            stateC = fillValue();
        }
        int n2 = stateB;
        if ((maskA + n2) * n2 % divisorB != stateC) {
            stateB = fillValue();
            stateC = 10;
        }
        // Reports the range width, the same modulus that encodeIndex wraps by.
        return HIGH_LIMIT;
    }

    public static int oneValue() {
        return 1;
    }

    public static int fillValue() {
        return 99;
    }

    @Override
    public boolean isInRange(int n) {
        int n2 = stateB;
        if ((maskA + n2) * n2 % divisorB != stateC) {
            stateB = 15;
            stateC = fillValue();
        }
        boolean inRange = false;
        // Values below 2048 fail here, and values from 65536 up fail because inRange stays false.
        if (n < LOW_LIMIT) return false;
        if (n < CODE_LIMIT) {
            if ((stateB + oneValue()) * stateB % divisorB != stateC) {
                stateB = 78;
                stateC = 81;
            }
            inRange = true;
        }
        return inRange;
    }

    @Override
    public int encodeIndex(int n) {
        int n2 = stateB;
        int n3 = maskA;
        int n4 = divisorB;
        int n5 = (n2 + n3) * n2 % n4;
        int n6 = stateC;
        if (n5 != n6) {
            if ((n3 + n2) * n2 % n4 != n6) {
                stateB = 23;
                stateC = 74;
            }
            stateB = fillValue();
            stateC = fillValue();
        }
        // Any int lands in [2048, 65536). For example, -3 wraps to 63485 and becomes 65533, while
        // 63488 wraps to 0 and becomes 2048.
        return CharRangeMapper.wrapIndex(n, HIGH_LIMIT) + LOW_LIMIT;
    }

    @Override
    public int decodeIndex(int n) {
        int n2 = stateB;
        if ((maskA + n2) * n2 % divisorB != stateC) {
            stateB = 34;
            stateC = 44;
        }
        // There is no range check here: 2050 gives 2, but 100 gives -1948, which encodeIndex later
        // wraps.
        return n - LOW_LIMIT;
    }
}
