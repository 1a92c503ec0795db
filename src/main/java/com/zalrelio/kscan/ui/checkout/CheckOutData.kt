/*
 * Holds the customer, loyalty, QR code and store address for the checkout screen.
 */
package com.zalrelio.kscan.ui.checkout

data class CheckOutData(
    val customerName: String,
    val customerId: String,
    val loyaltyPoints: Int?,
    val qrCode: String,
    val storeAddress: String,
)
