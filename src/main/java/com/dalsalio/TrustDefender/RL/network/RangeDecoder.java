/*
 * Stand-in (part devicecheck): RangeDecoder, a piece of the SDK's string-hiding decoders that no file holds.
 * It decodes nothing: decodeString hands back an empty string.
 * No working decoder is written (the project's rules).
 */
package com.dalsalio.TrustDefender.RL.network;

public class RangeDecoder extends AsciiCodec {
    @Override
    public String decodeString(String encryptedValue, char key, char index) {
        return "";
    }
}
