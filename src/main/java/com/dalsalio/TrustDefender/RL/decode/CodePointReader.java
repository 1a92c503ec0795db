/*
 * Stand-in (part devicecheck): CodePointReader, a piece of the SDK's string-hiding decoders that no file holds.
 * It decodes nothing: it reads no code points (hasNext() is always false), so every decoder that reads through it hands back an empty string.
 * No working decoder is written (the project's rules).
 */
package com.dalsalio.TrustDefender.RL.decode;

public final class CodePointReader {
    public CodePointReader(String in) {
    }

    public boolean hasNext() {
        return false;
    }

    public int next() {
        throw new java.util.NoSuchElementException();
    }
}
