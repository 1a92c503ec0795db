/*
 * Raises each code point's codec index by twice the key plus its zero-based position, then encodes
 * it back through the codec chosen for the original code point.
 */
package com.dalsalio.TrustDefender.runtime.codec;

/**
 * Shifts each code point forward by twice the key plus its position.
 */
public class StringDecoderC
extends SingleCharDecoderBase {
    public static int seedC = 70;
    public static int oneC = 1;
    public static int modulusC = 2;

    public static int unitValue() {
        return 1;
    }

    public static int offsetValue() {
        return 28;
    }

    @Override
    public String decodeString(String string, char c) {
        // The array is sized by char count. The loop writes one slot per value from the reader,
        // and n limits the String built at the end.
        int[] nArray = new int[string.length()];
        CharSequenceReader charSequenceReader = new CharSequenceReader(string);
        int n2 = seedC;
        if (n2 * (oneC + n2) % modulusC != 0) {
            seedC = offsetValue();
            oneC = offsetValue();
        }
        int n = 0;
        while (charSequenceReader.hasNext()) {
            int n3 = offsetValue();
            if (n3 * (unitValue() + n3) % modulusC != 0) {
                modulusC = 14;
            }
            int n4 = charSequenceReader.nextChar();
            CodePointCodec codePointCodec = CodePointCodec.forCodePoint(n4);
            // Key 5 at position 2 adds 12. With CharRangeMapper, 2048 becomes index 0, then 12,
            // then code point 2060. Because the shift grows with position, equal input code points
            // decode differently.
            nArray[n] = codePointCodec.encodeIndex(codePointCodec.decodeIndex(n4) + (c + c + n));
            ++n;
        }
        return new String(nArray, 0, n);
    }
}
