package com.zalrelio.xtra.presentation.benefits.activated_benefits

// Maps a grid index to the content type of the item at that index.
class GridItemContentTypeLookup(
    private val contentType: ((Any?) -> Any?),
    private val items: List<Any?>,
) : ((Int) -> Any?) {
    /**
     * Indexes into items directly, so indices outside the list throw.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
