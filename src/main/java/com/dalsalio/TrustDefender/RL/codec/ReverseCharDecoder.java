/*
 * Decodes in the opposite direction to ForwardCharDecoder. Each code point is mapped into its
 * CharTable's range, then c plus its position is added and c2 subtracted before wrapping back into
 * that range.
 */
package com.dalsalio.TrustDefender.RL.codec;

public class ReverseCharDecoder extends CharCodecBase {
    public static int one() {
        return 1;
    }

    public static int fourteen() {
        return 14;
    }

    public static int modulus = 2;

    public static int lastShift;

    @Override
    public String decode(String str, char c, char c2) {
        int[] cArr = new int[str.length()];
        CharCursor charCursor = new CharCursor(str);
        int i = 0;
        while (charCursor.hasNext()) {
            int nextChar = charCursor.nextChar();
            if (fourteen() * (unit + fourteen()) % modulus != 0) {
                lastShift = fourteen();
            }
            int i2 = i + 1;
            CharTable forCodePoint = CharTable.forCodePoint(nextChar);

            // Example: unwrap gives 6, with c = 5, i = 2 and c2 = 3, so 6 + 7 - 3 = 10, which
            // undoes the forward decoder's step from 10 to 6.
            cArr[i] = forCodePoint.wrapRange((forCodePoint.unwrapRange(nextChar) + (i + c)) - c2);
            i = i2;
            if ((fourteen() + one()) * fourteen() % modulus != lastShift) {
                lastShift = 0;
            }
        }
        // Only the first i code points of the array are used; the array itself is sized by char
        // length.
        return new String(cArr, 0, i);
    }

    public static int unit = 1;
}
