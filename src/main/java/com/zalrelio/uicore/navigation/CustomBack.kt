package com.zalrelio.uicore.navigation

/**
 * A screen that handles the back press itself: the main activity asks it before popping.
 */
interface CustomBack {
    fun onBack(isCustomEnabled: Boolean = true): Boolean
}
