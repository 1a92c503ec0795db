package com.zalrelio.crm.business.customer

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import com.zalrelio.common.facade.LoyaltyCustomerManagerFacade
import com.zalrelio.common.facade.loyalty.CoreLoyaltyCustomerRepo
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerObserver
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerObserver_

@StabilityInferred(parameters = 1)
class CustomerModule {

    /**
     * Each provider uses its Context only to pass it to the getInstance_ factory.
     */
    fun provideLoyaltyCustomerRepository(context: Context): LoyaltyCustomerRepository {
        return LoyaltyCustomerRepository_.getInstance_(context)
    }

    /**
     * Built by the same LoyaltyCustomerRepository_ factory as the provider above, so
     * LoyaltyCustomerRepository must also implement CoreLoyaltyCustomerRepo.
     */
    fun provideCoreLoyaltyCustomerRepo(context: Context): CoreLoyaltyCustomerRepo {
        return LoyaltyCustomerRepository_.getInstance_(context)
    }

    fun provideLoyaltyPermissionHelper(context: Context): LoyaltyPermissionHelper {
        return LoyaltyPermissionHelper_.getInstance_(context)
    }

    fun provideLoyaltyCustomerManager(context: Context): LoyaltyCustomerManager {
        return LoyaltyCustomerManager_.getInstance_(context)
    }

    /**
     * Also served by LoyaltyCustomerManager_, so the manager must implement
     * LoyaltyCustomerManagerFacade. Changing either type breaks this provider.
     */
    fun provideLoyaltyCustomerManagerFacade(context: Context): LoyaltyCustomerManagerFacade {
        return LoyaltyCustomerManager_.getInstance_(context)
    }

    fun provideLoyaltyCustomerObserver(context: Context): LoyaltyCustomerObserver {
        return LoyaltyCustomerObserver_.getInstance_(context)
    }
}
