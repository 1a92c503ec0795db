package com.zalrelio.uicore.navigation

/**
 * Marks a screen shown without the bottom navigation bar ([BNoBottomBar]) that still keeps the
 * loyalty card button: the bottom navigation handler does not hide the button for it.
 */
interface KCardWithoutBottomBar
