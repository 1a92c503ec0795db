package com.calbedex.android_sdk.shared

/**
 * How the widget's scroll arrows are shown: centred vertically beside the stories.
 */
enum class CalbedexMeWidgetScrollNavigationBehaviour {
    VERTICAL_CENTERED_CONTROLS,
}
