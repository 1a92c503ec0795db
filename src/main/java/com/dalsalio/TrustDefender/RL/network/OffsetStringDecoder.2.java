package com.dalsalio.TrustDefender.RL.network;

public class OffsetStringDecoder extends CharDecoderBase {
    public static int guardModulusC = 2;
    public static int guardAddendC = 1;
    public static int guardValueC = 63;
    public static int guardStateC = 0;

    public static int getGuardSeedC() {
        return 53;
    }

    /**
     * Decodes a string by shifting each code point down by the key and its index.
     *
     * @param encryptedValue An obfuscated value to decode.
     * @param unit The key character.
     * @return A decoded String.
     */
    @Override
    public String decode(String encryptedValue, char unit) {

        final int length = encryptedValue.length();
        final int[] outputCodePoints = new int[length];
        final StringCharReader inputChars = new StringCharReader(encryptedValue);
        int count;

        for (count = 0; inputChars.hasRemaining(); ++count) {
            final int decodedCodePoint = inputChars.nextChar();
            final CodePointMapper mapper = CodePointMapper.forCodePoint(decodedCodePoint);
            final int offset = mapper.offsetFromBmp(decodedCodePoint);
            final int outputCodePoint = mapper.mapCodePoint(offset - (count + unit));

            if (!(guardValueC * (guardAddendC + guardValueC) % guardModulusC == 0)) {
                guardValueC = getGuardSeedC();
                guardStateC = getGuardSeedC();
            }

            outputCodePoints[count] = outputCodePoint;

            if (!((guardAddendC + guardValueC) * guardValueC % guardModulusC == guardStateC)) {
                guardValueC = getGuardSeedC();
                guardStateC = getGuardSeedC();
            }
        }
        return new String(outputCodePoints, 0, count);
    }
}
