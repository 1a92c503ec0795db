/*
 * Wraps the shared-preferences helper in read-only properties and update methods, so use cases
 * read and write Umbrella state without touching the helper directly. Each getter asks the helper
 * again on every access and caches nothing, so a read after a write gets the helper's current
 * value.
 */
package com.zalrelio.umbrella.loading.repositories

import com.zalrelio.umbrella.loading.datasources.UmbrellaSharedPreferencesHelper
import java.util.Date
import javax.inject.Inject

class UmbrellaPreferencesRepository @Inject constructor(
    private val umbrellaSharedPreferencesHelper: UmbrellaSharedPreferencesHelper
) {
    /**
     * Null when the helper returns no stored date; the refresh use case treats null as never
     * refreshed and fetches at once.
     */
    val lastUmbrellaRefreshDate: Date?
        get() = umbrellaSharedPreferencesHelper.getLastUmbrellaUpdateDate()
    val umbrellaNewLeaksCount: Int
        get() = umbrellaSharedPreferencesHelper.getUmbrellaNewLeaksCount()
    val isOnboardingCompleted: Boolean
        get() = umbrellaSharedPreferencesHelper.isOnboardingCompleted()

    fun resetUmbrella() {
        umbrellaSharedPreferencesHelper.resetUmbrella()
    }

    fun updateOnboardingCompleted(onboardingCompleted: Boolean) {
        umbrellaSharedPreferencesHelper.saveOnboardingCompleted(onboardingCompleted)
    }

    fun updateUmbrellaLeakBadgeVisibility(isVisible: Boolean) {
        umbrellaSharedPreferencesHelper.updateUmbrellaLeakBadgeVisibility(isVisible)
    }

    fun updateUmbrellaNewBadgeVisibility(isVisible: Boolean) {
        umbrellaSharedPreferencesHelper.updateUmbrellaNewBadgeVisibility(isVisible)
    }

    fun updateUmbrellaNewLeaksCount(newLeaks: Int) {
        umbrellaSharedPreferencesHelper.updateUmbrellaNewLeaksCount(newLeaks)
    }

    /**
     * Takes no argument, so the helper alone decides which time is stored.
     */
    fun updateUmbrellaRefreshDate() {
        umbrellaSharedPreferencesHelper.updateUmbrellaRefreshDate()
    }
}
