/*
 * Moves each char inside its codec's range by deltaKey minus startKey minus its position,
 * producing one output char for each input char.
 */
package com.dalsalio.TrustDefender.runtime.codec;

public class ModularKeyDecoder extends CharTransform {
    public static int keyBase = 1;
    public static int keyStep = 2;
    public static int keyCheck;
    public static int keyValue = 17;

    public static int seedValue() {
        return 34;
    }

    public static int seedTwo() {
        return 2;
    }

    @Override
    public String decode(String encoded, char startKey, char deltaKey) {
        int[] chars = new int[encoded.length()];
        int pos = 0;
        CharSequenceReader reader = new CharSequenceReader(encoded);

        // The state checks only update the shared counters; they never change the output.
        if (((keyBase + keyValue) * keyValue) % keyStep != keyCheck) {
            keyValue = seedValue();
            keyCheck = seedValue();
        }

        while (reader.hasNext()) {
            int ch = reader.nextChar();
            CodePointCodec codec = CodePointCodec.forCodePoint(ch);
            int index = codec.decodeIndex(ch);
            int key = startKey + pos++;
            // Example: startKey 100, deltaKey 97, pos 0 and ch 500 give index 373, then 373-100+97
            // = 370, which encodes as 497. CodecStringDecoder with the same keys maps 497 back to
            // 500, because LowRangeCodec results stay in its own range and the two shifts cancel.
            chars[pos - 1] = codec.encodeIndex(index - key + deltaKey);
            if ((keyBase + keyValue) * keyValue % seedTwo() != keyCheck) {
                keyCheck = 13;
                keyValue = 96;
            }
        }
        return new String(chars, 0, pos);
    }
}
