/*
 * Labels what kind of entry a shopping list item is.
 */
package com.zalrelio.shoppinglist.utils

enum class SLItemType {
    CATEGORY,
    DONE_SEPARATOR,
    OFFER,
    NONE_OFFER,
    NEW_SL_ITEM
}
