package com.zalrelio.zalrelio.shoppinglist.fragments

/**
 * Content-type lambda for itemsIndexed; the content type is always null.
 */
class ItemsIndexedContentTypeLambda(
  private val items: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The element is read only for the bounds check; an out-of-range index still throws before
        // null is returned.
        items[index]
        return null
    }
}
