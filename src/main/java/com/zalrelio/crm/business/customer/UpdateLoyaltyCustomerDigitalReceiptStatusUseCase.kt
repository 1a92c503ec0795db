/*
 * Sets the customer's digitalReceipt flag by sending a one-entry map to updateCustomer. It
 * suspends until that call returns.
 */
package com.zalrelio.crm.business.customer

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class UpdateLoyaltyCustomerDigitalReceiptStatusUseCase @Inject constructor(private val loyaltyCustomerRepository: LoyaltyCustomerRepository) {

    suspend operator fun invoke(value: Boolean){
        loyaltyCustomerRepository.updateCustomer(HashMap<String, Any>().apply {
            put("digitalReceipt", value)
        })
    }
}
