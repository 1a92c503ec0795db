/*
 * Decodes a string with one key character. Each code point from ShiftIterator gets a
 * ShiftCodePointMapper, whose offset is raised by twice the key plus the position index before it
 * is mapped back.
 */
package com.dalsalio.TrustDefender.RL.network;

public class ShiftStringDecoder extends ShiftDecoderBase {

    @Override
    public String decodeShifted(String encryptedValue, char unit) {

        final int length = encryptedValue.length();
        final int[] outputCodePoints = new int[length];
        final ShiftIterator inputChars = new ShiftIterator(encryptedValue);
        int count;

        for (count = 0; inputChars.hasNext(); ++count) {
            final int decodedCodePoint = inputChars.nextCodePoint();
            final ShiftCodePointMapper mapper = ShiftCodePointMapper.forCodePoint(decodedCodePoint);

            final int offset = mapper.offsetFromBmp(decodedCodePoint);

            // With unit 'a' (97), index 0 adds 194 and index 1 adds 195.
            final int outputCodePoint = mapper.mapCodePoint(offset + (unit+unit+ count));

            outputCodePoints[count] = outputCodePoint;
        }
        return new String(outputCodePoints, 0, count);
    }
}
