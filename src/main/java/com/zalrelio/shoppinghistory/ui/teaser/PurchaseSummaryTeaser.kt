/*
 * Renders a dismissible purchase summary card from the purchase summary view model's state, and
 * shows it only while that state is Success. PurchaseSummaryTeaser collects the state, animates
 * the card in and out, and wraps the caller's click callbacks so the view model is told after
 * them. PurchaseSummaryTeaserContent lays out the header, the close button, the info tiles and the
 * redeem row. PurchaseInfoTile draws one tile for either an amount or a points count. Screen
 * reader order is set by hand with traversal groups and indices, and text nodes clear their own
 * semantics so each group reads one merged description.
 */
package com.zalrelio.shoppinghistory.ui.teaser

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zalrelio.shoppinghistory.R
import com.zalrelio.shoppinghistory.ui.summary.PurchaseSummaryState
import com.zalrelio.shoppinghistory.ui.summary.PurchaseSummaryViewModel
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.composeutils.robotoFontFamily

/**
 * Shown in a points tile in place of the number whenever the points string is longer than three
 * characters, so 1000 or more points appear as this text.
 */
const val PURCHASE_SUMMARY_POINTS_ABOVE_999 = "999+"

/**
 * Takes the view model from Hilt by default, and the caller can pass one in.
 * additionalTrackingInfo is only forwarded to the view model's close handler. Both click lambdas
 * run the caller's callback first and then the view model call, so any caller side effect happens
 * before the view model reacts.
 */
@Composable
fun PurchaseSummaryTeaser(
    purchaseSummaryViewModel: PurchaseSummaryViewModel = hiltViewModel(),
    additionalTrackingInfo: String,
    onTeaserClick: () -> Unit,
    onCloseTeaserClick: () -> Unit,
) {
    // Reading value during composition makes the teaser recompose on each new state, and
    // collection pauses while the lifecycle is below the started state.
    val uiState = purchaseSummaryViewModel.purchaseSummaryState.collectAsStateWithLifecycle().value
    // Density is captured here because the slide offset lambda below needs it to turn 40dp into
    // pixels.
    val density = LocalDensity.current

    // The enter transition slides down from 40dp above, grows from the top edge and fades in from
    // 30% alpha. When the state leaves Success, the exit runs with the new state, and the content
    // function draws nothing for any state other than Success.
    AnimatedVisibility(
        visible = uiState is PurchaseSummaryState.Success,
        enter = slideInVertically(initialOffsetY = { with(density) { -40.dp.roundToPx() } }) +
                expandVertically(
                    expandFrom = Alignment.Top,
                ) + fadeIn(
            initialAlpha = 0.3f,
        ),
        exit = slideOutVertically() + shrinkVertically() + fadeOut(),
    ) {
        // Each wrapper keeps the order caller first and view model second: navigateToXtraBenefits
        // runs after a tap on the card, and onCloseClick runs with the tracking info after a
        // close.
        PurchaseSummaryTeaserContent(
            purchaseSummaryState = uiState,
            onTeaserClick = {
                onTeaserClick()
                purchaseSummaryViewModel.navigateToXtraBenefits()
            },
            onCloseTeaserClick = {
                onCloseTeaserClick()
                purchaseSummaryViewModel.onCloseClick(additionalTrackingInfo)
            }
        )
    }
}

/**
 * The opt-in is needed for testTagsAsResourceId, which is set in the semantics of the outer
 * column.
 */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@Composable
