/*
 * Models the effects for a product detail screen: loading and content states, sharing, navigation,
 * manual URL loading, errors and going back. Because the class is sealed, its set of subclasses is
 * fixed, so a when over it can be exhaustive.
 */
package com.zalrelio.marketplace.product_detail.vm

import android.content.Intent
import androidx.navigation.NavDirections

sealed class ProductDetailEffect {
    /**
     * Cases without a payload are singleton objects, so they are compared by identity.
     */
    object ShowContent : ProductDetailEffect()

    object ShowLoading : ProductDetailEffect()

    data class ShareProduct(
        val shareIntent: Intent,
    ) : ProductDetailEffect()

    data class Navigate(
        val navDirections: NavDirections
    ) : ProductDetailEffect()

    data class NavigateToMPHomepage(
        val isMpHomeWebView: Boolean,
    ) : ProductDetailEffect()

    data class NavigateBackToHomeTab(
        val isMpHomeWebView: Boolean,
    ) : ProductDetailEffect()

    data class LoadManualUrl(
        val url: String
    ) : ProductDetailEffect()

    data class ShowError(
        val url: String
    ) : ProductDetailEffect()

    data class NavigateBack(
        val isVariantPage: Boolean
    ) : ProductDetailEffect()
}
