package com.zalrelio.xtra.presentation.benefits.activated_benefits

// Maps a grid index to the key of the item at that position.
class ActivatedBenefitsCouponKey<T>(private val key: (T) -> Any, private val items: List<T>): (Int) -> Any {
    /**
     * Keys come from the item, not the index, so a key follows its item when the list reorders;
     * the index must be valid for the list.
     */
    override operator fun invoke(index: Int): Any = key(items[index])

}
