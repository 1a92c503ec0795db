/*
 * Declares the events the onboarding view sends to its view model; each case matches one branch of
 * OnboardingViewModel2.handleEvent.
 */
package eu.solratec.schwarz.payments.presentation.onboarding.viewmodel

import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.presentation.base.PresenterContractMarker

sealed class OnboardingEvent : PresenterContractMarker {

    /**
     * Carries the payment type and customer that later button, close and terms events reuse.
     */
    class PaymentTypeSelected(
        val paymentType: PaymentType,
        val customer:  String
    ): OnboardingEvent()

    data object OnButtonClicked : OnboardingEvent()
    data object OnCloseClicked : OnboardingEvent()
    data object OnTermsClicked : OnboardingEvent()
}
