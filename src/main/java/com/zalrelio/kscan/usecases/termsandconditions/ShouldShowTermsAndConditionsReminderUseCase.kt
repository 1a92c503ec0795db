/*
 * Reads shouldShowTermsAndConditionsReminder from SharedPreferencesHelper on every invoke, with no
 * caching, so each call sees the helper's current value.
 */
package com.zalrelio.kscan.usecases.termsandconditions

import com.zalrelio.kscan.SharedPreferencesHelper
import javax.inject.Inject

class ShouldShowTermsAndConditionsReminderUseCase @Inject constructor(private val sharedPreferencesHelper: SharedPreferencesHelper) {
    operator fun invoke(): Boolean {
        return sharedPreferencesHelper.shouldShowTermsAndConditionsReminder
    }
}
