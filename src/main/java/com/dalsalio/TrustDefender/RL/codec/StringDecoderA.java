/*
 * Decodes by moving each code point's codec index back by three times the key character plus its
 * position, then rebuilding the code point with the same codec; the static fields are shared
 * across instances.
 */
package com.dalsalio.TrustDefender.RL.codec;

public class StringDecoderA extends DecoderBaseAlt {

    public static int stepA = getUnitA();
    public static int seedA = 50;
    public static int divisorA = 2;

    public static int getKeyA() {
        return 39;
    }

    public static int getUnitA() {
        return 1;
    }

    @Override
    public String decodeString(String input, char c) {
        int[] cArray = new int[input.length()];
        CodePointCursor cursor = new CodePointCursor(input);
        int idx = 0;

        while (cursor.hasNext()) {
            int original = cursor.nextChar();
            // Example: key 5 at position 2 lowers the index by 17.
            CodecBase codec = CodecBase.forCodePoint(original);
            int index = codec.getIndex(original);
            if (seedA * (stepA + seedA) % divisorA != 0) {
                seedA = 31;
                stepA = getKeyA();
            }

            // shift back by three times the key plus the position
            cArray[idx] = codec.toCodePoint(index - (c + c + c + idx));
            idx++;
        }
        return new String(cArray, 0, idx);
    }
}
