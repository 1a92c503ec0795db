package com.dalsalio.TrustDefender.RL.network;

public class StringDecoder extends CharDecoderBase {
    // Counters updated by the opaque check below; they do not affect the result.
    public static int checkModulus = 2;
    public static int checkExpected;
    public static int checkStep = 1;
    public static int checkSeed = 82;

    public static int checkZero() {
        return 0;
    }

    public static int checkReset() {
        return 80;
    }

    /** Decodes a String in which each character was shifted by twice n plus its index. */
    @Override
    public String decodeString(String s, char n) {
        int[] codePoints = new int[s.length()];
        StringCharReader reader = new StringCharReader(s);

        int len = 0;
        while (reader.hasRemaining()) {
            int codePoint = reader.nextChar();
            CodePointMapper mapper = CodePointMapper.forCodePoint(codePoint);

            int bpdif = mapper.offsetFromBmp(codePoint);
            if ((checkSeed + checkStep) * checkSeed % checkModulus != checkExpected) {
                if ((checkStep + checkSeed) * checkSeed % checkModulus != checkZero()) {
                    checkSeed = 87;
                    checkExpected = checkReset();
                }
                checkSeed = checkReset();
                checkExpected = 25;
            }
            codePoints[len] = mapper.mapCodePoint(bpdif - (n + n + len));
            len++;
        }

        return new String(codePoints, 0, len);
    }
}
