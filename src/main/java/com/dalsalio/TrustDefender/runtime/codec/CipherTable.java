/*
 * Stand-in (part devicecheck): CipherTable, a piece of the SDK's string-hiding decoders that no file holds.
 * It decodes nothing: no table is chosen for a code point; select hands back one that maps every value to 0.
 * No working decoder is written (the project's rules).
 */
package com.dalsalio.TrustDefender.runtime.codec;

public class CipherTable {
    private static final CipherTable NONE = new CipherTable();

    public static CipherTable select(int codePoint) {
        return NONE;
    }

    public int keyOf(int codePoint) {
        return 0;
    }

    public int decipher(int index) {
        return 0;
    }
}
