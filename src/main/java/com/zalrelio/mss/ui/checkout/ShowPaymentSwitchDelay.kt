/*
 * After a cancellable 200 ms wait, turns the payment switch off, marks the card expired and hides
 * its expires-soon label.
 */
package com.zalrelio.mss.ui.checkout

import kotlinx.coroutines.delay

internal class ShowPaymentSwitchDelay(
    private val fragment: MSSCheckoutBottomFragment
) {
    suspend operator fun invoke() {
        delay(200L)
        fragment.updatePaymentSwitch(false)
        fragment.setCreditCardHasExpired()
        fragment.setCreditCardExpiresSoonLabelVisible(false)
    }
}
