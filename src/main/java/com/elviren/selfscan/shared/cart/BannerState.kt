/*
 * Enumerates the cart banner's states: none, item added, item removed.
 */
package com.elviren.selfscan.shared.cart

enum class BannerState {
    None,
    ItemAdded,
    ItemRemoved
}
