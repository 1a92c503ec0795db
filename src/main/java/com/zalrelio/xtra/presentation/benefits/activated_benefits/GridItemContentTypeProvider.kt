package com.zalrelio.xtra.presentation.benefits.activated_benefits

// Maps a grid index to the content type of the item at that index.
class GridItemContentTypeProvider(
    private val contentType: ((item: Any?) -> Any?),
    private val items: List<Any?>,
) : ((Int) -> Any?) {
    /**
     * May return null; index must fall within the items list.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
