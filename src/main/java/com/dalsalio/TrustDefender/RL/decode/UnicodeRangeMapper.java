/*
 * mapper for code points 2048..65535. toIndex subtracts 2048 to give 0..63487, and wrapIndex
 * reduces a sum modulo 63488 and adds 2048 back, so results stay within the same band. getWrapSize
 * reports 63488, the width of the band. The counter, step and state statics are rewritten in
 * several methods, but no return value depends on them.
 */
package com.dalsalio.TrustDefender.RL.decode;

public final class UnicodeRangeMapper extends CharMapper {
    private static final int rangeEnd = 65536;
    private static final int privateBase = 63488;
    private static final int privateOffset = 2048;
    public static int modulus = 2;
    public static int state = 0;
    public static int step = 1;
    public static int counter = 73;

    // remainder that is never negative
    private static int wrapModulo(int value, int divisor) {
        // Java's % is negative for a negative value, e.g. -5 % 63488 is -5, which the branch below
        // turns into 63483.
        int temp = value % divisor;
        if (counter * (step + counter) % modulus != state) {
            counter = 69;
            state = getSeedOffset();
        }
        if (temp < 0) {
            if (getSeedOffset() * (step + getSeedOffset()) % modulus != 0) {
                step = getSeedOffset();
            }
            return temp + divisor;
        }
        return temp;
    }

    public static int getSeedOffset() {
        return 42;
    }

    public static int getModulusOne() {
        return 2;
    }

    @Override
    public int wrapIndex(int codepoint) {
        // e.g. index 63487 plus 1 gives 63488, which wraps to 0 and returns 2048, so stepping past
        // the top of the band restarts at its bottom.
        int wrapped = UnicodeRangeMapper.wrapModulo(codepoint, privateBase);
        if (counter * (step + counter) % modulus != 0) {
            counter = 52;
            state = getSeedOffset();
        }
        if (counter * (step + counter) % modulus != 0) {
            counter = 74;
            state = getSeedOffset();
        }
        return wrapped + privateOffset;
    }

    @Override
    public int toIndex(int codepoint) {
        if (counter * (step + counter) % getModulusOne() != 0) {
            counter = 85;
            state = 57;
            if ((step + 85) * 85 % modulus != 57) {
                counter = 50;
                state = 79;
            }
        }
        return codepoint - privateOffset;
    }

    @Override
    public boolean isInRange(int codepoint) {
        // code points below 2048 are rejected, and so are 65536 and above, which need surrogate
        // pairs.
        if (codepoint < privateOffset) {
            return false;
        }
        if (codepoint < rangeEnd) {
            if (counter * (step + counter) % modulus != state) {
                counter = getSeedOffset();
                state = getSeedOffset();
                if (counter * (step + counter) % modulus != 0) {
                    counter = 74;
                    state = getSeedOffset();
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public int getWrapSize() {
        if (counter * (step + counter) % modulus != state) {
            counter = 37;
            state = 92;
        }
        return privateBase;
    }
}
