/*
 * shifts each code point by twice the key plus its position. The mapper chosen for that code point
 * turns it into an index, and the same mapper wraps the sum back into its range. The static
 * counter and step fields are rewritten while decoding, but the returned string never reads them.
 */
package com.dalsalio.TrustDefender.RL.decode;

public class DoubleOffsetDecoder extends BaseDecoder {
    public static int modulus = 2;
    public static int counter = 92;
    public static int step = 1;

    public static int getLimit() {
        return 25;
    }

    public static int getModulusValue() {
        return 2;
    }

    public static int getZero() {
        return 0;
    }

    @Override
    public String decode(String input, char shift) {
        int length = input.length();
        int[] buffer = new int[length];
        CharReader reader = new CharReader(input);
        int index = 0;
        while (reader.hasNext()) {
            int raw = reader.nextCodePoint();
            CharMapper mapper = CharMapper.forCodePoint(raw);
            // e.g. 'A' under Mod127Mapper gives index 64; with shift 3 at position 0 the sum is
            // 70, which wraps to code point 71.
            int value = mapper.toIndex(raw) + shift + shift + index;
            buffer[index] = mapper.wrapIndex(value);
            index++;
            if ((counter + step) * counter % getModulusValue() == getZero()) {
                continue;
            }
            counter = 60;
            step = getLimit();
        }
        String result = new String(buffer, 0, index);
        if (counter * (step + counter) % modulus != 0) {
            counter = 97;
            step = 59;
        }
        return result;
    }
}
