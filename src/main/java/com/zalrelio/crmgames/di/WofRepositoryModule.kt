/*
 * Hilt module in the singleton component that builds a WOFRepository. It wires in the WOF service,
 * the account data, the dispatcher helper and the loyalty customer manager, all taken from the
 * graph.
 */
package com.zalrelio.crmgames.di

import com.zalrelio.common.account.AccountData
import com.zalrelio.common.coroutine.DispatcherHelper
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.crmgames.business.WOFRepository
import com.zalrelio.crmgames.business.WOFService
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides

@Module
@InstallIn(SingletonComponent::class)
class WofRepositoryModule {

    @Provides
    fun provideWofRepository(
        wofService: WOFService,
        accountData: AccountData,
        dispatcherHelper: DispatcherHelper,
        loyaltyCustomerManager: LoyaltyCustomerManager
    ): WOFRepository {
        // The four dependencies go to the constructor in this fixed order. Reordering the
        // parameters must keep it in step with WOFRepository's constructor.
        return com.zalrelio.crmgames.business.WOFRepository(wofService, accountData, dispatcherHelper, loyaltyCustomerManager)
    }
}
