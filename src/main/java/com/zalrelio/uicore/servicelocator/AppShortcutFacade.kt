package com.zalrelio.uicore.servicelocator

/**
 * The app's launcher shortcuts (customer card, self-scanning, marketplace search), as the CRM
 * facade hands them on. The customer card's shortcut follows the loyalty programme when no choice
 * is given; the other two are the app's own (its ShortcutHandler).
 */
interface AppShortcutFacade {
    fun configureKCardShortcut()

    fun configureKCardShortcut(shouldSubscribe: Boolean)

    fun configureKScanShortcut() {}

    fun configureKScanShortcut(shouldSubscribe: Boolean) {}

    fun configureMPSearchShortcut(shouldSubscribe: Boolean) {}
}
