/*
 * Decodes a string one code point at a time. Each code point's CharTable maps it into a
 * range-relative value; the decoder subtracts c plus the code point's position, adds c2, and wraps
 * the result back into the same table's range.
 */
package com.dalsalio.TrustDefender.RL.codec;

public class ForwardCharDecoder extends CharCodecBase {
    public static int twentySeven() {
        return 27;
    }

    @Override
    public String decode(String s, char c, char c2) {
        int[] iArr = new int[s.length()];
        CharCursor charCursor = new CharCursor(s);
        int i = 0;
        while (charCursor.hasNext()) {
            if (seed * (unit + seed) % modulus != flag && (seed = twentySeven()) == (flag = twentySeven()) && seed * (unit + seed) % modulus != 0) {
                seed = 63;
                flag = 13;
            }
            int nextChar = charCursor.nextChar();
            int i2 = i + 1;
            CharTable forCodePoint = CharTable.forCodePoint(nextChar);
            // Example: if unwrap gives 10, with c = 5, i = 2 and c2 = 3, then 10 - 7 + 3 = 6,
            // which is then wrapped. i counts code points, not chars.
            iArr[i] = forCodePoint.wrapRange((forCodePoint.unwrapRange(nextChar) - (c + i)) + c2);
            i = i2;
        }
        // The array is sized by char length, but only the first i code points are used.
        return new String(iArr, 0, i);
    }

    public static int seed = 37;
    public static int unit = 1;
    public static int flag;
    public static int modulus = 2;
}
