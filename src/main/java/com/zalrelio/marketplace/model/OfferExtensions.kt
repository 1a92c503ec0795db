/*
 * Renders the first base price as "(price / unit)", or null when there is none.
 */
package com.zalrelio.marketplace.model

import com.zalrelio.marketplace.network.dto.Offer

fun Offer.formattedBasePrice(): String? =
    basePrices?.firstOrNull()?.let {
        "(${it.price.formattedPrice()} / ${it.unit})"
    }
