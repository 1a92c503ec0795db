/*
 * Lowers each code point's codec index by three times the key plus its zero-based position, which
 * undoes the shift StringDecoderB applies with the same key.
 */
package com.dalsalio.TrustDefender.runtime.codec;

/**
 * Shifts each code point back by three times the key plus its position.
 */
public class StringDecoderA
extends SingleCharDecoderBase {
    public static int stepA = 1;
    public static int spareA = 0;
    public static int seedA = 61;
    public static int divisorA = 2;

    @Override
    public String decodeString(String string, char c) {
        int[] nArray = new int[string.length()];
        int n = 0;
        CharSequenceReader charSequenceReader = new CharSequenceReader(string);
        while (charSequenceReader.hasNext()) {
            int n2 = charSequenceReader.nextChar();
            CodePointCodec codePointCodec = CodePointCodec.forCodePoint(n2);
            // Key 2 at position 1 subtracts 7. With CharRangeMapper, 2058 becomes index 10, then
            // 3, then code point 2051.
            nArray[n] = codePointCodec.encodeIndex(codePointCodec.decodeIndex(n2) - (c + c + c + n));
            ++n;
        }
        return new String(nArray, 0, n);
    }
}
