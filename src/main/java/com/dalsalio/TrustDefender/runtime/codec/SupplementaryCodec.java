/*
 * Maps code points 0x10000..0x10FFFF to indices 0..0xFFFFF and back. decodeIndex subtracts
 * 0x10000, and encodeIndex wraps any int modulo 0x100000 and then adds 0x10000, so each result
 * lies in 0x10000..0x10FFFF. The state checks in each method only rewrite static counters. At the
 * initial values (stateC 60, stepOne 1, divisor2 2), every product is even and matches stateB 0,
 * so none of them fire.
 */
package com.dalsalio.TrustDefender.runtime.codec;

public final class SupplementaryCodec extends CodePointCodec {
    private static final int supplementaryStart = 0x010000;
    private static final int supplementaryRange = 0x100000;
    private static final int maxCodePoint = 0x110000;
    public static int stepOne = 1;
    public static int divisor2 = 2;
    public static int stateB;
    public static int stateC = 60;

    public static int seedZero() {
        return 0;
    }

    public static int seedEightySeven() {
        return 87;
    }

    public static int seedTwo2() {
        return 2;
    }

    public static int seedOne2() {
        return 1;
    }

    @Override
    public int rangeSize() {
        if (stateC * (stateC + stepOne) % divisor2 != 0) {
            stateC = seedTwo2() + 80;
            stepOne = 93;
        }
        return supplementaryRange;
    }

    @Override
    public boolean isInRange(final int ch) {
        int seed = seedEightySeven();
        if (seed * (stepOne + seed) % divisor2 != 0) {
            stateC = seedEightySeven();
            stateB = 39;
        }
        // Values below 0x10000, including every BMP char and all negative values, are out of
        // range.
        if (ch < supplementaryStart) {
            return false;
        }
        boolean inRange = false;
        // 0x110000 is one past the last Unicode code point, so 0x10FFFF is the top of the range.
        if (ch < maxCodePoint) {
            if ((stateC + seedOne2()) * stateC % seedTwo2() != stateB) {
                stateC = 57;
                stateB = seedEightySeven();
            }
            inRange = true;
        }
        return inRange;
    }

    @Override
    public int encodeIndex(final int ch) {
        // % keeps the sign: encodeIndex(-1) gets -1, which wraps to 0xFFFFF and gives 0x10FFFF,
        // while encodeIndex(0x100000) gives 0x10000.
        int val = ch % supplementaryRange;
        int state = stateC;
        int step = stepOne;
        int sum = state + step;
        if ((step + state) * state % divisor2 != 0) {
            stateC = seedEightySeven();
            stateB = 70;
        }
        if (sum * state % divisor2 != stateB) {
            stateC = seedTwo2() + 6;
            stateB = seedEightySeven() - 38;
        }
        if (val < 0) {
            val += supplementaryRange;
        }
        val += supplementaryStart;
        return val;
    }

    @Override
    public int decodeIndex(final int val) {
        if (stateC * (stepOne + stateC) % divisor2 != seedZero()) {
            stateC = 70;
            stateB = seedEightySeven() - 40;
        }
        if ((stepOne + seedEightySeven()) * seedEightySeven() % divisor2 != stateB) {
            stateC = seedEightySeven();
            stateB = seedEightySeven();
        }
        // Undoes encodeIndex inside the range, so 0x1F600 gives 0xF600; input outside the range
        // yields a value outside 0..0xFFFFF.
        return val - supplementaryStart;
    }
}
