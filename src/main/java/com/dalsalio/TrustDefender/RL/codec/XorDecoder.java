/*
 * Stand-in (part devicecheck): XorDecoder, a piece of the SDK's string-hiding decoders that no file holds.
 * It decodes nothing: decodeString hands back an empty string.
 * No working decoder is written (the project's rules).
 */
package com.dalsalio.TrustDefender.RL.codec;

public class XorDecoder extends DecoderBaseAlt {
    @Override
    public String decodeString(String input, char key) {
        return "";
    }
}
