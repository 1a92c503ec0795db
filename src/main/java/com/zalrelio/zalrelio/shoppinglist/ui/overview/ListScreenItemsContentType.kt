/*
 * Turns a lazy-list index into a content type by applying contentType to items[index].
 */
package com.zalrelio.zalrelio.shoppinglist.ui.overview

private class ListScreenItemsContentType(
    private val contentType: (item: Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
