/*
 * Marker type for coupon filter options; it declares no members.
 */
package com.zalrelio.crm.ui.coupon.mergedcoupons

sealed interface FilterType
