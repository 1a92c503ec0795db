/*
 * Renders a vertical list of summary cards, one per DisneySummaryContentData item. Each card shows
 * a left image, a text column, a flexible gap and an optional right icon. DisneySummaryButtonsView
 * drives the list and hands its own modifier to SummaryLeftImageView, SummaryTextView and
 * SummaryRightIconView, so whatever the caller sets on it is applied again inside every card part.
 * Tapping a card reports its index through selectedIndex and then calls onClick, but only for
 * items flagged clickable. Taps on the legal text go to onMonthlyPlanInfoPressed instead. Preview
 * functions render sample data in English and German.
 */
package com.zalrelio.contentpartnership.ui.ui.views

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.contentpartnership.R
import com.zalrelio.contentpartnership.ui.data.DisneySummaryContentData
import com.zalrelio.ui.composeutils.BooleanPreviewParameterProvider
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.composeutils.robotoFontFamily

/**
 * The opt-in is required because testTagsAsResourceId below is an experimental Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun DisneySummaryButtonsView(
    modifier: Modifier = Modifier,
    data: List<DisneySummaryContentData>,
    selectedIndex: (Int) -> Unit,
    onMonthlyPlanInfoPressed: () -> Unit,
    onClick: () -> Unit,
) {
    // requiredHeightIn forces the list to between 100 and 4000 dp whatever the parent allows, so
    // even an empty data list still takes 100 dp of height plus the 20 dp top padding.
    LazyColumn(
        modifier = modifier
            .semantics {
                // Exposing test tags as resource ids here lets UI automation tools find every
                // testTag in this list, including those set inside the card parts, by resource id.
                testTagsAsResourceId = true
            }
            .testTag("disney_summary_buttons_lazy_layout")
            .padding(top = 20.dp)
            .requiredHeightIn(min = 100.dp, max = 4000.dp),
    ) {
        // The index is the item's position in data, and it is what selectedIndex receives; an
        // empty list produces no cards.
        itemsIndexed(
            data
        ) { index, it ->
            val contentModifier = modifier
                .wrapContentHeight()
                .padding(top = 2.dp, bottom = 16.dp)

            // The clickable modifier is attached to every card, but the lambda checks the item's
            // clickable flag, so only flagged items forward the tap. Because clickable comes after
            // the padding in the chain, the 2 dp top and 16 dp bottom gaps lie outside the tap
            // area.
            val commonSummaryModifier = contentModifier
                .clickable {
                    if (it.clickable) {
                        // selectedIndex runs before onClick, so the caller's click handler can
                        // already read the new selection; tapping the third card calls
                        // selectedIndex(2), then onClick().
                        selectedIndex(index)
                        onClick()
                    }
                }
                .testTag("common_disney_summary_layout")

            // One color resource serves as both the ambient and spot shadow color.
            val anchorView = R.color.black
            // The shadow is applied before the background and uses the same 8 dp rounded shape, so
            // it outlines the white card's rounded edges.
            Row(
                modifier = commonSummaryModifier
                    .shadow(
                        elevation = 8.dp,
                        shape = RoundedCornerShape(8.dp),
                        ambientColor = colorResource(id = anchorView),
                        spotColor = colorResource(id = anchorView),
                    )
                    .background(
                        color = colorResource(R.color.kis_white),
                        shape = RoundedCornerShape(8.dp),
                    )
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // leftIcon is a required drawable id, so every card shows a left image.
                SummaryLeftImageView(
                    modifier = modifier,
                    it.leftIcon,
                )
                // The text column has a fixed 250 dp width, and the row's remaining width is left
                // to the spacer and right icon.
                SummaryTextView(
                    modifier = modifier,
                    it,
                    onMonthlyPlanInfoPressed,
                )
                // The weighted spacer absorbs all leftover width, which pushes the right icon to
                // the card's end edge; with it present, SpaceBetween has no free space left to
                // distribute.
                Spacer(modifier = modifier.weight(1f))
                // When rightIcon is null no icon is drawn, but the spacer still fills the row, so
                // the text keeps its position.
                it.rightIcon?.let { rightIcon ->
                    SummaryRightIconView(
                        modifier = modifier.align(
                            if (it.iconAtTop) {
                                // Top-aligned icons also get 8 dp of top padding inside
                                // SummaryRightIconView.
                                Alignment.Top
                            } else {
                                // Without iconAtTop the icon is centred on the card's height and
                                // gets no top padding.
                                Alignment.CenterVertically
                            },
                        ),
                        iconAtTop = it.iconAtTop,
                        iconRes = rightIcon,
                    )
                }
            }
        }
    }
}

@Preview(showBackground = true, name = "DisneySummaryButtonsView in English", locale = "en")
@Preview(showBackground = true, name = "DisneySummaryButtonsView in German", locale = "de")
@Composable
internal fun DisneySummaryButtonsViewPreview() {
    val coinIcon = R.drawable.ic_disney_summary_coin
    val nextIcon = R.drawable.ic_arrow_right
    // The fourth item has no legalText, so its card shows no underlined link. Its description uses
    // plural quantity 1, with 5 and "10€" as format arguments.
    DisneySummaryButtonsView(
        data = listOf(
            DisneySummaryContentData(
                title = stringResource(R.string.disney_plus_standard_with_ads_name),
                description = stringResource(R.string.disney_plus_standard_with_ads_description),
                legalText = stringResource(R.string.disney_plus_summary_package_information_text),
                leftIcon = coinIcon,
                rightIcon = nextIcon,
            ),
            DisneySummaryContentData(
                title = stringResource(R.string.disney_plus_standard_name),
                description = stringResource(R.string.disney_plus_standard_description),
                legalText = stringResource(R.string.disney_plus_summary_package_information_text),
                leftIcon = coinIcon,
                rightIcon = nextIcon,
            ),
            DisneySummaryContentData(
                title = stringResource(R.string.disney_plus_premium_name),
                description = stringResource(R.string.disney_plus_premium_description),
                legalText = stringResource(R.string.disney_plus_summary_package_information_text),
                leftIcon = coinIcon,
                rightIcon = nextIcon,
            ),
            DisneySummaryContentData(
                title = stringResource(R.string.disney_plus_summary_loyalty_with_points_title),
                description = pluralStringResource(
                    R.plurals.disney_plus_payment_plan_choosen_option_points,
                    1,
                    5,
                    "10€",
                ),
                leftIcon = coinIcon,
                rightIcon = nextIcon,
            ),
        ),
        selectedIndex = {},
        onMonthlyPlanInfoPressed = {},
        onClick = {},
    )
}

/**
 * The image sits in a 48 dp wide box with 8 dp side padding and 12 dp top padding, top-centred, so
 * every card's text starts at the same horizontal offset.
 */
