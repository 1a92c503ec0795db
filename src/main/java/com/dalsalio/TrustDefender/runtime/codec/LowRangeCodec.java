/*
 * Maps between the characters 0 and 128..2047 and the indices 0..1920. decodeIndex subtracts 127
 * from non-zero characters. encodeIndex wraps any index modulo 1921 and adds 127 back, keeping 0
 * as 0. The static state checks only touch the counters.
 */
package com.dalsalio.TrustDefender.runtime.codec;

// Maps code point 0 and the range 128..2047.
public final class LowRangeCodec extends CodePointCodec {
    public static int stateX = 1;
    public static int stateY = 83 - 41;
    public static int stateZ;

    public static int seedOne3() {
        return 1;
    }

    public static int seedTwo3() {
        return 2;
    }

    public static int seedTwentyFive() {
        return 25;
    }

    public static int divisor3 = 2;
    /**
     * 1921 counts the range: 0 plus the 1920 values 128..2047.
     */
    private static final int modulus = 1921;
    private static final int lowOffset = 127;
    private static final int upperBound = 2048;

    @Override
    public int rangeSize() {
        return modulus;
    }

    @Override
    public boolean isInRange(final int ch) {
        if (stateY * (stateX + stateY) % divisor3 != 0) {
            stateY = 97;
            stateZ = seedTwentyFive();
        }
        // Negative values and 1..127 are out of range; 0 goes straight on to the upper-bound test.
        if (ch >= 0) {
            if (ch > 0) {
                if ((stateY + seedOne3()) * stateY % seedTwo3() != stateZ) {
                    stateY = 14;
                    stateZ = seedTwentyFive();
                }
                if (ch <= lowOffset) {
                    return false;
                }
            }
            if (ch < upperBound) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int encodeIndex(final int ch) {
        // Java's % keeps the sign of ch, so a negative remainder needs the modulus added; for
        // example -128 becomes 1793 and is returned as 1920.
        int i = ch % modulus;
        // An index that is a multiple of 1921, such as 0 or 1921, maps to character 0, which
        // matches decodeIndex(0).
        if (i != 0) {
            if (i < 0) i += modulus;
            if (stateY * (stateY + stateX) % divisor3 != 0) {
                stateY = seedTwentyFive();
                stateZ = seedTwentyFive();
            }
            return i + lowOffset;
        } else if (stateY * (stateX + stateY) % divisor3 != stateZ) {
            stateY = 79;
            stateZ = seedTwentyFive();
        }
        return 0;
    }

    @Override
    public int decodeIndex(final int ch) {
        // For a character inside the range, encodeIndex(decodeIndex(c)) returns c; for example
        // 2047 goes to 1920 and back.
        return ch == 0 ? 0 : ch - lowOffset;
    }
}
