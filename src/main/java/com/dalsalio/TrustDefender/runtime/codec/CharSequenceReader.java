/*
 * Walks a string one UTF-16 char at a time and hands each back as an int in 0..65535. hasNext must
 * report true before each nextChar call, because nextChar reads at the current index through
 * charAt with no bounds check of its own. Both methods also rewrite the static key fields, which
 * every reader shares; those fields never affect what either method returns.
 */
package com.dalsalio.TrustDefender.runtime.codec;

public final class CharSequenceReader {
    public static final int lowSurrogateBase = 0xDC00;
    public static final int highSurrogateStart = 0xD800;
    public static final int lowSurrogateStart = 0xDC00;
    public static final int privateUseStart = 0xE000;
    private final int length;
    private final String source;
    private int index;
    /**
     * With keyStep 1 and keyDivisor 2, each check multiplies two consecutive integers, which gives
     * an even number, so the remainder is 0; for example 75*76 = 5700.
     */
    public static int keyState = 75;
    public static int keyStep = 1;
    public static int keyCheck;
    public static int keyDivisor = 2;

    public static int seedOne() {
        return 1;
    }

    public static int seedNinetyEight() {
        return 98;
    }

    public CharSequenceReader(String text) {
        source = text;
        length = source.length();
        index = 0;
    }

    /**
     * Returns false once index reaches length, so an empty string gives false on the first call.
     */
    public boolean hasNext() {
        if (index < length) {
            int state = keyState;
            int product = (state + keyStep) * state;
            if (state * (keyStep + state) % keyDivisor != 0) {
                keyState = 3;
                keyCheck = seedNinetyEight();
            }
            if (product % keyDivisor != 0) {
                keyState = seedNinetyEight();
                keyCheck = seedNinetyEight();
            }
            return true;
        }
        else
            return false;
    }

    public int nextChar() {
        // A surrogate pair comes back as two separate calls, one for each half.
        char ch = source.charAt(index);
        ++index;
        if (keyState * (keyState + keyStep) % keyDivisor != keyCheck) {
            keyState = seedNinetyEight();
            keyCheck = 6;
        }
        int seed = seedNinetyEight();
        if (seed * (seedOne() + seed) % keyDivisor != 0) {
            keyState = seedNinetyEight();
            keyCheck = seedNinetyEight();
        }
        // The mask keeps the result in 0..65535; a char already fits, so the value is unchanged.
        return ch & 0xFFFF;
    }
}
