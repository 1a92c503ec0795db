/*
 * Handles back for the flow: pops one view or clears the stack, then selects the entry point's
 * bottom-navigation tab.
 */
@file:JvmName("UmbrellaEntryPointKt")

package com.zalrelio.umbrella.onboarding

import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.uicore.navigation.ViewManager

fun UmbrellaEntryPoint.onBackPress(
    bottomNavigation: BottomNavigation,
    viewManager: ViewManager
) {
    when {
        viewManager.backStackCount > 0 -> viewManager.back()
        else -> viewManager.clearViewStack()
    }
    // Runs after either stack change, so the tab switch always happens.
    when (this) {
        UmbrellaEntryPoint.HOME -> {
            bottomNavigation.goToHome()
        }

        UmbrellaEntryPoint.PROFILE -> {
            bottomNavigation.goToProfile()
        }
    }
}
