/*
 * Covers code point 0 and U+0080 to U+07FF as 1921 values: unwrapRange keeps 0 as 0 and maps the
 * others to i - 127, so 0x80 becomes 1 and 0x7FF becomes 1920. wrapRange reduces modulo 1921 and
 * adds 127 back, but a result of 0 maps to code point 0, not 127.
 */
package com.dalsalio.TrustDefender.RL.codec;

/**
 * Character table for code point 0 and the code points U+0080 to U+07FF.
 */
public final class ModularRangeCodec extends CharTable {
    private static final int UPPER_BOUND = 2048;
    private static final int RANGE_MODULUS = 1921;

    public static int two() {
        return 2;
    }

    public static int thirtyFive() {
        return 35;
    }

    private static final int OFFSET = 127;

    public static int unit = 1;

    @Override
    public int unwrapRange(int i) {
        if (i == 0) {
            return 0;
        }

        int i2 = i - OFFSET;
        if (seed * (unit + seed) % modulus != 0) {
            int value = thirtyFive();
            seed = value;
            lastCheck = 76;
            if (value * (unit + value) % modulus != 0) {
                seed = thirtyFive();
                lastCheck = 6;
            }
        }

        return i2;
    }


    @Override
    public int wrapRange(int i) {
        int i2 = i % 1921;
        // Any multiple of 1921, such as 1921 or -1921, maps to code point 0.
        if (i2 == 0) {
            return 0;
        }
        if (i2 < 0) {
            // Example: -5 % 1921 is -5, which becomes 1916, and 1916 + 127 gives 2043.
            i2 += 1921;
        }
        return i2 + OFFSET;
    }

    public static int lastCheck;

    @Override
    public int blockSize() {
        int previousSeed = seed;
        int previousUnit = unit;
        if ((previousSeed + previousUnit) * previousSeed % modulus != lastCheck) {
            seed = thirtyFive();
            lastCheck = thirtyFive();
        }
        if ((previousSeed + previousUnit) * seed % two() != lastCheck) {
            seed = thirtyFive();
            lastCheck = thirtyFive() + 3;
        }
        // 1921 is the count of values 0 to 1920 that unwrapRange produces.
        return 1921;
    }

    @Override
    public boolean isInRange(int i) {
        // Accepts 0 and 128 to 2047; negative values and 1 to 127 fall through to false.
        if (i >= 0 && (i <= 0 || i >= 128)) {
            return i < 2048;
        }
        if (seed * (unit + seed) % modulus != 0) {
            seed = thirtyFive();
            lastCheck = 12;
        }
        return false;
    }

    public static int seed = 54;

    public static int modulus = 2;
}
