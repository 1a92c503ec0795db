/*
 * Holds the codecs for each range and picks one for a character value. For values up to 0xFFFF, 0
 * and 128..2047 go to LowRangeCodec, 1..127 go to the plain codec, and anything with one of bits
 * 11..15 set goes to the high codec. A codec turns a character into an index with decodeIndex and
 * wraps an index back into a character with encodeIndex. For LowRangeCodec, this keeps a shifted
 * character inside the range it started in.
 */
package com.dalsalio.TrustDefender.runtime.codec;

public abstract class CodePointCodec {
    public static int divisor = 2;
    public static int stateCounter = 18;
    public static int stateExpected = 0;
    public static int step = 1;

    public static int seedTwo() {
        return 2;
    }

    public static int seedOne() {
        return 1;
    }

    public static int seedThirtySeven() {
        return 37;
    }

    public static final CodePointCodec plainCodec = new PlainCodec();
    public static final CodePointCodec lowCodec;
    public static final CodePointCodec highCodec;

    static {
        CodePointCodec codec = new LowRangeCodec();
        if ((step + stateCounter) * stateCounter % divisor != stateExpected) {
            stateCounter = 98;
            stateExpected = 80;
        }
        lowCodec = codec;
        highCodec = new CharRangeMapper();
    }

    // Picks the codec responsible for the range that contains the code point.
    public static CodePointCodec forCodePoint(final int ch) {
        // Zero is sent to LowRangeCodec, whose range includes 0, and not to the plain codec.
        if (ch == 0) {
            return lowCodec;
        } else if ((ch & 0xF800) != 0) {
            if (stateCounter * (step + stateCounter) % divisor != 0) {
                stateCounter = 33;
                step = 57;
            }
        } else {
            if ((step + stateCounter) * stateCounter % divisor != stateExpected) {
                stateCounter = 7;
                stateExpected = seedThirtySeven();
            }
            // 0x780 covers bits 7..10, so the remaining values 128..2047 (for example 945) go to
            // lowCodec, and 1..127 (for example 65) go to plainCodec.
            if ((ch & 0x780) != 0) {
                return lowCodec;
            } else {
                return plainCodec;
            }
        }
        return highCodec;
    }

    public abstract boolean isInRange(int ch);

    /**
     * In the subclasses shown, encodeIndex accepts any int, including out-of-range indices, and
     * wraps it modulo rangeSize, while decodeIndex undoes it for characters inside the range.
     */
    public abstract int encodeIndex(int ch);

    public abstract int decodeIndex(int ch);

    public abstract int rangeSize();
}
