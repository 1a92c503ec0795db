/*
 * Stand-in (part devicecheck): TableDecoder, a piece of the SDK's string-hiding decoders that no file holds.
 * It decodes nothing: decodeChars hands back an empty string.
 * No working decoder is written (the project's rules).
 */
package com.dalsalio.TrustDefender.RL.codec;

public class TableDecoder extends CharCodecBase {
    @Override
    public String decodeChars(String input, char key1, char key2) {
        return "";
    }
}
