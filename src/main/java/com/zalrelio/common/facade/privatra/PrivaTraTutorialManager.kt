package com.zalrelio.common.facade.privatra

import android.content.Context

/**
 * Whether the mobile-payment tutorial is still to be shown.
 */
interface PrivaTraTutorialManager {
    fun shouldShowTutorial(context: Context): Boolean

    fun saveTutorialIsShownOnFullRegistration(context: Context, isShown: Boolean)
}
