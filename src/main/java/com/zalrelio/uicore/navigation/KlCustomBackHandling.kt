package com.zalrelio.uicore.navigation

/**
 * A screen that handles back itself; onBack returns true when it did.
 */
interface KlCustomBackHandling {
    fun onBack(): Boolean
}
