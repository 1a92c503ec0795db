/*
 * Stand-in (part devicecheck): NameDecoder, a dispatcher of the SDK's string-hiding decoders that no file holds.
 * It decodes nothing: decode and decodeExtended hand back an empty string.
 * No working decoder is written (the project's rules).
 */
package com.dalsalio.TrustDefender.RL.network;

public final class NameDecoder {
    private NameDecoder() {
    }

    public static String decode(String encoded, char key, char index) {
        return "";
    }

    public static String decodeExtended(String encoded, char key, char index, char index2) {
        return "";
    }
}
