/*
 * Decides whether the V2 profile is on by combining the local PROFILE_V2 feature flag with the
 * Xtra feature check.
 */
package com.zalrelio.zalrelio.view.root.usecase

import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.featureflags.LocalConfigKeys
import com.zalrelio.core.common.api.XtraFeaturesManager
import javax.inject.Inject

class ProfileV2FeatureManager @Inject constructor(
    private val featuresManager: FeaturesManager,
    private val xtraFeaturesManager: XtraFeaturesManager,
) {
    fun isV2Enabled(): Boolean {
        // Either source is enough; short-circuit || skips the Xtra check whenever the local flag
        // is already true.
        return featuresManager.isFeatureEnabled(LocalConfigKeys.PROFILE_V2) || xtraFeaturesManager.isXtraFeatureEnabled()
    }
}
