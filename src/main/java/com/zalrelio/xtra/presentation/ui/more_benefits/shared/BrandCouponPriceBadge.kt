/*
 * Draws a price badge: a colored surface with a large price line above a smaller label line, both
 * white and centered. The trimmed length of the price picks one of two font size and line height
 * pairs, while the label always uses one fixed style. All sizes come from the private constant
 * object at the end of the file and become dp or sp where they are used.
 */
package com.zalrelio.xtra.presentation.ui.more_benefits.shared

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex

import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.composeutils.zalrelioHeavyFontFamily
import com.zalrelio.xtra.R
import com.zalrelio.xtra.presentation.ui.more_benefits.shared.PriceBadgeValues.BADGE_BOTTOM_PADDING
import com.zalrelio.xtra.presentation.ui.more_benefits.shared.PriceBadgeValues.BADGE_HORIZONTAL_PADDING
import com.zalrelio.xtra.presentation.ui.more_benefits.shared.PriceBadgeValues.BADGE_TOP_PADDING
import com.zalrelio.xtra.presentation.ui.more_benefits.shared.PriceBadgeValues.BADGE_Z_INDEX
import com.zalrelio.xtra.presentation.ui.more_benefits.shared.PriceBadgeValues.BIG_BADGE_LINE_HEIGHT
import com.zalrelio.xtra.presentation.ui.more_benefits.shared.PriceBadgeValues.BIG_BADGE_TEXT_SIZE
import com.zalrelio.xtra.presentation.ui.more_benefits.shared.PriceBadgeValues.BIG_BADGE_TEXT_THRESHOLD
import com.zalrelio.xtra.presentation.ui.more_benefits.shared.PriceBadgeValues.ROUNDED_CORNER_VALUE
import com.zalrelio.xtra.presentation.ui.more_benefits.shared.PriceBadgeValues.STANDARD_BADGE_LINE_HEIGHT
import com.zalrelio.xtra.presentation.ui.more_benefits.shared.PriceBadgeValues.STANDARD_BADGE_TEXT_SIZE
import com.zalrelio.xtra.presentation.ui.more_benefits.shared.PriceBadgeValues.SUB_TEXT_FONT_SIZE
import com.zalrelio.xtra.presentation.ui.more_benefits.shared.PriceBadgeValues.SUB_TEXT_LINE_HEIGHT

/**
 * The default shape keeps the top corners square and rounds only the bottom two by
 * ROUNDED_CORNER_VALUE dp, so a caller's own shape replaces that look entirely.
 */
@Composable
internal fun BrandCouponPriceBadge(
    modifier: Modifier = Modifier,
    price: String,
    priceType: String,
    shape: Shape = RoundedCornerShape(0.dp, 0.dp, ROUNDED_CORNER_VALUE.dp, ROUNDED_CORNER_VALUE.dp)
) {
    // Shorter prices get the larger style. Trimming means surrounding spaces don't count, so "  €5
    // " has length 2 and gets 20sp text. "1.234,56 €" has length 10, which is above 8, so it falls
    // back to 16sp. Only this check uses the trimmed text; the untrimmed price is what gets
    // displayed.
    val isBigBadge = price.trim().length <= BIG_BADGE_TEXT_THRESHOLD
    // The z-index is chained after the caller's modifier, so the badge draws over siblings with a
    // lower z-index in the same parent layout.
    Surface(
        modifier = modifier.zIndex(BADGE_Z_INDEX),
        shape = shape,
        color = colorResource(R.color.kis_red)
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = BADGE_HORIZONTAL_PADDING.dp)
                .padding(top = BADGE_TOP_PADDING.dp, bottom = BADGE_BOTTOM_PADDING.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = price,
                style = TextStyle(
                    color = colorResource(R.color.kis_white),
                    fontSize = if (isBigBadge) BIG_BADGE_TEXT_SIZE.sp else STANDARD_BADGE_TEXT_SIZE.sp,
                    fontWeight = FontWeight.ExtraBold,
                    fontFamily = zalrelioHeavyFontFamily,
                    textAlign = TextAlign.Center,
                    lineHeight = if (isBigBadge) BIG_BADGE_LINE_HEIGHT.sp else STANDARD_BADGE_LINE_HEIGHT.sp
                )
            )
            Text(
                text = priceType,
                style = TextStyle(
                    color = colorResource(R.color.kis_white),
                    fontSize = SUB_TEXT_FONT_SIZE.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = zalrelioFontFamily,
                    textAlign = TextAlign.Center,
                    lineHeight = SUB_TEXT_LINE_HEIGHT.sp
                )
            )
        }
    }
}

/**
 * Values are plain numbers, and each use site decides whether one is dp or sp.
 */
private object PriceBadgeValues {
    // Rounded Corner Shape Value
    const val ROUNDED_CORNER_VALUE = 4

    // Dimensions and text sizes
    const val BADGE_Z_INDEX = 2f
    const val BADGE_HORIZONTAL_PADDING = 4
    const val BADGE_TOP_PADDING = 3
    const val BADGE_BOTTOM_PADDING = 4
    /**
     * Inclusive upper bound on the trimmed price length for the big text style.
     */
    const val BIG_BADGE_TEXT_THRESHOLD = 8
    const val BIG_BADGE_TEXT_SIZE = 20
    const val STANDARD_BADGE_TEXT_SIZE = 16
    const val SUB_TEXT_FONT_SIZE = 12
    /**
     * Line heights pair with the text sizes above: big 20sp text gets 29sp lines, and standard
     * 16sp text gets 20sp lines.
     */
    const val BIG_BADGE_LINE_HEIGHT = 29
    const val STANDARD_BADGE_LINE_HEIGHT = 20
    const val SUB_TEXT_LINE_HEIGHT = 20
}
