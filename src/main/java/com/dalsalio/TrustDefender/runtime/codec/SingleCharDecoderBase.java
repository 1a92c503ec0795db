/*
 * Stand-in (part devicecheck): SingleCharDecoderBase, a piece of the SDK's string-hiding decoders that no file holds.
 * It decodes nothing: each decode member below hands back an empty string (the decoders override them under the names they use).
 * No working decoder is written (the project's rules).
 */
package com.dalsalio.TrustDefender.runtime.codec;

public class SingleCharDecoderBase {
    public String decodeString(String encoded, char key) {
        return "";
    }

    public String decode(String encoded, char key) {
        return "";
    }
}
