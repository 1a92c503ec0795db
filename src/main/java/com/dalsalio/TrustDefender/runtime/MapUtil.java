package com.dalsalio.TrustDefender.runtime;

import java.util.Map;

/**
 * Map helpers of the collectors (written from SubscriptionInfoCollector, its caller).
 */
public final class MapUtil {
    private MapUtil() {
    }

    /**
     * Puts the value under the key when there is a value: null and empty values are left out.
     */
    public static void putValue(String value, String key, Map<String, String> map) {
        if (value != null && !value.isEmpty()) {
            map.put(key, value);
        }
    }
}