@Composable
internal fun SummaryLeftImageView(
    modifier: Modifier,
    @DrawableRes icon: Int,
) {
    Box(
        modifier = modifier
            .testTag("common_disney_summary_left_image_container")
            .wrapContentHeight()
            .padding(start = 8.dp, top = 12.dp, end = 8.dp)
            .width(48.dp),
        contentAlignment = Alignment.TopCenter,
    ) {
        // Unbounded wrapContentHeight lets the image measure at its intrinsic height even when
        // that exceeds the box's height constraint. A null contentDescription marks it as
        // decorative for accessibility services.
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = modifier
                .wrapContentHeight(unbounded = true)
                .testTag("common_disney_summary_left_image"),
        )
    }
}

@Preview
@Composable
internal fun SummaryLeftImageViewPreview() {
    val coinIcon = R.drawable.ic_disney_summary_coin
    SummaryLeftImageView(Modifier, coinIcon)
}

/**
 * Adds 12 dp end padding always and 8 dp top padding only when iconAtTop is true, matching the
 * alignment chosen by the caller.
 */
@Composable
internal fun SummaryRightIconView(
    modifier: Modifier,
    iconAtTop: Boolean,
    iconRes: Int,
) {
    Box(
        modifier = modifier
            .testTag("common_disney_summary_right_icon_container")
            .padding(top = (if (iconAtTop) 8 else 0).dp, end = 12.dp),
    ) {
        // Material Icon tints the painter with the current content color, unlike the untinted
        // Image used for the left side.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = modifier
                .testTag("common_disney_summary_right_icon")
                .wrapContentHeight(unbounded = true),
        )
    }
}

