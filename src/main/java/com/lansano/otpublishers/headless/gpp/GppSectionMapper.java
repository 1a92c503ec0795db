package com.lansano.otpublishers.headless.gpp;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The Global Privacy Platform keys the SDK keeps in the default preferences, with the type each
 * value is stored as.
 */
public class GppSectionMapper {

    public static final Integer INTEGER_TYPE = 1;
    public static final Integer STRING_TYPE = 2;

    private final Context context;

    public GppSectionMapper(@NonNull Context context) {
        this.context = context;
    }

    public Map<String, Integer> getSectionKeyTypes() {
        Map<String, Integer> keys = new LinkedHashMap<>();
        keys.put("IABGPP_HDR_Version", INTEGER_TYPE);
        keys.put("IABGPP_HDR_Sections", STRING_TYPE);
        keys.put("IABGPP_HDR_GppString", STRING_TYPE);
        keys.put("IABGPP_GppSID", STRING_TYPE);
        return keys;
    }
}
