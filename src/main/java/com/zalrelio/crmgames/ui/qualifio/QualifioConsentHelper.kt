package com.zalrelio.crmgames.ui.qualifio

import android.content.Context
import android.content.SharedPreferences

class QualifioConsentHelper(private val context: Context) {

    /**
     * Private preferences file shared by every instance made with any context of the app.
     */
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(QUALIFIO_CONSENT_NAME, Context.MODE_PRIVATE)

    fun saveConsentState(consentState: Boolean) {
        sharedPreferences.edit().putBoolean(QUALIFIO_CONSENT_STATE, consentState).apply()
    }

    /**
     * The stored value is read, so a stored false or a missing value counts as no consent.
     */
    fun getConsentState(): Boolean {
        return sharedPreferences.getBoolean(QUALIFIO_CONSENT_STATE, false)
    }

    companion object {
        const val QUALIFIO_CONSENT_STATE = "qualifio_consent_state"
        const val QUALIFIO_CONSENT_NAME = "qualifio_game"
    }
}
