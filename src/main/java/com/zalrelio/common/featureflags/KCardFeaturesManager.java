package com.zalrelio.common.featureflags;

import javax.inject.Inject;

/**
 * Whether the second customer-card design is on, as the remote config's K_CARD_V2 flag says.
 * Kotlin callers read it as a call and as a property, so it is a plain getter.
 */
public class KCardFeaturesManager {

    private final FeaturesManager featuresManager;

    @Inject
    public KCardFeaturesManager(FeaturesManager featuresManager) {
        this.featuresManager = featuresManager;
    }

    public boolean isKCardV2Enabled() {
        return featuresManager.isFeatureEnabled(RemoteConfigKeys.K_CARD_V2);
    }
}
