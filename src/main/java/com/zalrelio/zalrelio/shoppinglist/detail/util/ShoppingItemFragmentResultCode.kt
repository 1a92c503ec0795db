/*
 * Pairs each fragment result constant with a string key identical to its own name.
 */
package com.zalrelio.zalrelio.shoppinglist.detail.util

enum class ShoppingItemFragmentResultCode(val key: String) {
    FRAGMENT_FINISHED("FRAGMENT_FINISHED"),
    FRAGMENT_SHOW_RECIPE("FRAGMENT_SHOW_RECIPE"),
}
