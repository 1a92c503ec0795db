/*
 * Reports whether the PrivaTra marketing overlay shows, which is true exactly when the features
 * manager reports pre-registration variant B.
 */
package com.zalrelio.common.facade.privatra.remote_config

import com.zalrelio.common.featureflags.FeaturesManager

class GetPrivaTraMarketingOverlayVisibilityUseCase(
    private val featuresManager: FeaturesManager
) : () -> Boolean {
    override operator fun invoke(): Boolean = featuresManager.isPrivaTraPreRegistrationFlowVariantB()
}
