/*
 * Each value from the cursor gets its codec from CodecBase.forCode, is stepped down by decodeStep,
 * shifted back by key plus position, then stepped up by encodeStep and stored as a code point.
 */
package com.dalsalio.TrustDefender.RL.codec;

/**
 * Decodes strings by running each code point through the codec chosen for it
 * and removing a shift of the key plus the position.
 *
 * @hide
 */
public class StringDecoderAlt extends DecoderBaseAlt {
    public static int stateD;
    public static int stateE = 1;
    public static int stateF = 48;
    public static int divisorC = 2;
    public static int eighteen() {
        return 18;
    }
    public static int one() {
        return 1;
    }

    @Override
    public String decodeChars(String str, char key) {
        CharCursor cursor = new CharCursor(str);
        int[] result;
        result = new int[str.length()];
        // i serves as both the output index and the position shift.
        int i = 0;
        while (cursor.hasNext()) {
            int chCode = cursor.nextChar();
            CodecBase codecBase = CodecBase.forCode(chCode);
            chCode = codecBase.decodeStep(chCode);
            int value1 = (stateF * (one() + stateF)) % divisorC;
            int value2 = 0;
            if (value1 != value2) {
                stateF = 7;
                stateD = 68;
            }
            // For ASCII code 65 with key 3 at i = 2, decodeStep gives 64, minus 5 gives 59, and
            // encodeStep returns 60.
            chCode -= key + i;
            chCode = codecBase.encodeStep(chCode);
            value1 = (stateF * (stateE + stateF)) % divisorC;
            value2 = stateD;
            if (value1 != value2) {
                stateF = 10;
                stateD = eighteen();
            }
            result[i] = chCode;
            ++i;
        }

        // Only the i filled slots become the string.
        return new String(result, 0, i);
    }
}
