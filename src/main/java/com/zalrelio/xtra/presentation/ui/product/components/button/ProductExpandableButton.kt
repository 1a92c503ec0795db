/*
 * Adapts the shared PointsWithIconButton for product screens, plus Compose previews that render it
 * with different ButtonState values. ProductExpandableButton forwards the caller's state, click
 * handler and modifier unchanged. It fixes the compact minimum width, the shared points text style
 * and a locked background colour, all taken from ProductExpandableButtonDefaults and
 * PointsButtonTheme. Only its own isEnabled flag decides whether that locked colour is requested.
 * The private previews call it with a padded modifier and a no-op click, varying mainly the points
 * amount, showPoints and the state's enabled flag.
 */
package com.zalrelio.xtra.presentation.ui.product.components.button

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewFontScale
import androidx.compose.ui.unit.dp
import com.zalrelio.translations.R
import com.zalrelio.xtra.presentation.benefits.coupons.model.ButtonState
import com.zalrelio.xtra.presentation.ui.common.button.PointsWithIconButton
import com.zalrelio.xtra.presentation.ui.shared.components.PointsButtonTheme

/**
 * Renders a points button sized and styled for the product view; isEnabled is a separate parameter
 * from buttonState.isEnabled, and only the parameter affects the background request, while the
 * state object goes through untouched.
 */
@Composable
fun ProductExpandableButton(
    buttonState: ButtonState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = false,
) {
    // Because isEnabled defaults to false, a call that omits it passes useCustomBackground = true
    // and asks for LockedBackgroundColor. Passing isEnabled = true sends false, so the colour
    // argument is still supplied but not requested.
    PointsWithIconButton(
        buttonState = buttonState,
        onClick = onClick,
        modifier = modifier,
        useCustomBackground = !isEnabled,
        customBackgroundColor = ProductExpandableButtonDefaults.LockedBackgroundColor,
        minWidth = ProductExpandableButtonDefaults.CompactMinWidth,
        textStyle = PointsButtonTheme.textStyle,
    )
}

/**
 * Activated look, using dark green background and border with white text and divider, and a points
 * amount of 100. Like every preview here, it omits isEnabled, so useCustomBackground is true.
 */
@Composable
@Preview(name = "Product Button - Activated")
private fun ProductExpandableButtonActivatedPreview() {
    ProductExpandableButton(
        buttonState = ButtonState(
            textRes = R.string.loyalty_coupon_button_activated,
            showPoints = true,
            backgroundColorRes = com.zalrelio.ui.R.color.dark_green,
            textColorRes = com.zalrelio.ui.R.color.kis_white,
            borderColorRes = com.zalrelio.ui.R.color.dark_green,
            dividerColorRes = com.zalrelio.ui.R.color.kis_white,
            isEnabled = true,
            pointsAmount = 100,
        ),
        onClick = {},
        modifier = Modifier.padding(16.dp),
    )
}

/**
 * Named Disabled, but it keeps buttonState.isEnabled = true and differs from the others by
 * showPoints = false while still carrying an amount of 200, with grey text, border and divider on
 * white.
 */
@Composable
@Preview(name = "Product Button - Disabled")
private fun ProductExpandableButtonDisabledPreview() {
    ProductExpandableButton(
        buttonState = ButtonState(
            textRes = R.string.loyalty_coupon_button_activate,
            showPoints = false,
            backgroundColorRes = com.zalrelio.ui.R.color.kis_white,
            textColorRes = com.zalrelio.ui.R.color.kis_secondary_grey,
            borderColorRes = com.zalrelio.ui.R.color.kis_secondary_grey,
            dividerColorRes = com.zalrelio.ui.R.color.kis_secondary_grey,
            isEnabled = true,
            pointsAmount = 200,
        ),
        onClick = {},
        modifier = Modifier.padding(16.dp),
    )
}

/**
 * First of the points previews, which share one grey-on-white style and change only pointsAmount.
 * This one uses a four-digit value, 2500.
 */
@Composable
@Preview(name = "Product Button - High Points")
private fun ProductExpandableButtonHighPointsPreview() {
    ProductExpandableButton(
        buttonState = ButtonState(
            textRes = R.string.loyalty_coupon_button_activate,
            showPoints = true,
            backgroundColorRes = com.zalrelio.ui.R.color.kis_white,
            textColorRes = com.zalrelio.ui.R.color.kis_secondary_dark_grey,
            borderColorRes = com.zalrelio.ui.R.color.kis_secondary_dark_grey,
            dividerColorRes = com.zalrelio.ui.R.color.kis_medium_grey,
            isEnabled = true,
            pointsAmount = 2500,
        ),
        onClick = {},
        modifier = Modifier.padding(16.dp),
    )
}

