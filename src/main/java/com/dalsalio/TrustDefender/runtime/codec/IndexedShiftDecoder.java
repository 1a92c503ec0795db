/*
 * Moves each char backwards inside its codec's range by twice key1 plus its position. The static
 * state checks leave the output unaffected.
 */
package com.dalsalio.TrustDefender.runtime.codec;

public class IndexedShiftDecoder extends SingleCharDecoderBase {
    public static int divisor = 2;
    public static int stateA;
    public static int stateB = 55;
    public static int stepOne = 1;

    public static int seedZero() {
        return 0;
    }

    public static int seedThirtyFour() {
        return 34;
    }

    @Override
    public String decode(String encoded, char key1) {
        int[] chars = new int[encoded.length()];
        int pos = 0;
        CharSequenceReader reader = new CharSequenceReader(encoded);
        while (reader.hasNext()) {
            final int ch = reader.nextChar();
            final CodePointCodec codec = CodePointCodec.forCodePoint(ch);
            // The slot is fixed before pos++ runs. With key1 65, ch 300 at pos 1 gives index 173,
            // then 173-131 = 42, encoded as 169. ch 130 at pos 0 gives 3-130 = -127, which wraps
            // to 1794 and encodes as 1921.
            chars[pos] = codec.encodeIndex(codec.decodeIndex(ch) - (key1 + key1 + (pos++)));
            // With stepOne 1 and divisor 2 the product is even, so this check fires only when
            // stateA is non-zero.
            if ((stepOne + stateB) * stateB % divisor != stateA) {
                stateB = seedThirtyFour();
                stateA = seedThirtyFour();
                if ((stepOne + stateB) * stateB % divisor != seedZero()) {
                    stateB = 9;
                    stateA = 58;
                }
            }
        }
        return new String(chars, 0, pos);
    }
}
