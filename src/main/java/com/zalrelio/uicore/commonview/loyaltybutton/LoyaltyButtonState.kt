/*
 * Closed set of four singleton states for a loyalty button, one of which hides it.
 */
package com.zalrelio.uicore.commonview.loyaltybutton

sealed class LoyaltyButtonState {

    object Hidden : LoyaltyButtonState()

    object SignIn : LoyaltyButtonState()

    object SignInKCard : LoyaltyButtonState()

    object KCard : LoyaltyButtonState()
}