fun PurchaseSummaryTeaserContent(
    purchaseSummaryState: PurchaseSummaryState,
    onTeaserClick: () -> Unit,
    onCloseTeaserClick: () -> Unit,
) {
    // Returns without emitting anything for any state other than Success. The smart cast that
    // follows lets the fields of the Success state be read directly below.
    if (purchaseSummaryState !is PurchaseSummaryState.Success) return
    // The clamp to 1 through 2 keeps fontScale - 1 in 0 to 1, which is the lerp fraction for the
    // close button. Scales below 1, such as the 0.7 preview, are treated as 1, giving a 20dp close
    // button and a 12dp arrow.
    val fontScale = LocalConfiguration.current.fontScale.coerceIn(1F, 2F)

    // The tap detector on the whole card sends any tap that no child consumes to onTeaserClick.
    // The gradient runs dark, light, light, dark from left to right across the card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(
                shape = RoundedCornerShape(10.dp)
            )
            .background(
                brush = Brush.horizontalGradient(
                    colorStops = arrayOf(
                        0f to colorResource(R.color.xtra_blue_900),
                        0.37f to colorResource(R.color.xtra_blue),
                        0.72f to colorResource(R.color.xtra_blue),
                        0.96f to colorResource(R.color.xtra_blue_900),
                    )
                )
            )
            .pointerInput(Unit) { detectTapGestures(onTap = { onTeaserClick() }) }
            .semantics {
                // Defines testTag as resource id
                testTagsAsResourceId = true

                // Required for the Accessibility VAS to group all the a11y elements
                // that are inside the composable given the appropriate traversalIndex.
                isTraversalGroup = true
            }
            .testTag("purchase_summary_layout"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Overlays the centred title column and the close button in one box. The horizontal
        // padding of 50dp on the title keeps the text from running under the button in the top end
        // corner.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)

                // Required for the Accessibility VAS to group all the a11y elements
                // that are inside the composable given the appropriate traversalIndex.
                .semantics(mergeDescendants = true) { isTraversalGroup = true },
            contentAlignment = Alignment.TopStart
        ) {
            // Traversal index 1 makes the screen reader read the title and the date before the
            // close button, which has index 2.
            Column(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .padding(horizontal = 50.dp)
                    // hierarchy order A11y
                    .semantics {
                        traversalIndex = 1f

                    }
                    .testTag("purchase_summary_teaser_title"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The title comes from a fixed string resource and is centred white text.
                Text(
                    text = stringResource(id = R.string.purchase_summary_teaser_title),
                    style = TextStyle(
                        color = colorResource(id = R.color.kis_white),
                        fontSize = 18.sp,
                        fontFamily = zalrelioFontFamily,
                        fontWeight = FontWeight.Medium,
                        lineHeight = 24.sp,
                        textAlign = TextAlign.Center,
                    )
                )

                // The date line formats the timestamp of the Success state into a string resource,
                // as given, with no parsing.
                Text(
                    text = stringResource(
                        R.string.purchase_summary_teaser_title_date,
                        purchaseSummaryState.timestamp
                    ),
                    style = TextStyle(
                        color = colorResource(id = R.color.kis_white),
                        fontSize = 14.sp,
                        fontFamily = zalrelioFontFamily,
                        fontWeight = FontWeight.Normal,
                        lineHeight = 24.sp,
                        textAlign = TextAlign.Center,
                    )
                )
            }

            // The button size scales linearly from 20dp at font scale 1 to 32dp at font scale 2.
            // For example, a scale of 1.5 gives lerp(20, 32, 0.5) = 26dp.
            IconButton(
                onClick = { onCloseTeaserClick() },
                modifier = Modifier
                    .padding(top = 8.dp)
                    .size(lerp(20.dp, 32.dp, fontScale - 1F))
                    .align(Alignment.TopEnd)

                    // hierarchy order A11y
                    .semantics { traversalIndex = 2f }
                    .testTag("purchase_summary_close_button")
            ) {
                // Fills the button and has its own clickable that also calls onCloseTeaserClick.
                // Its content description is what the screen reader announces for the close
                // control.
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_close_white_24dp),
                    contentDescription = stringResource(R.string.purchase_summary_teaser_cancel_button_description),
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable {
                            onCloseTeaserClick()
                        },
                    tint = Color.Unspecified,
                )
            }
        }

        // Fixed 12dp gaps separate the header, the tiles, the redeem row and the bottom edge.
        Spacer(modifier = Modifier.height(12.dp))

        // IntrinsicSize.Max makes every tile as tall as the tallest one, so a label that wraps in
        // one tile doesn't leave the others shorter. Traversal index 3 places the tiles after the
        // close button.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Max)
                .padding(horizontal = 12.dp)
                // Required for the Accessibility VAS to group all the a11y elements
                // that are inside the Row given the appropriate traversalIndex.
                .semantics(mergeDescendants = true) {
                    isTraversalGroup = true
                    traversalIndex = 3f
                },
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Each tile takes an equal weight, so two or three tiles share the row width evenly.
            PurchaseInfoTile(
                modifier = Modifier
                    .weight(1f)
                    .testTag("purchase_summary_paid_tile"),
                type = PurchaseTileType.Amount(
                    amount = purchaseSummaryState.totalAmount,
                    currency = purchaseSummaryState.currencyCode,
                    label = stringResource(R.string.purchase_summary_teaser_paid_label)
                )
            )

            // Points are turned into a string so that the tile can choose between the number and
            // the capped text by its character count.
            PurchaseInfoTile(
                modifier = Modifier
                    .weight(1f)
                    .testTag("purchase_summary_points_tile"),
                type = PurchaseTileType.Points(
                    point = purchaseSummaryState.pointsGenerated.toString(),
                    label = stringResource(R.string.purchase_summary_teaser_points_label)
                )
            )

            // A savings tile appears only when showSavings is true. Otherwise the row holds just
            // the paid tile and the points tile.
            if (purchaseSummaryState.showSavings) {
                PurchaseInfoTile(
                    modifier = Modifier
                        .weight(1f)
                        .testTag("purchase_summary_savings_tile"),
                    type = PurchaseTileType.Amount(
                        amount = purchaseSummaryState.totalSavings,
                        currency = purchaseSummaryState.currencyCode,
                        label = stringResource(R.string.purchase_summary_teaser_savings_label)
                    )
                )
            }
        }

        Spacer(modifier = Modifier.height(12.dp))

        // Resolved outside the semantics block because stringResource is composable and can't be
        // called inside that lambda.
        val redeemPointsButtonDesc =
            stringResource(R.string.purchase_summary_teaser_redeem_points_button_description)

        // The row has no click handler of its own, so a tap on it falls to the tap detector of the
        // outer column and calls onTeaserClick. Its merged semantics announce it as a button with
        // the redeem description, and index 4 reads it last.
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                // Required for the Accessibility VAS to group all the a11y elements
                // that are inside the composable given the appropriate traversalIndex.
                .semantics(mergeDescendants = true) {
                    isTraversalGroup = true
                    contentDescription = redeemPointsButtonDesc
                    traversalIndex = 4f
                    role = Role.Button
                }
                .testTag("purchase_summary_redeem_points_button")
        ) {
            // Semantics are cleared so the visible text isn't read in addition to the row's
            // content description.
            Text(
                modifier = Modifier.clearAndSetSemantics { },
                text = stringResource(id = R.string.purchase_summary_teaser_redeem_points),
                style = TextStyle(
                    color = colorResource(id = R.color.kis_white),
                    fontSize = 14.sp,
                    fontFamily = robotoFontFamily,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 17.sp,
                )
            )

            Spacer(modifier = Modifier.width(4.dp))

            // The arrow is sized at 12dp times the clamped font scale, so it grows with the text:
            // a scale of 1.5 gives 18dp. A null description keeps it silent.
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_right),
                contentDescription = null,
                modifier = Modifier.size((12f * fontScale).dp),
                tint = Color.White,
            )
        }

        Spacer(modifier = Modifier.height(12.dp))
    }
}

