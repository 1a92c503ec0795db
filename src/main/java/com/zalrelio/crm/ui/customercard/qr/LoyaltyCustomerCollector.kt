/*
 * Suspends while collecting the view model's loyaltyCustomer flow, passing each value to a
 * LoyaltyCustomerFlowCollector.
 */
package com.zalrelio.crm.ui.customercard.qr

internal suspend fun CustomerCardBottomFragment.collectLoyaltyCustomer() {
    customerCardViewModel.loyaltyCustomer.collect(
        LoyaltyCustomerFlowCollector(fragment = this)
    )
}
