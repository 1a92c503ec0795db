/*
 * Hands each loyalty-customer emission to a collector bound to the fragment, suspending while
 * collection runs.
 */
package com.zalrelio.crm.ui.customercard.qr

private suspend fun CustomerCardBottomFragment.collectLoyaltyCustomer() {
    customerCardViewModel.loyaltyCustomer.collect(LoyaltyCustomerCollector(this))
}
