/*
 * One-off effects for the shopping cart screen; being sealed lets a `when` over them be
 * exhaustive.
 */
package com.zalrelio.marketplace.ui.cart.uimodel

import androidx.annotation.StringRes
import androidx.navigation.NavDirections

sealed class ShoppingCartEffect {
    /**
     * One type both shows and hides the loading indicator, via the flag.
     */
    data class OnLoading(val isVisible: Boolean) : ShoppingCartEffect()

    object OnRepositoryError : ShoppingCartEffect()
    object CheckoutClicked : ShoppingCartEffect()
    /**
     * Carries a string resource ID rather than text.
     */
    data class ShowError(@StringRes val message: Int) : ShoppingCartEffect()
    object ShowGenericWarning : ShoppingCartEffect()
    object RedirectToHome : ShoppingCartEffect()
    data class Navigate(val navDirections: NavDirections) : ShoppingCartEffect()
}
