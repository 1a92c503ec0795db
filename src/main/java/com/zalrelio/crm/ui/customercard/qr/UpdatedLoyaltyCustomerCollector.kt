/*
 * Suspends while collecting updatedLoyaltyCustomer, passing each value to an
 * UpdatedLoyaltyCustomerFlowCollector.
 */
package com.zalrelio.crm.ui.customercard.qr

internal suspend fun CustomerCardBottomFragment.collectUpdatedLoyaltyCustomer() {
    customerCardViewModel.updatedLoyaltyCustomer.collect(
        UpdatedLoyaltyCustomerFlowCollector(fragment = this)
    )
}
