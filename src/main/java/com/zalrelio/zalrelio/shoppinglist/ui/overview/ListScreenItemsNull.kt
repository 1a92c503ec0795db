/*
 * A single shared function object that ignores its argument and always returns null.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.overview

internal object ListScreenItemsNull : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
