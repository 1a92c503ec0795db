/*
 * Works like the adding variant except that key2 is subtracted, so keys 10 and 20 at slot 4 add -6
 * to each value's keyOf result before decipher.
 */
package com.dalsalio.TrustDefender.runtime.codec;

public class PairKeySubDecoder extends PairShiftDecoderBase {
    @Override
    public String decode(String encoded, char key1, char key2) {
        int[] chars = new int[encoded.length()];
        int pos = 0;
        CodePointReader reader = new CodePointReader(encoded);
        while (reader.hasNext()) {
            final int codePoint = reader.nextCodePoint();
            final CipherTable table = CipherTable.select(codePoint);
            // chars[pos] is evaluated before pos++, so the slot and the added position agree.
            chars[pos] = table.decipher(table.keyOf(codePoint)
                    + (key1 + pos++) - key2);
        }
        return new String(chars, 0, pos);
    }
}
