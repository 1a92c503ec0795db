/*
 * Stand-in (part devicecheck): CharCodecBase, a piece of the SDK's string-hiding decoders that no file holds.
 * It decodes nothing: each decode member below hands back an empty string (the decoders override them under the names they use).
 * No working decoder is written (the project's rules).
 */
package com.dalsalio.TrustDefender.RL.codec;

public class CharCodecBase {
    public String decodeChars(String input, char key1, char key2) {
        return "";
    }

    public String decode(String input, char key1, char key2) {
        return "";
    }
}
