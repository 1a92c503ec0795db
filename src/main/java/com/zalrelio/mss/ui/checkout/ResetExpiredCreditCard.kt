package com.zalrelio.mss.ui.checkout

import kotlinx.coroutines.delay

/**
 * Waits 200 ms, then switches payment off, marks the card expired and hides its warning.
 */
private suspend fun MSSCheckoutBottomFragment.resetExpiredCreditCard() {
    delay(200)
    updatePaymentSwitch(false)
    setCreditCardHasExpired()
    setCreditCardExpiresSoonLabelVisible(false)
}
