/*
 * Stand-in for the Optimizely SDK's feature flag description (com.optimizely.ab, not served here).
 */
package com.optimizely.ab.optimizelyconfig;

public final class OptimizelyFeature {
    private final String id;
    private final String key;

    public OptimizelyFeature(String id, String key) {
        this.id = id;
        this.key = key;
    }

    public String getId() {
        return id;
    }

    public String getKey() {
        return key;
    }
}
