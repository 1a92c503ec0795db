/*
 * Hilt module that builds the single application-wide customer history repository, wiring the
 * mapper object and a storage entity to the marketing config.
 */
package com.zalrelio.marketplace.common.customer_history.network

import com.zalrelio.config.MarketingConfigManager
import com.zalrelio.marketplace.common.customer_history.disk.CustomerHistoryEntity
import com.zalrelio.marketplace.common.customer_history.domain.CustomerHistoryRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class CustomerHistoryModule() {

    @Provides
    @Singleton
    fun provideCustomerHistory(marketingConfigManager: MarketingConfigManager): CustomerHistoryRepository {
        // The entity is created under a fixed name, and the repository reads and overwrites its
        // event list.
        val customerHistoryEntity = CustomerHistoryEntity.create("marketplace_customer_history_events")
        return CustomerHistoryRepositoryImpl(
            CustomerHistoryMapper,
            customerHistoryEntity,
            marketingConfigManager
        )

    }

}
