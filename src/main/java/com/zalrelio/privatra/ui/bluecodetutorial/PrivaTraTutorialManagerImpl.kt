/*
 * Stores whether the tutorial has been shown as one boolean in private shared preferences. It
 * reads that flag back to decide whether to show the tutorial again.
 */
package com.zalrelio.privatra.ui.bluecodetutorial

import android.content.Context

import com.zalrelio.common.facade.privatra.PrivaTraTutorialManager

object PrivaTraTutorialManagerImpl: PrivaTraTutorialManager {

    private const val BLUE_CODE_TUTORIAL_SHARED_PREFS = "PrivaTraTutorialSharedPrefs"
    private const val BLUE_CODE_TUTORIAL_KEY = "PrivaTraTutorialKey"

    /**
     * apply() writes asynchronously, so the flag may not yet be on disk when this returns.
     */
    override fun saveTutorialIsShownOnFullRegistration(context: Context, isShown: Boolean) {
        context.getSharedPreferences(BLUE_CODE_TUTORIAL_SHARED_PREFS, Context.MODE_PRIVATE)
            .edit()
            .putBoolean(BLUE_CODE_TUTORIAL_KEY, isShown)
            .apply()
    }

    /**
     * Inverts the stored flag. When nothing has been saved, the default false makes this return
     * true.
     */
    override fun shouldShowTutorial(context: Context): Boolean {
        return context.getSharedPreferences(BLUE_CODE_TUTORIAL_SHARED_PREFS, Context.MODE_PRIVATE)
            .getBoolean(BLUE_CODE_TUTORIAL_KEY, false)
            .not()
    }

}