/**
 * Three-digit amount, 150, in the same style as the other points previews, giving a width between
 * the short and four-digit cases.
 */
@Composable
@Preview(name = "Product Button - Medium Points")
private fun ProductExpandableButtonMediumPointsPreview() {
    ProductExpandableButton(
        buttonState = ButtonState(
            textRes = R.string.loyalty_coupon_button_activate,
            showPoints = true,
            backgroundColorRes = com.zalrelio.ui.R.color.kis_white,
            textColorRes = com.zalrelio.ui.R.color.kis_secondary_dark_grey,
            borderColorRes = com.zalrelio.ui.R.color.kis_secondary_dark_grey,
            dividerColorRes = com.zalrelio.ui.R.color.kis_medium_grey,
            isEnabled = true,
            pointsAmount = 150,
        ),
        onClick = {},
        modifier = Modifier.padding(16.dp),
    )
}

/**
 * Two-digit amount, 50, the narrowest numeric label among the previews.
 */
@Composable
@Preview(name = "Product Button - Low Points")
private fun ProductExpandableButtonLowPointsPreview() {
    ProductExpandableButton(
        buttonState = ButtonState(
            textRes = R.string.loyalty_coupon_button_activate,
            showPoints = true,
            backgroundColorRes = com.zalrelio.ui.R.color.kis_white,
            textColorRes = com.zalrelio.ui.R.color.kis_secondary_dark_grey,
            borderColorRes = com.zalrelio.ui.R.color.kis_secondary_dark_grey,
            dividerColorRes = com.zalrelio.ui.R.color.kis_medium_grey,
            isEnabled = true,
            pointsAmount = 50,
        ),
        onClick = {},
        modifier = Modifier.padding(16.dp),
    )
}

/**
 * Sets pointsAmount to null while showPoints stays true, and turns buttonState.isEnabled off. It
 * is the only preview that changes the state's enabled flag.
 */
@Composable
@Preview(name = "Product Button - No Points")
private fun ProductExpandableButtonNoPointsPreview() {
    ProductExpandableButton(
        buttonState = ButtonState(
            textRes = R.string.loyalty_coupon_button_activate,
            showPoints = true,
            backgroundColorRes = com.zalrelio.ui.R.color.kis_white,
            textColorRes = com.zalrelio.ui.R.color.kis_secondary_dark_grey,
            borderColorRes = com.zalrelio.ui.R.color.kis_secondary_dark_grey,
            dividerColorRes = com.zalrelio.ui.R.color.kis_medium_grey,
            isEnabled = false,
            pointsAmount = null,
        ),
        onClick = {},
        modifier = Modifier.padding(16.dp),
    )
}

/**
 * Largest amount shown, 9999, which has the same four-digit length as 1500 and 2500.
 */
@Composable
@Preview(name = "Product Button - Very High Points")
private fun ProductExpandableButtonVeryHighPointsPreview() {
    ProductExpandableButton(
        buttonState = ButtonState(
            textRes = R.string.loyalty_coupon_button_activate,
            showPoints = true,
            backgroundColorRes = com.zalrelio.ui.R.color.kis_white,
            textColorRes = com.zalrelio.ui.R.color.kis_secondary_dark_grey,
            borderColorRes = com.zalrelio.ui.R.color.kis_secondary_dark_grey,
            dividerColorRes = com.zalrelio.ui.R.color.kis_medium_grey,
            isEnabled = true,
            pointsAmount = 9999,
        ),
        onClick = {},
        modifier = Modifier.padding(16.dp),
    )
}

@Composable
@Preview(name = "Product Button - Font Scale")
@PreviewFontScale
private fun ProductExpandableButtonFontScalePreview() {
    ProductExpandableButton(
        buttonState = ButtonState(
            textRes = R.string.loyalty_coupon_button_activate,
            showPoints = true,
            backgroundColorRes = com.zalrelio.ui.R.color.kis_white,
            textColorRes = com.zalrelio.ui.R.color.kis_secondary_dark_grey,
            borderColorRes = com.zalrelio.ui.R.color.kis_secondary_dark_grey,
            dividerColorRes = com.zalrelio.ui.R.color.kis_medium_grey,
            isEnabled = true,
            pointsAmount = 1500,
        ),
        onClick = {},
        modifier = Modifier.padding(16.dp),
    )
}
