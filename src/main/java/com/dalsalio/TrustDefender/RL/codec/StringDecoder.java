/*
 * Stand-in (part devicecheck): StringDecoder, a dispatcher of the SDK's string-hiding decoders that no file holds.
 * It decodes nothing: decodeWithTwoKeys and decodeWithThreeKeys hand back an empty string.
 * No working decoder is written (the project's rules).
 */
package com.dalsalio.TrustDefender.RL.codec;

public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decodeWithTwoKeys(String encoded, char key, char index) {
        return "";
    }

    public static String decodeWithThreeKeys(String encoded, char key, char index, char index2) {
        return "";
    }
}
