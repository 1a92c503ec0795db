/*
 * Keeps a capped, newest-first list of customer history events in a storage entity, but only while
 * marketing is enabled; reads go through the mapper, and a read while marketing is disabled
 * deletes the stored data and returns nothing.
 */
package com.zalrelio.marketplace.common.customer_history.network

import com.zalrelio.config.MarketingConfigManager
import com.zalrelio.marketplace.common.customer_history.disk.CustomerHistoryEntity
import com.zalrelio.marketplace.common.customer_history.disk.CustomerHistoryEventWrapper
import com.zalrelio.marketplace.common.customer_history.domain.CustomerHistoryRepository

class CustomerHistoryRepositoryImpl(
    private val customerHistoryMapper: CustomerHistoryMapper,
    private val customerHistoryEntity: CustomerHistoryEntity,
    private val marketingConfigManager: MarketingConfigManager
) : CustomerHistoryRepository {

    companion object {
        /**
         * Shared by every instance because it lives in the companion object.
         */
        private val LOCK = Any()
        private const val MAX_EVENTS = 100
    }

    private fun clear() {
        synchronized(LOCK) { customerHistoryEntity.delete() }
    }

    private fun getCustomerHistory(): List<CustomerHistoryEvent> {
        return customerHistoryMapper.toDomain(getEvents())
    }

    private fun getEvents(): List<CustomerHistoryEventWrapper> {
        // A null stored list is treated as empty.
        synchronized(LOCK) { return customerHistoryEntity.customerHistoryEvent ?: emptyList() }
    }

    override suspend fun getHistory(): List<CustomerHistoryEvent> {
        return if (!marketingConfigManager.isMarketingEnabled) {
            clear()
            emptyList()
        } else getCustomerHistory()
    }

    override fun put(event: CustomerHistoryEvent) {
        if (!marketingConfigManager.isMarketingEnabled) return
        // The new event is prepended, so take keeps the newest: with 100 stored, the list grows to
        // 101 and the last, oldest one is dropped.
        val events = listOf(customerHistoryMapper.toEntity(event)) + getEvents()
        val limitedEvents = events.take(MAX_EVENTS)
        synchronized(LOCK) {
            customerHistoryEntity.customerHistoryEvent = limitedEvents
            customerHistoryEntity.save()
        }
    }

}
