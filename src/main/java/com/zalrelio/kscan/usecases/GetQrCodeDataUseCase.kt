/*
 * Builds a QR payload string from a fixed prefix, followed by the customer ID and the order ID
 * separated by a semicolon.
 */
package com.zalrelio.kscan.usecases

import javax.inject.Inject

class GetQrCodeDataUseCase @Inject constructor() {
    operator fun invoke(customerId: String, orderId: String) =
        "KQR00003:$customerId;$orderId"
}
