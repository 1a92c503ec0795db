package com.zalrelio.ui.offerbase

/**
 * Told the new number of items on the shopping list after an offer was added or removed.
 */
interface SL2ItemsUpdateListener {

    fun onSL2ItemsCountUpdate(count: Int)
}
