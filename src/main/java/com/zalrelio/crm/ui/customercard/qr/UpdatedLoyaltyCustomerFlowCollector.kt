/*
 * Sends the digital receipt of each non-null updated loyalty customer to the fragment's customer
 * content update.
 */
package com.zalrelio.crm.ui.customercard.qr

import com.zalrelio.crm.model.customer.LoyaltyCustomerEntity

import kotlinx.coroutines.flow.FlowCollector

internal class UpdatedLoyaltyCustomerFlowCollector(
    private val fragment: CustomerCardBottomFragment
) : FlowCollector<LoyaltyCustomerEntity?> {
    override suspend fun emit(value: LoyaltyCustomerEntity?) {
        // A null emission returns early without touching the view.
        val loyaltyCustomer = value ?: return

        fragment.updateCustomerContent(loyaltyCustomer.digitalReceipt)
    }
}
