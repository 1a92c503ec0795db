/*
 * Stores the onboarding flag through the preferences repository; passing false makes the entry
 * destination ONBOARDING again for logged-in users.
 */
package com.zalrelio.umbrella.loading.usecases

import com.zalrelio.umbrella.loading.repositories.UmbrellaPreferencesRepository
import javax.inject.Inject

class SaveUmbrellaOnboardingCompletedUseCase @Inject constructor(
    private val umbrellaPreferencesRepository: UmbrellaPreferencesRepository
) {
    operator fun invoke(isOnboardingCompleted: Boolean) =
        umbrellaPreferencesRepository.updateOnboardingCompleted(isOnboardingCompleted)
}
