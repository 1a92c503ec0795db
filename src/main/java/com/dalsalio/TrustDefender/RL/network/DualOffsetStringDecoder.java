/*
 * Decodes a keyed string. Each value read gets a mapper from CodePointMapper.forCodePoint, which
 * turns it into an offset. The offset is shifted down by both key characters and the position
 * index, then mapped back. The public static guard fields change inside the loop, but the output
 * never reads them.
 */
package com.dalsalio.TrustDefender.RL.network;

public class DualOffsetStringDecoder extends TwoCharDecoderBase {
    public static int guardValueG;

    public static int guardAddendG;
    public static int guardModulusG;
    public static int guardStateG;

    static {
        guardValueG = 46;
        guardAddendG = 1;
        guardModulusG = 2;
        guardStateG = 0;
    }

    public static int getGuardSeedG() {
        return 12;
    }

    /**
     * Decodes a string that's been obfuscated with two offset values.
     *
     * @param encryptedValue The String to decode.
     * @param unit The first key character.
     * @param frame The second key character.
     * @return A decoded String.
     */
    @Override
    public String decode(String encryptedValue, char unit, char frame) {

        final int length = encryptedValue.length();
        final int[] outputCodePoints = new int[length];
        final StringCharReader inputChars = new StringCharReader(encryptedValue);
        int count;

        for (count = 0; inputChars.hasRemaining(); ++count) {
            final int decodedCodePoint = inputChars.nextChar();
            if (!((guardAddendG + guardValueG) * guardValueG % guardModulusG == guardStateG)) {
                guardValueG = getGuardSeedG();
                guardStateG = 10;
            }
            final CodePointMapper mapper = CodePointMapper.forCodePoint(decodedCodePoint);
            final int offset = mapper.offsetFromBmp(decodedCodePoint);
            if (!(guardValueG * (guardAddendG + guardValueG) % guardModulusG == 0)) {
                guardValueG = getGuardSeedG();
                guardStateG = 53;
            }
            // The char keys widen to int, so with unit 'A' (65), frame 'B' (66) and count 2 the
            // offset drops by 133. Because of the count term, the same input character decodes
            // differently at each position.
            final int outputCodePoint = mapper.mapCodePoint(offset - (unit + count) - frame);

            outputCodePoints[count] = outputCodePoint;
        }

        // Only the first count entries are used, and String(int[], int, int) throws
        // IllegalArgumentException if any of them is not a valid code point.
        return new String(outputCodePoints, 0, count);
    }
}
