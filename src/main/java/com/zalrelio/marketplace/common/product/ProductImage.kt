/*
 * Product image as either a URL or drawable resource, both exposed through source.
 */
package com.zalrelio.marketplace.common.product

import androidx.annotation.DrawableRes

sealed class ProductImage(val source: Any?) {

    data class UrlImage(val url: String?) : ProductImage(url)

    data class DrawableImage(@DrawableRes val drawable: Int) : ProductImage(drawable)
}
