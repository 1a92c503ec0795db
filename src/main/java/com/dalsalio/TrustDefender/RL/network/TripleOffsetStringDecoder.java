/*
 * Decodes a string with one key character in the same way as the other offset decoders, but raises
 * each mapper offset by three times the key plus the position index. The guard fields are updated
 * only after each output value is computed, so they do not affect the returned string.
 */
package com.dalsalio.TrustDefender.RL.network;

public class TripleOffsetStringDecoder extends CharDecoderBase {
    public static int guardModulusF = 2;
    public static int guardAddendF = 1;
    public static int guardValueF = 87;
    public static int guardStateF;

    public static int getGuardModulusF() {
        return 2;
    }

    public static int getGuardSeedF() {
        return 8 - 2 - 4 + 4 * (4 + 10);
    }


    /**
     * Decodes a string by shifting each code point up by three times the key plus its index.
     *
     * @param encryptedValue The encrypted `String` to decode.
     * @param unit The key character.
     * @return The decoded `String`.
     */
    @Override
    public String decode(String encryptedValue, char unit) {
        final int length = encryptedValue.length();
        final int[] outputCodePoints = new int[length];
        final StringCharReader inputChars = new StringCharReader(encryptedValue);
        int index;

        for (index = 0; inputChars.hasRemaining(); ++index) {
            final int decodedCodePoint = inputChars.nextChar();
            final CodePointMapper mapper = CodePointMapper.forCodePoint(decodedCodePoint);
            final int offset = mapper.offsetFromBmp(decodedCodePoint);
            // The chars widen to int before the additions, so even three times 0xFFFF plus the
            // index cannot overflow. With a unit of value 1 and index 4, the offset rises by 7.
            final int outputCodePoint = mapper.mapCodePoint(offset + (unit + unit + unit + index));

            if (!((guardAddendF + guardValueF) * guardValueF % getGuardModulusF() == guardStateF)) {
                guardValueF = getGuardSeedF();
                guardStateF = 61;
            }

            outputCodePoints[index] = outputCodePoint;

            if (!(guardValueF * (guardAddendF + guardValueF) % guardModulusF == 0)) {
                guardValueF = 6;
                guardStateF = 49;
            }
        }
        // index equals the number of values read, so any unfilled slots at the end of the array
        // are dropped.
        return new String(outputCodePoints, 0, index);
    }
}
