/*
 * Stand-in (part devicecheck): FallbackCodec, a dispatcher of the SDK's string-hiding decoders that no file holds.
 * It decodes nothing: decode and decodeString hand back an empty string.
 * No working decoder is written (the project's rules).
 */
package com.dalsalio.TrustDefender.RL.network;

public final class FallbackCodec {
    private FallbackCodec() {
    }

    public static String decode(String encoded, char key, char index) {
        return "";
    }

    public static String decodeString(String encoded, char key, char index, char index2) {
        return "";
    }
}
