/*
 * Stores in private shared preferences whether the toggle-on message was shown, as one boolean. It
 * also stores the countries where the toggle-off message was shown, as one string in which each
 * code is followed by an underscore. Saving the toggle-off state uses the home store country code
 * from StoreDataCacheProxy and does nothing when that code is null.
 */
package com.zalrelio.crm.ui.shoppinghistory

import android.content.Context

import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.facade.crm.shoppinghistory.DigitalReceiptMessageSharedPrefManager

class DigitalReceiptMessageSharedPrefManagerImpl(ctx: Context): DigitalReceiptMessageSharedPrefManager {

  private val sharedPreferences = ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

  /**
   * Matches by substring, so "FR" counts as shown when "DE_FR_" is stored.
   */
  override fun getToggleOffMessageShown(countryCode: String): Boolean? =
    sharedPreferences.getString(PREF_COUNTRIES_KEY, "")?.contains(countryCode)

  override fun getToggleOnMessageShown(): Boolean =
    sharedPreferences.getBoolean(TOGGLE_ON_MESSAGE_PREF_KEY, false)

  override fun saveToggleOffMessageShown() {
    StoreDataCacheProxy.homeStoreCountryCode?.let { saveToggleOffMessageIsShown(it) }
  }

  override fun saveToggleOnMessageShown() {
    sharedPreferences.edit().putBoolean(TOGGLE_ON_MESSAGE_PREF_KEY, true).apply()
  }

  private fun saveToggleOffMessageIsShown(countryCode: String) {
    // A blank or null stored value is replaced, so saving "FR" writes "FR_".
    sharedPreferences.getString(PREF_COUNTRIES_KEY, "")?.let { countryCodeString ->
      if (countryCodeString.isBlank()) {
        putCountryCodeString(countryCode)
      } else {
        if (!countryCodeString.contains(countryCode)) {
          // Appends only codes not already present: with "DE_" stored, saving "FR" writes
          // "DE_FR_".
          putCountryCodeString(countryCodeString + countryCode)
        }
      }
    } ?: putCountryCodeString(countryCode)
  }

  private fun putCountryCodeString(countryCodeStr: String) {
    // The underscore is added to the whole string, which ends each newly appended code.
    sharedPreferences.edit().putString(PREF_COUNTRIES_KEY, "${countryCodeStr}_").apply()
  }

  companion object {
    private const val PREF_NAME = "DIGITAL_RECEIPT_MESSAGES_SHARED_PREFS"
    private const val PREF_COUNTRIES_KEY = "COUNTRY_CODES"
    private const val TOGGLE_ON_MESSAGE_PREF_KEY = "TOGGLE_ON_MESSAGE_SHOWN"
  }

}
