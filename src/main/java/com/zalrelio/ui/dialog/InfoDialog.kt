package com.zalrelio.ui.dialog

const val MAX_SYMBOLS_FEEDBACK = 350
const val BUTTON_FADE_ANIMATION_DURATION = 1000L
const val DE_BUTTON_VISIBILITY_DELAY = 6000L
/**
 * Result keys must match exactly wherever they are set and read.
 */
const val DIALOG_DISMISSED_REQUEST_KEY = "Dialog Dismissed"
const val DIALOG_EXTRA_PRIMARY_BUTTON = "Primary Button Clicked"
