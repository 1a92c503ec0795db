/*
 * Stores the time of the latest basket interaction, which ShouldResetCartUseCase later subtracts
 * from the current time to decide on a reset.
 */
package com.zalrelio.kscan.usecases.cart.reset

import com.zalrelio.kscan.SharedPreferencesHelper
import javax.inject.Inject

class SetResetCartTimestampUseCase @Inject constructor(
    private val sharedPreferencesHelper: SharedPreferencesHelper
) {
    operator fun invoke(timesStamp: Long) {
        sharedPreferencesHelper.latestInteractionWithBasketTimeStamp = timesStamp
    }
}
