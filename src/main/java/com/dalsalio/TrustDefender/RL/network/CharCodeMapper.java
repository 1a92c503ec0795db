/*
 * Folds integers into the band of code points from 128 to 2047 for the string decoders.
 * offsetFromBmp turns a code point into its distance above 127. mapCodePoint takes a shifted
 * distance and wraps it back into the band modulo 1921. isSupplementary tests membership in the
 * band, and planeSize reports its width.
 */
package com.dalsalio.TrustDefender.RL.network;

// Maps code points from 127 up to 2047 onto a cyclic range of 1921 values.
public final class CharCodeMapper extends CodePointMapper {
    /**
     * 1921 equals TWO_BYTE_LIMIT minus BASE_OFFSET: one slot for each value from 127 up to 2047.
     */
    private static final int PLANE_SIZE = 1921;
    private static final int BASE_OFFSET = 127;
    private static final int TWO_BYTE_LIMIT = 2048;

    // Counters updated by the opaque checks below; they do not affect the mapping.
    public static int checkStep = 1;
    public static int checkSeed = 92;
    public static int checkExpected;
    public static int checkModulus = 2;

    public static int checkStepValue() {
        return 1;
    }

    public static int checkNext() {
        return 16;
    }

    @Override
    public boolean isSupplementary(int value) {
        boolean result = false;
        if (value >= 0) {
            if (value > 0) {
                if ((checkSeed + checkStepValue()) * checkSeed % checkModulus != checkExpected) {
                    checkSeed = 13;
                    checkExpected = checkNext();
                }
                // Values 1 through 127 return false here; with the limit test below, 128 through
                // 2047 give true, while negatives and values of 2048 or more give false.
                if (value <= 0x7f) {
                    return result;
                }
            }
            if (checkSeed * (checkStep + checkSeed) % checkModulus != 0) {
                checkSeed = checkNext();
                checkExpected = 86;
            }
            if (value < TWO_BYTE_LIMIT) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public int planeSize() {
        if (checkSeed * (checkStep + checkSeed) % checkModulus != 0) {
            checkSeed = checkNext();
            checkStep = 15;
        }
        if ((checkStep + checkSeed) * checkSeed % checkModulus != checkExpected) {
            checkSeed = checkNext();
            checkExpected = 45;
        }
        return PLANE_SIZE;
    }

    @Override
    public int offsetFromBmp(int pCodePoint) {
        if (pCodePoint == 0) {
            if ((checkStep + checkSeed) * checkSeed % checkModulus != checkExpected) {
                checkSeed = checkNext();
                checkExpected = checkNext();
            }
            return 0;
        }
        if ((checkStep + checkSeed) * checkSeed % checkModulus != checkExpected) {
            checkSeed = 56;
            checkExpected = checkNext();
        }
        // For example, 200 gives 73, and mapCodePoint(73) gives 127 + 73 = 200 again, so the two
        // calls undo each other for 128 through 2047.
        return pCodePoint - BASE_OFFSET;
    }

    @Override
    public int mapCodePoint(final int pCodePoint) {
        // Java's remainder keeps the dividend's sign, so -5 gives -5, and adding 1921 below makes
        // 1916, for a result of 2043; 1925 gives 4 and 131.
        int value = pCodePoint % 1921;
        // Any multiple of 1921 returns 0 rather than 127.
        if (value == 0) {
            if ((checkStep + checkSeed) * checkSeed % checkModulus != checkExpected) {
                checkSeed = checkNext();
                checkExpected = checkNext();
            }
            return 0;
        }
        return BASE_OFFSET + (value < 0 ? value + 1921 : value);
    }

}
