/*
 * Handles code points 1 to 127, the range CodecBase.forCode sends here. encodeStep folds any int
 * into 1..127 by taking it modulo 127 and adding one, and decodeStep subtracts one, so decodeStep
 * followed by encodeStep gives back every code in range. The static int fields are written only
 * inside the guard branches, and no return value reads them.
 */
package com.dalsalio.TrustDefender.RL.codec;

/**
 * Codec for ASCII-7 characters. <br>
 */
public final class AsciiCodec extends CodecBase {
    /**
     * 0x80 is 128, the first code above seven-bit ASCII.
     */
    private static final int HIGH_BIT = 0x80;

    /**
     * Zero is excluded; forCode sends code 0 to the fallback codec.
     */
    private static final int CODE_MIN = 1;
    private static final int CODE_MAX = HIGH_BIT - 1;
    public static int stateA = 9;
    public static int stepB;
    public static int stepA = 1;
    public static int divisorB = 2;
    public static int two() {
        return 2;
    }
    public static int one() {
        return 1;
    }
    public static int fortyTwo() {
        return 42;
    }
    public static int zero() {
        return 0;
    }

    // See comments in CodecBase.
    @Override
    public int maxCode() {
        int value1 = ((stateA + one()) * stateA) % divisorB;
        int value2 = stepB;
        if (value1 != value2) {
            stateA = fortyTwo();
            stepB = 6;
            value1 = (stateA * (stepA + stateA)) % divisorB;
            value2 = 0;
            if (value1 != value2) {
                stateA = 41;
                stepB = 35;
            }
        }
        // Always 127, whatever the branches above assigned.
        return CODE_MAX;
    }

    @Override
    public boolean isValid(int code) {
        boolean ret;
        // Constraint is: CODE_MIN <= c <= CODE_MAX.
        if (code >= CODE_MIN) {
            int value1 = ((stateA + one()) * stateA) % divisorB;
            int value2 = zero();
            if (value1 != value2) {
                stateA = fortyTwo();
                stepB = 34;
                value1 = (stateA * (stepA + stateA)) % divisorB;
                value2 = 34;
                if (value1 != value2) {
                    stateA = 21;
                    stepB = fortyTwo();
                }
            }
            // Only reached for code >= 1, so valid means 1..127.
            ret = (code < HIGH_BIT);
        } else {
            ret = false;
        }
        return ret;
    }

    // See comments in CodecBase.
    @Override
    public int encodeStep(int code) {
        int value1 = (stateA * (stepA + stateA)) % two();
        int value2 = stepB;
        if (value1 != value2) {
            value1 = (stateA * (stepA + stateA)) % divisorB;
            if (value1 != 0) {
                stateA = 53;
                stepB = fortyTwo();
            }
            stateA = fortyTwo();
            stepB = fortyTwo();
        }
        // Java's % keeps the dividend's sign, so a negative code leaves a remainder in -126..-1
        // that must be lifted into 0..126.
        int next = code % 127;
        if (next < 0) {
            next += 127;
        }
        // The pre-increment moves the range to 1..127; for example, code -4 gives remainder -4,
        // then 123, then 124.
        return ++next;
    }

    // See comments in CodecBase.
    @Override
    public int decodeStep(int code) {
        int value1 = (stateA * (stepA + stateA)) % divisorB;
        int value2 = stepB;
        if (value1 != value2) {
            stateA = fortyTwo();
            stepB = 31;
        }
        // Undoes encodeStep's +1, mapping 1..127 to 0..126.
        int next = code - 1;
        return next;
    }
}
