/*
 * Builds the QR payload string from a fixed prefix, then the customer id and the order id
 * separated by a semicolon.
 */
package com.elviren.selfscan.shared.eot.domain

import javax.inject.Inject

class GetQrCodeDataUseCase @Inject constructor() {
    operator fun invoke(customerId: String, orderId: String): String {
        return "KQR00003:$customerId;$orderId"
    }
}
