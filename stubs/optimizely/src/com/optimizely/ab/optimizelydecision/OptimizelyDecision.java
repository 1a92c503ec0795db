/*
 * Stand-in for the Optimizely SDK's flag decision (com.optimizely.ab, not served here).
 */
package com.optimizely.ab.optimizelydecision;

import com.optimizely.ab.OptimizelyUserContext;
import java.util.List;

public final class OptimizelyDecision {
    private final String variationKey;
    private final boolean enabled;
    private final String ruleKey;
    private final String flagKey;
    private final OptimizelyUserContext userContext;
    private final List<String> reasons;

    public OptimizelyDecision(String variationKey, boolean enabled, String ruleKey, String flagKey,
                              OptimizelyUserContext userContext, List<String> reasons) {
        this.variationKey = variationKey;
        this.enabled = enabled;
        this.ruleKey = ruleKey;
        this.flagKey = flagKey;
        this.userContext = userContext;
        this.reasons = reasons;
    }

    /** Null when the user got no variation (unknown flag, no rule matched). */
    public String getVariationKey() {
        return variationKey;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public String getRuleKey() {
        return ruleKey;
    }

    public String getFlagKey() {
        return flagKey;
    }

    public OptimizelyUserContext getUserContext() {
        return userContext;
    }

    public List<String> getReasons() {
        return reasons;
    }
}
