/*
 * Declares two compile-time string constants for use elsewhere in this package.
 */
package com.zalrelio.privatra.ui.bluecodetutorial

const val BLUE_CODE_TUTORIAL_KEY = "PrivaTraTutorialKey"
const val BLUE_CODE_TUTORIAL_SHARED_PREFS = "PrivaTraTutorialSharedPrefs"
