/*
 * Hilt module in the application-wide SingletonComponent that supplies the home screen's
 * dependencies. Most providers return the object from a `getInstance_` call on an
 * underscore-suffixed class, passing the application context. The remaining providers build
 * mapper, repository, use-case and navigator implementations directly from arguments that Hilt
 * resolves elsewhere in the graph. No provider carries a scope annotation, so Hilt invokes a
 * provider for each injection. Whether repeated calls share an instance depends on `getInstance_`.
 * Providers can chain: the store info repository receives the fetcher produced by
 * provideCblStoreInfoFetcher.
 */
package com.zalrelio.zalrelio.homescreen

import android.content.Context
import android.content.res.Resources
import com.zalrelio.cache.StoreDataCache
import com.zalrelio.common.cbl.persistence.store.ReorgHelper
import com.zalrelio.common.cbl.persistence.store.ReorgHelper_
import com.zalrelio.common.coupon.GetCouponStateUseCase
import com.zalrelio.common.facade.homenavprovider.HomeNavGraphNavigator
import com.zalrelio.common.marketplace.GetMarketplaceEnabledUseCase
import com.zalrelio.common.pushnotification.KlPushManager
import com.zalrelio.common.sync.service.OpeningHourService
import com.zalrelio.crm.business.coupons.CouponsRepository
import com.zalrelio.crm.business.customer.LoyaltyPermissionHelper
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.crm.ui.coupon.mergedcoupons.GetFilterChipItemsUseCase
import com.zalrelio.crm.ui.coupon.mergedcoupons.SortCouponsUseCase
import com.zalrelio.zalrelio.home.domain.GetCouponSliderVisibilityUseCase
import com.zalrelio.zalrelio.homescreen.carousel.data.CblStoreInfoFetcher
import com.zalrelio.zalrelio.homescreen.carousel.data.CblStoreInfoFetcher_
import com.zalrelio.zalrelio.homescreen.carousel.data.StoreInfoRepository
import com.zalrelio.zalrelio.homescreen.carousel.data.StoreInfoRepositoryImpl
import com.zalrelio.zalrelio.homescreen.fetcher.CblStoreFetcher
import com.zalrelio.zalrelio.homescreen.fetcher.CblStoreFetcher_
import com.zalrelio.zalrelio.homescreen.util.HomeAnalyticsUtil
import com.zalrelio.zalrelio.homescreen.util.HomeAnalyticsUtil_
import com.zalrelio.zalrelio.homescreen.util.LeafletMapper
import com.zalrelio.zalrelio.homescreen.util.MagazineMapper
import com.zalrelio.zalrelio.tip.magazine.data.CblMagazineFetcher
import com.zalrelio.zalrelio.tip.magazine.data.CblMagazineFetcher_
import com.zalrelio.util.logging.RemoteLogger
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class HomeModule {
    /**
     * The application context is used rather than an Activity, so the returned object is not tied
     * to any screen's lifetime.
     */
    @Provides
    fun provideCblStoreFetcher(
        @ApplicationContext context: Context
    ): CblStoreFetcher = CblStoreFetcher_.getInstance_(context)

    @Provides
    fun provideReorgHelper(
        @ApplicationContext context: Context
    ): ReorgHelper = ReorgHelper_.getInstance_(context)

    @Provides
    fun provideHomeRepositoryV2(
        @ApplicationContext context: Context
    ): HomeRepository = HomeRepository_.getInstance_(context)

    @Provides
    fun provideHomeAnalyticsUtil(
        @ApplicationContext context: Context
    ): HomeAnalyticsUtil = HomeAnalyticsUtil_.getInstance_(context)

    @Provides
    fun provideCblMagazineFetcher(
        @ApplicationContext context: Context
    ): CblMagazineFetcher = CblMagazineFetcher_.getInstance_(context)

    /**
     * Resources must be bound elsewhere in the graph. Each injection of MagazineMapper builds a
     * new mapper from Resources and the context.
     */
    @Provides
    fun provideMagazineMapper(
        resources: Resources,
        @ApplicationContext context: Context
    ): MagazineMapper = MagazineMapper(resources, context)

    @Provides
    fun provideLeafletMapper(
        resources: Resources,
        @ApplicationContext context: Context
    ): LeafletMapper = LeafletMapper(resources, context)


    @Provides
    fun provideCblStoreInfoFetcher(
        @ApplicationContext context: Context
    ): CblStoreInfoFetcher = CblStoreInfoFetcher_.getInstance_(context)

    /**
     * Hilt resolves the parameter through provideCblStoreInfoFetcher above, so the repository is
     * always backed by the fetcher returned from CblStoreInfoFetcher_.getInstance_.
     */
    @Provides
    fun provideStoreInfoRepository(
        cblStoreInfoFetcher: CblStoreInfoFetcher
    ): StoreInfoRepository = StoreInfoRepositoryImpl(cblStoreInfoFetcher)

    /**
     * Unscoped, so every injection point receives its own OpeningHourService.
     */
    @Provides
    fun provideOpeningHourService(): OpeningHourService = OpeningHourService()

    /**
     * The return type is nullable because KlPushManager.create may yield null. Every injection
     * site must therefore declare KlPushManager? and handle the null case.
     */
    @Provides
    fun provideKlPushManager(
        @ApplicationContext context: Context,
    ): KlPushManager? = KlPushManager.create(context)

    /**
     * Binds the GetCouponStateUseCase interface to its implementation. The eight collaborators are
     * each resolved by Hilt from other bindings before this provider runs.
     */
    @Provides
    fun provideGetCouponStateUseCase(
        storeDataCache: StoreDataCache,
        loyaltyPermissionHelper: LoyaltyPermissionHelper,
        loyaltyCustomerManager: LoyaltyCustomerManager,
        couponsRepository: CouponsRepository,
        getCouponSliderVisibilityUseCase: GetCouponSliderVisibilityUseCase,
        marketplaceEnabled: GetMarketplaceEnabledUseCase,
        getFilterChipItemsUseCase: GetFilterChipItemsUseCase,
        sortCouponsUseCase: SortCouponsUseCase,
    ): GetCouponStateUseCase {
        // Arguments are positional, so they must stay in the same order as the implementation's
        // constructor parameters.
        return GetCouponStateUseCaseImpl(
            storeDataCache,
            loyaltyPermissionHelper,
            loyaltyCustomerManager,
            couponsRepository,
            getCouponSliderVisibilityUseCase,
            marketplaceEnabled,
            getFilterChipItemsUseCase,
            sortCouponsUseCase,
        )
    }

    /**
     * Exposes the navigator interface backed by an implementation whose only dependency is the
     * RemoteLogger.
     */
    @Provides
    fun homeNavGraphNavigator(
        remoteLogger: RemoteLogger,
    ): HomeNavGraphNavigator = HomeNavGraphNavigatorImpl(
        remoteLogger,
    )
}
