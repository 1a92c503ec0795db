package com.zalrelio.kscan.usecases.termsandconditions

import com.zalrelio.kscan.SharedPreferencesHelper

class SetShouldShowTermsAndConditionsReminderUseCase(private val sharedPreferencesHelper: SharedPreferencesHelper) {
    /**
     * Writes the given value straight to the saw-reminder preference.
     */
    operator fun invoke(value: Boolean) {
        sharedPreferencesHelper.setSawTermsAndConditionsReminder(value)
    }
}
