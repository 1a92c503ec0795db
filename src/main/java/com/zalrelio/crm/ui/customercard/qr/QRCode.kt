/*
 * Codes whose distinct bit weights add up to the KQR prefix sum.
 */
package com.zalrelio.crm.ui.customercard.qr

enum class QRCode constructor(val value: Int) {
    MP(4),
    MS(2),
    CRM(1)
}
