/*
 * Draws a full-width coupon action button whose label, colors, enabled flag and optional points
 * figure all come from one ButtonState, followed by previews that exercise that state.
 * CouponButton reads the system font scale once and uses it for the button height and for the gap
 * before the points. It also passes the same scale to CouponPointsSection. One shape from
 * CouponButtonDefaults serves as both the Button's shape and the inner Box border, so the outline
 * follows the filled background exactly. The preview functions only build ButtonState values and
 * place the button inside padded columns or rows.
 */
package com.zalrelio.xtra.presentation.ui.coupon.components.button

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewFontScale
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.xtra.presentation.benefits.coupons.model.ButtonState

/**
 * Builds a Material Button with zero content padding. An inner Box fills it and draws a 1dp border
 * in borderColorRes, and a centered Row inside holds the label and, when requested, the points
 * section. The disabled colors are set to the same resource ids as the enabled ones, so Material's
 * own disabled tint never shows. isEnabled only decides whether clicks reach onClick, and any
 * disabled look has to come from the colors in ButtonState.
 */
@Composable
fun CouponButton(
    buttonState: ButtonState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Read from the current Configuration, so a change in the system font size recomposes the
    // button with the new scale.
    val fontScale = LocalConfiguration.current.fontScale
    // Above a scale of 1.3 the height grows as 42dp times the scale, for example 1.5 gives 63dp
    // and 2.0 gives 84dp; at or below 1.3 it stays at 44dp. The comparison is strict against a
    // Double, so a float scale of exactly 1.3 keeps 44dp. A scale just past it, such as 1.31,
    // jumps to about 55dp.
    val minHeight = if (fontScale > 1.3) (32.dp + 10.dp) * fontScale else 44.dp
    // Kept in a local so the Button shape and the Box border below use the identical outline.
    val shape = CouponButtonDefaults.shape()
    
    // Adaptive spacing based on font scale
    val spacePadding = if (fontScale >= 1.3f) 8.dp else 16.dp
    
    // The caller's modifier comes first. The 6dp top and 1dp bottom padding are then added outside
    // the height. requiredHeight forces the computed height even when the parent offers less
    // space, and fillMaxWidth makes the button take whatever width the caller leaves.
    Button(
        onClick = onClick,
        modifier = modifier
            .padding(top = 6.dp, bottom = 1.dp)
            .requiredHeight(minHeight)
            .fillMaxWidth(),
        enabled = buttonState.isEnabled,
        elevation = CouponButtonDefaults.elevation(),
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(buttonState.backgroundColorRes),
            contentColor = colorResource(buttonState.textColorRes),
            disabledBackgroundColor = colorResource(buttonState.backgroundColorRes),
            disabledContentColor = colorResource(buttonState.textColorRes)
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        // Wrap content in a Box with border
        Box(
            modifier = Modifier
                .border(
                    width = 1.dp,
                    color = colorResource(buttonState.borderColorRes),
                    shape = shape
                )
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // The 8dp horizontal padding keeps the label and points off the border. Center
            // arrangement keeps the text and points grouped in the middle rather than spread to
            // the edges.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Button text
                Text(
                    text = stringResource(buttonState.textRes),
                    modifier = Modifier.weight(1f, fill = false),
                    color = colorResource(buttonState.textColorRes),
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = zalrelioFontFamily,
                        lineHeight = 14.sp
                    ),
                    textAlign = TextAlign.Center,
                    maxLines = 2
                )
                
                // Both conditions are required: showPoints true with a null pointsAmount draws
                // nothing. Zero is non-null, so an amount of 0 is still shown.
                if (buttonState.showPoints && buttonState.pointsAmount != null) {
                    // Add horizontal space - use adaptive spacing for font scaling
                    Spacer(modifier = Modifier.width(spacePadding))

                    // Points section
                    CouponPointsSection(
                        modifier = Modifier,
                        points = buttonState.pointsAmount,
                        contentColorId = buttonState.textColorRes,
                        lineColorId = buttonState.dividerColorRes,
                        fontScale = fontScale
                    )
                }
            }
        }
    }
}

