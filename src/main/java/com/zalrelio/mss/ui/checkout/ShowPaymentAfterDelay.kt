/*
 * Waits 200 ms, then lets the fragment handle payment with no connection.
 */
package com.zalrelio.mss.ui.checkout

import kotlinx.coroutines.delay

suspend fun showPaymentAfterDelay(fragment: MSSCheckoutBottomFragment) {
    delay(200)
    fragment.handlePaymentNoConnection()
}
