package com.zalrelio.marketplace.common.customer_history.domain

import com.zalrelio.marketplace.common.customer_history.network.CustomerHistoryEvent
import com.schwarz.crystalapi.PersistenceException

/**
 * Repository to handle all the customer history data related operations.
 * It is specific for marketplace customer history.
 */
interface CustomerHistoryRepository {
    /**
     * Method to add new events
     */
    fun put(event: CustomerHistoryEvent)

    /**
     * Method to retrieve all events
     */
    @Throws(PersistenceException::class)
    suspend fun getHistory(): List<CustomerHistoryEvent>
}
