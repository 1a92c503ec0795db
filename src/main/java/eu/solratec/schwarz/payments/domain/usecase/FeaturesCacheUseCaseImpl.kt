package eu.solratec.schwarz.payments.domain.usecase

import eu.solratec.schwarz.payments.domain.model.FeatureDomain
import eu.solratec.schwarz.payments.domain.model.FeatureNameDomain

/**
 * Keeps the features of the last loaded profile; a feature the profile did not list is disabled.
 */
internal class FeaturesCacheUseCaseImpl : FeaturesCacheUseCase {

    private var features: Map<FeatureNameDomain, Boolean> = emptyMap()

    override fun saveFeatures(features: List<FeatureDomain>) {
        this.features = features.associate { it.featureName to it.enable }
    }

    override fun isFeatureEnabled(featureName: FeatureNameDomain): Boolean = features[featureName] ?: false
}