/**
 * The caller's modifier comes first in the chain, so the weight and the test tag set by the caller
 * apply before the tile's own width, clip and background.
 */
@Composable
fun PurchaseInfoTile(
    modifier: Modifier,
    type: PurchaseTileType,
) {
    val context = LocalContext.current
    // The description is recomputed only when type changes by equality. A LocalContext captured
    // outside is used because getString isn't composable.
    val description = remember(type) {
        // An amount is described as its amount, currency and label joined directly, so "12.34",
        // "€" and a label give "12.34€" followed by the label. The points text keeps the same
        // three-character rule as the visible tile, so "100" is read as is, while "1000" is
        // replaced by a description string resource.
        when (type) {
            is PurchaseTileType.Amount -> "${type.amount}${type.currency}${type.label}"
            is PurchaseTileType.Points -> {
                val pointsDescription = if (type.point.length <= 3) type.point else context.getString(R.string.purchase_summary_teaser_points_description)
                "$pointsDescription${type.label}"
            }
        }
    }

    // The merged semantics put the precomputed description on the whole tile, and every Text
    // inside clears its own semantics so nothing is read twice.
    Column(
        modifier = modifier
            .width(101.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(colorResource(R.color.kis_white))
            .padding(horizontal = 2.dp, vertical = 8.dp)
            // Required for the Accessibility service to group all the a11y elements
            // that are inside the Column.
            .semantics(mergeDescendants = true) {
                contentDescription = description
            },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This weighted spacer and the one at the bottom split the spare height equally, which
        // centres the value and the label vertically when the row stretches the tile to the
        // tallest tile's height.
        Spacer(Modifier.weight(1f))

        when(type) {
            is PurchaseTileType.Amount -> {
                Text(
                    modifier = Modifier.clearAndSetSemantics { },
                    text = "${type.amount}${type.currency}",
                    style = TextStyle(
                        color = colorResource(id = R.color.kis_secondary_dark_grey),
                        fontSize = 20.sp,
                        fontFamily = zalrelioFontFamily,
                        fontWeight = FontWeight.Medium,
                        lineHeight = 24.sp,
                        textAlign = TextAlign.Center,
                    )
                )
            }

            is PurchaseTileType.Points -> {
                // Three characters or fewer show the number with the coin icon. Anything longer
                // shows the capped text and no icon.
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    if (type.point.length <= 3) {
                        Text(
                            modifier = Modifier.clearAndSetSemantics { },
                            text = type.point,
                            style = TextStyle(
                                color = colorResource(id = R.color.kis_secondary_dark_grey),
                                fontSize = 20.sp,
                                fontFamily = zalrelioFontFamily,
                                fontWeight = FontWeight.Medium,
                                lineHeight = 24.sp,
                                textAlign = TextAlign.Center,
                            )
                        )

                        // Puts a 4dp gap between the points number and the coin icon.
                        Spacer(modifier = Modifier.width(4.dp))

                        Icon(
                            painter = painterResource(id = R.drawable.xtra_coin),
                            contentDescription = null,
                            tint = Color.Unspecified,
                        )
                    } else {
                        Text(
                            modifier = Modifier.clearAndSetSemantics { },
                            text = PURCHASE_SUMMARY_POINTS_ABOVE_999,
                            style = TextStyle(
                                color = colorResource(id = R.color.kis_secondary_dark_grey),
                                fontSize = 20.sp,
                                fontFamily = zalrelioFontFamily,
                                fontWeight = FontWeight.Medium,
                                lineHeight = 24.sp,
                                textAlign = TextAlign.Center,
                            )
                        )
                    }
                }
            }
        }

        // The label is shown under the value in both tile types, in a lighter grey and a smaller
        // size.
        Text(
            modifier = Modifier.clearAndSetSemantics {  },
            text = type.label,
            style = TextStyle(
                color = colorResource(id = R.color.kis_secondary_grey),
                fontSize = 14.sp,
                fontFamily = zalrelioFontFamily,
                fontWeight = FontWeight.Medium,
                lineHeight = 17.sp,
                textAlign = TextAlign.Center,
            )
        )

        Spacer(Modifier.weight(1f))
    }
}

/**
 * The three previews differ only in font scale. The content clamps the 0.7 scale up to 1, so the
 * small and medium previews size the close button and the arrow the same way.
 */
@Preview(group = "font scales", fontScale = 0.7f, name = "Small font")
@Preview(group = "font scales", fontScale = 1f, name = "Medium font")
@Preview(group = "font scales", fontScale = 1.5f, name = "Large font")
@Composable
fun PurchaseSummaryTeaserPreview() {
    // Calls the content function directly with a Success state, which bypasses the view model and
    // the animation. showSavings set to true makes all three tiles appear.
    PurchaseSummaryTeaserContent(
        purchaseSummaryState = PurchaseSummaryState.Success(
            transactionId = "TX123",
            totalAmount = "12.34",
            pointsGenerated = 100,
            totalSavings = "5.00",
            showSavings = true,
            currencyCode = "€",
            timestamp = "2025-07-29"
        ),
        onTeaserClick = {},
        onCloseTeaserClick = {}
    )
}
