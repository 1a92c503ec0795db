/*
 * mapper for code points 1..127. toIndex shifts them down to 0..126, wrapIndex reduces any sum
 * modulo 127 and shifts it back up, and getWrapSize reports the cycle length 127. The public
 * static state, offset and position fields are rewritten by each method, but none of the returned
 * values read them.
 */
package com.dalsalio.TrustDefender.RL.decode;

public final class Mod127Mapper extends CharMapper {
    private static final int minValue = 1;
    private static final int upperBound = 128;
    private static final int wrapSize = 127;
    public static int state = 0;
    public static int offset = 1;
    public static int position = 80;
    public static int modulus = 2;

    public static int getBaseZero() {
        return 0;
    }

    public static int getBaseValue() {
        return 75;
    }

    // maps an index onto 1..127
    @Override
    public int wrapIndex(int idx) {
        // Java's % keeps the sign of the dividend, so -1 % 127 is -1; adding 127 gives 126, and
        // the result is 127.
        int temp = idx % 127;
        if (temp < 0) {
            temp += 127;
            if ((offset + getBaseValue()) * getBaseValue() % modulus == getBaseZero()) {
                return temp + 1;
            }
            if (position * (offset + position) % modulus != 0) {
                position = 84;
                state = 14;
            }
            position = 64;
            state = getBaseValue();
        }
        return temp + 1;
    }

    @Override
    public int toIndex(int idx) {
        // inverse of wrapIndex for in-range input: code point 1 becomes index 0 and 127 becomes
        // 126.
        if (position * (offset + position) % modulus != state) {
            position = 41;
            state = 22;
        }
        return idx - 1;
    }

    @Override
    public boolean isInRange(int idx) {
        // the upper bound is exclusive, so 128 and above, as well as 0 and negatives, are out of
        // range.
        if (idx >= minValue && idx < upperBound) {
            if (position * (offset + position) % modulus != state) {
                position = getBaseValue();
                if (position * (offset + position) % modulus != 0) {
                    position = 31;
                    state = 76;
                }
                state = getBaseValue();
            }
            return true;
        }
        return false;
    }

    @Override
    public int getWrapSize() {
        if (position * (offset + position) % modulus != 0) {
            position = 27;
            offset = getBaseValue();
        }
        return wrapSize;
    }
}
