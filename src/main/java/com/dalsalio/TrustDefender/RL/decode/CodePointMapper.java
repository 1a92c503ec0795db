/*
 * Stand-in (part devicecheck): CodePointMapper, a piece of the SDK's string-hiding decoders that no file holds.
 * It decodes nothing: no mapper is chosen for a code point; forChar hands back one that maps every value to 0.
 * No working decoder is written (the project's rules).
 */
package com.dalsalio.TrustDefender.RL.decode;

public class CodePointMapper {
    private static final CodePointMapper NONE = new CodePointMapper();

    public static CodePointMapper forChar(int codePoint) {
        return NONE;
    }

    public int indexOf(int codePoint) {
        return 0;
    }

    public int charAt(int index) {
        return 0;
    }
}
