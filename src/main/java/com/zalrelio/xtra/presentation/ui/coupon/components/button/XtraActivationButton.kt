/*
 * Renders a coupon activation button whose colours, label, enabled flag and content depend on an
 * XtraActivationButtonState of Activate, Activated or Loading, plus previews of those states.
 * XtraActivationButton first maps the state to colour and string resource ids and an enabled flag,
 * then passes them to a Material Button and draws a border coloured by state inside the button
 * content. A null width selects a full-width layout with larger bold text, while a given width
 * selects a minimum-width layout with smaller centred text. Loading replaces the label with a
 * spinner, and a non-null pointsAmount adds a coin icon after the label.
 */
package com.zalrelio.xtra.presentation.ui.coupon.components.button

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewFontScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.translations.R as TranslationsR
import com.zalrelio.ui.R as UiR
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.xtra.R
import com.zalrelio.xtra.presentation.ui.coupon.components.button.XtraActivationButtonState.Activate
import com.zalrelio.xtra.presentation.ui.coupon.components.button.XtraActivationButtonState.Activated
import com.zalrelio.xtra.presentation.ui.coupon.components.button.XtraActivationButtonState.Loading

/**
 * The enabled parameter reaches the button only in the Activate state: Activated is always enabled
 * and Loading never is, whatever the caller passes. The ButtonColors result is destructured by
 * position, so the argument order in each branch must match the nine names; swapping two colour
 * ids still compiles because they share one type, and it silently changes which colour is drawn.
 */
