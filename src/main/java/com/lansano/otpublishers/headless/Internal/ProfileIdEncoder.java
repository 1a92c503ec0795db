package com.lansano.otpublishers.headless.Internal;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Turns a profile id into a form that is safe inside a preferences file name.
 */
public final class ProfileIdEncoder {

    private ProfileIdEncoder() {
    }

    public static String encode(String profileId) {
        return Base64.encodeToString(profileId.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
