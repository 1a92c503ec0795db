/*
 * Maps the shared UI's exchangeable image slots to this app's drawable resources, so shared
 * screens can show app-specific art.
 */
package com.zalrelio.kscan.provider

import com.zalrelio.kscan.R
import com.elviren.selfscan.shared.ui.common.drawables.ExchangeableDrawable
import javax.inject.Inject

class DrawableMapProvider @Inject constructor() {
    /**
     * Builds a new read-only map on each call. It covers only the empty-cart background and the
     * six onboarding pages, so looking up any other slot returns null.
     */
    fun getDrawableMap() = mapOf(
        ExchangeableDrawable.CART_EMPTY_SCREEN_BACKGROUND to R.drawable.ic_cart_empty,
        ExchangeableDrawable.CART_ONBOARDING_DIALOG_PAGE_1_IMAGE to R.drawable.onboarding_dialog_page_1,
        ExchangeableDrawable.CART_ONBOARDING_DIALOG_PAGE_2_IMAGE to R.drawable.onboarding_dialog_page_2,
        ExchangeableDrawable.CART_ONBOARDING_DIALOG_PAGE_3_IMAGE to R.drawable.onboarding_dialog_page_3,
        ExchangeableDrawable.CART_ONBOARDING_DIALOG_PAGE_4_IMAGE to R.drawable.onboarding_dialog_page_4,
        ExchangeableDrawable.CART_ONBOARDING_DIALOG_PAGE_5_IMAGE to R.drawable.onboarding_dialog_page_5,
        ExchangeableDrawable.CART_ONBOARDING_DIALOG_PAGE_6_IMAGE to R.drawable.onboarding_dialog_page_6
    )
}
