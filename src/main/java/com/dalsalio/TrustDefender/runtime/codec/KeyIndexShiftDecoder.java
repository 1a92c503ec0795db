/*
 * Adds key plus the position to each value's keyOf result and passes the sum to decipher of the
 * CipherTable selected for that value; key 65 at position 3 adds 68.
 */
package com.dalsalio.TrustDefender.runtime.codec;

public class KeyIndexShiftDecoder extends ShiftDecoderBase {
    @Override
    public String decode(String encoded, char key) {
        int[] chars = new int[encoded.length()];
        int pos = 0;
        CodePointReader reader = new CodePointReader(encoded);
        while (reader.hasNext()) {
            final int codePoint = reader.nextCodePoint();
            final CipherTable table = CipherTable.select(codePoint);
            // pos++ moves past the current slot inside the key sum, so the store below goes to pos
            // - 1.
            int keyIndex = table.keyOf(codePoint) + (key + pos++);
            chars[pos - 1] = table.decipher(keyIndex);
        }
        return new String(chars, 0, pos);
    }
}
