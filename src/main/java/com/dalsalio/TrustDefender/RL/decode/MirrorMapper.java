/*
 * Stand-in (part devicecheck): MirrorMapper, a piece of the SDK's string-hiding decoders that no file holds.
 * It decodes nothing: decode hands back an empty string.
 * No working decoder is written (the project's rules).
 */
package com.dalsalio.TrustDefender.RL.decode;

public class MirrorMapper extends TripleDecoder {
    @Override
    public String decode(String in, char key1, char key2) {
        return "";
    }
}
