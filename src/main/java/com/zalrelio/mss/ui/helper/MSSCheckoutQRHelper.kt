/*
 * Combines a transferred basket id and a payment string into one QR code string through
 * KQRCodeParser. When the id cannot be split, it returns null and logs the inputs remotely.
 */
package com.zalrelio.mss.ui.helper

import com.zalrelio.util.logging.RemoteLogger
import com.zalrelio.util.qr.KQRCodeParser
import com.zalrelio.util.qr.QRCode

class MSSCheckoutQRHelper(
    private val kqrCodeParser: KQRCodeParser,
    private val remoteLogger: RemoteLogger
) {

    fun buildMSSPlusMPayQR(transferredBasketId: String, paymentString: String?): String? {
        val resultQRCode: String?
        val qrCodeParts = transferredBasketId.substringAfter(":").split(";")
        if (qrCodeParts.size > 1) {
            resultQRCode = kqrCodeParser.buildKQRCode(
                sortedMapOf(
                    QRCode.CRM to qrCodeParts[0],
                    QRCode.MSS to qrCodeParts[1],
                    QRCode.MP to paymentString
                )
            )
        } else {
            // Returns null instead of throwing, after logging the raw inputs and an exception.
            resultQRCode = null
            remoteLogger.log("MSS transferred basket id: $transferredBasketId, mpay value: $paymentString")
            remoteLogger.logException(IllegalArgumentException("MSS + MPay invalid QR"))
        }
        return resultQRCode
    }

}
