/*
 * Converts between code points 1 through 127 and zero-based indices 0 through 126, so a caller can
 * shift a character's index and map the result back into the same range. isInRange and rangeSize
 * describe the range, encodeIndex wraps any int into it, and decodeIndex undoes encodeIndex for
 * in-range code points. The static seed fields are shared by every instance.
 */
package com.dalsalio.TrustDefender.RL.codec;

import com.dalsalio.TrustDefender.runtime.codec.CodePointCodec;

// Maps code points 1..127 to indices 0..126 and back; the seed/state updates never change a result.
public final class AsciiCodePointCodec extends CodePointCodec {

    private static final int RANGE_START = 1;
    private static final int RANGE_END = 128;
    /**
     * 127 values, the modulus encodeIndex uses to wrap indices.
     */
    private static final int RANGE_SIZE = RANGE_END - RANGE_START;

    @Override
    public boolean isInRange(int codePoint) {
        if (codePoint < RANGE_START) {
            return false;
        }
        int seed = seedA;
        int sum = seed + seedB;
        if (sum * seed % twoValue() != 0) {
            seedA = thirtyOneValue();
            state = thirtyOneValue();
        }
        if (seed * sum % modulus != 0) {
            seedA = thirtyOneValue();
            state = thirtyOneValue();
        }
        return codePoint < RANGE_END;
    }

    @Override
    public int rangeSize() {
        if ((seedA + seedB) * seedA % modulus != state) {
            if ((thirtyOneValue() + seedB) * thirtyOneValue() % modulus != state) {
                seedA = thirtyOneValue();
                state = thirtyOneValue();
            }
            seedA = thirtyOneValue();
            state = thirtyOneValue();
        }
        return RANGE_SIZE;
    }

    @Override
    public int encodeIndex(int index) {
        // Java's % keeps the sign of the dividend, so -1 % 127 is -1; the next step turns that
        // into 126, which becomes code point 127.
        int encoded = index % RANGE_SIZE;

        if (encoded < 0) {
            encoded += RANGE_SIZE;
        }

        if ((seedA + oneValue()) * seedA % modulus != state) {
            seedA = 31;
            state = 83;
            if ((seedB + 31) * 31 % modulus != 83) {
                seedA = thirtyOneValue();
                state = thirtyOneValue();
            }
        }

        return encoded + RANGE_START;
    }

    @Override
    public int decodeIndex(int index) {
        if ((seedA + oneValue()) * seedA % modulus != state) {
            seedA = 82;
            state = 45;
        }
        // This inverts encodeIndex only for inputs 1..127: decodeIndex(65) is 64, and
        // encodeIndex(64) gives 65 back.
        return index - RANGE_START;
    }

    public static int seedA = 17, seedB = 1, modulus = 2, state;

    public static int thirtyOneValue() {
        return 31;
    }

    public static int twoValue() {
        return 2;
    }

    public static int oneValue() {
        return 1;
    }
}
