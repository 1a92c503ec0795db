package com.zalrelio.util

import android.content.Context
import android.content.SharedPreferences
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * Helper to deal with custom Disney badge status
 */
class DisneyBadgeSharedPrefsHelper @Inject constructor(@ApplicationContext private val context: Context) {

    companion object {
        private const val DISNEY_PREFS_NAME = "disney_badge_prefs"
        private const val DISNEY_ACTIVE_STATUS_END_OF_MONTH_KEY = "active_status_end_of_month"
        private const val DISNEY_NEW_STATUS_KEY = "new_status_displayed"
        private const val DISNEY_NEW_STATUS_DISPLAY_UNTIL_KEY = "new_status_display_until"

    }
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(DISNEY_PREFS_NAME, Context.MODE_PRIVATE)
    /**
     * One editor is shared by all writes, and each apply() commits whatever it holds.
     */
    private val editor: SharedPreferences.Editor = sharedPreferences.edit()

    /**
     * Sets the active status to cancelled, meaning the status will be active until the end of the month.
     */
    private fun setActiveStatusCancelled() {
        // Set to end of month if not already set
        if (!sharedPreferences.contains(DISNEY_ACTIVE_STATUS_END_OF_MONTH_KEY)) {
            setEndOfMonth()
        }
    }

    /**
     * Sets the end of the month as the time until the status is valid.
     */
    private fun setEndOfMonth() {
        val calendar = Calendar.getInstance()
        calendar.time = Date()

        // Set to end of month
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 1)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        // Lenient rollover: one millisecond before the 1st of next month is 23:59:59.999 on this
        // month's last day. December rolls into January of the next year.
        calendar.set(Calendar.MILLISECOND, calendar.get(Calendar.MILLISECOND) - 1)

        editor.putLong(DISNEY_ACTIVE_STATUS_END_OF_MONTH_KEY, calendar.time.time)
        editor.apply()
    }

    /**
     * Sets the new status as displayed, meaning the status will be displayed for 2 weeks.
     */
    private fun setNewStatusDisplayed() {
        val calendar = Calendar.getInstance()
        calendar.time = Date()

        // Two weeks from now
        calendar.add(Calendar.WEEK_OF_YEAR, 2)
        val endOfDayTwoWeeks = calendar.time.time

        // Store the date for later use
        if (sharedPreferences.getLong(DISNEY_NEW_STATUS_DISPLAY_UNTIL_KEY, 0) <= 0) {
            editor.putLong(DISNEY_NEW_STATUS_DISPLAY_UNTIL_KEY, endOfDayTwoWeeks)
            editor.apply()
        }
    }

    /**
     * Sets the Disney new status as clicked, meaning the status will not be displayed anymore.
     */
    fun setDisneyNewStatusClicked() {
        editor.putBoolean(DISNEY_NEW_STATUS_KEY, true).apply()
    }

    /**
     * Checks if the active status is cancelled and should be displayed.
     */
    fun shouldDisplayActiveStatusCancelled(): Boolean {
        val endOfMonth = sharedPreferences.getLong(DISNEY_ACTIVE_STATUS_END_OF_MONTH_KEY, 0)

        // The value is re-read after storing, so the call that stores it already sees it.
        if(endOfMonth == 0L) {
            setActiveStatusCancelled()
        }

        // If current date is before end of month, it should be shown
        val currentDate = Date().time

        return currentDate < sharedPreferences.getLong(DISNEY_ACTIVE_STATUS_END_OF_MONTH_KEY, 0)
    }

    /**
     * Checks if the new status is displayed and should be shown.
     */
    fun shouldShowDisneyNewBadge(): Boolean {
        // A click hides the badge regardless of any remaining display period.
        if (sharedPreferences.getBoolean(DISNEY_NEW_STATUS_KEY, false)) {
            // Status already clicked by user
            return false
        }

        val displayStatusUntil = sharedPreferences.getLong(DISNEY_NEW_STATUS_DISPLAY_UNTIL_KEY, 0)

        if(displayStatusUntil == 0L) {
            setNewStatusDisplayed()
        }

        val currentDate = Date().time

        // The value is re-read after storing, so the first call already sees the two-week
        // deadline.
        return currentDate < sharedPreferences.getLong(DISNEY_NEW_STATUS_DISPLAY_UNTIL_KEY, 0)
    }
}
