/*
 * Models which single overlay the cart screen shows; only the wrong-store case carries data: the
 * closest store, its id and its zip.
 */
package com.zalrelio.kscan.ui.cart

sealed class CartScreenOverlay {
    object None : CartScreenOverlay()
    object AtNoStore : CartScreenOverlay()
    object Preparation : CartScreenOverlay()
    data class AtWrongStore(
        val actualClosestStore: String,
        val storeId: String,
        val storeZip: String,
    ) : CartScreenOverlay()
}
