/*
 * One-shot navigation effect the view model emits for the screen to follow.
 */
package com.zalrelio.marketplace.buy_again.ui.viewmodel

import androidx.navigation.NavDirections

sealed class BuyAgainEffect {
    data class Navigate(val navDirections: NavDirections) : BuyAgainEffect()
}
