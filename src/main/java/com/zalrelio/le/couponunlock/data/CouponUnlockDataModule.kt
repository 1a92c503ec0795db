/*
 * Hilt module, installed in the singleton component, that builds the coupon unlock data layer: the
 * API client from RestApiFactory, a named LoyaltyMapper for that API, and a repository wired to
 * the service, store cache, account data and an injected CoroutineScope. Only the repository
 * provider is marked @Singleton, so every injector shares one repository and its state flow, while
 * the other providers are unscoped and run again on each injection.
 */
package com.zalrelio.le.couponunlock.data

import android.content.Context

import com.zalrelio.common.CoreConfig
import com.zalrelio.common.account.AccountData
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.crm.model.GetCouponsForAnalyticsUseCase
import com.zalrelio.le.couponunlock.domain.CouponUnlockRepository
import com.zalrelio.network.api.implementation.LoyaltyMapper
import com.zalrelio.network.rest.RestApiFactory

import kotlinx.coroutines.CoroutineScope
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Named
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class CouponUnlockDataModule {

    @Provides
    fun provideCouponUnlockApi(restApiFactory: RestApiFactory): CouponUnlockApi {
        return restApiFactory.createClientApi(CouponUnlockApi::class.java)
    }

    @Provides
    @Named(COUPON_UNLOCK_API)
    fun provideCouponUnlockApiLoyaltyMapper(
        @ApplicationContext context: Context,
        coreConfig: CoreConfig,
    ) = LoyaltyMapper(context, CouponUnlockApi::class.java, coreConfig)

    @Provides
    @Singleton
    fun provideCouponUnlockRepository(
        couponUnlockService: CouponUnlockService,
        storeDataCacheProxy: StoreDataCacheProxy,
        accountData: AccountData,
        coroutineScope: CoroutineScope,
    ): CouponUnlockRepository {
        return CouponUnlockRepositoryImpl(
            couponUnlockService,
            storeDataCacheProxy,
            accountData,
            coroutineScope,
        )
    }

    /**
     * Unscoped, so each injection point gets its own GetCouponsForAnalyticsUseCase.
     */
    @Provides
    fun provideCouponsRepository(): GetCouponsForAnalyticsUseCase {
        return GetCouponsForAnalyticsUseCase()
    }

    companion object {
        const val COUPON_UNLOCK_API = "CouponUnlockApi"
    }
}
