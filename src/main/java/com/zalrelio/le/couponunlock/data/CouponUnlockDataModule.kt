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

class CouponUnlockDataModule {

    fun provideCouponUnlockApi(restApiFactory: RestApiFactory): CouponUnlockApi {
        return restApiFactory.createClientApi(CouponUnlockApi::class.java)
    }

    /**
     * The mapper is built for the CouponUnlockApi class, the same client type the factory creates
     * above.
     */
    fun provideCouponUnlockApiLoyaltyMapper(
        context: Context,
        coreConfig: CoreConfig,
    ) = LoyaltyMapper(context, CouponUnlockApi::class.java, coreConfig)

    /**
     * Unlock state lives inside each repository instance, so callers share state only if they
     * share the instance.
     */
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
     * Builds a new use case on every call; it takes no dependencies.
     */
    fun provideCouponsRepository(): GetCouponsForAnalyticsUseCase {
        return GetCouponsForAnalyticsUseCase()
    }
}
