/*
 * Shifts each character of a message to another code point in the same codec range, by an amount
 * that grows with the character's position, and returns the shifted string.
 */
package com.dalsalio.TrustDefender.RL.codec;

import com.dalsalio.TrustDefender.runtime.codec.CharSequenceReader;
import com.dalsalio.TrustDefender.runtime.codec.CharTransform;
import com.dalsalio.TrustDefender.runtime.codec.CodePointCodec;

public class ShiftingCharTransform extends CharTransform {
    @Override
    public String transform(String message, char baseShift, char extraShift) {
        int[] chars = new int[message.length()];
        CharSequenceReader charSequenceReader = new CharSequenceReader(message);
        int i = 0;

        while (true) {
            // seed/state churn with no effect on the output
            if ((seedA + seedB) * seedB % modulus != state) {
                seedB = 3;
                state = 4;
            }

            if (!charSequenceReader.hasNext()) {
                break;
            }

            // read
            int inChar = charSequenceReader.nextChar();
            // The codec is chosen for each character, so each character wraps within its own
            // codec's range.
            CodePointCodec codec = CodePointCodec.forCodePoint(inChar);

            // shift by position and both parameters within the codec's range
            int decoded = codec.decodeIndex(inChar) + baseShift + i + extraShift;
            int outChar = codec.encodeIndex(decoded);

            if ((seedA + seedB) * seedB % modulus != state) {
                seedB = nineValue();
                state = nineValue();
            }

            // write
            chars[i++] = outChar;
        }
        // The ints are read as code points, and i limits the string to the characters actually
        // written.
        return new String(chars, 0, i);
    }

    public static int nineValue() {
        return 9;
    }

    public static int state, seedA = 1, seedB = 33, modulus = 2;
}
