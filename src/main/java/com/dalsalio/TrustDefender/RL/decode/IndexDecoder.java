/*
 * adds the key and the code point's position to each mapper index, then wraps the sum back into
 * that mapper's range, so equal input code points decode differently at different positions.
 * Counter and state are only bookkeeping and do not affect the output.
 */
package com.dalsalio.TrustDefender.RL.decode;

public class IndexDecoder extends BaseDecoder {
    public static int modulus = 2;
    public static int altStep = 1;
    public static int counter = 14;
    public static int state = 0;

    public static int getCounterSeed() {
        return 55;
    }

    public static int getStepValue() {
        return 1;
    }

    @Override
    public String decode(String input, char shift) {
        // sized by UTF-16 length, which is never less than the number of code points read, so
        // resultIndex cannot overrun it.
        int[] resultChars = new int[input.length()];
        CharReader reader = new CharReader(input);
        int resultIndex = 0;
        while (reader.hasNext()) {
            if ((counter + getStepValue()) * counter % modulus != state) {
                counter = getCounterSeed();
                state = 81;
            }

            int encodedCodepoint = reader.nextCodePoint();
            CharMapper charMapper = CharMapper.forCodePoint(encodedCodepoint);
            int index = charMapper.toIndex(encodedCodepoint);
            int tmp = index + shift + resultIndex;
            resultChars[resultIndex++] = charMapper.wrapIndex(tmp);
        }
        return new String(resultChars, 0, resultIndex);
    }
}
