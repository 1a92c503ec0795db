package com.zalrelio.kscan.usecases.termsandconditions

import com.zalrelio.kscan.SharedPreferencesHelper

class ShouldShowTermsAndConditionsReminderUseCase(private val sharedPreferencesHelper: SharedPreferencesHelper) {
    /**
     * Reads the persisted preference on every call; nothing is cached here.
     */
    operator fun invoke(): Boolean {
        return sharedPreferencesHelper.shouldShowTermsAndConditionsReminder
    }
}
