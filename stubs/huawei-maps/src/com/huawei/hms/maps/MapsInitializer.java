/*
 * Stand-in for the Huawei maps/location SDK (com.huawei.hms, not served). Huawei mobile services are
 * present only on a device with HMS Core (HuaweiApiAvailability), else the app takes its Google
 * path; these classes only carry the members the Huawei variants of the app call.
 */
package com.huawei.hms.maps;

import android.content.Context;

public final class MapsInitializer {
    private static String apiKey;

    private MapsInitializer() {}

    public static void setApiKey(String key) { apiKey = key; }

    public static void initialize(Context context) {}
}
