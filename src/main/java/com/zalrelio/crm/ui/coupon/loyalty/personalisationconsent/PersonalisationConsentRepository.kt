/*
 * Keeps a last-visit timestamp and a page-visit count in lazily opened SharedPreferences to decide
 * when the personalisation consent prompt shows. hasEnoughPageVisitsToShow reads and advances both
 * on the caller's thread. The other methods write from IO-dispatcher coroutines to undo a visit,
 * restamp the time, or reset both.
 */
package com.zalrelio.crm.ui.coupon.loyalty.personalisationconsent

import android.content.SharedPreferences
import com.zalrelio.common.coroutine.DispatcherHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PersonalisationConsentRepository(
    private val sharedPreferences: Lazy<SharedPreferences>,
    private val dispatcherHelper: DispatcherHelper,
) {

    /**
     * Reads 0 when never stored, which hasEnoughPageVisitsToShow treats as a first visit.
     */
    private val lastDateVisited
        get() = sharedPreferences.value.getLong(DATE_VISITS_KEY, 0L)
    /**
     * Re-read on every access, and apply() updates the in-memory map at once, so reads after a put
     * see the new count.
     */
    private val visits
        get() = sharedPreferences.value.getInt(PAGE_VISITS_KEY, 0)

    fun hasEnoughPageVisitsToShow(): Boolean {
        val lastVisitedDateLong = lastDateVisited
        val now = System.currentTimeMillis()

        // A day in milliseconds is 86,400,000, which fits in an Int.
        val isDayHasPassedSinceFirstLaunch = (now - lastVisitedDateLong) >= (1000 * 60 * 60 * 24)

        if (lastVisitedDateLong <= 0L) {
            sharedPreferences.value.edit()
                .putLong(DATE_VISITS_KEY, now)
                .apply()
            sharedPreferences.value.edit()
                .putInt(PAGE_VISITS_KEY, visits + 1)
                .apply()
            // The count was just raised, so a first-ever visit from 0 reads 1 and returns true.
            return listOf(1).contains(visits)
        } else if (isDayHasPassedSinceFirstLaunch && listOf(1).contains(visits)) {
            sharedPreferences.value.edit()
                .putLong(DATE_VISITS_KEY, now)
                .apply()
            sharedPreferences.value.edit()
                .putInt(PAGE_VISITS_KEY, visits + 1)
                .apply()
        } else if (isDayHasPassedSinceFirstLaunch) {
            sharedPreferences.value.edit()
                .putLong(DATE_VISITS_KEY, now)
                .apply()
            sharedPreferences.value.edit()
                .putInt(PAGE_VISITS_KEY, visits + 1)
                .apply()
            // From 3 the count becomes 4, which returns true; 2 becomes 3, which returns false.
            return listOf(1, 4, 9).contains(visits)
        }
        return false
    }

    fun invalidatePageVisit() {
        CoroutineScope(dispatcherHelper.getIODispatcher()).launch {
            val pageVisits = visits
            // Keeps the count from going below zero.
            if (pageVisits > 0) {
                sharedPreferences.value.edit()
                    .putInt(PAGE_VISITS_KEY, pageVisits - 1)
                    .apply()
            }
        }
    }

    /**
     * Only restamps the time, so the next one-day window starts now and the count is unchanged.
     */
    fun isFromPermission() {
        CoroutineScope(dispatcherHelper.getIODispatcher()).launch {
            sharedPreferences.value.edit()
                .putLong(DATE_VISITS_KEY, System.currentTimeMillis())
                .apply()
        }
    }

    fun refreshPersonalisationConsentPrefs() {
        CoroutineScope(dispatcherHelper.getIODispatcher()).launch {
            // Clear drops every key in these preferences, then both keys are written back as
            // zeros.
            sharedPreferences.value.edit()
                .clear()
                .apply()
            sharedPreferences.value.edit()
                .putInt(PAGE_VISITS_KEY, 0)
                .apply()
            sharedPreferences.value.edit()
                .putLong(DATE_VISITS_KEY, 0L)
                .apply()
        }
    }

    companion object {
        const val PERSONALISATION_CONTENT_PREFS = "personalisation_content_prefs"
        const val DATE_VISITS_KEY = "mp_last_date_visited"
        const val PAGE_VISITS_KEY = "mp_page_visits"
    }
}
