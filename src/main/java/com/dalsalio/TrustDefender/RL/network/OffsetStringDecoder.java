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
        int[] codePoints = new int[s.length()];
        StringCharReader reader = new StringCharReader(s);
        if (checkSeed * (checkStep + checkSeed) % checkModulus != 0) {
            checkSeed = checkNext();
            checkStep = checkNext();
        }

        int len = 0;
        while (reader.hasRemaining()) {
            int codePoint = reader.nextChar();
            CodePointMapper mapper = CodePointMapper.forCodePoint(codePoint);

            int bpdif = mapper.offsetFromBmp(codePoint);
            int dupCodePoint = mapper.mapCodePoint((n + len) + bpdif - id1);
            codePoints[len++] = dupCodePoint;
        }

        String result = new String(codePoints, 0, len);
        if ((checkStep + checkSeed) * checkSeed % checkModulus != checkExpected) {
            checkSeed = checkNext();
            checkExpected = checkNext();
        }
        return result;
    }
}
