/*
 * Stand-in (part devicecheck): MessageDecoder, a dispatcher of the SDK's string-hiding decoders that no file holds.
 * It decodes nothing: decode hands back an empty string.
 * No working decoder is written (the project's rules).
 */
package com.dalsalio.TrustDefender.RL.network;

public final class MessageDecoder {
    private MessageDecoder() {
    }

    public static String decode(String encoded, char key, char index) {
        return "";
    }
}
