/*
 * Immutable snapshot of the Xtra navigation screen: selected tab, how the user entered, the chosen
 * start route, the originally requested product or coupon, button and scroll flags, and a pending
 * navigation action.
 */
package com.zalrelio.xtra.presentation.navigation

import com.zalrelio.xtra.presentation.navigation.model.CouponSectionScroll

data class XtraNavigationState(
    val selectedTabIndex: Int = 0,
    val entryPoint: XtraEntryPoint = XtraEntryPoint.INTERNAL_NAVIGATION,
    val startDestination: Any? = null,
    val isInitialized: Boolean = false,
    val originalProductId: String? = null,
    val originalCouponId: String? = null,
    val shouldShowButton: Boolean = true,
    val shouldResetScroll: Boolean = false,
    val navigationAction: NavigationAction? = null,
    val couponSectionScroll: CouponSectionScroll? = null
)