/**
 * Renders one preview for each Boolean supplied by the parameter provider, so both iconAtTop
 * paddings can be compared.
 */
@Preview
@Composable
internal fun SummaryRightIconViewPreview(
    @PreviewParameter(BooleanPreviewParameterProvider::class) iconAtTop: Boolean,
) {
    val nextIcon = R.drawable.ic_arrow_right
    SummaryRightIconView(Modifier, iconAtTop, nextIcon)
}

/**
 * Lays out the title, then up to three optional text blocks in a 250 dp column with 12 dp vertical
 * padding. Each optional block brings its own 6 dp spacer, so a missing field leaves no stray gap.
 */
@Composable
internal fun SummaryTextView(
    modifier: Modifier,
    data: DisneySummaryContentData,
    onMonthlyPlanInfoPressed: () -> Unit,
) {
    Column(
        modifier = modifier
            .testTag("common_disney_summary_texts_layout")
            .fillMaxHeight()
            .wrapContentWidth()
            .width(250.dp)
            .padding(top = 12.dp, bottom = 12.dp),
    ) {
        Text(
            text = data.title,
            modifier = modifier.testTag("common_disney_summary_title"),
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = zalrelioFontFamily,
                textAlign = TextAlign.Left,
                lineHeight = 20.sp,
            ),
        )
        // Only null is checked here, so an empty subtitle still adds the 6 dp spacer and an empty
        // Text. By contrast, description and legalText are skipped when null or empty.
        if (data.subtitle != null) {
            Spacer(modifier = modifier.height(6.dp))
            Text(
                text = data.subtitle,
                modifier = modifier.testTag("common_disney_summary_subtitle"),
                style = TextStyle(
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = zalrelioFontFamily,
                    textAlign = TextAlign.Left,
                    lineHeight = 14.sp,
                ),
            )
        }
        if (!data.description.isNullOrEmpty()) {
            Spacer(modifier = modifier.height(6.dp))
            Text(
                text = data.description,
                modifier = modifier.testTag("common_disney_summary_description"),
                style = TextStyle(
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = robotoFontFamily,
                    textAlign = TextAlign.Left,
                    lineHeight = 16.sp,
                ),
            )
        }
        if (!data.legalText.isNullOrEmpty()) {
            Spacer(modifier = modifier.height(6.dp))
            // This inner clickable consumes taps on the legal text, so they call
            // onMonthlyPlanInfoPressed and do not trigger the surrounding card's selection and
            // onClick.
            Text(
                text = data.legalText,
                modifier = modifier
                    .testTag("common_disney_summary_monthly_plan_text")
                    .clickable { onMonthlyPlanInfoPressed() },
                style = TextStyle(
                    color = colorResource(R.color.kis_secondary_dark_grey),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = robotoFontFamily,
                    textDecoration = TextDecoration.Underline,
                    textAlign = TextAlign.Left,
                    lineHeight = 17.sp,
                ),
            )
        }
    }
}

/**
 * Previews the text column alone in both locales, combining the standard-with-ads title with the
 * premium description.
 */
@Preview(showBackground = true, name = "SummaryTextView in English", locale = "en")
@Preview(showBackground = true, name = "SummaryTextView in German", locale = "de")
@Composable
internal fun SummaryTextViewPreview() {
    val coinIcon = R.drawable.ic_disney_summary_coin
    val nextIcon = R.drawable.ic_arrow_right
    SummaryTextView(
        Modifier,
        DisneySummaryContentData(
            title = stringResource(R.string.disney_plus_standard_with_ads_name),
            description = stringResource(R.string.disney_plus_premium_description),
            legalText = stringResource(R.string.disney_plus_summary_package_information_text),
            leftIcon = coinIcon,
            rightIcon = nextIcon,
        ),
        onMonthlyPlanInfoPressed = {},
    )
}
