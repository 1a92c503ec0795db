/*
 * Mutable, initially empty card network and authentication method lists, read once by
 * PaymentsConfiguration.
 */
package com.zalrelio.marketplace.google_pay.util

object PaymentNetworkConstants {
    var supportedNetworks: List<String> = emptyList()
    var supportedMethods: List<String> = emptyList()
}
