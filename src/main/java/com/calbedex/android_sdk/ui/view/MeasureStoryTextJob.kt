/*
 * Measures every non-blank story name in an offscreen text view set up with the customised width,
 * text size, font and centred wrapping, and keeps the line count and line height of the tallest
 * result. The two values go to the listener on the main thread; with no non-blank names both stay
 * 0.
 */
package com.calbedex.android_sdk.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.text.LineBreaker
import android.os.Build
import android.text.Layout
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.calbedex.android_sdk.CalbedexMeStoryViewSizeListener
import com.calbedex.android_sdk.util.Util
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun StoriesAdapter.measureStoryText(
    context: Context,
    calbedexMeStoryViewSizeListener: CalbedexMeStoryViewSizeListener?
) {
    // A missing width becomes 0 and fractions are truncated, e.g. 120.7f gives 120; this is the
    // exact measuring width.
    val storyImageWidth = (uiCustomization?.storyImageWidth ?: 0f).toInt()
    val storyTextSize = uiCustomization?.storyTextSize ?: 16f
    val tmpTextView = AppCompatTextView(context)
    tmpTextView.layoutParams = ViewGroup.LayoutParams(
        storyImageWidth,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    tmpTextView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO

    // LineBreaker only exists from API 29; older versions keep the default break strategy.
    if (Build.VERSION.SDK_INT >= 29) {
        tmpTextView.breakStrategy = LineBreaker.BREAK_STRATEGY_SIMPLE
    }

    tmpTextView.hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_NORMAL
    // No ellipsizing, so long names wrap and the measured height covers all their lines.
    tmpTextView.ellipsize = null
    tmpTextView.textAlignment = View.TEXT_ALIGNMENT_CENTER
    tmpTextView.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
    tmpTextView.setTextColor(Color.BLACK)
    tmpTextView.textSize = storyTextSize

    uiCustomization?.storyTextFont?.let { storyTextFont ->
        // A font that fails to load leaves the default typeface in place.
        runCatching { Util.getFont(context, storyTextFont) }.getOrNull()?.let { typeface ->
            tmpTextView.typeface = typeface
        }
    }

    val widthSpec = View.MeasureSpec.makeMeasureSpec(
        storyImageWidth,
        View.MeasureSpec.EXACTLY
    )
    // UNSPECIFIED lets the height grow to fit every line.
    val heightSpec = View.MeasureSpec.makeMeasureSpec(
        0,
        View.MeasureSpec.UNSPECIFIED
    )
    var largestHeightMeasured = 0

    var maxLineCount = 0
    var maxLineHeight = 0

    storiesList.forEach { storyWithViewed ->
        val storyText = storyWithViewed.story.name ?: ""

        // Null names become empty and are skipped with blank ones.
        if (storyText.isNotBlank()) {
            tmpTextView.text = storyText
            tmpTextView.measure(
                widthSpec,
                heightSpec
            )
            val textViewHeight = tmpTextView.measuredHeight

            // Strictly greater only, so a tie keeps the earlier story's line count and height.
            if (textViewHeight > largestHeightMeasured) {
                largestHeightMeasured = textViewHeight
                maxLineCount = tmpTextView.lineCount
                maxLineHeight = tmpTextView.lineHeight
            }
        }
    }

    withContext(Dispatchers.Main) {
        calbedexMeStoryViewSizeListener?.onMaxStoryTextMeasured(
            maxLineHeight,
            maxLineCount
        )
    }
}
