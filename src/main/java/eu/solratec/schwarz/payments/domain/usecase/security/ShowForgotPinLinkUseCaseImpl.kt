/*
 * Decides visibility only from the ForgotPin feature in the features cache, so the link follows
 * that feature's enabled state with no other conditions.
 */
package eu.solratec.schwarz.payments.domain.usecase.security

import eu.solratec.schwarz.payments.domain.model.FeatureNameDomain
import eu.solratec.schwarz.payments.domain.usecase.FeaturesCacheUseCase

internal class ShowForgotPinLinkUseCaseImpl(
    private val featuresCacheUseCase: FeaturesCacheUseCase
) : ShowForgotPinLinkUseCase {

    override suspend fun showForgotPinLink(): Boolean {
        return featuresCacheUseCase.isFeatureEnabled(FeatureNameDomain.ForgotPin)
    }

}
