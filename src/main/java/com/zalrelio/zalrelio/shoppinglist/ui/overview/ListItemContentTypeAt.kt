/*
 * Adapts an item-based content-type function to index lookup over the given items.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.overview

class ListItemContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
