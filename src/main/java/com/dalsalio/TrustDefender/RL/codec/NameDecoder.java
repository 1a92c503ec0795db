/*
 * Stand-in (part devicecheck): NameDecoder, a dispatcher of the SDK's string-hiding decoders that no file holds.
 * It decodes nothing: decode and decodeWithKey hand back an empty string.
 * No working decoder is written (the project's rules).
 */
package com.dalsalio.TrustDefender.RL.codec;

public final class NameDecoder {
    private NameDecoder() {
    }

    public static String decode(String encoded, char key, char index) {
        return "";
    }

    public static String decodeWithKey(String encoded, char key, char index, char index2) {
        return "";
    }
}
