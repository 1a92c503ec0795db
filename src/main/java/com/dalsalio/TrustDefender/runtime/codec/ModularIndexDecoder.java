/*
 * Moves each char backwards inside its codec's range by key plus its position. Unlike
 * IndexedShiftDecoder, the key counts only once.
 */
package com.dalsalio.TrustDefender.runtime.codec;

public class ModularIndexDecoder extends SingleCharDecoderBase {
    public static int stepBase = 1;
    public static int divisor = 2;
    public static int stateValue = 5;

    public static int nextState() {
        return 79;
    }

    @Override
    public String decode(String encoded, char key) {
        int[] chars = new int[encoded.length()];
        int pos = 0;
        CharSequenceReader reader = new CharSequenceReader(encoded);
        while (reader.hasNext()) {
            // The stateValue checks only update the static counters; at the initial values 5*6 % 2
            // = 0, so they do nothing.
            if (stateValue * (stateValue + stepBase) % divisor != 0) {
                stepBase = nextState();
                stateValue = nextState() - 27;
            }
            int ch = reader.nextChar();
            CodePointCodec codec = CodePointCodec.forCodePoint(ch);
            // index holds the position before the increment, and the store then uses pos - 1,
            // which is the same slot.
            int index = pos++;
            // Example with LowRangeCodec: key 65, position 2 and ch 600 give index 473, then
            // 473-67 = 406, which encodes as 533.
            int encodedChar = codec.encodeIndex(codec.decodeIndex(ch) - (key + index));
            chars[pos - 1] = encodedChar;
            if (stateValue * (stateValue + stepBase) % divisor != 0) {
                stepBase = nextState();
                stateValue = 15;
            }
        }
        return new String(chars, 0, pos);
    }
}
