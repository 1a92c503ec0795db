/*
 * Declares the one-shot effects the onboarding view model emits; FinishActivity is its only case.
 */
package eu.solratec.schwarz.payments.presentation.onboarding.viewmodel

import eu.solratec.schwarz.payments.presentation.base.ViewContractMarker

sealed class OnboardingEffect : ViewContractMarker {
    data object FinishActivity : OnboardingEffect()
}
