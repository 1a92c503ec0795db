/*
 * Closed set of actions for the UI: plain signals, or ones carrying dialog text, an error resource
 * or a share intent.
 */
package com.zalrelio.marketplace.ui.pdp.uimodel

import android.content.Intent
import androidx.annotation.StringRes

sealed class ProductDetailsEffect {
    object ProceedToCart : ProductDetailsEffect()

    object ProceedToCheckOut : ProductDetailsEffect()

    object ShowAddToCartOverlay : ProductDetailsEffect()

    data class NavigateToAgeCheckDialog(val infoText: String) : ProductDetailsEffect()

    /**
     * The annotation lets lint check that only string resource IDs are passed here.
     */
    data class ShowError(@StringRes val messageResId: Int) : ProductDetailsEffect()

    data class OnSharedClicked(val shareIntent: Intent) : ProductDetailsEffect()
}
