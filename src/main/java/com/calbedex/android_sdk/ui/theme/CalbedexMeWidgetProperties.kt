/*
 * Holds optional width, height and radius values for story items; any may be null.
 */
package com.calbedex.android_sdk.ui.theme

data class CalbedexMeWidgetProperties(
   val storyWidth: Int?, val storyHeight: Int?, val storyRadius: Int?
)
