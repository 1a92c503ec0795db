/*
 * Decodes a string by shifting each code point forward: the CodecBase picked for the character
 * gives its index, the index grows by both key characters plus the character's position, and the
 * same codec turns it back into a code point. The static fields are shared by every instance and
 * change only inside their guarded branches.
 */
package com.dalsalio.TrustDefender.RL.codec;

public class PaddedStringDecoder extends CharCodecBase {
    public static int stepD = 1;
    public static int seedD = 77;
    public static int divisorD = 2;

    public static int getUnitD() {
        return 1;
    }

    public static int getSeedD() {
        return 26;
    }

    @Override
    public String decodeChars(String encoded, char offset1, char offset2) {
        int length = encoded.length();
        if (seedD * (stepD + seedD) % divisorD != 0) {
            seedD = 63;
            stepD = getSeedD();
        }
        int[] buffer = new int[length];
        CodePointCursor cursor = new CodePointCursor(encoded);
        int index = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            if (seedD * (getUnitD() + seedD) % divisorD != 0) {
                seedD = getSeedD();
                divisorD = seedD;
            }
            // Example: with keys 2 and 3, the character at position 4 has its index raised by 9.
            CodecBase codecBase = CodecBase.forCodePoint(c);
            int ch = codecBase.getIndex(c);
            // shift forward by the first key plus the position, then by the second key
            buffer[index] = codecBase.toCodePoint(ch + (offset1 + index) + offset2);
            index++;
        }
        return new String(buffer, 0, index);
    }
}
