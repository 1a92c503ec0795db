/*
 * Product teaser item with a click callback; its id is fixed at creation and is not part of
 * data-class equality.
 */
package com.zalrelio.zalrelio.offer.bestdeal.model

import com.zalrelio.assets.Product
import java.util.UUID

data class OfferItem(
    val product: Product,
    val listener: () -> Unit
) : BaseOfferTeaserItem {
    override val commonId: String = UUID.randomUUID().toString()
}
