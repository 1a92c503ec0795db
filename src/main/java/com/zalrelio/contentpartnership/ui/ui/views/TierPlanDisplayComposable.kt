/*
 * Renders one plan card: a fixed-size logo on the left and, on the right, a column with an
 * optional badge, the plan title, an optional validity line, a price subtitle and a tappable
 * package-information link. A single flag derived from the minimum price decides whether the badge
 * is drawn and how much space sits above the title. All colours, strings and the image come in as
 * resource ids or ready strings, and the only outward action is the link's callback. A preview
 * composable feeds sample values into the card.
 */
package com.zalrelio.contentpartnership.ui.ui.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.contentpartnership.R
import com.zalrelio.contentpartnership.ui.teaser.DisneyPlusTierPlanDisplayBadge
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.composeutils.robotoFontFamily

/**
 * Test tags let UI tests find the image, title, subtitle and validity texts; the
 * package-information link uses an inline tag string instead of a constant here.
 */
private const val TIER_PLAN_DISPLAY_IMAGE = "TierPlanDisplayImage"
private const val TIER_PLAN_TITLE_TEXT = "TierPlanTitleText"
private const val TIER_PLAN_SUBTITLE_TEXT = "TierPlanSubtitleText"
private const val TIER_PLAN_VALIDITY_TEXT = "TierPlanValidityText"

