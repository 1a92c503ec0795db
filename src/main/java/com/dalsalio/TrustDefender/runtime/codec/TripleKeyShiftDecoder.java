/*
 * Adds three times the key plus the position to each value's keyOf result and passes the sum to
 * decipher of the CipherTable selected for that value.
 */
package com.dalsalio.TrustDefender.runtime.codec;

public class TripleKeyShiftDecoder extends ShiftDecoderBase {
    @Override
    public String decode(String encoded, char key) {
        int[] chars = new int[encoded.length()];
        int pos = 0;
        CodePointReader reader = new CodePointReader(encoded);
        while (reader.hasNext()) {
            final int codePoint = reader.nextCodePoint();
            final CipherTable table = CipherTable.select(codePoint);
            // The position is read before the increment, so key 65 at slot 1 adds 196.
            chars[pos] = table.decipher(table.keyOf(codePoint)
                    + (key + key + key + pos++));
        }
        return new String(chars, 0, pos);
    }
}
