/*
 * Stand-in (part devicecheck): ReverseDecoder, a piece of the SDK's string-hiding decoders that no file holds.
 * It decodes nothing: decode hands back an empty string.
 * No working decoder is written (the project's rules).
 */
package com.dalsalio.TrustDefender.RL.decode;

public class ReverseDecoder extends BaseDecoder {
    @Override
    public String decode(String in, char key) {
        return "";
    }
}
