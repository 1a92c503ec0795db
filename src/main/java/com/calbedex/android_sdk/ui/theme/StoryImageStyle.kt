/*
 * Holds the image height, width and border radius as required, non-null integers.
 */
package com.calbedex.android_sdk.ui.theme

data class StoryImageStyle(
    val imageHeight: Int, val imageWidth: Int, val imageBorderRadius: Int
)
