/*
 * Turns a lazy-list index into a key by applying key to items[index].
 */
package com.zalrelio.zalrelio.shoppinglist.ui.overview

private class ListScreenV2ItemsKey(
    private val key: (item: Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
