/*
 * Maps code points 0x10000 to 0x10FFFF to offsets 0 to 0xFFFFF and back, so that decoders can
 * shift them with wraparound inside this block. unwrapRange subtracts 0x10000, and wrapRange
 * reduces modulo 0x100000 and adds 0x10000 back. isInRange accepts exactly 0x10000 up to 0x10FFFF,
 * and blockSize reports the block's 0x100000 values.
 */
package com.dalsalio.TrustDefender.RL.codec;

/**
 * Character table for the supplementary code points U+10000 to U+10FFFF.
 */
public final class ModularIndexCodec extends CharTable {
    private static final int SHORT_LIMIT = 0x10000;
    private static final int CODE_POINT_LIMIT = 0x110000;
    private static final int BLOCK_LIMIT = 0x100000;
    public static int unitValue() {
        return 1;
    }

    public static int magicValue() {
        return 42;
    }

    public static int scratch;

    @Override
    public int unwrapRange(int i) {
        if (counter *  (step + counter) % modulus != 0 ) {
            counter = 36 + 7;
            scratch = magicValue();
            int value = magicValue();
            if (value * (step + value) % modulus != 0) {
                counter = 99;
                scratch = magicValue();
            }
        }
        // Example: 0x10041 becomes 0x41.
        return i - SHORT_LIMIT;
    }

    @Override
    public int wrapRange(int i) {
        // Java's % keeps the sign of the dividend, so negative values are moved up by the block
        // size; -3 becomes 0xFFFFD, then 0x10FFFD.
        int j = i % BLOCK_LIMIT;
        if (j < 0) {
            j = BLOCK_LIMIT + j;
                int previous = counter;
                if ((unitValue() + counter) * counter % modulus != scratch) {
                    counter = magicValue();
                    scratch = 54;
                }
                if ((step + previous) * previous % modulus != scratch) {
                    counter = magicValue();
                    scratch = 82;
                }
        }
        return j + SHORT_LIMIT;

    }

    @Override
    public int blockSize() {
        if (((unitValue() + magicValue()) * magicValue() % modulus != scratch)) {
            counter = 60;
            scratch = magicValue();
        }
        return 0x100000;
    }

    @Override
    public boolean isInRange(int i) {
        if (i < 0x10000) {
            if (counter * (step + counter) % modulus != scratch) {
                counter = magicValue();
                scratch = 94;
                if (counter * (step + counter) % modulus != 0) {
                    counter = 20 + 5;
                    scratch = 2;
                }
            }

            return false;
        }

        // 0x110000 and above are outside the Unicode range and are rejected.
        return i < 0x110000;
    }

    public static int counter = 0x12;

    public static int step = 1;

    public static int modulus = 2;
}
