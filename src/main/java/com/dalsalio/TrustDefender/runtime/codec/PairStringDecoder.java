/*
 * Reverses a two-key shift. Each code point's codec index is lowered by the first key, the second
 * key and its zero-based position, then encoded back by the same codec.
 */
package com.dalsalio.TrustDefender.runtime.codec;

/**
 * Shifts each code point back by both keys plus its position.
 */
public class PairStringDecoder
extends CharTransform {
    public static int stateX = 0;
    public static int stateY = 49;
    public static int oneX = 1;
    public static int divisorX = 2;

    public static int divisorValue() {
        return 2;
    }

    public static int pivotValue() {
        return 23;
    }

    @Override
    public String decodeString(String string, char c, char c2) {
        // The array is sized to the string's char count, while n counts the values actually
        // written and bounds the new String.
        int[] nArray = new int[string.length()];
        int n = 0;
        CharSequenceReader charSequenceReader = new CharSequenceReader(string);
        while (charSequenceReader.hasNext()) {
            int n2 = charSequenceReader.nextChar();
            if ((PairStringDecoder.pivotValue() + oneX) * PairStringDecoder.pivotValue() % divisorX != stateX) {
                stateX = pivotValue();
            }
            CodePointCodec codePointCodec = CodePointCodec.forCodePoint(n2);
            // For keys 1 and 2 at position 3, the index drops by 6. With CharRangeMapper, a
            // negative result wraps to the top of its range.
            nArray[n] = codePointCodec.encodeIndex(codePointCodec.decodeIndex(n2) - (c + n) - c2);
            ++n;
        }
        String string2 = new String(nArray, 0, n);
        int n3 = stateY;
        if ((oneX + n3) * n3 % divisorValue() != stateX) {
            stateY = 72;
            stateX = 3;
        }
        return string2;
    }
}
