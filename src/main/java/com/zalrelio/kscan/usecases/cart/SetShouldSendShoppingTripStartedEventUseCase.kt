package com.zalrelio.kscan.usecases.cart

import com.zalrelio.kscan.SharedPreferencesHelper

class SetShouldSendShoppingTripStartedEventUseCase(private val sharedPreferencesHelper: SharedPreferencesHelper) {
    operator fun invoke(value: Boolean) {
        sharedPreferencesHelper.shouldSendShoppingTripStartedEvent = value
    }
}
