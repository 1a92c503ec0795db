/*
 * Stand-in (part devicecheck): IdentityDecoder, a piece of the SDK's string-hiding decoders that no file holds.
 * It decodes nothing: it hands back its input unchanged.
 * No working decoder is written (the project's rules).
 */
package com.dalsalio.TrustDefender.RL.decode;

public class IdentityDecoder extends BaseDecoder {
    @Override
    public String decode(String in, char key) {
        return in;
    }
}
