/*
 * Holds relative account paths built from one shared prefix, so ORDER_URL resolves to
 * "account/orders".
 */
package com.zalrelio.util

object UrlConstants {
    private const val ACCOUNT_PREFIX = "account"
    const val ORDER_URL = "$ACCOUNT_PREFIX/orders"
    const val REFUND_URL = "$ACCOUNT_PREFIX/refund"
    const val INQUIRY_URL = "$ACCOUNT_PREFIX/messages"
    const val DATA_URL = "$ACCOUNT_PREFIX/data"
}
