package com.lansano.otpublishers.headless.Internal.profile;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Builds the suffix of a profile's preferences file from its encoded id.
 */
public class ProfileFileNameHelper {

    private final Context context;

    public ProfileFileNameHelper(@NonNull Context context) {
        this.context = context;
    }

    public String getFileSuffix(@NonNull String encodedProfileId) {
        return encodedProfileId;
    }
}
