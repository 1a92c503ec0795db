/*
 * Stand-in (part devicecheck): StringCursor, a piece of the SDK's string-hiding decoders that no file holds.
 * It decodes nothing: it reads no characters (hasNext is always false), so every decoder that reads through it hands back an empty string.
 * No working decoder is written (the project's rules).
 */
package com.dalsalio.TrustDefender.RL.codec;

public final class StringCursor {
    public StringCursor(String source) {
    }

    public boolean hasNext() {
        return false;
    }

    public int nextCodePoint() {
        throw new java.util.NoSuchElementException();
    }
}
