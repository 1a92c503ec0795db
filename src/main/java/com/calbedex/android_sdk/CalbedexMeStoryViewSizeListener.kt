package com.calbedex.android_sdk

/**
 * Told how a stories widget is sized.
 */
interface CalbedexMeStoryViewSizeListener {
    /** The widget's width and height in pixels changed. */
    fun onSizeChange(width: Int, height: Int)

    /** The height of the widget's content in pixels changed. */
    fun onContentHeightChange(height: Int)

    /** The line height in pixels and line count of the tallest story name. */
    fun onMaxStoryTextMeasured(lineHeight: Int, lineCount: Int)
}
