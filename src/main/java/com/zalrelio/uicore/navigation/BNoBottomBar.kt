package com.zalrelio.uicore.navigation

/**
 * Marks a screen shown without the app's bottom navigation bar; the bottom navigation handler hides
 * the bar while it is shown unless [showBottomBar] says otherwise. Screens that appear without an
 * animation say so through [isAnimated].
 */
interface BNoBottomBar {
    fun showBottomBar(): Boolean = false

    fun isAnimated(): Boolean = true
}
