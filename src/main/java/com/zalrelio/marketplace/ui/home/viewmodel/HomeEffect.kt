/*
 * Home screen effects; the single case carries a product id for redirection.
 */
package com.zalrelio.marketplace.ui.home.viewmodel

sealed class HomeEffect {
    data class RedirectToProductDetails(val id: String) : HomeEffect()
}
