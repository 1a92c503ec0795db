/*
 * Fetches the profile again only when onboarding is done and the last refresh is missing or older
 * than twelve hours; otherwise it does nothing.
 */
package com.zalrelio.umbrella.loading.usecases

import com.zalrelio.umbrella.loading.repositories.UmbrellaDataRepository
import com.zalrelio.umbrella.loading.repositories.UmbrellaPreferencesRepository
import com.zalrelio.util.DateProvider
import javax.inject.Inject

class HandleUmbrellaRefreshUseCase @Inject constructor(
    private val umbrellaPreferencesRepository: UmbrellaPreferencesRepository,
    private val dateProvider: DateProvider,
    private val umbrellaDataRepository: UmbrellaDataRepository
) {
    operator fun invoke() {
        if (umbrellaPreferencesRepository.isOnboardingCompleted.not()) return

        val currentDate = dateProvider.currentTimeMillis()
        val lastRefreshDate = umbrellaPreferencesRepository.lastUmbrellaRefreshDate?.time

        // Fetches only when strictly more than the interval has passed: with the last refresh at 0
        // ms, a current time of 43,200,001 ms gives 1 > 0 and fetches, while exactly 43,200,000 ms
        // gives 0 and skips.
        if (lastRefreshDate == null || currentDate - UMBRELLA_REFRESH_INTERVAL - lastRefreshDate > 0) {
            umbrellaDataRepository.fetch()
        }
    }

    companion object {
        private const val TWELVE_HOURS_IN_MILLIS = 12 * 60 * 60 * 1000
        private const val UMBRELLA_REFRESH_INTERVAL = TWELVE_HOURS_IN_MILLIS
    }
}
