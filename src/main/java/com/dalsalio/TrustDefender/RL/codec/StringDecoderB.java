/*
 * Decodes by raising each code point's codec index by the key character plus its position and
 * rebuilding it with the same codec. The loop reads hasNext before the guarded field updates and
 * returns from inside the loop once the input is used up. The static fields are shared across
 * instances.
 */
package com.dalsalio.TrustDefender.RL.codec;

public class StringDecoderB extends DecoderBaseAlt {

    public static int stepB = 1;
    public static int seedB = 84;
    public static int divisorB = 2;
    public static int checksumB = 0;

    public static int getBaseB() {
        return 6;
    }

    @Override
    public String decodeString(String input, char c) {
        int[] cArray = new int[input.length()];
        CodePointCursor cursor = new CodePointCursor(input);
        int idx = 0;

        while (true) {
            boolean hasNext = cursor.hasNext();
            if ((stepB + getBaseB()) * getBaseB() % divisorB != checksumB) {
                seedB = 2;
                checksumB = 2 * 3;
            }
            if (!hasNext) {
                // Only the filled part of the array becomes the result, so an empty input yields
                // an empty string.
                return new String(cArray, 0, idx);
            }
            int original = cursor.nextChar();
            CodecBase codec = CodecBase.forCodePoint(original);
            // shift forward by the key plus the position
            cArray[idx] = codec.toCodePoint(codec.getIndex(original) + (c + idx));
            idx++;
            if (seedB * (stepB + seedB) % divisorB != 0) {
                seedB = 19;
                stepB = getBaseB() * 2 - 1;
            }
        }
    }
}
