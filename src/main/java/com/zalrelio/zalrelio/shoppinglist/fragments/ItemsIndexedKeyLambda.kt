package com.zalrelio.zalrelio.shoppinglist.fragments

/**
 * Key lambda for itemsIndexed: maps an index to key(index, item).
 */
class ItemsIndexedKeyLambda(
  private val key: (Int, Any?) -> Any,
  private val items: List<*>
) : (Int) -> Any {
    /**
     * Reads items at index, so the index must be within bounds or the call throws.
     */
    override fun invoke(index: Int): Any = key(index, items[index])
}
