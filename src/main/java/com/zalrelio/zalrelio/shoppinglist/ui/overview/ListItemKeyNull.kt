/*
 * Item-to-key function that returns null for every item given.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.overview

object ListItemKeyNull : Function1<Any?, Any?> {
    override fun invoke(item: Any?) = null
}
