/*
 * Holds the default look of a stories widget as one immutable value. It covers the widget frame
 * and title, the story image and text, the styling for seen items, the LIVE and NEW labels, the
 * grid column count and the widget type. Colors are packed ARGB ints from android.graphics.Color,
 * so a color value of 0 means fully transparent, not black.
 */
package com.calbedex.android_sdk.ui.theme

import android.graphics.Color
import com.calbedex.android_sdk.shared.LabelPosition
import com.calbedex.android_sdk.shared.StoryTextPosition
import com.calbedex.android_sdk.shared.TextAlign
import com.calbedex.android_sdk.shared.WidgetType

/**
 * Every parameter has a default, so DefaultConfiguration() gives a complete set of values. Calling
 * copy(widgetTitleSize = 18) changes just that field and keeps all the others. Equality compares
 * all of the fields. The itemLiveBorderColor default calls Color.parseColor each time an instance
 * is built without that argument. The zero defaults of widgetBorderColor, widgetTitleBorderColor,
 * itemLiveBackground and itemLiveColor are transparent colors.
 */
data class DefaultConfiguration(
    val widgetBackgroundColor: Int = Color.WHITE, // color int
    val widgetBorderWidth: Int = 0,
    val widgetBorderColor: Int = 0, // color int
    val widgetBorderRadius: Float = 0.0f,
    val widgetTitleVisible: Boolean = false,
    val widgetTitle: String = "",
    val widgetTitleFont: String? = null,
    val widgetTitleSize: Int = 16,
    val widgetTitleColor: Int = Color.BLACK, // color int
    val widgetTitleAlign: TitleAlign = TitleAlign.CENTER,
    val widgetTitleBorderWidth: Int = 0,
    val widgetTitleBorderColor: Int = 0, // color int
    val widgetHorizontalSpacing: Int = 10,
    val widgetVerticalSpacing: Int = 5,
    val storyImageHeight: Int = 150,
    val storyImageWidth: Int = 150,
    val storyImageBorderRadius: Float = 50.0f,
    val storyImageBorderSize: Int = 1,
    val storyImageBorderColor: Int = Color.GRAY, // color int
    val itemBorderPadding: Int = 0,
    val storyTextPosition: StoryTextPosition = StoryTextPosition.UNDEFINED,
    val storyTextIsVisible: Boolean = true,
    val storyTextFont: String? = null,
    val storyTextSize: Int = 12,
    val storyTextColor: Int = Color.BLACK, // color int
    val itemTextAlign: TextAlign = TextAlign.CENTER,
    val progressBarColor: Int = Color.RED, // color int
    val itemsGap: Int = 5,
    val itemMarkAsSeen: Boolean = false,
    val itemSeenOpacity: Int = 20,
    val itemSeenBorderColor: Int = Color.GRAY, // color int
    val itemSeenBorderWidth: Int = 0,
    val itemLiveLabelPosition: LabelPosition = LabelPosition.OUT,
    val itemLiveLabel: String = "LIVE",
    val itemLiveBackground: Int = 0, // color int
    val itemLiveColor: Int = 0, // color int
    val itemLiveLabelSize: Int = 12,
    val itemLiveBorderWidth: Int = 1,
    val itemLiveBorderColor: Int = Color.parseColor("#E86464"), // color int
    val itemNewLabelPosition: LabelPosition = LabelPosition.IN,
    val itemNewLabelShow: Boolean = false,
    val itemNewLabel: String = "NEW",
    val itemNewBackground: Int = Color.YELLOW, // color int
    val itemNewColor: Int = Color.WHITE, // color int
    val itemNewLabelSize: Int = 12,
    val gridColumnCount: Int = 1,
    val widgetType: WidgetType = WidgetType.CAROUSEL
)
