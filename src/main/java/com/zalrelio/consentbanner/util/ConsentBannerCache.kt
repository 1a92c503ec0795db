/*
 * Stores one boolean consent decision in the injected SharedPreferences under a single key, and
 * reports whether any decision has been stored yet.
 */
package com.zalrelio.consentbanner.util

import android.content.SharedPreferences
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConsentBannerCache @Inject constructor(
    private val sharedPreferences: SharedPreferences
) {

    fun hasConsentState(): Boolean {
        return sharedPreferences.contains(CONSENT_STATE)
    }

    fun saveConsentState(consentState: Boolean) {
        sharedPreferences.edit().putBoolean(CONSENT_STATE, consentState).apply()
    }

    /**
     * Returns false both when false was saved and when nothing was saved; hasConsentState tells
     * these two cases apart.
     */
    fun getConsentState() = sharedPreferences.getBoolean(CONSENT_STATE, false)

    companion object {

        private const val CONSENT_STATE = "consentState"
    }
}
