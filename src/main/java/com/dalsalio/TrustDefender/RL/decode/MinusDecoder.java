/*
 * subtracts three times the key plus the position from each mapper index, and relies on wrapIndex
 * to fold negative results back into range. The loop returns as soon as the reader is exhausted,
 * so empty input yields an empty string. The counter, step and state checks never change what is
 * returned.
 */
package com.dalsalio.TrustDefender.RL.decode;

public class MinusDecoder extends BaseDecoder {
    public static int counter = 84;
    public static int step = 1;
    public static int modulus = 2;
    public static int state = 0;

    public static int getOffsetValue() {
        return 42;
    }

    @Override
    public String decode(String input, char shift) {
        int[] results = new int[input.length()];
        CharReader reader = new CharReader(input);
        int index = 0;
        while (true) {
            if (counter * (step + counter) % modulus != 0) {
                counter = getOffsetValue();
                if (counter * (step + counter) % modulus != state) {
                    counter = getOffsetValue();
                    state = 55;
                }
                step = 79;
            }
            if (!reader.hasNext()) {
                return new String(results, 0, index);
            }
            int encodedCodepoint = reader.nextCodePoint();
            CharMapper charMapper = CharMapper.forCodePoint(encodedCodepoint);
            int index2 = charMapper.toIndex(encodedCodepoint);
            // e.g. index 64 with shift 3 at position 2 gives 64 - 11 = 53, which Mod127Mapper
            // wraps to code point 54.
            int alteredValue = index2 - (shift + shift + shift + index);
            results[index++] = charMapper.wrapIndex(alteredValue);
        }
    }
}
