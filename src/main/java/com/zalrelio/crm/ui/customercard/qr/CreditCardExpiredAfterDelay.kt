/*
 * After 200 ms, turns the payment switch off, then marks the credit card expired.
 */
package com.zalrelio.crm.ui.customercard.qr

import kotlinx.coroutines.delay

internal suspend fun CustomerCardBottomFragment.setCreditCardExpiredAfterDelay() {
    delay(200L)

    updatePaymentSwitch(false)

    setCreditCardHasExpired()
}
