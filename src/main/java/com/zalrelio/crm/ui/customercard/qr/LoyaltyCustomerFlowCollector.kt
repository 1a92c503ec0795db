/*
 * Sends the digital receipt of each non-null loyalty customer to the fragment's customer content
 * update.
 */
package com.zalrelio.crm.ui.customercard.qr

import com.zalrelio.crm.model.customer.LoyaltyCustomerEntity

import kotlinx.coroutines.flow.FlowCollector

internal class LoyaltyCustomerFlowCollector(
    private val fragment: CustomerCardBottomFragment
) : FlowCollector<LoyaltyCustomerEntity?> {
    override suspend fun emit(value: LoyaltyCustomerEntity?) {
        // A null emission returns early and leaves the shown content unchanged.
        val loyaltyCustomer = value ?: return

        fragment.updateCustomerContent(loyaltyCustomer.digitalReceipt)
    }
}
