/*
 * Lists the images that can be swapped at runtime, each pairing a string key with its built-in
 * drawable resource id. asMap supplies these defaults to DrawableManagerImpl at construction, and
 * callers pass enum entries rather than raw keys to look up or override an image.
 */
package com.elviren.selfscan.shared.ui.common.drawables

import androidx.annotation.DrawableRes
import com.elviren.selfscan.shared.ui.common.R

/**
 * A Custom Image Id which can be exchanged at runtime to allow customization
 */
enum class ExchangeableDrawable(
    val key: String,
    @DrawableRes val drawableId: Int,
) {
    /**
     * Keys must stay unique across entries; two entries with the same key would share one slot in
     * the manager's map, so one entry's id would be returned for the other.
     */
    CART_EMPTY_SCREEN_BACKGROUND(
        key = "cart_empty_screen_background",
        drawableId = R.drawable.cart_empty_tutorial,
    ),
    CART_ONBOARDING_DIALOG_PAGE_1_IMAGE(
        key = "cart_onboarding_dialog_page_1_image",
        drawableId = R.drawable.cart_onboarding_dialog_page_1,
    ),
    CART_ONBOARDING_DIALOG_PAGE_2_IMAGE(
        key = "cart_onboarding_dialog_page_2_image",
        drawableId = R.drawable.cart_onboarding_dialog_page_2,
    ),
    CART_ONBOARDING_DIALOG_PAGE_3_IMAGE(
        key = "cart_onboarding_dialog_page_3_image",
        drawableId = R.drawable.cart_onboarding_dialog_page_3,
    ),
    CART_ONBOARDING_DIALOG_PAGE_4_IMAGE(
        key = "cart_onboarding_dialog_page_4_image",
        drawableId = R.drawable.cart_onboarding_dialog_page_4,
    ),
    CART_ONBOARDING_DIALOG_PAGE_5_IMAGE(
        key = "cart_onboarding_dialog_page_5_image",
        drawableId = R.drawable.cart_onboarding_dialog_page_5,
    ),
    CART_ONBOARDING_DIALOG_PAGE_6_IMAGE(
        key = "cart_onboarding_dialog_page_6_image",
        drawableId = R.drawable.cart_onboarding_dialog_page_6,
    );

    companion object {
        /**
         * Built from entries, so every constant is included once with its default id, and a new
         * constant needs no change here.
         */
        fun asMap(): Map<ExchangeableDrawable, Int> = entries
            .associate { it to it.drawableId }
    }
}
