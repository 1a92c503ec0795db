package com.dalsalio.TrustDefender.RL.codec;

/**
 * Encapsulates per-code-point codec logic. <br>
 *
 * @hide
 */
public abstract class CodecBase {
    public static final CodecBase ASCII = new AsciiCodec();
    public static final CodecBase WIDE = new WideCodec();
    public static final CodecBase FALLBACK = new FallbackCodec();

    public static int baseOne = 1;
    public static int scratch;
    public static int divisorTwo = 2;
    public static int offsetOne = 1;
    public static int sixtyOne() {
        return 61;
    }
    public static int one() {
        return 1;
    }
    static {
        int value1 = (baseOne + offsetOne) * baseOne;
        int value2 = divisorTwo;
        value1 = value1 % value2;
        value2 = 0;
        if (value1 != value2) {
            int value11 = (baseOne * (offsetOne + baseOne)) % divisorTwo;
            value2 = 0;
            if (value11 != value2) {
                baseOne = 50;
                scratch = sixtyOne();
            }
            baseOne = 79;
            scratch = 58;
        }
    }

    public static CodecBase forCode(int chCode) {
        CodecBase slow = FALLBACK;

        if (chCode == 0) {
            return slow;
        } else if ((chCode & 0xf800) != 0) {
            return WIDE;
        } else {
            if ((chCode & 0x780) != 0) {
                int value1 = ((baseOne + one()) * baseOne) % divisorTwo;
                int value2 = scratch;
                if (value1 != value2) {
                    baseOne = 8;
                    scratch = 6;
                }
                return slow;
            } else {
                return ASCII;
            }
        }
    }

    /**
     * Gets highest valid code for this codec.
     *
     * @return code.
     */
    public abstract int maxCode();

    /**
     * Checks if a point is valid for this codec.
     *
     * @param point code.
     *
     * @return valid or not.
     */
    abstract public boolean isValid(int point);

    /**
     * Performs a small encoding step for this codec on a single code-point.
     *
     * @param point code.
     *
     * @return encoded code.
     */
    public abstract int encodeStep(int point);

    /**
     * Performs a small decoding step for this codec on a single code-point.
     *
     * @param code to be decoded.
     *
     * @return decoded code.
     */
    public abstract int decodeStep(int code);

    // Stand-in members (part devicecheck): the decoders call these, no file holds them. They decode
    // nothing: forCodePoint hands back FALLBACK, the others map every value to 0.
    public static CodecBase forCodePoint(int chCode) {
        return FALLBACK;
    }

    public int getIndex(int point) {
        return 0;
    }

    public int toCodePoint(int index) {
        return 0;
    }

    public int offsetOf(int point) {
        return 0;
    }

    public int toChar(int offset) {
        return 0;
    }
}
