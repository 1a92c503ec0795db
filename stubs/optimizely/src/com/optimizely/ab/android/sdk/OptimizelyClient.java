/*
 * Stand-in for the Optimizely Android SDK's client wrapper (com.optimizely.ab.android.sdk, not served here).
 * Without a valid datafile it has no Optimizely and answers null, as the SDK's client does.
 */
package com.optimizely.ab.android.sdk;

import com.optimizely.ab.Optimizely;
import com.optimizely.ab.OptimizelyUserContext;
import com.optimizely.ab.optimizelyconfig.OptimizelyConfig;
import java.util.Map;

public class OptimizelyClient {
    private final Optimizely optimizely;

    OptimizelyClient(Optimizely optimizely) {
        this.optimizely = optimizely;
    }

    public boolean isValid() {
        return optimizely != null;
    }

    public OptimizelyUserContext createUserContext(String userId, Map<String, ?> attributes) {
        return optimizely == null ? null : optimizely.createUserContext(userId, attributes);
    }

    public OptimizelyConfig getOptimizelyConfig() {
        return optimizely == null ? null : optimizely.getOptimizelyConfig();
    }
}
