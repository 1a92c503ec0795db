package com.zalrelio.ui.navigation

/**
 * Marks a screen that is shown without the app's bottom navigation bar.
 */
interface BNoBottomBar
