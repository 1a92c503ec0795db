/*
 * Draws a single-line, pill-shaped badge: a Box holding a Text whose background comes from an
 * optional list of color resources (drawn as a left-to-right gradient), an optional single color
 * resource, or nothing. The chosen background modifier is chained with a test tag, centering and
 * padding, so the rounded fill surrounds the text and its padding. A preview renders a two-color
 * gradient sample.
 */
package com.zalrelio.contentpartnership.ui.ui.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.contentpartnership.R
import com.zalrelio.ui.composeutils.zalrelioFontFamily

/**
 * Separate test tags let UI tests find the outer Box and the inner Text independently.
 */
private const val TIER_PLAN_BADGE_BOX_LAYOUT_TAG = "TierPlanBadgeBoxLayout"

private const val TIER_PLAN_BADGE_TEXT_TAG = "TierPlanBadgeText"

@Composable
fun TierPlanDisplayBadgeComposable(
    text: String,
    gradientColors: List<Int>? = null,
    backgroundColorResId: Int? = null,
    textColorResId: Int = android.R.color.white
) {
    Box(modifier = Modifier.testTag(TIER_PLAN_BADGE_BOX_LAYOUT_TAG)) {
        // A gradient takes precedence over a plain background color
        val modifier = when {
            gradientColors != null -> Modifier.background(
                brush = Brush.horizontalGradient(gradientColors.map { colorResource(it) }),
                shape = RoundedCornerShape(16.dp)
            )
            backgroundColorResId != null -> Modifier.background(
                color = colorResource(backgroundColorResId),
                shape = RoundedCornerShape(16.dp)
            )
            else -> Modifier
        }

        // Background comes before padding in the chain, so the 8 dp by 4 dp padding sits inside
        // the rounded fill. Long labels are cut to one line with an ellipsis.
        Text(
            text = text,
            modifier = modifier
                .then(Modifier.testTag(TIER_PLAN_BADGE_TEXT_TAG))
                .align(Alignment.Center)
                .padding(horizontal = 8.dp, vertical = 4.dp),
            style = TextStyle(
                color = colorResource(textColorResId),
                fontSize = 12.sp,
                fontWeight = FontWeight.W500,
                fontFamily = zalrelioFontFamily,
                lineHeight = 14.sp
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

@Preview
@Composable
fun TierPlanDisplayBadgeComposablePreview() {
    TierPlanDisplayBadgeComposable(
        text = "Tier 1",
        gradientColors = listOf(
            R.color.disney_plus_badge_gradient_start,
            R.color.disney_plus_badge_gradient_end
        )
    )
}
