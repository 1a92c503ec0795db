/*
 * On click, records the help center analytics event, then shows a newly built
 * LoyaltyHelpCenterFragment_ on top through the fragment's viewManager.
 */
package com.zalrelio.crm.ui.coupon.loyalty

class LoyaltyHelpCenterClickListener(private val fragment: LoyaltyCouponsPagerFragment) : () -> Unit {

    override fun invoke(): Unit = with(fragment) {
        couponAnalyticsManager.trackClickedOnLoyaltyHelpCenter()
        viewManager.showOnTop(LoyaltyHelpCenterFragment_.builder().build(), true)
    }
}
