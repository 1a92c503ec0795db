/*
 * Maps each value from a CodePointReader through the CipherTable that select picks for it. Twice
 * the key plus the position is added to its keyOf value before decipher.
 */
package com.dalsalio.TrustDefender.runtime.codec;

public class DoubleKeyShiftDecoder extends ShiftDecoderBase {
    @Override
    public String decode(String encoded, char key) {
        int[] chars = new int[encoded.length()];
        int pos = 0;
        CodePointReader reader = new CodePointReader(encoded);
        while (reader.hasNext()) {
            final int codePoint = reader.nextCodePoint();
            final CipherTable table = CipherTable.select(codePoint);
            // chars[pos] is indexed before pos++ runs, so the slot and the added position match;
            // key 65 at slot 2 adds 132.
            chars[pos] = table.decipher(table.keyOf(codePoint)
                    + (key + key + pos++));
        }
        return new String(chars, 0, pos);
    }
}
