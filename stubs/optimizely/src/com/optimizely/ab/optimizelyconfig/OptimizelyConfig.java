/*
 * Stand-in for the Optimizely SDK's config view of a datafile (com.optimizely.ab, not served here).
 */
package com.optimizely.ab.optimizelyconfig;

import java.util.Map;

public final class OptimizelyConfig {
    private final String revision;
    private final Map<String, OptimizelyFeature> featuresMap;

    public OptimizelyConfig(String revision, Map<String, OptimizelyFeature> featuresMap) {
        this.revision = revision;
        this.featuresMap = featuresMap;
    }

    public String getRevision() {
        return revision;
    }

    /** The datafile's feature flags by key, in datafile order. */
    public Map<String, OptimizelyFeature> getFeaturesMap() {
        return featuresMap;
    }
}
