/*
 * Wraps an optional AlternativePriceAssets in a Serializable holder whose reference cannot be
 * reassigned.
 */
package com.zalrelio.assets.price

import java.io.Serializable

data class ProductPricesAssets(val alternativePrice: AlternativePriceAssets?) : Serializable
