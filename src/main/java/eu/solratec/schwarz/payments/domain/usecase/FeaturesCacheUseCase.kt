package eu.solratec.schwarz.payments.domain.usecase

import eu.solratec.schwarz.payments.domain.model.FeatureDomain
import eu.solratec.schwarz.payments.domain.model.FeatureNameDomain

/**
 * The features of the last loaded profile, asked for by name.
 */
internal interface FeaturesCacheUseCase {
    fun saveFeatures(features: List<FeatureDomain>)

    fun isFeatureEnabled(featureName: FeatureNameDomain): Boolean
}
