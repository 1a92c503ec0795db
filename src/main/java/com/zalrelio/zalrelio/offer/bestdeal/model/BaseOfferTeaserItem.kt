/*
 * Supertype for offer teaser items; the default commonId returns a new random UUID on every read.
 */
package com.zalrelio.zalrelio.offer.bestdeal.model

import java.util.UUID

interface BaseOfferTeaserItem {
    val commonId: String
        get() = UUID.randomUUID().toString()
}
