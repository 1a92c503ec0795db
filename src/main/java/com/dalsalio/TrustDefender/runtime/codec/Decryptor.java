/*
 * Stand-in (part devicecheck): Decryptor, a piece of the SDK's string-hiding decoders that no file holds.
 * It decodes nothing: decrypt and decryptWithExtraKey hand back an empty string.
 * No working decoder is written (the project's rules).
 */
package com.dalsalio.TrustDefender.runtime.codec;

public final class Decryptor {
    private Decryptor() {
    }

    public static String decrypt(String encoded, char key, char index) {
        return "";
    }

    public static String decryptWithExtraKey(String encoded, char key1, char key2, char index) {
        return "";
    }
}
