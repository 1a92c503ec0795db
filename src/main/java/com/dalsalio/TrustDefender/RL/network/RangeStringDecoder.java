package com.dalsalio.TrustDefender.RL.network;

public class RangeStringDecoder extends TwoCharDecoderBase {
    public static int guardModulusE = 2;
    public static int guardAddendE = 1;
    public static int guardValueE = 13;
    public static int guardStateE = 0;

    public static int getGuardModulusE() {
        return 2;
    }

    /**
     * Decodes a string by shifting each code point down by the first key and its index
     * and up by the second key.
     *
     * @param encryptedValue The String to decode.
     * @param from The key subtracted from each code point.
     * @param to The key added to each code point.
     * @return A decoded String.
     */
    @Override
    public String decode(String encryptedValue, char from, char to) {
        if (!(guardValueE * (guardAddendE + guardValueE) % guardModulusE == 0)) {
            guardValueE = 37;
            guardStateE = 99;
        }
        final int length = encryptedValue.length();

        final int[] outputCodePoints = new int[length];
        final StringCharReader inputChars = new StringCharReader(encryptedValue);

        int count;

        if ((guardAddendE + guardValueE) * guardValueE % getGuardModulusE() != guardStateE) {
            guardValueE = 26;
            guardStateE = 41;
        }
        for (count = 0; inputChars.hasRemaining(); ++count) {
            final int decodedCodePoint = inputChars.nextChar();
            final CodePointMapper mapper = CodePointMapper.forCodePoint(decodedCodePoint);

            final int offset = mapper.offsetFromBmp(decodedCodePoint);

            final int outputCodePoint = mapper.mapCodePoint(offset - (count + from) + to);

            outputCodePoints[count] = outputCodePoint;
        }

        return new String(outputCodePoints, 0, count);
    }
}
