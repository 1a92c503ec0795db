package com.zalrelio.xtra.presentation.benefits.more_benefits

import com.zalrelio.xtra.presentation.benefits.more_benefits.model.PartnerCouponCardState

/**
 * Content type lookup for [LazyListScope.items].
 * This is needed to get the content type for a given index in the list.
 */
class ItemContentTypeLookup(
    private val contentType: (PartnerCouponCardState) -> Any,
    private val items: List<PartnerCouponCardState>,
) : (Int) -> Any {
    /**
     * The index must be within items, or this throws. Items that return the same content type can
     * reuse each other's composition.
     */
    override fun invoke(index: Int): Any = contentType(items[index])
}
