/*
 * Carries one-off effects, and Navigate, wrapping a NavDirections target, is the only kind.
 */
package com.zalrelio.marketplace.checkout.ui.uimodel

import androidx.navigation.NavDirections

sealed class OrderConfirmationEffect {
    data class Navigate(val navDirections: NavDirections) : OrderConfirmationEffect()
}
