/*
 * Formats a search offer's non-null base prices as "(price / unit)" entries joined with ", ", or
 * returns null when there are no base prices.
 */
package com.zalrelio.marketplace.model

import com.zalrelio.marketplace.search.network.SearchOffer

fun SearchOffer.formattedBasePrice(): String? =
    this.basePrices?.filterNotNull()?.joinToString(prefix = "", postfix = "", transform = { basePrice ->
        "(${basePrice.price.formattedPrice()} / ${basePrice.unit})"
    })
