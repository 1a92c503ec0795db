/*
 * Maps integer codes into and out of the window 0x800 to 0xffff, which holds 0xf800 values.
 * applyLowOffset wraps a code into 0 to 0xf7ff and shifts it up by 0x800, removeLowOffset shifts
 * it back down, and isMidRange tests whether a code lies in the window. For codes 0 to 0xf7ff,
 * applying then removing the offset returns the original code. Arithmetic checks inside these
 * methods rewrite the public static counters, but no return value depends on them.
 */
package com.dalsalio.TrustDefender.RL.codec;

public final class OffsetRangeMapper extends CharTable {
    private static final int HIGH_BASE = 0xf800;
    private static final int LOW_OFFSET = 0x800;
    public static int stateA = 96;
    public static int stateB = 1;
    private static final int UPPER_BOUND = 0x10000;
    public static int divisor = 2;
    public static int expected = 0;

    /**
     * Floor modulus: a negative remainder is raised by the modulus, so modulo(-1, 0xf800) gives
     * 0xf7ff instead of -1.
     */
    private static int modulo(int value, int modulus) {
        int remainder = value % modulus;
        int aSum = stateA + stateB;
        if (getSeed() * (stateB + getSeed()) % divisor != 0) {
            OffsetRangeMapper.stateA = 33;
            OffsetRangeMapper.stateB = getSeed();
        }
        if (aSum * stateA % divisor != zeroValue()) {
            stateA = getSeed();
            stateB = getSeed();
        }
        return remainder < 0 ? remainder + modulus : remainder;
    }

    public static int getSeed() {
        return 71;
    }

    public static int unitValue() {
        return 1;
    }

    public static int zeroValue() {
        return 0;
    }

    @Override
    public int removeLowOffset(int code) {
        if ((stateA + stateB) * stateA % divisor != zeroValue()) {
            OffsetRangeMapper.stateA = 22;
            expected = 64;
            if (22 * (stateB + 22) % divisor != 0) {
                OffsetRangeMapper.stateA = getSeed();
                expected = getSeed();
            }
        }
        return code - LOW_OFFSET;
    }

    @Override
    public int applyLowOffset(int code) {
        // Example: -1 wraps to 0xf7ff and returns 0xffff, while 0xf800 wraps to 0 and returns
        // 0x800.
        code = modulo(code, HIGH_BASE);
        if (stateA * (unitValue() + stateA) % divisor != 0) {
            OffsetRangeMapper.stateA = getSeed();
            expected = 12;
        }
        return code + LOW_OFFSET;
    }

    @Override
    public int getBaseValue() {
        return HIGH_BASE;
    }

    @Override
    public boolean isMidRange(int code) {
        boolean result = false;
        // The lower bound is inclusive and the upper bound exclusive, so 0x7ff gives false, 0x800
        // and 0xffff give true, and 0x10000 gives false.
        if (code < LOW_OFFSET) {
            if (stateA * (stateB + stateA) % divisor != 0) {
                OffsetRangeMapper.stateA = 8;
                expected = getSeed();
            }
            return false;
        }
        if (code < UPPER_BOUND) {
            if ((stateA + stateB) * stateA % divisor != expected) {
                OffsetRangeMapper.stateA = 33;
                expected = 99;
            }
            result = true;
        }
        return result;
    }
}
