/*
 * Keeps a few scanner flags and one timestamp in a single private SharedPreferences file, opened
 * from the Hilt-injected application context. Each property reads the file on every get, so
 * nothing is cached in memory. Each set writes through the androidx `edit` extension, which
 * applies changes asynchronously by default. Values survive process restarts until they are
 * overwritten.
 */
package com.zalrelio.kscan

import android.content.Context

import androidx.core.content.edit
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext

class SharedPreferencesHelper @Inject constructor(
    @ApplicationContext ctx: Context,
) {
    /**
     * The file name and every key below are private constants, so all access to these values goes
     * through this class.
     */
    private val sharedPreferences = ctx.getSharedPreferences(K_SCAN_SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE)

    /**
     * Returns -1 when no timestamp has ever been stored, which lets callers tell "never
     * interacted" apart from a real time.
     */
    var latestInteractionWithBasketTimeStamp: Long
        get() = sharedPreferences.getLong(K_SCAN_LAST_INTERACTION_WITH_BASKET_TIMESTAMP_KEY, -1L)
        set(timeStamp) {
            sharedPreferences.edit { putLong(K_SCAN_LAST_INTERACTION_WITH_BASKET_TIMESTAMP_KEY, timeStamp) }
        }

    /**
     * Defaults to true, so before anything is written the event counts as due.
     */
    var shouldSendShoppingTripStartedEvent: Boolean
        get() = sharedPreferences.getBoolean(K_SCAN_SHOULD_SEND_SHOPPING_TRIP_STARTED_EVENT_KEY, true)
        set(value) {
            sharedPreferences.edit { putBoolean(K_SCAN_SHOULD_SEND_SHOPPING_TRIP_STARTED_EVENT_KEY, value) }
        }

    /**
     * Defaults to true, so the overlay counts as due until something stores false.
     */
    var shouldShowPreparationOverlay: Boolean
        get() = sharedPreferences.getBoolean(K_SCAN_SHOULD_SHOW_PREPARATION_OVERLAY_KEY, true)
        set(value) {
            sharedPreferences.edit { putBoolean(K_SCAN_SHOULD_SHOW_PREPARATION_OVERLAY_KEY, value) }
        }

    /**
     * Read-only here and written only through `setSawTermsAndConditionsReminder`. The getter
     * returns that stored value as-is, defaulting to true, so storing false makes it read false.
     */
    val shouldShowTermsAndConditionsReminder: Boolean
        get() = sharedPreferences.getBoolean(K_SCAN_SAW_TERMS_AND_CONDITIONS_REMINDER_KEY, true)

    fun setSawTermsAndConditionsReminder(value: Boolean) {
        sharedPreferences.edit { putBoolean(K_SCAN_SAW_TERMS_AND_CONDITIONS_REMINDER_KEY, value) }
    }

    companion object {
        private const val K_SCAN_SHARED_PREFERENCES_KEY = "K_SCAN_SHARED_PREFERENCES_KEY"
        private const val K_SCAN_LAST_INTERACTION_WITH_BASKET_TIMESTAMP_KEY =
            "K_SCAN_LAST_INTERACTION_WITH_BASKET_TIMESTAMP_KEY"
        private const val K_SCAN_SHOULD_SEND_SHOPPING_TRIP_STARTED_EVENT_KEY =
            "K_SCAN_SHOULD_SEND_SHOPPING_TRIP_STARTED_EVENT_KEY"
        private const val K_SCAN_SHOULD_SHOW_PREPARATION_OVERLAY_KEY = "K_SCAN_SHOULD_SHOW_PREPARATION_OVERLAY_KEY"
        private const val K_SCAN_SAW_TERMS_AND_CONDITIONS_REMINDER_KEY = "K_SCAN_SAW_TERMS_AND_CONDITIONS_REMINDER_KEY"
    }
}
