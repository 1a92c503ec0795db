/*
 * Reads and writes three badge-visibility flags in private SharedPreferences, and each getter is
 * paired with a saver on the same file and key. The profile flag is stored in one file and the two
 * umbrella flags in another, so a flag's getter and saver must name the same file or the saved
 * value is never read back. A flag that has never been saved falls back to the getter's default.
 */
package com.zalrelio.common.preferences

import android.content.Context

object BottomBarBadgeSharedPrefHelper {
    private const val BOTTOM_BAR_BADGE_SHARED_PREFS = "BOTTOM_BAR_BADGE_SHARED_PREFS"
    private const val UMBRELLA_SHARED_PREFS = "UMBRELLA_SHARED_PREFERENCES"
    private const val IS_PROFILE_BADGE_VISIBLE = "IS_PROFILE_BADGE_VISIBLE"
    private const val IS_PROFILE_UMBRELLA_NEW_BADGE_VISIBLE = "IS_PROFILE_UMBRELLA_NEW_BADGE_VISIBLE"
    private const val IS_PROFILE_UMBRELLA_LEAK_BADGE_VISIBLE = "IS_PROFILE_UMBRELLA_LEAK_BADGE_VISIBLE"

    /**
     * Defaults to true, so the badge shows until a false is saved.
     */
    fun isProfileBadgeVisible(context: Context): Boolean {
        return context.getSharedPreferences(BOTTOM_BAR_BADGE_SHARED_PREFS, Context.MODE_PRIVATE)
            .getBoolean(IS_PROFILE_BADGE_VISIBLE, true)
    }

    /**
     * Unlike the other two flags, this one defaults to false, so it stays hidden until true is
     * saved.
     */
    fun isUmbrellaLeakBadgeVisible(context: Context): Boolean {
        return context.getSharedPreferences(UMBRELLA_SHARED_PREFS, Context.MODE_PRIVATE)
            .getBoolean(IS_PROFILE_UMBRELLA_LEAK_BADGE_VISIBLE, false)
    }

    fun isUmbrellaNewBadgeVisible(context: Context): Boolean {
        return context.getSharedPreferences(UMBRELLA_SHARED_PREFS, Context.MODE_PRIVATE)
            .getBoolean(IS_PROFILE_UMBRELLA_NEW_BADGE_VISIBLE, true)
    }

    /**
     * apply() updates memory at once and writes to disk asynchronously, reporting no success or
     * failure.
     */
    fun saveProfileBadgeVisibility(context: Context, isBadgeVisible: Boolean) {
        context.getSharedPreferences(BOTTOM_BAR_BADGE_SHARED_PREFS, Context.MODE_PRIVATE)
            .edit().putBoolean(IS_PROFILE_BADGE_VISIBLE, isBadgeVisible).apply()
    }

    fun saveUmbrellaLeakBadgeVisibility(
        context: Context,
        isBadgeVisible: Boolean,
    ) {
        context.getSharedPreferences(UMBRELLA_SHARED_PREFS, Context.MODE_PRIVATE).edit()
            .putBoolean(IS_PROFILE_UMBRELLA_LEAK_BADGE_VISIBLE, isBadgeVisible).apply()
    }

    fun saveUmbrellaNewBadgeVisibility(
        context: Context,
        isBadgeVisible: Boolean,
    ) {
        context.getSharedPreferences(UMBRELLA_SHARED_PREFS, Context.MODE_PRIVATE).edit()
            .putBoolean(IS_PROFILE_UMBRELLA_NEW_BADGE_VISIBLE, isBadgeVisible).apply()
    }
}
