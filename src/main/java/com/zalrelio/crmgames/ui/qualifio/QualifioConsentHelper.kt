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
     * Only presence of the key is checked, so a stored false still counts as consent given.
     */
    fun getConsentState(): Boolean {
        return sharedPreferences.contains(QUALIFIO_CONSENT_STATE)
    }

    companion object {
        const val QUALIFIO_CONSENT_STATE = "qualifio_consent_state"
        const val QUALIFIO_CONSENT_NAME = "qualifio_game"
    }
}
