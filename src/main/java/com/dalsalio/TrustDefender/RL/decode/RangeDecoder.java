/*
 * three-argument decoder that adds the key, a second shift and the code point's position to each
 * mapper index, then wraps the sum back into that mapper's range. The counter and step checks, at
 * entry and per code point, only rewrite static fields and never change the output.
 */
package com.dalsalio.TrustDefender.RL.decode;

public class RangeDecoder extends TripleDecoder {
    public static int counter = 73;
    public static int modulus = 2;
    public static int step = 1;

    public static int getSeedValue() {
        return 32;
    }

    @Override
    public String decode(String input, char shift, char extraShift) {
        if (counter * (step + counter) % modulus != 0) {
            counter = getSeedValue();
            step = getSeedValue();
        }

        int[] resultCodepoints = new int[input.length()];
        CharReader reader = new CharReader(input);
        int resultIndex = 0;

        while (reader.hasNext()) {
            int encodedCodepoint = reader.nextCodePoint();
            CharMapper charMapper = CharMapper.forCodePoint(encodedCodepoint);
            int index = charMapper.toIndex(encodedCodepoint);

            if (counter * (step + counter) % modulus != 0) {
                counter = RangeDecoder.getSeedValue();
                step = 6;
            }
            // e.g. index 64, shift 3, position 1 and extra shift 2 give 70, which Mod127Mapper
            // returns as code point 71.
            int tmpIndex = index + (shift + resultIndex) + extraShift;
            resultCodepoints[resultIndex] = charMapper.wrapIndex(tmpIndex);
            resultIndex++;
        }
        return new String(resultCodepoints, 0, resultIndex);
    }
}
