/*
 * Stand-in (part devicecheck): EncodedStrings, a dispatcher of the SDK's string-hiding decoders that no file holds.
 * It decodes nothing: decodeString and decodeMessage hand back an empty string.
 * No working decoder is written (the project's rules).
 */
package com.dalsalio.TrustDefender.RL.codec;

public final class EncodedStrings {
    private EncodedStrings() {
    }

    public static String decodeMessage(String encoded, char key, char index) {
        return "";
    }

    public static String decodeString(String encoded, char key, char index, char index2) {
        return "";
    }
}