@Composable
@Suppress("LongParameterList")
fun TierPlanDisplayComposable(
    backgroundColorRes: Int,
    imageRes: Int,
    showValidity: Boolean,
    badgeText: String?,
    tierPlanTitleText: String,
    validityTextRes: Int,
    gracePeriodDateValidityText: String,
    maximumChargePrice: String,
    minimumChargePrice: String,
    effectiveDate: String,
    onMonthlyPlanInfoPressed: () -> Unit,
) {
    // Padding comes before background in the modifier chain, so the 16dp top gap stays outside the
    // rounded coloured area rather than being painted.
    Box(
        modifier = Modifier
            .padding(top = 16.dp)
            .background(
                color = colorResource(id = backgroundColorRes),
                shape = RoundedCornerShape(8.dp)
            )
            .wrapContentHeight(),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Padding is applied before size, so the 42dp image takes a 68dp-wide, 58dp-tall slot
            // (14+42+12 wide, 16+42 tall); clip after size rounds only the image itself. The null
            // content description keeps the logo out of accessibility announcements.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = {
                    Image(
                        painter = painterResource(id = imageRes),
                        contentDescription = null,
                        contentScale = ContentScale.Fit,
                        modifier = Modifier
                            .padding(start = 14.dp, end = 12.dp, top = 16.dp)
                            .size(42.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .testTag(TIER_PLAN_DISPLAY_IMAGE)
                    )
                }
            )
            // The right column's vertical spacing depends on both badgeText and the zero flag
            // computed below, so changing one branch shifts the title for the other cases too.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = {
                    var minValue = minimumChargePrice
                    minValue = minValue.filter { it.isDigit() }
                    // True when the minimum price contains no non-zero digit
                    val zero = minValue.all { it == '0' }

                    if (badgeText != null) {
                        // This Box is laid out whenever badgeText is non-null, even if the badge
                        // inside is not drawn. The -11dp offset shifts the badge up over the
                        // card's top edge without changing its measured size, and CenterEnd with
                        // fillMaxWidth pins it to the right, 12dp from the edge.
                        Box(
                            modifier = Modifier
                                .padding(end = 12.dp)
                                .offset(y = (-11).dp)
                                .fillMaxWidth(),
                            contentAlignment = Alignment.CenterEnd
                        ) {
                            // The badge appears only when text is supplied and the minimum price
                            // is zero; a non-zero price hides it even if badgeText is set.
                            if (zero) {
                                DisneyPlusTierPlanDisplayBadge(badgeText = badgeText)
                            }
                        }
                    } else {
                        // Padding on an empty Spacer gives it a 16dp height, standing in for the
                        // badge row when no badge text exists.
                        Spacer(modifier = Modifier.padding(top = 16.dp))
                    }

                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(end = 14.dp, top = if (zero) 0.dp else 16.dp)
                            .testTag(TIER_PLAN_TITLE_TEXT),
                        text = tierPlanTitleText,
                        style = TextStyle(
                            fontSize = 16.sp,
                            textAlign = TextAlign.Start,
                            color = colorResource(id = R.color.kis_secondary_dark_grey),
                            fontWeight = FontWeight.Medium,
                            fontFamily = zalrelioFontFamily
                        ),
                    )

                    if (showValidity) {
                        // The validity line is built as two spans in one Text: the validity
                        // resource in 24sp, then " until <date>" in 16sp. Each pushStyle is paired
                        // with pop so the second style does not nest inside the first.
                        val annotatedString = AnnotatedString.Builder().apply {
                            pushStyle(
                                style = SpanStyle(
                                    color = colorResource(id = R.color.kis_secondary_dark_grey),
                                    fontSize = 24.sp,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = zalrelioFontFamily
                                )
                            )
                            append(stringResource(id = validityTextRes))
                            pop()
                            pushStyle(
                                style = SpanStyle(
                                    color = colorResource(id = R.color.kis_secondary_dark_grey),
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = zalrelioFontFamily
                                )
                            )
                            // The separating spaces are appended in code, so the until resource
                            // itself should hold only the word.
                            append(" ")
                            append(stringResource(id = R.string.until))
                            append(" ")
                            append(gracePeriodDateValidityText)
                            pop()
                        }.toAnnotatedString()

                        // No TextStyle is passed here, because all styling comes from the spans of
                        // the annotated string.
                        Text(
                            text = annotatedString,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 2.dp, bottom = 2.dp, end = 14.dp, start = 0.dp)
                                .testTag(TIER_PLAN_VALIDITY_TEXT),
                        )
                    }

                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(end = 14.dp)
                            .testTag(TIER_PLAN_SUBTITLE_TEXT),
                        text = stringResource(
                            id = R.string.disney_plus_tier_plan_subtitle,
                            minimumChargePrice,
                            maximumChargePrice,
                            effectiveDate,
                        ),
                        style = TextStyle(
                            fontSize = 12.sp,
                            color = colorResource(id = R.color.kis_secondary_dark_grey),
                            fontWeight = FontWeight.Normal,
                            fontFamily = robotoFontFamily,
                            lineHeight = 16.sp
                        ),
                    )
                    Text(
                        modifier = Modifier
                            .padding(top = 4.dp)
                            .testTag("common_disney_tier_monthly_plan_text")
                            .clickable { onMonthlyPlanInfoPressed() },
                        text = stringResource(
                            id = R.string.disney_plus_summary_package_information_text
                        ),
                        style = TextStyle(
                            fontSize = 12.sp,
                            textAlign = TextAlign.Left,
                            color = colorResource(id = R.color.kis_secondary_dark_grey),
                            fontWeight = FontWeight.Normal,
                            fontFamily = robotoFontFamily,
                            textDecoration = TextDecoration.Underline,
                            lineHeight = 17.sp,
                        ),
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                }
            )
        }
    }
}

/**
 * Uses a non-zero minimum price, so this preview shows the card without the badge even though
 * badge text is supplied.
 */
@Preview
@Composable
fun TierPlanDisplayComposablePreview() {
    TierPlanDisplayComposable(
        backgroundColorRes = R.color.kis_white,
        imageRes = R.drawable.disney_plus_logo,
        showValidity = true,
        badgeText = stringResource(R.string.disney_plus_tier_plan_badge_text, "100 %"),
        tierPlanTitleText = "Disney Standard with ads",
        validityTextRes = R.string.disney_plus_tier_plan_for_free_value,
        gracePeriodDateValidityText = "31.03.2025",
        maximumChargePrice = "2.99",
        minimumChargePrice = "1.99",
        effectiveDate = "01.04.2025",
        onMonthlyPlanInfoPressed = {}
    )
}
