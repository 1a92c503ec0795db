/*
 * Declares the loyalty customer data source: a one-shot fetch that returns a Result, a state flow
 * of customer updates, and a field-map update call.
 */
package com.zalrelio.common.facade.loyalty

import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.flow.StateFlow

interface CoreLoyaltyCustomerRepo {
    suspend fun fetchCustomer(registerPush: Boolean): Result<Any?>
    suspend fun getUpdatedCustomer(): StateFlow<RepositoryState<LoyaltyCustomer>>

    suspend fun updateCustomer(
        fields: Map<String, Any>,
        silently: Boolean = false,
    )
}
