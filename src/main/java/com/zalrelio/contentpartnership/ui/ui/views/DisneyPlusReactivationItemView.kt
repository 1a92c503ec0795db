/*
 * Draws one tappable card for a Disney+ reactivation tier: a fixed image on the left, a column of
 * texts, and an arrow on the right. The card takes the tier's name and description plus three
 * caller-formatted strings, and has no state of its own. Taps are split between two callbacks: the
 * whole card runs onClick, while the underlined package-information line runs
 * onMonthlyPlanInfoPressed. Every part carries a test tag so UI tests can find it.
 */
package com.zalrelio.contentpartnership.ui.ui.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.contentpartnership.R
import com.zalrelio.contentpartnership.domain.Tier
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.composeutils.robotoFontFamily

/**
 * The price and date arguments arrive as ready-made strings and are only passed into the subtitle
 * resource, so any currency or date formatting must be done by the caller.
 */
@Composable
fun DisneyPlusReactivationItemView(
    modifier: Modifier,
    onClick: () -> Unit,
    tier: Tier,
    effectivePricingDate: String,
    maxPrice: String,
    minPrice: String,
    onMonthlyPlanInfoPressed: () -> Unit
) {
    // Compose applies modifiers from the outside in, so the 2dp/8dp padding sits outside the
    // clickable area. The shadow and the white rounded background are drawn inside that padding,
    // on the same 8dp corner shape.
    Row(
        modifier = modifier
            .wrapContentHeight()
            .padding(top = 2.dp, bottom = 8.dp)
            .clickable { onClick() }
            .testTag("common_disney_payment_reactivation_layout")
            .shadow(
                elevation = 8.dp,
                shape = RoundedCornerShape(8.dp),
                ambientColor = colorResource(R.color.black),
                spotColor = colorResource(R.color.black)
            )
            .background(color = colorResource(R.color.kis_white), shape = RoundedCornerShape(8.dp))
            .fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The left image is always the same drawable; it does not change with the tier.
        SummaryLeftImageView(
            modifier,
            icon = R.drawable.disney_summary_image
        )
        // The later width(250.dp) sets the text column to 250dp, and the 12dp vertical padding
        // keeps the texts off the card's edges.
        Column(
            modifier = modifier
                .testTag("common_disney_payment_reactivation_texts_layout")
                .fillMaxHeight()
                .wrapContentWidth()
                .width(250.dp)
                .padding(top = 12.dp, bottom = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = tier.name,
                modifier = modifier.testTag("common_disney_payment_reactivation_title"),
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = zalrelioFontFamily,
                    textAlign = TextAlign.Left,
                    lineHeight = 20.sp
                )
            )
            Spacer(modifier = modifier.height(6.dp))
            // The three values fill the resource's format arguments in this order: minPrice,
            // maxPrice, effectivePricingDate. Changing their order changes where each one appears
            // in the translated sentence.
            Text(
                text = stringResource(
                    R.string.disney_plus_tier_plan_subtitle,
                    minPrice,
                    maxPrice,
                    effectivePricingDate
                ),
                modifier = modifier.testTag("common_disney_payment_reactivation_subtitle"),
                style = TextStyle(
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = zalrelioFontFamily,
                    textAlign = TextAlign.Left,
                    lineHeight = 14.sp
                )
            )
            // A blank description, including one made only of whitespace, drops both the text and
            // its spacer. This way the column keeps a single 6dp gap before the
            // package-information line instead of two.
            if (tier.description.isNotBlank()) {
                Spacer(modifier = modifier.height(6.dp))
                Text(
                    text = tier.description,
                    modifier = modifier.testTag("common_disney_payment_reactivation_description"),
                    style = TextStyle(
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = robotoFontFamily,
                        textAlign = TextAlign.Left,
                        lineHeight = 16.sp
                    )
                )
            }
            Spacer(modifier = modifier.height(6.dp))
            // This line has its own clickable inside the clickable row, so a tap on it is handled
            // here. It runs onMonthlyPlanInfoPressed rather than the card's onClick.
            Text(
                text = stringResource(R.string.disney_plus_summary_package_information_text),
                modifier = modifier.testTag("common_disney_payment_reactivation_monthly_plan_text")
                    .clickable { onMonthlyPlanInfoPressed() },
                style = TextStyle(
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = robotoFontFamily,
                    textAlign = TextAlign.Left,
                    lineHeight = 17.sp,
                    textDecoration = TextDecoration.Underline,
                    color = colorResource(R.color.kis_secondary_dark_grey)
                )
            )
        }
        // The weighted spacer takes whatever row width the image and the 250dp column leave, which
        // pushes the arrow to the card's right edge.
        Spacer(modifier = modifier.weight(1f))
        // The arrow sits centred, not at the top.
        SummaryRightIconView(
            modifier = modifier.align(Alignment.CenterVertically),
            iconAtTop = false,
            iconRes = com.zalrelio.ui.R.drawable.ic_arrow_right
        )
    }
}
