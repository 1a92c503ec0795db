/*
 * Contract for the bottom navigation: it reports whether the bar is visible, may return a null
 * child fragment manager, and switches between the root destinations.
 */
package com.zalrelio.uicore.servicelocator

import androidx.fragment.app.FragmentManager

/**
 * interface for the bottom nav behaviour
 */
interface BottomNavigation {

    val isBottomBarVisible: Boolean

    fun getChildFragmentManager(): FragmentManager?

    fun goToHome()

    /**
     * viaBottomBar defaults to false, so callers outside the bar can leave it out.
     */
    fun goToCoupons(viaBottomBar: Boolean = false)

    fun goToOfferAlarm()

    fun goToOfferRootStart()

    fun goToMssRootStart()

    fun goToRecipes()

    fun goToMoreRootStart()
}
