/*
 * Decodes a string by moving each char forward inside its codec's range by fromChar minus toChar
 * plus its position. The output has one char for each input char, and the static state checks
 * never change it.
 */
package com.dalsalio.TrustDefender.runtime.codec;

public class CodecStringDecoder extends CharTransform {
    public static int stateOne = 46;
    public static int stepOne = 1;
    public static int stateTwo;
    public static int divisor = 2;

    public static int seedOne() {
        return 1;
    }

    public static int seedSixteen() {
        return 16;
    }

    @Override
    public String decode(String encoded, char fromChar, char toChar) {
        int[] chars = new int[encoded.length()];
        int pos = 0;
        CharSequenceReader reader = new CharSequenceReader(encoded);
        while (reader.hasNext()) {
            int ch = reader.nextChar();
            final CodePointCodec codec = CodePointCodec.forCodePoint(ch);
            if (stateOne * (stepOne + stateOne) % divisor != stateTwo) {
                stateOne = seedSixteen();
                stateTwo = seedSixteen();
            }
            int decodedIndex = codec.decodeIndex(ch);
            if (stateOne * (seedOne() + stateOne) % divisor != 0) {
                stateOne = 53;
                stateTwo = 1 + 1;
            }
            // Worked example: ch 200 (LowRangeCodec) gives index 73; with fromChar 98, toChar 97
            // and pos 0 that becomes 73+98+0-97 = 74, which encodes back to 201.
            int shiftedIndex = fromChar + pos;
            int encodedIndex = codec.encodeIndex(decodedIndex + shiftedIndex - toChar);
            // pos is incremented before the store, so the slot written is pos - 1.
            ++pos;
            chars[pos - 1] = encodedIndex;
        }
        // new String(int[], ...) treats the ints as code points and takes pos of them starting at
        // slot 0.
        return new String(chars, 0, pos);
    }
}
