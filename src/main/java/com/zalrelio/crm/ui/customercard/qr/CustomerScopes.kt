/*
 * Four per-customer feature flags, each off unless set.
 */
package com.zalrelio.crm.ui.customercard.qr

data class CustomerScopes(
    val digitalReceiptToggle: Boolean = false,
    val coupons: Boolean = false,
    val mPay: Boolean = false,
    val privatra: Boolean = false,
)
