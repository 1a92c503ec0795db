/*
 * Keeps the feature list given to process and reports whether a validation reason is enabled,
 * treating unknown reasons as enabled.
 */
package eu.solratec.schwarz.payments.domain.usecase

import eu.solratec.schwarz.payments.domain.model.FeatureDomain
import eu.solratec.schwarz.payments.domain.model.ValidationReason

internal class FeatureToggleUseCase : PurchaseQrVerifier {

    private var features: List<FeatureDomain>? = null

    override fun isApplicable(featureNameDomain: ValidationReason): Boolean {
        val filter = features?.filter {
            it.featureName == featureNameDomain
        }
        // Counts as applicable when process has not run yet or when no feature matches.
        if (filter.isNullOrEmpty()) return true
        // With duplicate feature names, only the first match decides.
        return (filter[0].isEnable)
    }

    override fun process(features: List<FeatureDomain>) {
        this.features = features
    }
}