@Composable
fun XtraActivationButton(
    state: XtraActivationButtonState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    width: Dp? = null,
    elevation: ButtonElevation? = CouponButtonDefaults.elevation(),
    enabled: Boolean = true
) {
    // Read only to scale the coin icon so it grows with the text; at a font scale of 1.5 the
    // full-width icon is 16dp * 1.5 = 24dp.
    val fontScale = LocalConfiguration.current.fontScale
    // Applied with requiredHeight below, so the button keeps this height even when the parent's
    // constraints are tighter or looser.
    val height = CouponButtonDefaults.height()
    val shape = CouponButtonDefaults.shape()
    // Only null selects the full-width layout; any non-null width, even 0.dp, selects the
    // minimum-width layout.
    val useFullWidth = width == null

    // Get button configuration based on state
    val (
        backgroundColor,
        disabledBackgroundColor,
        textColor,
        disabledTextColor,
        borderColor,
        disabledBorderColor,
        iconColor,
        textRes,
        isEnabled
    ) = when (state) {
        is Activate -> ButtonColors(
            UiR.color.kis_red,
            UiR.color.kis_primary_black_400,
            UiR.color.kis_white,
            UiR.color.kis_secondary_dark_grey,
            UiR.color.kis_red,
            UiR.color.kis_primary_black_400,
            UiR.color.kis_white,
            if (state.pointsAmount != null) TranslationsR.string.xtra_button_activate_with_points
            else TranslationsR.string.loyalty_coupon_button_activate,
            enabled
        )
        is Activated -> ButtonColors(
            UiR.color.dark_green,
            UiR.color.kis_primary_black_400,
            UiR.color.kis_white,
            UiR.color.kis_secondary_dark_grey,
            UiR.color.dark_green,
            UiR.color.kis_primary_black_400,
            UiR.color.kis_white,
            TranslationsR.string.loyalty_coupon_button_activated,
            true
        )
        is Loading -> ButtonColors(
            UiR.color.kis_red,
            UiR.color.kis_primary_black_400,
            UiR.color.kis_white,
            UiR.color.kis_secondary_dark_grey,
            UiR.color.kis_red,
            UiR.color.kis_primary_black_400,
            UiR.color.kis_white,
            TranslationsR.string.loyalty_coupon_button_activate, // Use activate string but disabled
            false // Loading buttons are always disabled
        )
    }

    // The caller's modifier comes first, then the 6dp top and 1dp bottom padding, then
    // requiredHeight, so the padding sits outside the fixed height and the slot is height + 7dp
    // tall. In full-width mode the 62dp inset is taken on each side before filling, so a 360dp
    // parent gives a 236dp button. widthIn only sets a minimum, so a long label can widen a
    // fixed-width button past width. contentPadding of zero lets the border box reach the button
    // edges.
    Button(
        onClick = onClick,
        modifier = modifier
            .padding(top = 6.dp, bottom = 1.dp)
            .requiredHeight(height)
            .then(
                if (useFullWidth) Modifier.padding(horizontal = 62.dp).fillMaxWidth()
                else Modifier.widthIn(min = width)
            ),
        enabled = isEnabled,
        elevation = elevation,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(backgroundColor),
            disabledBackgroundColor = colorResource(disabledBackgroundColor),
            contentColor = colorResource(textColor),
            disabledContentColor = colorResource(disabledTextColor)
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        // Uses the button's own shape so the border follows its outline. The colour switches to
        // the disabled border colour whenever isEnabled is false, which includes every Loading
        // state.
        val borderModifier = Modifier.border(
            1.dp,
            if (isEnabled) colorResource(borderColor) else colorResource(disabledBorderColor),
            shape
        )
        // Both branches repeat the spinner, label and icon logic but differ in typography and
        // sizing (16sp bold start-aligned versus 14sp medium centred, 16dp versus 14dp icon), so a
        // change to one usually has to be repeated in the other.
        if (useFullWidth) {
            Box(
                modifier = borderModifier,
                contentAlignment = Alignment.Center
            ) {
                // The single weighted child takes all the width left in this row, so End
                // arrangement has no spare space to place. The child's wrapContentSize then
                // centres the label group inside that space.
                Row(
                    modifier = Modifier.fillMaxSize(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Loading always sets isEnabled to false, so the spinner colour below resolves
                    // to disabledTextColor.
                    if (state is Loading) {
                        Row(
                            modifier = Modifier
                                .weight(1f)
                                .padding(horizontal = 8.dp)
                                .wrapContentSize(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(16.dp),
                                color = if (isEnabled) colorResource(textColor) else colorResource(disabledTextColor),
                                strokeWidth = 2.dp
                            )
                        }
                    } else {
                        // Controls only the coin icon: Activated with points shows the icon even
                        // though its label string takes no argument.
                        val pointsAmount = when (state) {
                            is Activate -> state.pointsAmount
                            is Activated -> state.pointsAmount
                            else -> null
                        }
                        // Only Activate with points formats the string; Activate(pointsAmount =
                        // 150) passes 150 into xtra_button_activate_with_points. A value of 0 is
                        // not null, so it also gets the points label.
                        val label = when (state) {
                            is Activate -> if (state.pointsAmount != null) {
                                stringResource(textRes, state.pointsAmount)
                            } else {
                                stringResource(textRes)
                            }
                            is Activated -> stringResource(textRes)
                            else -> stringResource(textRes)
                        }
                        Row(
                            modifier = Modifier
                                .weight(1f)
                                .padding(horizontal = 8.dp)
                                .wrapContentSize(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Labels longer than two lines are cut off. The explicit colour
                            // repeats the enabled or disabled choice already given to the button
                            // colours.
                            Text(
                                text = label,
                                color = if (isEnabled) colorResource(textColor) else colorResource(disabledTextColor),
                                maxLines = 2,
                                style = TextStyle(
                                    lineHeight = 20.sp,
                                    textAlign = TextAlign.Start,
                                    fontSize = 16.sp,
                                    fontFamily = zalrelioFontFamily,
                                    fontWeight = FontWeight.Bold
                                )
                            )
                            if (pointsAmount != null) {
                                // Unspecified tint keeps the drawable's own colours instead of
                                // tinting it with the content colour.
                                Icon(
                                    painter = painterResource(R.drawable.xtra_coin),
                                    contentDescription = stringResource(R.string.loyalty_coupon_activate_button_loyalty_points_icon_description),
                                    modifier = Modifier
                                        .padding(start = 4.dp)
                                        .size(16.dp * fontScale),
                                    tint = Color.Unspecified
                                )
                            }
                        }
                    }
                }
            }
        } else {
            // Sizes the bordered box to its content and centres the content within the button,
            // instead of filling the width as the full-width branch does.
            Box(
                modifier = borderModifier
                    .wrapContentWidth()
                    .wrapContentHeight(),
                contentAlignment = Alignment.Center
            ) {
                // As in the full-width branch, Loading shows only a spinner, drawn in the disabled
                // text colour.
                if (state is Loading) {
                    Row(
                        modifier = Modifier.padding(horizontal = 8.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(16.dp),
                            color = if (isEnabled) colorResource(textColor) else colorResource(disabledTextColor),
                            strokeWidth = 2.dp
                        )
                    }
                } else {
                    // Same rule as the full-width branch: any non-null points value, in Activate
                    // or Activated, adds the coin icon.
                    val pointsAmount = when (state) {
                        is Activate -> state.pointsAmount
                        is Activated -> state.pointsAmount
                        else -> null
                    }
                    // Formats with the points value only for Activate; Activated uses its fixed
                    // string even when it carries points.
                    val label = when (state) {
                        is Activate -> if (state.pointsAmount != null) {
                            stringResource(textRes, state.pointsAmount)
                        } else {
                            stringResource(textRes)
                        }
                        is Activated -> stringResource(textRes)
                        else -> stringResource(textRes)
                    }
                    Row(
                        modifier = Modifier.padding(horizontal = 8.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Line height equals the 14sp font size, which keeps two wrapped lines
                        // compact within the fixed button height.
                        Text(
                            text = label,
                            color = if (isEnabled) colorResource(textColor) else colorResource(disabledTextColor),
                            maxLines = 2,
                            style = TextStyle(
                                lineHeight = 14.sp,
                                textAlign = TextAlign.Center,
                                fontSize = 14.sp,
                                fontFamily = zalrelioFontFamily,
                                fontWeight = FontWeight.Medium
                            )
                        )
                        if (pointsAmount != null) {
                            // The 14dp base follows the smaller 14sp text of this branch and still
                            // scales with fontScale, so 2.0 gives 28dp.
                            Icon(
                                painter = painterResource(R.drawable.xtra_coin),
                                contentDescription = stringResource(R.string.loyalty_coupon_activate_button_loyalty_points_icon_description),
                                modifier = Modifier
                                    .padding(start = 4.dp)
                                    .size(14.dp * fontScale),
                                tint = Color.Unspecified
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * No preview passes a width, so every preview renders the full-width branch. remember keeps one
 * empty click lambda across recompositions.
 */
@Composable
@Preview(showBackground = true, backgroundColor = 0xFFF5F5F5, name = "Activate State")
fun XtraActivationButtonActivatePreview() {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        XtraActivationButton(
            state = Activate(),
            onClick = remember { {} }
        )
    }
}

/**
 * Shows the points label and the coin icon for Activate with 150 points.
 */
@Composable
@Preview(showBackground = true, backgroundColor = 0xFFF5F5F5, name = "Activate State with Points")
fun XtraActivationButtonActivateWithPointsPreview() {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        XtraActivationButton(
            state = Activate(pointsAmount = 150),
            onClick = remember { {} }
        )
    }
}

/**
 * Shows the Activated colours with the fixed activated label and no icon.
 */
@Composable
@Preview(showBackground = true, backgroundColor = 0xFFF5F5F5, name = "Activated State")
fun XtraActivationButtonActivatedPreview() {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        XtraActivationButton(
            state = Activated(),
            onClick = remember { {} }
        )
    }
}

/**
 * Shows that Activated with points adds the coin icon but keeps the plain activated label.
 */
@Composable
@Preview(showBackground = true, backgroundColor = 0xFFF5F5F5, name = "Activated State with Points")
fun XtraActivationButtonActivatedWithPointsPreview() {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        XtraActivationButton(
            state = Activated(pointsAmount = 250),
            onClick = remember { {} }
        )
    }
}

/**
 * Stacks every state with 8dp spacing so their colours and heights can be compared, including the
 * spinner-only Loading button.
 */
@Composable
@Preview(showBackground = true, backgroundColor = 0xFFF5F5F5, name = "All States")
fun XtraActivationButtonAllStatesPreview() {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        XtraActivationButton(
            state = Activate(),
            onClick = remember { {} }
        )

        XtraActivationButton(
            state = Activate(pointsAmount = 150),
            onClick = remember { {} }
        )

        XtraActivationButton(
            state = Loading,
            onClick = remember { {} }
        )

        XtraActivationButton(
            state = Activated(),
            onClick = remember { {} }
        )

        XtraActivationButton(
            state = Activated(pointsAmount = 250),
            onClick = remember { {} }
        )
    }
}

/**
 * With Activate and enabled set to false, the button, text and border all take their disabled
 * colours.
 */
@Composable
@Preview(showBackground = true, backgroundColor = 0xFFF5F5F5, name = "Disabled State")
fun XtraActivationButtonDisabledPreview() {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        XtraActivationButton(
            state = Activate(),
            onClick = remember { {} },
            enabled = false
        )
    }
}

/**
 * Shows a large points value and a zero value; zero still shows the points label and coin because
 * only null counts as no points.
 */
@Composable
@Preview(showBackground = true, backgroundColor = 0xFFF5F5F5, name = "Edge Cases")
fun XtraActivationButtonEdgeCasesPreview() {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        XtraActivationButton(
            state = Activate(pointsAmount = 9999),
            onClick = remember { {} }
        )

        XtraActivationButton(
            state = Activate(pointsAmount = 0),
            onClick = remember { {} }
        )
    }
}

/**
 * PreviewFontScale renders this at several font scales, which shows the coin icon growing with the
 * text.
 */
@Composable
@Preview(showBackground = true, backgroundColor = 0xFFF5F5F5, name = "Font Scale Variations")
@PreviewFontScale()
fun XtraActivationButtonFontScalePreview() {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        XtraActivationButton(
            state = Activate(pointsAmount = 150),
            onClick = remember { {} }
        )
    }
}

/**
 * Loading is passed without a constructor call, unlike Activate and Activated, and shows only the
 * spinner with the disabled border.
 */
@Composable
@Preview(showBackground = true, backgroundColor = 0xFFF5F5F5, name = "Loading State")
fun XtraActivationButtonLoadingPreview() {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        XtraActivationButton(
            state = Loading,
            onClick = remember { {} }
        )
    }
}
