/*
 * Stand-in (part devicecheck): CharTransform, a piece of the SDK's string-hiding decoders that no file holds.
 * It decodes nothing: each decode member below hands back an empty string (the decoders override them under the names they use).
 * No working decoder is written (the project's rules).
 */
package com.dalsalio.TrustDefender.runtime.codec;

public class CharTransform {
    public String decode(String encoded, char key1, char key2) {
        return "";
    }

    public String decodeString(String encoded, char key1, char key2) {
        return "";
    }

    public String transform(String encoded, char key1, char key2) {
        return "";
    }
}
