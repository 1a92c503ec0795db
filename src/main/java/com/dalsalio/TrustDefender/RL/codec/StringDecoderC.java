/*
 * Decodes by raising each code point's codec index by twice the key character plus its position,
 * then rebuilding the code point with the same codec. guardC starts at zero by default. All the
 * static fields are shared across instances and only change inside their guarded branches.
 */
package com.dalsalio.TrustDefender.RL.codec;

public class StringDecoderC extends DecoderBaseAlt {

    public static int seedC = 44;
    public static int guardC;
    public static int stepC = getStepC();
    public static int divisorC = 2;

    public static int getStepC() {
        return 1;
    }

    public static int getSeedC() {
        return 84;
    }

    @Override
    public String decodeString(String input, char c) {
        int[] cArray = new int[input.length()];
        CodePointCursor cursor = new CodePointCursor(input);
        int idx = 0;

        while (cursor.hasNext()) {
            int original = cursor.nextChar();
            if (seedC * (getStepC() + seedC) % divisorC != 0) {
                seedC = 56;
                divisorC = 21;
            }
            CodecBase codec = CodecBase.forCodePoint(original);
            int index = codec.getIndex(original);
            // shift forward by twice the key plus the position
            int adjusted = ((c) + (c)) + (idx);
            if ((stepC + seedC) * seedC % divisorC != guardC) {
                seedC = 99;
                guardC = getSeedC();
            }
            // Example: key 4 at position 3 adds 11 to the index.
            cArray[idx] = codec.toCodePoint(index + adjusted);
            idx++;
        }
        return new String(cArray, 0, idx);
    }
}