// Activate state
@Composable
@Preview(showBackground = true, backgroundColor = 0xFFF5F5F5, name = "Activate State")
fun CouponButtonActivatePreview() {
    // The 100dp top and 50dp side padding only give the preview canvas some space around the
    // button.
    Column(
        modifier = Modifier
            .padding(top = 100.dp)
            .padding(horizontal = 50.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Enabled, with white background, dark grey text and border, and no points section.
        val activateState = ButtonState(
            textRes = com.zalrelio.translations.R.string.loyalty_coupon_button_activate,
            isEnabled = true,
            textColorRes = com.zalrelio.ui.R.color.kis_secondary_dark_grey,
            backgroundColorRes = com.zalrelio.ui.R.color.kis_white,               // White background
            borderColorRes = com.zalrelio.ui.R.color.kis_secondary_dark_grey,     // Dark grey border
            dividerColorRes = com.zalrelio.ui.R.color.kis_medium_grey,            // Medium grey divider
            showPoints = false,
            pointsAmount = null
        )
        
        // This 16dp padding stacks with the button's own 6dp top and 1dp bottom padding.
        CouponButton(
            buttonState = activateState,
            onClick = { },
            modifier = Modifier.padding(16.dp)
        )
    }
}

// Activate with Points state
@Composable
@Preview(showBackground = true, backgroundColor = 0xFFF5F5F5, name = "Activate with Points")
fun CouponButtonActivateWithPointsPreview() {
    // The 120dp side padding narrows the available width so the label and the 150 points must
    // share a small space. This shows the label shrinking and wrapping.
    Column(
        modifier = Modifier
        .padding(top = 100.dp).padding(horizontal = 120.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Same colors as the plain activate state, with the points section turned on.
        val activateWithPointsState = ButtonState(
            textRes = com.zalrelio.translations.R.string.loyalty_coupon_button_activate,
            isEnabled = true,
            textColorRes = com.zalrelio.ui.R.color.kis_secondary_dark_grey,
            backgroundColorRes = com.zalrelio.ui.R.color.kis_white,               // White background
            borderColorRes = com.zalrelio.ui.R.color.kis_secondary_dark_grey,     // Dark grey border
            dividerColorRes = com.zalrelio.ui.R.color.kis_medium_grey,            // Medium grey divider
            showPoints = true,
            pointsAmount = 150
        )
        
        CouponButton(
            buttonState = activateWithPointsState,
            onClick = { /* Preview onClick handler */ },
            modifier = Modifier.padding(16.dp)
        )
    }
}


// Activated state
@Composable
@Preview(showBackground = true, backgroundColor = 0xFFF5F5F5, name = "Activated State")
fun CouponButtonActivatedPreview() {
    Column(
        modifier = Modifier
        .padding(top = 100.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Activated look: white text on dark green, with the border the same green so it blends
        // into the background.
        val activatedState = ButtonState(
            textRes = com.zalrelio.translations.R.string.loyalty_coupon_button_activated,
            isEnabled = true,
            textColorRes = com.zalrelio.ui.R.color.kis_white,
            backgroundColorRes = com.zalrelio.ui.R.color.dark_green,        // Dark green background
            borderColorRes = com.zalrelio.ui.R.color.dark_green,
            dividerColorRes = com.zalrelio.ui.R.color.kis_white,           // white
            showPoints = false,
            pointsAmount = null
        )
        
        // Like every preview here, the click handler is empty because previews only render.
        CouponButton(
            buttonState = activatedState,
            onClick = { /* Preview onClick handler */ },
            modifier = Modifier.padding(16.dp)
            )
    }
}

// Activated with Points state
@Composable
@Preview(showBackground = true, backgroundColor = 0xFFF5F5F5, name = "Activated with Points")
fun CouponButtonActivatedWithPointsPreview() {
    Column(
        modifier = Modifier
            .padding(top = 100.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The divider is white so that it stands out against the green background behind the
        // points.
        val activatedWithPointsState = ButtonState(
            textRes = com.zalrelio.translations.R.string.loyalty_coupon_button_activated,
            isEnabled = true,
            textColorRes = com.zalrelio.ui.R.color.kis_white,         // White text
            backgroundColorRes = com.zalrelio.ui.R.color.dark_green,  // Dark green bg
            borderColorRes = com.zalrelio.ui.R.color.dark_green,      // Dark green border
            dividerColorRes = com.zalrelio.ui.R.color.kis_white,      // White divider vs green bg
            showPoints = true,
            pointsAmount = 250
        )

        CouponButton(
            buttonState = activatedWithPointsState,
            onClick = { },
            modifier = Modifier.padding(16.dp)
        )
    }
}

// Always Activate state, disabled
@Composable
@Preview(showBackground = true, backgroundColor = 0xFFF5F5F5, name = "Always Activate - Disabled")
fun CouponButtonAlwaysActivatePreview() {
    Column(
        modifier = Modifier
            .padding(top = 100.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // isEnabled is false, so clicks are ignored. The grey text and border come only from these
        // resource ids, since CouponButton sets disabled colors equal to the normal ones.
        val alwaysActivateState = ButtonState(
            textRes = com.zalrelio.translations.R.string.loyalty_coupon_button_always_activate,
            isEnabled = false,
            textColorRes = com.zalrelio.ui.R.color.kis_secondary_grey,
            backgroundColorRes = com.zalrelio.ui.R.color.kis_white,          // White background
            borderColorRes = com.zalrelio.ui.R.color.kis_secondary_grey,     // Light grey border
            dividerColorRes = com.zalrelio.ui.R.color.kis_medium_grey,       // Medium grey divider
            showPoints = false,
            pointsAmount = null
        )
        
        CouponButton(
            buttonState = alwaysActivateState,
            onClick = { },
            modifier = Modifier.padding(16.dp)
        )
    }
}

// Disabled state
@Composable
@Preview(showBackground = true, backgroundColor = 0xFFF5F5F5, name = "Disabled State")
fun CouponButtonDisabledPreview() {
    Column(
        modifier = Modifier
            .padding(top = 100.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Same label as the activate state but not clickable, shown in the lighter grey set.
        val disabledState = ButtonState(
            textRes = com.zalrelio.translations.R.string.loyalty_coupon_button_activate,
            isEnabled = false,
            textColorRes = com.zalrelio.ui.R.color.kis_secondary_grey,
            backgroundColorRes = com.zalrelio.ui.R.color.kis_white,          // White background
            borderColorRes = com.zalrelio.ui.R.color.kis_secondary_grey,     // Light grey border
            dividerColorRes = com.zalrelio.ui.R.color.kis_medium_grey,       // Medium grey divider
            showPoints = false,
            pointsAmount = null
        )
        
        CouponButton(
            buttonState = disabledState,
            onClick = { },
            modifier = Modifier.padding(16.dp)
        )
    }
}

@Composable
@Preview(showBackground = true, backgroundColor = 0xFFF5F5F5, name = "Font Scale Variations")
@PreviewFontScale
fun CouponButtonFontScalePreview() {
    Column(
        modifier = Modifier
            .padding(top = 100.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val state = ButtonState(
            textRes = com.zalrelio.translations.R.string.loyalty_coupon_button_activate,
            isEnabled = true,
            textColorRes = com.zalrelio.ui.R.color.kis_secondary_dark_grey,
            backgroundColorRes = com.zalrelio.ui.R.color.kis_white,
            borderColorRes = com.zalrelio.ui.R.color.kis_secondary_dark_grey,
            dividerColorRes = com.zalrelio.ui.R.color.kis_medium_grey,
            showPoints = true,
            pointsAmount = 150
        )
        
        CouponButton(
            buttonState = state,
            onClick = { },
            modifier = Modifier.padding(16.dp)
        )
    }
}

/**
 * The dark backgroundColor only changes the preview canvas. The button keeps the same resource
 * colors, because CouponButton reads no theme values.
 */
@Composable
@Preview(showBackground = true, backgroundColor = 0xFF121212, name = "Dark Theme")
fun CouponButtonDarkPreview() {
    Column(
        modifier = Modifier
            .padding(top = 100.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val state = ButtonState(
            textRes = com.zalrelio.translations.R.string.loyalty_coupon_button_activated,
            isEnabled = true,
            textColorRes = com.zalrelio.ui.R.color.kis_white,
            backgroundColorRes = com.zalrelio.ui.R.color.dark_green,
            borderColorRes = com.zalrelio.ui.R.color.dark_green,
            dividerColorRes = com.zalrelio.ui.R.color.kis_white,
            showPoints = true,
            pointsAmount = 100
        )
        
        CouponButton(
            buttonState = state,
            onClick = { },
            modifier = Modifier.padding(16.dp)
        )
    }
}

@Composable
@Preview(showBackground = true, backgroundColor = 0xFFF5F5F5, name = "Edge Cases")
fun CouponButtonEdgeCasesPreview() {
    Column(
        modifier = Modifier
            .padding(top = 100.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each button gets weight(1f), so the two split the row width evenly. Inside each half,
        // the button's fillMaxWidth then fills only that share.
        Row(
            modifier = Modifier
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // A four-digit amount in half the width checks that the label shrinks to make room for
            // a long points figure.
            CouponButton(
                buttonState = ButtonState(
                    textRes = com.zalrelio.translations.R.string.loyalty_coupon_button_activate,
                    isEnabled = true,
                    textColorRes = com.zalrelio.ui.R.color.kis_secondary_dark_grey,
                    backgroundColorRes = com.zalrelio.ui.R.color.kis_white,
                    borderColorRes = com.zalrelio.ui.R.color.kis_secondary_dark_grey,
                    dividerColorRes = com.zalrelio.ui.R.color.kis_medium_grey,
                    showPoints = true,
                    pointsAmount = 9999
                ),
                onClick = { },
                modifier = Modifier.weight(1f)
            )
            // An amount of 0 is non-null, so the points section still appears.
            CouponButton(
                buttonState = ButtonState(
                    textRes = com.zalrelio.translations.R.string.loyalty_coupon_button_activate,
                    isEnabled = true,
                    textColorRes = com.zalrelio.ui.R.color.kis_secondary_dark_grey,
                    backgroundColorRes = com.zalrelio.ui.R.color.kis_white,
                    borderColorRes = com.zalrelio.ui.R.color.kis_secondary_dark_grey,
                    dividerColorRes = com.zalrelio.ui.R.color.kis_medium_grey,
                    showPoints = true,
                    pointsAmount = 0
                ),
                onClick = { },
                modifier = Modifier.weight(1f)
            )
        }
    }
}

/**
 * The provider supplies ButtonState values, and one preview is rendered for each value it yields.
 */
@Composable
@Preview(showBackground = true, backgroundColor = 0xFFF5F5F5, name = "Button States")
fun CouponButtonPreview(
    @PreviewParameter(CouponButtonStateProvider::class) buttonState: ButtonState
) {
    CouponButton(
        buttonState = buttonState,
        onClick = { },
        modifier = Modifier.padding(16.dp)
    )
}
