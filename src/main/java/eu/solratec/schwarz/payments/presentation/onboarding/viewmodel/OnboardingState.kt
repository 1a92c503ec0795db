package eu.solratec.schwarz.payments.presentation.onboarding.viewmodel

import eu.solratec.schwarz.payments.presentation.base.ModelContractMarker
import eu.solratec.schwarz.payments.presentation.onboarding.data.OnboardingData

/**
 * What the onboarding screen shows: its texts and icon, all null until the screen is initialised.
 */
data class OnboardingState(val data: OnboardingData) : ModelContractMarker
