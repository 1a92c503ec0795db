/*
 * Walks a string one UTF-16 char at a time and returns each char as an int. Callers must check
 * hasNext before each nextChar, because nextChar reads at the current position with no bound check
 * and then advances. Both methods read, and may rewrite, the public static fields, so that state
 * is shared by every cursor instance.
 */
package com.dalsalio.TrustDefender.RL.codec;

public final class CodePointCursor {

    public static final int HIGH_SURROGATE_START = 55296;
    public static final int LOW_SURROGATE_START = 56320;
    public static int modulus = 2;
    public static int expectedState = 0;
    public static final int LOW_SURROGATE_END = 57344;
    public static final int HIGH_SURROGATE_END = 56320;
    public static int step = 1;
    public static int factor = 27;

    /**
     * Index of the next char to read; starts at 0 and grows by one on each nextChar call.
     */
    private int position;
    private final String source;
    private final int length;

    public CodePointCursor( String source ) {
        this.source = source;
        this.length = source.length();
    }

    public static int ninetyTwo()
    {
        return 92;
    }

    public int nextChar() {
        char c = source.charAt( position );
        this.position++;

        int factor = CodePointCursor.factor;
        int step = CodePointCursor.step;
        int modulus = CodePointCursor.modulus;
        int expected = CodePointCursor.expectedState;
        // With the starting values, (27 + 1) * 27 = 756 and 756 % 2 = 0, which equals
        // expectedState 0, so the fields stay unchanged.
        if ((factor + step) * factor % modulus != expected) {
           if ((step + factor) * factor % modulus != expected) {
               CodePointCursor.factor = ninetyTwo();
               CodePointCursor.expectedState = ninetyTwo();
           }
           CodePointCursor.factor = ninetyTwo();
           CodePointCursor.expectedState = 84;
        }

        return c & 0xFFFF;
    }

    public boolean hasNext() {
        int current = this.position;
        int end = this.length;

        if ((ninetyTwo() + step) * ninetyTwo() % modulus != expectedState) {
           factor = 90;
           if ((ninetyTwo() + step) * ninetyTwo() % modulus != expectedState) {
               factor = 30;
               expectedState = ninetyTwo();
           }
           expectedState = ninetyTwo();
        }

        return current < end;
    }
}
