package com.zalrelio.xtra.presentation.benefits.activated_benefits

// Maps a grid index to the key of the item at that index.
class GridItemKeyProvider(
    private val key: ((item: Any?) -> Any),
    private val items: List<Any?>,
) : ((Int) -> Any) {
    /**
     * Index must fall within items; an out-of-range index throws.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
