package com.zalrelio.crm.business.customer

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class UpdateLoyaltyCustomerDigitalReceiptStatusUseCase(private val loyaltyCustomerRepository: LoyaltyCustomerRepository) {

    /**
     * Only the digitalReceipt key is sent. The map carries no other customer fields.
     */
    suspend operator fun invoke(value: Boolean){
        loyaltyCustomerRepository.updateCustomer(HashMap<String, Any>().apply {
            put("digitalReceipt", value)
        })
    }
}
