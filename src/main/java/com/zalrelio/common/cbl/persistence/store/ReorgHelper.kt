package com.zalrelio.common.cbl.persistence.store

import android.content.Context
import android.util.Log
import com.zalrelio.common.R
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.model.store.StoreEntity
import com.zalrelio.util.DateUtil
import com.zalrelio.util.StringUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

/**
 * Tells whether a store is before, in or after a reorganisation (its storeReorg from/to dates, compared by day).
 */
@EBean
open class ReorgHelper {

    @RootContext
    protected lateinit var context: Context

    @Bean
    protected lateinit var settingsPersister: SettingsPersister

    /**
     * Checks run in a fixed order, so a store counts as post-reorg before in-reorg and in-reorg before pre-reorg.
     * Returns "noReorg" when the store has no reorg data or no check matches.
     */
    fun calculateReorgState(store: StoreEntity): String = when {
        store.storeReorg == null -> "noReorg"
        isPostReorg(store) -> "postReorg"
        isReorg(store) -> "inReorg"
        isPreReorg(store) -> "preReorg"
        else -> "noReorg"
    }

    /** Empty unless the store is in reorg, so it can be shown unconditionally. */
    fun getReorgSinceString(store: StoreEntity): String =
        if (isReorg(store)) context.getString(R.string.since) + " " + DateUtil.parseDateStringToGermanDateString(store.storeReorg?.from) else ""

    fun getReorgUntilString(store: StoreEntity): String =
        if (isReorg(store)) context.getString(R.string.until) + " " + DateUtil.parseDateStringToGermanDateString(store.storeReorg?.to) else ""

    /** True only when today is at least a week past the reorg end date; a blank or unparsable end date gives false. */
    fun isPostReorg(store: StoreEntity): Boolean {
        val endDate = store.storeReorg?.to ?: return false
        return try {
            StringUtils.isNotBlank(endDate) && DateUtil.isDateOneWeekGreater(today(), DateUtil.parseDate(endDate))
        } catch (e: ParseException) {
            Log.e(TAG, e.toString())
            false
        }
    }

    /**
     * True at most once a day: the first call of a day records the day, later calls that day return false even when
     * the start date is within a week.
     */
    fun isPreReorg(store: StoreEntity): Boolean {
        val cal = Calendar.getInstance()
        var shouldShowPreWeek = false
        val startDate = store.storeReorg?.from
        if (store.storeReorg != null) {
            try {
                shouldShowPreWeek = StringUtils.isNotBlank(startDate) && DateUtil.isDateOneWeekLess(today(), DateUtil.parseDate(startDate))
            } catch (e: ParseException) {
                Log.e(TAG, e.toString())
            }
        }
        if (settingsPersister.oldPreReorgDay != cal.get(Calendar.DAY_OF_YEAR)) {
            settingsPersister.setOldPreReorgDay(cal.get(Calendar.DAY_OF_YEAR))
        } else {
            shouldShowPreWeek = false
        }
        return shouldShowPreWeek
    }

    /**
     * A null store or missing reorg data gives false. With no end date the reorg is open-ended from its start date,
     * a blank end date means no reorg, and both boundary days count as in reorg.
     */
    fun isReorg(store: StoreEntity?): Boolean {
        val reorg = store?.storeReorg ?: return false
        return try {
            val startDate = reorg.from
            if (StringUtils.isNotBlank(startDate) && DateUtil.isDateEqualOrGreater(today(), DateUtil.parseDate(startDate))) {
                val endDate = reorg.to
                endDate == null || (StringUtils.isNotBlank(endDate) && DateUtil.isDateEqualOrLess(today(), DateUtil.parseDate(endDate)))
            } else {
                false
            }
        } catch (e: ParseException) {
            Log.e(TAG, e.toString())
            false
        }
    }

    /** Today at midnight (formatting with a day-only pattern drops the time of day). */
    private fun today(): Date {
        val format = SimpleDateFormat("dd.MM.yyyy")
        return format.parse(format.format(Calendar.getInstance().time)) ?: Date()
    }

    companion object {
        private const val TAG = "ReorgHelper"
    }
}
