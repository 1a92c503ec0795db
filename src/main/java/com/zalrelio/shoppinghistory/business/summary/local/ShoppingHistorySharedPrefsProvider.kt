/*
 * Keeps, in a private SharedPreferences file, the id of the latest dismissed purchase summary
 * transaction, with one entry for each country code.
 */
package com.zalrelio.shoppinghistory.business.summary.local

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * Hilt supplies the application context, and the preferences object is opened once, when this
 * class is constructed.
 */
class ShoppingHistorySharedPrefsProvider @Inject constructor(@ApplicationContext private val context: Context) {

    private val sharedPrefs: SharedPreferences =
        context.getSharedPreferences(
            SHOPPING_HISTORY_SHARED_PREFS,
            Context.MODE_PRIVATE
        )

    /**
     * Kept per country, so a summary dismissed in one country does not hide one in another.
     */
    fun getLatestDismissedTransactionId(countryCode: String): String? =
        sharedPrefs.getString(LATEST_DISMISSED_TRANSACTION_ID + countryCode.lowercase(), null)

    /**
     * The country code is lowercased, so "DE" and "de" both use the key
     * LATEST_DISMISSED_TRANSACTION_ID_de; a new save replaces the id stored earlier for that
     * country.
     */
    fun saveLatestDismissedTransactionId(transactionId: String, countryCode: String) = sharedPrefs.edit()
        .putString(LATEST_DISMISSED_TRANSACTION_ID + countryCode.lowercase(), transactionId)
        .apply()

    companion object {
        const val SHOPPING_HISTORY_SHARED_PREFS = "shopping_history_shared_prefs"
        private const val LATEST_DISMISSED_TRANSACTION_ID = "LATEST_DISMISSED_TRANSACTION_ID_"
    }
}
