/*
 * Shows the adult banner drawable when a warning is required, otherwise wraps the given, possibly
 * null, URL.
 */
package com.zalrelio.marketplace.common.product

import com.zalrelio.marketplace.R

object ProductImageMapper {

    fun mapToProductImage(url: String?, shouldShowAdultWarning: Boolean): ProductImage =
        if (shouldShowAdultWarning) {
            ProductImage.DrawableImage(R.drawable.adult_banner_search)
        } else {
            ProductImage.UrlImage(url)
        }
}
