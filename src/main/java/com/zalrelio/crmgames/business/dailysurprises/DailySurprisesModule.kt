/*
 * Wires the daily surprises feature into the Hilt singleton graph. RestApiFactory builds the
 * KlLoyaltyGameAPI client, which feeds DailySurprisesService, which in turn feeds
 * DailySurprisesRepository together with the account, dispatcher and loyalty helpers.
 * DailySurprisesManager is built separately from the injected CoroutineScope.
 */
package com.zalrelio.crmgames.business.dailysurprises

import com.zalrelio.common.account.AccountData
import com.zalrelio.common.coroutine.DispatcherHelper
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.crmgames.business.KlLoyaltyGameAPI
import com.zalrelio.crmgames.ui.dailysurprises.helper.DailySurprisesManager
import com.zalrelio.network.rest.CoroutineRestCaller
import com.zalrelio.network.rest.RestApiFactory
import kotlinx.coroutines.CoroutineScope
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides

@Module
@InstallIn(SingletonComponent::class)
class DailySurprisesModule {
    /**
     * None of these providers has a scope annotation, so Dagger runs this one and builds a fresh
     * client for each injection point.
     */
    @Provides
    fun provideGameApi(factory: RestApiFactory): KlLoyaltyGameAPI = factory.createClientApi(KlLoyaltyGameAPI::class.java)

    @Provides
    fun provideDailySurprisesService(
        coroutineRestCaller: CoroutineRestCaller,
        gameAPI: KlLoyaltyGameAPI,
    ): DailySurprisesService = DailySurprisesService(coroutineRestCaller, gameAPI)

    /**
     * Arguments are passed by position, so their order must match the DailySurprisesRepository
     * constructor.
     */
    @Provides
    fun provideDailySurprisesRepository(
        dailySurprisesService: DailySurprisesService,
        accountData: AccountData,
        dispatcherHelper: DispatcherHelper,
        loyaltyCustomerManager: LoyaltyCustomerManager,
    ): DailySurprisesRepository = DailySurprisesRepository(
        dailySurprisesService,
        accountData,
        dispatcherHelper,
        loyaltyCustomerManager,
    )

    @Provides
    fun provideDailySurprisesStateManager(coroutineScope: CoroutineScope): DailySurprisesManager =
        DailySurprisesManager(coroutineScope)
}
