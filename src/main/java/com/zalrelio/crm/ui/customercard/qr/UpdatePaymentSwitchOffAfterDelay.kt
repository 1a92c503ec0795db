/*
 * Waits 200 ms, turns the payment switch off, then marks the credit card as expired.
 */
package com.zalrelio.crm.ui.customercard.qr

import kotlinx.coroutines.delay

private suspend fun CustomerCardBottomFragment.updatePaymentSwitchOffAfterDelay() {
    delay(200)

    updatePaymentSwitch(isChecked = false)
    setCreditCardHasExpired()
}
