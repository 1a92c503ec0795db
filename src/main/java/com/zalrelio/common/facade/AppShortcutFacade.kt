package com.zalrelio.common.facade

/**
 * Adds or removes the launcher shortcut to the customer card.
 */
interface AppShortcutFacade {
    fun configureKCardShortcut(shouldSubscribe: Boolean? = null)
}
