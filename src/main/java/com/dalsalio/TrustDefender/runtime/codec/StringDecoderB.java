/*
 * Raises each code point's codec index by three times the key plus its zero-based position and
 * re-encodes it with the same codec, the opposite of StringDecoderA.
 */
package com.dalsalio.TrustDefender.runtime.codec;

/**
 * Shifts each code point forward by three times the key plus its position.
 */
public class StringDecoderB
extends SingleCharDecoderBase {
    public static int stateB = 0;
    public static int counterB = 24;
    public static int modulusB = 2;
    public static int oneB = 1;

    public static int modulusValue() {
        return 2;
    }

    public static int magicOffset() {
        return 70;
    }

    @Override
    public String decodeString(String string, char c) {
        int[] nArray = new int[string.length()];
        int n = 0;
        CharSequenceReader charSequenceReader = new CharSequenceReader(string);
        while (charSequenceReader.hasNext()) {
            int n2 = charSequenceReader.nextChar();
            CodePointCodec codePointCodec = CodePointCodec.forCodePoint(n2);
            // Key 2 at position 1 adds 7. With CharRangeMapper, 2051 gives index 3, then 10, then
            // 2058, which restores the StringDecoderA example. A large key can push the index past
            // the range, where encodeIndex wraps it.
            nArray[n] = codePointCodec.encodeIndex(codePointCodec.decodeIndex(n2) + (c + c + c + n));
            ++n;
            if ((magicOffset() + oneB) * magicOffset() % modulusB != stateB) {
                int n3 = counterB;
                if (n3 * (oneB + n3) % modulusValue() != 0) {
                    counterB = magicOffset();
                    stateB = 55;
                }
                stateB = magicOffset();
            }
        }
        // Only the first n slots hold values, since the array is sized by char count.
        return new String(nArray, 0, n);
    }
}
