/*
 * Chooses which customer details appear alongside the QR code.
 */
package com.elviren.selfscan.shared.eot.qrcode

enum class ShowAdditionalDataType {
    CUSTOMER_ID,
    CUSTOMER_ID_AND_NAME
}
