/*
 * Raises each code point's codec index by the key plus its zero-based position, the smallest shift
 * among the single-key decoders. It then re-encodes the index with the codec chosen for the
 * original code point.
 */
package com.dalsalio.TrustDefender.runtime.codec;

/**
 * Shifts each code point forward by the key plus its position.
 */
public class StringDecoderD
extends SingleCharDecoderBase {
    public static int stateD = 0;
    public static int counterD = 47;
    public static int modulusD = 2;
    public static int oneD = 1;

    public static int modulusValue() {
        return 2;
    }

    public static int oneValue() {
        return 1;
    }

    public static int resetValue() {
        return 42;
    }

    @Override
    public String decodeString(String string, char c) {
        int[] nArray = new int[string.length()];
        int n = 0;
        CharSequenceReader charSequenceReader = new CharSequenceReader(string);
        while (charSequenceReader.hasNext()) {
            int n2 = charSequenceReader.nextChar();
            CodePointCodec codePointCodec = CodePointCodec.forCodePoint(n2);
            // Key 3 at position 4 adds 7. With CharRangeMapper, 65534 gives index 63486, then
            // 63493, which wraps to 5 and encodes as 2053.
            nArray[n] = codePointCodec.encodeIndex(codePointCodec.decodeIndex(n2) + (c + n));
            ++n;
            int n3 = counterD;
            if ((oneD + n3) * n3 % modulusValue() != stateD) {
                counterD = 72;
                stateD = resetValue();
                if ((counterD + oneValue()) * counterD % modulusD != stateD) {
                    counterD = 77;
                    stateD = resetValue();
                }
            }
        }
        // new String(int[], int, int) treats each slot as a code point and throws
        // IllegalArgumentException for an invalid one.
        return new String(nArray, 0, n);
    }
}
