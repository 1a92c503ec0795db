/*
 * A Hilt module in the singleton component that gives out the loyalty customer types by calling
 * each class's getInstance_ factory with the application context. Two factories each serve two
 * requested types: LoyaltyCustomerRepository_ backs LoyaltyCustomerRepository and
 * CoreLoyaltyCustomerRepo, and LoyaltyCustomerManager_ backs LoyaltyCustomerManager and
 * LoyaltyCustomerManagerFacade. The provider methods carry no scope annotation, so Hilt calls the
 * factory on every injection, and any sharing of instances depends on the factory.
 */
package com.zalrelio.crm.business.customer

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import com.zalrelio.common.facade.LoyaltyCustomerManagerFacade
import com.zalrelio.common.facade.loyalty.CoreLoyaltyCustomerRepo
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerObserver
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerObserver_
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext

@StabilityInferred(parameters = 1)
@Module
@InstallIn(SingletonComponent::class)
class CustomerModule {

    @Provides
    fun provideLoyaltyCustomerRepository(@ApplicationContext context: Context): LoyaltyCustomerRepository {
        return LoyaltyCustomerRepository_.getInstance_(context)
    }

    @Provides
    fun provideCoreLoyaltyCustomerRepo(@ApplicationContext context: Context): CoreLoyaltyCustomerRepo {
        return LoyaltyCustomerRepository_.getInstance_(context)
    }

    @Provides
    fun provideLoyaltyPermissionHelper(@ApplicationContext context: Context): LoyaltyPermissionHelper {
        return LoyaltyPermissionHelper_.getInstance_(context)
    }

    @Provides
    fun provideLoyaltyCustomerManager(@ApplicationContext context: Context): LoyaltyCustomerManager {
        return LoyaltyCustomerManager_.getInstance_(context)
    }

    @Provides
    fun provideLoyaltyCustomerManagerFacade(@ApplicationContext context: Context): LoyaltyCustomerManagerFacade {
        return LoyaltyCustomerManager_.getInstance_(context)
    }

    @Provides
    fun provideLoyaltyCustomerObserver(@ApplicationContext context: Context): LoyaltyCustomerObserver {
        return LoyaltyCustomerObserver_.getInstance_(context)
    }
}
