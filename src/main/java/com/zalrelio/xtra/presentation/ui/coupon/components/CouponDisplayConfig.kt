package com.zalrelio.xtra.presentation.ui.coupon.components

import androidx.compose.ui.unit.Dp
import com.google.zxing.BarcodeFormat
import com.zalrelio.xtra.R

/**
 * Configuration sealed class defining the appearance of different coupon display types.
 *
 * @property icon The drawable resource ID for the action icon displayed in the card
 * @property textSize The size of the primary text/code
 * @property testTagPrefix The prefix used for generating stable test identifiers
 */
private sealed class CouponDisplayConfig {
    /**
     * ImageConfig uses 0 as its no-icon value, since 0 is never a valid resource ID.
     */
    abstract val icon: Int
    abstract val textSize: Int
    /**
     * Changing a prefix changes every test tag built from it, so tests matching those tags must
     * change too.
     */
    abstract val testTagPrefix: String

    /**
     * Configuration for text-based coupons.
     */
    data class TextConfig(
        override val icon: Int = R.drawable.ic_copy_card_id,
        override val textSize: Int = 32,
        override val testTagPrefix: String = "xtra_coupon_code",
    ) : CouponDisplayConfig()

    /**
     * Configuration for URL-based coupons.
     */
    data class LinkConfig(
        override val icon: Int = R.drawable.open_url_icon,
        override val textSize: Int = 20,
        override val testTagPrefix: String = "xtra_coupon_link",
    ) : CouponDisplayConfig()

    /**
     * Configuration for image-based coupons (QR codes, barcodes).
     */
    data class ImageConfig(
        val barcodeFormat: BarcodeFormat,
        val width: Dp,
        val height: Dp,
        val isSquare: Boolean = false,
        override val textSize: Int,
        override val testTagPrefix: String,
    ) : CouponDisplayConfig() {
        // Image coupons have no action icon
        override val icon: Int = 0
    }
}
