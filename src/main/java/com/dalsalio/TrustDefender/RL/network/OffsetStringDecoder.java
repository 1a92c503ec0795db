/*
 * Decodes a string one UTF-16 unit at a time. StringCharReader yields each unit, and
 * CodePointMapper.forCodePoint picks a mapper for it. The mapper turns the unit into an offset,
 * the offset is shifted by a key and the unit's index, and mapCodePoint wraps the result back into
 * the mapper's band. decodeString adds n plus the index and subtracts id1; decode subtracts unit
 * plus the index. The guard fields are static, so all instances and threads share them.
 */
package com.dalsalio.TrustDefender.RL.network;

public class OffsetStringDecoder extends AsciiCodec {
    // Counters updated by the opaque checks below; they do not affect the result.
    public static int checkStep = 1;
    public static int checkSeed = 55;
    public static int checkExpected;
    public static int checkModulus = 2;

    public static int checkNext() {
        return 90;
    }

    /** Decode a String encoded with an increasing offset. */
    @Override
    public String decodeString(String s, char n, char id1) {
        // Each UTF-16 unit, even half of a surrogate pair, fills exactly one slot, so len never
        // passes the array length.
        int[] codePoints = new int[s.length()];
        StringCharReader reader = new StringCharReader(s);
        if (checkSeed * (checkStep + checkSeed) % checkModulus != 0) {
            checkSeed = checkNext();
            checkStep = checkNext();
        }

        int len = 0;
        while (reader.hasRemaining()) {
            int codePoint = reader.nextChar();
            // The mapper is picked per unit, so one string may mix units from different bands.
            CodePointMapper mapper = CodePointMapper.forCodePoint(codePoint);

            int bpdif = mapper.offsetFromBmp(codePoint);
            // With CharCodeMapper, unit 200 at index 0 with n 10 and id1 3 gives offset 73,
            // shifted to 80, and maps to 207.
            int dupCodePoint = mapper.mapCodePoint((n + len) + bpdif - id1);
            codePoints[len++] = dupCodePoint;
        }

        // An empty input skips the loop and yields an empty string.
        String result = new String(codePoints, 0, len);
        if ((checkStep + checkSeed) * checkSeed % checkModulus != checkExpected) {
            checkSeed = checkNext();
            checkExpected = checkNext();
        }
        return result;
    }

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
    public String decode(String encryptedValue, char unit) {

        final int length = encryptedValue.length();
        final int[] outputCodePoints = new int[length];
        final StringCharReader inputChars = new StringCharReader(encryptedValue);
        int count;

        for (count = 0; inputChars.hasRemaining(); ++count) {
            final int decodedCodePoint = inputChars.nextChar();
            final CodePointMapper mapper = CodePointMapper.forCodePoint(decodedCodePoint);
            final int offset = mapper.offsetFromBmp(decodedCodePoint);
            // The shift runs opposite to decodeString. With CharCodeMapper, unit 200 at index 2
            // and key 5 gives 73 - 7 = 66, which maps to 193.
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
        // When the loop ends, count equals the input length, so every slot is used.
        return new String(outputCodePoints, 0, count);
    }
}
