/*
 * Writes the given value to shouldSendShoppingTripStartedEvent on the preferences helper; the
 * instance is called like a function, e.g. useCase(true).
 */
package com.zalrelio.kscan.usecases.cart

import com.zalrelio.kscan.SharedPreferencesHelper
import javax.inject.Inject

class SetShouldSendShoppingTripStartedEventUseCase @Inject constructor(private val sharedPreferencesHelper: SharedPreferencesHelper) {
    operator fun invoke(value: Boolean) {
        sharedPreferencesHelper.shouldSendShoppingTripStartedEvent = value
    }
}
