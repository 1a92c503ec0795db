/*
 * Holds an alternative price as optional formatted and unformatted parts; the pair is
 * Serializable.
 */
package com.zalrelio.assets.price

import java.io.Serializable

data class AlternativePriceAssets(var formattedPrice: FormattedPriceAssets?,
                                  var unformattedPrice: UnformattedPriceAssets?) : Serializable
