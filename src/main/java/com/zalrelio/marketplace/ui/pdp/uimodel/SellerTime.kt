/*
 * Seller tenure as years plus months, each defaulting to zero.
 */
package com.zalrelio.marketplace.ui.pdp.uimodel

data class SellerTime(val years: Int = 0, val months: Int = 0)
