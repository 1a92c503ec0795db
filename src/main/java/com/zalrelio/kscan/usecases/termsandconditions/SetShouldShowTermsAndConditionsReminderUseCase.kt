/*
 * Forwards a Boolean to SharedPreferencesHelper.setSawTermsAndConditionsReminder on each invoke,
 * returning nothing and leaving storage to that helper.
 */
package com.zalrelio.kscan.usecases.termsandconditions

import com.zalrelio.kscan.SharedPreferencesHelper
import javax.inject.Inject

class SetShouldShowTermsAndConditionsReminderUseCase @Inject constructor(private val sharedPreferencesHelper: SharedPreferencesHelper) {
    operator fun invoke(value: Boolean) {
        sharedPreferencesHelper.setSawTermsAndConditionsReminder(value)
    }
}
