/*
 * Keeps one visibility flag for the badge in a private preferences file. The badge counts as
 * visible until hideBadge writes false, and nothing here sets the flag back to true.
 */
package com.zalrelio.zalrelio.homescreen.clickandreserve

import android.content.Context
import android.content.SharedPreferences
import com.zalrelio.common.facade.clickandreserve.ClickAndReserveBadgeSharedPrefManager

private const val CLICK_RESERVE_BADGE_SHARED_PREFS = "CLICK_AND_RESERVE_BADGE_SHARED_PREFS"
const val IS_BADGE_VISIBLE = "IS_BADGE_VISIBLE"

class ClickAndReserveBadgeSharedPrefManagerImpl(
    ctx: Context
) : ClickAndReserveBadgeSharedPrefManager {

    private val sharedPreferences = ctx.getSharedPreferences(CLICK_RESERVE_BADGE_SHARED_PREFS, Context.MODE_PRIVATE)

    override fun hideBadge() {
        // apply updates the in-memory value at once and writes to disk in the background.
        sharedPreferences.edit().putBoolean(IS_BADGE_VISIBLE, false).apply()
    }

    override fun isBadgeVisible(): Boolean {
        return sharedPreferences.getBoolean(IS_BADGE_VISIBLE, true)
    }
}
