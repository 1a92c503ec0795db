/*
 * Reports whether Umbrella onboarding is complete by asking the preferences repository, which
 * reads stored preferences again on every call.
 */
package com.zalrelio.umbrella.loading.usecases

import com.zalrelio.umbrella.loading.repositories.UmbrellaPreferencesRepository
import javax.inject.Inject

class IsUmbrellaOnboardingCompletedUseCase @Inject constructor(
    private val umbrellaPreferencesRepository: UmbrellaPreferencesRepository
) {
    operator fun invoke(): Boolean =
        umbrellaPreferencesRepository.isOnboardingCompleted
}
