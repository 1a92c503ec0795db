/*
 * Wraps one immutable flag, showMarketplaceCoachmark, with data-class equality and copy.
 */
package com.zalrelio.crm.ui.coupon.mergedcoupons

data class CrmCoachmarkInfo(
    val showMarketplaceCoachmark: Boolean
)
