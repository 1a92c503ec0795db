/*
 * A single shared function object that ignores its input and always returns null.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.overview

internal object ListScreenV2ItemsNull : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
