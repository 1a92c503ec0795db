/*
 * Holds the onboarding screen's icon and texts, all defaulting to null so the view model can start
 * from an empty instance and fill it by copy.
 */
package eu.solratec.schwarz.payments.presentation.onboarding.data

data class OnboardingData(
    val iconRes: Int? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val saveTimeTitle: String? = null,
    val saveTimeSubtitle: String? = null,
    val onePaymentTitle: String? = null,
    val onePaymentSubtitle: String? = null,
    val alwaysSecureTitle: String? = null,
    val alwaysSecureSubtitle: String? = null,
    val buttonTitle: String? = null,
    val termsConditionsTitle: String? = null,
)
