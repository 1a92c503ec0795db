/*
 * Decides whether the cart has been idle long enough to reset, by comparing the stored
 * latest-basket-interaction time with the current time.
 */
package com.zalrelio.kscan.usecases.cart.reset

import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.featureflags.LocalConfigKeys
import com.zalrelio.kscan.SharedPreferencesHelper
import com.zalrelio.kscan.Utils
import javax.inject.Inject

class ShouldResetCartUseCase @Inject constructor(
    private val featuresManager: FeaturesManager,
    private val sharedPreferencesManager: SharedPreferencesHelper
) {
    operator fun invoke(): Boolean {
        val currentTime = Utils.getCurrentTime()
        val latestInteractionWithBasketTimeStamp = sharedPreferencesManager.latestInteractionWithBasketTimeStamp

        // Handle case where timestamp was never set
        if (latestInteractionWithBasketTimeStamp == -1L) return false

        // The threshold is inclusive. With the short-timer feature on, a stamp exactly 120,000 ms
        // old already triggers a reset. Otherwise 7,200,000 ms, two hours, must pass.
        return currentTime - latestInteractionWithBasketTimeStamp >= when {
            featuresManager.isFeatureEnabled(LocalConfigKeys.K_SCAN_DZ_SHORT_RESET_TIMER) -> TWO_MINUTES_IN_MILLISECONDS
            else -> TWO_HOURS_IN_MILLISECONDS
        }
    }

    companion object {
        const val TWO_HOURS_IN_MILLISECONDS = 7_200_000L
        const val TWO_MINUTES_IN_MILLISECONDS = 120_000L
    }
}
