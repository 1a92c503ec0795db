/*
 * Two states of the loyalty floating button: collapsed or extended.
 */
package com.zalrelio.zalrelio

sealed class XtraLoyaltyFabButtonStates {
    data object Collapsed : XtraLoyaltyFabButtonStates()
    data object Extended : XtraLoyaltyFabButtonStates()
}
