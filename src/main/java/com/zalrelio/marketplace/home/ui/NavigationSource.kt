/*
 * Navigation origin: a product page carrying its id, or anywhere else.
 */
package com.zalrelio.marketplace.home.ui

sealed class NavigationSource {
    data class PDP(val productId: Int): NavigationSource()
    object Other: NavigationSource()
}
