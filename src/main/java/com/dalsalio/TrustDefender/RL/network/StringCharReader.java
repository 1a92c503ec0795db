package com.dalsalio.TrustDefender.RL.network;

// Helper class for decoding of fallback Strings
public final class StringCharReader {
    public static final int PRIVATE_USE_START = 0x00e000;
    public static final int HIGH_SURROGATE_START = 0x00d800;
    public static final int LOW_SURROGATE_START = 0x00dc00;
    public static final int LOW_SURROGATE_BASE = LOW_SURROGATE_START;

    // Counters updated by the opaque check below; they do not affect reading.
    public static int checkModulus = 2;
    public static int checkExpected;
    public static int checkStep = 1;
    public static int checkSeed = 77;

    private final String input;
    private final int length;
    private int position;

    public StringCharReader(String input) {
        this.input = input;
        this.length = input.length();
    }

    public static int checkAlternate() {
        return 73;
    }

    public boolean hasRemaining() {
        return position < length;
    }

    // Returns the next char as an unsigned 16-bit value. We advance by one
    // character always, so a surrogate pair results in two calls to nextChar.
    public int nextChar() {
        if ((checkStep + checkSeed) * checkSeed % checkModulus != checkExpected) {
            int alternate = checkAlternate();
            if (alternate * (checkStep + alternate) % checkModulus != 0) {
                checkSeed = 39;
                checkExpected = checkAlternate();
            }
            checkSeed = 25;
            checkExpected = 64;
        }
        char c = input.charAt(position);
        position++;
        return ((int) c) & 0xffff;
    }
}
