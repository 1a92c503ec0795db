package com.zalrelio.xtra.presentation.benefits.activated_benefits

// Maps a grid index to the key of the item at that position.
class ActivatedBenefitsProductKey<T>(private val key: (T) -> Any, private val items: List<T>): (Int) -> Any {
    override operator fun invoke(index: Int): Any = key(items[index])

}
