/*
 * Provides sample ButtonState values to Compose previews, which draw one variant for each value.
 * The labels come from the translations module's R and the colors from the UI module's R, which is
 * imported as UiR so the two names do not clash.
 */
package com.zalrelio.xtra.presentation.ui.coupon.components.button

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.zalrelio.translations.R
import com.zalrelio.ui.R as UiR
import com.zalrelio.xtra.presentation.benefits.coupons.model.ButtonState

class CouponButtonStateProvider : PreviewParameterProvider<ButtonState> {
    /**
     * sequenceOf yields the six samples in the order listed. Each sample passes, by position, a
     * string resource, a boolean, four color resources, a boolean and a nullable integer. Only the
     * third and fifth samples set the second boolean to true, and only they carry a number (150
     * and 250); the others pair false with null. The fourth and sixth samples set the first
     * boolean to false.
     */
    override val values: Sequence<ButtonState> = sequenceOf(
        ButtonState(
            R.string.loyalty_coupon_button_activated,
            true,
            UiR.color.dark_green,
            UiR.color.kis_white,
            UiR.color.dark_green,
            UiR.color.kis_white,
            false,
            null
        ),
        ButtonState(
            R.string.loyalty_coupon_button_activate,
            true,
            UiR.color.kis_white,
            UiR.color.kis_secondary_dark_grey,
            UiR.color.kis_secondary_dark_grey,
            UiR.color.kis_medium_grey,
            false,
            null
        ),
        ButtonState(
            R.string.loyalty_coupon_button_activate,
            true,
            UiR.color.kis_white,
            UiR.color.kis_secondary_dark_grey,
            UiR.color.kis_secondary_dark_grey,
            UiR.color.kis_medium_grey,
            true,
            150
        ),
        ButtonState(
            R.string.loyalty_coupon_button_always_activate,
            false,
            UiR.color.kis_white,
            UiR.color.kis_secondary_grey,
            UiR.color.kis_secondary_grey,
            UiR.color.kis_secondary_dark_grey,
            false,
            null
        ),
        ButtonState(
            R.string.loyalty_coupon_button_activated,
            true,
            UiR.color.dark_green,
            UiR.color.kis_white,
            UiR.color.dark_green,
            UiR.color.kis_white,
            true,
            250
        ),
        ButtonState(
            R.string.loyalty_coupon_button_activate,
            false,
            UiR.color.kis_white,
            UiR.color.kis_secondary_grey,
            UiR.color.kis_secondary_grey,
            UiR.color.kis_secondary_grey,
            false,
            null
        )
    )
}
