package com.zalrelio.xtra.presentation.benefits.more_benefits

import com.zalrelio.xtra.presentation.benefits.more_benefits.model.PartnerCouponCardState

/**
 * Key lookup for [LazyListScope.items].
 * This is needed to get the key for a given index in the list.
 */
class ItemKeyLookup(
    private val key: (PartnerCouponCardState) -> Any,
    private val items: List<PartnerCouponCardState>,
) : (Int) -> Any {
    /**
     * The index must be within items, or this throws. Keys must be unique across the whole lazy
     * list.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
